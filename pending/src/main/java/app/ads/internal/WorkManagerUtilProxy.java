/*
 * Binder proxy for the IWorkManagerUtil interface. Each call writes its arguments into a parcel
 * from D(). process sends transaction 2 through j and reads no reply. submit sends transaction 1
 * through L, reads a boolean from the reply, then recycles it.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ThY;
import com.google.android.gms.internal.ads.v4y;

public final class WorkManagerUtilProxy extends v4y implements TouchListener {
    WorkManagerUtilProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final void process(wrapper.WrappedObject wrapped) throws RemoteException {
        Parcel data = D();
        ThY.g(data, wrapped);
        j(2, data);
    }

    @Override
    public final boolean submit(wrapper.WrappedObject wrapped, String str, String str2) throws RemoteException {
        Parcel data = D();
        ThY.g(data, wrapped);
        data.writeString(str);
        data.writeString(str2);
        Parcel reply = L(1, data);
        boolean result = ThY.BW(reply);
        reply.recycle();
        return result;
    }
}
