/*
 * Unchecked exception type adding no fields or constructors to RuntimeException.
 */
package com.prinovo.app.motion.activities.main;

public class ElementRecommendationsKtLoadElementLibrary12Failure extends RuntimeException {
}
