/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.usecase;

public class GetQAsUseCaseImplInvoke1Exception extends RuntimeException {
}
