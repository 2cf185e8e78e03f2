/*
 * Wraps one native vector-drawing context, held as a numeric handle, in a Kotlin class whose
 * methods forward their arguments to NanoVGWrapper together with that handle. Before any instance
 * is built, the companion's initializer loads the native library, and the handle field is then
 * filled by NanoVGWrapper.newInstance(). Every drawing and state method first checks that the
 * handle is still nonzero, so calls after dispose() fail in Kotlin rather than reaching native
 * code. Beyond that check, no frame or path order is enforced here.
 */
package com.prinovo.nanovg

import android.util.Log
import app.di.AppHolder
import loader.NativeLibraryLoader
import util.StringDecoder
import text.TextDecoder

class NanoVGCanvas {
    /**
     * Nonzero means the native context is live; dispose() and finalize() set it to zero, and every
     * other method checks it before use.
     */
    private var nativeHandle: Long = NanoVGWrapper.newInstance()
    fun endFrame() {
        // check() throws IllegalStateException when the handle is zero, and the message lambda
        // runs only in that failing case.
        check(nativeHandle != 0L) { StringDecoder.decode("", 5) }; NanoVGWrapper.endFrame(nativeHandle)
    }
    fun save() {
        check(nativeHandle != 0L) { StringDecoder.decode("", 132) }
        NanoVGWrapper.save(nativeHandle)
    }
    fun restore() {
        check(nativeHandle != 0L) { StringDecoder.decode("", -5) }
        NanoVGWrapper.restore(nativeHandle)
    }
    fun setLineCap(cap: Int) {
        check(nativeHandle != 0L) { TextDecoder.decode(3, "") }; NanoVGWrapper.lineCap(nativeHandle, cap)
    }
    fun setLineJoin(join: Int) {
        check(nativeHandle != 0L) { TextDecoder.decode(793, "") }; NanoVGWrapper.lineJoin(nativeHandle, join)
    }
    fun setCompositeOperation(op: Int) {

        check(nativeHandle != 0L) { StringDecoder.decode("", 3) }
        NanoVGWrapper.globalCompositeOperation(nativeHandle, op)
    }
    fun setStrokeWidth(width: Float) {
        check(nativeHandle != 0L) { TextDecoder.decode(6, "") }
        NanoVGWrapper.strokeWidth(nativeHandle, width)
    }

    fun setStrokeColor(r: Float, g: Float, b: Float, a: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 297) }
        NanoVGWrapper.strokeColor(nativeHandle, r, g, b, a)
    }
    fun setFillColor(r: Float, g: Float, b: Float, a: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 1701) }
        NanoVGWrapper.fillColor(nativeHandle, r, g, b, a)
    }
    /**
     * The width, height and pixel ratio pass through unvalidated; zero or negative sizes are left
     * to the native side.
     */
    fun beginFrame(windowWidth: Int, windowHeight: Int, devicePixelRatio: Float) {
        check(nativeHandle != 0L) { TextDecoder.decode(101, "") }
        NanoVGWrapper.beginFrame(nativeHandle, windowWidth, windowHeight, devicePixelRatio)
    }
    fun dispose() {
        // Safe to call twice because the first call zeroes the handle, making the second a no-op
        // and making later drawing calls fail their checks instead of passing a freed handle.
        if (nativeHandle != 0L) {
            NanoVGWrapper.freeInstance(nativeHandle)
            nativeHandle = 0
        }
    }
    fun closePath() {
        check(nativeHandle != 0L) { TextDecoder.decode(817, "") }
        NanoVGWrapper.closePath(nativeHandle)
    }
    fun resetTransform() {
        check(nativeHandle != 0L) { TextDecoder.decode(71, "") }
        NanoVGWrapper.resetTransform(nativeHandle)
    }
    /**
     * The six values are forwarded in the order a to f with no reordering or normalisation.
     */
    fun transform(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) {
        check(nativeHandle != 0L) { TextDecoder.decode(160, "") }
        NanoVGWrapper.transform(nativeHandle, a, b, c, d, e, f)
    }
    fun drawRect(x: Float, y: Float, w: Float, h: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 72) }
        NanoVGWrapper.rect(nativeHandle, x,y,w,h)
    }
    fun drawCircle(cx: Float, cy: Float, r: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 525) }
        NanoVGWrapper.circle(nativeHandle, cx, cy, r)
    }
    fun quadTo(cx:Float,cy:Float,x:Float,y:Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 4) }
        NanoVGWrapper.quadTo(nativeHandle, cx,cy,x,y)
    }
    fun bezierTo(c1x: Float, c1y: Float, c2x: Float, c2y: Float, x: Float, y: Float) {
        check(nativeHandle != 0L) { TextDecoder.decode(100, "") }
        NanoVGWrapper.bezierTo(nativeHandle, c1x,c1y,c2x,c2y,x,y)
    }
    fun moveTo(x: Float, y: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 35) }
        NanoVGWrapper.moveTo(nativeHandle, x,y)
    }
    fun lineTo(x: Float, y: Float) {
        check(nativeHandle != 0L) { StringDecoder.decode("", 3) }
        NanoVGWrapper.lineTo(nativeHandle, x,y)
    }


    /**
     * Like the other path calls, this only guards the handle; nothing here tracks whether a path
     * is open before moveTo, lineTo, fill or stroke.
     */
    fun beginPath() {
        check(nativeHandle != 0L) { TextDecoder.decode(-70, "") }
        NanoVGWrapper.beginPath(nativeHandle)
    }
    fun fill() {
        check(nativeHandle != 0L) { TextDecoder.decode(119, "") }
        NanoVGWrapper.fill(nativeHandle)
    }
    fun stroke() {
        check(nativeHandle != 0L) { StringDecoder.decode("", -20) }
        NanoVGWrapper.stroke(nativeHandle)
    }
    fun setPathWinding(dir: Int) {
        check(nativeHandle != 0L) { TextDecoder.decode(34, "") }
        NanoVGWrapper.pathWinding(nativeHandle, dir)
    }

    // Frees the native context if dispose() was never called.
    protected fun finalize() {
        // Reached only when dispose() was never called, so it logs an error before freeing; after
        // dispose() the zero handle skips both.
        if (nativeHandle != 0L) {
            Log.e(TextDecoder.decode(4, ""), TextDecoder.decode(147, ""))
            NanoVGWrapper.freeInstance(nativeHandle);
            nativeHandle = 0
        }
    }

    companion object {
        /**
         * This runs during class initialization, before the field initializer of the first
         * instance calls NanoVGWrapper.newInstance().
         */
        init {
            NativeLibraryLoader.initialize(AppHolder.application.applicationContext,StringDecoder.decode("",109))
        }
    }
}
