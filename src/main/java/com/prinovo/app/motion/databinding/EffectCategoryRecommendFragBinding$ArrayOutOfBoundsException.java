/*
 * Unchecked, unrelated to ArrayIndexOutOfBoundsException, and created without a message.
 */
package com.prinovo.app.motion.databinding;

public class EffectCategoryRecommendFragBinding$ArrayOutOfBoundsException extends RuntimeException {
}
