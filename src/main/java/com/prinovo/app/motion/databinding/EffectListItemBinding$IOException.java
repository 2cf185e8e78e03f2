/*
 * RuntimeException subclass, not java.io.IOException, created only without arguments.
 */
package com.prinovo.app.motion.databinding;

public class EffectListItemBinding$IOException extends RuntimeException {
}
