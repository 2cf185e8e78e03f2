/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileContentSeventhInnerLambdaException extends RuntimeException {
}
