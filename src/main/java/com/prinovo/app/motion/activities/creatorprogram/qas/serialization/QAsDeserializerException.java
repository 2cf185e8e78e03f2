/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.serialization;

public class QAsDeserializerException extends RuntimeException {
}
