/*
 * Builds the crop overlay's paints; each call returns a new Paint, so a caller can change its own
 * without touching anyone else's.
 */
package com.welribex.imagezoomcrop.overlay.paint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * The paints of the crop overlay: the dimmed surround, the rectangle's border and its thirds grid.
 */
public final class OverlayPaints {

    private OverlayPaints() {
    }

    public static Paint createSurroundPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Alpha 180 of 255 is about 70 percent opaque black over the area outside the crop.
        paint.setColor(Color.argb(180, 0, 0, 0));
        return paint;
    }

    /**
     * A 2 dp white stroke.
     */
    public static Paint createBorderPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // applyDimension scales 2 dp by the screen density, e.g. 2 × 3.0 = 6 px on a density-3
        // screen.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
        return paint;
    }

    public static Paint createGridPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(170, 255, 255, 255));
        // Width 1 is in raw pixels, not dp, so the grid lines stay one pixel thin at every
        // density.
        paint.setStrokeWidth(1);
        return paint;
    }
}
