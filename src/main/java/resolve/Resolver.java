/*
 * Resolves a value of type T from a Supplier passed in as root.
 */
package resolve;

public interface Resolver {

  <T> T resolve(Supplier<T> root);

  interface Supplier<T> {

    T get();
  }
}
