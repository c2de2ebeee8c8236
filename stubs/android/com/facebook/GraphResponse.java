// Stand-in for com.facebook.GraphResponse (Facebook Graph API): the reply that goes with a
// GraphRequest's answer. A failed request answers with a null object.
package com.facebook;

/**
 * Holds nothing, while the SDK's GraphResponse also carries the JSON answer and any error, read
 * through getJSONObject and getError.
 */
public final class GraphResponse {

    GraphResponse() {
    }
}
