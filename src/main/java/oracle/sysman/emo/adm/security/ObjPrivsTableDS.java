/*
 * Holds and edits the object privileges granted to one grantee as a four-column table (privilege,
 * schema, object, grantable), in either a read-only view mode or an editable mode. The row list
 * starts as the grantee's object grants plus its column grants, each column grant folded in as a
 * privilege like "UPDATE(SAL)". Row edits, inserts and removals are sent to the grantee first,
 * then applied to the in-memory list; apply and revert only move the in-memory snapshot. The
 * add-privilege flow keeps wizard state (object type, chosen schema, object and column, chosen
 * privilege names and objects) that updatePrivileges turns into new granted rows.
 */
package oracle.sysman.emo.adm.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.role.Role;

/**
 * Table data source whose rows are ObjPriv entries; localized labels come from resource bundles in
 * the current locale.
 */
public class ObjPrivsTableDS extends AbstractTwoDDataSource {
    // table column indices
    public static final int OBJPRIV_COLUMN_INDEX = 0;
    public static final int SCHEMA_COLUMN_INDEX = 1;
    public static final int OBJECT_COLUMN_INDEX = 2;
    public static final int GRANT_COLUMN_INDEX = 3;
    private static final String ADD_OBJPRIV_PAGE =
            "/database/security/addObjPrivPage";
    private static final String ADD_COLOBJPRIV_PAGE =
            "/database/security/addColObjPrivPage";
    private static final String ADD_SCHEMAOBJPRIV_PAGE =
            "/database/security/addSchemaObjPrivPage";
    /**
     * Held per instance, so each instance's setColumnNames fills them in its own locale.
     */
    private String[] m_columnNames = new String[4]; // filled by
                                                           // setColumnNames()
                                                           // from the bundle
    private int[] m_columnTypes =
            new int[] { 0, 0, 0, 3 };

    private int[] m_viewColumnTypes =
            new int[] { 0, 0, 0, 0 };

    private Grantee m_grantee;

    private ObjPrivList m_currentPrivs;

    private ObjPrivList m_originalPrivs;

    private ObjPrivsTableUI m_objPrivsTableUI;

    /**
     * Created only in editable mode; stays null in view mode, where sorting status is reported
     * without reading it.
     */
    protected int[] sortingStatus = null;

    protected BaseComparator[] columnComparator = null;

    protected int sortedColumnIndex = -1;

    protected boolean sortedColumnAscending = true;

    /**
     * ObjectPrivObj entries picked in the add flow, set directly or parsed by setObjectNames;
     * updatePrivileges pairs each with each selected privilege name.
     */
    private Vector m_selectedObjects = null;

    private boolean m_isView = false;

    private boolean m_objectOption=false;
    private boolean m_javaOption=false;
    private boolean m_is81db=false;
    private boolean m_verWkspcsInstalled=false;
    private String m_addObjType="";
    /**
     * Index into m_objTypes for the type being added; 0 (TABLE) after resetVariables.
     */
    private int m_addObjTypeID=0;
    private String m_selectedSchemaName="";
    private String m_selectedObjectName="";
    private String m_selectedColumnName="";
    private Vector m_selectedPrivs = new Vector();
    private String[] m_objTypes = null;
    /**
     * Number of labels for the type indices 0 through 15; on 10.1 and later, four more slots hold
     * the scheduler types at indices 16 through 19.
     */
    private int m_objTypesCount =16;

    /**
     * Object type IDs, used both as indexes into m_objTypes and as the value of m_addObjTypeID.
     */
    public static final int TABLE=0;
    public static final int TABLE_COLUMN=1;
    public static final int VIEW=2;
    public static final int VIEW_COLUMN=3;
    public static final int SYNONYM=4;
    public static final int SEQUENCE=5;
    public static final int FUNCTION=6;
    public static final int PROCEDURE=7;
    public static final int PACKAGE=8;
    public static final int PACKAGEBODY=9;
    public static final int JAVA_CLASS=10;
    public static final int JAVA_SOURCE=11;
    public static final int TYPES=12;
    public static final int SNAPSHOT=13;
    public static final int QUEUE=14;
    public static final int WORKSPACE=15;
    public static final int JOBS=16;
    public static final int JOB_CLASSES=17;
    public static final int PROGRAMS=18;
    public static final int SCHEDULES=19;

    // object privilege bit flags
    public static final int OBJ_EMPTY = 0x0000;
    /**
     * Bits are combined with OR and decoded by getObjectPrivileges; for example OBJ_ALTER |
     * OBJ_SELECT is 0x41 and yields ALTER and SELECT.
     */
    public static final int OBJ_ALTER = 0x0001;
    public static final int OBJ_DELETE = 0x0002;
    public static final int OBJ_EXECUTE = 0x0004;
    public static final int OBJ_INDEX = 0x0008;
    public static final int OBJ_INSERT = 0x0010;
    public static final int OBJ_REFERENCES = 0x0020;
    public static final int OBJ_SELECT = 0x0040;
    public static final int OBJ_UPDATE = 0x0080;

