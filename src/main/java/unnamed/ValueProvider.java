/*
 * Interface whose single method supplies a FunctionType value.
 */
package unnamed;

@SinceVersion(
        version = "1.4"
)
public interface ValueProvider {

    FunctionType<?> provideValue();
}
