/*
 * Keeps a 41 by 21 grid of vertex positions for one page and rebuilds two triangle batches after
 * every reset or curl: one for triangles still facing the viewer and one for triangles the curl
 * has turned over. Every entry point is synchronized on the page, so the touch thread and the GL
 * thread share the grid and buffers under one lock. setBitmaps only stores its bitmaps; draw
 * uploads them as textures first, because a GL context must be current for that. Each texture is
 * padded to a power of two, and texture coordinates are scaled so only the bitmap's part is
 * sampled.
 */
package com.welribex.albumview.Curl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One page of the curl view, drawn as a textured grid. The page lies flat in its rectangle until
 * it is curled around a cylinder: the part past the curl line wraps around the cylinder and,
 * beyond half a turn, lies flipped over on top. Faces turned towards the viewer show the front
 * bitmap; faces turned away show the back bitmap mirrored, or plain paper when there is none.
 */
final class CurlPage
{
	private static final int GRID_X = 40;
	private static final int GRID_Y = 20;
	/**
	 * 41 × 21 = 861 points: one more than the number of cells in each direction.
	 */
	private static final int VERTEX_COUNT = (GRID_X + 1) * (GRID_Y + 1);
	/** Six vertices per grid cell: two triangles. */
	private static final int MAX_DRAWN = GRID_X * GRID_Y * 6;
	/** Shade of a page back without a bitmap. */
	private static final float PAPER = 0.95f;

	private final RectF rect = new RectF();
	private final float[] posX = new float[VERTEX_COUNT];
	private final float[] posY = new float[VERTEX_COUNT];
	private final float[] shade = new float[VERTEX_COUNT];

	/**
	 * Direct buffers in native byte order, as the GL pointer calls need. Each holds every
	 * triangle, since in the worst case all of them land in one batch: 4800 vertices, with two
	 * floats each for positions and texture coordinates and four for RGBA.
	 */
	private final FloatBuffer frontVertices = floatBuffer(MAX_DRAWN * 2);
	private final FloatBuffer frontTexCoords = floatBuffer(MAX_DRAWN * 2);
	private final FloatBuffer frontColors = floatBuffer(MAX_DRAWN * 4);
	private final FloatBuffer backVertices = floatBuffer(MAX_DRAWN * 2);
	private final FloatBuffer backTexCoords = floatBuffer(MAX_DRAWN * 2);
	private final FloatBuffer backColors = floatBuffer(MAX_DRAWN * 4);
	/**
	 * Vertices written by the last rebuild; always a multiple of 3.
	 */
	private int frontCount;
	private int backCount;

	/** Bitmaps waiting to be uploaded on the render thread. */
	private Bitmap pendingFront;
	private Bitmap pendingBack;
	/**
	 * Set by setBitmaps and cleared by loadTextures, so draw uploads only when new bitmaps
	 * arrived. A null back bitmap also counts as arriving.
	 */
	private boolean texturesPending;
	/**
	 * -1 means no texture: that batch is drawn untextured in the paper tone.
	 */
	private int frontTexture = -1;
	private int backTexture = -1;
	/** Share of each texture, in s and t, that the bitmap fills. */
	private final float[] frontScale = {1f, 1f};
	private final float[] backScale = {1f, 1f};

