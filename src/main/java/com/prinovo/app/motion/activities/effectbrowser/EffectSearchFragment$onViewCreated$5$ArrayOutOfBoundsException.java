/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$onViewCreated$5$ArrayOutOfBoundsException extends RuntimeException {
                        
public EffectSearchFragment$onViewCreated$5$ArrayOutOfBoundsException() {}
                         }
