package com.prinovo.app.motion.activities.main;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory$ParseException extends RuntimeException {
    public MainBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory$ParseException() { super(); }
}
