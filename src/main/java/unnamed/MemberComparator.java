/*
 * Orders objects by passing the stored function f and both operands to KDeclarationContainerImpl.B
 * and returning its result unchanged.
 */
package unnamed;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public class MemberComparator implements Comparator<Object> {
    public final Function2 f;

    public MemberComparator(Function2 f) {
        this.f = f;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return KDeclarationContainerImpl.B(f, o1, o2);
    }
}
