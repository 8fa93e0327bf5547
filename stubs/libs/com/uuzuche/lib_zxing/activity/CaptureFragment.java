// Stand-in for android-zxingLibrary's CaptureFragment (com.uuzuche.lib_zxing.activity), which no
// registry here serves. The camera is a device and is not rebuilt here: the fragment shows its
// layout, and each frame handed to decodeFrame is decoded with com.google.zxing:core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * Shows the layout given by CodeUtils.setFragmentArgs (a plain viewfinder when none is given) and
 * hands each decoded result to its AnalyzeCallback.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new ViewfinderView(inflater.getContext()), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    /**
     * Decodes one camera frame, as the camera's decode loop does for each preview frame: a code
     * found goes to onAnalyzeSuccess(frame, text), none to onAnalyzeFailed().
     */
    public void decodeFrame(Bitmap frame) {
        String text = frame != null ? CodeUtils.decode(frame) : null;
        if (analyzeCallback == null) {
            return;
        }
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