	private static FloatBuffer floatBuffer(int floats)
	{
		// Four bytes per float.
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Places the page in the given rectangle (surface units) and lays it flat.
	 */
	synchronized void setRect(RectF pageRect)
	{
		rect.set(pageRect);
		// The grid has to be laid out again because flat positions are derived from rect.
		reset();
	}

	/**
	 * Takes the bitmaps to show; they are uploaded at the next draw and then recycled. back may be
	 * null.
	 */
	synchronized void setBitmaps(Bitmap front, Bitmap back)
	{
		pendingFront = front;
		pendingBack = back;
		// No GL call is made here because it may run off the render thread; draw does the upload.
		texturesPending = true;
	}

	/**
	 * Forgets the texture names after the GL context was lost; new bitmaps must follow.
	 */
	synchronized void invalidateTextures()
	{
		// Old names are dropped without glDeleteTextures because they died with the context. This
		// stops loadTextures from deleting names that a new context may hand out again.
		frontTexture = -1;
		backTexture = -1;
	}

	/** Lays the page flat. */
	synchronized void reset()
	{
		for (int j = 0; j <= GRID_Y; j++) {
			for (int i = 0; i <= GRID_X; i++) {
				// Row-major index of point (i, j); each row holds GRID_X + 1 points.
				int k = j * (GRID_X + 1) + i;
				posX[k] = flatX(i);
				posY[k] = flatY(j);
				shade[k] = 1f;
			}
		}
		rebuild();
	}

	/**
	 * Curls the page around a cylinder of the given radius. The curl line goes through linePoint;
	 * direction is a unit vector pointing from the line towards the part that lifts.
	 */
	synchronized void curl(PointF linePoint, PointF direction, float radius)
	{
		// Length of page that wraps half way round the cylinder: π times the radius.
		final double halfTurn = Math.PI * radius;
		for (int j = 0; j <= GRID_Y; j++) {
			for (int i = 0; i <= GRID_X; i++) {
				int k = j * (GRID_X + 1) + i;
				float x = flatX(i);
				float y = flatY(j);
				// Signed distance of the flat point past the curl line, measured along direction;
				// points at or behind the line stay where they are.
				float d = (x - linePoint.x) * direction.x + (y - linePoint.y) * direction.y;
				float shift;
				if (d <= 0) {
					shift = 0;
					shade[k] = 1f;
				} else if (d < halfTurn) {
					// On the cylinder: the distance past the line becomes an angle around it.
					double angle = d / radius;
					// The point moves to r·sin(d/r) past the line, its projection onto the
					// cylinder. For example, r = 10 and d = 5π is a quarter turn: the point ends
					// 10 past the line instead of about 15.7.
					shift = (float) (radius * Math.sin(angle)) - d;
					// Darkest (0.6) at a quarter turn, where the cylinder faces sideways, and full
					// brightness at the line and at half a turn.
					shade[k] = 0.6f + 0.4f * (float) Math.abs(Math.cos(angle));
				} else {
					// Past half a turn the page lies flipped, running back from the line.
					shift = (float) halfTurn - 2 * d;
					shade[k] = 1f;
				}
				// Only the distance along direction changes; the new distance from the line is d +
				// shift. That is r·sin(d/r) on the cylinder and halfTurn − d beyond it, so r = 10
				// and d = 40 ends about 8.6 behind the line.
				posX[k] = x + direction.x * shift;
				posY[k] = y + direction.y * shift;
			}
		}
		rebuild();
	}

	private float flatX(int i)
	{
		// i runs from 0 to GRID_X across the full width; i = 20 is the middle.
		return rect.left + (rect.right - rect.left) * i / GRID_X;
	}

	private float flatY(int j)
	{
		return rect.top + (rect.bottom - rect.top) * j / GRID_Y;
	}

	/**
	 * Sorts each triangle into the front or back batch by comparing its winding with the flat
	 * page's, and fills the vertex, texture and colour buffers.
	 */
	private void rebuild()
	{
		frontVertices.clear();
		frontTexCoords.clear();
		frontColors.clear();
		backVertices.clear();
		backTexCoords.clear();
		backColors.clear();
		frontCount = 0;
		backCount = 0;
		// Winding sign of the flat page, which depends on whether top is numerically above or
		// below bottom. It is computed rather than assumed, and a triangle whose sign differs from
		// it has been turned over.
		float flatSign = Math.signum((rect.right - rect.left) * (rect.bottom - rect.top));
		for (int j = 0; j < GRID_Y; j++) {
			for (int i = 0; i < GRID_X; i++) {
				int a = j * (GRID_X + 1) + i;
				int b = a + 1;
				// a, b, c, d go round one cell: b follows a in the same row, c is below b and d is
				// below a in the next row.
				int c = a + GRID_X + 2;
				int d = a + GRID_X + 1;
				addTriangle(a, b, c, flatSign);
				addTriangle(a, c, d, flatSign);
			}
		}
		// Rewinds every buffer so the GL pointer calls read from the first float.
		frontVertices.position(0);
		frontTexCoords.position(0);
		frontColors.position(0);
		backVertices.position(0);
		backTexCoords.position(0);
		backColors.position(0);
	}

	private void addTriangle(int a, int b, int c, float flatSign)
	{
		// z of the 2D cross product of two edges; its sign gives the triangle's winding as it lies
		// now.
		float cross = (posX[b] - posX[a]) * (posY[c] - posY[a]) - (posY[b] - posY[a]) * (posX[c] - posX[a]);
		// A zero cross product, from a triangle seen edge-on, counts as front.
		boolean back = cross * flatSign < 0;
		int[] corners = {a, b, c};
		for (int k : corners) {
			// Texture coordinates come from the grid index, not the curled position, so the image
			// moves with the paper: k % 41 is the column and k / 41 the row.
			float u = (float) (k % (GRID_X + 1)) / GRID_X;
			float v = (float) (k / (GRID_X + 1)) / GRID_Y;
			if (back) {
				backVertices.put(posX[k]).put(posY[k]);
				// u is mirrored because the back is seen from behind.
				backTexCoords.put((1f - u) * backScale[0]).put(v * backScale[1]);
				// Without a texture the back gets the paper tone times the curl shade; with one,
				// only the shade.
				float s = backTexture == -1 ? PAPER * shade[k] : shade[k];
				backColors.put(s).put(s).put(s).put(1f);
			} else {
				frontVertices.put(posX[k]).put(posY[k]);
				frontTexCoords.put(u * frontScale[0]).put(v * frontScale[1]);
				float s = frontTexture == -1 ? PAPER * shade[k] : shade[k];
				frontColors.put(s).put(s).put(s).put(1f);
			}
		}
		if (back) {
			backCount += 3;
		} else {
			frontCount += 3;
		}
	}

	/**
	 * Draws the page: the faces turned to the viewer first, then those turned away, which for a
	 * curl always lie above them.
	 */
	synchronized void draw(GL10 gl)
	{
		if (texturesPending) {
			// Uploads happen here, on the thread holding the GL context; loadTextures then
			// rebuilds the batches.
			loadTextures(gl);
		}
		// Blending is turned on only for this page's draw and off again at the end.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		drawBatch(gl, frontTexture, frontVertices, frontTexCoords, frontColors, frontCount);
		drawBatch(gl, backTexture, backVertices, backTexCoords, backColors, backCount);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
	}

	private static void drawBatch(GL10 gl, int texture, FloatBuffer vertices, FloatBuffer texCoords,
								  FloatBuffer colors, int count)
	{
		// Skips an empty batch, such as the back batch of a flat page.
		if (count == 0) {
			return;
		}
		// With no texture only the colour array is used, giving the plain paper tone.
		if (texture != -1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		}
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, count);
		if (texture != -1) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
	}

