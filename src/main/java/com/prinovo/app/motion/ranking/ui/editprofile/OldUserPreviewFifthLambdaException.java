/*
 * Plain RuntimeException subclass with no fields or constructors.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class OldUserPreviewFifthLambdaException extends RuntimeException {
}
