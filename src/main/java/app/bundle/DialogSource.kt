package app.bundle

/** Which button of the sign-in dialog before a shared project's import was pressed. */
enum class DialogSource {
    CancelAction,
    SignInAction
}
