/*
 * Lets an element report its annotations as a non-null AnnotationList.
 */
package unnamed;

public interface AnnotatedElement {
    @NonNull
    AnnotationList getAnnotations();
}
