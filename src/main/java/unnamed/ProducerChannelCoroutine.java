/*
 * Runs a producer block as a channel coroutine: the block is turned into a continuation at
 * construction and launched by onStart through CoroutineStarter.startCancellable.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

/**
 * Producer coroutine that starts lazily when a subscription is opened.
 */
public final class ProducerChannelCoroutine<E> extends BaseChannelCoroutine<E> {
    @NonNull
    public final Continuation<Unit> coroutine;

    public ProducerChannelCoroutine(@NonNull kotlin.coroutines.d parentContext, @NonNull MessageChannel<E> channel,
                             @NonNull Function2<? super ProducerHandle<? super E>, ? super Continuation<? super Unit>,
                                     ? extends Object> block) {
        super(parentContext, channel, false);
        coroutine = IntrinsicsKt__IntrinsicsJvmKt.c(block, this, this);
    }

    @Override
    public void onStart() {
                CoroutineStarter.startCancellable(coroutine, this);
    }

    @NonNull
    @Override
    public ReceivingChannel<E> openSubscription() {
        // The subscription is opened before start, so it already exists when the body begins
        // sending to the channel.
        ReceivingChannel<E> _channel = getChannel().openSubscription();
        start();                  // resume body on start, receive from channel
        return _channel;
    }
}
