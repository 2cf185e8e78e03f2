/*
 * Copies the given QasViewModel.AssistedFactory into the activity's viewModel field, and ignores a
 * QAsActivityMembersInjectorNullPointerException from that assignment.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

/** Sets the injected field of a {@link QAsActivity}. */
public final class QAsActivityMembersInjector {

    public static void injectFactory(QAsActivity instance,
                                     QasViewModel.AssistedFactory factory) {
        try {
            instance.viewModel = factory;
        } catch (QAsActivityMembersInjectorNullPointerException e) {
        }
    }
}
