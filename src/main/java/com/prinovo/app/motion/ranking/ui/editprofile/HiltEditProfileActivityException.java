/*
 * Unchecked exception that EditProfileActivityBase catches around component creation and
 * injection.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class HiltEditProfileActivityException extends RuntimeException {
}
