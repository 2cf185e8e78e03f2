/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectResultAdapter$ViewHolder$bind$2$1$Exception extends RuntimeException {
                        
public EffectResultAdapter$ViewHolder$bind$2$1$Exception() {}
                         }
