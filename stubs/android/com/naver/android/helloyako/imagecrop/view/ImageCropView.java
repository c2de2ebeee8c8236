/*
 * Only getCroppedImage reads the aspect ratio fields, so the ratio may be set before or after the
 * image. Crops are cut from the decoded bitmap and so share its sampling. For example, a
 * 4000-pixel-wide photo on a 1080-pixel-wide screen is over the 2160 limit, so it decodes at
 * sampleSize 2, and its crop is at most 2000 pixels wide.
 */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for com.naver.android.helloyako:imagecropview's ImageCropView (only published on
 * JCenter): a small working replacement. It shows the image file it is given, filling the view,
 * and crops the largest centred part of the image at the set aspect ratio. It has no pinch zoom or
 * panning, so the crop is always that centred part.
 */
public class ImageCropView extends ImageView {

    private int aspectRatioWidth = 1;
    private int aspectRatioHeight = 1;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Decodes the file, scaled down by powers of two until its longer side is at most twice the
     * screen width, and shows it.
     */
    public void setImageFilePath(String imageFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);
        int limit = 2 * getResources().getDisplayMetrics().widthPixels;
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > limit) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        setImageBitmap(BitmapFactory.decodeFile(imageFilePath, options));
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        if (aspectRatioWidth <= 0 || aspectRatioHeight <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioWidth = aspectRatioWidth;
        this.aspectRatioHeight = aspectRatioHeight;
        resetDisplay();
    }

    /**
     * Shows the whole image again in its starting fit; with no zoom or pan to undo, that is a
     * redraw.
     */
    public void resetDisplay() {
        invalidate();
    }

    /**
     * True while a pinch is changing the scale. This view has no pinch zoom.
     */
    public boolean isChangingScale() {
        return false;
    }

    /**
     * The centred part of the shown image at the aspect ratio, or null when no image is shown.
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap image = ((BitmapDrawable) drawable).getBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectRatioHeight / aspectRatioWidth);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioWidth / aspectRatioHeight);
        }
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
