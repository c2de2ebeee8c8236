/*
 * Shows a form for entering a new postal address or editing an existing one, then sends it to the
 * server through Retrofit. initViews fills the form from an optional "address" intent extra,
 * installs input filters, text watchers and focus listeners, and builds red-asterisk hints for the
 * required fields. A Save click checks the fields in a fixed order, shows the progress bar, and
 * then calls either addUserAddress or updateUserAddress with the bearer token, depending on the
 * "addressEdit" extra. A successful response returns RESULT_OK and finishes the screen. A 401 goes
 * to endSession, and network failures go through handleFailure's RxJava connectivity check. The
 * pending call fields and the subscription are shared with onDestroy, which cancels whatever is
 * still running.
 */
package com.welribex.home.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.AddAddressBinding;
import com.welribex.database.MyDatabase;
import com.welribex.home.HomeViewModel;
import com.welribex.home.model.addaddress.AddAddressResponseModel;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.home.model.updateaddress.UpdateAddressResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener, so the back arrow, the toolbar title and Save all go through
 * the single onClick switch.
 */
public class AddAddressActivity extends BaseActivity<AddAddressBinding> implements View.OnClickListener {

    /**
     * Both are set in initViews from this activity's context.
     */
    MyDatabase database;
    SessionManager sessionManager;

    /**
     * Holds the form values bound to the layout. In edit mode it is filled from the AddressesItem,
     * using generic property names that initViews maps field by field.
     */
    private HomeViewModel addressModel;

    /**
     * Stays null until a save takes the add path. onDestroy cancels it if it is still pending.
     */
    private Call<AddAddressResponseModel> addCall;
    /**
     * A null or empty value selects the add request. Any other value selects the update request,
     * which sends addressId.
     */
    private String addressEditFlag;
    /**
     * Holds the connectivity check started by handleFailure, so onDestroy can dispose it.
     */
    Disposable subscription;
    ApiService apiService;
    /**
     * Stays null until a save takes the update path. requestUpdateAddress also assigns it.
     */
    Call<UpdateAddressResponseModel> updateCall;
    /**
     * Copied from the AddressesItem in edit mode and sent as a string to updateUserAddress. As an
     * int field it stays 0 when no address extra was passed.
     */
    private int addressId;


