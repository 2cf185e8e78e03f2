/*
 * Writes PersistSettings values of several kinds (an int, an enum, a set, a bounded list and a map
 * entry) and reads them back. It also checks that unset, removed or absent entries read as
 * defaults. A SharedPrefsMap of BoundedStringList values is read through a fresh instance over the
 * same preferences. The last test checks that changing vsalt hides values stored before the
 * change.
 */
package com.prinovo.app.motion.persist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistSettingsTest {

    @Test
    fun settingsOfEachKindAreKeptAndReadBack() {
        PersistSettings.projectsCreated = 3
        PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.RATED
        PersistSettings.importedXmlIds += "a"
        // prependUnique puts each path at the front, so writing /x and then /y reads back as /y,
        // /x.
        PersistSettings.recentlyUsedMedia = PersistSettings.recentlyUsedMedia.prependUnique("/x").prependUnique("/y")
        PersistSettings.projectEditTime["p1"] = 5L

        assertEquals(3, PersistSettings.projectsCreated)
        assertEquals(PersistSettings.ReviewResponse.RATED, PersistSettings.reviewPopupResponse)
        assertTrue("a" in PersistSettings.importedXmlIds)
        assertEquals(listOf("/y", "/x"), PersistSettings.recentlyUsedMedia.data)
        assertEquals(5L, PersistSettings.projectEditTime["p1"])
    }

    @Test
    fun aBoundedListInAPrefsTableIsReadBackWhole() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("recent", 0)
        SharedPrefsMap(prefs, BoundedStringList(20), false)["k"] = BoundedStringList(20, listOf("/x", "/y"))

        // A second map over the same preferences does the read, so the list comes from what was
        // stored.
        assertEquals(listOf("/x", "/y"), SharedPrefsMap(prefs, BoundedStringList(20), false)["k"]?.data)
    }

    @Test
    fun unsetSettingsAndRemovedEntriesReadAsTheirDefaults() {
        PersistSettings.projectEditTime["p2"] = 9L
        PersistSettings.projectEditTime.remove("p2")

        // After remove, the key reads as the map's default 0, not the 9 that was written.
        assertEquals(0L, PersistSettings.projectEditTime["p2"])
        assertEquals(PersistSettings.ReviewResponse.NOT_ASKED, PersistSettings.reviewPopupResponse)
        assertEquals(true, PersistSettings.newProjectCustomSizeLink)
    }

    @Test
    fun removingAnEntryThatIsNotThereGivesNothing() {
        // Unlinking a cloud project that has no local copy finds no link to drop.
        assertNull(PersistSettings.cloudToLocalIdMap.remove("cloud-only"))
    }

    @Test
    fun aValueStoredUnderAnotherDeviceTokenIsNotRead() {
        PersistSettings.projectsShared = 4
        // Changing vsalt after the write leaves the stored count unread, so it reads as 0.
        PersistSettings.vsalt = "another device"

        assertEquals(0, PersistSettings.projectsShared)
    }
}
