/*
 * Holds field descriptors. Each getFields call builds a new ts6 array of the same length by
 * passing the parts of each descriptor to the inherited g.
 */
package unnamed;

public class ReflectedFieldSet extends h2 {

    public final vs6[] fieldDescriptors;

    public ReflectedFieldSet(Class<?> cls, boolean z, vs6[] descriptors) {
        super(cls, null, z);
        this.fieldDescriptors = descriptors;
    }

    @Override
    public synchronized ts6[] getFields() {
        ts6[] fieldArr;
        fieldArr = new ts6[this.fieldDescriptors.length];
        for (int i = 0; i < this.fieldDescriptors.length; i++) {
            vs6 descriptor = this.fieldDescriptors[i];
            // The descriptor parts are passed in the order a, c, b, d, e, with c ahead of b.
            fieldArr[i] = g(descriptor.a, descriptor.c, descriptor.b, descriptor.d, descriptor.e);
        }
        return fieldArr;
    }
}
