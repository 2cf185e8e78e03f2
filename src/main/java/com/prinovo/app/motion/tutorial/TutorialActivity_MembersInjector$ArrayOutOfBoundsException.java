/*
 * Unchecked exception that every setter in TutorialActivityFieldInjector catches and discards.
 */
package com.prinovo.app.motion.tutorial;

public class TutorialActivity_MembersInjector$ArrayOutOfBoundsException extends java.lang.RuntimeException {
}
