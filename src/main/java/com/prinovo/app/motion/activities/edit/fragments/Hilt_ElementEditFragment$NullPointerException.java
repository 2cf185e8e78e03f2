package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by InjectedFragmentBase around injection and component lookup.
 */
public class Hilt_ElementEditFragment$NullPointerException extends RuntimeException {
}
