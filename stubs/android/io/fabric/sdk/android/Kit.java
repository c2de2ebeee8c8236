// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK): the type Fabric.with() takes; no behaviour.
package io.fabric.sdk.android;

/**
 * Declares nothing, while the SDK's Kit requires getIdentifier, getVersion and doInBackground.
 */
public abstract class Kit<Result> {
}
