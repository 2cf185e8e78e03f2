/*
 * Plain unchecked exception that inherits all behaviour from RuntimeException.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$verifyBeforeUpdateEmail$1$1$ParseException extends java.lang.RuntimeException {
}
