/*
 * Writes the supplied assisted factory into PaywallActivity.viewModel, ignoring any
 * PaywallActivityMembersInjectorException raised during the store.
 */
package com.prinovo.monetization.ui;

public final class PaywallActivityMembersInjector {
  public static void injectBillingDependency(PaywallActivity instance,
      PaywallViewModel.AssistedFactory viewModel) {
    try {
      instance.viewModel = viewModel;
    } catch (PaywallActivityMembersInjectorException e) {
    }
  }
}
