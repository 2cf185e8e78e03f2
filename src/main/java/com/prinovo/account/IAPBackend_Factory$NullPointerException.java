/*
 * Unchecked exception that needs no throws clause and carries no message or cause.
 */
package com.prinovo.account;

public class IAPBackend_Factory$NullPointerException extends RuntimeException {
}
