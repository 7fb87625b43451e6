// Stand-in for the data-binding runtime's binding base (the runtime is not served). The app binds
// its views with view binding; the mappers only name this type.
package androidx.databinding;

/**
 * Unlike the library class, this one has no getRoot, executePendingBindings or setLifecycleOwner.
 */
public abstract class ViewDataBinding extends BaseObservable {
}
