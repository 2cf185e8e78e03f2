/*
 * Builds one shared Thumbnails.VideoThumbnailer from the application context, a UriStreamOpener
 * and the thumbs directory, and getCache returns that same instance on every call.
 */
package com.prinovo.widget

import app.util2.UriStreamOpener
import app.util2.thumbsDir

/**
 * Set up when this file's class first loads, so the application must already be held by
 * AppComponents.AppContextHolder before the first getCache call.
 */
private val cache: Thumbnails.VideoThumbnailer = Thumbnails.VideoThumbnailer(
    AppComponents.AppContextHolder.getApplication().applicationContext,
    UriStreamOpener(AppComponents.AppContextHolder.getApplication().applicationContext),
    AppComponents.AppContextHolder.getApplication().applicationContext.thumbsDir()
)

fun getCache(): Thumbnails.VideoThumbnailer = cache
