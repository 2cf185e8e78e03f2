/*
 * Unchecked exception that only inherits RuntimeException's default behaviour.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class NewUserPreviewSecondLambdaException extends RuntimeException {
}
