/*
 * Lets a component expose the SignInLauncher that others use to start sign-in.
 */
package app.signin

interface LauncherHolder {
    val launcher: SignInLauncher
}
