/*
 * Lets the verification fragments report the user's choices back to their host activity, which
 * they cast to this type.
 */
package com.welribex.payment;

public interface PaymentCallback {

    void onMethodSelected(String method);

    void onOptionSelected(String option);
}
