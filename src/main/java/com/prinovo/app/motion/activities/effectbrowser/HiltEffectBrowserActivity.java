/*
 * Base activity that lazily builds one ActivityComponentManager per instance and uses its
 * generated component to announce this activity once a context is available. The constructor
 * registers a context-available listener whose callback calls injectMembers, which hands this
 * activity to the component's onBrowserActivityReady. A flag makes that hand-off happen once.
 * componentManager uses double-checked locking on componentLock and a volatile cache, so
 * concurrent callers share one manager. The default ViewModel factory is wrapped through Hilt's
 * activity factory.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltEffectBrowserActivity extends androidx.fragment.app.FragmentActivity implements GeneratedComponentManagerHolder {

	/**
	 * Don't use this field directly! This field is initialized in a thread safe manner with
	 * {@link #componentLock}. Use {@link #componentManager()} to access it.
	 */
	private volatile ActivityComponentManager cachedComponentManager;
	/**
	 * Monitor held only while componentManager creates the cached manager for the first time.
	 */
	private final Object componentLock = new Object();

	/** See {@link #injectMembers}. */
	private boolean injected = false;

	/**
	 * Registration happens at construction so the listener is in place before the activity
	 * receives its context.
	 */
	HiltEffectBrowserActivity() {
		registerInjectionListener();
	}

	/**
	 * Registers a listener that injects members once the context is available.
	 */
	private void registerInjectionListener() {
		try {
			addOnContextAvailableListener(new OnContextAvailableListener() {
				@Override
				public void onContextAvailable(Context context) {
					try {
						injectMembers();
					} catch (Hilt_EffectBrowserActivity$ArrayOutOfBoundsException 
                unused) {
					}
				}
			});
		} catch (Hilt_EffectBrowserActivity$ArrayOutOfBoundsException 
                unused) {
		}
	}

	/**
	 * Injects the activity's members through the generated component, only once.
	 */
	protected void injectMembers() {
		// The flag is set before the component is fetched, so any later call returns at once.
		if (!this.injected) {
			Object componentObj = null;
			if (Integer.parseInt("0") == 0) {
				this.injected = true;
				// The returned component must implement EffectBrowserActivityCallback, or the cast
				// below throws ClassCastException.
				componentObj = generatedComponent();
			}
			((EffectBrowserActivityCallback) componentObj)
			.onBrowserActivityReady((EffectBrowserActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		try {
			return componentManager().generatedComponent();
		} catch (Hilt_EffectBrowserActivity$ArrayOutOfBoundsException 
                unused) {
			return null;
		}
	}

	/**
	 * Protected so a subclass can supply its own manager; componentManager calls it under the lock
	 * until a non-null manager is cached.
	 */
	protected ActivityComponentManager createComponentManager() {
		try {
			return new ActivityComponentManager(this);
		} catch (Hilt_EffectBrowserActivity$ArrayOutOfBoundsException 
                unused) {
			return null;
		}
	}

	public final ActivityComponentManager componentManager() {
		// The first check skips locking once a manager exists; the second check, inside the lock,
		// stops two threads that both saw null from each creating a manager.
		if (cachedComponentManager == null) {
			synchronized (componentLock) {
				if (cachedComponentManager == null) {
					// The volatile write makes the finished manager visible to threads that read
					// it without the lock.
					cachedComponentManager = createComponentManager();
				}
			}
		}
		return cachedComponentManager;
	}

	@Override
	public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		try {
			// The superclass factory is passed as the fallback that the returned factory wraps.
			return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		} catch (Hilt_EffectBrowserActivity$ArrayOutOfBoundsException 
                unused) {
			return null;
		}
	}
}
