/*
 * Request subclass that carries a fixed body and header map given at construction. Each delivered
 * string result goes to the recorder before the superclass handles it.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.ads.ZM;
import com.google.android.gms.internal.ads.o3;
import com.google.android.gms.internal.ads.p5n;
import com.google.android.gms.internal.ads.zzajl;

import java.util.Collections;
import java.util.Map;

final class CachedRequest extends p5n {
    final o3 recorder;
    final byte[] body;
    final Map headers;

    CachedRequest(RequestQueue queue, int reqType, String str, ZM listener, A9 cm, byte[] array, Map map, o3 info) {
        super(reqType, str, listener, cm);
        this.body = array;
        this.headers = map;
        this.recorder = info;
    }


    @Override // com.google.android.gms.internal.ads.o89
    public final Map JrO() throws zzajl {
        Map map = this.headers;
        // A null header map is reported as an empty map, so callers never get null here.
        return map == null ? Collections.emptyMap() : map;
    }

    @Override // com.google.android.gms.internal.ads.o89
    public final byte[] V9h() throws zzajl {
        byte[] bArr = this.body;
        // Returns the stored body as is; a null body stays null.
        return bArr == null ? null : bArr;
    }

    @Override // com.google.android.gms.internal.ads.o89
    protected final void I4t(Object obj) {
        // Results arrive as Object and are cast to String, so any non-String result throws
        // ClassCastException.
        uD((String) obj);
    }

    @Override // com.google.android.gms.internal.ads.p5n
    protected final void uD(String str) {
        // The recorder sees the response first, then the superclass delivers it.
        this.recorder.g(str);
        super.uD(str);
    }
}
