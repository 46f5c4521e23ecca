/*
 * Adapts a table's list of constraints (a TableConstraints whose parent is a Table) into a
 * 13-column grid data source for the table UI, and into per-field getters and setters for the
 * single-constraint edit page. Nearly every per-field accessor acts on the constraint at
 * m_selectedIndex, so the selection must be set through setSelectedIndex, addRow or removeRowAt
 * before fields are read or written. The grid is paged in blocks of 10 rows, and the shared
 * TableConstraintUIDataSource holds the first visible row; the selection methods translate between
 * page-relative and absolute indices. Names, schema, table and column lists entered through the
 * setters pass through BeanUtils.prepForSQL, and most getters return prepForDisplay forms. Blank
 * names get a numbered placeholder, and validation, read-only rules and referenced-column lookups
 * all derive from the selected constraint and the parent table.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Each row is one constraint from m_constraints in list order, and columns are indexed by the
 * CON_* constants; getDataAt returns every cell as a string or null.
 */
public class TableConstraintDataSource extends AbstractTwoDDataSource {

    /**
     * Backing list of constraints: every row index and the selected index are positions in it, and
     * sort reorders the list returned by its getConstraintList.
     */
    private TableConstraints m_constraints = null;
    /**
     * Created lazily by getConstraintsTableUI; it holds the first visible row of the 10-row page,
     * which setSelectedIndex, addRow and removeRowAt read or move.
     */
    private TableConstraintUIDataSource m_constraintUIDS = null;
    /**
     * Absolute index into m_constraints of the constraint that the single-constraint getters and
     * setters act on; removeRowAt can leave it at -1.
     */
    private int m_selectedIndex = 0;
    /**
     * Selects between the add and edit titles in getConstraintHeader; no other method here reads
     * it.
     */
    private boolean m_addMode = true;
    /**
     * Only stored and returned; no logic in this class branches on it.
     */
    private boolean m_fromIOT = false;


    /* Strings sent via HTML to pull in pop up LOV pages */
    public static final String CONSTRAINT_PG_LOV_END = "&pageName=/database/schema/table/constraintPage',700,500)";

    /**
     * Prefix of placeholder names: the row index and '>' are appended, so row 3 gives '<System
     * Assigned 3>', and names that start with this prefix bypass the prepForSQL and prepForDisplay
     * conversions.
     */
    public static final String DEFAULT_NAME = "<System Assigned "; // e.g. <System Assigned 10>

    // column indices for getDataAt/setDataAt
    public static final short CON_NAME = 0;
    public static final short CON_TYPE = 1;
    public static final short CON_COLUMNS = 2;
    public static final short CON_DISABLED = 3;
    public static final short CON_DEFERRED = 4;
    public static final short CON_INIT_DEFERRED = 5;
    public static final short CON_VALIDATE = 6;
    public static final short CON_RELY = 7;
    public static final short CON_CK_CONDITION = 8;
    public static final short CON_REF_SCHEMA = 9;
    public static final short CON_REF_TABLE = 10;
    public static final short CON_REF_COLUMNS = 11;
    public static final short CON_CASCADE = 12;

    /**
     * Localized headers filled in the constructor, one per CON_* index; its length is taken from
     * columnTypes.
     */
    public String[] m_columnNames = null;
    /**
     * All 13 columns report type 0, and the array's length also fixes getColumnCount and the size
     * of m_columnNames.
     */
    public static final int[] columnTypes = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Per-column sort state: 1 at start and after any sort, 2 or 3 for the column last sorted
     * ascending or descending, and 0 after disableColumnSorting.
     */
    private int[] sortingStatus = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    /**
     * Type codes offered to the UI; validate, getConstraintDescription and isPrimaryKeyOrUniqueKey
     * compare against these same literals.
     */
    private static final String[] constraintTypes = { "PRIMARY", "UNIQUE", "CHECK", "FOREIGN" };

    private Table m_tbl = null;

    /**
     * The parent admin object of constraints must be a Table, or the cast throws
     * ClassCastException; that Table supplies every header below.
     */
    public TableConstraintDataSource(TableConstraints constraints)
    {
        super();

        m_constraints = constraints;

        // m_tbl caches the parent Table for headers and validation messages, while several other
        // methods re-read it through getParentAdminObject each time.
        m_tbl = (Table)m_constraints.getParentAdminObject();

        m_columnNames = new String[columnTypes.length];

        m_columnNames[CON_NAME] = m_tbl.getDbNLSMsg("NAME");
        m_columnNames[CON_TYPE] = m_tbl.getDbNLSMsg("TYPE");
        m_columnNames[CON_COLUMNS] = m_tbl.getNLSMsg("TABLE_COLUMNS");
        m_columnNames[CON_DISABLED] = m_tbl.getDbNLSMsg("DISABLED");
        m_columnNames[CON_DEFERRED] = m_tbl.getNLSMsg("DEFERRABLE");
        m_columnNames[CON_INIT_DEFERRED] = m_tbl
            .getNLSMsg("INITIALLY_DEFERRED");
        m_columnNames[CON_VALIDATE] = m_tbl.getNLSMsg("VALIDATE");
        m_columnNames[CON_RELY] = "RELY"; // not localized
        m_columnNames[CON_CK_CONDITION] = m_tbl.getNLSMsg("CHECK_CONDITION");
        m_columnNames[CON_REF_SCHEMA] = m_tbl.getNLSMsg("REFERENCED_SCHEMA");
        m_columnNames[CON_REF_TABLE] = m_tbl.getNLSMsg("REF_TABLE");
        m_columnNames[CON_REF_COLUMNS] = m_tbl.getNLSMsg("REF_TABLE_COLUMNS");
        m_columnNames[CON_CASCADE] = m_tbl.getNLSMsg("CASCADE_ON_DELETE");

    }

