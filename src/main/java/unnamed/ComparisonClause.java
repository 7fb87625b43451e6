/*
 * Compares a column against a value in a SQL clause, with the operator text given by the caller,
 * for example one of the constants declared here.
 */
package unnamed;

import java.sql.SQLException;

public class ComparisonClause extends BaseComparison {
    public static final String EQUAL = "=";
    public static final String GREATER_OR_EQUAL = ">=";
    public static final String GREATER_THAN = ">";
    public static final String LESS_OR_EQUAL = "<=";
    public static final String LESS_THAN = "<";
    public static final String LIKE = "LIKE";
    public static final String NOT_EQUAL = "<>";
    public final String operator;

    public ComparisonClause(String columnName, FieldType fieldType, Object value, String operator) throws SQLException {
        super(columnName, fieldType, value, true);
        this.operator = operator;
    }

    /**
     * Writes the operator and one space. With operator ">=", the builder gains ">= ". The operator
     * text is written as given.
     */
    @Override
    public void appendOperation(StringBuilder builder) {
        builder.append(this.operator);
        builder.append(' ');
    }
}
