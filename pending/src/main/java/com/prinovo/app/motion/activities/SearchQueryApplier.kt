/*
 * Reads the user id from the activity's license manager and passes it to the activity's user-id
 * consumer; a null id leaves the consumer untouched.
 */
package com.prinovo.app.motion.activities

class SearchQueryApplier(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            applyQuery()
        } catch (e: NullAccessFailure) {
        }
    }

    fun applyQuery() {
        val s = activity.getLicenseManager().getUserId()
        if (s != null) {
            EditActivity.getUserIdConsumer(activity).setUserId(s)
        }
    }
}