	private void loadTextures(GL10 gl)
	{
		// The previous textures are deleted before new ones are uploaded so they do not
		// accumulate; -1 entries are skipped.
		int[] old = {frontTexture, backTexture};
		for (int name : old) {
			if (name != -1) {
				gl.glDeleteTextures(1, new int[]{name}, 0);
			}
		}
		// A null pending bitmap leaves that side untextured.
		frontTexture = pendingFront == null ? -1 : loadTexture(gl, pendingFront, frontScale);
		backTexture = pendingBack == null ? -1 : loadTexture(gl, pendingBack, backScale);
		pendingFront = null;
		pendingBack = null;
		texturesPending = false;
		// The texture coordinates and paper shades depend on the new textures.
		rebuild();
	}

	/**
	 * Uploads the bitmap in the top-left corner of a power-of-two texture, which OpenGL ES 1.0
	 * needs, and recycles it.
	 */
	private static int loadTexture(GL10 gl, Bitmap bitmap, float[] scale)
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Smallest power of two not below the size, with a minimum of 2: 100 gives
		// highestOneBit(99) = 64, shifted to 128; 128 gives 64, then 128.
		int textureWidth = Integer.highestOneBit(Math.max(width - 1, 1)) << 1;
		int textureHeight = Integer.highestOneBit(Math.max(height - 1, 1)) << 1;
		Bitmap texture = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
		// The bitmap is drawn at the top-left; the rest of the new ARGB bitmap stays transparent.
		new Canvas(texture).drawBitmap(bitmap, 0, 0, null);
		bitmap.recycle();

		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Clamping stops linear filtering from pulling in texels from the opposite edge of the
		// texture.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, texture, 0);
		texture.recycle();

		// Example: 100 px in a 128 texture gives 0.78125, the largest s addTriangle will use.
		scale[0] = (float) width / textureWidth;
		scale[1] = (float) height / textureHeight;
		return names[0];
	}
}
