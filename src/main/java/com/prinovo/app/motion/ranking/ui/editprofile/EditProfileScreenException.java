/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileScreenException extends RuntimeException {
}
