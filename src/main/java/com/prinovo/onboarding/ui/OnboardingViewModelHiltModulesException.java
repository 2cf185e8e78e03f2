/*
 * Empty unchecked exception that adds no state or behavior to RuntimeException.
 */
package com.prinovo.onboarding.ui;

public class OnboardingViewModelHiltModulesException extends RuntimeException {}
