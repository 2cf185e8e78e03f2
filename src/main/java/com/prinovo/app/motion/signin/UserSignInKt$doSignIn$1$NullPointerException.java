/*
 * Unchecked exception adding no state or behaviour to RuntimeException.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$doSignIn$1$NullPointerException extends java.lang.RuntimeException {
}
