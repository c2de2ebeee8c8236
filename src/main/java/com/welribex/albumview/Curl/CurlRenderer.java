package com.welribex.albumview.Curl;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for the page curl GLSurfaceView. Draws the queued pages and lays
 * out the left and right page rectangles, reporting the page size in pixels
 * to the callback.
 */
public final class CurlRenderer implements GLSurfaceView.Renderer
{

	/** Left page. */
	public static final int PAGE_FIRST = 1;
	/** Right page. */
	public static final int PAGE_SECOND = 2;

	/** One page mode. */
	public static final int MODE_SINGLE_PAGE = 1;
	/** Two page mode. */
	public static final int MODE_DOUBLE_PAGE = 2;

	/**
	 * Unused in this class; no code here reads it.
	 */
	private static final boolean DEBUG_ENABLED = false;

	/**
	 * Starts in single page mode.
	 */
	private int pageMode = MODE_SINGLE_PAGE;

	/** Current view width. Set at onSurfaceChanged(). */
	int mViewWidth;
	/** Current view height. Set at onSurfaceChanged(). */
	int mViewHeight;

	/** Callback for frame rendering events. */
	private RenderCallback callback;
	/** List of pages for rendering. */
	private Vector<CurlPage> pages;

	/** Left and right page rectangles. */
	private RectF leftPageRect;
	private RectF rightPageRect;

	/** Rect for render area. */
	RectF surfaceRect = new RectF();
	/** Page margins, as fractions of the render area on each side. */
	private RectF margins = new RectF();

	/** Current clear (background) color. */
	int clearColor;
	/** If true, color has changed and a new color should be set. */
	boolean clearColorPending = false;

	/**
	 * Constructor for the class
	 *
	 * @param callback
	 *            Callback for rendering events
	 */
	public CurlRenderer(final RenderCallback callback)
	{
		this.callback = callback;

		pages = new Vector<>();

		leftPageRect = new RectF();
		rightPageRect = new RectF();
	}

	/**
	 * Calculates left and right page rectangle, so that it
	 * fits the surface and aspect ratio of pages remain the same.
	 */
	private void layoutPages()
	{
		// surfaceRect stays all zero until onSurfaceChanged runs, so margins or a mode set earlier
		// are only stored and laid out later. The check also keeps the pixel-size divisions below
		// from dividing by zero.
		if (surfaceRect.width() == 0
				|| surfaceRect.height() == 0)
			return;

		if (pageMode == MODE_SINGLE_PAGE) {
			rightPageRect.set(surfaceRect);
			rightPageRect.left += surfaceRect.width() * margins.left;
			rightPageRect.right -= surfaceRect.width() * margins.right;
			// surfaceRect.height() is negative here (top 1, bottom -1), so adding it moves the top
			// edge down and subtracting it moves the bottom edge up. Both margins therefore shrink
			// the page.
			rightPageRect.top += surfaceRect.height() * margins.top;
			rightPageRect.bottom -= surfaceRect.height() * margins.bottom;

			leftPageRect.set(rightPageRect);
			// In single page mode the left rectangle has the same size as the right page and sits
			// directly to its left.
			leftPageRect.offset(-rightPageRect.width(), 0);

			// calculate pixel size
			final int desiredWidthInPixels =
					(int) (rightPageRect.width() * mViewWidth / surfaceRect.width());
			// Surface units are scaled back to pixels. On a 1080x1920 view the surface is 1.125
			// wide; with 0.1 left and right margins the page is 0.9 wide, giving 0.9 * 1080 /
			// 1.125 = 864 px. Both heights are negative, so the height result is positive.
			final int desiredHeightInPixels =
					(int) (rightPageRect.height() * mViewHeight / surfaceRect.height());

			// report pixel size to the callback
			callback.onPageSizeChanged(desiredWidthInPixels,
					desiredHeightInPixels);
		} else if (pageMode == MODE_DOUBLE_PAGE) {
			rightPageRect.set(surfaceRect);
			rightPageRect.left += surfaceRect.width() * margins.left;
			rightPageRect.right -= surfaceRect.width() * margins.right;
			rightPageRect.top += surfaceRect.height() * margins.top;
			rightPageRect.bottom -= surfaceRect.height() * margins.bottom;

			leftPageRect.set(rightPageRect);
			// Splits the margin-reduced area at its horizontal midpoint, and the right page starts
			// exactly where the left one ends. With no margins on 1080x1920 each page is 540 px
			// wide.
			leftPageRect.right = (leftPageRect.right + leftPageRect.left) / 2;
			rightPageRect.left = leftPageRect.right;

			// calculate pixel size
			final int desiredWidthInPixels =
					(int) (rightPageRect.width() * mViewWidth / surfaceRect.width());
			final int desiredHeightInPixels =
					(int) (rightPageRect.height() * mViewHeight / surfaceRect.height());

			// report pixel size to the callback
			callback.onPageSizeChanged(desiredWidthInPixels,
					desiredHeightInPixels);
		}

	}

	/**
	 * Maps a point from view (pixel) coordinates to surface coordinates.
	 *
	 * @param point
	 *            Point to map.
	 */
	void mapToSurface(final PointF point)
	{
		point.x = surfaceRect.left + surfaceRect.width() * point.x
				/ mViewWidth;
		// height() is -2, so this is 1 - 2 * y / mViewHeight. y = 0 maps to 1 and y = mViewHeight
		// maps to -1, turning the downward pixel axis into the upward GL axis.
		point.y = surfaceRect.top - -surfaceRect.height() * point.y
				/ mViewHeight;
	}

