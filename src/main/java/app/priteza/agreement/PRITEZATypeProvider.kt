/*
 * Reads install and agreement flags from PersistSettings on the IO dispatcher to choose which
 * PRITEZAType to return.
 */
package app.priteza.agreement

import app.priteza.usecases.GetPRITEZATypeUseCase
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.priteza.ui.PRITEZAType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PRITEZATypeProvider : GetPRITEZATypeUseCase {
    override suspend fun getPRITEZAType(): PRITEZAType = withContext(Dispatchers.IO) {
        when {
            // Only a new install that has not yet agreed gets Loaded; every other case gets Empty.
            PersistSettings.newInstall && !PersistSettings.agreedPrivacy -> PRITEZAType.Loaded
            else -> PRITEZAType.Empty
        }
    }
}
