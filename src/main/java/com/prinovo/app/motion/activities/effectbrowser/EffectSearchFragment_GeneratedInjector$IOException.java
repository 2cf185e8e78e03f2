/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment_GeneratedInjector$IOException extends RuntimeException {
                        
public EffectSearchFragment_GeneratedInjector$IOException() {}
                         }
