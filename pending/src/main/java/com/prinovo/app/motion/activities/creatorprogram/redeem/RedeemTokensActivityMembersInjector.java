/*
 * Copies the given RedeemViewModel.AssistedFactory into the activity's viewModel field, and
 * catches and ignores a RedeemTokensActivityMembersInjectorException from that assignment.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

/** Sets the injected field of a {@link RedeemTokensActivity}. */
public final class RedeemTokensActivityMembersInjector {

    public static void injectFactory(RedeemTokensActivity instance,
                                     RedeemViewModel.AssistedFactory factory) {
        try {
            instance.viewModel = factory;
        } catch (RedeemTokensActivityMembersInjectorException e) {
        }
    }
}
