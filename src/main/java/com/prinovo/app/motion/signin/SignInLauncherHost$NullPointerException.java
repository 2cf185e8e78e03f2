/*
 * Unchecked exception with no message, no cause and no members of its own.
 */
package com.prinovo.app.motion.signin;

public class SignInLauncherHost$NullPointerException extends java.lang.RuntimeException {
}
