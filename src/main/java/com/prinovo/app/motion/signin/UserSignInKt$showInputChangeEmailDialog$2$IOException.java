/*
 * Unchecked exception whose implicit constructor sets neither message nor cause.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$showInputChangeEmailDialog$2$IOException extends java.lang.RuntimeException {
}
