/*
 * Declares an unchecked exception type that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.settings;

public class DevSettingsFragment$exportEffectDocTemplates$4$ArrayOutOfBoundsException extends RuntimeException { }
