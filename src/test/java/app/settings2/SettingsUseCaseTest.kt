package app.settings2

import app.headers.OracleResponseDataStore
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.StringDecoder

@RunWith(RobolectricTestRunner::class)
class SettingsUseCaseTest {

    /**
     * The app's settings use case, as its singleton component provides it to the screens: no
     * settings (the callers' defaults) while no backend response is stored, then the settings
     * decoded from the stored one.
     */
    @Test
    fun settingsComeFromTheStoredBackendResponse() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val component = app.generatedComponent() as AppComponents.SingletonC
        val settings = component.settingsUseCase()
        assertSame(settings, component.settingsUseCase())
        assertNull(settings())

        val body = JSONObject().put(StringDecoder.h("", 2623), JSONObject().put("xml_import_enabled", true))
        val response = OracleResponse(rawBody = body.toString())
        settings.handleResponse(response)
        assertEquals(true, settings.getSettingsJson()!!.getBoolean("xml_import_enabled"))
        assertNull(settings())

        OracleResponseDataStore.create(app, component.analyticsLogger()).saveResponse(response)
        settings.handleResponse(response)
        assertTrue(settings()!!.xmlImportEnabled)
    }
}
