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
}