    public String getDestination() {
        return m_constraints.getDestination();
    }

    /**
     * Builds a javascript launchLov call whose URL is the destination plus the
     * selectReferencedSchemaAndTable event, closed by CONSTRAINT_PG_LOV_END with the constraint
     * page name and the window arguments.
     */
    public String getSchemaTableDestination() {
        StringBuffer desti = new StringBuffer();
        desti.append("javascript:launchLov('" + getDestination()
            + "?event=selectReferencedSchemaAndTable");
        desti.append(CONSTRAINT_PG_LOV_END);
        return desti.toString();
    }

    /**
     * Returns one shared UI data source, created on first use, so the page offset set through it
     * persists across calls.
     */
    public TableConstraintUIDataSource getConstraintsTableUI()
    {
        if (m_constraintUIDS == null)
            m_constraintUIDS = new TableConstraintUIDataSource(this);
        return m_constraintUIDS;
    }

    public OneTableConstraintAttributes getConstraintAt(int ind)
    {
        return m_constraints.getConstraintAt(ind);
    }

    /**
     * Adds a localized message to errors for each rule the selected constraint breaks, keyed by
     * the form field name; entries already in the table are kept, and nothing is removed.
     */
    public void validate(Hashtable errors)
    {

        // initially deferred requires deferrable
        if (getConstraintInitiallyDeferred()
            && !getConstraintDeferrable())
            errors.put("constraintInitiallyDeferred", m_tbl
                .getNLSMsg("CON_INIT_ATTR_ERR"));

        // rely option cannot be used if constraints are disabled
        if (getConstraintRELY() && getConstraintDisable())
            errors.put("constraintRELY", m_tbl.getNLSMsg("CON_RELY_ATTR_ERR"));

        // if type is CHECK, need to specify check condition
        if (getConstraintType().equals("CHECK"))
        {
            // For CHECK only the condition is required; null or empty text is an error, but
            // whitespace-only text passes because it is not trimmed.
            if ((getConstraintCheckCondition() == null)
                || (getConstraintCheckCondition().equals("")))
                errors.put("constraintCheckCondition", m_tbl
                    .getNLSMsg("CON_CHECK_ERR"));
        }
        else
        // for other types, constraint table columns cannot be empty
        {
            // PRIMARY, UNIQUE, FOREIGN and any other type that is not CHECK need at least one
            // table column.
            if ((getConstraintTableColumns() == null)
                || (getConstraintTableColumns().isEmpty()))
                errors.put("tableColumns", m_tbl.getNLSMsg("CON_COL_ERR"));

            if (getConstraintType().equals("FOREIGN")) // more work needed
            // for foreign
            // constraints
            {
                // Schema and table are trimmed before the test, so text made only of blanks counts
                // as missing.
                if ((getConstraintReferencedSchema() == null)
                    || (getConstraintReferencedSchema().trim().equals("")))
                    errors.put("constraintReferencedSchema", m_tbl
                        .getNLSMsg("CON_REF_SCHM_ERR"));
                if ((getConstraintReferencedTable() == null)
                    || (getConstraintReferencedTable().trim().equals("")))
                    errors.put("constraintReferencedTable", m_tbl
                        .getNLSMsg("CON_REF_TBL_ERR"));
                // Referenced columns must be present and, when table columns exist, match them in
                // count: two table columns against three referenced columns reports
                // CON_COL_CNT_ERR, while an empty list reports only CON_REF_COL_ERR.
                if ((getConstraintReferencedColumns() == null)
                    || (getConstraintReferencedColumns().isEmpty()))
                    errors.put("referencedTableColumns", m_tbl
                        .getNLSMsg("CON_REF_COL_ERR"));
                else if ((getConstraintTableColumns() != null)
                    && (getConstraintReferencedColumns().size()) != getConstraintTableColumns().size())
                    errors.put("referencedTableColumns", m_tbl
                        .getNLSMsg("CON_COL_CNT_ERR"));
            }
        }
    }

    public boolean isAddMode()
    {
        return m_addMode;
    }

    public void setAddMode(boolean mode)
    {
        m_addMode = mode;
    }

    public boolean isFromIOT()
    {
        return m_fromIOT;
    }

    public void setFromIOT(boolean fromIOT)
    {
        m_fromIOT = fromIOT;
    }

    /**
     * Builds the edit-page title from ADD_CONSTRAINT_TITLE or EDIT_CONSTRAINT_TITLE, chosen by
     * m_addMode, with the selected constraint's type as the single message argument.
     */
    public String getConstraintHeader()
    {
        String header = "";
        Object[] objarray = { getConstraintAt(getSelectedIndex())
            .getConstraintType() };

        if (isAddMode())
            header = ((Table)m_constraints.getParentAdminObject())
                .getNLSMsg("ADD_CONSTRAINT_TITLE", objarray);
        else
            header = ((Table)m_constraints.getParentAdminObject())
                .getNLSMsg("EDIT_CONSTRAINT_TITLE", objarray);

        return header;

    }

    /**
     * Maps the selected type to a description message; a null type yields an empty string, and any
     * type other than PRIMARY, UNIQUE or FOREIGN gets CHECK_DESC.
     */
    public String getConstraintDescription()
    {
        String desc = "";

        String type = getConstraintAt(getSelectedIndex()).getConstraintType();
        if (type != null)
        {
            if (type.equals("PRIMARY"))
                desc = ((Table)m_constraints.getParentAdminObject())
                    .getNLSMsg("PRIMARY_DESC");
            else if (type.equals("UNIQUE"))
                desc = ((Table)m_constraints.getParentAdminObject())
                    .getNLSMsg("UNIQUE_DESC");
            else if (type.equals("FOREIGN"))
                desc = ((Table)m_constraints.getParentAdminObject())
                    .getNLSMsg("FOREIGN_DESC");
            else
                desc = ((Table)m_constraints.getParentAdminObject())
                    .getNLSMsg("CHECK_DESC");
        }
        return desc;
    }

