package app.util2

import android.content.Intent
import android.os.Build
import java.io.Serializable

/**
 * API-aware getSerializableExtra helper:
 * - Uses the API 33+ overload with explicit Class when available
 * - Falls back to the deprecated overload on older devices
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<T>): T? {
    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33+ overload with Class<T>
        getSerializableExtra(name, clazz)
    } else {
        // Pre-API 33 deprecated overload
        @Suppress("DEPRECATION")
        val ser = getSerializableExtra(name)
        if (ser is Serializable) ser else null
    }
    @Suppress("UNCHECKED_CAST")
    return serializable as T?
}
