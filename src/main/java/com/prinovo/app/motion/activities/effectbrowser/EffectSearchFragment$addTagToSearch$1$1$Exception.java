/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$addTagToSearch$1$1$Exception extends RuntimeException {
                        
public EffectSearchFragment$addTagToSearch$1$1$Exception() {}
                         }
