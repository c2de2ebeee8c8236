// Stand-in for com.github.barteksc:android-pdf-viewer's PDFView (a PDF renderer). It takes the
// document and keeps its bytes and page count, and shows a plain placeholder instead of the pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    // A page object is "/Type /Page"; "/Type /Pages" is the page tree and does not count.
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] document;
    private int pageCount;

    public PDFView(Context context) {
        super(context);
        init();
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    /** The number of pages of the document loaded, 0 before one is. */
    public int getPageCount() {
        return pageCount;
    }

    private void show(byte[] bytes) {
        document = bytes;
        pageCount = 0;
        Matcher matcher = PAGE_OBJECT.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (matcher.find()) {
            pageCount++;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document == null) {
            return;
        }
        String text = "PDF document, " + pageCount + (pageCount == 1 ? " page" : " pages");
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    /** Holds the document source until load() gives it to the view. */
    public class Configurator {

        private final byte[] bytes;
        private final InputStream stream;

        private Configurator(byte[] bytes, InputStream stream) {
            this.bytes = bytes;
            this.stream = stream;
        }

        /**
         * Loads at once on the calling thread and tells no listener, while the library's load()
         * decodes the document in the background and reports through the onLoad and onError
         * listeners set on the Configurator.
         */
        public void load() {
            if (bytes != null) {
                show(bytes);
                return;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                stream.close();
                show(out.toByteArray());
            } catch (IOException e) {
                // A failed read changes nothing: the view keeps the document and page count it had
                // before.
                Log.e("PDFView", "cannot read the document", e);
            }
        }
    }
}
