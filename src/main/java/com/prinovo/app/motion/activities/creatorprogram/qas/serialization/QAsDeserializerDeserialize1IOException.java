/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.serialization;

public class QAsDeserializerDeserialize1IOException extends RuntimeException {
}
