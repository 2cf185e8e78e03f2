/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectRecommandRecyclerAdapter$ViewHolder$bind$1$IOException extends RuntimeException {
                        
public EffectRecommandRecyclerAdapter$ViewHolder$bind$1$IOException() {}
                         }
