/*
 * Passes the five template fields to TemplateListLoaded by position, in constructor order.
 */
package com.prinovo.app.motion.activities.main.maintabs

import templates.MainTabTemplateState

fun MainTabTemplateState.toTabState() = TemplateListState.TemplateListLoaded(
    sortOption,
    xmlImportEnabled,
    mdtContentLibraryEnabled,
    premadeContentItems,
    progressDialogValue
)