    private static final String QPRIV_ENQUEUE = "ENQUEUE";
    private static final String QPRIV_DEQUEUE = "DEQUEUE";

    // workspaces specific privileges
    private static final String ACCESS_WKSPC="ACCESS_WORKSPACE";
    private static final String CREATE_WKSPC="CREATE_WORKSPACE";
    private static final String ROLLBACK_WKSPC="ROLLBACK_WORKSPACE";
    private static final String REMOVE_WKSPC="REMOVE_WORKSPACE";
    private static final String MERGE_WKSPC="MERGE_WORKSPACE";

    /**
     * Offered as-is, in this order, by getGrantableVerWkspcPrivs for the workspace type.
     */
    private String [] WkspcPrivs ={ACCESS_WKSPC,CREATE_WKSPC,ROLLBACK_WKSPC,REMOVE_WKSPC,MERGE_WKSPC};

    /**
     * Cached Class objects whose names serve as resource bundle base names; each is loaded on
     * first use through the ternary pattern in the bundle lookups.
     */
    static Class granteeMsgClass;
    static Class dbMsgClass;
    static Class dbObjectMsgClass;

    /**
     * m_grantee must be set before getObjPrivList reads from it, and m_isView before setDefault,
     * which decides from it whether to build sort state.
     */
    public ObjPrivsTableDS(Grantee grantee, boolean isView) {
        super();
        m_grantee = grantee;
        m_currentPrivs = getObjPrivList();
        m_isView=isView;
        setDefault();
    }

    public void setSelectedObjects(Vector v) {
        m_selectedObjects = v;
    }

    public boolean isView() {
        return m_isView;
    }

    /**
     * Folds each column grant into an ObjPriv marked isOld whose privilege carries the column in
     * parentheses; for example UPDATE on column SAL becomes "UPDATE(SAL)". Only the object-grant
     * list is cloned before appending.
     */
    private ObjPrivList getObjPrivList() {
        ObjPrivList privList = (ObjPrivList)m_grantee.getAllGrantedObjPrivs().clone();
        //move ColumnPrivs into the privList
        ColumnPrivList columnPrivList = m_grantee.getAllGrantedColumnPrivs();

        for (int i = 0; i < columnPrivList.size(); i++) {
            ColumnPriv temp = (ColumnPriv)columnPrivList.elementAt(i);
            ObjPriv objPriv = new ObjPriv();
            objPriv.isOld = true;
            objPriv.privilege = temp.privilege + "(" + temp.columnName + ")";
            objPriv.schemaName = temp.schemaName;
            objPriv.objectName = temp.objectName;
            objPriv.isGrantable = temp.isGrantable;

            privList.addElement(objPriv);
        }

        return privList;
    }

    /**
     * Reverses the folding done in getObjPrivList: "UPDATE(SAL)" splits at the first "(" into
     * privilege "UPDATE" and, dropping the last character, column "SAL". The privilege must
     * contain "(" and end with ")".
     */
    public ColumnPriv convertObjToColumnPriv(ObjPriv objPriv) {
        ColumnPriv colPriv = new ColumnPriv();

        int temp = objPriv.privilege.indexOf("(");

        colPriv.privilege = objPriv.privilege.substring(0,temp);
        colPriv.schemaName = objPriv.schemaName;
        colPriv.objectName = objPriv.objectName;
        colPriv.columnName = objPriv.privilege.substring(temp+1,objPriv.privilege.length()-1);
        colPriv.isGrantable = objPriv.isGrantable;

        return colPriv;
    }

    /**
     * Must run before getColumnNames returns usable headers; the bundle is looked up by the
     * GranteeMsg class name in this data source's locale.
     */
    public void setColumnNames() {
        ResourceBundle bundle = ResourceBundle.getBundle(
                (granteeMsgClass == null ? (granteeMsgClass =
                        loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) :
                        granteeMsgClass).getName(), getLocale());

        m_columnNames[OBJPRIV_COLUMN_INDEX] =
                bundle.getString("OBJPRIV_COLUMN");
        m_columnNames[SCHEMA_COLUMN_INDEX] =
                bundle.getString("SCHEMA_COLUMN");
        m_columnNames[OBJECT_COLUMN_INDEX] =
                bundle.getString("OBJECT_COLUMN");
        m_columnNames[GRANT_COLUMN_INDEX] =
                bundle.getString("GRANT_COLUMN");
    }

    /**
     * Takes a new snapshot by cloning the current list; no grant or revoke happens here because
     * edits were already sent to the grantee as they were made.
     */
    public void apply() {
        m_originalPrivs = (ObjPrivList)m_currentPrivs.clone();
    }

    /**
     * Restores the list from the last snapshot (taken in setDefault or apply) in memory only;
     * grants and revokes already sent to the grantee are not undone here.
     */
    public void revert() {
        m_currentPrivs = (ObjPrivList)m_originalPrivs.clone();
    }

    public int getColumnType(int columnIndex) {
        if (isView())
            return m_viewColumnTypes[columnIndex];
        else
            return m_columnTypes[columnIndex];
    }

