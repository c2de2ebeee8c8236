// Stand-in for com.facebook.FacebookException (Facebook Login SDK): what a failed sign-in reports.
// The stand-in's sign-in never fails, so nothing throws it.
package com.facebook;

/**
 * Only the no-argument constructor is declared, while the SDK's FacebookException also has
 * constructors taking a message or a cause.
 */
public class FacebookException extends RuntimeException {
}
