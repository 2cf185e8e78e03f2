/*
 * Not java.lang.NullPointerException, and it has only the implicit no-argument constructor.
 */
package com.prinovo.app.motion.databinding;

public class EffectDetailPagerFragBinding$NullPointerException extends RuntimeException {
}
