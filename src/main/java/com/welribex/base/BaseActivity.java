/*
 * Gives the app's data-binding activities one shared lifecycle. onCreate applies optional
 * fullscreen, inflates the subclass layout into binding, locks the screen to portrait and only
 * then calls initViews, so subclasses always see a ready binding. endSession runs a database
 * update on an IO thread and passes its result to forceLogout on the main thread. The pending
 * subscription is kept so that onDestroy can drop it. The rest are standalone helpers for density
 * scaling, text trimming, cache deletion, a progress dialog and bitmap encoding.
 */
package com.welribex.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.login.LoginActivity;
import com.welribex.utils.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Base class for all Activities in the application.
 * Contains helpers to load and encode bitmaps.
 *
 * @param <T>  Type of the layout binding
 */

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

	/**
	 * Assigned in onCreate just before initViews runs, and null until then.
	 */
	public T binding;
	/**
	 * Created lazily by showProgress and set back to null by hideProgress, so a show that follows
	 * a hide builds a new dialog.
	 */
	private ProgressDialog progressDialog;
	private Disposable logoutSubscription;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(this, new Crashlytics());

		if (useFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Window features must be requested before content is set, which is why this comes
			// before setContentView below.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}

		binding = DataBindingUtil.setContentView(this, getLayoutRes());

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Runs last, after the binding exists and the orientation is fixed.
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a pending endSession so forceLogout cannot run after this activity is
		// destroyed.
		if (logoutSubscription != null && !logoutSubscription.isDisposed()) {
			logoutSubscription.dispose();
		}
	}

	protected abstract int getLayoutRes();

	protected abstract boolean useFullscreen();

	protected abstract void initViews();

	/**
	 * Converts a dp size to pixels by density bucket, using integer math. On a high-density screen
	 * 3 becomes 3*15/10 = 4, since 4.5 is truncated. Medium or lower density, and any density
	 * above the extra-extra-extra-high bucket, match no branch and return the size unchanged.
	 */
	public final int scaleDp(int origSize) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		if (dm.densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
			if (dm.densityDpi > DisplayMetrics.DENSITY_MEDIUM
					&& dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
				// 1.5x
				origSize = origSize * 15 / 10;
			} else if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH
					&& dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
				// 2x
				origSize *= 2;
			} else if (dm.densityDpi > DisplayMetrics.DENSITY_XHIGH
					&& dm.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
				// 3x
				origSize *= 3;
			} else if (dm.densityDpi > DisplayMetrics.DENSITY_XXHIGH
					&& dm.densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) {
				// 4x
				origSize *= 4;
			}
		}

		return origSize;
	}

	public static void trimLeadingSpace(EditText editText) {
		String string = editText.getText().toString();
		String trim = "";
		// Only text that starts with a space is rewritten, and trim() then strips both ends. For
		// example " ab " becomes "ab", but "ab " is left as it is.
		if (string.startsWith(" ")) {
			trim = string.trim();
			editText.setText(trim);
		}

	}

	/*
	 * Deletes the Google Photos cache directory.
	 */
	public final void clearGooglePhotosCache() {
		// The directory sits under the app's private files directory. A failed delete is only
		// logged, and nothing reports it to the caller.
		File dir = new File(getApplicationContext().getFilesDir() + "/" + "GOOGLE_PHOTOS");
		try {
			FileUtils.deleteDirectory(dir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Applied on every regain of focus rather than once, so the immersive flags come back
			// each time this window returns to the front.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		}
	}

	/**
	 * Marks the stored user as logged out in the background, then returns to
	 * the login screen.
	 */
	public final void endSession() {
		// Each call replaces logoutSubscription, so onDestroy disposes only the latest one. Errors
		// from the database step go to ignoreError, so if that step fails forceLogout never runs.
		logoutSubscription = Single.fromCallable(this::markLoggedOut)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::forceLogout, BaseActivity::ignoreError);
	}

	private void forceLogout(Boolean b) {
		new SessionManager(this).clearSession();
		LoginManager.getInstance().logOut();
		Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
		// NEW_TASK together with CLEAR_TASK leaves the login screen as the only activity in the
		// task, so Back cannot return to this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("session_expired", true);
		startActivity(intent);
		finish();
	}

	/**
	 * Runs on the IO scheduler. It returns true in every case because RxJava 2 does not accept a
	 * null value from fromCallable. With no logged-in user nothing is written, but the logout
	 * still goes ahead.
	 */
	private Boolean markLoggedOut() {
		MyDatabase db = MyDatabase.getInstance(this);
		User user = db.getUserDao().getLoggedInUser();
		if (user != null) {
			// The login state is stored as the string "false", not as a boolean.
			user.currentLogin = "false";
			db.getUserDao().update(user);
		}
		return true;
	}

	private void showProgress(String message, String title) {
		if (progressDialog == null)
			progressDialog = new ProgressDialog(this);

		// While the dialog is already showing, a second call keeps the old message and title.
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage(message);
			progressDialog.setTitle(title);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}

	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private static byte[] loadImageFileBytes(String path) {
		FileInputStream fis;
		try {
			fis = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			fis = null;
		}
		final Bitmap bitmap = BitmapFactory.decodeStream(fis);
		IOUtils.closeQuietly(fis);
		// A missing or undecodable file gives no bitmap and so no bytes.
		if (bitmap == null) {
			return new byte[0];
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Re-encodes the bitmap as JPEG at quality 100, so the bytes differ from the file's own
		// bytes and any transparency is lost.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		return stream.toByteArray();
	}

	private static Bitmap bytesToBitmap(byte[] data) {
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static String encodeBitmapToBase64(Bitmap image) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect here.
		image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		// The same flag is used for decoding below.
		return Base64.encodeToString(byteArray, Base64.DEFAULT);
	}

	private static Bitmap base64ToBitmap(String encodedImage) {
		byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	}

	private static void ignoreError(Throwable throwable) {
		// Errors are ignored.
	}

}
