/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package com.prinovo.app.motion.activities.creatorprogram;

public class CreatorProgramRepository$NullPointerException extends RuntimeException {
}
