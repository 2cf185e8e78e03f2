/*
 * Adapts a lambda to OnSuccessListener with an untyped result, so one class serves any Task.
 */
package com.prinovo.app.motion.activities

import com.google.android.gms.tasks.OnSuccessListener

internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(any: Any?) {
        function.invoke(any)
    }
}
