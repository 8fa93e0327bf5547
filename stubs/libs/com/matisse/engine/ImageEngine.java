// Stand-in for the Matisse fork (package com.matisse), which no registry here serves: how a
// picker screen would load the images it shows (the app gives a Glide one, Glide4Engine).
package com.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** A square thumbnail of side resize, with placeholder shown until it is loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The image itself, at most resizeX x resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
