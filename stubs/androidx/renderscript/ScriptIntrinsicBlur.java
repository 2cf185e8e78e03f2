// Stand-in for RenderScript's ScriptIntrinsicBlur (see RenderScript): a Gaussian blur of each
// channel, radius in (0, 25], done as two one-dimensional passes with clamped edges.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private final RenderScript rs;
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(RenderScript rs) {
        this.rs = rs;
    }

    /**
     * The element is ignored in this stub, so any element is accepted, unlike RenderScript, which
     * throws for elements other than U8_4 and U8.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur(rs);
    }

    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        rs.checkAlive();
        int w = input.type.x;
        int h = input.type.y;
        if (output.type.x != w || output.type.y != h) {
            throw new IllegalArgumentException("Output size does not match the input");
        }
        float[] kernel = kernel(radius);
        int[] pass = new int[w * h];
        blurPass(input.pixels, pass, w, h, kernel, true);
        blurPass(pass, output.pixels, w, h, kernel, false);
    }

    private static float[] kernel(float radius) {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0f;
        for (int i = -r; i <= r; i++) {
            float value = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            kernel[i + r] = value;
            sum += value;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    private static void blurPass(int[] src, int[] dst, int w, int h, float[] kernel, boolean horizontal) {
        int r = kernel.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0f, red = 0f, g = 0f, b = 0f;
                for (int k = -r; k <= r; k++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + k)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + k));
                    int p = src[sy * w + sx];
                    float weight = kernel[k + r];
                    a += weight * (p >>> 24);
                    red += weight * ((p >> 16) & 0xFF);
                    g += weight * ((p >> 8) & 0xFF);
                    b += weight * (p & 0xFF);
                }
                dst[y * w + x] = (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }
}