    /**
     * Overrides BaseActivity's hook with the address form layout, whose generated binding is
     * AddAddressBinding.
     */
    @Override
    public final int getLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    /**
     * Order matters here. The view model must be bound and prefilled before the hint logic below,
     * because each hint choice reads whether the matching view model property is empty.
     */
    @Override
    public final void initViews() {
        addressModel = new HomeViewModel();
        binding.setViewModel(addressModel);
        // Runs on every layout pass, so the Save button background is recalculated whenever the
        // keyboard opens or closes and the root view resizes.
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateButtonBackground();
        });
        database = MyDatabase.getInstance(this);
        sessionManager = new SessionManager(this);
        // The presence of this Serializable extra decides the toolbar title and whether the form
        // is prefilled. It does not decide which request Save sends; addressEditFlag does that.
        AddressesItem addressesItem = (AddressesItem) getIntent().getSerializableExtra("address");
        if (addressesItem != null) {
            binding.toolbar.tvTitle.setText(getString(R.string.edit_address));
            // Mapping used by every hint check below: first name to title, last name to subtitle,
            // flat number to date, street to detail, city to imageUrl, state to link, landmark to
            // label, pin to hint, phone to badge.
            addressId = addressesItem.getId();
            addressModel.setTitle(addressesItem.getFirstName());
            addressModel.setSubtitle(addressesItem.getLastName());
            addressModel.setDate(addressesItem.getFlatNumber());
            addressModel.setDetail(addressesItem.getStreet());
            addressModel.setImageUrl(addressesItem.getCity());
            addressModel.link = addressesItem.getState();
            addressModel.setLabel(addressesItem.getLandmark());
            addressModel.setHint(addressesItem.getPinCode());
            addressModel.setBadge(addressesItem.getPhoneNumber());
        } else
            binding.toolbar.tvTitle.setText(getString(R.string.add_new_address));
        // Read once here; onClick uses it to choose between the add and update requests.
        addressEditFlag = getIntent().getStringExtra("addressEdit");
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        // Seven fields get a watcher each. State and landmark get none, so typing in them neither
        // trims nor re-attaches the Save listener.
        binding.etFirstName.addTextChangedListener(new AddressTextWatcher(binding.etFirstName));
        binding.etLastName.addTextChangedListener(new AddressTextWatcher(binding.etLastName));
        binding.etCity.addTextChangedListener(new AddressTextWatcher(binding.etCity));
        binding.etHouse.addTextChangedListener(new AddressTextWatcher(binding.etHouse));
        binding.etPin.addTextChangedListener(new AddressTextWatcher(binding.etPin));
        binding.etPhone.addTextChangedListener(new AddressTextWatcher(binding.etPhone));
        binding.etStreet.addTextChangedListener(new AddressTextWatcher(binding.etStreet));
        // setFilters replaces any earlier filters. City and state pair the letter-and-space filter
        // from CommonUtils with a 30-character LengthFilter, so a 35-character paste keeps only
        // its first 30 characters.
        binding.etCity.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter(), new InputFilter.LengthFilter(30)});
        binding.etState.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter(), new InputFilter.LengthFilter(30)});
        binding.etFirstName.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter()});
        binding.etLastName.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter()});
        binding.etHouse.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});
        binding.etStreet.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});
        binding.etLandmark.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});

        // Builds "First Name *" with only the asterisk coloured. "First Name " is 11 characters,
        // so start0 is 11 and end0 is 12, and the span covers just index 11.
        SpannableStringBuilder firstNameHint = new SpannableStringBuilder();
        firstNameHint.append("First Name ");
        int start0 = firstNameHint.length();
        firstNameHint.append("*");
        int end0 = firstNameHint.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the asterisk out of the
        // colour. The same pattern repeats below for each required field.
        firstNameHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start0, end0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A prefilled value shows the plain string resource as the TextInputLayout's floating
        // label. An empty value clears that label and puts the red-asterisk hint inside the
        // EditText instead.
        if (!TextUtils.isEmpty(addressModel.title))
            binding.tilFirstName.setHint(getString(R.string.fname_hint));
        else {
            binding.tilFirstName.setHint("");
            binding.etFirstName.setHint(firstNameHint);
        }

        SpannableStringBuilder lastNameHint = new SpannableStringBuilder();
        lastNameHint.append("Last Name ");
        int start1 = lastNameHint.length();
        lastNameHint.append("*");
        int end1 = lastNameHint.length();
        lastNameHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.subtitle))
            binding.tilLastName.setHint(getString(R.string.lname_hint));
        else {
            binding.tilLastName.setHint("");
            binding.etLastName.setHint(lastNameHint);
        }

        SpannableStringBuilder houseHint = new SpannableStringBuilder();
        houseHint.append("Flat/House Number/Floor/Building ");
        int start3 = houseHint.length();
        houseHint.append("*");
        int end3 = houseHint.length();
        houseHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.date))
            binding.tilHouse.setHint(getString(R.string.house_hint));
        else {
            binding.tilHouse.setHint("");
            binding.etHouse.setHint(houseHint);
        }

        SpannableStringBuilder streetHint = new SpannableStringBuilder();
        streetHint.append("Street ");
        int start4 = streetHint.length();
        streetHint.append("*");
        int end4 = streetHint.length();
        streetHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.detail))
            binding.tilStreet.setHint(getString(R.string.street_hint));
        else {
            binding.tilStreet.setHint("");
            binding.etStreet.setHint(streetHint);
        }

        SpannableStringBuilder cityHint = new SpannableStringBuilder();
        cityHint.append("City ");
        int start5 = cityHint.length();
        cityHint.append("*");
        int end5 = cityHint.length();
        cityHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.imageUrl))
            binding.tilCity.setHint(getString(R.string.area_hint));
        else {
            binding.tilCity.setHint("");
            binding.etCity.setHint(cityHint);
        }

        SpannableStringBuilder stateHint = new SpannableStringBuilder();
        stateHint.append("State ");
        int start6 = stateHint.length();
        stateHint.append("*");
        int end6 = stateHint.length();
        stateHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start6, end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.link))
            binding.tilState.setHint(getString(R.string.state_hint));
        else {
            binding.tilState.setHint("");
            binding.etState.setHint(stateHint);
        }

        SpannableStringBuilder pinHint = new SpannableStringBuilder();
        pinHint.append("Pin Code ");
        int start7 = pinHint.length();
        pinHint.append("*");
        int end7 = pinHint.length();
        pinHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start7, end7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.hint))
            binding.tilPin.setHint(getString(R.string.pin_code));
        else {
            binding.tilPin.setHint("");
            binding.etPin.setHint(pinHint);
        }

        SpannableStringBuilder phoneHint = new SpannableStringBuilder();
        phoneHint.append("Phone Number ");
        int start8 = phoneHint.length();
        phoneHint.append("*");
        int end8 = phoneHint.length();
        phoneHint.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.splash_startcolor)), start8, end8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(addressModel.badge))
            binding.tilPhone.setHint(getString(R.string.phone_number));
        else {
            binding.tilPhone.setHint("");
            binding.etPhone.setHint(phoneHint);
        }

        // Each listener swaps the hint between the layout and the field as focus moves. The
        // spannable built above is captured, so the same coloured hint object is restored on every
        // blur.
        binding.etPhone.setOnFocusChangeListener((view, hasFocus) -> updatePhoneHint(phoneHint, view, hasFocus));

        binding.etPin.setOnFocusChangeListener((view, hasFocus) -> updatePinCodeHint(pinHint, view, hasFocus));

        binding.etFirstName.setOnFocusChangeListener((view, hasFocus) -> updateFirstNameHint(firstNameHint, view, hasFocus));

        binding.etLastName.setOnFocusChangeListener((view, hasFocus) -> updateLastNameHint(lastNameHint, view, hasFocus));

        binding.etHouse.setOnFocusChangeListener((view, hasFocus) -> updateHouseHint(houseHint, view, hasFocus));

        binding.etStreet.setOnFocusChangeListener((view, hasFocus) -> updateStreetHint(streetHint, view, hasFocus));

        binding.etCity.setOnFocusChangeListener((view, hasFocus) -> updateCityHint(cityHint, view, hasFocus));

        binding.etState.setOnFocusChangeListener((view, hasFocus) -> updateStateHint(stateHint, view, hasFocus));
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the toolbar title both act as back, and both go through
        // onBackPressed, so each returns RESULT_CANCELED with the exit animation.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvTitle:
                onBackPressed();
                break;

            case R.id.btnSave:
                // No network means nothing below runs; any dialog comes from CommonUtils. With a
                // network, the checks run top to bottom and stop at the first failure, so only one
                // field is flagged per tap.
                if (CommonUtils.checkNetworkOrShowDialog(this)) {
                    // A true result from flagEmptyField means the field failed and the save is
                    // abandoned. Landmark is never checked here, so it may be left empty.
                    if (CommonUtils.flagEmptyField(this, binding.etFirstName, "Name"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etLastName, "Last Name"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etHouse, "Flat number"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etStreet, "Street"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etCity, "City"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etState, "State"))
                        return;
                    if (CommonUtils.flagEmptyField(this, binding.etPin, "Pin-code"))
                        return;
                    // Only a minimum length is checked: "12345" (5 characters) is rejected and
                    // focused with an error, while "123456" passes.
                    if (binding.etPin.getText().toString().length() < 6) {
                        binding.etPin.requestFocus();
                        binding.etPin.setError("Invalid Pin Code");
                        return;
                    }
                    if (CommonUtils.flagEmptyField(this, binding.etPhone, "Phone number"))
                        return;
                    // Same minimum-length rule for the phone: nine digits are rejected and ten
                    // pass.
                    if (binding.etPhone.getText().toString().length() < 10) {
                        binding.etPhone.requestFocus();
                        binding.etPhone.setError("Invalid Phone Number");
                        return;
                    }

                    // Trimmed lengths are summed. A 60-character house, a 70-character street and
                    // a 25-character landmark give 155, which exceeds 150 and shows the dialog
                    // instead of sending.
                    int totalLength = binding.etHouse.getText().toString().trim().length() + binding.etStreet.getText().toString().trim().length() + binding.etLandmark.getText().toString().trim().length();
                    if (totalLength > 150) {
                        hideNavigationBar();
                        // hideNavigationBar runs first so the dialog appears with the navigation
                        // bar hidden. The progress bar is not shown on this path, so nothing has
                        // to be hidden again.
                        new AlertDialog.Builder(
                                this)
                                .setMessage("The address entered exceeds the maximum length.")
                                .setPositiveButton("Ok",
                                        (dialog, which) -> dismissDialog(dialog, which)).setCancelable(true)
                                .create().show();
                        return;
                    }
                    // The progress bar is shown before the request. Every completion path hides it
                    // again: the response callback does so first, and failures do so through
                    // handleFailure or its connectivity callbacks.
                    hideNavigationBar();
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Both branches read the current field text rather than the view model, so
                    // what is sent is exactly what is on screen after the input filters ran.
                    if (TextUtils.isEmpty(addressEditFlag)) {
                        String firstName = binding.etFirstName.getText().toString();
                        String lastName = binding.etLastName.getText().toString();
                        String flatNumber = binding.etHouse.getText().toString();
                        String streetName = binding.etStreet.getText().toString();
                        String city = binding.etCity.getText().toString();
                        String landmark = binding.etLandmark.getText().toString();
                        String pinCode = binding.etPin.getText().toString();
                        String phoneNumber = binding.etPhone.getText().toString();
                        String state = binding.etState.getText().toString();
                        // A new ApiService is created from ApiClient's Retrofit instance on every
                        // save and kept in the apiService field.
                        apiService = ApiClient.getRetrofit().create(ApiService.class);
                        // The bearer token is built from this activity's context by CommonUtils
                        // and passed as the first argument of the request.
                        addCall = apiService.addUserAddress(CommonUtils.bearerToken(this), firstName, lastName, flatNumber, streetName, city, landmark, pinCode, phoneNumber, state);
                        addCall.enqueue(new Callback<AddAddressResponseModel>() {
                            @Override
                            public void onResponse(@NonNull Call<AddAddressResponseModel> call, @NonNull Response<AddAddressResponseModel> response) {
                                binding.progressBar.setVisibility(View.GONE);
                                // On success the screen returns RESULT_OK to its caller and
                                // closes. The message comes from the nested
                                // getAPIService().getBody().getMsg() chain of the response body.
                                if (response.isSuccessful()) {
                                    Toast.makeText(AddAddressActivity.this, response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_LONG).show();
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    // Apart from success, 401 is acted on via endSession.
                                    // Any other value hides the progress bar and leaves the screen
                                    // open with the generic message.
                                    if (response.code() == 401) {
                                        endSession();
                                    } else {
                                        Toast.makeText(AddAddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<AddAddressResponseModel> call, @NonNull Throwable t) {
                                handleFailure(t);
                            }
                        });
                    } else {
                        // addressId is an int taken from the edited item and sent as its decimal
                        // string, for example 42 becomes "42".
                        String userAddressId = String.valueOf(addressId);
                        String firstName = binding.etFirstName.getText().toString();
                        String lastName = binding.etLastName.getText().toString();
                        String flatNumber = binding.etHouse.getText().toString();
                        String streetName = binding.etStreet.getText().toString();
                        String city = binding.etCity.getText().toString();
                        String landmark = binding.etLandmark.getText().toString();
                        String pinCode = binding.etPin.getText().toString();
                        String phoneNumber = binding.etPhone.getText().toString();
                        String state = binding.etState.getText().toString();
                        apiService = ApiClient.getRetrofit().create(ApiService.class);
                        updateCall = apiService.updateUserAddress(CommonUtils.bearerToken(this), userAddressId, firstName, lastName, flatNumber, streetName, city, landmark, pinCode, phoneNumber, state);
                        updateCall.enqueue(new Callback<UpdateAddressResponseModel>() {
                            @Override
                            public void onResponse(@NonNull Call<UpdateAddressResponseModel> call, @NonNull Response<UpdateAddressResponseModel> response) {
                                // The update path mirrors the add path, except that the message is
                                // read through getaPIService() and shown with
                                // CommonUtils.showToast.
                                binding.progressBar.setVisibility(View.GONE);
                                if (response.isSuccessful()) {
                                    CommonUtils.showToast(AddAddressActivity.this, response.body().getaPIService().getBody().getMsg().toString());
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    if (response.code() == 401) {
                                        endSession();
                                    } else {
                                        Toast.makeText(AddAddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<UpdateAddressResponseModel> call, @NonNull Throwable t) {
                                handleFailure(t);
                            }
                        });
                    }

                }
                break;

        }
    }

    /**
     * Static helper for the length dialog's Ok button. It closes the dialog whatever value `which`
     * has.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Focus is read from the field itself rather than from hasFocus. A focused field loses its
     * inner hint and gets the layout label. A blurred field gets the asterisk hint back, and the
     * label stays only when title is non-empty.
     */
    private void updateFirstNameHint(SpannableStringBuilder firstNameHint, View view, boolean hasFocus) {
        if (binding.etFirstName.hasFocus()) {
            binding.etFirstName.setHint("");
            binding.tilFirstName.setHint(getString(R.string.fname_hint));
        } else {
            binding.etFirstName.setHint(firstNameHint);
            if (TextUtils.isEmpty(addressModel.title))
                binding.tilFirstName.setHint("");
            else
                binding.tilFirstName.setHint(getString(R.string.fname_hint));
        }
    }

    /**
     * Same swap for the last name field, keyed on whether subtitle is empty.
     */
    private void updateLastNameHint(SpannableStringBuilder lastNameHint, View view, boolean hasFocus) {
        if (binding.etLastName.hasFocus()) {
            binding.etLastName.setHint("");
            binding.tilLastName.setHint(getString(R.string.lname_hint));
        } else {
            binding.etLastName.setHint(lastNameHint);
            if (TextUtils.isEmpty(addressModel.subtitle))
                binding.tilLastName.setHint("");
            else
                binding.tilLastName.setHint(getString(R.string.lname_hint));
        }
    }

    /**
     * Same swap for the flat or house field, keyed on whether date is empty.
     */
    private void updateHouseHint(SpannableStringBuilder houseHint, View view, boolean hasFocus) {
        if (binding.etHouse.hasFocus()) {
            binding.etHouse.setHint("");
            binding.tilHouse.setHint(getString(R.string.house_hint));
        } else {
            binding.etHouse.setHint(houseHint);
            if (TextUtils.isEmpty(addressModel.date))
                binding.tilHouse.setHint("");
            else
                binding.tilHouse.setHint(getString(R.string.house_hint));
        }
    }

    /**
     * Same swap for the street field, keyed on whether detail is empty.
     */
    private void updateStreetHint(SpannableStringBuilder streetHint, View view, boolean hasFocus) {
        if (binding.etStreet.hasFocus()) {
            binding.etStreet.setHint("");
            binding.tilStreet.setHint(getString(R.string.street_hint));
        } else {
            binding.etStreet.setHint(streetHint);
            if (TextUtils.isEmpty(addressModel.detail))
                binding.tilStreet.setHint("");
            else
                binding.tilStreet.setHint(getString(R.string.street_hint));
        }
    }

    /**
     * Same swap for the city field, keyed on whether imageUrl is empty. The label uses the
     * area_hint string.
     */
    private void updateCityHint(SpannableStringBuilder cityHint, View view, boolean hasFocus) {
        if (binding.etCity.hasFocus()) {
            binding.etCity.setHint("");
            binding.tilCity.setHint(getString(R.string.area_hint));
        } else {
            binding.etCity.setHint(cityHint);
            if (TextUtils.isEmpty(addressModel.imageUrl))
                binding.tilCity.setHint("");
            else
                binding.tilCity.setHint(getString(R.string.area_hint));
        }
    }

    /**
     * Same swap for the state field, keyed on whether link is empty.
     */
    private void updateStateHint(SpannableStringBuilder stateHint, View view, boolean hasFocus) {
        if (binding.etState.hasFocus()) {
            binding.etState.setHint("");
            binding.tilState.setHint(getString(R.string.state_hint));
        } else {
            binding.etState.setHint(stateHint);
            if (TextUtils.isEmpty(addressModel.link))
                binding.tilState.setHint("");
            else
                binding.tilState.setHint(getString(R.string.state_hint));
        }
    }

    /**
     * Same swap for the pin field, keyed on whether hint is empty.
     */
    private void updatePinCodeHint(SpannableStringBuilder pinHint, View view, boolean hasFocus) {
        if (binding.etPin.hasFocus()) {
            binding.etPin.setHint("");
            binding.tilPin.setHint(getString(R.string.pin_code));
        } else {
            binding.etPin.setHint(pinHint);
            if (TextUtils.isEmpty(addressModel.hint))
                binding.tilPin.setHint("");
            else
                binding.tilPin.setHint(getString(R.string.pin_code));
        }
    }

    /**
     * Same swap for the phone field, keyed on whether badge is empty.
     */
    private void updatePhoneHint(SpannableStringBuilder phoneHint, View view, boolean hasFocus) {
        if (binding.etPhone.hasFocus()) {
            binding.etPhone.setHint("");
            binding.tilPhone.setHint(getString(R.string.phone_number));
        } else {
            binding.etPhone.setHint(phoneHint);
            if (TextUtils.isEmpty(addressModel.badge))
                binding.tilPhone.setHint("");
            else
                binding.tilPhone.setHint(getString(R.string.phone_number));
        }
    }

    /**
     * Inner class so it can reach binding and the activity. Each instance remembers its own field,
     * so onTextChanged trims the field that changed.
     */
    final class AddressTextWatcher implements TextWatcher {

        EditText editText;

        public AddressTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Checks six fields: city, house, first name, pin, phone and street. When all are
         * non-empty it sets this activity as Save's click listener again, replacing the one set in
         * initViews. Last name and state are not part of this check.
         */
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(binding.etCity.getText().toString()) && !TextUtils.isEmpty(binding.etHouse.getText().toString()) && !TextUtils.isEmpty(binding.etFirstName.getText().toString())
                    && !TextUtils.isEmpty(binding.etPin.getText().toString()) && !TextUtils.isEmpty(binding.etPhone.getText().toString())
                    && !TextUtils.isEmpty(binding.etStreet.getText().toString())
            ) {
                binding.btnSave.setOnClickListener(AddAddressActivity.this);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Runs on every keystroke and passes the watched field to trimLeadingSpace.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            trimLeadingSpace(editText);
        }
    }

    /**
     * Repeats the listener and filter setup from initViews. setFilters replaces the existing
     * filters, but addTextChangedListener adds a second watcher to each field if this runs after
     * initViews.
     */
    private void setupInputListeners() {
        binding.btnSave.setOnClickListener(this);
        binding.etFirstName.addTextChangedListener(new AddressTextWatcher(binding.etFirstName));
        binding.etLastName.addTextChangedListener(new AddressTextWatcher(binding.etLastName));
        binding.etCity.addTextChangedListener(new AddressTextWatcher(binding.etCity));
        binding.etHouse.addTextChangedListener(new AddressTextWatcher(binding.etHouse));
        binding.etPin.addTextChangedListener(new AddressTextWatcher(binding.etPin));
        binding.etPhone.addTextChangedListener(new AddressTextWatcher(binding.etPhone));
        binding.etStreet.addTextChangedListener(new AddressTextWatcher(binding.etStreet));
        binding.etCity.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter(), new InputFilter.LengthFilter(30)});
        binding.etState.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter(), new InputFilter.LengthFilter(30)});
        binding.etFirstName.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter()});
        binding.etLastName.setFilters(new InputFilter[]{CommonUtils.letterSpaceInputFilter()});
        binding.etHouse.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});
        binding.etStreet.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});
        binding.etLandmark.setFilters(new InputFilter[]{CommonUtils.addressInputFilter()});
    }

    /**
     * Sticky immersive mode hides the navigation bar. A swipe brings it back only briefly before
     * it hides again.
     */
    private void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    // The keyboard counts as open when the root view exceeds the layout height by more than 200dp.
    private void updateButtonBackground() {
        // Compares the full window height with the root layout height. At a density of 2.0, 200dp
        // is 400px, so a 500px difference gives the active background and 150px gives the grey
        // one.
        int heightDiff = binding.root.getRootView().getHeight() - binding.root.getHeight();
        if (heightDiff > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())) {
            binding.btnSave.setBackgroundResource(R.drawable.ic_background);
        } else {
            binding.btnSave.setBackgroundResource(R.color.grey_btn_unclickable);
        }
    }


    /**
     * Always reports RESULT_CANCELED, even after a partly filled form. Only a successful save
     * returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        // Must follow finish. It keeps the next screen still and slides this one out to the
        // bottom.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }


    @Override
    public void onDestroy() {
        // The null checks are needed because addCall and updateCall are assigned only after a
        // save, and subscription only after a failure reaches handleFailure.
        super.onDestroy();
        // Cancelling a pending request here stops its Retrofit callback from running against a
        // destroyed activity and its binding.
        if (addCall != null && !addCall.isCanceled()) {
            addCall.cancel();
        }
        if (updateCall != null && !updateCall.isCanceled()) {
            updateCall.cancel();
        }
        // Disposing here stops onNetworkChecked or showGenericError from touching views after the
        // activity is destroyed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Sends the same update request and handles the response the same way as the inline branch in
     * onClick. It does not show the progress bar itself, so the caller must make it visible first,
     * since every outcome hides it.
     */
    private void requestUpdateAddress(String userAddressId, String firstName, String lastName, String flatName, String streetName, String cityName, String landmark, String pinCode, String phoneNumber, String stateName) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        updateCall = apiService.updateUserAddress(CommonUtils.bearerToken(this), userAddressId, firstName, lastName, flatName, streetName, cityName, landmark, pinCode, phoneNumber, stateName);
        updateCall.enqueue(new Callback<UpdateAddressResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<UpdateAddressResponseModel> call, @NonNull Response<UpdateAddressResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    CommonUtils.showToast(AddAddressActivity.this, response.body().getaPIService().getBody().getMsg().toString());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (response.code() == 401) {
                        endSession();
                    } else {
                        Toast.makeText(AddAddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UpdateAddressResponseModel> call, @NonNull Throwable t) {
                handleFailure(t);
            }
        });
    }

    /**
     * The add-request counterpart to requestUpdateAddress, with the same requirement that the
     * caller has already shown the progress bar.
     */
    private void requestAddAddress(String firstName, String lastName, String flatNumber, String streetName, String city, String landmark, String pinCode, String phoneNumber, String state) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        addCall = apiService.addUserAddress(CommonUtils.bearerToken(this), firstName, lastName, flatNumber, streetName, city, landmark, pinCode, phoneNumber, state);
        addCall.enqueue(new Callback<AddAddressResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<AddAddressResponseModel> call, @NonNull Response<AddAddressResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Toast.makeText(AddAddressActivity.this, response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (response.code() == 401) {
                        endSession();
                    } else {
                        Toast.makeText(AddAddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddAddressResponseModel> call, @NonNull Throwable t) {
                handleFailure(t);
            }
        });
    }

    /**
     * Only failures of type JsonParseException or IOException (no way through, a timeout) trigger
     * the asynchronous connectivity check, and its result is kept
     * in subscription so onDestroy can handle it. Every other failure just hides the progress bar
     * without a message.
     */
    private void handleFailure(Throwable t) {
        if (t instanceof JsonParseException || t instanceof IOException) {
            // The check runs on an I/O thread and its result is delivered on the main thread,
            // because both callbacks change views and show toasts. A new failure replaces the
            // previous subscription in the field.
            subscription = CommonUtils.checkConnectivityRx(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connected -> onNetworkChecked(connected), throwable -> showGenericError(throwable));
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only after a JSON or I/O failure. A connected device gets the generic toast, since
     * the failure was not a lost connection; a disconnected device gets the no-internet dialog.
     */
    private void onNetworkChecked(Boolean connected) {
        binding.progressBar.setVisibility(View.GONE);
        if (connected) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showNoInternetDialog(this);
        }
    }


    /**
     * Handles an error from the connectivity check itself by hiding the progress bar and showing
     * the same generic toast as a failed request.
     */
    private void showGenericError(Throwable error) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

}
