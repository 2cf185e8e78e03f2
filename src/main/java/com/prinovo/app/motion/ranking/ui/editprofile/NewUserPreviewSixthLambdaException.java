/*
 * RuntimeException subclass declaring no state or methods.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class NewUserPreviewSixthLambdaException extends RuntimeException {
}
