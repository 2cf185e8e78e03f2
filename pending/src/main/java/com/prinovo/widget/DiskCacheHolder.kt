package com.prinovo.widget

private val cache: Thumbnails.VideoThumbnailer = Thumbnails.VideoThumbnailer(
    AppComponents.AppContextHolder.getApplication().applicationContext,
    ContourHelpers.UriStreamOpener(AppComponents.AppContextHolder.getApplication().applicationContext),
    ContourHelpers.CacheDirs.thumbsDir(AppComponents.AppContextHolder.getApplication().applicationContext)
)

fun getCache(): Thumbnails.VideoThumbnailer = cache
