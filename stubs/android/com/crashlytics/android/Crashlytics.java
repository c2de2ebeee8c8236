// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit of the discontinued Fabric
// service): a Kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty here, whereas the real kit has logging methods.
 */
public class Crashlytics extends Kit<Void> {
}
