/*
 * Tests toAppSettings on AlightSettingsEntity. entity() fills the positional constructor with
 * nulls except for four arguments a test may set. The first test checks the default each absent
 * value maps to. The second checks that given values pass through unchanged, that a lowest locked
 * resolution of -1 comes out null, and that 720 is kept.
 */
package app.settings2

import com.prinovo.monorepo.settings.AlightSettingsEntity
import com.prinovo.monorepo.settings.CheckboxExperience
import com.prinovo.monorepo.settings.ExportUIMenuItem
import com.prinovo.monorepo.settings.ExportedVideoAttachment
import com.prinovo.monorepo.settings.LandingTab
import com.prinovo.monorepo.settings.NavigationBarStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The remote settings become the startup config: absent values take their defaults. */
class SettingsMapperTest {

    /**
     * The four settable values sit at positions 13, 16, 20 and 27 of 37 constructor arguments, so
     * any change to the entity's argument order has to be mirrored here.
     */
    private fun entity(
        lowestLockedResolution: Int? = null,
        shareEligibilityWatchAdsCap: Int? = null,
        xmlImportEnabled: Boolean? = null,
        creatorProgramRewardList: List<String>? = null,
    ) = AlightSettingsEntity(
        null, null, null, null, null, null, null, null, null, null, null, null,
        shareEligibilityWatchAdsCap, null, null, lowestLockedResolution, null, null, null,
        xmlImportEnabled, null, null, null, null, null, null, creatorProgramRewardList,
        null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun absentSettingsTakeTheirDefaults() {
        // Even with every field null the mapping yields a config; the !! makes a null result fail
        // the test.
        val config = entity().toAppSettings()!!

        assertEquals(LandingTab.HOME, config.landingTab)
        assertEquals(NavigationBarStyle.RESKIN, config.navigationBarStyle)
        assertEquals(CheckboxExperience.SIMPLE, config.checkboxExperience)
        assertEquals(ExportedVideoAttachment.NONE, config.exportedVideoAttachment)
        // With no value given, both the lowest locked resolution and the creation default resolve
        // to 1080.
        assertEquals(1080, config.lowestLockedResolution)
        assertEquals(1080, config.defaultResolutionProjectCreation)
        assertTrue(config.templateExportToggleEnabled)
        assertFalse(config.xmlImportEnabled)
        // The entity always reports cloud backup as enabled, so the default menu keeps it.
        assertTrue(config.cloudBackupEnabled)
        assertEquals(getDefaultMenuItems(), config.exportMenuItems)
        assertTrue(ExportUIMenuItem.CLOUD_BACKUP in config.exportMenuItems)
        // With no value given, the multishare menu holds only the project package and XML items,
        // in that order.
        assertEquals(listOf(ExportUIMenuItem.PROJECT_PACKAGE, ExportUIMenuItem.XML), config.exportMenuItemsMultishare)
    }

    @Test
    fun givenSettingsAreKeptAndANegativeResolutionIsDropped() {
        val config = entity(
            lowestLockedResolution = -1,
            shareEligibilityWatchAdsCap = 3,
            xmlImportEnabled = true,
            creatorProgramRewardList = listOf("badge"),
        ).toAppSettings()!!

        // A negative resolution maps to null rather than falling back to the 1080 default.
        assertNull(config.lowestLockedResolution)
        assertEquals(3, config.shareEligibilityWatchAdsCap)
        assertTrue(config.xmlImportEnabled)
        assertEquals(listOf("badge"), config.creatorProgramRewardList)
        assertEquals(720, entity(lowestLockedResolution = 720).toAppSettings()!!.lowestLockedResolution)
    }
}
