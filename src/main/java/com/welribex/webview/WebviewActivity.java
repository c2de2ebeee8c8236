/*
 * initViews lays out the viewer and starts one download. The download ends in exactly one of
 * showPdf or showError, both run on the main thread, and each hides the progress bar. The
 * subscription is the only state the steps share. onDestroy disposes it, so a result that arrives
 * late never reaches the views of a finished screen.
 */
package com.welribex.webview;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityWebviewBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the PDF whose URL comes in the "link" extra (an order's cover or photos PDF). The file is
 * downloaded off the main thread and handed to the PDF viewer as bytes; the progress bar shows
 * until then.
 */
public class WebviewActivity extends BaseActivity<ActivityWebviewBinding> {

    private Disposable downloadSubscription;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final void initViews() {
        // May be null; the title is then left as the layout sets it.
        String link = getIntent().getStringExtra("link");

        // The back icon and the title both close the viewer, as on the other toolbar screens.
        binding.toolbar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.tvTitle.setOnClickListener(v -> onBackPressed());
        if (link != null) {
            // The title is the file name at the end of the link, so a link ending in
            // /orders/cover.pdf shows cover.pdf.
            binding.toolbar.tvTitle.setText(Uri.parse(link).getLastPathSegment());
        }
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        // The page is not shown in a WebView at all; the bytes go to pdfViewer instead.
        binding.webView.setVisibility(View.GONE);

        binding.progressBar.setVisibility(View.VISIBLE);
        // The callable runs on an io thread and its outcome is delivered on the main thread. Any
        // exception thrown by download arrives at showError as the error event.
        downloadSubscription = Observable.fromCallable(() -> download(link))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPdf, this::showError);
    }

    /**
     * A reply other than 2xx counts as a failure, so an error page is never shown as a PDF.
     */
    private static byte[] download(String link) throws IOException {
        // A link OkHttp cannot parse makes this throw, which also ends in showError.
        Request request = new Request.Builder().url(link).build();
        // try-with-resources closes the response, and with it the connection, on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The whole file is held in memory before the viewer gets it.
            return response.body().bytes();
        }
    }

    private void showPdf(byte[] bytes) {
        binding.progressBar.setVisibility(View.GONE);
        binding.pdfViewer.fromBytes(bytes).load();
    }

    private void showError(Throwable t) {
        binding.progressBar.setVisibility(View.GONE);
        // The same message is shown whatever the cause: an HTTP error, no network or a bad link.
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        finish();
        // This must follow finish directly for the exit animation to apply to this close.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a download still running so its result is never delivered to this destroyed
        // activity.
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
        }
    }
}
