/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragment$onViewCreated$4$3$1$NullPointerException extends RuntimeException {
                        
public EffectDetailFragment$onViewCreated$4$3$1$NullPointerException() {}
                         }
