/*
 * RuntimeException subclass unrelated to java.io.IOException, carrying no message or cause.
 */
package com.prinovo.app.motion.databinding;

public class EffectRecommandItemBinding$IOException extends RuntimeException {
}
