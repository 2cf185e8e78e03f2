/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragmentKt$afterMeasured$1$IOException extends RuntimeException {
                        
public EffectDetailFragmentKt$afterMeasured$1$IOException() {}
                         }
