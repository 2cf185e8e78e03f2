/*
 * Unchecked exception with no members; it is created only through the default constructor.
 */
package com.prinovo.account;

public class BillingFlowResult$Exception extends RuntimeException {
}
