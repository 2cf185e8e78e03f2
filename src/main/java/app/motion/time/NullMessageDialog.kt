/*
 * Implements MessageDialog with every method doing nothing, for places that need a dialog but show
 * none. The inherited setText, setTitle and setIconResource forward to these no-ops.
 */
package app.motion.time

object NullMessageDialog : MessageDialog {
    override fun showMessage(message: String) {}
    override fun setMode(mode: DisplayMode) {}
    override fun showLabeledFields(
        label1: Int, value1: String,
        label2: Int, value2: String,
        label3: Int, value3: String,
        label4: Int, value4: String,
        label5: Int, value5: String,
        label6: Int, value6: String,
    ) {}
    override fun dismiss() {}
    override fun showStatus(message: String) {}
    override fun showIcon(iconRes: Int) {}
    override fun hideIcon(iconRes: Int) {}
}
