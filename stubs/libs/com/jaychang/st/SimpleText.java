// Stand-in for SimpleText (com.jaychang.st.SimpleText), which no registry here serves. Only what
// the app calls: from, first, textColor, pressedTextColor, onClick(TextView, OnTextClickListener).
package com.jaychang.st;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A SpannableString whose chosen ranges become coloured, clickable links. Select ranges (first),
 * give them colours (textColor, pressedTextColor), then onClick(textView, listener) makes them
 * links in that TextView. Colours are resources: they are read through the TextView's context.
 */
public class SimpleText extends SpannableString {

    private final List<Range> selected = new ArrayList<>();
    @ColorRes
    private int textColorRes;
    @ColorRes
    private int pressedTextColorRes;

    private SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    /** Selects the first occurrence of target (nothing when it doesn't occur). */
    public SimpleText first(String target) {
        selected.clear();
        int start = toString().indexOf(target);
        if (start >= 0 && !target.isEmpty()) {
            selected.add(new Range(start, start + target.length()));
        }
        return this;
    }

    public SimpleText textColor(@ColorRes int colorRes) {
        textColorRes = colorRes;
        return this;
    }

    public SimpleText pressedTextColor(@ColorRes int colorRes) {
        pressedTextColorRes = colorRes;
        return this;
    }

    /** Makes the selected ranges links that call listener, and lets textView follow links. */
    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        Context context = textView.getContext();
        Integer color = textColorRes != 0 ? ContextCompat.getColor(context, textColorRes) : null;
        Integer pressed = pressedTextColorRes != 0 ? ContextCompat.getColor(context, pressedTextColorRes) : color;
        for (Range range : selected) {
            setSpan(new LinkSpan(range, color, pressed, listener), range.from, range.to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(PressAwareMovementMethod.INSTANCE);
        return this;
    }

    private static final class LinkSpan extends ClickableSpan {
        private final Range range;
        private final Integer color;
        private final Integer pressedColor;
        private final OnTextClickListener listener;
        boolean pressed;

        LinkSpan(Range range, Integer color, Integer pressedColor, OnTextClickListener listener) {
            this.range = range;
            this.color = color;
            this.pressedColor = pressedColor;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            CharSequence text = ((TextView) widget).getText().subSequence(range.from, range.to);
            listener.onClicked(text, range, null);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            Integer c = pressed ? pressedColor : color;
            if (c != null) {
                paint.setColor(c);
            }
            paint.setUnderlineText(false);
        }
    }

    /** LinkMovementMethod that also shows the pressed colour while a link is held. */
    private static final class PressAwareMovementMethod extends LinkMovementMethod {
        static final PressAwareMovementMethod INSTANCE = new PressAwareMovementMethod();

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                LinkSpan span = spanAt(widget, buffer, event);
                if (span != null) {
                    span.pressed = true;
                    widget.invalidate();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                for (LinkSpan span : buffer.getSpans(0, buffer.length(), LinkSpan.class)) {
                    span.pressed = false;
                }
                widget.invalidate();
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        private static LinkSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            LinkSpan[] spans = buffer.getSpans(offset, offset, LinkSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
