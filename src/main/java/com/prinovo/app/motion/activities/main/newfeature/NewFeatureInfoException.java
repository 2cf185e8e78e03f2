/*
 * Empty RuntimeException subclass; instances have no message or cause.
 */
package com.prinovo.app.motion.activities.main.newfeature;

public class NewFeatureInfoException extends RuntimeException {}
