/*
 * Unchecked exception built only through its implicit no-argument constructor.
 */
package com.prinovo.app.motion.signin;

public class SignInLauncher$signInLauncher$1$IOException extends java.lang.RuntimeException {
}
