/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.privacy.domain.usecases.internal;

public class ShouldShowPrivacyBannerUseCaseImpl$invoke$1$NullPointerException extends RuntimeException {}
