package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MMKV Preference Delegate with @MmkvConfig annotation support.
 *
 * This class provides two ways to use it:
 * 1. Set mmkv instance directly in constructor
 * 2. Use @MmkvConfig annotation on the class containing the preference
 *
 * Synchronous getter and asynchronous setting.
 * The setValue() writes to MMKV in a background thread while the getValue() returns
 * the in-memory cached value as long as the key is unchanged.
 *
 * @see MmkvConfig for annotation-based configuration
 */
@ClassMarker
public final class MmkvPreference<V> implements ReadWriteProperty<Object, V> {

    /**
     * Creates a delegate; a null {@code mmkv} lets the store be resolved on first use.
     */
    public MmkvPreference(@Nullable V defaultValue, @NotNull Class<V> type, @NotNull Function0<String> name, @Nullable MMKV mmkv) {
        super();
        this.defaultValue = defaultValue;

        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;

        Intrinsics.checkNotNullParameter(name, "name");
        this.nameProvider = name;
        this.mmkv = mmkv;
        // Annotation lookup starts enabled. resolveMmkv turns it off once a lookup finds no
        // MmkvConfig.
        shouldLookupAnnotation = true;
    }

    /**
     * Resolves the {@link MMKV} store used for this delegate.
     * <p>
     * Resolution order:
     * <ol>
     *     <li>If an {@link MMKV} instance was explicitly provided to the constructor,
     *         it takes priority.</li>
     *     <li>Otherwise, while annotation lookup is enabled, look up a
     *         {@link MmkvConfig} annotation on the class of {@code thisRef}.</li>
     *     <li>If the annotation is found, obtain an MMKV instance
     *         via {@link MmkvManager} with the annotation parameters.</li>
     *     <li>Otherwise, fall back to the default instance of {@link MmkvManager}.</li>
     * </ol>
     */
    private MMKV resolveMmkv(Object thisRef) {
        // An explicitly supplied instance always wins and skips the annotation lookup.
        MMKV resolved = mmkv;
        if (resolved != null) {
            return resolved;
        }

        // Once no annotation is found, the flag is cleared so later calls go straight to the
        // default store without reflection. When it is found, the annotation is cached but
        // createMmkv is called on every resolve.
        if (shouldLookupAnnotation) {
            MmkvConfig config = cachedAnnotation;
            if (config == null) {
                config = thisRef.getClass().getAnnotation(MmkvConfig.class);
            }

            if (config != null) {
                cachedAnnotation = config;
                String cryptKey = config.cryptKey();
                // Annotation members cannot be null, so an empty cryptKey is passed on as null.
                String resolvedKey = (cryptKey.length() == 0) ? null : cryptKey;
                MmkvManager manager = MmkvManager.Companion.getInstance();
                return manager.createMmkv(config.mmapID(), config.mode(), resolvedKey);
            }

            shouldLookupAnnotation = false;
        }

        return MmkvManager.Companion.getDefault();
    }

    /**
     * Writes the value to the resolved store, under the key from the name provider or,
     * if that gives none, under the property name.
     */
    public static void persistValue(MmkvPreference owner, Object thisRef, KProperty property, Object v) {
        MMKV mmkv = owner.resolveMmkv(thisRef);
        Function0<String> provider = owner.nameProvider;
        String resolvedKey = provider.invoke();
        // A provider returning null falls back to the property name, the same rule getValue uses,
        // so reads and writes hit the same key.
        if (resolvedKey == null) {
            resolvedKey = property.getName();
        }
        MmkvUtils.put(mmkv, kotlin.TuplesKt.to(resolvedKey, v));
    }

    /** Creates the named worker thread for the write executor. */
    public static final Thread createThread(Runnable runnable) {
        // Gives the shared write thread a fixed name so it is recognisable in thread dumps.
        Thread thread = new Thread(runnable);
        thread.setName(THREAD_NAME);
        return thread;
    }

    @Override
    public V getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // Holding the lock makes the key comparison and cache refresh one step for concurrent
        // getters.
        synchronized (this) {
            Function0<String> provider = nameProvider;
            String key = provider.invoke();
            if (key == null) {
                key = property.getName();
            }

            // Reloads when nothing is cached or the key changed. For example, a provider moving
            // from "a" to "b" forces a read of "b". A null stored value or null default is never
            // cached, so every such read goes to MMKV.
            if (cachedValue == null || !Intrinsics.areEqual(key, lastKey)) {
                MMKV mmkv = resolveMmkv(thisRef);
                cachedValue = MmkvUtils.get(mmkv, type, key, defaultValue);
                lastKey = key;
            }

            return this.cachedValue;
        }
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, V v) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // The cache is updated at once, so a following getValue with the same key sees v before
        // the background write runs.
        synchronized (this) {
            String key = nameProvider.invoke();
            lastKey = (key == null) ? property.getName() : key;
            cachedValue = v;
        }

        MmkvPreference<V> self = this;
        // One shared single-thread executor applies writes in the order they were submitted. The
        // key and store are resolved when the task runs, not when setValue is called.
        executor.execute(() -> MmkvPreference.persistValue(self, thisRef, property, v));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() { }
    }

    private static final String THREAD_NAME = "SerialLazyDelegate";

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances, so writes from every delegate are serialised on one thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> createThread(runnable));

    @Nullable
    public final V defaultValue;
    @NotNull
    public final Class<V> type;
    @NotNull
    public final Function0<String> nameProvider;
    /**
     * Explicitly provided MMKV instance (from constructor).
     * When non-null, takes top-level priority in {@link #resolveMmkv(Object)}.
     */
    @Nullable
    public MMKV mmkv;

    /** Cache of the resolved @MmkvConfig annotation (lazily resolved). */
    @Nullable
    public MmkvConfig cachedAnnotation;

    /** Flag to track whether we need to look up the annotation. */
    public boolean shouldLookupAnnotation;

    /** Cached value to avoid repeated MMKV reads. */
    @Nullable
    public volatile V cachedValue;

    /** Last resolved key to detect key/name changes. */
    @Nullable
    public String lastKey;
}
