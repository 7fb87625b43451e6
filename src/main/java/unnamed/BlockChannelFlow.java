/*
 * Wraps a suspending block that receives a FlowCollector as a flow whose collection simply runs
 * that block against the collector. collectTo delegates to the static runBlock, which invokes the
 * block and passes the suspension marker through. fuse builds a new instance that shares the same
 * block but takes the given context, capacity and overflow policy, leaving this one unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;

public class BlockChannelFlow<T> extends BaseChannelFlow<T> {
    
    @NonNull
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    @Nullable
    @Override
    public Object collectTo(@NonNull FlowCollector<? super T> flowCollector, @NonNull Continuation<? super Unit> $completion) {
        return runBlock(this, flowCollector, $completion);
    }

    @NonNull
    @Override
    public BaseChannelFlow<T> fuse(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow) {
        return new BlockChannelFlow<>(block, context, capacity, onBufferOverflow);
    }

    /**
     * The parameter named $completion is the collector and p the continuation, passed to block in
     * that order; returning COROUTINE_SUSPENDED unchanged signals suspension, and any other result
     * is replaced by Unit.
     */
    public static <T> Object runBlock(BlockChannelFlow<T> $this, FlowCollector<? super T> $completion, Continuation<? super Unit> p) {
        Object result = $this.block.invoke($completion, p);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    public BlockChannelFlow(@NonNull Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block, @NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // An unchecked cast narrows the wildcard type so block can be invoked directly; under
        // erasure nothing is checked at runtime.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    // Synthetic constructor for default arguments; the bits of mask mark which ones were omitted
    public BlockChannelFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker $constructor_marker) {
        // With mask 14, binary 1110, all three defaults apply: EmptyCoroutineContext, capacity -2
        // and BufferOverflow.SUSPEND; bit 1 is never tested, so block is always taken as passed.
        this((Function2)block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -2 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
