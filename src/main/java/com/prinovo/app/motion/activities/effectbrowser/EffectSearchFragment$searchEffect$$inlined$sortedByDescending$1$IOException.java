/*
 * Declares an unchecked exception with no message, cause or fields; its only constructor takes no
 * arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$searchEffect$$inlined$sortedByDescending$1$IOException extends RuntimeException {
                        
public EffectSearchFragment$searchEffect$$inlined$sortedByDescending$1$IOException() {}
                         }
