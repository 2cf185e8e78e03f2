/*
 * Declares an unchecked exception with no message, cause or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment$RecentFavoriteRecyclerAdapter$ParseException extends RuntimeException {
                        
public EffectCategoryFragment$RecentFavoriteRecyclerAdapter$ParseException() {}
                         }
