package app.motion.time

interface MessageDialog {
    fun showMessage(message: String)
    fun setMode(mode: DisplayMode)
    fun showLabeledFields(
        label1: Int, value1: String,
        label2: Int, value2: String,
        label3: Int, value3: String,
        label4: Int, value4: String,
        label5: Int, value5: String,
        label6: Int, value6: String,
    )
    fun dismiss()
    fun showStatus(message: String)
    fun showIcon(iconRes: Int)
    fun hideIcon(iconRes: Int)

    /* The names that the timeline's drag listeners use for the same calls. */
    fun setText(text: String) = showMessage(text)
    fun setTitle(title: String) = showStatus(title)
    fun setIconResource(iconRes: Int) = showIcon(iconRes)

    /** A dialog without a background of its own to change leaves this alone. */
    fun setBackgroundResource(backgroundRes: Int) {}
}
