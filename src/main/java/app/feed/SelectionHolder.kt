/*
 * Exposes a mutable FilterType selection and a way to set its fallback.
 */
package app.feed

import app.thumbnails.FilterType

interface SelectionHolder {
    var selection: FilterType
    fun setFallback(fallback: FilterType)
}
