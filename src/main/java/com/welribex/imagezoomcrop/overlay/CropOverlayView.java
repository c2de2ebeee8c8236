/*
 * Draws a crop frame over an image. The area outside a rectangle is tinted, and the rectangle
 * itself gets a border and, optionally, grid lines at its thirds. The constructor reads margins
 * and styling from XML attributes. initCropRect then sizes the rectangle from the screen width and
 * stores its edges in the shared CropEdges constants. onDraw, drawGridLines and getImageBounds
 * read those edges each time they run, and getImageBounds hands them out as an integer Rect.
 */
package com.welribex.imagezoomcrop.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.welribex.R;
import com.welribex.imagezoomcrop.overlay.edge.CropEdges;
import com.welribex.imagezoomcrop.overlay.paint.OverlayPaints;
import com.welribex.imagezoomcrop.photoview.ImageBoundsProvider;

public final class CropOverlayView extends View implements ImageBoundsProvider {
    /**
     * Alpha 100 of 255 over near-white, so the tint outside the frame still lets the image show
     * through.
     */
    private static final int DEFAULT_OVERLAY_COLOR = Color.argb(100, 249, 249, 249);
    private static final int DEFAULT_CORNER_RADIUS = 0;

    /**
     * Fallbacks in raw pixels: getDimensionPixelSize returns a default unchanged, so these values
     * are not scaled for screen density.
     */
    private boolean defaultShowGrid = true;
    private int defaultTopMargin = 100;
    private int defaultBottomMargin = 100;
    private int defaultLeftMargin = 50;
    private int defaultMinWidth = 500;
    private int defaultMinHeight = 700;
    private int defaultMaxHeight = 550;

    private boolean showGrid;

    private int topMargin;
    private int leftMargin;
    private int bottomMargin;
    private int minWidth;
    private int minHeight;
    private int cornerRadius;
    private int overlayColor;
    private int imageWidth = 200;
    private int cropWidth = 270;

    private RectF cropRect;
    private Path clipPath;

    private Paint surroundPaint;
    private Paint borderPaint;
    private Paint gridPaint;
    private Context context;

