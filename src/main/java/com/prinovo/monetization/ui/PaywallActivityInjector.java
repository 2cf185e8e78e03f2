/*
 * Lets ComponentManagerActivity inject a PaywallActivity through its cast generated component.
 */
package com.prinovo.monetization.ui;

public interface PaywallActivityInjector {
  void injectActivity(PaywallActivity activity);
}
