/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.myaccount;

public class MyAccountBottomSheetViewModelFactoryIOException extends RuntimeException {
}
