/*
 * Unchecked exception with only the implicit no-argument constructor, so no message.
 */
package com.prinovo.monetization.ui;

public class PaywallActivityInjectorException extends RuntimeException {
}
