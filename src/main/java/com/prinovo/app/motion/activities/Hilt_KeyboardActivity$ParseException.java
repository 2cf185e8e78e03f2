package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by KeyboardActivityHiltBase around injection and component lookup.
 */
public class Hilt_KeyboardActivity$ParseException extends RuntimeException {
}
