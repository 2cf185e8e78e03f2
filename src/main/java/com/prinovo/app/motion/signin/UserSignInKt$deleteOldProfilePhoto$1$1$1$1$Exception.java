/*
 * Unchecked exception with only the implicit no-argument constructor and no message.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$deleteOldProfilePhoto$1$1$1$1$Exception extends java.lang.RuntimeException {
}
