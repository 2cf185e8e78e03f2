package com.prinovo.monetization.ui;

import com.prinovo.monetization.ui.AssistedFactory;

public final class PaywallActivityMembersInjector {
  public static void injectBillingDependency(PaywallActivity instance,
      AssistedFactory viewModel) {
    try {
      // Assigns the field directly, so viewModel must stay visible within this package.
      instance.viewModel = viewModel;
    } catch (PaywallActivityMembersInjectorException e) {
    }
  }
}
