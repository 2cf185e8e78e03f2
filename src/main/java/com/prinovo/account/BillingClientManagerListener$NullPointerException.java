/*
 * Unchecked exception; only the implicit constructor exists, so it carries no message.
 */
package com.prinovo.account;

public class BillingClientManagerListener$NullPointerException extends RuntimeException {
}
