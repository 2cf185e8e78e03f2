/*
 * Unchecked exception; it only inherits RuntimeException behaviour and has no added members.
 */
package com.prinovo.account;

public class BillingClientManager$ParseException extends RuntimeException {
}
