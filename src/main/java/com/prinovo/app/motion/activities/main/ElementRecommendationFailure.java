/*
 * Unchecked exception class; it declares nothing beyond what RuntimeException provides.
 */
package com.prinovo.app.motion.activities.main;

public class ElementRecommendationFailure extends RuntimeException {
}
