/*
 * Plain RuntimeException subclass with an empty class body.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileViewActionException extends RuntimeException {
}
