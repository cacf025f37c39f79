package unnamed;

/**
 * Stand-in for OkGo's db ColumnEntity (OkGo is not served): one column of a CREATE TABLE.
 */
public class Column {

    public String name;
    public String type;
    public String[] primaryKeys;
    public boolean notNull;
    public boolean primaryKey;
    public boolean autoIncrement;
}
