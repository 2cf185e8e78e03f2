/*
 * Calls the wrapped function on every invocation, so each caller gets whatever owner that function
 * returns at that moment.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val owner: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = owner()
}
