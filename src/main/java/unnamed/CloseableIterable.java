/*
 * An Iterable whose elements can also be walked with an ORMLite iterator that must be closed.
 */
package unnamed;

import com.j256.ormlite.dao.CloseableIterator;

public interface CloseableIterable<T> extends Iterable<T> {
	CloseableIterator<T> closeableIterator();
}
