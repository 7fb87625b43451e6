/*
 * Abstract base for the two stateless singleton values nested below. Each is created once in its
 * class's static initializer and shared through INSTANCE. toString yields the runtime class's
 * Kotlin simple name and hashCode is derived from it, while equals stays identity-based.
 */
package unnamed;

@KotlinMetadata
public abstract class ObjectSingleton {
   public ObjectSingleton() {
   }

   public ObjectSingleton(DefaultConstructorMarker marker) {
      this();
   }

  @Override
   public int hashCode() {
      return this.toString().hashCode();
   }

  @Override
  @NonNull
   public String toString() {
      String name = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
      // Throws when Kotlin reflection gives the class no simple name.
      Intrinsics.checkNotNull(name);
      return name;
   }

   @KotlinMetadata
   public static final class EmptyValue extends ObjectSingleton {
      @NonNull
      public static final EmptyValue INSTANCE;

      static {
         EmptyValue instance = new EmptyValue();
         INSTANCE = instance;
      }

      public EmptyValue() {
        super((DefaultConstructorMarker)null);
      }
   }

   @KotlinMetadata
   public static final class NullValue extends ObjectSingleton {
      @NonNull
      public static final NullValue INSTANCE;

      static {
         NullValue instance = new NullValue();
         INSTANCE = instance;
      }

      public NullValue() {
        super((DefaultConstructorMarker)null);
      }
   }
}