    public int getColumnCount() {
        return m_columnNames.length;
    }

    public int getRowCount() {
        return m_currentPrivs.size();
    }

    public String[] getColumnNames() {
        return m_columnNames;
    }

    /**
     * View mode makes every cell read-only; in editable mode only the grant column can be changed.
     */
    public boolean isReadOnly(int row, int col) {
        if (isView()) return true;
        return (col != GRANT_COLUMN_INDEX);                   
    }

    /**
     * Role grantees get a smaller set of table and table-column privileges in getAvailablePrivs
     * and a role URL prefix in getDestination.
     */
    public boolean isRoleObj()
    {
        return (m_grantee instanceof Role);
    }
    public int getMaximumLength(int columnIndex) {
        return 50;
    }

    /**
     * Columns outside 0 to 3 yield null; the grant column is "Y" or "N" text in view mode and a
     * Boolean in editable mode.
     */
    public Object getDataAt(int row, int col) {
        ObjPriv objPriv = (ObjPriv)m_currentPrivs.elementAt(row);

        if (col == OBJPRIV_COLUMN_INDEX)
            return objPriv.privilege;
        else if (col == SCHEMA_COLUMN_INDEX)
            return objPriv.schemaName;
        else if (col == OBJECT_COLUMN_INDEX)
            return objPriv.objectName;
        else if (col == GRANT_COLUMN_INDEX) {
            if (isView())
                return (objPriv.isGrantable) ? "Y" : "N";
            else
                return new Boolean(objPriv.isGrantable);
        }

        return null;
    }

    /**
     * Only the grant column is acted on; when the grantable flag actually changes, the privilege
     * is revoked and then granted again with the new flag, so an unchanged value sends nothing to
     * the grantee.
     */
    public void setDataAt(int row, int col, Object value) {
        String value_str = (String)value;

        ObjPriv objPriv = (ObjPriv)m_currentPrivs.elementAt(row);
        String old_value = String.valueOf(objPriv.isGrantable);

        if (col == GRANT_COLUMN_INDEX) {
            objPriv.isGrantable = objectToBoolean(value);

            if (!old_value.equals(String.valueOf(objectToBoolean(value)))) {
                revokePrivilegeFromBackend(objPriv);
                grantPrivilegeToBackend(objPriv);
            }
        }
    }

    /**
     * The grant is sent before the row is added, so if the grant call throws, the list is left
     * unchanged.
     */
    public void insertRowAt(ObjPriv row, int pos) {
        grantPrivilegeToBackend(row);

        m_currentPrivs.insertElementAt(row, pos);
    }

    public void addRow(ObjPriv row) {
        grantPrivilegeToBackend(row);

        m_currentPrivs.insertElement(row);
    }

    /**
     * Revoke runs before removal because it needs the row's data read from the list.
     */
    public void removeRowAt(int row) {
        revokePrivilegeFromBackend((ObjPriv)m_currentPrivs.elementAt(row));

        m_currentPrivs.removeElementAt(row);
        
    }

    public void grantPrivilegeToBackend(ObjPriv row) {
        m_grantee.grantObjPriv(row);
    }

    /**
     * A "(" after the first character marks a folded column grant: "UPDATE(SAL)" is revoked as
     * column privilege UPDATE on SAL of the same schema and object; any other privilege is revoked
     * as an object privilege.
     */
    public void revokePrivilegeFromBackend(ObjPriv objPriv) {
        if (objPriv.privilege.indexOf("(") > 0) {
            String privilege = objPriv.privilege.substring(0,objPriv.privilege.indexOf("("));
            String columnName = objPriv.privilege.substring(objPriv.privilege.indexOf("(")+1,objPriv.privilege.indexOf(")"));
            ColumnPriv colPriv = new ColumnPriv(privilege,objPriv.schemaName,objPriv.objectName,columnName,objPriv.isGrantable);

            m_grantee.revokeColumnPriv(colPriv);
        } else
            m_grantee.revokeObjPriv(objPriv);
    }

    /**
     * Boolean values pass through, Integers are true when nonzero, and anything else is true only
     * if its text is "true" or "on" in any case; o must not be null.
     */
    private boolean objectToBoolean(Object o) {
        boolean result = false;
        if (o instanceof Boolean) {
            return ((Boolean)o).booleanValue();
        } else if (o instanceof Integer) {
            int i = ((Integer)o).intValue();

            return (i != 0);
        }
        {
            String str = o.toString();

            result = (str.equalsIgnoreCase("true") ||
            str.equalsIgnoreCase("on") );
        }

        return result;
    }

    /**
     * Created lazily on first call and then reused for the life of this data source.
     */
    public ObjPrivsTableUI getObjPrivsTableUI() {
        if (m_objPrivsTableUI == null)
            m_objPrivsTableUI = new ObjPrivsTableUI(this);

        return m_objPrivsTableUI;
    }