	/**
	 * Sets the color used to clear the drawing buffer on the next frame.
	 */
	void setClearColor(final int color)
	{
		clearColor = color;
		// The color is only stored here and is applied inside onDrawFrame, where GL calls are made
		// on the render thread.
		clearColorPending = true;
	}

	public final RectF getPageRect(int index)
	{
		// Returns the live rectangle, which later layouts change in place. Any index other than
		// PAGE_FIRST or PAGE_SECOND gives null.
		if (index == PAGE_FIRST) {
			return leftPageRect;
		} else if (index == PAGE_SECOND) {
			return rightPageRect;
		}
		return null;
	}

	/**
	 * Sets margins (or padding). Page margins are empty area inside view where
	 * no page is drawn.
	 *
	 * @param left
	 *            Left margin
	 * @param top
	 *            Top margin
	 * @param right
	 *            Right margin
	 * @param bottom
	 *            Bottom margin
	 */
	public final synchronized void setMargins(final float left,
											final float top,
											final float right,
											final float bottom)
	{
		margins.left = left;
		margins.top = top;
		margins.right = right;
		margins.bottom = bottom;
		// Takes effect immediately if the surface size is known, otherwise at the next
		// onSurfaceChanged.
		layoutPages();
	}

	/**
	 * Adds given page to the end of the page queue. If the page is already in
	 * the queue, it is removed first.
	 */
	public final synchronized void addPage(final CurlPage page)
	{
		// Remove from queue if page already exists.
		removePage(page);
		// Add to queue.
		pages.add(page);
	}

	/**
	 * Change the page mode. May be MODE_SINGLE_PAGE or MODE_DOUBLE_PAGE.
	 *
	 * @param newMode  New mode.
	 */
	public final synchronized void setPageMode(final int newMode) {
		// Values other than the two modes are ignored and leave the current mode unchanged.
		if (newMode == MODE_SINGLE_PAGE) {
			pageMode = newMode;
			layoutPages();
		} else if (newMode == MODE_DOUBLE_PAGE){
			pageMode = newMode;
			layoutPages();
		}
	}

	/**
	 * Removes all occurrences of the page from the queue.
	 */
	public final synchronized void removePage(final CurlPage page)
	{
		while (pages.remove(page));
	}

	@Override
	public final synchronized void onDrawFrame(final GL10 gl)
	{
		// Runs under the renderer lock, before anything is drawn for this frame.
		callback.onFrameStart();

		if (clearColorPending)
		{
			gl.glClearColor(Color.red(clearColor) / 255f,
					Color.green(clearColor) / 255f,
					Color.blue(clearColor) / 255f,
					Color.alpha(clearColor) / 255f);
			clearColorPending = false;
		}

		// Fill background
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Resets the modelview matrix so transforms from one frame never carry into the next.
		gl.glLoadIdentity();

		// Pages are drawn in queue order, so a page added later is drawn over earlier ones.
		for (int i = 0; i < pages.size(); i++)
		{
			pages.get(i).draw(gl);
		}
	}

	@Override
	public final void onSurfaceChanged(final GL10 gl, final int width,
									final int height)
	{
		/* Adjust surface rectangle so it's aspect ratio is kept the same. */
		gl.glViewport(0, 0, width, height);
		mViewWidth = width;
		mViewHeight = height;
		// The surface spans -ratio to ratio horizontally and 1 to -1 vertically; for 1080x1920 the
		// ratio is 0.5625.
		final float ratio = (float) width / height;

		// Setting top above bottom makes RectF.height() negative (-2), and layoutPages and
		// mapToSurface rely on that sign.
		surfaceRect.top = 1;
		surfaceRect.bottom = -1;
		surfaceRect.left = -ratio;
		surfaceRect.right = ratio;
		// Must come after mViewWidth and mViewHeight are set, because the reported pixel size uses
		// them.
		layoutPages();

		gl.glMatrixMode(GL10.GL_PROJECTION);

		gl.glLoadIdentity();
		// The projection matches surfaceRect exactly, so page rectangles in surface units land on
		// the viewport without further scaling.
		GLU.gluOrtho2D(gl, surfaceRect.left, surfaceRect.right,
				surfaceRect.bottom, surfaceRect.top);
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		gl.glLoadIdentity();
	}

	/**
	 * Called when a new GL surface is created. Sets up the GL state and
	 * notifies the callback that the surface is ready.
	 */
	@Override
	public final void onSurfaceCreated(final GL10 gl, final EGLConfig config)
	{
		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);

		gl.glEnable(GL10.GL_LINE_SMOOTH);
		// With depth testing off, draw order alone decides which page covers another; with culling
		// off, faces of both windings are drawn.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_CULL_FACE);

		callback.onSurfaceReady();
	}

	/**
	 * Renderer callback interface
	 */
	public interface RenderCallback
	{

		/**
		 * Called at the start of each frame.
		 */
		void onFrameStart();

		/**
		 * Called when surface is ready for use
		 */
		void onSurfaceReady();

		/**
		 * Called when the page size is changed.
		 * 
		 * @param width
		 *            width of the page, in pixels
		 * @param height
		 *            height of the page, in pixels
		 */
		void onPageSizeChanged(int width, int height);

	}

}
