/*
 * Adapts a Kotlin two-argument callback into a Volley error listener by handing each request
 * failure, together with that callback, to CardComponents.reportError.
 */
package com.prinovo.app.motion.fonts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function2;

public final class CancelClickListener implements Response.ErrorListener {
    public final Function2 ResultKt;

    public CancelClickListener(Function2 function2) {
        this.ResultKt = function2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CardComponents.reportError(this.ResultKt, volleyError);
    }
}