    /**
     * Sort state and comparators are built only in editable mode. The option and version checks
     * are stored once here and later decide which types getAllObjectTypes offers; the final clone
     * is the first snapshot that revert returns to.
     */
    private void setDefault(){
        if (!isView()) {
            initializeColumnSortStatus();
            setColumnComparators();
        }

        m_objectOption = m_grantee.isOptionSupported((short) 1);
        m_javaOption = m_grantee.isOptionSupported((short) 19);
        m_is81db = m_grantee.isVersionEqualOrHigherTo("8.1");
        m_verWkspcsInstalled = m_grantee.isVerWkspcInstalled();
        m_originalPrivs = (ObjPrivList)m_currentPrivs.clone();
    }

    /**
     * Every column starts at status 1, not sorted.
     */
    protected void initializeColumnSortStatus() {
        sortingStatus = new int[m_columnNames.length];
        for (int i = 0; i < m_columnNames.length; i++)
            sortingStatus[i] = 1;
    }

    /**
     * View mode always reports 0 without touching sortingStatus, which is null there.
     */
    public int getColumnSortingStatus(int columnIndex) {
        if (isView()) return 0;

        return sortingStatus[columnIndex];
    }

    /**
     * One string comparator per column, each initially ascending; sort changes its direction in
     * place.
     */
    protected void setColumnComparators() {
        columnComparator = new BaseComparator[m_columnNames.length];
        for (int i = 0; i < m_columnNames.length; i++){
            columnComparator[i] = new StringComparator(i);
        }
    }

    public String getHeader(){
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        return res.getString("OBJECT_PRIVILEGE_HEADER");
    }

    public String getTitle(){
                ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        return res.getString("OBJECT_PRIVILEGE_TITLE");
    }

    /**
     * Needs editable mode, since columnComparator and sortingStatus are null in view mode. A
     * request matching sortedColumnIndex and the current direction does nothing, one with the
     * opposite direction reverses the list, and any other column is sorted with that column's
     * comparator after setting its direction.
     */
    public void sort(int columnIndex, boolean ascending) {
        if (columnIndex == sortedColumnIndex) {
            if (sortedColumnAscending == ascending)
                return;
            Collections.reverse(m_currentPrivs);
        } else {
            columnComparator[columnIndex].setAscending(ascending);
            Collections.sort(m_currentPrivs, columnComparator[columnIndex]);
        }

        // 1 = not sorted, 2 = ascending, 3 = descending
        for (int i = 0; i < sortingStatus.length; i++)
            sortingStatus[i] = 1;
        sortingStatus[columnIndex] = ascending ? 2 : 3;
    }

    /**
     * Grants the cross product of chosen privilege names and chosen objects, one non-grantable row
     * each; for example 2 privileges and 3 objects add 6 rows. Column types (IDs 1 and 3) append
     * the column as "SELECT(SAL)", and workspace rows (ID 15) get the schema "*Workspace*".
     */
    public void updatePrivileges() {
        for (int i=0; i<getSelectedPrivNames().size() ;i++) {
            String privName  = (String)getSelectedPrivNames().elementAt(i);
            for (int j=0;j<m_selectedObjects.size();j++) {
                ObjectPrivObj obj = (ObjectPrivObj)m_selectedObjects.elementAt(j);

                ObjPriv objPriv = new ObjPriv();
                objPriv.privilege  = privName;
                if (getAddObjTypeID() == 1 || getAddObjTypeID() == 3)
                    objPriv.privilege = objPriv.privilege + "(" +obj.columnName + ")";

                if (getAddObjTypeID() == 15)
                    objPriv.schemaName = "*Workspace*";
                else if (getAddObjTypeID() == 17) {
                    // Job Classes belong to SYS
                    objPriv.schemaName = "SYS";
                }
                else
                    objPriv.schemaName = obj.schemaName;

                objPriv.objectName = obj.objectName;
                objPriv.isGrantable = false;

                addRow(objPriv);
            }
        }
    }

