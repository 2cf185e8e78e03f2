/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.privacy.domain.usecases.internal;

public class ShouldShowPrivacyBannerUseCaseImpl$ArrayOutOfBoundsException extends RuntimeException {}
