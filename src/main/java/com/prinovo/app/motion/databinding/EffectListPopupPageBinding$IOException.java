/*
 * Unchecked exception outside java.io.IOException, needing no throws clause.
 */
package com.prinovo.app.motion.databinding;

public class EffectListPopupPageBinding$IOException extends RuntimeException {
}
