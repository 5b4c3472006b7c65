package event;

import org.jetbrains.annotations.Nullable;

public class ConsumableValue<T> {
  public final T value;
  public boolean consumed;

  public ConsumableValue(T value) {
    this.value = value;
  }

  public final boolean isConsumed() {
    return consumed;
  }

  /** Returns the value the first time only; later calls return null. */
  @Nullable
  public final T take() {
    // A null return means already taken unless the wrapped value is itself null; isConsumed()
    // tells them apart.
    if (consumed) {
      return null;
    } else {
      consumed = true;
      return value;
    }
  }
}