    /**
     * Must run before setAddObjType and any method that reads m_objTypes. The array gets four
     * extra slots for 10.1 and later so the scheduler labels, which come from the DBMsg bundle,
     * fit at indices 16 through 19.
     */
    public void setObjectTypes(){

        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        ResourceBundle resDB = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
        if (m_grantee.isVersionEqualOrHigherTo("10.1"))
        {
            m_objTypes = new String[m_objTypesCount+4]; // includes the scheduler object types
        } else
            m_objTypes = new String[m_objTypesCount];
        m_objTypes[TYPES] = res.getString("TYPES_STRING");
        m_objTypes[SEQUENCE] = res.getString("SEQUENCE_STRING");
        m_objTypes[SNAPSHOT] = res.getString("SNAPSHOT_STRING");
        m_objTypes[SYNONYM] = res.getString("SYNONYM_STRING");
        m_objTypes[TABLE] = res.getString("TABLE_STRING");
        m_objTypes[VIEW] = res.getString("VIEW_STRING");
        m_objTypes[FUNCTION] = res.getString("FUNCTION_STRING");
        m_objTypes[PACKAGE] = res.getString("PACKAGE_STRING");
        m_objTypes[PACKAGEBODY] = res.getString("PACKAGEBODY_STRING");
        m_objTypes[PROCEDURE] = res.getString("PROCEDURE_STRING");
        m_objTypes[TABLE_COLUMN] = res.getString("TABLE_COLUMN_STRING");
        m_objTypes[VIEW_COLUMN] = res.getString("VIEW_COLUMN_STRING");
        m_objTypes[QUEUE]=res.getString("QUEUE_STRING");
        m_objTypes[JAVA_CLASS]=res.getString("JAVA_CLASS_STRING");
        m_objTypes[JAVA_SOURCE]=res.getString("JAVA_SOURCE_STRING");
        m_objTypes[WORKSPACE]=res.getString("WORKSPACE_STRING");
        if (m_grantee.isVersionEqualOrHigherTo("10.1"))
        {
            m_objTypes[JOBS]= resDB.getString("JOBS");
            m_objTypes[JOB_CLASSES]= resDB.getString("JOB_CLASSES");
            m_objTypes[PROGRAMS]= resDB.getString("PROGRAMS");
            m_objTypes[SCHEDULES]= resDB.getString("SCHEDULES");
        }
    }

    /**
     * Clears the add-flow state to its initial values, returning the type ID to TABLE and the
     * selected objects to null.
     */
    public void resetVariables() {
        m_addObjType="";
        m_addObjTypeID=0;
        m_selectedObjects=null;
        m_selectedSchemaName="";
        m_selectedObjectName="";
        m_selectedColumnName="";
        m_selectedPrivs = new Vector();
    }

    /**
     * Scans the labels from setObjectTypes for one equal to the given text, over the same range
     * that setObjectTypes filled for this version; a later match overrides an earlier one, and
     * with no match m_addObjTypeID keeps its previous value.
     */
    public void setAddObjType(String addObjType) {
        m_addObjType=addObjType;
        int end = 0;
        if(m_grantee.isVersionEqualOrHigherTo("10.1"))
            end = m_objTypesCount+4;
        else
            end = m_objTypesCount;
        for (int i = TABLE; i < end; i++) {
            if (m_addObjType.equals(m_objTypes[i]))
                m_addObjTypeID=i;
        }
    }

    public String getAddObjType() {
        return m_addObjType;
    }

    public int getAddObjTypeID() {
        return m_addObjTypeID;
    }

    public String getSelectedSchemaName() {
        return m_selectedSchemaName;
    }

    public void setSelectedSchemaName(String selectedSchemaName){
        m_selectedSchemaName = selectedSchemaName;
    }

    public String getSelectedObjectName(){
            return m_selectedObjectName;
    }

    public void setSelectedObjectName(String selectedObjectName){
        m_selectedObjectName = selectedObjectName;
    }

    public String getSelectedColumnName(){
        return m_selectedColumnName;
    }

    public void setSelectedColumnName(String selectedColumnName){
        m_selectedColumnName = selectedColumnName;
    }

    /**
     * Joins schema and object with a dot, so "SCOTT" and "EMP" give "SCOTT.EMP"; a null or empty
     * schema returns only the object name.
     */
    public String getSelectedSchemaObjectName(){
        String schemaName = getSelectedSchemaName();
        if ( (schemaName == null) || (schemaName.equals("")) )
        {
            return getSelectedObjectName();
        } else
        {
            StringBuffer selectedObjectName =  new StringBuffer(schemaName);
            selectedObjectName.append(".").append(getSelectedObjectName());
            return selectedObjectName.toString();
        }
    }

    /**
     * Builds an inline script that opens the schema-object picker as a dialog at the grantee's
     * destination URL; column types (IDs 1 and 3) use the column page, workspaces (ID 15) the
     * plain add page, and all other types the schema-object page. The trailing "return false;"
     * stops the browser's default handling of the event.
     */
    public String getSchemaLovDest() {
        String lovDest = "";
        String pageName;
        if (getAddObjTypeID() == 1 || getAddObjTypeID() == 3)
            pageName = ADD_COLOBJPRIV_PAGE;
        else if (getAddObjTypeID() == 15)
            pageName = ADD_OBJPRIV_PAGE;
        else
            pageName = ADD_SCHEMAOBJPRIV_PAGE;

        return "openWindow(window,'" + getDestination() +
                "?event=selectSchemaObjectName&pageName=" + pageName + "','lovWindow'," +
                " {width:700, height:500}," +
                " true, 'dialog', myCallBack);return false;";
    }

    /**
     * Drops one trailing comma and splits at the first dot: "SCOTT.EMP," sets schema "SCOTT" and
     * object "EMP", while text without a dot sets an empty schema. The joined name is then passed
     * on to the grantee.
     */
    public void setSelectedSchemaObjectName(String schemaObjectName) {
        if (schemaObjectName.endsWith(","))
            schemaObjectName = schemaObjectName.substring(0, schemaObjectName.length() - 1);

        int dot = schemaObjectName.indexOf(".");
        if (dot == -1) {
            setSelectedSchemaName("");
            setSelectedObjectName(schemaObjectName);
        } else {
            setSelectedSchemaName(schemaObjectName.substring(0, dot));
            setSelectedObjectName(schemaObjectName.substring(dot + 1));
        }
        m_grantee.setSelectedSchemaObjectName(getSelectedSchemaObjectName());
    }

