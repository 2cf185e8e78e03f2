/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.entities;

public class QATypeNullPointerException extends RuntimeException {
}
