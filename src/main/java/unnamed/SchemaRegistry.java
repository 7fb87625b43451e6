package unnamed;

import androidx.datastore.preferences.protobuf.Writer;
import androidx.datastore.preferences.protobuf.e1;
import androidx.datastore.preferences.protobuf.h0;
import androidx.datastore.preferences.protobuf.v;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry of {@link androidx.datastore.preferences.protobuf.e1}s used by protocol buffers.
 */
public final class SchemaRegistry {

  /** The shared instance. */
  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  public static SchemaRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Sums the sizes reported by the cached {@link androidx.datastore.preferences.protobuf.t0}
   * schemas of this registry.
   */
  public int totalSize() {
    int result = 0;
    // The values view is weakly consistent, so schemas registered concurrently may or may not be
    // counted; schemas of other types add nothing.
    for (final e1<?> cached : schemaCache.values()) {
      if (cached instanceof androidx.datastore.preferences.protobuf.t0) {
        result += ((androidx.datastore.preferences.protobuf.t0) cached).x();
      }
    }
    return result;
  }

  /**
   * Checks isInitialized of the given message using {@link androidx.datastore.preferences.protobuf.e1} derived from
   * the given message class.
   */
  public <T> boolean isInitialized(T message) {
    e1<T> schema = schemaFor(message);
    return schema.d(message);
  }

  /** Makes given message immutable using {@link androidx.datastore.preferences.protobuf.e1}. */
  public <T> void makeImmutable(T message) {
    e1<T> schema = schemaFor(message);
    schema.c(message);
  }

  /** Merges data read from the input into the message. */
  public <T> void mergeFrom(T message, androidx.datastore.preferences.protobuf.c1 input) throws IOException {
    mergeFrom(message, input, androidx.datastore.preferences.protobuf.v.d());
  }

  /** Merges data read from the input into the message. */
  public <T> void mergeFrom(T message, androidx.datastore.preferences.protobuf.c1 input, v extensionRegistry)
      throws IOException {
    e1<T> schema = schemaFor(message);
    schema.b(message, input, extensionRegistry);
  }

  /**
   * Registers a schema, replacing any schema already registered for the given message type.
   * Returns the previous schema that was registered, if any.
   */
  public e1<?> registerSchema(Class<?> messageType, e1<?> schema) {
    h0.e(messageType, "messageType");
    h0.e(schema, "schema");
    // Callers that already received the old schema keep using it; only later lookups see the
    // replacement.
    return schemaCache.put(messageType, schema);
  }

  /**
   * Registers a schema if there isn't already a schema for the given message type. Returns the
   * previous schema if one exists. Otherwise, returns null.
   */
  public e1<?> registerSchemaIfAbsent(Class<?> messageType, e1<?> schema) {
    h0.e(messageType, "messageType");
    h0.e(schema, "schema");
    return schemaCache.putIfAbsent(messageType, schema);
  }

  /** Gets the schema for the given message type. */
  public <T> e1<T> schemaFor(Class<T> messageType) {
    h0.e(messageType, "messageType");
    // Lock-free path: a cached schema is returned without touching the factory.
    e1<T> schema = (e1<T>) schemaCache.get(messageType);
    if (schema != null) {
      return schema;
    }
    // Two threads can both miss and both build a schema here. putIfAbsent keeps whichever was
    // stored first, and both callers return that same instance, so the other build is discarded.
    schema = schemaFactory.a(messageType);
    e1<T> previous = (e1<T>) registerSchemaIfAbsent(messageType, schema);
    return previous != null ? previous : schema;
  }

  /** Gets the schema for the given message. */
  public <T> e1<T> schemaFor(T message) {
    // Looks up by runtime class, so a subclass instance gets its own entry rather than its
    // declared type's; a null message throws NullPointerException.
    return schemaFor((Class<T>) message.getClass());
  }

  /** Writes the message using the {@link androidx.datastore.preferences.protobuf.e1}. */
  public <T> void writeTo(T message, Writer writer) throws IOException {
    e1<T> schema = schemaFor(message);
    schema.h(message, writer);
  }

  /** Creates schemas for message types that are not cached yet. */
  public final w06 schemaFactory;
  /**
   * Keyed by message class. A concurrent map lets lookups and registration run without an external
   * lock, and it rejects null keys and values.
   */
  public final ConcurrentMap<Class<?>, e1<?>> schemaCache =
      new ConcurrentHashMap<Class<?>, e1<?>>();

  /**
   * Each registry starts with an empty cache; only INSTANCE is shared.
   */
  public SchemaRegistry() {
    schemaFactory = new ck3();
  }
}
