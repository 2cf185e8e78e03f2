/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.privacy.domain.usecases.internal;

public class ShouldShowPrivacyBannerUseCaseImpl_Factory$Exception extends RuntimeException {}
