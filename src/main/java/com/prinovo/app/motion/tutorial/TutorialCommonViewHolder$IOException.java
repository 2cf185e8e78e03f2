/*
 * Unchecked exception with no message, no cause and no members of its own.
 */
package com.prinovo.app.motion.tutorial;

public class TutorialCommonViewHolder$IOException extends java.lang.RuntimeException {
}
