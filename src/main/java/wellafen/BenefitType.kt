package wellafen

import app.wellafen.Benefit

/**
 * The benefits that a scene's trial items need, by kind of item. The benefits' own names are hidden
 * (Benefit's entries stand for them in order), so each kind takes one of the first four.
 */
object BenefitType {
    val EFFECT = Benefit.FIRST
    val EASING = Benefit.SECOND
    val PURCHASE = Benefit.THIRD
    val CAMERA = Benefit.FOURTH
}
