/*
 * Follows a finger drag as the curl of one leaf, then animates the leaf back or over when
 * released. Touch handling on the UI thread and frame callbacks on the render thread share state
 * under the view's lock. A touch picks a direction and marks the pages dirty; each frame,
 * onFrameStart advances any settle, turns the page when the settle ends and, when dirty, rebuilds
 * which pages the renderer draws and with which bitmaps. Bitmaps are requested only after
 * onPageSizeChanged has reported a size, and again after onSurfaceReady. Frames are drawn on
 * request, so changes call requestRender.
 */
package com.welribex.albumview.Curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A book whose pages curl under the finger, drawn by CurlRenderer. Pages come from a
 * BitmapProvider by index. With one page shown, a curl turns one page; with two, the right page is
 * the current index (always even) and the left one the index before it, and a curl turns a leaf
 * whose front and back are two consecutive pages.
 */
public class CurlView extends GLSurfaceView implements CurlRenderer.RenderCallback
{
	/**
	 * Values of curlState: CURL_RIGHT drags the current page forward, and CURL_LEFT brings the
	 * previous page back.
	 */
	private static final int CURL_NONE = 0;
	private static final int CURL_LEFT = 1;
	private static final int CURL_RIGHT = 2;
	/** How long a released page takes to fall into place. */
	private static final long SETTLE_MILLIS = 300;

	private final CurlRenderer renderer;
	private final CurlPage pageLeft = new CurlPage();
	private final CurlPage pageRight = new CurlPage();
	private final CurlPage pageCurl = new CurlPage();

	private BitmapProvider bitmapProvider;
	private SizeChangedListener sizeChangedListener;
	private PageIndexChangeObserver pageIndexChangeObserver;

	/**
	 * In double-page mode this is kept even by setCurrentIndex and setViewMode, and each turn
	 * moves it by 2.
	 */
	private int currentIndex;
	private int viewMode = CurlRenderer.MODE_SINGLE_PAGE;
	private boolean twoPagesLandscape;
	private boolean enableTouchPressure = true;
	private boolean allowLastPageCurl = true;
	private boolean allowSecondLastPageCurl = true;

	/** Page size in pixels, reported by the renderer. */
	private int pageBitmapWidth = -1;
	/**
	 * Both sizes stay -1 until the renderer reports one; updatePages does nothing while either is
	 * not positive.
	 */
	private int pageBitmapHeight = -1;
	/**
	 * Set wherever the shown pages or their bitmaps may change, and cleared by updatePages on the
	 * render thread.
	 */
	private boolean pagesDirty;

	private int curlState = CURL_NONE;
	/** Point of the leaf's free edge that follows the finger, in surface units. */
	private final PointF grabPos = new PointF();
	private final PointF pointerPos = new PointF();
	private float pointerPressure;

	/**
	 * While set, touches are ignored and each frame moves pointerPos from settleFrom towards
	 * settleTo.
	 */
	private boolean settling;
	private boolean settleTurnsPage;
	private long settleStart;
	private final PointF settleFrom = new PointF();
	private final PointF settleTo = new PointF();

	public CurlView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		renderer = new CurlRenderer(this);
		setRenderer(renderer);
		// With RENDERMODE_WHEN_DIRTY a frame is drawn only after requestRender, which is why
		// setters and touches ask for one.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void setSizeChangedObserver(SizeChangedListener listener)
	{
		sizeChangedListener = listener;
	}

	public void setPageIndexChangeObserver(PageIndexChangeObserver observer)
	{
		pageIndexChangeObserver = observer;
	}

	public void setBitmapProvider(BitmapProvider provider)
	{
		synchronized (this) {
			bitmapProvider = provider;
			pagesDirty = true;
		}
		requestRender();
	}

	public void setCurrentIndex(int index)
	{
		synchronized (this) {
			currentIndex = index;
			// An odd index is rounded up so the current page sits on the right: 3 becomes 4, with
			// page 3 on the left.
			if (viewMode == CurlRenderer.MODE_DOUBLE_PAGE && currentIndex % 2 != 0) {
				currentIndex++;
			}
			pagesDirty = true;
		}
		requestRender();
	}

	public synchronized int getCurrentIndex()
	{
		return currentIndex;
	}

	/**
	 * The colour behind the pages.
	 */
	@Override
	public void setBackgroundColor(int color)
	{
		renderer.setClearColor(color);
		requestRender();
	}

