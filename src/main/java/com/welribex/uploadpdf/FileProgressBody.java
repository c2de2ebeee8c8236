/*
 * Streams a file as an OkHttp request body and reports upload progress to an UploadListener.
 * writeTo copies the file to the sink in 2048-byte chunks. After each chunk it posts a
 * ProgressUpdater to a main-thread Handler, and the updater turns the running byte count into a
 * percentage of totalBytes, passing on only values that changed. onComplete runs on the writing
 * thread once the counted bytes reach the file length, and any failure goes to onUploadError
 * before being rethrown.
 */
package com.welribex.uploadpdf;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileProgressBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;
    private File file;
    private UploadListener listener;
    private String contentType;
    private long totalBytes = 0;
    /**
     * Last percentage sent to onProgress. Only ProgressUpdater.run reads and writes it, on the
     * main thread; because it starts at 0, a first result of 0 is not reported.
     */
    private int lastPercent = 0;

    FileProgressBody(File file, UploadListener listener, String contentType, long totalBytes) {
        this.file = file;
        this.listener = listener;
        this.contentType = contentType;
        this.totalBytes = totalBytes;
    }

    public interface UploadListener {
        void onProgress(int progress);

        void onComplete();

        void onUploadError(String msg);
    }

    @Override
    @Nullable
    public final MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public final void writeTo(@NonNull BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];

        try (FileInputStream in = new FileInputStream(file)) {
            Handler handler = new Handler(Looper.getMainLooper());

            long uploaded = 0;
            int read;

            // progress is reported on the main thread, the bytes go straight to the sink
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                handler.post(new ProgressUpdater(uploaded, totalBytes));
                // Compares against the file.length() taken before the loop, not totalBytes, so
                // completion does not depend on the value passed to the constructor.
                if (uploaded == fileLength)
                    listener.onComplete();
            }
        }
        catch (Exception e){
            listener.onUploadError(e.getMessage());
            // The failure also reaches the HTTP client, which then fails the call.
            throw e;
        }
    }



    @Override
    public final long contentLength() {
        return file.length();
    }

    final class ProgressUpdater implements Runnable {

        private long offset;
        private long total;

        ProgressUpdater(long offset, long total) {
            this.offset = offset;
            this.total = total;
        }

        @Override
        public final void run() {
            Log.e("Progress::", "" + (100 * offset) / total);
            // Integer percentage of total: offset 1024 with total 4096 gives 102400 / 4096 = 25.
            int percent = (int) ((100 * offset) / total);
            if (lastPercent != percent) {
                listener.onProgress(percent);
                lastPercent = percent;
            }

        }
    }
}
