/*
 * Unchecked exception; it declares no fields, constructors or methods of its own.
 */
package com.prinovo.account;

public class BillingClientManagerKt$Exception extends RuntimeException {
}
