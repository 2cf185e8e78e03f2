/*
 * Unchecked exception with no fields, methods or explicit constructors of its own.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$showInputChangeEmailDialog$3$IOException extends java.lang.RuntimeException {
}
