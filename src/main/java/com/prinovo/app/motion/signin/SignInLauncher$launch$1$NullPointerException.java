/*
 * Plain unchecked exception; its default constructor sets neither message nor cause.
 */
package com.prinovo.app.motion.signin;

public class SignInLauncher$launch$1$NullPointerException extends java.lang.RuntimeException {
}
