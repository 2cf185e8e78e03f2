/*
 * Forwards each click to AboutActivity.onClickWithRef, together with the activity and the shared
 * object reference it was built with.
 */
package com.prinovo.app.motion.activities

import android.view.View
import kotlin.jvm.internal.Ref

class AboutClickListener3(
    @JvmField val activity: AboutActivity,
    @JvmField val result: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        AboutActivity.onClickWithRef(activity, result, view)
    }
}
