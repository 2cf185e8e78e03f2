/*
 * Front end to one process-wide queue shared by every instance. The first construction, under
 * LOCK, initialises O57 and builds the queue with AdjustSecretFactory or hM.XF; later
 * constructions reuse it. fetchText enqueues a StringRequest and request enqueues a CachedRequest,
 * each returning the object it passed in as its callback.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.HB;
import com.google.android.gms.internal.ads.O57;
import com.google.android.gms.internal.ads.Qzv;
import com.google.android.gms.internal.ads.e7t;
import com.google.android.gms.internal.ads.hM;
import com.google.android.gms.internal.ads.o3;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.zzajl;

import java.util.Map;

public final class RequestQueue {
    private static final Object LOCK = new Object();
    private static e7t queue;
    @Deprecated
    public static final ItemBinder defaultFactory = new ItemLongClickListener();

    public RequestQueue(Context context) {
        // The static queue is built from the application context when one exists, rather than from
        // the caller's context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        synchronized (LOCK) {
            if (queue == null) {
                O57.r5(context);
                e7t created;
                // In a remote environment the flag is never read and hM.XF is always used.
                if (!platform.Environment.isRemote()) {
                    Dp dp = O57.T5V;
                    if (((Boolean) settings.FlagStore.instance().get(dp)).booleanValue()) {
                        created = AdjustSecretFactory.create(context);
                    } else {
                        created = hM.XF(context, null);
                    }
                } else {
                    created = hM.XF(context, null);
                }
                queue = created;
            }
        }
    }

    /**
     * Needs an earlier constructor call, because queue is only assigned there.
     */
    public final Qzv fetchText(final String str) {
        sx future = new sx();
        queue.XF(new StringRequest(str, null, future));
        return future;
    }

    public final Qzv request(final int reqType, final String info, final Map map, final byte[] array) {
        BucketIdProvider future = new BucketIdProvider(null);
        DemoModeClickListener cm = new DemoModeClickListener(this, info, future);
        o3 recorder = new o3(null);
        CachedRequest httpRequest = new CachedRequest(this, reqType, info, future, cm, array, map, recorder);
        // Only when o3.pdH() is true does the recorder get the URL, headers and body before
        // enqueueing. A zzajl from reading them goes to HB.g, and the request is still enqueued.
        if (o3.pdH()) {
            try {
                recorder.qu(info, "GET", httpRequest.JrO(), httpRequest.V9h());
            } catch (zzajl qVar) {
                HB.g(qVar.getMessage());
            }
        }
        queue.XF(httpRequest);
        return future;
    }
}
