package com.dormevan.pico.domain.uploader.internal.network

/** The settings a buffer is created with on the server; no caller sets any yet. */
class UploaderConfiguration
