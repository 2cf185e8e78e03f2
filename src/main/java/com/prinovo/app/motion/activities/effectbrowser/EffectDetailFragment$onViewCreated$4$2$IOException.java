/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragment$onViewCreated$4$2$IOException extends RuntimeException {
                        
public EffectDetailFragment$onViewCreated$4$2$IOException() {}
                         }
