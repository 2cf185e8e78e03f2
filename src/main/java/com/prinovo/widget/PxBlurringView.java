/*
 * Draws a blurred copy of another view, set through setBlurredView, beneath a flat overlay colour.
 * On each onDraw, updateBitmaps rebuilds a downsampled bitmap pair and the RenderScript
 * allocations whenever the source's size or the settings change. The source view is then painted
 * into the small bitmap and blurred into the second one. That result is drawn scaled back up at
 * the source's offset from this view. The RenderScript context is created in the constructor,
 * destroyed on detach and recreated on reattach.
 */
package com.prinovo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import codec.StringCodec;
public class PxBlurringView extends View {
    private int overlayColor;
    /**
     * Set when the downsample factor changes or RenderScript is recreated; it forces updateBitmaps
     * to rebuild even when the source size is unchanged.
     */
    private boolean needsUpdate;
    private int downsampleFactor;
    /**
     * Source view size at the last rebuild, compared in updateBitmaps to detect a resize.
     */
    private int lastWidth;
    private int lastHeight;
    private int blurRadius;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    /**
     * Blur output, the same size as scaledBitmap, which onDraw draws scaled up.
     */
    private Bitmap blurredBitmap;
    /**
     * Small bitmap that the source view is drawn into through blurCanvas; it is the blur input.
     */
    private Bitmap scaledBitmap;
    private Canvas blurCanvas;
    private View blurredView;

    public PxBlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources();
        // Must run before the setters below, because setBlurRadius pushes the radius into
        // blurScript.
        initRenderScript(context);

