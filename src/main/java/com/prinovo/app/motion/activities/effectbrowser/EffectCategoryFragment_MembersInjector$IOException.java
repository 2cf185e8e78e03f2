/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment_MembersInjector$IOException extends RuntimeException {
                        
public EffectCategoryFragment_MembersInjector$IOException() {}
                         }
