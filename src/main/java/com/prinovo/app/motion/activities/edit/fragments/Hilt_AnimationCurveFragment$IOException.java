package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltFragmentBase3 around injection and component lookup.
 */
public class Hilt_AnimationCurveFragment$IOException extends RuntimeException {
}
