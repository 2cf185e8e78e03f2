/*
 * RuntimeException subclass with no fields, constructors or overrides of its own.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileContentFourthInnerLambdaException extends RuntimeException {
}
