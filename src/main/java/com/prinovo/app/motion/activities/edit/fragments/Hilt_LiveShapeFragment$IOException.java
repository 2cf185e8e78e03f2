package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltLiveShapeFragment around injection and component lookup.
 */
public class Hilt_LiveShapeFragment$IOException extends RuntimeException {
}
