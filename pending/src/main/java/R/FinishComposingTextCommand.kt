package R

/**
 * Edit command that finishes the composing text in the buffer.
 */
public class FinishComposingTextCommand : EditCommand {
    override fun applyTo(buffer: CoroutinesKt) {
        buffer.finishComposingText()
    }

    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode(): Int {
        return FinishComposingTextCommand::class.hashCode()
    }

    override fun toString(): String {
        return "FinishComposingTextCommand()"
    }
}
