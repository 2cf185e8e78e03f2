/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.privacy.ui.components;

public class PrivacySettingsWrapperKt$PrivacySettingsWrapper$1$2$1$Exception extends RuntimeException {}
