/*
 * RuntimeException subclass declaring no fields, constructors or methods.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileScreenFirstLambdaException extends RuntimeException {
}
