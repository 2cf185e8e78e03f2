package com.prinovo.app.motion.activities.main.maintabs

import screenstate.TemplateListScreenState

fun TemplateListScreenState.toTabState() = TemplateListState.TemplateListLoaded(
    sortOption,
    xmlImportEnabled,
    premadeContentEnabled,
    premadeContentItems,
    progressDialogValue
)
