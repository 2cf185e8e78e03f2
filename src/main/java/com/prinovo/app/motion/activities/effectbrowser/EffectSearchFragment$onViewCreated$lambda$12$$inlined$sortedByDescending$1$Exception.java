/*
 * Declares an unchecked exception with no message, cause or fields; its single constructor takes
 * no arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$onViewCreated$lambda$12$$inlined$sortedByDescending$1$Exception extends RuntimeException {
                        
public EffectSearchFragment$onViewCreated$lambda$12$$inlined$sortedByDescending$1$Exception() {}
                         }
