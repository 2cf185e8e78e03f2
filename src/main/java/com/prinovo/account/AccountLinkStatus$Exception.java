/*
 * Unchecked exception type whose only constructor, the implicit one, takes no message.
 */
package com.prinovo.account;

public class AccountLinkStatus$Exception extends RuntimeException {
}
