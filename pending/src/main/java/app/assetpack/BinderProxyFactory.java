/*
 * Singleton that turns a raw IBinder into an interface object by handing it to
 * DemoModeClickListener.asInterface and returning what that call yields.
 */
package app.assetpack;

import android.os.IBinder;

import support.CapsVerifier;
import support.DemoModeClickListener;

public final class BinderProxyFactory implements CapsVerifier {
    public static final BinderProxyFactory instance = new BinderProxyFactory();

    private BinderProxyFactory() {
    }

    @Override
    public final Object fromBinder(IBinder iBinder) {
        return DemoModeClickListener.asInterface(iBinder);
    }
}
