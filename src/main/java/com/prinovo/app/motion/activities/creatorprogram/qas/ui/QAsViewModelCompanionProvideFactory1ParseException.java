/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

public class QAsViewModelCompanionProvideFactory1ParseException extends RuntimeException {
}
