/*
 * Combines several item traits with a list of type mappings and an emptiness check.
 */
package unnamed;

import java.util.List;

public interface ItemSource extends ClassifierItem, VisibleItem, MemberItem, SubstitutableItem<ItemSource> {
    @NonNull List<TypeMapping> getItems();
    boolean isEmpty();
}
