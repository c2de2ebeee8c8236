// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, a discontinued crash-reporting service):
// with() keeps the app's calls compiling and reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    /** Starts nothing: the kits are accepted and dropped. */
    public static Fabric with(Context context, Kit... kits) {
        // Returns a new object on every call, while the SDK's with() returns its one shared Fabric
        // instance.
        return new Fabric();
    }
}
