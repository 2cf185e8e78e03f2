/*
 * Mutable carrier for one update's inputs: setValues overwrites all seven fields at once and
 * returns this for chaining, and the getters read them back, so a shared instance holds only the
 * most recent call's values.
 */
package animation3;

public class FrameValues<T> {
    private T startValue;
    private T endValue;
    private float x;
    private float y;

    private float rotation;
    private float scale;
    private float z;

    public FrameValues<T> setValues(float x, float y, T startValue, T endValue, float rotation, float scale, float z) {
        this.x = x;
        this.y = y;
        this.startValue = startValue;
        this.endValue = endValue;
        this.rotation = rotation;
        this.scale = scale;
        this.z = z;
        return this;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

}
