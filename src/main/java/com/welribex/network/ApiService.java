/*
 * Declares the backend endpoints as a Retrofit interface, with each path resolved against the base
 * URL set in ApiClient. Every method sends the Api-Version v1 and Accept JSON headers. Most are
 * form-encoded POSTs; the rest are bodiless GETs, multipart uploads or a bodiless POST. Signed-in
 * calls take the Authorization header value exactly as the caller passes it. login,
 * forgotPassword, register, socialLogin, versionCheck and getCarouselImages take no token.
 */
package com.welribex.network;

import io.reactivex.Observable;

import com.welribex.forceupgrade.model.AppUpgradeResponseModel;
import com.welribex.home.model.AlbumCodeResponseModel;
import com.welribex.home.model.account.AccountResponseModel;
import com.welribex.home.model.addaddress.AddAddressResponseModel;
import com.welribex.home.model.addresses.AddressesResponseModel;
import com.welribex.home.model.deleteaddress.DeleteAddressResponseModel;
import com.welribex.home.model.homebanner.HomeBannerResponse;
import com.welribex.home.model.logout.LogoutResponseModel;
import com.welribex.home.model.orderlist.OrderListResponseModel;
import com.welribex.home.model.resetpassword.ResetPasswordResponseModel;
import com.welribex.home.model.updateaccount.UpdateAccountResponseModel;
import com.welribex.home.model.updateaddress.UpdateAddressResponseModel;
import com.welribex.login.forgotpassword.ForgotPasswordResponseModel;
import com.welribex.login.model.LoginResponseModel;
import com.welribex.payment.model.RsaResponseModel;
import com.welribex.signup.model.RegistrationResponseModel;
import com.welribex.socialloginreg.model.SocialResponseModel;
import com.welribex.successscreen.model.AddOrderResponseModel;
import com.welribex.uploadpdf.model.UploadImageResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Because login returns Observable, this interface must be created from a Retrofit that has the
 * RxJava2 call adapter, which ApiClient.createRetrofit adds and getRetrofit does not.
 */
public interface ApiService {

    /**
     * login is the only method that returns Observable rather than Call, so callers handle its result
     * differently from every other call.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("login")
    Observable<LoginResponseModel> login(
            @Field("login_id") String email,
            @Field("password") String password);

    /**
     * Sends only the email address, with no token.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("forgotPassword")
    Call<ForgotPasswordResponseModel> forgotPassword(
            @Field("email") String email);

    /**
     * album_code and title are sent as RequestBody values, and the three image parts carry no name in their
     * annotation. quantity, price and address_id are Integer here, while addOrder sends the same
     * names as String.
     */
    @Multipart
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("createAlbum")
    Call<UploadImageResponseModel> createAlbum(
            @Header("Authorization") String token,
            @Part("album_code") RequestBody albumCode,
            @Part("title") RequestBody albumTitle,
            @Part MultipartBody.Part image0,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @Part("quantity") Integer quantity,
            @Part("price") Integer price,
            @Part("address_id") Integer address_id);

