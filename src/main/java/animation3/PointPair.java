package animation3;

/**
 * Mutable float pair defaulting to (1, 1); isEqualTo uses exact float equality.
 */
public class PointPair {
    private float x;
    private float y;

    public PointPair() {
        this(1.0f, 1.0f);
    }

    public PointPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isEqualTo(float x, float y) {
        return this.x == x && this.y == y;
    }

    public float getX() {
        return x;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        // No separator is added, so 1.0 and 2.0 print as "1.02.0".
        return getX() + "" + getY();
    }
}
