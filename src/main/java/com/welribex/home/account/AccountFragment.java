/*
 * Shows the signed-in user's account details and lets the user edit them or log out. onBinding
 * fills the name, email and phone fields from the profile request, or from the logged_in_user_*
 * values in SessionManager when offline or when the request fails. A toolbar label borrowed from
 * HomeActivity switches between edit and save through onActionClicked and the editing flag. A
 * successful load or save writes the server's values to those preference keys and, on an io
 * thread, to the logged-in User row in MyDatabase. Logging out sets that row's currentLogin to
 * "false" before navigateToLogin clears the session and restarts at LoginActivity, and onDestroy
 * cancels whichever Retrofit calls and Rx subscription are still held.
 */
package com.welribex.home.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.facebook.login.LoginManager;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.base.BaseFragment;
import com.welribex.databinding.AccountFragBinding;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.activity.ResetPasswordActivity;
import com.welribex.home.model.account.AccountResponseModel;
import com.welribex.home.model.logout.LogoutResponseModel;
import com.welribex.home.model.updateaccount.UpdateAccountResponseModel;
import com.welribex.login.LoginActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * The host must be a HomeActivity, which supplies the toolbar label, and a BaseActivity, which
 * supplies endSession, because both casts below are made without a type check.
 */
public final class AccountFragment extends BaseFragment<AccountFragBinding> implements View.OnClickListener {
    @Override
    public final int getContentLayout() {
        return R.layout.account_frag_layout;
    }

    /**
     * Toolbar text view owned by the host activity. Its label is the only visible sign of edit
     * mode, and onActionClicked compares its text with the literal Save.
     */
    TextView actionView;
    /**
     * Session preferences. The logged_in_user_name, logged_in_user_email and logged_in_user_phone
     * keys act as the offline copy of the profile.
     */
    SessionManager prefs;



    /**
     * Last profile values received from the server. The database lambdas read these fields when
     * they run on the io thread, not when they are scheduled.
     */
    String userName;
    String userEmail;
    String userPhone;
    /**
     * Written only by validateEmail and validatePhone when they accept the input. The update
     * request reads the text fields directly instead.
     */
    String editedEmail;
    String editedPhone;
    /**
     * True from the first press of the toolbar action until a save succeeds. It chooses the branch
     * in onActionClicked, separately from the label-text check at the top of that method.
     */
    boolean editing = false;
    /**
     * Database handle used by the logout paths. The profile paths call MyDatabase.getInstance
     * again instead.
     */
    MyDatabase database;

