package app.ui.animation;

/** Hashing helpers. */
public final class Hashing {
  /** Folds the high and low halves of a long into an int hash. */
  public static int hashLong(long n) {
    // Same result as Long.hashCode. For example, 0x100000001L hashes to 0.
    return (int) (n ^ (n >>> 32));
  }
}
