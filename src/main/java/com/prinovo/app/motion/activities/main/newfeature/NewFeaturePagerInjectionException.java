/*
 * Unchecked, empty exception; Hilt_NewFeaturePagerActivity catches it around each injection step
 * and carries on.
 */
package com.prinovo.app.motion.activities.main.newfeature;

public class NewFeaturePagerInjectionException extends RuntimeException {}
