/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$onViewCreated$3$3$IOException extends RuntimeException {
                        
public EffectSearchFragment$onViewCreated$3$3$IOException() {}
                         }