    /**
     * Shares AddOrderResponseModel with addOrder, but sends only the order id and amount, both as
     * text.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("addOrderCOD")
    Call<AddOrderResponseModel> addOrderCod(
            @Header("Authorization") String token,
            @Field("order_id") String order_id,
            @Field("amount") String amount);

    /**
     * device_type is a plain string here, as it is in socialLogin, versionCheck and
     * getCarouselImages.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("register")
    Call<RegistrationResponseModel> register(
            @Field("name") String name,
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_type") String deviceType);

    /**
     * Sends no password; the account is identified by social_id together with social_type.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("socialLoginOrRegister")
    Call<SocialResponseModel> socialLogin(
            @Field("social_id") String socialId,
            @Field("email") String email,
            @Field("name") String name,
            @Field("social_type") String socialType,
            @Field("device_type") String deviceType);

    /**
     * Sends nine address fields, each as a string, including the pin code and phone number.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("addUserAddress")
    Call<AddAddressResponseModel> addUserAddress(
            @Header("Authorization") String token,
            @Field("first_name") String firstname,
            @Field("last_name") String lastname,
            @Field("flat_number") String flatNumber,
            @Field("street") String street,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("pin_code") String pincode,
            @Field("phone_number") String phoneNumber,
            @Field("state") String state);

    /**
     * Takes the same nine fields as addUserAddress, plus address_id to choose the record.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("updateUserAddress")
    Call<UpdateAddressResponseModel> updateUserAddress(
            @Header("Authorization") String token,
            @Field("address_id") String addressId,
            @Field("first_name") String firstname,
            @Field("last_name") String lastname,
            @Field("flat_number") String flatNumber,
            @Field("street") String street,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("pin_code") String pincode,
            @Field("phone_number") String phoneNumber,
            @Field("state") String state);

    /**
     * Like getUserProfile, getUserAddressList and generateAlbumCode, this call uses GET with its
     * path and sends only the token, with no form fields.
     */
    @GET("getOrderList")
    @Headers({"Api-Version:v1", "Accept:application/json"})
    Call<OrderListResponseModel> getOrderList(
            @Header("Authorization") String token);


    /**
     * Needs only the token and the address id.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("deleteUserAddress")
    Call<DeleteAddressResponseModel> deleteUserAddress(
            @Header("Authorization") String token,
            @Field("address_id") String address_id);

    /**
     * Sends name, email and phone number together in one request.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("updateUserProfile")
    Call<UpdateAccountResponseModel> updateUserProfile(
            @Header("Authorization") String token,
            @Field("name") String username,
            @Field("email") String email,
            @Field("phone_number") String phoneNumber);

    /**
     * Sends all four order values as form strings, while createAlbum sends quantity, price and
     * address id as Integer parts.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("addOrder")
    Call<AddOrderResponseModel> addOrder(
            @Header("Authorization") String token,
            @Field("album_id") String album_id,
            @Field("quantity") String quantity,
            @Field("price") String price,
            @Field("address_id") String address_id);

    /**
     * A bodiless GET; the token alone selects the profile.
     */
    @GET("getUserProfile")
    @Headers({"Api-Version:v1", "Accept:application/json"})
    Call<AccountResponseModel> getUserProfile(
            @Header("Authorization") String token);

    /**
     * Asks for an RSA key for one order, identified by order_id.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("getCCAvenueRSAKey")
    Call<RsaResponseModel> getCcAvenueRsaKey(
            @Header("Authorization") String token,
            @Field("order_id") String order_id);

    /**
     * The new password and its confirmation are sent as two separate fields; nothing in this
     * interface compares them.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("resetPassword")
    Call<ResetPasswordResponseModel> resetPassword(
            @Header("Authorization") String token,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword,
            @Field("new_password_confirmation") String confirmPassword);

    /**
     * A bodiless GET returning the signed-in user's saved addresses.
     */
    @GET("getUserAddressList")
    @Headers({"Api-Version:v1", "Accept:application/json"})
    Call<AddressesResponseModel> getUserAddressList(
            @Header("Authorization") String token);

    /**
     * Needs no token; it sends the device type and the app version as strings.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("versionCheck")
    Call<AppUpgradeResponseModel> versionCheck(
            @Field("device_type") String deviceType,
            @Field("version_no") String appVersion);


    /**
     * A bodiless GET; the token is the only input.
     */
    @GET("generateAlbumCode")
    @Headers({"Api-Version:v1", "Accept:application/json"})
    Call<AlbumCodeResponseModel> generateAlbumCode(
            @Header("Authorization") String token);

    /**
     * Has no form annotation or fields, so Retrofit sends the POST with an empty body and only the
     * headers.
     */
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("logout")
    Call<LogoutResponseModel> logout(
            @Header("Authorization") String token);

    /**
     * Uses POST so device_type can go in the form body.
     */
    @FormUrlEncoded
    @Headers({"Api-Version:v1", "Accept:application/json"})
    @POST("carousalImages")
    Call<HomeBannerResponse> getCarouselImages(
            @Field("device_type") String deviceType);

}
