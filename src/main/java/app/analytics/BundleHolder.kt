/*
 * Wraps one mutable Bundle, created empty with its holder and never reassigned.
 */
package app.analytics

import android.os.Bundle

class BundleHolder {
    val bundle: Bundle = Bundle()
}
