@file:JvmName("b")

package androidx.savedstate

import android.view.View
import unnamed.yz5

/**
 * Get the _ViewTree's_ saved state registry owner: the first one set on this view or on one of its parents.
 */
@JvmName("get")
public fun View.a(): yz5? {
    // Walks up from this view through parents that are Views; the nearest tagged owner wins, and
    // null means none was set.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? yz5 }
        .firstOrNull()
}

/**
 * Set the _ViewTree's_ saved state registry owner.
 */
@JvmName("set")
public fun View.b(savedStateRegistryOwner: yz5?) {
    // Passing null clears only this view's tag, so lookups from here fall through to the parents.
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
