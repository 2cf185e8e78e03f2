/*
 * Declares an unchecked exception with no message, cause or fields; its single constructor takes
 * no arguments at all.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment$RecentFavoriteRecyclerAdapter$ViewHolder$bind$1$NullPointerException extends RuntimeException {
                        
public EffectCategoryFragment$RecentFavoriteRecyclerAdapter$ViewHolder$bind$1$NullPointerException() {}
                         }
