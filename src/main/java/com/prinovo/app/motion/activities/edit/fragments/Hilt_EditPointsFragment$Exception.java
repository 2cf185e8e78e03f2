package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltFragmentBase around injection and component lookup.
 */
public class Hilt_EditPointsFragment$Exception extends RuntimeException {
}