    /**
     * The prompt and titles below fill the current type's localized label into a bundle pattern,
     * so m_objTypes must already be set.
     */
    public String getSearchObjPagePrompt(){
        ResourceBundle res = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(res.getString("SEARCH_OBJ_NAME"));
        return form.format(new Object[] {m_objTypes[m_addObjTypeID]});
    }

    public String getSearchObjPageTitle(){
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(res.getString("SELECT_SCHEMA_OBJECTS"));
        return form.format(new Object[] {m_objTypes[m_addObjTypeID]});
    }

    public Vector getSelectedPrivNames() {
        return m_selectedPrivs;
    }

    public void setSelectedPrivNames(Vector v) {
        m_selectedPrivs = v;
    }

    /**
     * Adds the labels for indices TABLE through PACKAGE, then Java types only for 8.1 or later
     * with the Java option, Types only with the object option, Snapshot always, Queue for 8.1 or
     * later plus Workspace when versioned workspaces are installed, and the four scheduler types
     * for 10.1 or later. The result is sorted by label text, not by type ID.
     */
    public Vector getAllObjectTypes() {
        Vector v = new Vector();
        for (int i = TABLE; i < PACKAGEBODY; i++) {
            v.addElement(m_objTypes[i]);
        }
        if (m_is81db && m_javaOption){
            v.addElement(m_objTypes[JAVA_CLASS]);
            v.addElement(m_objTypes[JAVA_SOURCE]);
        }
        if (m_objectOption) v.addElement(m_objTypes[TYPES]);

        v.addElement(m_objTypes[SNAPSHOT]);
        if (m_is81db) {
            v.addElement(m_objTypes[QUEUE]);
            if(m_verWkspcsInstalled)
                v.addElement(m_objTypes[WORKSPACE]);
        }

        // scheduler object types for 10.1 and later
        if (m_grantee.isVersionEqualOrHigherTo("10.1"))
        {
            v.addElement(m_objTypes[JOBS]);
            v.addElement(m_objTypes[JOB_CLASSES]);
            v.addElement(m_objTypes[PROGRAMS]);
            v.addElement(m_objTypes[SCHEDULES]);
        }
        Collections.sort(v);
        return v;
    }

    public String getAddObjPrivsPageTitle() {
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(res.getString("ADD_OBJ_PRIV_TITLE"));
        return form.format(new Object[] { m_objTypes[m_addObjTypeID] });
    }

    public String getAddSchemaHint(){
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(res.getString("SELECT_SCHEMA_OBJECTS_HINT"));
        return form.format(new Object[] {m_objTypes[m_addObjTypeID]});
    }


    /**
     * Chooses the table label when the current type's label equals the table-column label, and the
     * view label for every other type.
     */
    public String getAddColSchemaHint(){
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        String schemaName="";
        MessageFormat form = new MessageFormat(res.getString("SELECT_COLUMN_OBJECTS_HINT"));
        if (m_objTypes[m_addObjTypeID].equals(res.getString("TABLE_COLUMN_STRING")))
        {
            schemaName= res.getString("TABLE_STRING");
        } else
        {

            schemaName= res.getString("VIEW_STRING");
        }
        return form.format(new Object[] {schemaName});
    }

