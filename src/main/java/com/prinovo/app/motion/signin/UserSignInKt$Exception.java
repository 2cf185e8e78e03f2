/*
 * Unchecked exception; only the implicit constructor exists, so no message is set.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$Exception extends java.lang.RuntimeException {
}
