// Stand-in for the Matisse fork (package com.matisse), which no registry here serves: the
// picker's options, as the app sets them, and forResult, which opens the system picker.
package com.matisse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.matisse.engine.ImageEngine;
import com.matisse.entity.CaptureStrategy;

import java.util.Set;

/**
 * The system picker used here shows its own screen and returns one image, so of the options only
 * the image types matter; the others (theme, grid, crop, camera, engine, status bar) shape a
 * picker screen of its own and are accepted as they are given.
 */
public final class SelectionCreator {

    /** Styles the status bar of a picker screen of its own. */
    public interface StatusBarFuture {
        void invoke(Activity activity, View titleBar);
    }

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator isCrop(boolean crop) {
        return this;
    }

    public SelectionCreator isCircleCrop(boolean circleCrop) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator setStatusBarFuture(StatusBarFuture statusBarFuture) {
        return this;
    }

    /**
     * Opens the system picker for one image of the chosen types; the answer comes to the
     * activity's onActivityResult with requestCode (read it with Matisse.obtainResult).
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.getMimeTypeName();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
