package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lambda$4$lambda$3$$inlined$showKeypad$1$ParseException` : RuntimeException()
