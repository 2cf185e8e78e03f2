package app.util

import resources.strings.EncodedStrings
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import util.common.roundToDecimals
import util.StringDecoder
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Screen metrics utilities.
 */
object ScreenMetrics {
    private var cachedWidth = -1
    private var cachedHeight = -1
    
    /**
     * Convert pixels to inches using device X-DPI.
     */
    fun pixelsToInches(context: Context, pixels: Int): Double {
        val resources = context.resources
        return pixels.toDouble() / resources.displayMetrics.xdpi
    }
    
    /**
     * Calculate screen diagonal in inches.
     */
    fun getScreenDiagonalInches(context: Context): Double {
        // Get screen dimensions
        val windowManager = context.getSystemService(StringDecoder.decode(EncodedStrings.lookupKey05, -3)) as WindowManager
        val display = windowManager.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        
        var width = dm.widthPixels
        var height = dm.heightPixels
        
        // Reflective Display call that fills a Point with the screen size
        try {
            val point = Point()
            val method = Display::class.java.getMethod(StringDecoder.decode("", 4), Point::class.java)
            method.invoke(display, point)
            width = point.x
            height = point.y
        } catch (e: Exception) {
            // Use default metrics
        }
        
        // Calculate diagonal in pixels using Pythagorean theorem
        val widthD = width.toDouble()
        val heightD = height.toDouble()
        val diagonalPixels = sqrt(
            widthD.pow(2.0) + heightD.pow(2.0)
        ).toInt()
        
        // Convert to inches
        val diagonalInches = pixelsToInches(context, diagonalPixels)
        
        return diagonalInches.roundToDecimals(1)
    }
}
