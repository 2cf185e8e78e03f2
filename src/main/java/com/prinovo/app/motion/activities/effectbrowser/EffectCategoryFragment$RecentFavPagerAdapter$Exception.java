/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectCategoryFragment$RecentFavPagerAdapter$Exception extends RuntimeException {
                        
public EffectCategoryFragment$RecentFavPagerAdapter$Exception() {}
                         }
