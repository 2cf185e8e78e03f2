/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectItemVer2Adapter$ArrayOutOfBoundsException extends RuntimeException {
                        
public EffectItemVer2Adapter$ArrayOutOfBoundsException() {}
                         }
