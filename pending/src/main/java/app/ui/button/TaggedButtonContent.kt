package app.ui.button

import app.callbacks.ButtonModel
import app.callbacks.CardContext
import app.layout.Dp2

class TaggedButtonContent(private val model: ButtonModel) : (CardContext) -> Unit {
    fun draw(context: CardContext) {
        context.fillBrush().drawLayer(model.layer())
        context.strokeBrush().drawLayer(model.layer())
        context.canvas().drawPaint(context.paintHolder().paint(), Dp2(12f))
    }

    override fun invoke(context: CardContext) {
        draw(context)
    }
}
