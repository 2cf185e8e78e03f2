package app.di

import com.prinovo.app.motion.MotionApplication

/** The running application, under the names its callers reach it by ([AppHolder] holds it). */
object AppContextHolder {
    @get:JvmName("application")
    val application: MotionApplication get() = AppHolder.application

    fun get(): MotionApplication = AppHolder.application

    @JvmStatic
    fun getApplication(): MotionApplication = AppHolder.application
}
