/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

public class QAsContentQAsContent12ItemsIndexedDefault2Exception extends RuntimeException {
}
