package app.projectupload

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The images offered when a project's link is shared: the link's QR code, and cards of a
 * [ShareCardStyle] that show it with the project's title and, where there is one, its thumbnail.
 */
private const val QR_SIZE = 512

/** The QR code of [link], black on white. */
fun generateQrBitmap(link: String): Bitmap {
    val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

/** The link's own image: the project's thumbnail, or its QR code where it has none. */
fun createShareImage(activity: Activity, link: String, thumbnail: Bitmap?): Bitmap =
    thumbnail ?: generateQrBitmap(link)

/** A card of [style] with [qrCode] in its bounds and the title, with [label] after it, below. */
fun composeShareImage(activity: Activity, title: String, label: String?, style: ShareCardStyle, qrCode: Bitmap): Bitmap =
    composeShareImageWithThumbnail(activity, title, label, style, qrCode, null)

/** As [composeShareImage], over [thumbnail] where there is one. */
fun composeShareImageWithThumbnail(activity: Activity, title: String, label: String?, style: ShareCardStyle, qrCode: Bitmap, thumbnail: Bitmap?): Bitmap {
    val bitmap = Bitmap.createBitmap(style.width, style.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    paint.color = Color.WHITE
    canvas.drawRoundRect(RectF(style.fullRect), style.cornerRadius, style.cornerRadius, paint)
    if (thumbnail != null) {
        canvas.drawBitmap(thumbnail, null, style.fullRect, paint)
    }
    canvas.drawBitmap(qrCode, null, style.bounds, paint)
    val footer: Rect = style.footerRect
    paint.color = Color.BLACK
    paint.textAlign = Paint.Align.CENTER
    paint.textSize = footer.height() / 3f
    canvas.drawText(title + (label ?: ""), footer.exactCenterX(), footer.exactCenterY() + paint.textSize / 3, paint)
    return bitmap
}
