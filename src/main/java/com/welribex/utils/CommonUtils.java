/*
 * Static helpers for an Android app: comparing and formatting dates, filtering typed text, turning
 * a photo's EXIF GPS tags into a place name, checking connectivity, validating form fields and
 * checking storage permissions. Most methods keep no state. The exception is activeDialog, shared
 * by showNoInternetDialog, onDialogOk and onDialogDismissed so that only one no-internet dialog is
 * on screen at a time. Connectivity can be checked three ways: a plain check, a check that shows
 * that dialog, or an Observable that also pings a host.
 */
package com.welribex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.media.ExifInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.welribex.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

final public class CommonUtils {

    /**
     * The no-internet dialog now showing, or null when none is; it is set in showNoInternetDialog
     * and cleared by the dialog's OK and dismiss callbacks.
     */
    private static AlertDialog activeDialog;
    private static Toast toast;

    /**
     * Returns 1 when date1 is earlier than date2, -1 when it is later and 0 when they are equal.
     * For example, "2001-01-01 00:00:00" against "2002-01-01 00:00:00" gives 1. If either string
     * does not parse, the stack trace is printed and -1 is returned.
     */
    public static int compareDates(String date1, String date2) {
        Date startDate = null, endDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startDate = sdf.parse(date1);
            endDate = sdf.parse(date2);

            if (startDate.compareTo(endDate) < 0) {
                return 1;
            } else if (startDate.compareTo(endDate) > 0) {
                return -1;
            } else {
                return 0;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return -1;
    }

    public static InputFilter addressInputFilter() {
        return (source, start, end, dest, dstart, dend) -> filterAddress(source,
                start,
                end,
                dest,
                dstart,
                dend);
    }

    /**
     * Returning null tells Android to accept the typed text as is, while a returned string
     * replaces it. Typing "a#b" keeps "ab": its length is 2, not 3, so "ab" is inserted. Only the
     * inserted range is examined, so text already in the field is never filtered.
     */
    private static CharSequence filterAddress(CharSequence src, int start, int end, Spanned dst, int dst_start, int dst_end) {
        StringBuilder builder = new StringBuilder();

        for (int i = start; i < end; ++i) {
            char ch = src.charAt(i);

            if (Character.isLetterOrDigit(ch) ||
                    Character.isSpaceChar(ch) ||
                    ch == ',' ||
                    ch == '.' ||
                    ch == '(' ||
                    ch == ')' ||
                    ch == '\'' ||
                    ch == '-' ||
                    ch == '/') {
                builder.append(ch);
            }
        }

        boolean sourceIsUnchanged = (builder.length() == end - start);

        if (sourceIsUnchanged) {
            return null;
        } else {
            return builder.toString();
        }
    }

    /**
     * Expects the EXIF form "num/den,num/den,num/den" for degrees, minutes and seconds; a value
     * with fewer parts or no slash throws. For "40/1,26/1,4614/100" the result is 40 + 26/60 +
     * 46.14/3600 ≈ 40.4462. The result is always positive; the caller applies the hemisphere sign.
     */
    private static Float parseDmsCoordinate(String dmsCoord) {

        // Split DMS Coordinates String
        String[] dms = dmsCoord.split(",", 3);
        Double dms0, dms1, dms2;

        // Parse Degrees Rational
        String[] stringV = dms[0].split("/", 2);
        dms0 = new Double(stringV[0]);
        dms1 = new Double(stringV[1]);
        Double V = (dms0 / dms1);

        // Parse Minutes Rational
        String[] stringM = dms[1].split("/", 2);
        dms0 = new Double(stringM[0]);
        dms1 = new Double(stringM[1]);
        Double M = (dms0 / dms1);

        // Parse Seconds Rational
        String[] stringS = dms[2].split("/", 2);
        dms0 = new Double(stringS[0]);
        dms1 = new Double(stringS[1]);
        Double S = (dms0 / dms1);

        return new Float(V + (M / 60D) + (S / 3600D));
    }

    /**
     * Lets callers build text from nullable values, since null becomes "" and any other object is
     * returned as it is.
     */
    public static Object orEmpty(Object object) {
        if (object == null) {
            return "";
        }
        return object;
    }


    /**
     * Each of the len characters is drawn at random from the 62 letters and digits; a len of 0
     * gives "".
     */
    private static String randomString(int len) {
        String ALPHA_NUM = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        StringBuilder stringBuilder = new StringBuilder(len);
        Random rnd = new Random();
        for (int i = 0; i < len; i++)
            stringBuilder.append(ALPHA_NUM.charAt(rnd.nextInt(ALPHA_NUM.length())));
        return stringBuilder.toString();
    }

    /**
     * Uses the device's default time zone and locale, so both the day and the month name depend on
     * device settings.
     */
    private static String formatDate(long millis) {

        Date date = new Date(millis);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM, yyyy");

        TimeZone zone = TimeZone.getDefault();
        simpleDateFormat.setTimeZone(zone);

        return simpleDateFormat.format(date);
    }

    private static String formatDateWithPattern(long millis, String pattern) {

        Date date = new Date(millis);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        TimeZone zone = TimeZone.getDefault();
        simpleDateFormat.setTimeZone(zone);

        return simpleDateFormat.format(date);
    }

    /**
     * Returns "locality, country", or whichever of the two is present, or "" when the GPS tags are
     * missing, nothing is found or an IOException is thrown. The Geocoder lookup may go over the
     * network.
     */
    public static String locationFromExif(Context context, String photoPath) {
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            String attrLATITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attrLATITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attrLONGITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attrLONGITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (attrLATITUDE != null && attrLATITUDE_REF != null && attrLONGITUDE != null && attrLONGITUDE_REF != null) {
                Float latitude;
                // Any reference other than "N" is taken as south and negated; longitude below does
                // the same with "E".
                if (attrLATITUDE_REF.equals("N")) {
                    latitude = parseDmsCoordinate(attrLATITUDE);
                } else {
                    latitude = 0 - parseDmsCoordinate(attrLATITUDE);
                }
                Float longitude;
                if (attrLONGITUDE_REF.equals("E")) {
                    longitude = parseDmsCoordinate(attrLONGITUDE);
                } else {
                    longitude = 0 - parseDmsCoordinate(attrLONGITUDE);
                }
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(latitude.floatValue(), longitude.floatValue(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    return !TextUtils.isEmpty(address.getLocality()) && !TextUtils.isEmpty(address.getCountryName())
                            ? address.getLocality() + ", " + address.getCountryName()
                            : !TextUtils.isEmpty(address.getLocality()) ? address.getLocality()
                            : !TextUtils.isEmpty(address.getCountryName()) ? address.getCountryName() : "";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * readLine drops line terminators, so "a\nb" comes back as "ab". The stream is closed even
     * when reading fails, and a null stream gives "".
     */
    private static String readStream(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        if (inputStream != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                reader.close();
            } finally {
                inputStream.close();
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Builds JSON request headers, with a bearer token made from the string SessionManager returns
     * for "token".
     */
    private static HashMap<String, String> authHeaders(SessionManager sessionManager) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + sessionManager.getString("token"));
        return headers;
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the field however the dialog closes, so the next call to showNoInternetDialog can
     * build a new one.
     */
    private static void onDialogDismissed(DialogInterface dialog) {
        activeDialog = null;
    }

    private static void onDialogOk(DialogInterface dialog, int id) {
        dialog.dismiss();
        activeDialog = null;
    }

    /**
     * Waits up to 1000 ms for the host to answer. Any failure, including DNS lookup, is passed on
     * as a generic Throwable. The onComplete call is reached only after a result was passed.
     */
    private static void checkReachability(io.reactivex.ObservableEmitter<Boolean> emitter) {
        try {
            // The host can be overridden with the system property welribex.reachability.host.
            InetAddress address = InetAddress.getByName(System.getProperty("welribex.reachability.host", "www.google.com"));
            Boolean reachable = address.isReachable(1000);
            emitter.onNext(reachable);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(new Throwable("Something went wrong"));
        }
    }

    /**
     * Copies 1024 bytes at a time until read returns -1. Exceptions are swallowed, so the copy may
     * stop partway without notice. Neither stream is closed here.
     */
    private static void copyStream(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024]; // Adjust if you want
            int bytesRead;
            while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same test as isNetworkAvailable, but shows the shared no-internet dialog before
     * returning false.
     */
    public static boolean checkNetworkOrShowDialog(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        showNoInternetDialog(activity);
        return false;

    }

    /**
     * True only when both read and write access to external storage are granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasStoragePermission(Context context) {
        boolean hasReadPermission = (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        boolean hasWritePermission = (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        return hasReadPermission && hasWritePermission;
    }

    /**
     * Returns true when the address is invalid: the field gets focus and the soft keyboard is
     * shown, but no error text is set. A null context skips the keyboard.
     */
    public static boolean flagInvalidEmail(Context context, EditText textInputEditText) {
        String email = textInputEditText.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            textInputEditText.requestFocus();
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(textInputEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The value is trimmed, so a field holding only spaces counts as empty. Returns true after
     * focusing the field and showing the error "<fieldName> is empty".
     */
    public static boolean flagEmptyField(Context context, EditText textInputEditText, String fieldName) {
        String fieldValue = textInputEditText.getText().toString().trim();

        if (TextUtils.isEmpty(fieldValue)) {
            textInputEditText.requestFocus();
            textInputEditText.setError(fieldName + " is empty");
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(textInputEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            return true;
        }
        return false;
    }

    private static Uri fileUri(String photoPath) {
        return Uri.fromFile(new File(photoPath));
    }

    public static InputFilter letterSpaceInputFilter() {
        return (source, start, end, dest, dstart, dend) -> filterLettersAndSpaces(source, start, end, dest, dstart, dend);
    }

    /**
     * Works like filterAddress, but keeps only letters and space characters, so "Jo3n" is replaced
     * with "Jon".
     */
    private static CharSequence filterLettersAndSpaces(CharSequence src, int start, int end, Spanned dst, int dst_start, int dst_end) {
        StringBuilder builder = new StringBuilder();

        for (int i = start; i < end; ++i) {
            char ch = src.charAt(i);

            if (Character.isLetter(ch) || Character.isSpaceChar(ch)) {
                builder.append(ch);
            }
        }

        boolean sourceIsUnchanged = (builder.length() == end - start);

        if (sourceIsUnchanged) {
            return null;
        } else {
            return builder.toString();
        }
    }

    public static String bearerToken(Context context) {
        return "Bearer " + new SessionManager(context).getString("token");
    }

    /**
     * Builds one "key=value&" pair, such as ("page", "2") → "page=2&". The caller concatenates the
     * pairs and handles the trailing "&". A null value gives "".
     */
    public static String buildQueryParam(String param, String value) {
        String val = "";
        if (value != null) {
            val = param.concat("=").concat(value).concat("&");
        }
        return val;
    }

    public static void showNoInternetDialog(Activity activity) {
        // One whose activity was destroyed while it showed (its dismiss callback never runs) is
        // let go.
        if (activeDialog != null && activeDialog.getOwnerActivity().isDestroyed()) {
            activeDialog = null;
        }
        // Nothing happens while a dialog is still showing, so repeated calls do not stack dialogs.
        if (activeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.no_internet)
                    .setPositiveButton("Ok", (dialog, id) -> onDialogOk(dialog, id))
                    .setOnDismissListener(dialog -> onDialogDismissed(dialog))
                    .setCancelable(true);
            activeDialog = builder.create();
            // The owner is recorded so that the destroyed-activity check above can find it on a
            // later call.
            activeDialog.setOwnerActivity(activity);
            activeDialog.show();
        }
    }

    /**
     * Returns null when the text is not valid Base64, since the exception is swallowed, or when
     * the bytes are not a decodable image.
     */
    private static Bitmap decodeBase64Image(String imageBytes) {
        Bitmap bitmap = null;
        try {
            byte[] imageByteArray = Base64.decode(imageBytes, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return bitmap;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;

    }

    /**
     * True only when the package manager finds the named package; a NameNotFoundException leads to
     * false.
     */
    public static boolean isGooglePhotosInstalled(Context context) {
        try {
            if (context.getPackageManager().getPackageInfo("com.google.android.apps.photos", PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Converts 200 dp to pixels at the screen's density, for example 400 px at density 2.0.
     */
    private static float toPixels200(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
    }

    /**
     * Emits false at once when there is no active network. Otherwise checkReachability runs on
     * subscription and blocks the subscribing thread for up to its timeout, so subscribe on a
     * background scheduler.
     */
    public static io.reactivex.Observable<Boolean> checkConnectivityRx(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
            return io.reactivex.Observable.create(emitter -> {
                checkReachability(emitter);
            });
        }
        return io.reactivex.Observable.just(false);
    }

    /**
     * Request code 0 identifies this request when the activity's onRequestPermissionsResult is
     * called.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private static void requestStoragePermissions(Activity activity) {
        // Ask for read and write access to external storage.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
