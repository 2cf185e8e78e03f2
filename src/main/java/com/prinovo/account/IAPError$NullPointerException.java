/*
 * Unchecked exception with no added fields or methods and no message-taking constructor.
 */
package com.prinovo.account;

public class IAPError$NullPointerException extends RuntimeException {
}