    /**
     * Lists the table's columns that the selected constraint does not already use, in the table's
     * column order, each in display form.
     */
    public Vector getAvailableColumns()
    {
        Vector ret = new Vector();

        // base this on all columns of this table, minus those already
        // selected for the constraint
        Vector columns = ((Table)m_constraints.getParentAdminObject())
            .getTableColumns().getColumnNames();
        Vector tabConCols = getConstraintTableColumns();

        for (int i = 0; i < columns.size(); i++)
        {
            String newCol = (String)columns.elementAt(i);
            int j = 0;

            // loop through and see if there is a duplicate
            if (newCol.length() > 0)
            {
                // Linear search: j stops at the first match or reaches the size, so j equal to the
                // size means the column is unused. An empty name skips the search and leaves j at
                // 0, so it is kept only while the constraint has no columns.
                while (j < tabConCols.size()
                    && !newCol.equals((String)tabConCols.elementAt(j)))
                {
                    j = j + 1;
                }
            }

            if (j == tabConCols.size()) // we did not find a duplicate, so add
            ret.addElement(BeanUtils.prepForDisplay(newCol));

        }
        return ret;
    }

    /**
     * Queries sys.dba_tab_columns for the referenced table's columns and returns, in display form,
     * those not yet chosen as referenced columns of the selected constraint.
     */
    public Vector getAvailableReferencedColumns()
    {

        Vector ret = new Vector();

        ResultSet rs = null;
        PreparedStatement pstmt = null;

        try
        {

            EMConnection connection;
            String sql, refTableName, schema, columnName;
            Table tbl = (Table)m_constraints.getParentAdminObject();

            schema = getConstraintReferencedSchema();
            refTableName = getConstraintReferencedTable();

            connection = tbl.getEMConnection();
            // Without a connection the result is an empty list and no query runs.
            if (connection == null)
                return ret;

            // Owner and table name travel as bind variables, so their values are passed as data
            // rather than spliced into the SQL text.
            sql = "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ?";
            pstmt = connection.prepareStatement(sql);
            // A null or blank referenced schema is replaced by the connected user's name for the
            // query only; the constraint's stored schema is left unchanged.
            if (schema == null || schema.trim().length() == 0)
                schema = connection.getUserName();
            pstmt.setString(1, schema);
            pstmt.setString(2, refTableName);
            rs = pstmt.executeQuery();
            // Each result row is compared against a freshly built list of the selected
            // constraint's referenced columns in display form, and only unchosen columns are
            // added.
            while (rs.next())
            {
                columnName = BeanUtils.prepForDisplay(rs.getString(1));

                // verify that column is not already selected
                Vector thisRefSel = getConstraintReferencedColumns();
                int i;

                // loop through and see if there is a duplicate
                for (i = 0; i < thisRefSel.size()
                    && !columnName.equals((String)thisRefSel.elementAt(i)); i++)
                {
                }
                if (i == thisRefSel.size()) // we did not find a duplicate, so
                                            // add
                    ret.addElement(BeanUtils.prepForDisplay(columnName));

            }
        }
        catch (SQLException e)
        {
            // return the columns collected so far
        }
        finally
        {
            // Runs on every exit, including the early return before any statement is prepared and
            // the SQLException path that keeps the partial list.
            JDBCUtil.close(pstmt, rs);

        }
        return ret;
    }

    public String getConstraintName()
    { // method called on table constraints ui page to display name
        return getValidConstraintName(getSelectedIndex());
    }

    /**
     * Returns the name to show for row x: a null or blank name is replaced by, and stored as, the
     * placeholder for x (row 2 gets '<System Assigned 2>'), a placeholder is returned unchanged,
     * and any other name comes back in display form.
     */
    public String getValidConstraintName(int x)
    {
        OneTableConstraintAttributes con = getConstraintAt(x);
        String name = con.getConstraintName();
        // only append index to system assigned name if name is empty
        if (name == null || name.trim().length() == 0)
        {
            name = DEFAULT_NAME + x + ">";
            con.setConstraintName(name);

        }
        else if (!name.startsWith(DEFAULT_NAME))
        {
            name = BeanUtils.prepForDisplay(name);
        }
        return name;
    }

    public String getConstraintType()
    { // method called on table constraints ui page to display type
        return getConstraintAt(getSelectedIndex()).getConstraintType();
    }

    public boolean isPrimaryKeyOrUniqueKey()
    {
        String strConType = getConstraintAt(getSelectedIndex())
            .getConstraintType();
        if (strConType.equals("PRIMARY") || strConType.equals("UNIQUE"))
            return true;
        else
            return false;

    }

    public boolean getConstraintDisable()
    {
        return getConstraintAt(getSelectedIndex()).getDisable();
    }

    public boolean getConstraintDeferrable()
    {
        return getConstraintAt(getSelectedIndex()).getDeferrable();
    }

    public boolean getConstraintInitiallyDeferred()
    {
        return getConstraintAt(getSelectedIndex()).getDeferred();
    }

    public boolean getConstraintValidate()
    {
        return getConstraintAt(getSelectedIndex()).getValidate();
    }

    public boolean getConstraintRELY()
    {
        return getConstraintAt(getSelectedIndex()).getEnforceConstraint();
    }

