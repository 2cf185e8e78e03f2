package com.prinovo.app.motion.activities.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.feed.MainDestinations

/**
 * Content transition for the nav bar: the new content fades in while the old one fades out,
 * both over 300 ms.
 */
fun NavItemBuilder(scope: AnimatedContentTransitionScope<MainDestinations>): ContentTransform =
    fadeIn(tween(300)) togetherWith fadeOut(tween(300))
