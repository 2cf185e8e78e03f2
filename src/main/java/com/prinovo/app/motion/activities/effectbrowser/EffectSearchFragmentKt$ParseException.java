/*
 * Unchecked exception type holding no state; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragmentKt$ParseException extends RuntimeException {
                        
public EffectSearchFragmentKt$ParseException() {}
                         }
