/*
 * Memberless unchecked exception that PaywallActivityMembersInjector catches and ignores during
 * field injection.
 */
package com.prinovo.monetization.ui;

public class PaywallActivityMembersInjectorException extends RuntimeException {
}
