/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment_GeneratedInjector$NullPointerException extends RuntimeException {
                        
public EffectCategoryFragment_GeneratedInjector$NullPointerException() {}
                         }
