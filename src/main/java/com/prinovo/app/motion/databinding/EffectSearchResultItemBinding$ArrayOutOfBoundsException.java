package com.prinovo.app.motion.databinding;

/**
 * This is unchecked. It has only the default constructor, so getMessage and getCause return null.
 */
public class EffectSearchResultItemBinding$ArrayOutOfBoundsException extends RuntimeException {
}
