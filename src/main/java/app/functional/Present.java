/*
 * Holds a value that is always present: isPresent answers true, get returns the value, and equals,
 * hashCode and toString all derive from it; equals matches only another Present with an equal
 * value.
 */
package app.functional;

public final class Present<T> extends Optional<T> {
  public final T value;

  public Present(T value) {
    this.value = value;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return value;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0x598df91c + value.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + value + ")";
  }
}
