/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$updateRecommendList$3$ParseException extends RuntimeException {
                        
public EffectSearchFragment$updateRecommendList$3$ParseException() {}
                         }
