package privacy.banner2

import android.content.Context
import privacy.ui.internal.openUrl

/**
 * Default implementation of "open URL" callback.
 *
 * It delegates to the top-level [openUrl] function for the given URL.
 *
 * Signature `(String, Context) -> Unit`:
 *   - First parameter: the URL string to navigate to.
 *   - Second parameter: the current Android [android.content.Context].
 *
 * You can override this in [PrivacyBannerScreen] to supply custom routing logic if desired.
 */
internal val OpenUrlReference: (String, Context) -> Unit = { url, context ->
    openUrl(url, context)
}
