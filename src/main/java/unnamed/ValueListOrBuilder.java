/*
 * Reads a list of Value entries whole, by index, or by count.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Value;

import java.util.List;

public interface ValueListOrBuilder
extends t34 {
    public List<Value> getValuesList();

    public Value getValues(int index);

    public int getValuesCount();
}
