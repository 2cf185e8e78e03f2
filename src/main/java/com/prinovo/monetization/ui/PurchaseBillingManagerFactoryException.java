/*
 * Unchecked exception type with only an implicit no-argument constructor available.
 */
package com.prinovo.monetization.ui;

public class PurchaseBillingManagerFactoryException extends RuntimeException {
}
