/*
 * Unchecked exception type carrying no state; its message and cause stay null.
 */
package com.prinovo.monetization.ui.components;

public class ComparisonSwitchKtLargeComparisonSwitch2Exception extends RuntimeException {
}
