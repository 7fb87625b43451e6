// Stand-in for the data-binding runtime's component type (the runtime is not served); the app's
// layouts declare no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
