/*
 * Lets a caller ask a view for the image area, in that view's pixels, as a Rect.
 */
package com.welribex.imagezoomcrop.photoview;

import android.graphics.Rect;

/**
 * A view that can tell the area, in its own pixels, that the image is cropped to.
 */
public interface ImageBoundsProvider {

    Rect getImageBounds();
}
