/*
 * Empty RuntimeException subclass, built without arguments and carrying no message.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectResultAdapter$Exception extends RuntimeException {
                        
public EffectResultAdapter$Exception() {}
                         }
