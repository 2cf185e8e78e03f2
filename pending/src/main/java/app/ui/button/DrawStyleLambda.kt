package app.ui.button

import com.prinovo.common.compose.components.`ButtonKt$AlightTaggedButton$1$1$ArrayOutOfBoundsException`
import kotlin.jvm.internal.Lambda
import app.callbacks.GcS
import app.callbacks.S_2
import app.callbacks.Sm
import app.callbacks.h6W
import app.callbacks.qR_2
import app.callbacks.vdD

/**
 * Links three anchors of the scope to anchors of its parent reference and sets a dimension.
 */
internal class DrawStyleLambda internal constructor() : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun drawStyled(scope: h6W) {
        var linkDigits = ""
        val opaque = Integer.parseInt("0")
        var savedDigits = ""
        var stage: Int
        val firstAnchorable: Sm?
        val firstParent: S_2?
        var digits: String
        if (opaque != 0) {
            stage = 5
            digits = ""
            firstAnchorable = null
            firstParent = null
        } else {
            firstAnchorable = scope.D3D()
            firstParent = scope.Z()
            digits = ""
            stage = 14
        }
        var lastStage = 0
        val firstAnchor: qR_2.f_2?
        val firstMargin: Float
        if (stage != 0) {
            firstAnchor = firstParent!!.qu()
            digits = ""
            stage = 0
            firstMargin = 0.0f
        } else {
            stage += 4
            firstAnchor = null
            firstMargin = 1.0f
        }
        if (Integer.parseInt(digits) != 0) {
            stage += 12
        } else {
            Sm.NS.XF(firstAnchorable, firstAnchor, firstMargin, firstMargin, 6, null)
            stage += 7
            digits = ""
        }
        val secondParent: S_2?
        val secondAnchorable: Sm?
        if (stage != 0) {
            secondAnchorable = scope.r5()
            secondParent = scope.Z()
            digits = ""
            stage = 0
        } else {
            stage += 15
            secondAnchorable = null
            secondParent = null
        }
        val secondAnchor: qR_2.f_2?
        val secondMargin: Float
        if (Integer.parseInt(digits) != 0) {
            stage += 15
            secondAnchor = null
            secondMargin = 1.0f
        } else {
            secondAnchor = secondParent!!.h()
            stage += 13
            digits = ""
            secondMargin = 0.0f
        }
        if (stage != 0) {
            Sm.NS.XF(secondAnchorable, secondAnchor, secondMargin, secondMargin, 6, null)
            digits = ""
        } else {
            lastStage = stage + 4
        }
        val thirdParent: S_2?
        val verticalAnchorable: vdD?
        if (Integer.parseInt(digits) != 0) {
            lastStage += 13
            thirdParent = null
            verticalAnchorable = null
            savedDigits = digits
        } else {
            verticalAnchorable = scope.h()
            thirdParent = scope.Z()
            lastStage += 6
        }
        val verticalAnchor: qR_2.lf?
        val thirdMargin: Float
        if (lastStage != 0) {
            verticalAnchor = thirdParent!!.XF()
            thirdMargin = 0.0f
        } else {
            linkDigits = savedDigits
            verticalAnchor = null
            thirdMargin = 1.0f
        }
        if (Integer.parseInt(linkDigits) == 0) {
            vdD.NS.XF(verticalAnchorable, verticalAnchor, thirdMargin, thirdMargin, 6, null)
        }
        scope.b(GcS.XF.XF())
    }

    override fun invoke(p1: Any?): Any? {
        return try {
            drawStyled(p1 as h6W)
            Unit
        } catch (e: `ButtonKt$AlightTaggedButton$1$1$ArrayOutOfBoundsException`) {
            null
        }
    }

    companion object {
        @JvmField
        val instance: DrawStyleLambda? = try {
            DrawStyleLambda()
        } catch (e: `ButtonKt$AlightTaggedButton$1$1$ArrayOutOfBoundsException`) {
            null
        }
    }
}
