package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

/** Injects the fields of a {@link QAsActivity}. */
public interface QAsActivityInjector {
    /**
     * Called from HiltQAsActivityBase.injectActivity, which runs it at most once per activity.
     */
    void inject(QAsActivity activity);
}
