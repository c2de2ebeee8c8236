// Stand-in for com.facebook.CallbackManager (Facebook Login SDK, an outside sign-in service). The
// stand-in's LoginManager answers a login at once, so no sign-in activity result ever comes back
// here to be dispatched.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result belonged to a Facebook sign-in; in this stand-in none does. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
