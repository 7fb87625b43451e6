package unnamed;

/**
 * An Iterable that also offers closeableIterator() as a second way to walk its elements.
 */
public interface CloseableIterable<T> extends Iterable<T> {
	ei0<T> closeableIterator();
}
