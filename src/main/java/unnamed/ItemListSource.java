/*
 * Supplies a non-null collection of items of any type parameter.
 */
package unnamed;

import java.util.Collection;

public interface ItemListSource {
    @NotNull2
    Collection<Item<?>> getItems();
}
