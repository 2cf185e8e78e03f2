package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.NS;

public abstract class AudioMath extends AppCompatActivity implements Oag.f_2 {
    private volatile NS componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    AudioMath() {
        initComponentListener();
    }

    private void initComponentListener() {
        try {
            addOnContextAvailableListener(new i.Mk_2() {
                @Override
                public void XF(Context context) {
                    try {
                        AudioMath.this.injectActivity();
                    } catch (HiltCreatorRewardListActivityParseException e) {
                    }
                }
            });
        } catch (HiltCreatorRewardListActivityParseException e) {
        }
    }

    public final NS getComponentManager() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            Object audioGraph;
            if (Integer.parseInt("0") != 0) {
                audioGraph = null;
            } else {
                audioGraph = V4L();
            }
            ((AudioGraph) audioGraph).injectActivity((CreatorRewardListActivity) Oag.Mk_2.XF(this));
        }
    }

    @Override
    public final Object V4L() {
        Object obj;
        try {
            obj = getComponentManager().V4L();
        } catch (HiltCreatorRewardListActivityParseException e) {
            obj = null;
        }
        return obj;
    }

    protected NS createComponentManager() {
        try {
            return new NS(this);
        } catch (HiltCreatorRewardListActivityParseException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory;
        try {
            factory = M55.NS.XF(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltCreatorRewardListActivityParseException e) {
            factory = null;
        }
        return factory;
    }
}
