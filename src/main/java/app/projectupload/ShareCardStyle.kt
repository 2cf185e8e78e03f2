/*
 * Computes the geometry of a share image as Rects: the overall size, the inner content bounds, the
 * corner radius and a footer strip. The base class derives everything from a 512-pixel size with a
 * 100-pixel margin. The object styles override nothing and keep those defaults. QrCodeStyle
 * instead takes its size from constructor arguments, centres a qrSize square horizontally at
 * qrTop, uses bgRect as its footer and draws square corners.
 */
package app.projectupload

import resources.strings.EncodedStrings
import android.graphics.Rect
import text.StringTable

sealed class ShareCardStyle {
    open val width: Int = DEFAULT_SIZE
    open val height: Int = DEFAULT_SIZE
    open val bounds: Rect = DEFAULT_BOUNDS
    open val cornerRadius: Float = 10.5f
    /**
     * Built anew on each read. The strip starts at the bottom edge of bounds, is 70 pixels tall,
     * and is footerWidth wide centred on width. With the defaults, bounds spans 100..412, giving
     * top 412, bottom 482, left 256-122=134 and right 378, because integer halving drops one
     * pixel.
     */
    open val footerRect: Rect
    get() {
        return Rect().apply {
            top = bounds.top + bounds.height()
            bottom = top + 70
            left = width / 2 - footerWidth / 2
            right = width / 2 + footerWidth / 2
        }
    }

    val fullRect: Rect
    get() = Rect(0,0, width, height)

    object DefaultStyle : ShareCardStyle()

    sealed class CardStyleBase() : ShareCardStyle() {
    }

    object QrOnlyStyle : CardStyleBase()
    object TextStyle2 : CardStyleBase()
    object NoneStyle : CardStyleBase()
    object ImageStyle : CardStyleBase()
    class QrCodeStyle(
        width: Int,
        height: Int,
        private val qrSize: Int,
        private val qrTop: Int,
        private val bgDrawable: Int,
        private val bgRect: Rect

    ) : CardStyleBase() {
        private val boxWidth = width
        private val boxHeight = height
        private val viewWidth = width
        private val viewHeight = height
        override val width: Int get() = viewWidth
        override val height: Int get() = viewHeight
        override val cornerRadius: Float = 0f

        override val footerRect: Rect get() = bgRect
        /**
         * Built anew on each read and centres the square horizontally. For example, boxWidth 600
         * and qrSize 400 give left 100 and right 500, with top qrTop and bottom qrTop+400.
         */
        override val bounds: Rect
        get() = Rect(
            (boxWidth - qrSize) / 2,
            qrTop,
            (boxWidth + qrSize) / 2,
            qrTop + qrSize
        )

        val boxWidthValue: Int get() = boxWidth
        val boxHeightValue: Int get() = boxHeight

        val bgDrawableId: Int get() = bgDrawable
        /**
         * equals and hashCode use the same six values, so equal instances always produce equal
         * hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrCodeStyle) return false

            return boxWidth == other.boxWidth &&
                    boxHeight == other.boxHeight &&
                    qrSize == other.qrSize &&
                    qrTop == other.qrTop &&
                    bgDrawable == other.bgDrawable &&
                    bgRect == other.bgRect
        }

        override fun hashCode(): Int {
            var result = boxWidth
            result = 31 * result + boxHeight
            result = 31 * result + qrSize
            result = 31 * result + qrTop
            result = 31 * result + bgDrawable
            result = 31 * result + bgRect.hashCode()
            return result
        }

        override fun toString(): String {
            // Field labels are stored encoded and decoded at runtime.
            return buildString {
                append(StringTable.decode("", 50)).append(boxWidth)
                append(StringTable.decode(EncodedStrings.heightPrefix, 6)).append(boxHeight)
                append(StringTable.decode("", 6)).append(qrSize)
                append(StringTable.decode("", 17)).append(qrTop)
                append(StringTable.decode("", 6)).append(bgDrawable)
                append(StringTable.decode("", 357)).append(bgRect)
                append(")")
            }
        }

    }

    companion object {
        private const val DEFAULT_SIZE: Int = 512
        private const val footerWidth = 245
        private const val margin = 100
        private val DEFAULT_BOUNDS = Rect(margin, margin, DEFAULT_SIZE - margin, DEFAULT_SIZE - margin)

    }
}