    public String getConstraintReferencedSchema()
    {
        return getConstraintAt(getSelectedIndex()).getRefdSchema();
    }

    public String getConstraintReferencedTable()
    {
        return getConstraintAt(getSelectedIndex()).getRefdTableName();
    }

    /**
     * Joins display forms as 'schema.table', or gives the table alone when the display schema is
     * null or empty; schema 'HR' with table 'EMP' gives 'HR.EMP'.
     */
    public String getConstraintReferencedSchemaAndTable()
    {
        String schema = BeanUtils
            .prepForDisplay(getConstraintReferencedSchema());
        String table = BeanUtils
            .prepForDisplay(getConstraintReferencedTable());
        if (schema == null || schema.equals(""))
            return table;
        else
            return schema + "." + table;
    }

    public boolean getConstraintCascadeOnDelete()
    {
        return getConstraintAt(getSelectedIndex()).getCascadeOnDelete();
    }

    public String getConstraintCheckCondition()
    {
        return getConstraintAt(getSelectedIndex()).getCheckCondition();
    }

    public Vector getConstraintTableColumns()
    { // called when constraint type FK, PK, U
        return getConstraintTableColumns(getSelectedIndex());
    }

    /**
     * Builds a new vector of display forms, so edits to the result do not change the constraint's
     * stored column list.
     */
    public Vector getConstraintTableColumns(int x)
    { // called when constraint type FK, PK, U
        Vector constraintTableColumns = getConstraintAt(x).getColumnNames();
        // return display forms in a new vector
        Vector modifiedColumnNames = new Vector(
            constraintTableColumns.size());
        for (int i = 0; i < constraintTableColumns.size(); ++i)
        {
            modifiedColumnNames.addElement(BeanUtils
                .prepForDisplay((String)constraintTableColumns.elementAt(i)));
        }
        return modifiedColumnNames;

    }

    public Vector getConstraintReferencedColumns()
    { // called when constraint type FK, PK, U
        Vector referencedColumns = getConstraintAt(getSelectedIndex())
            .getRefTabColNames();
        // return display forms in a new vector, as getConstraintTableColumns does
        Vector modifiedColumnNames = new Vector(referencedColumns.size());
        for (int index = 0; index < referencedColumns.size(); index++)
        {
            modifiedColumnNames.addElement(BeanUtils
                .prepForDisplay((String)referencedColumns.elementAt(index)));
        }
        return modifiedColumnNames;
    }

    public String[] getConstraintTypes()
    {

        return constraintTypes;
    }

    private boolean isCreating()
    {
        return ((Table)m_constraints.getParentAdminObject()).isCreating();
    }

    /**
     * An XML-initialized table counts as 8.1 or later without asking the table for its version.
     */
    private boolean isVersionEqualOrHigher81()
    {
        Table table = (Table)m_constraints.getParentAdminObject();
        if (table.isXmlInitialized())
        {
            return true;
        }
        else
        {
            return table.isVersionEqualOrHigher81();
        }
    }

    private boolean isConstraintNew()
    {
        return getConstraintAt(getSelectedIndex()).getNew();
    }

