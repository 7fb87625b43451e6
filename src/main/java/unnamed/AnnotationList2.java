/*
 * Presents a caller's list of annotation descriptors as an AnnotationList. Emptiness, iteration
 * and text form are read straight from the list. Lookups by qualified name are passed to the
 * interface's shared default implementations, with this object as the list to search.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList2 implements AnnotationList {
    @NonNull
    public final List<AnnotationDescriptor> annotations;

    public AnnotationList2(@NonNull List<? extends AnnotationDescriptor> list) {
        NullChecks.checkNotNullParameter(list, "annotations");
        // The cast only changes the element type; the caller's list object itself is stored, so
        // later changes to that list show through here.
        this.annotations = (List<AnnotationDescriptor>) list;
    }

    @Override
    public boolean hasAnnotation(@NonNull QualifiedName fqName) {
        return AnnotationList.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override // java.lang.Iterable
    @NonNull
    public Iterator<AnnotationDescriptor> iterator() {
        return this.annotations.iterator();
    }

    @Override
    @Nullable
    public AnnotationDescriptor findAnnotation(@NonNull QualifiedName fqName) {
        return AnnotationList.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    @NonNull
    public String toString() {
        return this.annotations.toString();
    }
}
