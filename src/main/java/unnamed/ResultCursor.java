/*
 * Contract for a forward- and backward-movable cursor over tabular query results. Row methods move
 * the position and report whether a row is there. Column methods read the current row's value by
 * index, as the requested Java type. Most methods signal failure with SQLException. It is
 * Closeable but also declares dispose, and returns RowMetadata for both metadata and warnings.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

public interface ResultCursor extends Closeable {

    // rows


    boolean next() throws SQLException;

    boolean previous() throws SQLException;

    boolean first() throws SQLException;

    boolean last() throws SQLException;

    int getRowCount() throws SQLException;

    // columns

    String[] getColumnNames() throws SQLException;

    /**
     * Turns a column name into the index that the typed getters below expect.
     */
    int findColumn(String name) throws SQLException;

    boolean isNullAt(int columnIndex) throws SQLException;

    boolean getBoolean(int columnIndex) throws SQLException;

    byte getByte(int columnIndex) throws SQLException;

    short getShort(int columnIndex) throws SQLException;

    int getInt(int columnIndex) throws SQLException;

    long getLong(int columnIndex) throws SQLException;

    float getFloat(int columnIndex) throws SQLException;

    double getDouble(int columnIndex) throws SQLException;

    BigDecimal getBigDecimal(int columnIndex) throws SQLException;

    byte[] getBytes(int columnIndex) throws SQLException;

    String getString(int columnIndex) throws SQLException;

    Timestamp getTimestamp(int i) throws SQLException;

    Object getObject(int columnIndex) throws SQLException;

    InputStream getAsciiStream(int columnIndex) throws SQLException;

    boolean isNull(int columnIndex) throws SQLException;

    boolean getBooleanValue(int columnIndex) throws SQLException;

    char getChar(int columnIndex) throws SQLException;

    void dispose();

    RowMetadata getMetaData();

    RowMetadata getWarnings();
}
