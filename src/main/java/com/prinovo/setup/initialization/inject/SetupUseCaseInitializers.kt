package com.prinovo.setup.initialization.inject

import javax.inject.Qualifier

/** Marks the initializers that the app's setup use case runs in turn. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SetupUseCaseInitializers
