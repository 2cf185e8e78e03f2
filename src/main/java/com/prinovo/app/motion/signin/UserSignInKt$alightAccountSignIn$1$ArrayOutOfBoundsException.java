/*
 * Plain unchecked exception type with nothing added to RuntimeException.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$alightAccountSignIn$1$ArrayOutOfBoundsException extends java.lang.RuntimeException {
}
