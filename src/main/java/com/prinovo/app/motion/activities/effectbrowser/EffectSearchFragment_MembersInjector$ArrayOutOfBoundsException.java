/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment_MembersInjector$ArrayOutOfBoundsException extends RuntimeException {
                        
public EffectSearchFragment_MembersInjector$ArrayOutOfBoundsException() {}
                         }
