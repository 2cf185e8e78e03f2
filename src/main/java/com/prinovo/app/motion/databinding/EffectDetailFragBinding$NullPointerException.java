/*
 * Distinct from java.lang.NullPointerException; it needs no throws declaration.
 */
package com.prinovo.app.motion.databinding;

public class EffectDetailFragBinding$NullPointerException extends RuntimeException {
}
