package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by AgreeDeleteAccountHiltBase around injection and component lookup.
 */
public class Hilt_AgreeDeleteAccountActivity$ParseException extends RuntimeException {
}
