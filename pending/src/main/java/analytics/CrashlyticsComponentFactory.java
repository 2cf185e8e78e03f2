/*
 * Wraps a CrashlyticsRegistrar as an InstanceFactory; create passes the stored registrar and the
 * given container to the static CrashlyticsRegistrar.XF and returns that result unchanged.
 */
package analytics;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import components.InstanceContainer;
import components.InstanceFactory;

/**
 * [InstanceFactory] that delegates to [CrashlyticsRegistrar].
 */
public final class CrashlyticsComponentFactory implements InstanceFactory {
    public final CrashlyticsRegistrar registrar;

    public CrashlyticsComponentFactory(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object create(InstanceContainer container) {
        return CrashlyticsRegistrar.XF(registrar, container);
    }
}
