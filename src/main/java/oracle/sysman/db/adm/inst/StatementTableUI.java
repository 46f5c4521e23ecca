/*
 * Shows SQL statements as a two-column table of statement text and parsing schema. The constructor
 * copies the incoming vector into its own, keeping only statements whose first portion is non-null
 * and non-empty, so every row has text. Headers come lazily from a resource bundle in the current
 * locale, which is the JVM default until setLocale is called.
 */
package oracle.sysman.db.adm.inst;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.perf.bean.sqlt.SQLStmt;

import org.apache.log4j.Category;

class StatementTableUI extends SimpleTableUIDataSource {
    Vector stmts;

    String[] columnNames = null;

    /**
     * Must be set before the first header lookup, since the labels are cached after it.
     */
    Locale m_locale = Locale.getDefault();

    static final Category s_log = Category.getInstance("em.db.perf.sql");

    StatementTableUI(Vector v) {
        // discard statements without any text!
        this.stmts = new Vector();
        for (int i = 0; i < v.size(); i++) {
            // Every element must be an SQLStmt, or the cast throws ClassCastException.
            SQLStmt item = (SQLStmt) v.get(i);
            if (item.getFirstPortion() != null && item.getFirstPortion().length() > 0)
                this.stmts.add(item);
        }
        this.indexOfFirstVisibleRow = 0;
    }

    public void setLocale(Locale l) {
        this.m_locale = l;
    }

    public Locale getLocale() {
        return this.m_locale;
    }

    public int getColumnCount() {
        // The count comes from the header array, so it fills that first; the result is 2.
        if (this.columnNames == null) {
            getColumnNames();
        }
        return this.columnNames.length;
    }

    public String[] getColumnNames() {
        if (columnNames == null) {
            ResourceBundle bundle = ResourceBundle
                    .getBundle((SQLMsg_CLASS == null 
                            ? (SQLMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) 
                            : SQLMsg_CLASS).getName(), getLocale());
            columnNames = new String[2];
            columnNames[0] = bundle.getString("COL_SQL_TXT");
            columnNames[1] = bundle
                    .getString("COL_PARSING_SCHEMA");
        }
        return columnNames;
    }

    public int getColumnType(int column) {
        return 0;
    }

    public int getRowCount() {

        return stmts.size();
    }

    public Object getDataAt(int row, int column) {
        SQLStmt stmt = (SQLStmt) stmts.elementAt(row);
        switch (column) {
        case (0): {
            // Cannot be null or empty here, because the constructor dropped such statements.
            String data = stmt.getFirstPortion();

            // A 250-character text shows its first 200 characters plus "...", 203 in all; text of
            // exactly 200 characters stays whole.
            if (data.length() > 200)
                data = data.substring(0, 200) + "...";

            return data;
        }
        case (1): {
            return stmt.getParsingSchema();
        }
        }
        // Any column index other than 0 or 1 gives a null cell.
        return null;

    }

    /**
     * Loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     * 
     * @param className
     *            String containing the fully qualified name.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ncdfe) {
            throw new NoClassDefFoundError(ncdfe.getMessage());
        }
    }

    static Class SQLMsg_CLASS;

}
