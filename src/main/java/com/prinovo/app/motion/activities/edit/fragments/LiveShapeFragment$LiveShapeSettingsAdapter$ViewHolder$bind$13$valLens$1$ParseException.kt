package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$valLens$1$ParseException` : RuntimeException()
