/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.privacy.ui.components;

public class PrivacyBannerWrapperKt$PrivacyBannerWrapper$2$ArrayOutOfBoundsException extends RuntimeException {}
