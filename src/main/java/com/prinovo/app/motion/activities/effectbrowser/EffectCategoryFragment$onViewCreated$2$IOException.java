/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment$onViewCreated$2$IOException extends RuntimeException {
                        
public EffectCategoryFragment$onViewCreated$2$IOException() {}
                         }
