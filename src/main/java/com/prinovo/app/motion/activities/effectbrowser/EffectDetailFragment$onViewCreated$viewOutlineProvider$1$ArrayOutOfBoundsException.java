/*
 * Declares an unchecked exception with no message, cause or fields; its single constructor takes
 * no arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragment$onViewCreated$viewOutlineProvider$1$ArrayOutOfBoundsException extends RuntimeException {
                        
public EffectDetailFragment$onViewCreated$viewOutlineProvider$1$ArrayOutOfBoundsException() {}
                         }