        // Styleable indexes 0, 1 and 2 hold the blur radius, downsample factor and overlay colour,
        // with defaults of 15, 8 and 0xAAFFFFFF.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, app.di.StyleableIds.attrIdsSet158);
        setBlurRadius(typedArray.getInt(0, 15));
        setDownsampleFactor(typedArray.getInt(1, 8));
        setOverlayColor(typedArray.getColor(2, 0xAAFFFFFF));
        // Returns the TypedArray for reuse, so it must not be read after this.
        typedArray.recycle();
    }

    /**
     * Creates the context and a blur intrinsic for 8-bit RGBA elements, matching the ARGB_8888
     * bitmaps made in updateBitmaps.
     */
    private void initRenderScript(Context context) {
        this.renderScript = RenderScript.create(context);
        this.blurScript = ScriptIntrinsicBlur.create(
                this.renderScript, Element.U8_4(this.renderScript));
    }

    /**
     * Needs updateBitmaps to have returned true first, so both bitmaps and both allocations exist
     * with matching sizes.
     */
    protected void blur() {
        this.inputAllocation.copyFrom(this.scaledBitmap);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(this.blurredBitmap);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null context means the view was detached earlier. A new script loses its radius, so
        // the stored radius is reapplied, and needsUpdate forces allocations bound to the new
        // context.
        if (this.renderScript == null) {
            initRenderScript(getContext());
            setBlurRadius(this.blurRadius);
            this.needsUpdate = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.renderScript != null) {
            // Nulling the context tells onAttachedToWindow to rebuild it on reattach.
            this.renderScript.destroy();
            this.renderScript = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing, not even the overlay, is drawn until a source view is set.
        if (this.blurredView != null) {
            if (updateBitmaps()) {
                int seed = StringPool.Decoder.seed();
                String tag = StringPool.Decoder.decode(15, seed * 4 % seed != 0 ? StringPool.Decoder.decode(26, "") : "");
                seed = StringPool.Decoder.seed();
                Log.d(tag, StringPool.Decoder.decode(158, seed * 4 % seed != 0 ? StringPool.Decoder.decode(79, "") : ""));
                // Clears the reused small bitmap before the source repaints it: to the source's
                // ColorDrawable colour if it has one, otherwise to transparent.
                if (this.blurredView.getBackground() != null &&
                        (this.blurredView.getBackground() instanceof ColorDrawable)) {
                    this.scaledBitmap.eraseColor(
                            ((ColorDrawable) this.blurredView.getBackground()).getColor());
                } else {
                    this.scaledBitmap.eraseColor(Color.TRANSPARENT);
                }
                // blurCanvas is scaled by 1/downsampleFactor, so the full-size source is drawn
                // shrunk into scaledBitmap.
                this.blurredView.draw(this.blurCanvas);
                blur();
                seed = StringPool.Decoder.seed();
                String positionTag = StringPool.Decoder.decode(42, seed * 4 % seed == 0 ? "" : StringCodec.Decoder.decode("", 91));
                StringBuilder message = new StringBuilder();
                seed = StringPool.Decoder.seed();
                message.append(StringPool.Decoder.decode(11, seed * 5 % seed != 0 ? StringPool.Decoder.decode(15, "") : ""));
                message.append(this.blurredView.getX() - getX());
                seed = StringPool.Decoder.seed();
                message.append(StringPool.Decoder.decode(45, seed * 3 % seed == 0 ? "" : StringPool.Decoder.decode(125, "")));
                message.append(this.blurredView.getY() - getY());
                Log.d(positionTag, message.toString());
                canvas.save();
                // Moves to the source's position relative to this view, then scales by
                // downsampleFactor so the small blurred bitmap covers the source's full area.
                canvas.translate(this.blurredView.getX() - getX(),
                        this.blurredView.getY() - getY());
                canvas.scale(this.downsampleFactor, this.downsampleFactor);
                canvas.drawBitmap(blurredBitmap, 0, 0, null);
                canvas.restore();
            } else {
                int seed = StringPool.Decoder.seed();
                String tag = StringPool.Decoder.decode(111, seed * 4 % seed != 0 ? StringPool.Decoder.decode(120, "") : "");
                seed = StringPool.Decoder.seed();
                Log.d(tag, StringPool.Decoder.decode(3, seed * 5 % seed != 0 ? StringCodec.Decoder.decode("", 120) : ""));
            }
            // The overlay covers the whole canvas after the blur, and is also drawn when bitmap
            // setup failed.
            canvas.drawColor(this.overlayColor);
        }
    }

    protected boolean updateBitmaps() {
        int i = this.blurredView.getWidth();
        int i2 = this.blurredView.getHeight();
        // Rebuilds only on the first draw, after a settings change, or when the source's size
        // differs from the last rebuild.
        if (this.blurCanvas == null || this.needsUpdate || this.lastWidth != i || this.lastHeight != i2) {
            this.needsUpdate = false;
            this.lastWidth = i;
            this.lastHeight = i2;
            // Downsampled size, rounded down to a multiple of 4 and padded by 4
            i /= this.downsampleFactor;
            i2 /= this.downsampleFactor;
            // For example, width 1080 at factor 8 gives 1080/8 = 135, then 135 - 3 + 4 = 136;
            // height 1920 gives 240 - 0 + 4 = 244. The padding keeps a width of 0 at 4 rather than
            // 0.
            i = (i - (i % 4)) + 4;
            i2 = (i2 - (i2 % 4)) + 4;
            // Bitmaps are reallocated only when the rounded size changes. The canvas and
            // allocations are recreated on every rebuild, because they bind to the current bitmap
            // and RenderScript context.
            if (this.blurredBitmap == null || this.blurredBitmap.getWidth() != i || this.blurredBitmap.getHeight() != i2) {
                this.scaledBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                if (this.scaledBitmap == null) {
                    return false;
                }
                this.blurredBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                if (this.blurredBitmap == null) {
                    return false;
                }
            }
            this.blurCanvas = new Canvas(this.scaledBitmap);
            this.blurCanvas.scale(1.0f / ((float) this.downsampleFactor), 1.0f / ((float) this.downsampleFactor));
            this.inputAllocation = Allocation.createFromBitmap(this.renderScript, this.scaledBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, 1/* Allocation.USAGE_SCRIPT*/);
            // The output takes the input's type, so it has the same size and element as the
            // bitmap.
            this.outputAllocation = Allocation.createTyped(this.renderScript, this.inputAllocation.getType());
        }
        return true;
    }

    /**
     * The radius is stored so that onAttachedToWindow can reapply it to a recreated blurScript.
     */
    public void setBlurRadius(int i) {
        try {
            this.blurRadius = i;
            this.blurScript.setRadius((float) i);
        } catch (PxBlurringView$NullPointerException e) {
        }
    }

    /**
     * The new source is used on the next onDraw.
     */
    public void setBlurredView(View view) {
        try {
            this.blurredView = view;
        } catch (PxBlurringView$NullPointerException e) {
        }
    }

    /**
     * Zero or negative factors throw IllegalArgumentException, since the factor divides the source
     * size. A rebuild is marked only when the value actually changes.
     */
    public void setDownsampleFactor(int i) {
        try {
            if (i <= 0) {
                int seed = StringCodec.Decoder.seed();
                throw new IllegalArgumentException(StringCodec.Decoder.decode(
                        seed * 2 % seed == 0 ? "" : StringCodec.Decoder.decode("", 7), 1813));
            } else if (this.downsampleFactor != i) {
                this.downsampleFactor = i;
                this.needsUpdate = true;
            }
        } catch (PxBlurringView$NullPointerException e) {
        }
    }

    /**
     * The colour is painted over the blurred image on the next draw.
     */
    public void setOverlayColor(int i) {
        try {
            this.overlayColor = i;
        } catch (PxBlurringView$NullPointerException e) {
        }
    }
}
