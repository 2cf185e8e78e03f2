/*
 * Unchecked exception type declaring no members beyond what RuntimeException provides.
 */
package com.prinovo.app.motion.activities;

public class SignInProviderUnlinkRecyclerAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
