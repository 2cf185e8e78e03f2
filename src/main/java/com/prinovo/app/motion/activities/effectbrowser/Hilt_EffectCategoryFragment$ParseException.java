/*
 * Member-less unchecked exception; BaseEffectBrowserPageFragment catches it and returns null or
 * carries on.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class Hilt_EffectCategoryFragment$ParseException extends RuntimeException {
}
