/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.prinovo.app.motion.activities.myaccount;

public class MyAccountBottomSheetViewModelHiltModulesKeyModuleProvideFactoryParseException extends RuntimeException {
}
