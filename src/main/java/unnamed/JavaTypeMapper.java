/*
 * Maps a Java type parameter to a TypeMapping, or to null. The nested singleton checks its
 * argument for null and always returns null, so it serves as a mapper that maps nothing.
 */
package unnamed;

public interface JavaTypeMapper {

    final class NullJavaTypeMapper implements JavaTypeMapper {
        @NonNull
        public static final NullJavaTypeMapper INSTANCE = new NullJavaTypeMapper();

        @Override
        @Nullable
        public TypeMapping mapJavaTypeParameter(@NonNull JavaTypeParameter javaTypeParameter) {
            NullChecks.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            return null;
        }
    }

    @Nullable
    TypeMapping mapJavaTypeParameter(@NonNull JavaTypeParameter javaTypeParameter);
}
