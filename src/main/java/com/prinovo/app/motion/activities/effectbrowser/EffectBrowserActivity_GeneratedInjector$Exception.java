/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectBrowserActivity_GeneratedInjector$Exception extends RuntimeException {
                        
public EffectBrowserActivity_GeneratedInjector$Exception() {}
                         }
