package app.di

import android.app.Application

/** The application, for code that has no context at hand; [AppHolder] holds it. */
object AppContextHolder {
    @JvmStatic
    fun getApplication(): Application = AppHolder.application

    @JvmStatic
    fun application(): Application = AppHolder.application
}