    // constraint ui
    public boolean isConstraintNameReadOnly()
    {
        // Read-only exactly when an existing table is being edited and the selected constraint's
        // new flag is false; creating the table or adding a constraint keeps the field editable.
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintDeferrableReadOnly()
    {
        // If the object is not in Add mode and the constraint is not new
        // then the Deferrable field can not be modified!
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintInitiallyDeferredReadOnly()
    {
        // Stricter than the name rule: the table must also be below 8.1 and not XML-initialized,
        // so on 8.1 or later this attribute stays editable even for existing constraints.
        if ((!isCreating()) && (!isConstraintNew())
            && (!isVersionEqualOrHigher81()))
            return true;
        else
            return false;
    }

    public boolean isConstraintValidateReadOnly()
    {
        // Same three-part test as isConstraintInitiallyDeferredReadOnly, which RELY and
        // cascade-on-delete also use.
        if ((!isCreating()) && (!isConstraintNew())
            && (!isVersionEqualOrHigher81()))
            return true;
        else
            return false;
    }

    public boolean isConstraintRELYReadOnly()
    {
        if ((!isCreating()) && (!isConstraintNew())
            && (!isVersionEqualOrHigher81()))
            return true;
        else
            return false;
    }

    public boolean isConstraintCascadeOnDeleteReadOnly()
    {
        if ((!isCreating()) && (!isConstraintNew())
            && (!isVersionEqualOrHigher81()))
            return true;
        else
            return false;
    }

    public boolean isConstraintAvailableColumnsReadOnly()
    {
        // If the object is not in Create mode and the constraint is not new
        // then the availableColumns field can not be modified!
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintTableColumnsReadOnly()
    {
        // If the object is not in Create mode and the constraint is not new
        // then the constraintTableColumns field can not be modified!
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    /**
     * Same two-part test as the name field, so the referenced schema, table and column selectors
     * lock together for existing constraints of an existing table.
     */
    public boolean isConstraintReferencedSchemaAndTableReadOnly()
    {
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintAvailableReferencedColumnsReadOnly()
    {
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintReferencedColumnsReadOnly()
    {
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    public boolean isConstraintCheckConditionReadOnly()
    {
        // If the object is not in Create mode and the constraint is not new
        // then the checkCondition field can not be modified!
        if ((!isCreating()) && (!isConstraintNew()))
            return true;
        else
            return false;
    }

    // set more methods
    public void setConstraintName(String conName)
    { // method call from constraint page
        setValidConstraintName(conName, getSelectedIndex());

    }

    /**
     * Stores the name for row x: null or empty input becomes the placeholder for x, a placeholder
     * is kept as is, and any other text goes through prepForSQL. Whitespace-only input is not
     * treated as empty here and is passed to prepForSQL.
     */
    public void setValidConstraintName(String conName, int x)
    {
        if (conName == null || conName.equals("")) // no name typed, so use a
                                                    // system generated name
            getConstraintAt(x).setConstraintName(
                DEFAULT_NAME + x + ">");
        else if (!conName.startsWith(DEFAULT_NAME))
            getConstraintAt(x).setConstraintName(BeanUtils.prepForSQL(conName));
        else
            // keep the system generated name as it is
            getConstraintAt(x).setConstraintName(conName);

    }

    public void setConstraintType(String strType)
    {
        getConstraintAt(getSelectedIndex()).setConstraintType(strType);
    }

    public void setConstraintDisable(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setDisable(bol);
    }

    public void setConstraintDeferrable(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setDeferrable(bol);
    }

    public void setConstraintInitiallyDeferred(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setDeferred(bol);
    }

    public void setConstraintValidate(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setValidate(bol);
    }

    public void setConstraintRELY(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setEnforceConstraint(bol);
    }

    public void setConstraintReferencedSchema(String strSchema)
    {
        getConstraintAt(getSelectedIndex()).setRefdSchema(strSchema);
    }

    public void setConstraintReferencedTable(String strTable)
    {
        getConstraintAt(getSelectedIndex()).setRefdTableName(strTable);
    }

    /**
     * Splits 'schema.table' text into the selected constraint's referenced schema and table, each
     * converted with prepForSQL; with no split point the schema becomes empty and the whole text
     * becomes the table.
     */
    public void setConstraintReferencedSchemaAndTable(String schemaAndTable)
    {
        // Without double quotes the first dot splits the text, so 'A.B.C' gives schema 'A' and
        // table 'B.C'.
        int pos = schemaAndTable.indexOf(".");

        // handle quoted ids
        if (schemaAndTable.indexOf("\"") != -1)
        {
            // When any double quote is present, the split point is recomputed as the last dot
            // outside quotes: for "A.B"."C" the dot inside the first quoted name is skipped, and
            // the split falls between the two quoted parts.
            pos = -1;
            boolean outQuotes = true;
            char[] charArray = schemaAndTable.toCharArray();

            // outQuotes flips at each double quote, so a dot counts only while the scan is outside
            // a quoted section.
            for (int i = 0; i < charArray.length; ++i)
            {
                if (charArray[i] == '"')
                {
                    if (outQuotes)
                        outQuotes = false;
                    else
                        outQuotes = true;
                }
                if (charArray[i] == '.' && outQuotes)
                    pos = i;
            }
        }

        if (pos == -1)
        {
            setConstraintReferencedSchema("");
            setConstraintReferencedTable(BeanUtils.prepForSQL(schemaAndTable));
        }
        else
        {
            setConstraintReferencedSchema(BeanUtils.prepForSQL(schemaAndTable
                .substring(0, pos)));
            setConstraintReferencedTable(BeanUtils
                .prepForSQL(schemaAndTable.substring(pos + 1)));
        }

    }

    public void setConstraintCascadeOnDelete(boolean bol)
    {
        getConstraintAt(getSelectedIndex()).setCascadeOnDelete(bol);
    }

    public void setConstraintCheckCondition(String condition)
    {
        getConstraintAt(getSelectedIndex()).setCheckCondition(condition);
    }

    /**
     * Converts the caller's vector in place, so the caller sees the SQL forms afterwards, and then
     * hands it to the selected constraint.
     */
    public void setConstraintTableColumns(Vector conTabCols)
    {
        for (int index = 0; index < conTabCols.size(); index++)
        {
            conTabCols.setElementAt(BeanUtils
                .prepForSQL((String)conTabCols.elementAt(index)), index);
        }
        getConstraintAt(getSelectedIndex()).setColumnNames(conTabCols);
    }

    /**
     * Same in-place prepForSQL conversion as setConstraintTableColumns, applied to the referenced
     * columns.
     */
    public void setConstraintReferencedColumns(Vector RefColNames)
    {
        for (int index = 0; index < RefColNames.size(); index++)
        {
            RefColNames.setElementAt(BeanUtils.prepForSQL((String)RefColNames
                .elementAt(index)), index);
        }
        getConstraintAt(getSelectedIndex()).setRefTabColNames(RefColNames);
    }

    /**
     * i is a row position on the visible page; adding the page's first row makes it absolute, so i
     * = 2 on the page starting at row 10 selects row 12.
     */
    public void setSelectedIndex(int i)
    {
        // add offset because selected value sent by ui table is in terms of
        // visible rows
        m_selectedIndex = getConstraintsTableUI().getIndexOfFirstVisibleRow()
            + i;
    }

    /**
     * Maps the absolute selection back to a position within a 10-row page for the radio button: an
     * index outside 0 to row count - 1 becomes 0, otherwise 23 gives 3 and 7 stays 7.
     */
    public int getSelectedIndexUI() // required for selecting radio button
    {
        int sIndex = m_selectedIndex, remainder;

        remainder = sIndex - (sIndex / 10) * 10; // index within the page of
                                                  // 10 visible rows
        getConstraintsTableUI().getIndexOfFirstVisibleRow();

        // following conditions ensure out of range errors on ui rule
        if ((sIndex < 0) || (sIndex >= m_constraints.getNumberConstraints()))
            sIndex = 0;
        if (sIndex >= 10)
            sIndex = remainder;

        return sIndex;
    }

    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    // sdk
    public int getColumnCount()
    {
        return columnTypes.length;
    }

    // sdk
    public int getColumnType(int i)
    {
        return columnTypes[i];
    }

    public String[] getColumnNames()
    {
        return m_columnNames;
    }

    /**
     * Marks every column unsortable; the next sort call sets them all back to 1.
     */
    public void disableColumnSorting()
    {
        for (int i = 0; i < sortingStatus.length; i++)
        {
            sortingStatus[i] = 0;
        }
    }

    public int getColumnSortingStatus(int columnIndex)
    {
        return (sortingStatus[columnIndex]);
    }

    // sdk
    public int getRowCount()
    {
        // Counts every constraint, not just the 10 rows of the visible page.
        return m_constraints.getNumberConstraints();
    }

    /**
     * Joins the entries with ', ' and removes the trailing separator: ['A', 'B'] gives 'A, B', and
     * an empty vector gives an empty string.
     */
    public String getColumnList(Vector cols)
    {
        String ret = "";
        for (int i = 0; i < cols.size(); i++)
            ret = ret + (String)cols.elementAt(i) + ", ";

        if (!ret.equals(""))
            ret = ret.substring(0, ret.length() - 2);
        return ret;
    }

    // sdk
    public Object getDataAt(int row, int col)
    {
        // Fetches the row's constraint once; booleans below are rendered as 'YES' or 'NO', and an
        // unknown column yields null.
        OneTableConstraintAttributes con = getConstraintAt(row);

        switch (col)
        {
            case CON_NAME:
            {
                // Renumbers placeholder names to the current row before display, so after a sort
                // or a removal '<System Assigned 5>' shown at row 2 becomes '<System Assigned 2>';
                // a blank name is first turned into a placeholder by getValidConstraintName.
                if (getValidConstraintName(row).startsWith(DEFAULT_NAME))
                {
                    // only change name if default
                    setValidConstraintName(DEFAULT_NAME + row + ">", row);
                }
                return getValidConstraintName(row);
            }
            case CON_TYPE:
            {
                return con.getConstraintType();
            }
            case CON_COLUMNS:
            {
                // Shows the display forms of the table columns, joined by getColumnList.
                return getColumnList(getConstraintTableColumns(row));
            }
            case CON_DISABLED:
                return (con.getDisable() ? "YES" : "NO");
            case CON_DEFERRED:
                return (con.getDeferrable() ? "YES" : "NO");
            case CON_INIT_DEFERRED:
                return con.getDeferred() ? "YES" : "NO";
            case CON_VALIDATE:
                return con.getValidate() ? "YES" : "NO";
            case CON_RELY:
                return con.getEnforceConstraint() ? "YES" : "NO";
            case CON_CK_CONDITION:
            {
                return con.getCheckCondition();
            }
            case CON_REF_SCHEMA:
            {
                return con.getRefdSchema();
            }
            case CON_REF_TABLE:
            {
                return con.getRefdTableName();
            }
            case CON_REF_COLUMNS:
            {
                // Unlike CON_COLUMNS, the referenced column names are joined as stored, without
                // prepForDisplay.
                String ret = "";
                Vector cols = con.getRefTabColNames();

                for (int i = 0; i < cols.size(); i++)
                    ret = ret + (String)cols.elementAt(i) + ", ";

                if (!ret.equals(""))
                    ret = ret.substring(0, ret.length() - 2);
                return ret;
            }
            case CON_CASCADE:
                return con.getCascadeOnDelete() ? "YES" : "NO";
            default:
                return null;
        }
    } // end GetDataAt

    // sdk
    public void setDataAt(int row, int col, Object value)
    {
        // Writes one cell: CON_COLUMNS and CON_REF_COLUMNS reach the default and are ignored, and
        // the name goes through setValidConstraintName's placeholder and prepForSQL rules.
        OneTableConstraintAttributes con = getConstraintAt(row);
        switch (col)
        {
            case CON_NAME:
            {
                setValidConstraintName((String)value, row);
                break;
            }
            case CON_TYPE:
            {
                con.setConstraintType((String)value);
                break;
            }
            case CON_DISABLED:
                con.setDisable(objectToBoolean(value));
                break;
            case CON_DEFERRED:
                con.setDeferrable(objectToBoolean(value));
                break;

            case CON_INIT_DEFERRED:
                con.setDeferred(objectToBoolean(value));
                break;
            case CON_VALIDATE:
                con.setValidate(objectToBoolean(value));
                break;
            case CON_RELY:
                con.setEnforceConstraint(objectToBoolean(value));
                break;
            case CON_CK_CONDITION:
            {
                con.setCheckCondition((String)value);
                break;
            }
            case CON_REF_SCHEMA:
            {
                con.setRefdSchema((String)value);
                break;
            }
            case CON_REF_TABLE:
            {
                con.setRefdTableName((String)value);
                break;
            }
            case CON_CASCADE:
            {
                con.setCascadeOnDelete(objectToBoolean(value));
                break;
            }

            default:
                break;
        }
    } // end SetDataAt

    // sdk
    private boolean objectToBoolean(Object value)
    {

        // Accepts a Boolean as is and an Integer as true when nonzero; any other value is judged
        // by its text, true only for 'true', 'on' or 'yes' in any case, so the 'YES' that
        // getDataAt produces converts back to true. A null value throws when toString is called.
        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue();
        if (value instanceof Integer)
            return ((Integer)value).intValue() == 0 ? false : true;
        String sValue = value.toString();
        return sValue.equalsIgnoreCase("true")
            || sValue.equalsIgnoreCase("on")
            || sValue.equalsIgnoreCase("yes");
    }

    // sdk
    public boolean isReadOnly(int row, int col)
    {
        // Every cell is reported read-only, whatever the row and column.
        return true;
    }

    // sdk row transfer methods
    public void addRow(OneTableConstraintAttributes row)
    {
        // Appends the constraint, shows the page that holds it and selects it. setSelectedIndex
        // adds the page offset back, so subtracting it here leaves m_selectedIndex equal to the
        // new row: with 13 rows the new row is 12, the page starts at 10, and setSelectedIndex(2)
        // gives 12.
        m_constraints.addConstraint(row);

        // initially put new row at end of table on ui page
        int rowIndex = getRowCount() - 1;
        adjustVisibleRowAfterAdd(rowIndex); // ensures row is visible on ui
        // subtract offset so the index is relative to the visible rows
        setSelectedIndex(rowIndex
            - getConstraintsTableUI().getIndexOfFirstVisibleRow());
    }

    /**
     * Inserts without changing the page or the selection, so a selection at or after rowIndex then
     * refers to a different constraint.
     */
    public void insertRowAt(OneTableConstraintAttributes row, int rowIndex)
    {
        m_constraints.addConstraintAt(row, rowIndex);
    }

    /**
     * Removes the row, steps the page back when the removed row was the first row of any page
     * after the first, and selects the row above.
     */
    public void removeRowAt(int rowIndex)
    {
        m_constraints.removeConstraintAt(rowIndex);
        // removed the first row of a later page, so show the previous page
        if (rowIndex >= 10 && (rowIndex % 10 == 0))
        {
            // Removing row 20 moves the first visible row to 10, while removing row 15 leaves the
            // page as it is. The selection then drops to rowIndex - 1, which is -1 after removing
            // row 0, and getSelectedIndexUI reports that as 0.
            getConstraintsTableUI().setIndexOfFirstVisibleRow(rowIndex - 10);

        }
        // set selected index to 1 less than rowIndex to update radio button
        m_selectedIndex = rowIndex - 1;
    }

    /**
     * Clears the list but leaves the selection and the page offset unchanged.
     */
    public void removeAllRows()
    {
        m_constraints.removeAllConstraints();
    }

    /**
     * Rounds down to a multiple of 10, so row 23 shows the page that starts at row 20.
     */
    protected void adjustVisibleRowAfterAdd(int rowIndex)
    {
        // show the page of 10 rows that contains rowIndex
        getConstraintsTableUI().setIndexOfFirstVisibleRow(((rowIndex / 10))
            * 10);
    }

    // sort methods sort vector then reset list
    public void sort(int columnIndex, boolean isAscending)
    {
        // Sorts in place with RowComparator; Collections.sort is stable, so rows that compare
        // equal keep their previous relative order.
        Collections.sort(m_constraints.getConstraintList(), new RowComparator(
            columnIndex, isAscending));

        for (int i = 0; i < sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }
        // The chosen column records 2 for ascending or 3 for descending; every other column was
        // reset to 1, which also undoes disableColumnSorting.
        sortingStatus[columnIndex] = (isAscending ? 2 : 3);
    }

    /**
     * The first seven columns are always shown, and RELY depends on the version.
     */
    public boolean isColumnHidden(int col)
    {
        switch (col)
        {
            case CON_NAME:
            case CON_TYPE:
            case CON_COLUMNS:
            case CON_DISABLED:
            case CON_DEFERRED:
            case CON_INIT_DEFERRED:
            case CON_VALIDATE:

                return false;

            case CON_RELY:
                // RELY is shown only for tables at 8.1 or later, or XML-initialized ones;
                // otherwise control falls through to default and it is hidden along with the
                // check, reference and cascade columns.
                if (isVersionEqualOrHigher81())
                    return false;
            default:
                return true;
        }
    }

    /* LOV methods for selecting referenced schema-object */
    public String getOnSchemaAndObjectDestination()
    {
        // Same launchLov form as getSchemaTableDestination, but for the selectSchemaAndObject
        // event, with the window arguments written inline.
        return "javascript:launchLov('" + getDestination()
            + "?event=selectSchemaAndObject',700,500)";
    }

    /**
     * Differs from getConstraintReferencedSchemaAndTable only in trimming the schema before
     * testing it for emptiness.
     */
    public String getOnSchemaAndObject()
    {
        String schema = BeanUtils
            .prepForDisplay(getConstraintReferencedSchema());
        String table = BeanUtils
            .prepForDisplay(getConstraintReferencedTable());
        if (schema == null || schema.trim().equals(""))
            return table;
        else
            return schema + "." + table;
    }

    /**
     * Parses exactly as setConstraintReferencedSchemaAndTable does: the last unquoted dot when
     * quotes are present, otherwise the first dot.
     */
    public void setOnSchemaAndObject(String schemaAndTable)
    {
        int pos = schemaAndTable.indexOf(".");

        // handle quoted ids
        if (schemaAndTable.indexOf("\"") != -1)
        {
            pos = -1;
            boolean outQuotes = true;
            char[] charArray = schemaAndTable.toCharArray();

            for (int i = 0; i < charArray.length; ++i)
            {
                if (charArray[i] == '"')
                {
                    if (outQuotes)
                        outQuotes = false;
                    else
                        outQuotes = true;
                }
                if (charArray[i] == '.' && outQuotes)
                    pos = i;
            }
        }

        if (pos == -1)
        {
            setConstraintReferencedSchema("");
            setConstraintReferencedTable(BeanUtils.prepForSQL(schemaAndTable));
        }
        else
        {
            setConstraintReferencedSchema(BeanUtils.prepForSQL(schemaAndTable
                .substring(0, pos)));
            setConstraintReferencedTable(BeanUtils
                .prepForSQL(schemaAndTable.substring(pos + 1)));
        }
    }

    /**
     * Builds 'heading: object type' from the DBObjectMsg bundle for this data source's locale. The
     * second key comes from the table's search object type, and a missing key makes
     * ResourceBundle.getString throw MissingResourceException.
     */
    public String getSelectSchemaObjectHeader()
    {

        StringBuffer sb = new StringBuffer();
        Table tbl = (Table)m_constraints.getParentAdminObject();
        ResourceBundle bundles = ResourceBundle.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), getLocale());
        String searchdesty = bundles.getString("SEARCH_AND_SELECT_HEADER");
        String searchtype = bundles.getString(tbl.getSearchObjectType());

        // return the header
        sb.append(searchdesty).append(": ").append(searchtype);
        return sb.toString();
    }

    /**
     * Orders constraints by one grid column; descending order swaps the operands rather than
     * negating the result.
     */
    class RowComparator implements Comparator {
        private int columnIndex;
        private boolean ascending;

        public RowComparator(int columnIndex, boolean ascending)
        {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public int compare(Object o1, Object o2)
        {
            OneTableConstraintAttributes tempC1 = (OneTableConstraintAttributes)o1;
            OneTableConstraintAttributes tempC2 = (OneTableConstraintAttributes)o2;

            // String columns use String.compareTo, which orders by character code, so names in
            // uppercase sort before the same names in lowercase.
            switch (columnIndex)
            {
                case CON_NAME:

                    return ascending ? tempC1.getConstraintName().compareTo(
                        tempC2.getConstraintName()) : tempC2
                        .getConstraintName().compareTo(
                            tempC1.getConstraintName());
                case CON_TYPE:
                    return ascending ? tempC1.getConstraintType().compareTo(
                        tempC2.getConstraintType()) : tempC2
                        .getConstraintType().compareTo(
                            tempC1.getConstraintType());
                case CON_COLUMNS:
                    // Column lists are compared as their joined stored forms, so 'A, B' sorts
                    // before 'B'.
                    return ascending ? getColumnList(tempC1.getColumnNames())
                        .compareTo(getColumnList(tempC2.getColumnNames()))
                        : getColumnList(tempC2.getColumnNames()).compareTo(
                            getColumnList(tempC1.getColumnNames()));

                // Ascending puts false before true: equal flags give 0, otherwise the result is 1
                // when the first operand is true. Descending tests the second operand instead, so
                // true comes first.
                case CON_DISABLED:
                    if (tempC1.getDisable() == tempC2.getDisable())
                        return 0;
                    return ascending ? (tempC1.getDisable() ? 1 : -1)
                        : (tempC2.getDisable() ? 1 : -1);
                case CON_DEFERRED:
                    if (tempC1.getDeferrable() == tempC2.getDeferrable())
                        return 0;
                    return ascending ? (tempC1.getDeferrable() ? 1 : -1)
                        : (tempC2.getDeferrable() ? 1 : -1);
                case CON_INIT_DEFERRED:
                    if (tempC1.getDeferred() == tempC2.getDeferred())
                        return 0;
                    return ascending ? (tempC1.getDeferred() ? 1 : -1)
                        : (tempC2.getDeferred() ? 1 : -1);
                case CON_VALIDATE:
                    if (tempC1.getValidate() == tempC2.getValidate())
                        return 0;
                    return ascending ? (tempC1.getValidate() ? 1 : -1)
                        : (tempC2.getValidate() ? 1 : -1);
                case CON_RELY:
                    if (tempC1.getEnforceConstraint() == tempC2
                        .getEnforceConstraint())
                        return 0;
                    return ascending ? (tempC1.getEnforceConstraint() ? 1
                        : -1) : (tempC2.getEnforceConstraint() ? 1 : -1);
                case CON_CK_CONDITION:
                    return ascending ? tempC1.getCheckCondition().compareTo(
                        tempC2.getCheckCondition()) : tempC2
                        .getCheckCondition().compareTo(
                            tempC1.getCheckCondition());
                case CON_REF_SCHEMA:
                    return ascending ? tempC1.getRefdSchema().compareTo(
                        tempC2.getRefdSchema()) : tempC2.getRefdSchema()
                        .compareTo(tempC1.getRefdSchema());
                case CON_REF_TABLE:
                    return ascending ? tempC1.getRefdTableName().compareTo(
                        tempC2.getRefdTableName()) : tempC2.getRefdTableName()
                        .compareTo(tempC1.getRefdTableName());
                // referenced columns are not sorted
                case CON_REF_COLUMNS:
                    // Returning 0 for every pair leaves the stable sort's existing order
                    // unchanged.
                    return 0;
                case CON_CASCADE:
                    if (tempC1.getCascadeOnDelete() == tempC2
                        .getCascadeOnDelete())
                        return 0;
                    return ascending ? (tempC1.getCascadeOnDelete() ? 1 : -1)
                        : (tempC2.getCascadeOnDelete() ? 1 : -1);
                default:
                    return 0;
            }
        } // end compare method

        /**
         * Two comparators are equal when they sort the same column in the same direction.
         */
        public boolean equals(Object obj)
        {
            if (!(obj instanceof RowComparator))
                return false;
            RowComparator rowComparator = (RowComparator)obj;
            return (rowComparator.columnIndex == columnIndex)
                && (rowComparator.ascending == ascending);
        }
    } // end row comparator

    public TableConstraints getTableconstraints() {
        return m_constraints;
    }

    /**
     * Replaces the backing list, while the selection, the page offset and the cached UI data
     * source keep their current values.
     */
    public void setTableconstraints(TableConstraints tableconstraints) {
        this.m_constraints = tableconstraints;
    }

} // end TableConstraintDataSource
