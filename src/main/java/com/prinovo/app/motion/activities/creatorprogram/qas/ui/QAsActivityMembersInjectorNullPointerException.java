/*
 * Unchecked exception with no members; QAsActivityMembersInjector catches and ignores it.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

public class QAsActivityMembersInjectorNullPointerException extends RuntimeException {
}
