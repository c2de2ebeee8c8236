// Stand-in for com.facebook.AccessToken (Facebook Login SDK): the signed-in Facebook identity. The
// stand-in's token carries the id, name and email that the sign-in settings gave.
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    final String userId;
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only sets the field here; the real SDK also caches and broadcasts the change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
