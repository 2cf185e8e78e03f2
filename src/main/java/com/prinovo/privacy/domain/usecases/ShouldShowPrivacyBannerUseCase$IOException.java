/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.privacy.domain.usecases;

public class ShouldShowPrivacyBannerUseCase$IOException extends RuntimeException {}
