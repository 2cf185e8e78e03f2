package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by EditActivityHiltBase around injection and component lookup.
 */
public class Hilt_EditActivity$IOException extends RuntimeException {
}
