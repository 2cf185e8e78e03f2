package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by BaseHiltFragment around injection and component lookup.
 */
public class Hilt_ElementActionBarFragment$NullPointerException extends RuntimeException {
}