    public String getSelectschmobjs(){
        ResourceBundle res = ResourceBundle.getBundle((granteeMsgClass == null ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")) : granteeMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(res.getString("SELECT_SCHEMA_OBJECTS"));
        return form.format(new Object[] {m_objTypes[m_addObjTypeID]});
    }

    /**
     * Picks the role or user URL prefix by the grantee's class, then lets the grantee resolve it
     * into a full destination.
     */
    public String getDestination() {
        String dest="";
        if (isRoleObj())
        {
            dest = m_grantee.resolveURLPrefix("/database/security/role");
        }else
        {

            dest = m_grantee.resolveURLPrefix("/database/security/user");
        }

        return dest;
    }

    /**
     * The owner, table and column values are used as LIKE patterns, and an empty or null column
     * name becomes "%" so every column matches. The value of the query's first column is collected
     * for each row in ORDER BY order; a SQLException is printed and whatever was collected so far
     * is returned.
     */
    public Vector getColumnObjects() {
        PreparedStatement statement = null;
        ResultSet rs = null;
        Vector columns=new Vector();
        try {
            statement = m_grantee.getEMConnection().prepareStatement(
            "SELECT table_name, column_name FROM dba_tab_columns "+
            "WHERE owner like ? and table_name like ? and column_name like ?"+
            " ORDER BY 1, 2");
            statement.setString(1, m_selectedSchemaName);
            statement.setString(2, m_selectedObjectName);
            statement.setString(3, (m_selectedColumnName == null || m_selectedColumnName.equals("")) ? "%" : m_selectedColumnName);

            rs = statement.executeQuery();
            while (rs.next())
            columns.addElement(rs.getString(1));

        }  catch (SQLException e) {
            System.err.println("SQLException : " + e);
        }
        finally
        {
            // The result set is closed before its statement; either may still be null if prepare
            // or execute failed.
            try{
                if(rs != null ) rs.close();
                if(statement != null) statement.close();
            } catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
        return columns;
    }

    /**
     * Joins each selected object's toString with commas and no trailing comma; returns an empty
     * string when nothing is selected.
     */
    public String getObjectNames() {
        String objectNames="";
        if (m_selectedObjects == null) return objectNames;

        int size = m_selectedObjects.size();
        for (int i=0;i<size;i++) {
            ObjectPrivObj obj = (ObjectPrivObj)m_selectedObjects.elementAt(i);
            objectNames = objectNames + obj.toString();
            if (i!=(size-1))
            objectNames = objectNames + ",";
        }
        return objectNames;
    }

    /**
     * Rebuilds the selection from comma-separated, dot-separated names whose shape depends on the
     * current type: column types need "SCOTT.EMP.SAL", workspaces take one part such as "WS1" as
     * the object name, and all others need "SCHEMA.OBJECT". A name with too few parts makes
     * nextToken throw NoSuchElementException.
     */
    public void setObjectNames(String objectNames){
        m_selectedObjects = null;
        m_selectedObjects = new Vector();
        StringTokenizer token = new StringTokenizer(objectNames,",");
        while (token.hasMoreTokens()) {
            String value = token.nextToken();
            ObjectPrivObj object = new ObjectPrivObj();
            StringTokenizer lovToken = new StringTokenizer(value,".");
            if (m_addObjTypeID == TABLE_COLUMN || m_addObjTypeID == VIEW_COLUMN) {
                object.schemaName = lovToken.nextToken();
                object.objectName = lovToken.nextToken();
                object.columnName = lovToken.nextToken();
            } else
            {
            if (m_addObjTypeID == WORKSPACE)
                object.objectName = lovToken.nextToken();
            else
            {
                object.schemaName = lovToken.nextToken();
                object.objectName = lovToken.nextToken();
                }
            }
            m_selectedObjects.addElement(object);
        }
    }

    /**
     * Maps the current type ID to the privilege names it can be granted. For tables a role gets no
     * INDEX or REFERENCES; synonyms get all eight object privileges plus ENQUEUE and DEQUEUE;
     * column, queue and workspace types return their own lists directly; an unknown ID gets an
     * empty list.
     */
    public Vector getAvailablePrivs() {
    Vector availableprivs = new Vector();
	switch(m_addObjTypeID){
	case TABLE:             // Table
		if (isRoleObj()) {
                        availableprivs = getObjectPrivileges(OBJ_ALTER | OBJ_DELETE | OBJ_INSERT | OBJ_SELECT | OBJ_UPDATE);
		}
		else {

			availableprivs = getObjectPrivileges(OBJ_ALTER | OBJ_DELETE | OBJ_INDEX | OBJ_INSERT | OBJ_REFERENCES | OBJ_SELECT | OBJ_UPDATE);
		}
		break;
	case TABLE_COLUMN:             // Table Column
		return getColumnPrivileges(TABLE);
	case VIEW:         // View
		availableprivs = getObjectPrivileges(OBJ_DELETE|OBJ_INSERT|OBJ_SELECT|OBJ_UPDATE);
		break;
	case VIEW_COLUMN:         // View Column
		return getColumnPrivileges(VIEW);
	case SYNONYM:         // Synonym
		availableprivs = getObjectPrivileges(OBJ_ALTER |OBJ_DELETE|OBJ_EXECUTE|OBJ_INDEX|OBJ_INSERT|OBJ_REFERENCES|OBJ_SELECT|OBJ_UPDATE);
		availableprivs.addElement(QPRIV_ENQUEUE);
		availableprivs.addElement(QPRIV_DEQUEUE);
		break;
	case SEQUENCE:         // Sequence
		availableprivs = getObjectPrivileges(OBJ_ALTER | OBJ_SELECT);
		break;
	case FUNCTION:         // Function
	case PROCEDURE:         // Procedure
	case PACKAGE:         // Package
	case PACKAGEBODY:         // Package Body
	case JAVA_CLASS:
	case JAVA_SOURCE:
	case TYPES:
		availableprivs = getObjectPrivileges(OBJ_EXECUTE);
		break;
	case SNAPSHOT:         // Snapshot
		availableprivs = getObjectPrivileges(OBJ_SELECT);
		break;
	case QUEUE:         // Queue
		return this.getQueuePrivileges();
	case WORKSPACE:         // Version Workspace
		return this.getGrantableVerWkspcPrivs();

	case JOBS:         // Jobs
		availableprivs = getObjectPrivileges(OBJ_ALTER);
		break;
	case JOB_CLASSES:         // Job Classes
		availableprivs = getObjectPrivileges(OBJ_EXECUTE);
		break;
	case PROGRAMS:         // Programs
		availableprivs = getObjectPrivileges(OBJ_ALTER | OBJ_EXECUTE);
		break;
	case SCHEDULES:         // Schedules
		availableprivs = getObjectPrivileges(OBJ_ALTER);
		break;
	default:
		availableprivs = getObjectPrivileges(OBJ_EMPTY);
		break;
	}

	return availableprivs;
}
    /**
     * TABLE (0) gives INSERT and UPDATE, plus REFERENCES for non-role grantees; VIEW (2) gives
     * INSERT and UPDATE; any other value gives an empty list.
     */
    private Vector getColumnPrivileges(int columnType) {
        int OT_TABLE_COLUMN = columnType;

	Vector availableprivs = new Vector();
	if (OT_TABLE_COLUMN == 0) {
		if (isRoleObj()) {
			availableprivs = getObjectPrivileges(OBJ_INSERT | OBJ_UPDATE);
		} else {
			availableprivs = getObjectPrivileges(OBJ_INSERT | OBJ_REFERENCES | OBJ_UPDATE);
		}
	}
	if (OT_TABLE_COLUMN == 2) {
		availableprivs = getObjectPrivileges(OBJ_INSERT | OBJ_UPDATE);
	}
	return availableprivs;
}
    private int getTablePrivs(){
	return 0;
}
    private Vector getQueuePrivileges(){
        Vector result = new Vector();
        result.add(QPRIV_ENQUEUE);
        result.add(QPRIV_DEQUEUE);

        return result;
}

    /**
     * Emits names in a fixed order (ALTER, DELETE, EXECUTE, INDEX, INSERT, REFERENCES, SELECT,
     * UPDATE) regardless of the order the bits were combined; OBJ_EMPTY yields an empty list.
     */
    private Vector getObjectPrivileges(int perms) {
	Vector result = new Vector();
	if ((perms & OBJ_ALTER) != 0) result.addElement("ALTER");
	if ((perms & OBJ_DELETE) != 0) result.addElement("DELETE");
	if ((perms & OBJ_EXECUTE) != 0) result.addElement("EXECUTE");
	if ((perms & OBJ_INDEX) != 0) result.addElement("INDEX");
	if ((perms & OBJ_INSERT) != 0) result.addElement("INSERT");
	if ((perms & OBJ_REFERENCES) != 0) result.addElement("REFERENCES");
	if ((perms & OBJ_SELECT) != 0) result.addElement("SELECT");
	if ((perms & OBJ_UPDATE) != 0) result.addElement("UPDATE");
	return result;
}

    public Vector getGrantableVerWkspcPrivs()
    {
        Vector result = new Vector();
        for(int i = 0;i< WkspcPrivs.length;i++)
            result.addElement(WkspcPrivs[i]);
        return result;
    }

    // loads a class by name, used for the resource bundle base names
    static Class loadClass(java.lang.String className){
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
        // the same message, so the ternary-style bundle lookups need no try block.
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError (e.getMessage());
        }
    }

    /**
     * Compares rows by the text of the configured column; the grant column compares "true" and
     * "false", so ascending order puts non-grantable rows first.
     */
    class StringComparator extends BaseComparator {

        public StringComparator(int columnIndex, boolean ascending) {
            super(columnIndex, ascending);
        }

        public StringComparator(int columnIndex) {
            super(columnIndex);
        }

        public int compare(Object a, Object b) {
            ObjPriv prop1 = (ObjPriv)a;
            ObjPriv prop2 = (ObjPriv)b;

            String desc1 = null;
            String desc2 = null;

            if (columnIndex == OBJPRIV_COLUMN_INDEX) {
                desc1 = prop1.privilege;
                desc2 = prop2.privilege;
            } else if (columnIndex == SCHEMA_COLUMN_INDEX) {
                desc1 = prop1.schemaName;
                desc2 = prop2.schemaName;
            } else if (columnIndex == OBJECT_COLUMN_INDEX) {
                desc1 = prop1.objectName;
                desc2 = prop2.objectName;
            } else if (columnIndex == GRANT_COLUMN_INDEX) {
                desc1 = String.valueOf(prop1.isGrantable);
                desc2 = String.valueOf(prop2.isGrantable);
            }

            // Descending order swaps the operands rather than negating the result.
            if (ascending)
                return desc1.compareTo(desc2);
            else
                return desc2.compareTo(desc1);
        }

    }

    /**
     * One instance per column is kept and reused by sort, so a direction set through setAscending
     * stays until the next change; the one-argument constructor starts ascending.
     */
    abstract class BaseComparator implements Comparator {
        protected int columnIndex;

        protected boolean ascending;

        public BaseComparator(int columnIndex, boolean ascending) {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public BaseComparator(int columnIndex) {
            this(columnIndex, true);
        }

        public void setAscending(boolean ascending) {
            this.ascending = ascending;
        }

        public abstract int compare(Object a, Object b);
    }

}
