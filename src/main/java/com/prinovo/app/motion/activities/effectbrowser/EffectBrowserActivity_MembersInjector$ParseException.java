/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectBrowserActivity_MembersInjector$ParseException extends RuntimeException {
                        
public EffectBrowserActivity_MembersInjector$ParseException() {}
                         }
