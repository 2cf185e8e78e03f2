/*
 * Not a java.io.IOException, so IOException handlers won't catch it.
 */
package com.prinovo.app.motion.databinding;

public class ActivityProjectListBinding$IOException extends RuntimeException {
}
