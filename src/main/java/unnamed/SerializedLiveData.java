/*
 * Keeps a LiveValue in step with an MMKV store. Reads fall back to the store while the in-memory
 * value is null, and every setValue or postValue also queues a write on one shared background
 * thread. provideDelegate must run before any read or write. It records the host object, which is
 * used to find the store, and the property, whose name becomes the key when keyName yields null.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Serializable2
public final class SerializedLiveData<V> extends LiveValue<V> implements DelegateProvider<Object, LiveValue<V>> {
    @NonNull
    public static final Companion Companion = new Companion(null);

    // 保存mmkv数据的线程池
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        // A single named thread means queued writes reach the store in the order they were
        // submitted.
        Thread thread = new Thread(r);
        thread.setName("SerializeLiveDataDelegate");
        return thread;
    });

    @NonNull
    public final Provider<String> keyName;
    @NonNull
    public final Class<V> valueClass;
    @Nullable
    public MMKV mmkv;
    @Nullable
    public final V defaultValue;
    @Nullable
    public MmkvConfig cachedConfig;
    public boolean lookupAnnotation;
    public Object thisRef;
    public KProperty<?> property;

    public SerializedLiveData(@Nullable V defaultValue, @NonNull Class<V> type, @NonNull Provider<String> name, @Nullable MMKV mmkv) {
        this.defaultValue = defaultValue;
        this.keyName = name;
        this.valueClass = type;
        this.mmkv = mmkv;
        this.lookupAnnotation = true;
    }

    private static void saveValue(SerializedLiveData liveData, Object value) {
        MMKV mmkv = liveData.resolveMmkv(liveData.thisRef);
        String key = (String) liveData.keyName.invoke();
        if (key == null) {
            key = liveData.property.getName();
        }
        MmkvStore.put(mmkv, Tuples.to(key, value));
    }

    @Override
    @Nullable
    public V getValue() {
        synchronized (this) {
            V v = super.getValue();
            if (v == null) {
                MMKV mmkv = resolveMmkv(thisRef);
                String key = keyName.invoke();
                if (key == null) {
                    key = property.getName();
                }
                // The value read here is not written back into the LiveValue, so every call made
                // while the in-memory value is null reads the store again.
                v = MmkvStore.get(mmkv, valueClass, key, defaultValue);
            }
            return v;
        }
    }

    /**
     * setValue 方法会把值赋值给MMKV的当前实例里面，并且在开辟的线程中序列化存储
     */
    @Override
    public void setValue(V value) {
        super.setValue(value);
        persist(value);
    }

    /**
     * postValue 方法会把值赋值给MMKV的当前实例里面，并且在开辟的线程中序列化存储
     */
    @Override
    public void postValue(V v) {
        super.postValue(v);
        persist(v);
    }

    public final void persist(V value) {
        // The lambda captures the value passed to this call, so each queued write saves that value
        // even if the LiveValue changes before the write runs.
        executor.execute(() -> saveValue(SerializedLiveData.this, value));
    }

    /**
     * 初始化存储类对象
     * <p>
     * 记录宿主和属性，如果当前没有值而存储中有对应的值，就直接进行赋值
     */
    @Override
    @NonNull
    public LiveValue<V> provideDelegate(@NonNull Object thisRef, @NonNull KProperty<?> property) {
        synchronized (this) {
            this.thisRef = thisRef;
            this.property = property;
            V v = getValue();
            // Seeds the LiveValue only when it is empty, so a value set before binding is not
            // replaced by the stored one.
            if (super.getValue() == null && v != null) {
                super.setValue(v);
            }
            return this;
        }
    }

    public final MMKV resolveMmkv(Object thisRef) {
        MMKV mmkv = this.mmkv;
        // The opened store is not saved back into the mmkv field, so without a preset instance
        // this branch runs on every read and write.
        if (mmkv == null) {
            if (lookupAnnotation) {
                MmkvConfig config = cachedConfig;
                if (config == null) {
                    config = thisRef.getClass().getAnnotation(MmkvConfig.class);
                }
                if (config != null) {
                    // Cache for later
                    cachedConfig = config;
                    String cryptKey = config.cryptKey();

                    // An empty cryptKey is passed as null.
                    mmkv = MmkvManager.Companion.getInstance().open(config.mmapID(), config.mode(), cryptKey.length() == 0 ? null : cryptKey);
                } else {
                    // After one miss, the annotation lookup is skipped for good and the default
                    // store is always used.
                    lookupAnnotation = false;
                    mmkv = MmkvManager.Companion.getDefault();
                }
            } else {
                mmkv = MmkvManager.Companion.getDefault();
            }
        }
        return mmkv;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
