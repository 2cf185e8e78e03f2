// Stand-in for RenderScript's Element (see RenderScript): only 4-channel 8-bit pixels.
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
