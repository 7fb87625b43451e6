package unnamed;

import kotlin.DeprecationLevel;

/**
 * Inserted into generated code and should not be used directly.
 */
@DeprecatedApi(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface VarargInvoker {
	/**
	 * Takes any number of handlers, possibly none, returning one handler.
	 */
	@NotNull2
	TypeHandler<?> invoke(@NotNull2 TypeHandler<?>... p0);
}
