// Stand-in for the data-binding runtime's BaseObservable (androidx.databinding:databinding-runtime
// is not served). The app's beans extend it but bind nothing, so it holds no listeners.
package androidx.databinding;

/**
 * Unlike the library class, this one implements no Observable and has no notifyChange or
 * notifyPropertyChanged.
 */
public class BaseObservable {
}
