/*
 * Declares a fragment lookup by class that yields null for no match.
 */
package app.motion.time

import androidx.fragment.app.Fragment

interface FragmentLocator {
    fun <T : Fragment> findFragment(clazz: Class<T>): T?
}