    @Override
    public final void onBinding() {
        prefs = new SessionManager(getContext());



        // Hint animation stays off while the fields are filled in code. Every load outcome turns
        // it back on, except a non-successful HTTP response, which leaves it off.
        binding.tilNameHint.setHintAnimationEnabled(false);
        binding.tilEmailHint.setHintAnimationEnabled(false);
        binding.tilPhoneHint.setHintAnimationEnabled(false);

        database = MyDatabase.getInstance(getContext());

        // Social users never see txtResetPassword, neither here nor after a successful save.
        if (prefs.getBoolean("is_social_user")) {
            binding.txtResetPassword.setVisibility(View.GONE);
        } else {
            binding.txtResetPassword.setVisibility(View.VISIBLE);
        }

        if (getActivity() != null) {
            HomeActivity activity = (HomeActivity) getActivity();

            // The edit/save label lives in the host's toolbar, so this fragment sets the text and
            // the click handler of a view it does not own.
            actionView = activity.binding.homeToolbar.tvToolbarEdit;
        }
        actionView.setText(getString(R.string.edit));

        // All four fields start read-only with a transparent underline. Each disableField call
        // also reapplies immersive system UI flags to the window.
        disableField(binding.etFirstName);
        disableField(binding.etLastName);
        disableField(binding.etEmail);
        disableField(binding.etPhone);

        // Each field gets its own watcher, so a leading space typed or pasted into one field is
        // trimmed from that field only.
        binding.etFirstName.addTextChangedListener(new TrimWatcher(binding.etFirstName));
        binding.etLastName.addTextChangedListener(new TrimWatcher(binding.etLastName));
        binding.etEmail.addTextChangedListener(new TrimWatcher(binding.etEmail));
        binding.etPhone.addTextChangedListener(new TrimWatcher(binding.etPhone));

        // The literal 455 is written into the phone field when the profile has no phone, tinted
        // with the bg colour. Gaining focus clears exactly that text and restores the dark text
        // colour; any other content is left alone.
        binding.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && binding.etPhone.getText().toString().equals("455")) {
                binding.etPhone.setText("");
                binding.etPhone.setTextColor(getResources().getColor(R.color.dark_text_color));
            }
        });

        binding.txtLogout.setOnClickListener(this);
        binding.txtResetPassword.setOnClickListener(this);
        // The toolbar label is routed to onActionClicked, because the switch in onClick matches
        // only the two links in this layout.
        actionView.setOnClickListener(v -> onActionClicked(v));


            // Online, the profile is fetched with the bearer token while the details are hidden
            // behind the progress bar. Otherwise the cached preference values are shown at once.
            if (CommonUtils.checkNetworkOrShowDialog(getActivity())) {
                binding.llAccountDetails.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                // calling get user profile API
                accountCall = ApiClient.getRetrofit().create(ApiService.class).getUserProfile(CommonUtils.bearerToken(getContext()));

                // On Android, Retrofit delivers these callbacks on the main thread, so the views
                // are updated directly.
                accountCall.enqueue(new Callback<AccountResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AccountResponseModel> call, @NonNull Response<AccountResponseModel> response) {
                        // The details become visible again on any HTTP response, successful or
                        // not.
                        binding.llAccountDetails.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // success response
                            userName = response.body().getAPIService().getBody().getData().getUser().getName();
                            userEmail = response.body().getAPIService().getBody().getData().getUser().getEmail();
                            userPhone = response.body().getAPIService().getBody().getData().getUser().getPhoneNumber();
                            // These three keys are the only source for the offline and failure
                            // branches, so whatever is stored here is what a later load without
                            // the server shows.
                            prefs.putString("logged_in_user_name", userName);
                            prefs.putString("logged_in_user_email", userEmail);
                            prefs.putString("logged_in_user_phone", userPhone);
                            binding.etFirstName.setText(userName);
                            binding.etEmail.setText(userEmail);
                            // Example: a null or empty phone puts 455 in the bg colour into the
                            // field, while 0123456789 is shown as given.
                            if (!TextUtils.isEmpty(userPhone)) {
                                binding.etPhone.setText(userPhone);
                            } else {
                                // If this text is left untouched, saving fails the length checks
                                // in onActionClicked, since it is only three characters long.
                                binding.etPhone.setText("455");
                                if (getActivity() != null) {
                                    binding.etPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.bg));
                                }
                            }
                            // After the values are in place, hint animation is turned back on for
                            // later edits.
                            binding.tilNameHint.setHintAnimationEnabled(true);
                            binding.tilEmailHint.setHintAnimationEnabled(true);
                            binding.tilPhoneHint.setHintAnimationEnabled(true);

                            // Copies the server's values into the locally stored logged-in User
                            // off the main thread. If no such user exists nothing is written, and
                            // both the result and any error are discarded.
                            Observable.fromCallable(() -> {
                                User user = MyDatabase.getInstance(getActivity()).getUserDao().getLoggedInUser();
                                if (user != null) {
                                    user.phoneNumber = userPhone;
                                    user.name = userName;
                                    user.email = userEmail;
                                    MyDatabase.getInstance(getActivity()).getUserDao().update(user);
                                }

                                return user;
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(user -> {

                                    }, throwable -> {

                                    });
                        } else {
                            // error response
                            if (response.code() == 401) {
                                // A 401 is passed to the host activity's endSession. Other
                                // non-success codes leave the fields as they were.
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).endSession();
                                }
                            }
                        }
                    }

                    // Network or parsing failure: the cached preference values are shown instead.
                    @Override
                    public void onFailure(@NonNull Call<AccountResponseModel> call, @NonNull Throwable t) {
                        binding.llAccountDetails.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.etFirstName.setText(prefs.getString("logged_in_user_name"));
                        binding.etEmail.setText(prefs.getString("logged_in_user_email"));
                        // TextUtils.isEmpty treats null and an empty string alike. With no cached
                        // phone the field is left empty rather than filled with 455.
                        if (!TextUtils.isEmpty(prefs.getString("logged_in_user_phone"))) {
                            binding.etPhone.setText(prefs.getString("logged_in_user_phone"));
                        }
                        binding.tilNameHint.setHintAnimationEnabled(true);
                        binding.tilEmailHint.setHintAnimationEnabled(true);
                        binding.tilPhoneHint.setHintAnimationEnabled(true);
                    }
                });
            } else {
                // Offline: the same fallback as onFailure, but the progress bar is not touched
                // because it was never shown on this path.
                binding.llAccountDetails.setVisibility(View.VISIBLE);
                binding.etFirstName.setText(prefs.getString("logged_in_user_name"));
                binding.etEmail.setText(prefs.getString("logged_in_user_email"));
                if (!TextUtils.isEmpty(prefs.getString("logged_in_user_phone"))) {
                    binding.etPhone.setText(prefs.getString("logged_in_user_phone"));
                }
                binding.tilNameHint.setHintAnimationEnabled(true);
                binding.tilEmailHint.setHintAnimationEnabled(true);
                binding.tilPhoneHint.setHintAnimationEnabled(true);
            }


        // Name input passes CommonUtils.addressInputFilter and is capped at 60 characters. The
        // filters are set before the profile callback can run, because that callback is posted to
        // the main thread after this method returns.
        binding.etFirstName.setFilters(new InputFilter[]{CommonUtils.addressInputFilter(), new InputFilter.LengthFilter(60)});
    }

    /**
     * Kept so onDestroy can cancel a request still in flight. Each new request overwrites the
     * previous reference.
     */
    private Call<AccountResponseModel> accountCall;
    private Call<UpdateAccountResponseModel> updateCall;
    private Call<LogoutResponseModel> logoutCall;

    /**
     * Works in two stages. A quick check, made only when the label text is exactly Save, rejects
     * empty fields and phones under 10 characters with a toast. Then the editing flag decides
     * between entering edit mode and submitting.
     */
    private void onActionClicked(View v) {
        if (actionView.getText().toString().equals("Save")) {
            if (TextUtils.isEmpty(binding.etFirstName.getText().toString())) {
                Toast.makeText(getContext(), "Name is empty.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
                Toast.makeText(getContext(), "Email is empty.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                Toast.makeText(getContext(), "Phone number is empty.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: a nine-character phone such as 012345678 is stopped here with a toast, and
            // so is the three-character 455.
            if (binding.etPhone.getText().toString().length() < 10) {
                Toast.makeText(getContext(), "Please enter valid phone number.", Toast.LENGTH_SHORT).show();
                return;
            }

        }


        // First press: the label switches to save and the fields are unlocked with the grey
        // underline. Both links are hidden, so logout and reset password cannot be tapped
        // mid-edit.
        if (!editing) {
            editing = true;
            actionView.setText(getString(R.string.save));
            enableField(binding.etFirstName);
            enableField(binding.etLastName);
            enableField(binding.etEmail);
            enableField(binding.etPhone);
            binding.txtLogout.setVisibility(View.GONE);
            binding.txtResetPassword.setVisibility(View.GONE);

        } else {
            // Second press: the fields are locked once validation passes, before the request. editing
            // stays true until the server confirms, so a later press returns to this branch.
            if (!TextUtils.isEmpty(binding.etFirstName.getText().toString()) && !TextUtils.isEmpty(binding.etEmail.getText().toString()) &&
                    !TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                // Emptiness is checked again here. If the fragment is detached, or
                // checkNetworkOrShowDialog returns false, the method ends with the fields still
                // editable.
                if (getActivity() != null) {
                    // check network is connected or not
                    if (CommonUtils.checkNetworkOrShowDialog(getActivity())) {

                        // Validation runs name, then email, then phone. Each check marks its own
                        // field, and the first failure ends the save with the fields still
                        // editable.
                        if (isNameValid()) {

                            if (!validateEmail()) {
                                return;
                            }
                            if (!validatePhone()) {
                                return;
                            }

                            // set values if all fields are ok
                            disableField(binding.etFirstName);
                            disableField(binding.etLastName);
                            disableField(binding.etEmail);
                            disableField(binding.etPhone);

                            // The texts are read after the fields are locked, so these are exactly
                            // the values sent and the user cannot change them while the request
                            // runs.
                            String name = binding.etFirstName.getText().toString();
                            String email = binding.etEmail.getText().toString();
                            String phone = binding.etPhone.getText().toString();

                            // Each callback path below hides the indicator again, except a JsonParseException
                            // failure while the fragment is detached.
                            binding.progressBar.setVisibility(View.VISIBLE);

                            // call edit user API
                            updateCall = ApiClient.getRetrofit().create(ApiService.class).updateUserProfile(CommonUtils.bearerToken(getContext()), name, email, phone);
                            // The callbacks below decide whether the fields unlock again: only a
                            // 400 with a readable error body does so.
                            updateCall.enqueue(new Callback<UpdateAccountResponseModel>() {
                                @Override
                                public void onResponse(@NonNull Call<UpdateAccountResponseModel> call, @NonNull Response<UpdateAccountResponseModel> response) {
                                    // Hidden before branching, so every HTTP outcome clears the
                                    // indicator.
                                    binding.progressBar.setVisibility(View.GONE);
                                    if (response.isSuccessful()) {
                                        // success response
                                        editing = false;
                                        // Edit mode ends only here. The logout link returns, and
                                        // the reset link returns only for users who are not social
                                        // users. The fields stay locked from before the request.
                                        actionView.setText(getString(R.string.edit));
                                        binding.txtLogout.setVisibility(View.VISIBLE);
                                        if (prefs.getBoolean("is_social_user")) {
                                            binding.txtResetPassword.setVisibility(View.GONE);
                                        } else {
                                            binding.txtResetPassword.setVisibility(View.VISIBLE);
                                        }
                                        // The stored values come from the server's reply, not the
                                        // submitted text, so prefs and the database hold what the
                                        // server returned.
                                        String name = response.body().getAPIService().getBody().getData().getUser().getName();
                                        String email = response.body().getAPIService().getBody().getData().getUser().getEmail();
                                        String phone = response.body().getAPIService().getBody().getData().getUser().getPhoneNumber();

                                        prefs.putString("logged_in_user_name", name);
                                        prefs.putString("logged_in_user_email", email);
                                        prefs.putString("logged_in_user_phone", phone);

                                        // The database write runs on io. The toast with the
                                        // server's message appears only after the write completes,
                                        // and not at all if the write throws.
                                        Observable.fromCallable(() -> {
                                            User user = MyDatabase.getInstance(getActivity()).getUserDao().getLoggedInUser();
                                            if (user != null) {
                                                user.phoneNumber = phone;
                                                user.name = name;
                                                user.email = email;
                                                MyDatabase.getInstance(getActivity()).getUserDao().update(user);
                                            }

                                            return user;
                                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(user -> {
                                                    showUpdateMessage(response, user);
                                                }, throwable -> {

                                                });
                                    } else {
                                        // error response
                                        if (response.code() == 400) {
                                            // A 400 carries its message in the error body, which
                                            // is parsed into the same model type and shown as a
                                            // toast.
                                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

                                            try {
                                                // If reading the error body throws an IOException,
                                                // no message appears and the fields stay locked.
                                                UpdateAccountResponseModel errorResponse = gson.fromJson(response.errorBody().string(), UpdateAccountResponseModel.class);
                                                Toast.makeText(getActivity(), errorResponse.getAPIService().getBody().getMsg(), Toast.LENGTH_SHORT).show();
                                                // The fields unlock so the user can correct them.
                                                // editing stays true and the label still reads Save.
                                                enableField(binding.etFirstName);
                                                enableField(binding.etLastName);
                                                enableField(binding.etEmail);
                                                enableField(binding.etPhone);
                                            } catch (IOException e) {

                                            }

                                        } else if (response.code() == 401) {
                                            // A 401 is handed to the host's endSession. Any other
                                            // failure code leaves the fields locked and editing
                                            // true.
                                            if (getActivity() != null) {
                                                ((BaseActivity) getActivity()).endSession();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<UpdateAccountResponseModel> call, @NonNull Throwable t) {

                                    // When the fragment is detached nothing here runs, and the
                                    // progress bar stays visible.
                                    if (getActivity() != null) {
                                        // Only failures of type JsonParseException trigger a connectivity recheck.
                                        // Any other failure hides the progress indicator without a
                                        // message.
                                        if (t instanceof JsonParseException) {
                                            // Kept in pendingDisposable so onDestroy can dispose
                                            // the connectivity check if the fragment is destroyed
                                            // before it finishes.
                                            pendingDisposable = CommonUtils.checkConnectivityRx(getActivity())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(connected -> {
                                                        binding.progressBar.setVisibility(View.GONE);
                                                        if (connected) {
                                                            Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            CommonUtils.showNoInternetDialog(getActivity());
                                                        }
                                                    }, throwable -> {
                                                        binding.progressBar.setVisibility(View.GONE);
                                                        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                                    });
                                        } else {
                                            binding.progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }


        }
    }

    /**
     * True when CommonUtils.flagEmptyField does not flag the name field. That helper decides any
     * feedback shown.
     */
    private boolean isNameValid() {
        return !CommonUtils.flagEmptyField(getActivity(), binding.etFirstName, "Name");
    }


    /**
     * Besides locking the field, this reapplies the immersive-sticky and hide-navigation flags to
     * the activity's decor view, so every lock also hides the navigation bar again.
     */
    private void disableField(EditText v) {
        if (getActivity() != null)
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        v.setEnabled(false);

        // A transparent tint removes the underline so a locked field reads as plain text.
        // enableField restores the light grey underline.
        ViewCompat.setBackgroundTintList(v, ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
    }

    /**
     * An empty email is flagged by CommonUtils. An email that flagInvalidEmail rejects gets focus
     * and the ex_invalid_email error, and only an accepted email is copied to editedEmail.
     */
    private boolean validateEmail() {
        if (CommonUtils.flagEmptyField(getActivity(), binding.etEmail, "Email")) {
            return false;
        } else {
            if (CommonUtils.flagInvalidEmail(getActivity(), binding.etEmail)) {
                binding.etEmail.requestFocus();
                binding.etEmail.setError(getString(R.string.ex_invalid_email));
                return false;
            } else {
                editedEmail = binding.etEmail.getText().toString();
                return true;
            }
        }
    }

    /**
     * Accepts 10 to 15 characters inclusive, counting every character typed. Example: 9 or 16
     * characters fail, while 10 and 15 pass.
     */
    private boolean validatePhone() {
        if (CommonUtils.flagEmptyField(getActivity(), binding.etPhone, "Phone Number")) {
            return false;
        } else {
            if (binding.etPhone.getText().toString().length() < 10 ||
                    binding.etPhone.getText().toString().length() > 15) {
                binding.etPhone.requestFocus();

                // show key board on screen
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the keyboard is requested only when the
                // manager exists.
                if (imm != null) {
                    imm.showSoftInput(binding.etPhone, InputMethodManager.SHOW_IMPLICIT);
                }

                // The error is set on the field itself, in addition to the focus and keyboard, and
                // no toast is shown here.
                binding.etPhone.setError(getString(R.string.ex_valid_phoneno));

                return false;
            } else {
                // Only an accepted phone is copied to editedPhone.
                editedPhone = binding.etPhone.getText().toString();
                return true;
            }
        }
    }

    /**
     * Handles only the reset-password and logout links; any other id matches no case and nothing
     * happens.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Opens ResetPasswordActivity, using enter_from_bottom for the new screen and no_anim
            // for this one.
            case R.id.txtResetPassword:
                startActivity(new Intent(getContext(), ResetPasswordActivity.class));
                getActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
                break;
            // Logout first asks for confirmation, and Cancel only dismisses the dialog.
            case R.id.txtLogout:
                if (getActivity() != null) {
                    if (getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.logout_title));
                        builder.setMessage(getString(R.string.logout_message));

                        builder.setPositiveButton("Ok", (dialog, which) -> {
                            // Online, the server logout is tried first. Whatever the outcome, the
                            // local user is marked as logged out before the app navigates to
                            // login.
                            if (CommonUtils.isNetworkAvailable((getActivity()))) {
                                binding.progressBar.setVisibility(View.VISIBLE);
                                logoutCall = ApiClient.getRetrofit().create(ApiService.class).logout(CommonUtils.bearerToken(getContext()));
                                logoutCall.enqueue(new Callback<LogoutResponseModel>() {
                                    @Override
                                    public void onResponse(@NonNull Call<LogoutResponseModel> call, @NonNull Response<LogoutResponseModel> response) {
                                        // Runs for any HTTP status, successful or not. If no
                                        // logged-in user is found, the dereference throws inside
                                        // the callable, the error consumer only hides the progress
                                        // bar, and the screen stays.
                                        Observable.fromCallable(() -> {
                                            User user = database.getUserDao().getLoggedInUser();
                                            // clear session and other data
                                            user.currentLogin = "false";
                                            database.getUserDao().update(user);

                                            return true;
                                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aBoolean -> {

                                                    // clear session and other data
                                                    binding.progressBar.setVisibility(View.GONE);

                                                    // navigateToLogin runs only after the database write
                                                    // has finished.
                                                    navigateToLogin();
                                                }, throwable -> {
                                                    binding.progressBar.setVisibility(View.GONE);
                                                });
                                    }

                                    // A network failure takes the same local logout. Here the
                                    // progress bar is hidden before the write, and a write error
                                    // is swallowed without navigating.
                                    @Override
                                    public void onFailure(@NonNull Call<LogoutResponseModel> call, @NonNull Throwable t) {
                                        // clear session and other data
                                        binding.progressBar.setVisibility(View.GONE);
                                        Observable.fromCallable(() -> {
                                            User user = database.getUserDao().getLoggedInUser();
                                            user.currentLogin = "false";
                                            database.getUserDao().update(user);
                                            return true;
                                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aBoolean -> {
                                                    navigateToLogin();

                                                }, throwable -> {

                                                });

                                    }
                                });
                            } else {
                                // Offline: the server is skipped and the logout is done locally,
                                // with onLogoutComplete and onUpdateError handling the two
                                // outcomes.
                                binding.progressBar.setVisibility(View.VISIBLE);
                                Observable.fromCallable(() -> {
                                    User user = database.getUserDao().getLoggedInUser();
                                    user.currentLogin = "false";
                                    database.getUserDao().update(user);
                                    return true;
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aBoolean -> {
                                            onLogoutComplete(aBoolean);
                                        }, throwable -> {
                                            onUpdateError(throwable);
                                        });
                            }
                        });
                        builder.setNegativeButton("Cancel", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        // Colours are set after show(), because AlertDialog.getButton returns the
                        // buttons only once the dialog has been created.
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Both buttons get the same colour.
                        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                        if (getActivity() != null) {
                            negativeButton.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
                            positiveButton.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
                        }

                    }
                }
                break;
        }
    }

    /**
     * Error path of the offline logout write: it only hides the progress bar, so the user stays on
     * this screen.
     */
    private void onUpdateError(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Success path of the offline logout write: the progress bar is hidden before the session is
     * cleared and the login screen opens.
     */
    private void onLogoutComplete(Boolean aBoolean) {
        binding.progressBar.setVisibility(View.GONE);
        navigateToLogin();
    }

    /**
     * The same flow as the Ok handler in onClick, written as a method so showLogoutDialog can pass
     * it as a reference.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        if (CommonUtils.isNetworkAvailable((getActivity()))) {
            binding.progressBar.setVisibility(View.VISIBLE);
            logoutCall = ApiClient.getRetrofit().create(ApiService.class).logout(CommonUtils.bearerToken(getContext()));
            logoutCall.enqueue(new Callback<LogoutResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<LogoutResponseModel> call, @NonNull Response<LogoutResponseModel> response) {
                    Observable.fromCallable(() -> {
                        User user = database.getUserDao().getLoggedInUser();
                        user.currentLogin = "false";
                        database.getUserDao().update(user);

                        return true;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {

                                // clear session and other data
                                binding.progressBar.setVisibility(View.GONE);

                                navigateToLogin();
                            }, throwable -> {
                                binding.progressBar.setVisibility(View.GONE);
                            });
                }

                @Override
                public void onFailure(@NonNull Call<LogoutResponseModel> call, @NonNull Throwable t) {
                    // clear session and other data
                    binding.progressBar.setVisibility(View.GONE);
                    Observable.fromCallable(() -> {
                        User user = database.getUserDao().getLoggedInUser();
                        user.currentLogin = "false";
                        database.getUserDao().update(user);
                        return true;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                navigateToLogin();

                            }, throwable -> {

                            });

                }
            });
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            Observable.fromCallable(() -> {
                User user = database.getUserDao().getLoggedInUser();
                user.currentLogin = "false";
                database.getUserDao().update(user);
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        onLogoutComplete(aBoolean);
                    }, throwable -> {
                        onUpdateError(throwable);
                    });
        }
    }

    /**
     * Connectivity check started after a failed save, disposed in onDestroy.
     */
    Disposable pendingDisposable;

    /**
     * Shows the msg of the successful update's body as a short toast.
     */
    private void showUpdateMessage(@NonNull Response<UpdateAccountResponseModel> response, User user) {
        Toast.makeText(getActivity(), response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Server logout with no network check and no dialog. Both callbacks run the same local logout
     * as the dialog paths.
     */
    private void logout() {
        binding.progressBar.setVisibility(View.VISIBLE);
        logoutCall = ApiClient.getRetrofit().create(ApiService.class).logout(CommonUtils.bearerToken(getContext()));
        logoutCall.enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponseModel> call, @NonNull Response<LogoutResponseModel> response) {
                Observable.fromCallable(() -> {
                    User user = database.getUserDao().getLoggedInUser();
                    // clear session and other data
                    user.currentLogin = "false";
                    database.getUserDao().update(user);

                    return true;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {

                            // clear session and other data
                            binding.progressBar.setVisibility(View.GONE);

                            navigateToLogin();
                        }, throwable -> {
                            binding.progressBar.setVisibility(View.GONE);
                        });
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponseModel> call, @NonNull Throwable t) {
                // clear session and other data
                binding.progressBar.setVisibility(View.GONE);
                Observable.fromCallable(() -> {
                    User user = database.getUserDao().getLoggedInUser();
                    user.currentLogin = "false";
                    database.getUserDao().update(user);
                    return true;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            navigateToLogin();

                        }, throwable -> {

                        });

            }
        });
    }

    /**
     * Profile load matching the online branch of onBinding, without the network check or the
     * offline fallback.
     */
    private void loadAccount() {
        binding.llAccountDetails.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // calling get user profile API
        accountCall = ApiClient.getRetrofit().create(ApiService.class).getUserProfile(CommonUtils.bearerToken(getContext()));

        accountCall.enqueue(new Callback<AccountResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<AccountResponseModel> call, @NonNull Response<AccountResponseModel> response) {
                binding.llAccountDetails.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // success response
                    userName = response.body().getAPIService().getBody().getData().getUser().getName();
                    userEmail = response.body().getAPIService().getBody().getData().getUser().getEmail();
                    userPhone = response.body().getAPIService().getBody().getData().getUser().getPhoneNumber();
                    prefs.putString("logged_in_user_name", userName);
                    prefs.putString("logged_in_user_email", userEmail);
                    prefs.putString("logged_in_user_phone", userPhone);
                    binding.etFirstName.setText(userName);
                    binding.etEmail.setText(userEmail);
                    if (!TextUtils.isEmpty(userPhone)) {
                        binding.etPhone.setText(userPhone);
                    } else {
                        binding.etPhone.setText("455");
                        if (getActivity() != null) {
                            binding.etPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.bg));
                        }
                    }
                    binding.tilNameHint.setHintAnimationEnabled(true);
                    binding.tilEmailHint.setHintAnimationEnabled(true);
                    binding.tilPhoneHint.setHintAnimationEnabled(true);

                    Observable.fromCallable(() -> {
                        User user = MyDatabase.getInstance(getActivity()).getUserDao().getLoggedInUser();
                        if (user != null) {
                            user.phoneNumber = userPhone;
                            user.name = userName;
                            user.email = userEmail;
                            MyDatabase.getInstance(getActivity()).getUserDao().update(user);
                        }

                        return user;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(user -> {
                            }, throwable -> {

                            });
                } else {
                    // error response
                    if (response.code() == 401) {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).endSession();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AccountResponseModel> call, @NonNull Throwable t) {
                binding.llAccountDetails.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.etFirstName.setText(prefs.getString("logged_in_user_name"));
                binding.etEmail.setText(prefs.getString("logged_in_user_email"));
                if (!TextUtils.isEmpty(prefs.getString("logged_in_user_phone"))) {
                    binding.etPhone.setText(prefs.getString("logged_in_user_phone"));
                }
                binding.tilNameHint.setHintAnimationEnabled(true);
                binding.tilEmailHint.setHintAnimationEnabled(true);
                binding.tilPhoneHint.setHintAnimationEnabled(true);
            }
        });
    }

    /**
     * Watcher attached to one field; only onTextChanged acts.
     */
    final class TrimWatcher implements TextWatcher {
        EditText input;

        public TrimWatcher(EditText editText) {
            input = editText;
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // trimLeadingSpace calls setText, which fires this watcher again. The second pass
            // finds no leading space and stops, so it goes only one level deep.
            trimLeadingSpace(input);

        }
    }

    /**
     * Example: " ab " becomes "ab", since trim also removes trailing whitespace, but only when the
     * text starts with a space. "ab " is left as it is, and "   " becomes empty.
     */
    public static void trimLeadingSpace(EditText editText) {
        String text = editText.getText().toString();
        if (text.startsWith(" ")) {
            editText.setText(text.trim());
        }
    }

    /**
     * Unlocks a field and gives it the light grey underline. Unlike disableField, it leaves the
     * system UI flags unchanged.
     */
    final void enableField(EditText v) {
        v.setEnabled(true);
        ViewCompat.setBackgroundTintList(v, ColorStateList.valueOf(getResources().getColor(R.color.light_grey_underline)));
    }

    /**
     * Clears SessionManager and logs out of the Facebook LoginManager before opening LoginActivity
     * in a fresh task. Every caller marks the local User as logged out first.
     */
    final void navigateToLogin() {
        // log out whether the logout request passed or failed

        // clear session and other data
        prefs.clearSession();

        // log out from FB
        LoginManager.getInstance().logOut();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so back
        // cannot return to this screen. NO_ANIMATION skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The same write as the logout callables: the logged-in User's currentLogin is set to "false".
     * It throws if no logged-in user is found.
     */
    private Boolean markLoggedOut() {
        User user = database.getUserDao().getLoggedInUser();
        user.currentLogin = "false";
        database.getUserDao().update(user);

        return true;
    }

    /**
     * Cancels whichever requests are still held and disposes the connectivity check. Retrofit
     * reports a cancelled enqueued call through onFailure.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (accountCall != null && !accountCall.isCanceled())
            accountCall.cancel();
        if (updateCall != null && !updateCall.isCanceled())
            updateCall.cancel();
        if (logoutCall != null && !logoutCall.isCanceled())
            logoutCall.cancel();
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
    }

    /**
     * Logout confirmation built with method references. Its title, message and button colours are
     * the same as the dialog in onClick.
     */
    private void showLogoutDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.logout_title));
            builder.setMessage(getString(R.string.logout_message));

            // Ok runs onLogoutConfirmed with the dialog's arguments, and Cancel only dismisses.
            builder.setPositiveButton("Ok", (dialog, which) -> onLogoutConfirmed(dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog, which));
            AlertDialog dialog = builder.create();
            dialog.show();
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            if (getActivity() != null) {
                negativeButton.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
                positiveButton.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Puts a no-break space between each pair of characters, then sets a zero horizontal scale on
     * each inserted space. Example: "abc" becomes a, U+00A0, b, U+00A0, c (length 5), with spans
     * at indices 1 and 3. The returned String holds the characters only.
     */
    private static String spaceLetters(String to_space) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        // The index is advanced before the check, so no space follows the last character.
        while (i < to_space.length()) {
            stringBuilder.append(to_space.charAt(i));
            i++;
            if (i < to_space.length()) {
                stringBuilder.append("\u00A0");
            }
        }
        Spannable spannable = new SpannableString(stringBuilder.toString());
        if (stringBuilder.toString().length() > 1) {
            // Letters sit at even indices, so stepping by two from 1 hits exactly the inserted
            // spaces. An empty or one-character input gets no spans.
            for (int index = 1; index < stringBuilder.toString().length(); index = index + 2) {
                spannable.setSpan(new ScaleXSpan((float) 0), index, index + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Example: an empty input returns an empty string, and a single letter comes back
        // unchanged.
        return spannable.toString();
    }
}
