/*
 * Unchecked exception type with an implicit no-argument constructor and nothing else.
 */
package com.prinovo.account;

public class BillingClientManager$billingClient$2$IOException extends RuntimeException {
}
