package com.prinovo.app.motion.activities.main;

/**
 * Unchecked exception caught by HiltBaseFragment around injection and component lookup.
 */
public class Hilt_CreateProjectFragment$ParseException extends RuntimeException {
}
