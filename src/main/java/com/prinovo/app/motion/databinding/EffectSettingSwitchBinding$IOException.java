package com.prinovo.app.motion.databinding;

/**
 * This is unchecked despite its name, so a catch of java.io.IOException won't catch it.
 */
public class EffectSettingSwitchBinding$IOException extends RuntimeException {
}
