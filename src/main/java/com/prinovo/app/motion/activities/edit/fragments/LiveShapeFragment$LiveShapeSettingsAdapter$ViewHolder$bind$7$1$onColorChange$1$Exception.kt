package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception` : RuntimeException()
