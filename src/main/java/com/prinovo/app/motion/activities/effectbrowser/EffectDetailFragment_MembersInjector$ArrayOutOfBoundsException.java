/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException extends RuntimeException {
                        
public EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException() {}
                         }
