/*
 * Checks under Robolectric that showToast, given a billing error code and a tag, shows text that
 * begins with the code's label and ends with the tag, a dash, the numeric code and a closing
 * parenthesis.
 */
package toast

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Test
    fun anErrorToastNamesTheErrorTheTagAndTheCode() {
        RuntimeEnvironment.getApplication().showToast(BillingErrorCode.SAMPLE_DOWNLOAD, "tutorial")
        val text = ShadowToast.getTextOfLatestToast()
        assertTrue(text, text.startsWith(BillingErrorCode.SAMPLE_DOWNLOAD.label()))
        assertTrue(text, text.endsWith("tutorial-${BillingErrorCode.SAMPLE_DOWNLOAD.code})"))
    }
}
