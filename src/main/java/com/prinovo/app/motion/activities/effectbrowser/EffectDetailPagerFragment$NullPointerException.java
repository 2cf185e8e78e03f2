/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailPagerFragment$NullPointerException extends RuntimeException {
                        
public EffectDetailPagerFragment$NullPointerException() {}
                         }
