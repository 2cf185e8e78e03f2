/*
 * RuntimeException subclass with no state or constructors of its own.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class EditProfileViewModelHiltModulesException extends RuntimeException {
}
