/*
 * Unchecked and outside the java.io.IOException hierarchy; getMessage returns null.
 */
package com.prinovo.app.motion.databinding;

public class ColorItemBinding$IOException extends RuntimeException {
}
