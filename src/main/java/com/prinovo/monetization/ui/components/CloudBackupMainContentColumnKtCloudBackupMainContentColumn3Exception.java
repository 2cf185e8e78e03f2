/*
 * Unchecked exception with no members, built only through the implicit constructor.
 */
package com.prinovo.monetization.ui.components;

public class CloudBackupMainContentColumnKtCloudBackupMainContentColumn3Exception extends RuntimeException {
}
