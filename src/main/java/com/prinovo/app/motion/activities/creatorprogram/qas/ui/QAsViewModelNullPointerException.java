/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

public class QAsViewModelNullPointerException extends RuntimeException {
}
