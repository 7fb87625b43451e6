/*
 * Builds channel objects from a capacity code, an overflow policy and an optional
 * undelivered-element callback, and branches on the runtime type of result values.
 * createChannelWithOverflow picks the concrete type. createChannelWithOverflowDefaults fills
 * omitted arguments from a bitmask before calling it, and createChannel reaches it through that
 * method. The getOrElse and on* helpers run the given function on ge0.f of the object when its
 * type matches.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelUtils {
    @NotNull
    public static final <E> sd0<E> createChannelWithOverflow(int capacity, @NotNull BufferOverflow onBufferOverflow, @Nullable Function1<? super E, Unit> onUndeliveredElement) {
        // Capacity -2 takes the value sd0.c0.a() as buffer size only under SUSPEND; any other
        // policy gets a buffer of 1.
        if (capacity == -2) {
            int bufferCapacity = onBufferOverflow == BufferOverflow.SUSPEND ? sd0.c0.a() : 1;
            return new rg(bufferCapacity, onBufferOverflow, onUndeliveredElement);
        }
        // Capacity -1 is accepted only with SUSPEND; any other policy throws.
        if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) return new xq0(onUndeliveredElement);
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        // Capacity 0 under a non-suspending policy becomes an rg of size 1, e.g. (0, DROP_LATEST,
        // cb) yields rg(1, DROP_LATEST, cb).
        if (capacity == 0) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) return new ms5(onUndeliveredElement);
            sd0<E> channel = new rg(1, onBufferOverflow, onUndeliveredElement);
            return channel;
        } else {
            if (capacity == Integer.MAX_VALUE) {
                return new td3(onUndeliveredElement);
            }
            // Size 1 with DROP_OLDEST gives the same type as capacity -1; every other value,
            // including other negatives, goes to rg unchanged.
            sd0<E> channel = capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST ? new xq0(onUndeliveredElement) : new rg(capacity, onBufferOverflow, onUndeliveredElement);
            return channel;
        }
    }

    /**
     * Bit 1 of n2 resets capacity to 0, bit 2 sets the policy to SUSPEND, and bit 4 clears the
     * callback; unset bits keep the caller's argument.
     */
    public static sd0 createChannelWithOverflowDefaults(int n, BufferOverflow bufferOverflow, Function1 function1, int n2, Object object) {
        if ((n2 & 1) != 0) {
            n = 0;
        }
        if ((n2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((n2 & 4) != 0) {
            function1 = null;
        }
        return ChannelUtils.createChannelWithOverflow(n, bufferOverflow, function1);
    }

    public static sd0 createChannelDefault(int capacity, int n2, Object object) {
        if ((n2 & 1) != 0) {
            capacity = 0;
        }
        return ChannelUtils.createChannel(capacity);
    }

    public static final <T> T getOrElse(@NotNull Object object, @NotNull Function1<? super Throwable, ? extends T> onFailure) {
        // Returns object itself unless it is a ge0.c, in which case onFailure's result replaces
        // it.
        return (T) (object instanceof ge0.c ? (Object) onFailure.invoke(ge0.f(object)) : object);
    }

    @NotNull
    public static final <T> Object onClosed(@NotNull Object object, @NotNull Function1<? super Throwable, Unit> action) {
        if (object instanceof ge0.a) {
            action.invoke(ge0.f(object));
        }
        return object;
    }

    @NotNull
    public static final <T> Object onFailure(@NotNull Object object, @NotNull Function1<? super Throwable, Unit> action) {
        if (object instanceof ge0.c) {
            action.invoke(ge0.f(object));
        }
        return object;
    }

    @NotNull
    public static final <T> Object onSuccess(@NotNull Object object, @NotNull Function1<? super T, Unit> action) {
        if (!(object instanceof ge0.c)) {
            action.invoke((T) object);
        }
        return object;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.4.0, binary compatibility with earlier versions")
    public static final sd0 createChannel(int capacity) {
        // Mask 6 sets bits 2 and 4 but keeps capacity, so createChannel(5) becomes
        // createChannelWithOverflow(5, SUSPEND, null).
        return createChannelWithOverflowDefaults(capacity, null, null, 6, null);
    }
}
