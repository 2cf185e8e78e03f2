/*
 * Unchecked exception that HiltTutorialActivityBase catches around each step, ignoring it or
 * returning null.
 */
package com.prinovo.app.motion.tutorial;

public class Hilt_TutorialActivity$NullPointerException extends java.lang.RuntimeException {
}
