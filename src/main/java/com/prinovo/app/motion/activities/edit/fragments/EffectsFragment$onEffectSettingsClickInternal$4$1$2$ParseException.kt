package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `EffectsFragment$onEffectSettingsClickInternal$4$1$2$ParseException` : RuntimeException()
