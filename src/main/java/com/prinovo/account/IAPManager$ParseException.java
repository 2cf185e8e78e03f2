/*
 * Unchecked exception type; only its implicit constructor exists, so instances hold no message.
 */
package com.prinovo.account;

public class IAPManager$ParseException extends RuntimeException {
}
