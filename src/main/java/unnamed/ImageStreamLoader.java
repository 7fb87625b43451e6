/*
 * Opens an InputStream for a StreamModel, and the result may be null.
 */
package unnamed;

import java.io.InputStream;

public interface ImageStreamLoader {
    @Nullable
    InputStream open(@NonNull StreamModel streamModel);
}