    /**
     * The attributes must be read before initCropRect, because the rectangle is built from
     * leftMargin, topMargin and bottomMargin.
     */
    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Attribute indices of the CropOverlayView styleable
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CropOverlayView, 0, 0);
        try {
            showGrid = ta.getBoolean(R.styleable.CropOverlayView_guideLines, defaultShowGrid);
            topMargin = ta.getDimensionPixelSize(R.styleable.CropOverlayView_marginTop, defaultTopMargin);
            leftMargin = ta.getDimensionPixelSize(R.styleable.CropOverlayView_marginSide, defaultLeftMargin);
            bottomMargin = ta.getDimensionPixelSize(R.styleable.CropOverlayView_marginBottom, defaultBottomMargin);
            minWidth = ta.getDimensionPixelSize(R.styleable.CropOverlayView_minWidth, defaultMinWidth);
            minHeight = ta.getDimensionPixelSize(R.styleable.CropOverlayView_minHeight, defaultMinHeight);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.CropOverlayView_cornerRadius,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            DEFAULT_CORNER_RADIUS, this.context.getResources().getDisplayMetrics()));
            overlayColor = ta.getColor(R.styleable.CropOverlayView_overlayColor, DEFAULT_OVERLAY_COLOR);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            ta.recycle();
        }

        initCropRect(context);
    }

    /**
     * This path reads no attributes, so the margins, cornerRadius and overlayColor stay 0 and
     * showGrid stays false. The frame then spans the full screen width starting at the top, the
     * surround tint is fully transparent and no grid is drawn.
     */
    public CropOverlayView(Context context) {
        super(context);
        initCropRect(context);
        this.context = context;
    }

    private static int scaleForDensity(final DisplayMetrics metrics, final int defaultVal) {
        int scaledValue = defaultVal;
        if (metrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            if (metrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM &&
                    metrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                scaledValue = (defaultVal * 15) / 10;
            } else if (metrics.densityDpi > DisplayMetrics.DENSITY_HIGH &&
                    metrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                scaledValue = defaultVal * 2;
            } else if (metrics.densityDpi > DisplayMetrics.DENSITY_XHIGH &&
                    metrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
                scaledValue = defaultVal * 3;
            } else if (metrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH &&
                    metrics.densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) {
                scaledValue = defaultVal * 4;
            }
        }
        return scaledValue;
    }

    /**
     * Example with a 1080-pixel-wide screen and the default margins: cropWidth = 1080 - 100 = 980,
     * left = 50, right = 1030, top = 100, bottom = 980 + 100 = 1080. The bottom is the width plus
     * bottomMargin rather than top plus width, so the frame is square only while topMargin equals
     * bottomMargin.
     */
    private void initCropRect(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int right = metrics.widthPixels;

        new DisplayMetrics();
        context.getResources().getDisplayMetrics();

        // The crop square spans the screen width minus the left margin on both sides
        cropWidth = right - (leftMargin * 2);
        imageWidth = cropWidth;

        int top = topMargin;
        int bottom = imageWidth + bottomMargin;


        int left = leftMargin;
        right = leftMargin + cropWidth;

        surroundPaint = OverlayPaints.createSurroundPaint();
        borderPaint = OverlayPaints.createBorderPaint(context);
        gridPaint = OverlayPaints.createGridPaint();

        // The edges live in CropEdges rather than in this view, and every draw and getImageBounds
        // read them from there. Any code that moves these coordinates therefore changes what the
        // next draw shows.
        CropEdges.TOP.coordinate = top;
        CropEdges.BOTTOM.coordinate = bottom;
        CropEdges.LEFT.coordinate = left;
        CropEdges.RIGHT.coordinate = right;

        cropRect = new RectF(CropEdges.LEFT.coordinate,
                CropEdges.TOP.coordinate, CropEdges.RIGHT.coordinate, CropEdges.BOTTOM.coordinate);

        clipPath = new Path();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        canvas.save();

        // Copied from CropEdges on every draw, so edge changes made since the last frame appear.
        cropRect.left = CropEdges.LEFT.coordinate;
        cropRect.top = CropEdges.TOP.coordinate;
        cropRect.right = CropEdges.RIGHT.coordinate;
        cropRect.bottom = CropEdges.BOTTOM.coordinate;

        // addRoundRect appends to the path, and the reset after drawing keeps each frame's clip to
        // a single rectangle rather than stacking rectangles from earlier frames.
        clipPath.addRoundRect(cropRect, cornerRadius, cornerRadius,
                Path.Direction.CW);
        // DIFFERENCE clips to everything outside the rounded frame, so drawColor tints only the
        // surround.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(overlayColor);
        clipPath.reset();

        // Restoring drops the clip, so the border and grid below draw on the frame itself.
        canvas.restore();

        canvas.drawRoundRect(cropRect, cornerRadius, cornerRadius,
                borderPaint);


        if (showGrid) {
            drawGridLines(canvas);
        }
    }

    /**
     * Splits the frame into thirds with two vertical and two horizontal lines. If the frame runs
     * from x = 50 to 1030 and CropEdges.getWidth() returns 980, a third is about 326.7, which puts
     * the vertical lines near x = 376.7 and 703.3.
     */
    private void drawGridLines(final Canvas canvas) {
        final float left = CropEdges.LEFT.coordinate;
        final float top = CropEdges.TOP.coordinate;
        final float right = CropEdges.RIGHT.coordinate;
        final float bottom = CropEdges.BOTTOM.coordinate;

        final float oneThirdWidth = CropEdges.getWidth() / 3f;

        // Draw vertical lines
        float x = left + oneThirdWidth;
        canvas.drawLine(x, top, x, bottom, gridPaint);
        x = right - oneThirdWidth;
        canvas.drawLine(x, top, x, bottom, gridPaint);

        final float oneThirdHeight = CropEdges.getHeight() / 3f;

        // Draw horizontal lines
        float y = top + oneThirdHeight;
        canvas.drawLine(left, y, right, y, gridPaint);
        y = bottom - oneThirdHeight;
        canvas.drawLine(left, y, right, y, gridPaint);
    }

    /**
     * The cast truncates each float edge toward zero, so 50.9 becomes 50. A new Rect is built on
     * every call, so a caller can change it without moving the frame.
     */
    @Override
    public final Rect getImageBounds() {
        return new Rect((int) CropEdges.LEFT.coordinate, (int) CropEdges.TOP.coordinate,
                (int) CropEdges.RIGHT.coordinate, (int) CropEdges.BOTTOM.coordinate);
    }
}
