package app.rewards

sealed class UnlockOptions {
    object NoOptions : UnlockOptions()

    /** Resource ids for the prompt's title, message and buttons. **/
    data class PromptResources(
        val titleResId: Int,
        val messageResId: Int?,
        val subscribeButtonResId: Int,
        val watchAdButtonResId: Int?,
        val tryItFirstButtonResId: Int?
    ) : UnlockOptions()

    companion object
}
