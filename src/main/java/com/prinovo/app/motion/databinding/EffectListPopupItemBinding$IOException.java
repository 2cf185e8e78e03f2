/*
 * Not a java.io.IOException, so catch blocks for IOException miss it.
 */
package com.prinovo.app.motion.databinding;

public class EffectListPopupItemBinding$IOException extends RuntimeException {
}
