/*
 * Plain unchecked exception; its implicit constructor leaves message and cause unset.
 */
package com.prinovo.app.motion.signin;

public class UserSignInKt$emailLinkWithCredential$2$1$ParseException extends java.lang.RuntimeException {
}
