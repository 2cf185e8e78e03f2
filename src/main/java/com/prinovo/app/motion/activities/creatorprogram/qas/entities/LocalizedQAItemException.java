/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.entities;

public class LocalizedQAItemException extends RuntimeException {
}
