// Stand-in for com.facebook.GraphRequest (Facebook Graph API, an outside service): the "me" request
// answers from the signed-in stand-in token (the identity the sign-in settings gave), with the
// fields asked for in the "fields" parameter. The answer is delivered at once, on the caller's
// thread.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // Like the Graph API, a token that is no longer the signed-in one gets no data.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            callback.onCompleted(null, new GraphResponse());
            return;
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.userId);
            String fields = parameters.getString("fields", "id,name");
            // Of the requested fields only name and email are filled in; any other, such as
            // picture, is left out, where the Graph API would return it.
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("name") && accessToken.name != null) {
                    me.put("name", accessToken.name);
                } else if (field.equals("email") && accessToken.email != null) {
                    me.put("email", accessToken.email);
                }
            }
        } catch (JSONException e) {
            callback.onCompleted(null, new GraphResponse());
            return;
        }
        callback.onCompleted(me, new GraphResponse());
    }
}
