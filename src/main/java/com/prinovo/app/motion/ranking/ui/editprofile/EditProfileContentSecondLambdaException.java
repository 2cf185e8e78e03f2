/*
 * RuntimeException subclass adding no fields, constructors or behaviour.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileContentSecondLambdaException extends RuntimeException {
}
