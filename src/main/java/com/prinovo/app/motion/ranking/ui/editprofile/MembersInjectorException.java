/*
 * Unchecked exception that EditProfileListenerBinder catches and ignores while setting the
 * resolver.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class MembersInjectorException extends RuntimeException {
}
