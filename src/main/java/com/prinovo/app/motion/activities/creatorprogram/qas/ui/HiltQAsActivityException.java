/*
 * Unchecked exception with no members; HiltQAsActivityBase catches and ignores it.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

public class HiltQAsActivityException extends RuntimeException {
}
