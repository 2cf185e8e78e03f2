/*
 * GET request (method 0) that completes an sx when a response arrives. It records the URL at
 * construction, then the headers and status, and the body when o3.pdH() is true.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.OpV;
import com.google.android.gms.internal.ads.V4U;
import com.google.android.gms.internal.ads.o3;
import com.google.android.gms.internal.ads.o89;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.tv5;

import java.util.Map;

public final class StringRequest extends o89 {
    private final o3 requestInfo;
    private final sx future;

    public StringRequest(String str, Map map, sx callback) {
        // The same callback is also wrapped in a ScrollKeyboardHider for the superclass.
        super(0, str, new ScrollKeyboardHider(callback));
        this.future = callback;
        o3 info = new o3(null);
        this.requestInfo = info;
        info.qu(str, "GET", null, null);
    }

    @Override // com.google.android.gms.internal.ads.o89
    protected final void I4t(Object obj) {
        V4U v4u = (V4U) obj;
        Map map = v4u.r5;
        int i = v4u.XF;
        this.requestInfo.D3D(map, i);
        o3 o3Var = this.requestInfo;
        byte[] bArr = v4u.h;
        if (o3.pdH() && bArr != null) {
            o3Var.BW(bArr);
        }
        // Completes the future only after recording, passing the whole V4U.
        this.future.Z(v4u);
    }

    @Override // com.google.android.gms.internal.ads.o89
    protected final OpV f(V4U v4u) {
        // Wraps the response together with tv5.h(v4u) in OpV.h.
        return OpV.h(v4u, tv5.h(v4u));
    }
}