	/**
	 * When enabled, a harder press curls the page more tightly.
	 */
	public synchronized void setEnableTouchPressure(boolean enable)
	{
		enableTouchPressure = enable;
	}

	/**
	 * When set, the view shows two pages whenever it is wider than tall, and one otherwise.
	 */
	public synchronized void set2PagesLandscape(boolean twoPages)
	{
		twoPagesLandscape = twoPages;
	}

	/**
	 * Whether the last page may be curled over.
	 */
	public synchronized void setAllowLastPageCurl(boolean allow)
	{
		allowLastPageCurl = allow;
	}

	/**
	 * Whether the page before the last may be curled over.
	 */
	public synchronized void setAllowSecondLastPageCurl(boolean allow)
	{
		allowSecondLastPageCurl = allow;
	}

	/**
	 * CurlRenderer.MODE_SINGLE_PAGE (1) or MODE_DOUBLE_PAGE (2).
	 */
	public void setViewMode(int mode)
	{
		synchronized (this) {
			viewMode = mode;
			if (viewMode == CurlRenderer.MODE_DOUBLE_PAGE && currentIndex % 2 != 0) {
				currentIndex++;
			}
			pagesDirty = true;
		}
		renderer.setPageMode(mode);
		requestRender();
	}

	/**
	 * Margins around the pages, as fractions of the view on each side.
	 */
	public void setMargins(float left, float top, float right, float bottom)
	{
		renderer.setMargins(left, top, right, bottom);
		requestRender();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		boolean twoPages;
		synchronized (this) {
			// Read under the lock because set2PagesLandscape writes it under the lock from another
			// call.
			twoPages = twoPagesLandscape;
		}
		if (twoPages) {
			// A 1920 × 1080 size gives double-page mode; a square or portrait size gives
			// single-page mode.
			setViewMode(width > height ? CurlRenderer.MODE_DOUBLE_PAGE : CurlRenderer.MODE_SINGLE_PAGE);
		}
		if (sizeChangedListener != null) {
			sizeChangedListener.onSizeChanged(width, height);
		}
		requestRender();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		synchronized (this) {
			// Touches during a settle, or before a provider is set, are consumed and dropped, so a
			// new curl cannot start mid-animation.
			if (settling || bitmapProvider == null) {
				return true;
			}
			RectF rightRect = renderer.getPageRect(CurlRenderer.PAGE_SECOND);
			PointF point = new PointF(event.getX(), event.getY());
			// point is changed in place by the renderer before it is compared with the page rects.
			renderer.mapToSurface(point);
			pointerPressure = event.getPressure();
			boolean twoPages = viewMode == CurlRenderer.MODE_DOUBLE_PAGE;
			// A touch right of this line turns forward, left of it back; a page released left of it
			// falls to the left.
			float split = twoPages ? rightRect.left : (rightRect.left + rightRect.right) / 2;

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Number of pages one turn moves.
					int step = twoPages ? 2 : 1;
					if (point.x >= split) {
						if (canCurlForward(bitmapProvider.getPageCount())) {
							curlState = CURL_RIGHT;
						}
					} else if (currentIndex - step >= 0) {
						curlState = CURL_LEFT;
					}
					if (curlState != CURL_NONE) {
						// The grab starts at the right page's outer edge, at the finger's height
						// clamped with top as the upper bound and bottom as the lower.
						grabPos.set(rightRect.right, Math.max(rightRect.bottom, Math.min(rightRect.top, point.y)));
						pointerPos.set(point);
						pagesDirty = true;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (curlState != CURL_NONE) {
						pointerPos.set(point);
						updateCurl();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (curlState != CURL_NONE) {
						// The release side decides the outcome: a forward curl released left of
						// the split turns the page, and a backward curl released right of it turns
						// back.
						boolean fallsLeft = pointerPos.x < split;
						settleTurnsPage = curlState == CURL_RIGHT ? fallsLeft : !fallsLeft;
						settleFrom.set(pointerPos);
						// Example for the mirror below: with the spine at x = 0 and the edge at 1,
						// the target is −1. Otherwise the edge returns to its grab point.
						if (fallsLeft) {
							// The free edge mirrored over the spine: the leaf lies flat on the left.
							settleTo.set(2 * rightRect.left - grabPos.x, grabPos.y);
						} else {
							settleTo.set(grabPos);
						}
						// The uptime clock is not affected by wall-clock changes.
						settleStart = SystemClock.uptimeMillis();
						settling = true;
					}
					break;
				default:
					break;
			}
		}
		requestRender();
		return true;
	}

	private boolean canCurlForward(int pageCount)
	{
		// With pageCount 10, indices 0 to 9 exist, so 10 or more has nothing to curl.
		if (currentIndex >= pageCount) {
			return false;
		}
		if (!allowLastPageCurl && currentIndex >= pageCount - 1) {
			return false;
		}
		// With pageCount 10, index 9 is refused only when allowLastPageCurl is false, and index 8
		// only when allowSecondLastPageCurl is false.
		return allowSecondLastPageCurl || currentIndex != pageCount - 2;
	}

	/**
	 * Curls the leaf so its grabbed edge point lies under the finger. Far from the grab point the
	 * cylinder shrinks so the leaf can lie flat on the other side.
	 */
	private void updateCurl()
	{
		RectF rightRect = renderer.getPageRect(CurlRenderer.PAGE_SECOND);
		// Vector from the finger to the grab point; its unit form is the direction the leaf lifts.
		float dx = grabPos.x - pointerPos.x;
		float dy = grabPos.y - pointerPos.y;
		float dist = (float) Math.hypot(dx, dy);
		// With the finger on the grab point no direction exists, so the leaf lies flat.
		if (dist < 0.0001f) {
			pageCurl.reset();
			return;
		}
		PointF direction = new PointF(dx / dist, dy / dist);
		float pageWidth = rightRect.width();
		float radius = pageWidth / 4;
		if (enableTouchPressure) {
			// Full pressure (1) gives radius 0, a sharp fold; pressures above 1 are held at 0
			// instead of going negative.
			radius *= Math.max(1f - pointerPressure, 0f);
		}
		float curlLength = (float) (Math.PI * radius);
		// Near the far side the curl shrinks so the leaf is not stretched past twice the page
		// width. Width 100 and radius 25 give curlLength ≈ 78.5; from dist ≈ 121.5 the length
		// becomes 200 − dist, reaching 0 at 200.
		if (dist > pageWidth * 2 - curlLength) {
			curlLength = Math.max(pageWidth * 2 - dist, 0f);
			radius = (float) (curlLength / Math.PI);
		}
		PointF linePoint = new PointF();
		if (dist >= curlLength) {
			// The line sits (dist + curlLength)/2 from the grab, so after passing half a turn the
			// grab point lands (curlLength − dist)/2 from the line, exactly under the finger. With
			// dist 200 and curlLength 100, toLine is 150 and the grab ends 50 behind the line.
			float toLine = (dist + curlLength) / 2;
			linePoint.set(grabPos.x - direction.x * toLine, grabPos.y - direction.y * toLine);
		} else {
			// The drag is shorter than the curl: the line goes at the finger, and the radius is
			// chosen so the grab point sits exactly at half a turn, on the line.
			radius = (float) (dist / Math.PI);
			linePoint.set(pointerPos);
		}
		pageCurl.curl(linePoint, direction, radius);
	}

	/**
	 * Puts the visible pages, and the curling leaf, in the renderer's queue with their bitmaps.
	 */
	private void updatePages()
	{
		if (bitmapProvider == null || pageBitmapWidth <= 0 || pageBitmapHeight <= 0) {
			return;
		}
		// Cleared first, and the renderer's pages are re-added from scratch, so a page left out
		// here stops being drawn.
		pagesDirty = false;
		renderer.removePage(pageLeft);
		renderer.removePage(pageRight);
		renderer.removePage(pageCurl);

		boolean twoPages = viewMode == CurlRenderer.MODE_DOUBLE_PAGE;
		int step = twoPages ? 2 : 1;
		// Example in double mode at index 4: at rest, left 3 and right 4. A forward curl shows
		// leaf 4/5 over right 6; a backward curl shows leaf 2/3 with left 1 and right 4.
		int rightIndex = currentIndex;
		int leftIndex = twoPages ? currentIndex - 1 : -1;
		int curlFront = -1;
		if (curlState == CURL_RIGHT) {
			curlFront = currentIndex;
			rightIndex = currentIndex + step;
		} else if (curlState == CURL_LEFT) {
			curlFront = currentIndex - step;
			leftIndex = twoPages ? currentIndex - 3 : -1;
		}
		// Only double mode gives the leaf a back page; in single mode its back shows paper.
		int curlBack = twoPages && curlFront >= 0 ? curlFront + 1 : -1;

		if (inRange(leftIndex)) {
			pageLeft.setRect(renderer.getPageRect(CurlRenderer.PAGE_FIRST));
			// Each call asks the provider for a new bitmap, which the page recycles after upload;
			// flat pages get no back bitmap.
			pageLeft.setBitmaps(pageBitmap(leftIndex), null);
			renderer.addPage(pageLeft);
		}
		if (inRange(rightIndex)) {
			pageRight.setRect(renderer.getPageRect(CurlRenderer.PAGE_SECOND));
			pageRight.setBitmaps(pageBitmap(rightIndex), null);
			renderer.addPage(pageRight);
		}
		if (inRange(curlFront)) {
			pageCurl.setRect(renderer.getPageRect(CurlRenderer.PAGE_SECOND));
			pageCurl.setBitmaps(pageBitmap(curlFront), inRange(curlBack) ? pageBitmap(curlBack) : null);
			// Shapes the leaf for the current finger position before it is queued, so its first
			// frame is not flat.
			updateCurl();
			renderer.addPage(pageCurl);
		}
	}

	private boolean inRange(int index)
	{
		// Asks the provider every time, so the page count may change between calls.
		return index >= 0 && index < bitmapProvider.getPageCount();
	}

	private Bitmap pageBitmap(int index)
	{
		return bitmapProvider.getPage(pageBitmapWidth, pageBitmapHeight, index);
	}

	@Override
	public void onFrameStart()
	{
		boolean turned = false;
		boolean nextFrame;
		int index;
		synchronized (this) {
			if (settling) {
				// Fraction of SETTLE_MILLIS elapsed, capped at 1; after 150 ms the pointer is half
				// way.
				float t = Math.min(1f, (SystemClock.uptimeMillis() - settleStart) / (float) SETTLE_MILLIS);
				pointerPos.set(settleFrom.x + (settleTo.x - settleFrom.x) * t,
						settleFrom.y + (settleTo.y - settleFrom.y) * t);
				if (t >= 1f) {
					settling = false;
					if (settleTurnsPage) {
						int step = viewMode == CurlRenderer.MODE_DOUBLE_PAGE ? 2 : 1;
						// The turn is applied only when the settle ends, so currentIndex stays
						// unchanged during the animation.
						currentIndex += curlState == CURL_RIGHT ? step : -step;
						turned = true;
					}
					curlState = CURL_NONE;
					// Pages are rebuilt at once for the new index, with no curl.
					pagesDirty = true;
				} else {
					updateCurl();
				}
			}
			if (pagesDirty) {
				updatePages();
			}
			// Copied under the lock so the calls below run without holding it.
			nextFrame = settling;
			index = currentIndex;
		}
		if (nextFrame) {
			requestRender();
		}
		// Called on the render thread.
		if (turned && pageIndexChangeObserver != null) {
			pageIndexChangeObserver.onPageIndexChanged(index);
		}
	}

	@Override
	public void onSurfaceReady()
	{
		// The pages take their own locks, so this runs before the view's lock is taken.
		pageLeft.invalidateTextures();
		pageRight.invalidateTextures();
		pageCurl.invalidateTextures();
		synchronized (this) {
			// Forces new bitmaps at the next frame, since the textures are gone.
			pagesDirty = true;
		}
	}

	@Override
	public void onPageSizeChanged(int width, int height)
	{
		synchronized (this) {
			pageBitmapWidth = width;
			pageBitmapHeight = height;
			pagesDirty = true;
		}
		requestRender();
	}

	/**
	 * Supplies the page bitmaps.
	 */
	public interface BitmapProvider
	{
		/**
		 * inRange compares every index against this on each call.
		 */
		int getPageCount();

		/** A new bitmap of the given size for the page; the view recycles it after use. */
		Bitmap getPage(int width, int height, int index);
	}

	/**
	 * Told the view's new size, for example to pick the view mode and margins.
	 */
	public interface SizeChangedListener
	{
		void onSizeChanged(int width, int height);
	}

	/**
	 * Told the new current index after a page has been turned, on the render thread.
	 */
	public interface PageIndexChangeObserver
	{
		void onPageIndexChanged(int index);
	}
}
