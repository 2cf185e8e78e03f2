package com.prinovo.nanovg

import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the binding of the native vector-graphics library (a GL path renderer) that
 * [NanoVGCanvas] draws through. The library is not served and no GL runs here: this stand-in hands
 * out context handles and takes every drawing call without drawing.
 */
object NanoVGWrapper {
    private val nextHandle = AtomicLong(1)
    private val live = java.util.concurrent.ConcurrentHashMap.newKeySet<Long>()

    @JvmStatic fun newInstance(): Long = nextHandle.getAndIncrement().also { live.add(it) }
    @JvmStatic fun freeInstance(ctx: Long) { check(live.remove(ctx)) { "unknown context $ctx" } }

    @JvmStatic fun beginFrame(ctx: Long, windowWidth: Int, windowHeight: Int, devicePixelRatio: Float) {}
    @JvmStatic fun endFrame(ctx: Long) {}
    @JvmStatic fun save(ctx: Long) {}
    @JvmStatic fun restore(ctx: Long) {}
    @JvmStatic fun lineCap(ctx: Long, cap: Int) {}
    @JvmStatic fun lineJoin(ctx: Long, join: Int) {}
    @JvmStatic fun globalCompositeOperation(ctx: Long, op: Int) {}
    @JvmStatic fun strokeWidth(ctx: Long, width: Float) {}
    @JvmStatic fun strokeColor(ctx: Long, r: Float, g: Float, b: Float, a: Float) {}
    @JvmStatic fun fillColor(ctx: Long, r: Float, g: Float, b: Float, a: Float) {}
    @JvmStatic fun resetTransform(ctx: Long) {}
    @JvmStatic fun transform(ctx: Long, a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) {}
    @JvmStatic fun beginPath(ctx: Long) {}
    @JvmStatic fun closePath(ctx: Long) {}
    @JvmStatic fun moveTo(ctx: Long, x: Float, y: Float) {}
    @JvmStatic fun lineTo(ctx: Long, x: Float, y: Float) {}
    @JvmStatic fun quadTo(ctx: Long, cx: Float, cy: Float, x: Float, y: Float) {}
    @JvmStatic fun bezierTo(ctx: Long, c1x: Float, c1y: Float, c2x: Float, c2y: Float, x: Float, y: Float) {}
    @JvmStatic fun rect(ctx: Long, x: Float, y: Float, w: Float, h: Float) {}
    @JvmStatic fun circle(ctx: Long, cx: Float, cy: Float, r: Float) {}
    @JvmStatic fun pathWinding(ctx: Long, dir: Int) {}
    @JvmStatic fun fill(ctx: Long) {}
    @JvmStatic fun stroke(ctx: Long) {}
}
