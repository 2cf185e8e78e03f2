package alerts

import android.app.Activity
import androidx.annotation.StringRes
import app.util2.showActivityAlert
import app.util2.showActivityAlertRes

/** Shows [activity]'s alert with [title] and [message], as [app.util2.showActivityAlert]. */
fun showActivityAlert(activity: Activity, @StringRes title: Int, message: String?) = activity.showActivityAlert(title, message)

/** Shows [activity]'s alert with [title] and the text [message], as [app.util2.showActivityAlertRes]. */
fun showActivityAlertRes(activity: Activity, @StringRes title: Int, @StringRes message: Int) = activity.showActivityAlertRes(title, message)
