/*
 * Calls ApiService directly against StandInServer, with no screens involved. One test registers,
 * signs in through a second Retrofit from createRetrofit, and uses the returned token to read the
 * profile; the other shows an unknown bearer token is refused with 401.
 */
package com.welribex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welribex.StandInServer;
import com.welribex.home.model.account.AccountResponseModel;
import com.welribex.login.model.LoginResponseModel;
import com.welribex.signup.model.RegistrationResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test so StandInServer.get() has been called before the first request.
        StandInServer.get();
    }

    @Test
    public void registerThenLoginThenProfileWithTheKeptToken() throws Exception {
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Response<RegistrationResponseModel> registered =
                api.register("Asha", "asha@example.test", "secret1", "android").execute();
        assertTrue(registered.isSuccessful());

        // login returns an observable; blockingFirst waits for its first value, so the token is in
        // hand before the next call.
        LoginResponseModel login = ApiClient.createRetrofit().create(ApiService.class)
                .login("asha@example.test", "secret1").blockingFirst();
        // The token sits several wrappers down in the login response, under its body and data.
        String token = login.getAPIService().getLoginBody().getLoginData().getToken();

        // The header takes the "Bearer " prefix followed by the raw token, the same shape
        // CommonUtils.bearerToken gives elsewhere.
        Response<AccountResponseModel> profile = api.getUserProfile("Bearer " + token).execute();
        assertTrue(profile.isSuccessful());
        assertEquals("asha@example.test",
                profile.body().getAPIService().getBody().getData().getUser().getEmail());
    }

    @Test
    public void unknownTokenIsRefusedWith401() throws Exception {
        Response<AccountResponseModel> profile = ApiClient.getRetrofit().create(ApiService.class)
                .getUserProfile("Bearer not-a-token").execute();
        assertFalse(profile.isSuccessful());
        assertEquals(401, profile.code());
    }
}
