/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.privacy.domain.usecases.inject;

public class PrivacyHiltModule$ParseException extends RuntimeException {}
