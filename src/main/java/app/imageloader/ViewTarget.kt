/*
 * An image callback that is also bound to a specific Android View.
 */
package app.imageloader

import android.view.View

interface ViewTarget<out T: View>: ImageCallback {
    val view: T
}
