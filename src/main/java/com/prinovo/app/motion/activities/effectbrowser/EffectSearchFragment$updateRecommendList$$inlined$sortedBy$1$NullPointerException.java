/*
 * Declares an unchecked exception with no message, cause or fields; its single constructor takes
 * no arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectSearchFragment$updateRecommendList$$inlined$sortedBy$1$NullPointerException extends RuntimeException {
                        
public EffectSearchFragment$updateRecommendList$$inlined$sortedBy$1$NullPointerException() {}
                         }
