package com.prinovo.setup.initialization.inject

import javax.inject.Qualifier

/** Marks the initializers that the application runs as it is created, before any screen shows. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationInitializers
