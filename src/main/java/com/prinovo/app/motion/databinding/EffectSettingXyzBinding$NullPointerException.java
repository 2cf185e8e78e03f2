package com.prinovo.app.motion.databinding;

/**
 * This is unchecked and separate from java.lang.NullPointerException, so catch it by this exact
 * type.
 */
public class EffectSettingXyzBinding$NullPointerException extends RuntimeException {
}
