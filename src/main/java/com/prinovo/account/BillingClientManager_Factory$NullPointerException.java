/*
 * Unchecked exception type that adds nothing to RuntimeException, not even a message constructor.
 */
package com.prinovo.account;

public class BillingClientManager_Factory$NullPointerException extends RuntimeException {
}
