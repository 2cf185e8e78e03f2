package com.prinovo.app.motion.activities.main.newfeature

/** The two sets of new-feature pages. */
enum class FeatureKind { FIRST, SECOND }
