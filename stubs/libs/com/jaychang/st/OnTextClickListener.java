// Stand-in for SimpleText (com.jaychang.st), which no registry here serves: click on a range.
package com.jaychang.st;

public interface OnTextClickListener {
    /** text: the clicked characters; range: where they are; tag: always null here. */
    void onClicked(CharSequence text, Range range, Object tag);
}
