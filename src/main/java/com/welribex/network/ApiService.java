package com.welribex.network;

import b.b.x;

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

import e.ad;
import e.y;

import g.b_2;
import g.c.c_2;
import g.c.e_2;
import g.c.f_2;
import g.c.i;
import g.c.k;
import g.c.l;
import g.c.o;
import g.c.q;

/**
 * Every method sends the same two header strings, Api-Version:v1 and Accept:application/json, so a
 * move to another API version means editing each method. Methods that take a token bind it to the
 * name Authorization.
 */
public interface ApiService {

    /**
     * login is the only method that returns x rather than b_2, so callers handle its result
     * differently from every other call.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "login")
    x<LoginResponseModel> login(
            @c_2(a = "login_id") String email,
            @c_2(a = "password") String password);

    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "forgotPassword")
    b_2<ForgotPasswordResponseModel> forgotPassword(
            @c_2(a = "email") String email);

    /**
     * album_code and title are sent as ad values, and the three image parts carry no name in their
     * annotation. quantity, price and address_id are Integer here, while addOrder sends the same
     * names as String.
     */
    @l
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "createAlbum")
    b_2<UploadImageResponseModel> createAlbum(
            @i(a = "Authorization") String token,
            @q(a = "album_code") ad albumCode,
            @q(a = "title") ad albumTitle,
            @q y.b_2 image0,
            @q y.b_2 image1,
            @q y.b_2 image2,
            @q(a = "quantity") Integer quantity,
            @q(a = "price") Integer price,
            @q(a = "address_id") Integer address_id);

    /**
     * amount goes as a String, so any number formatting is up to the caller.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "addOrderCOD")
    b_2<AddOrderResponseModel> addOrderCod(
            @i(a = "Authorization") String token,
            @c_2(a = "order_id") String order_id,
            @c_2(a = "amount") String amount);

    /**
     * device_type is a plain string. socialLogin, versionCheck and getCarouselImages send the same
     * field name, so all of them should pass the same value.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "register")
    b_2<RegistrationResponseModel> register(
            @c_2(a = "name") String name,
            @c_2(a = "email") String email,
            @c_2(a = "password") String password,
            @c_2(a = "device_type") String deviceType);

    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "socialLoginOrRegister")
    b_2<SocialResponseModel> socialLogin(
            @c_2(a = "social_id") String socialId,
            @c_2(a = "email") String email,
            @c_2(a = "name") String name,
            @c_2(a = "social_type") String socialType,
            @c_2(a = "device_type") String deviceType);

    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "addUserAddress")
    b_2<AddAddressResponseModel> addUserAddress(
            @i(a = "Authorization") String token,
            @c_2(a = "first_name") String firstname,
            @c_2(a = "last_name") String lastname,
            @c_2(a = "flat_number") String flatNumber,
            @c_2(a = "street") String street,
            @c_2(a = "city") String city,
            @c_2(a = "landmark") String landmark,
            @c_2(a = "pin_code") String pincode,
            @c_2(a = "phone_number") String phoneNumber,
            @c_2(a = "state") String state);

    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "updateUserAddress")
    b_2<UpdateAddressResponseModel> updateUserAddress(
            @i(a = "Authorization") String token,
            @c_2(a = "address_id") String addressId,
            @c_2(a = "first_name") String firstname,
            @c_2(a = "last_name") String lastname,
            @c_2(a = "flat_number") String flatNumber,
            @c_2(a = "street") String street,
            @c_2(a = "city") String city,
            @c_2(a = "landmark") String landmark,
            @c_2(a = "pin_code") String pincode,
            @c_2(a = "phone_number") String phoneNumber,
            @c_2(a = "state") String state);

    /**
     * Like getUserProfile, getUserAddressList and generateAlbumCode, this call uses f_2 with its
     * path and sends only the token, with no form fields.
     */
    @f_2(a = "getOrderList")
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    b_2<OrderListResponseModel> getOrderList(
            @i(a = "Authorization") String token);


    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "deleteUserAddress")
    b_2<DeleteAddressResponseModel> deleteUserAddress(
            @i(a = "Authorization") String token,
            @c_2(a = "address_id") String address_id);

    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "updateUserProfile")
    b_2<UpdateAccountResponseModel> updateUserProfile(
            @i(a = "Authorization") String token,
            @c_2(a = "name") String username,
            @c_2(a = "email") String email,
            @c_2(a = "phone_number") String phoneNumber);

    /**
     * Every value here is a string, quantity and price included, whereas createAlbum sends those
     * names as Integer.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "addOrder")
    b_2<AddOrderResponseModel> addOrder(
            @i(a = "Authorization") String token,
            @c_2(a = "album_id") String album_id,
            @c_2(a = "quantity") String quantity,
            @c_2(a = "price") String price,
            @c_2(a = "address_id") String address_id);

    @f_2(a = "getUserProfile")
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    b_2<AccountResponseModel> getUserProfile(
            @i(a = "Authorization") String token);

    /**
     * The key is requested per order_id, so the call is tied to one specific order.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "getCCAvenueRSAKey")
    b_2<RsaResponseModel> getCcAvenueRsaKey(
            @i(a = "Authorization") String token,
            @c_2(a = "order_id") String order_id);

    /**
     * Both the new password and its confirmation are sent. Nothing here checks that they match.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "resetPassword")
    b_2<ResetPasswordResponseModel> resetPassword(
            @i(a = "Authorization") String token,
            @c_2(a = "old_password") String oldPassword,
            @c_2(a = "new_password") String newPassword,
            @c_2(a = "new_password_confirmation") String confirmPassword);

    @f_2(a = "getUserAddressList")
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    b_2<AddressesResponseModel> getUserAddressList(
            @i(a = "Authorization") String token);

    /**
     * Takes no token, unlike the account, address and order calls.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "versionCheck")
    b_2<AppUpgradeResponseModel> versionCheck(
            @c_2(a = "device_type") String deviceType,
            @c_2(a = "version_no") String appVersion);


    @f_2(a = "generateAlbumCode")
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    b_2<AlbumCodeResponseModel> generateAlbumCode(
            @i(a = "Authorization") String token);

    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "logout")
    b_2<LogoutResponseModel> logout(
            @i(a = "Authorization") String token);

    /**
     * The path is spelled carousalImages while the method is named getCarouselImages, so match
     * server routes by the path string.
     */
    @e_2
    @k(a = {"Api-Version:v1", "Accept:application/json"})
    @o(a = "carousalImages")
    b_2<HomeBannerResponse> getCarouselImages(
            @c_2(a = "device_type") String deviceType);

}
