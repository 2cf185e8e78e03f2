// Stand-in for RenderScript's Allocation (see RenderScript): a 2D buffer of ARGB pixels.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public enum MipmapControl {
        MIPMAP_NONE
    }

    final RenderScript rs;
    final Type type;
    final int[] pixels;

    private Allocation(RenderScript rs, Type type) {
        rs.checkAlive();
        this.rs = rs;
        this.type = type;
        this.pixels = new int[type.x * type.y];
    }

    /**
     * The mipmap and usage arguments are ignored in this stub, which always keeps pixels in a Java
     * int array, unlike RenderScript, where usage flags choose the allocation's memory.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        Allocation allocation = new Allocation(rs, new Type(bitmap.getWidth(), bitmap.getHeight()));
        allocation.copyFrom(bitmap);
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(rs, type);
    }

    public Type getType() {
        return type;
    }

    public void copyFrom(Bitmap bitmap) {
        checkSize(bitmap);
        bitmap.getPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
    }

    public void copyTo(Bitmap bitmap) {
        checkSize(bitmap);
        bitmap.setPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
    }

    private void checkSize(Bitmap bitmap) {
        if (bitmap.getWidth() != type.x || bitmap.getHeight() != type.y) {
            throw new IllegalArgumentException("Bitmap size does not match the allocation");
        }
    }
}
