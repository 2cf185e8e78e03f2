/*
 * Unchecked exception with only a default constructor and therefore no message.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$verifyBeforeUpdateEmail$2$1$ParseException extends java.lang.RuntimeException {
}
