/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsTopBarKt$Preview$3$Exception extends RuntimeException {}
