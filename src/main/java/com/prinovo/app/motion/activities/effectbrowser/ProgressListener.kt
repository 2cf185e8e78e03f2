package com.prinovo.app.motion.activities.effectbrowser

/** Where a tag was picked: nowhere in particular, or on an effect's details. */
enum class ProgressListener { NONE, DETAIL }
