/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package com.prinovo.app.motion.tutorial;

public class TutorialActivity_GeneratedInjector$IOException extends java.lang.RuntimeException {
}
