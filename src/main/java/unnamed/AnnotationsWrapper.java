/*
 * Turns an annotation list into an Annotations value. An empty list gives the shared empty value;
 * any other list gives a one-element collection whose single AnnotationWrapper holds the whole
 * list.
 */
package unnamed;

public final class AnnotationsWrapper implements AnnotationsProvider {
    @NonNull
    public static final AnnotationsWrapper INSTANCE = new AnnotationsWrapper();

    @Override
    @NonNull
    public Annotations wrapAnnotations(@NonNull AnnotationList annotations, @Nullable Classifier classifier, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Annotations result;
        // Only the list's emptiness picks the branch; classifier and context are never read.
        if (annotations.isEmpty()) {
            result = Annotations.Companion.empty();
        } else {
            result = Annotations.Companion.create(CollectionsKt.listOf(new AnnotationWrapper(annotations)));
        }
        return result;
    }

    public AnnotationsWrapper() {
    }
}
