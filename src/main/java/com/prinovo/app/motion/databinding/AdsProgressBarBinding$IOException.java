/*
 * Unchecked, so unlike java.io.IOException it needs no throws declaration.
 */
package com.prinovo.app.motion.databinding;

public class AdsProgressBarBinding$IOException extends RuntimeException {
}
