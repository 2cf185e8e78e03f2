/*
 * Unchecked exception carrying no message, built through the implicit default constructor.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$checkVerifyEmailBeforeUpdateEmail$1$1$1$1$ArrayOutOfBoundsException extends java.lang.RuntimeException {
}
