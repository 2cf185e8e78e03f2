/*
 * Unchecked exception type; it has only the implicit no-argument constructor and no state.
 */
package com.prinovo.account;

public class IAPDataSource$NullPointerException extends RuntimeException {
}
