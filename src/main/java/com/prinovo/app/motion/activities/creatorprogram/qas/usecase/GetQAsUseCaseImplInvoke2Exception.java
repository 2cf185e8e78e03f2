/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.usecase;

public class GetQAsUseCaseImplInvoke2Exception extends RuntimeException {
}
