/*
 * Holds one process-wide MotionApplication reference; reading it before it is assigned throws.
 */
package app.di

import com.prinovo.app.motion.MotionApplication

object AppHolder {

    lateinit var application: MotionApplication
}
