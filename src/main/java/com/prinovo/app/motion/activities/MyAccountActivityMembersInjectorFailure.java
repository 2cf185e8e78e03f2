/*
 * Unchecked exception type that declares no members of its own.
 */
package com.prinovo.app.motion.activities;

public class MyAccountActivityMembersInjectorFailure extends RuntimeException {
}
