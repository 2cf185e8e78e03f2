package app.di

import com.prinovo.app.motion.MotionApplication

/** The running application, under the name most of its callers reach it by ([AppHolder] holds it). */
object AppContextHolder {
    val application: MotionApplication get() = AppHolder.application

    fun get(): MotionApplication = AppHolder.application
}
