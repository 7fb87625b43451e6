package unnamed;

/**
 * Callback that receives an emitter and may throw.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
  /**
   * Any Throwable, checked or unchecked, propagates to the caller.
   */
  void accept(@NonNullParam ValueEmitter<T> t) throws Throwable;
}
