/*
 * Receives the result of an operation as text: onFailure gets an error message and onSuccess gets
 * a result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onFailure(@NonNull String error);
    void onSuccess(@NonNull String result);
}
