/*
 * Converts an object to a given reflective Type and reports which classes it supports.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeConverter {
    Object convert(Object obj, Type type);

    boolean supportsType(Class<?> cls);
}
