/*
 * Backs a page where the user picks the scope of a change-management spec: which object types to
 * cover, and then either schemas to include or exclude or individual objects. The constructor
 * builds the type checkbox lists, table headers, column formats and JavaScript submit strings.
 * When copying an existing spec, it also loads that spec's types, schemas or objects from the
 * repository tables. The m_specifyMethod string is the shared switch: getObjectMode reads it to
 * choose which selected list, headers, formats, paging value and prompts the page gets. Selected
 * rows arrive through AddScopeItems in the order initAddItems, populateItems, then
 * populateSelectedItems, while updateCkBoxes pulls checkbox state from the request and recomputes
 * the type mask and summary text.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

public class SpecifyScope
{
  /**
   * Public key string for this bean; nothing in this class reads it.
   */
  public static final String s_beanKey = "specifyScopeBean";
  private GenDataObjectList m_nonSchemaOTypes;
  private GenDataObjectList m_schemaOTypes;
  /**
   * Schema type checkboxes regrouped by initTypeRows into rows of at most five, each row stored
   * under "srow".
   */
  private GenDataObjectList m_schemaRows;
  /**
   * Schema rows carry "sname"; object rows (next field) carry "sname", "oname", "otype" and
   * "typecode". getSelectedItems picks one of the two by mode.
   */
  private RenderingItemList m_selectedSchemaItems;
  private RenderingItemList m_selectedObjectItems;
  private GenDataObjectList m_schemaColumnHeader;
  private GenDataObjectList m_objectColumnHeader;
  private GenDataObjectList m_schemaColumnFormats;
  private GenDataObjectList m_objectColumnFormats;
  private String m_onChangeDest;
  /**
   * Unfinished JavaScript call; getRemoveRowDest appends the row index and the closing characters.
   */
  private String m_removeRowDest;
  private String m_removeIconSource;
  private String m_formName;
  private String m_console;
  private String m_version;
  private boolean m_showNonSchemaOTypes = true;
  private String m_selectedTypeString;
  private String m_selectedSchemaString;
  /**
   * Bit mask of checked types, rebuilt by updateSelectedTypeString: reset to zero, then raised by
   * getCheckedStrings with 1 << bit code for each checked item.
   */
  private int m_typeCode = 0;
  private Locale m_locale;
  private ResourceBundle m_rb;
  /**
   * Set in this class to INCLUDE_SCHEMAS, EXCLUDE_SCHEMAS or INCLUDE_OBJECTS, though
   * setSpecifyMethod accepts any string. getObjectMode and isIncludeAllSchemasBut compare against
   * these exact values.
   */
  private String m_specifyMethod = "INCLUDE_SCHEMAS";
  private AddScopeItems m_addScopeItems;
  /**
   * Paging positions are kept separately for the schema table and the object table, so switching
   * modes keeps each table's position. getValue and setValue choose one by mode.
   */
  private int m_schmValue;
  private int m_objValue;
  private boolean m_isCreateLike = false;
  private String m_guid;
  private String m_specGuid;
  private HttpServletRequest m_request;
  private ServletContext m_context;
  private boolean m_isComparison = false;
  private String m_leftId;
  private int m_leftVersion;
  private boolean m_isLeftSourceDB = false;
  /**
   * Target connections are kept only for sides that are live databases; the comparison checks cast
   * them to EMConnection to read the database version.
   */
  private Connection m_leftTgtConn;
  private String m_rightId;
  private int m_rightVersion;
  private boolean m_isRightSourceDB = false;
  private Connection m_rightTgtConn;
  private static final Category s_log = Category.getInstance((SpecifyScope.s_class == null ? (SpecifyScope.s_class = loadClass("oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecifyScope")) : SpecifyScope.s_class));
  private static final String s_nameKey = "name";
  private static final String s_disabledKey = "disabled";
  private static final String s_checkedKey = "checked";
  private static final String s_srowKey = "srow";
  private static final int s_columnNum = 5;
  public static final String MDAPI_MIN_VERSION = "9.0.1";
  public static final String MDAPI_92_VERSION = "9.2";
  public static final String MDAPI_101_VERSION = "10.1";
  /**
   * Filled on first use through loadClass and then reused; the class names serve as resource
   * bundle base names.
   */
  static Class s_changeMgrClass;
  static Class s_dbObjectMsgClass;
  static Class s_class;

  /**
   * Builds the bean for one request. A null or blank version shows non-schema types; any other
   * version shows them only from 9.2 up. The condition also stores the trimmed version back into
   * m_version. initialize runs last because it reads the version, the visibility flag and the
   * create-like fields set here.
   */
  public SpecifyScope(HttpServletRequest request, ServletContext context, String version, String formName, boolean isCreateLike, String guid, String specGuid)
  {
    this.m_request = request;
    this.m_context = context;
    this.m_version = version;
    this.m_formName = formName;
    this.m_isCreateLike = isCreateLike;
    this.m_guid = guid;
    this.m_specGuid = specGuid;

    this.m_locale = request.getLocale();
    this.m_rb = ResourceBundle.getBundle((s_changeMgrClass == null ? (s_changeMgrClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")) : s_changeMgrClass).getName(), this.m_locale);
    this.m_console = EMServletUtil.getConsoleServletPath(context);
    this.m_removeIconSource = (request.getContextPath() + "/" + "images/remove_enabled.gif");
    this.m_onChangeDest = ("submitForm('" + formName + "',true,{event:'" + "changeSpecifyMethod" + "'})");
    // Completed later by getRemoveRowDest. With formName "f" and row 3, the full call is
    // submitForm('f',true,{event:'removeSelectedItemRow',rowIndex:'3'}).
    this.m_removeRowDest = ("submitForm('" + formName + "',true,{event:'" + "removeSelectedItemRow" + "'," + "rowIndex" + ":'");
    if ((this.m_version == null) || ((this.m_version = this.m_version.trim()).equals("")))
      this.m_showNonSchemaOTypes = true;
    else {
      this.m_showNonSchemaOTypes = isVersionNoLowerThan92(this.m_version);
    }

    initialize();
  }

  public void setComparison(boolean isComparison)
  {
    this.m_isComparison = isComparison;
  }

  public boolean getComparison()
  {
    return this.m_isComparison;
  }

  public boolean getBaseline()
  {
    return !this.m_isComparison;
  }

  /**
   * Order matters: initTypeRows reads the list built by initSchemaOTypes. The spec copy runs only
   * after the lists exist, because it marks items in them as checked. An SQL failure during the
   * copy is swallowed, with a stack trace only at debug level, so the page keeps its defaults.
   */
  private void initialize()
  {
    initNonSchemaOTypes();
    initSchemaOTypes();
    initTypeRows();
    initColumnHeaders();
    initColumnFormats();

    if ((this.m_isCreateLike) && (this.m_guid != null) && (this.m_specGuid != null))
      try {
        copyScopeSpec();
      } catch (SQLException e) {
        if (s_log.isDebugEnabled())
          e.printStackTrace();
      }
  }

  /**
   * When non-schema types are hidden, the list stays null. getNonSchemaOTypes retries the build
   * later.
   */
  private void initNonSchemaOTypes()
  {
    if (this.m_showNonSchemaOTypes) {
      ResourceBundle bundle = ResourceBundle.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), this.m_locale);

      this.m_nonSchemaOTypes = new GenDataObjectList(false);
      populateTypeCodes(bundle, SpecListDescriptors.S_NONSCHEMA_TYPE_IDS, this.m_nonSchemaOTypes);
    }
  }

  private void initSchemaOTypes() {
    ResourceBundle bundle = ResourceBundle.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), this.m_locale);

    this.m_schemaOTypes = new GenDataObjectList(false);
    populateTypeCodes(bundle, SpecListDescriptors.S_SCHEMA_TYPE_IDS, this.m_schemaOTypes);
  }

  /**
   * Chunks the schema types five per row. For example, 12 types give rows of 5, 5 and 2 items.
   */
  private void initTypeRows()
  {
    if (this.m_schemaOTypes != null) {
      this.m_schemaRows = new GenDataObjectList(false);
      DataObjectList types = this.m_schemaOTypes;
      int index = 0;
      int max = ((GenDataObjectList)types).getMax();
      while (index < max) {
        DictionaryData rowData = new DictionaryData();
        GenDataObjectList row = new GenDataObjectList(false);

        int column = 0;
        while ((column < 5 & index < max)) {
          row.addItem(types.getItem(index++));
          column++;
        }

        rowData.put("srow", row);
        this.m_schemaRows.addItem(rowData);
      }
    }
  }

  /**
   * The schema table has two columns (schema, remove) and the object table four (schema, name,
   * type, remove). Only the remove columns are marked unsortable. The column counts match the
   * formats built in initColumnFormats.
   */
  private void initColumnHeaders() {
    ResourceBundle bundle = ResourceBundle.getBundle((s_dbObjectMsgClass == null ? (s_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : s_dbObjectMsgClass).getName(), this.m_locale);

    String schemaText = CMUIUtils.getDisplayString(bundle, "SCHEMA");
    String removeText = CMUIUtils.getDisplayString(this.m_rb, "REMOVE");

    this.m_schemaColumnHeader = new GenDataObjectList(false);
    DictionaryData header = new DictionaryData();
    header.put("text", schemaText);
    header.put("sort", "yes");
    this.m_schemaColumnHeader.addItem(header);
    header = new DictionaryData();
    header.put("text", removeText);
    header.put("sort", "no");
    this.m_schemaColumnHeader.addItem(header);

    this.m_objectColumnHeader = new GenDataObjectList(false);
    header = new DictionaryData();
    header.put("text", schemaText);
    header.put("sort", "yes");
    this.m_objectColumnHeader.addItem(header);
    header = new DictionaryData();
    header.put("text", CMUIUtils.getDisplayString(bundle, "NAME"));

    header.put("sort", "yes");
    this.m_objectColumnHeader.addItem(header);
    header = new DictionaryData();
    header.put("text", CMUIUtils.getDisplayString(bundle, "TYPE"));

    header.put("sort", "yes");
    this.m_objectColumnHeader.addItem(header);
    header = new DictionaryData();
    header.put("text", removeText);
    header.put("sort", "no");
    this.m_objectColumnHeader.addItem(header);
  }

  /**
   * Gives every header column of the current mode a ColumnInfo with its text and a string
   * comparator, then attaches them to that mode's selected list. Both getters go by getObjectMode,
   * so m_specifyMethod and the target list must be set before the call. If a header is null, the
   * previous column's text is reused.
   */
  private void setColumnInfo()
  {
    if ((getColumnHeaders() != null) && (getSelectedItems() != null)) {
      int length = getColumnHeaders().getLength();
      if (length > 0) {
        ColumnInfo[] columnInfos = new ColumnInfo[length];
        DictionaryData header = null;
        String text = null;
        for (int j = 0; j < length; j++) {
          header = (DictionaryData)getColumnHeaders().getItem(j);
          if (header != null)
            text = (String)header.selectValue(null, "text");
          columnInfos[j] = new ColumnInfo(text, getNewComparator(j), true);
        }

        ((GenDataObjectList)getSelectedItems()).setColumnInfo(columnInfos);
      }
    }
  }

  /**
   * The comparator orders rows by the string stored under the column's data key.
   */
  static ColumnComparator getNewComparator(int column, boolean useRightSchema)
  {
    StringComparator comparator = new StringComparator(column);
    comparator.setKey(getColumnDataKey(column, useRightSchema));

    return comparator;
  }

  static ColumnComparator getNewComparator(int column)
  {
    return getNewComparator(column, false);
  }

  /**
   * Maps column 0 to "sname", column 1 to "rsname" or "oname", and column 2 to "otype". Any other
   * index, such as the remove column, gets a null key.
   */
  private static String getColumnDataKey(int column, boolean useRightSchema) {
    switch (column)
    {
    case 0:
      return "sname";
    case 1:
      return useRightSchema ? "rsname" : "oname";
    case 2:
      return "otype";
    }
    return null;
  }

  /**
   * Widths in each table add up to 100%: 90+10 for schemas and 25+40+25+10 for objects.
   */
  private void initColumnFormats()
  {
    this.m_schemaColumnFormats = new GenDataObjectList(false);
    DictionaryData format = new DictionaryData();
    format.put("columnDataFormat", "textFormat");
    format.put("width", "90%");
    this.m_schemaColumnFormats.addItem(format);
    format = new DictionaryData();
    format.put("columnDataFormat", "iconButtonFormat");
    format.put("width", "10%");
    this.m_schemaColumnFormats.addItem(format);

    this.m_objectColumnFormats = new GenDataObjectList(false);
    format = new DictionaryData();
    format.put("columnDataFormat", "textFormat");
    format.put("width", "25%");
    this.m_objectColumnFormats.addItem(format);
    format = new DictionaryData();
    format.put("columnDataFormat", "textFormat");
    format.put("width", "40%");
    this.m_objectColumnFormats.addItem(format);
    format = new DictionaryData();
    format.put("columnDataFormat", "textFormat");
    format.put("width", "25%");
    this.m_objectColumnFormats.addItem(format);
    format = new DictionaryData();
    format.put("columnDataFormat", "iconButtonFormat");
    format.put("width", "10%");
    this.m_objectColumnFormats.addItem(format);
  }

  /**
   * Loads the spec named by m_specGuid. The type mask becomes type ids, which check the matching
   * boxes in both lists. If any schema type is present, flag bit 0x2 selects exclude or include,
   * and name rows with match_types -2 become the selected schemas. Otherwise, object rows with
   * match_types >= 0 are loaded. If no spec row exists, objectTypes stays -1 and is passed to
   * getTypeIdsFromCode unchanged.
   */
  private void copyScopeSpec()
    throws SQLException {
    if ((!this.m_isCreateLike) || (this.m_guid == null) || (this.m_specGuid == null)) {
      return;
    }
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    int objectTypes = -1;
    int flags = -1;
    try
    {
      connection = CMDBUtils.getRepConnection(this.m_request, this.m_context);

      statement = connection.prepareStatement("select object_types, flags from mgmt_cm_scopespecs where ss_guid = hextoraw(?) ");

      statement.setString(1, this.m_specGuid);
      resultSet = statement.executeQuery();
      if (resultSet.next()) {
        objectTypes = resultSet.getInt("object_types");
        flags = resultSet.getInt("flags");
      }
      // Closed here because both handles are reassigned by the next query; the finally block
      // closes only the last ones.
      JDBCUtil.close(statement, resultSet);

      String[] typeIds = SpecListDescriptors.getTypeIdsFromCode(objectTypes);
      HashMap typeIdMap = null;
      if ((typeIds != null) && (typeIds.length > 0)) {
        // Used as a set: the keys are type ids and the values are empty. updateCheckedBindings
        // tests only the keys.
        typeIdMap = new HashMap(typeIds.length, 1.0F);
        for (int k = 0; k < typeIds.length; k++) {
          typeIdMap.put(typeIds[k], "");
        }
      }
      int hasNonSchemaTypes = 0;
      if ((typeIdMap != null) && (!typeIdMap.isEmpty())) {
        for (int m = 0; m < SpecListDescriptors.S_NONSCHEMA_TYPE_IDS.length; m++) {
          if (typeIdMap.containsKey(SpecListDescriptors.S_NONSCHEMA_TYPE_IDS[m])) {
            hasNonSchemaTypes = 1;
            break;
          }
        }
        if (hasNonSchemaTypes != 0) {
          updateCheckedBindings(this.m_nonSchemaOTypes, typeIdMap);
        }
      }
      int hasSchemaTypes = 0;
      if ((typeIdMap != null) && (!typeIdMap.isEmpty())) {
        for (int n = 0; n < SpecListDescriptors.S_SCHEMA_TYPE_IDS.length; n++) {
          if (typeIdMap.containsKey(SpecListDescriptors.S_SCHEMA_TYPE_IDS[n])) {
            hasSchemaTypes = 1;
            break;
          }
        }
        if (hasSchemaTypes != 0) {
          updateCheckedBindings(this.m_schemaOTypes, typeIdMap);
          // Example: flags 3 gives 3 & 2 = 2, so EXCLUDE_SCHEMAS; flags 1 gives 0, so
          // INCLUDE_SCHEMAS.
          if ((flags & 0x2) == 2)
            this.m_specifyMethod = "EXCLUDE_SCHEMAS";
          else {
            this.m_specifyMethod = "INCLUDE_SCHEMAS";
          }
          statement = connection.prepareStatement("select name from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types = -2 ");

          statement.setString(1, this.m_specGuid);
          resultSet = statement.executeQuery();
          this.m_selectedSchemaItems = new RenderingItemList(true, 10);

          // m_specifyMethod already holds a schema method, so setColumnInfo targets the schema
          // list created just above.
          setColumnInfo();
          while (resultSet.next()) {
            DictionaryData item = new DictionaryData();
            item.put("sname", resultSet.getString("name"));

            this.m_selectedSchemaItems.addItem(item);
          }
          JDBCUtil.close(statement, resultSet);
        }
      }
      // Also reached when the mask gave no type ids, because hasSchemaTypes then stays 0.
      if (hasSchemaTypes == 0) {
        // The decode turns match_types 0 to 13 into type names and anything else into 'UNKNOWN'.
        // The raw code is kept under "typecode" for getObjects.
        statement = connection.prepareStatement("select match_types, schema, name, decode (match_types , 0, 'TABLE' , 1, 'INDEX' , 2, 'VIEW' , 3, 'TRIGGER' , 4, 'SYNONYM' , 5, 'PACKAGE' , 6, 'PACKAGE_BODY' , 7, 'PROCEDURE' , 8, 'FUNCTION' , 9, 'SEQUENCE' , 10, 'DATABASE_LINK' , 11, 'MATERIALIZED_VIEW' , 12, 'MATERIALIZED_VIEW_LOG' , 13, 'CLUSTER' , 'UNKNOWN') as object_type from mgmt_cm_scopespec_names where ss_guid = hextoraw(?) and match_types >=0");

        statement.setString(1, this.m_specGuid);
        resultSet = statement.executeQuery();
        this.m_selectedObjectItems = new RenderingItemList(true, 10);

        // m_specifyMethod is set to INCLUDE_OBJECTS before the rows are read, so column info goes to
        // the object list. It is set again once the rows are known.
        this.m_specifyMethod = "INCLUDE_OBJECTS";
        setColumnInfo();
        while (resultSet.next()) {
          DictionaryData item = new DictionaryData();
          item.put("sname", resultSet.getString("schema"));

          item.put("oname", resultSet.getString("name"));

          item.put("otype", resultSet.getString("object_type"));

          item.put("typecode", resultSet.getString("match_types"));

          this.m_selectedObjectItems.addItem(item);
        }
        JDBCUtil.close(statement, resultSet);
        // With no object rows, the page falls back to schema mode.
        if (this.m_selectedObjectItems.getMax() == 0)
          this.m_specifyMethod = "INCLUDE_SCHEMAS";
        else
          this.m_specifyMethod = "INCLUDE_OBJECTS";
      }
    } catch (SQLException e) {
      // Rethrown so the caller, initialize, decides how to handle it.
      throw e;
    } finally {
      JDBCUtil.close(connection, statement, resultSet);
    }
  }

  /**
   * Reacts only to a non-null, changed version. Visibility is recomputed, and the disabled flags
   * are refreshed on the schema type list only; checked states are kept. The non-schema list is
   * not rebuilt here.
   */
  public void updateVersion(String version)
  {
    if ((version != null) && (!version.equals(this.m_version))) {
      this.m_version = version;
      this.m_showNonSchemaOTypes = isVersionNoLowerThan92(this.m_version);

      updateDisabledBindings(this.m_schemaOTypes);
    }
  }

  /**
   * A connection is kept only when the left side is a live database. Otherwise it is nulled, so
   * the comparison checks fall back to the baseline GUID in leftId.
   */
  public void setComparisonLeftSourceInfo(String leftId, int leftVersion, boolean isLeftSourceDB, Connection leftTgtConn)
  {
    this.m_leftId = leftId;
    this.m_leftVersion = leftVersion;
    this.m_isLeftSourceDB = isLeftSourceDB;

    if (this.m_isLeftSourceDB)
      this.m_leftTgtConn = leftTgtConn;
    else
      this.m_leftTgtConn = null;
  }

  public void setComparisonRightSourceInfo(String rightId, int rightVersion, boolean isRightSourceDB, Connection rightTgtConn)
  {
    this.m_rightId = rightId;
    this.m_rightVersion = rightVersion;
    this.m_isRightSourceDB = isRightSourceDB;

    if (this.m_isRightSourceDB)
      this.m_rightTgtConn = rightTgtConn;
    else
      this.m_rightTgtConn = null;
  }

  /**
   * Creates AddScopeItems once. On every call it re-syncs mode, comparison and exclude flags, then
   * sets up search types, GUID and version, and headers, clears old items and passes the
   * right-side info. Must run before populateItems.
   */
  public void initAddItems(HttpServletRequest request, ServletContext context, Connection connection, String guid, int version)
    throws IllegalArgumentException, SQLException
  {
    if (this.m_addScopeItems == null)
    {
      this.m_addScopeItems = new AddScopeItems(request, context, getObjectMode(), this.m_isComparison, isIncludeAllSchemasBut(), null);
    }

    this.m_addScopeItems.setObjectMode(getObjectMode());
    this.m_addScopeItems.setComparison(this.m_isComparison);
    this.m_addScopeItems.setExclude(isIncludeAllSchemasBut());
    this.m_addScopeItems.setupSearchTypes(connection);
    this.m_addScopeItems.setGuidVersion(guid, version);
    this.m_addScopeItems.setupColumnHeaders();
    this.m_addScopeItems.resetItems();
    this.m_addScopeItems.setComparisonRightSourceInfo(this.m_rightId, this.m_rightVersion, this.m_isRightSourceDB, this.m_rightTgtConn);
  }

  /**
   * With a connection, populates through it; otherwise refreshes request and context from pageInfo
   * first. When AddScopeItems reports a comparison exclude, it also populates from the right side.
   * m_addScopeItems is used without a null check, so initAddItems must have run.
   */
  public void populateItems(Connection connection, PageInfo pageInfo) throws IllegalArgumentException, SQLException {
    if (connection != null) {
      this.m_addScopeItems.populate(connection);
    } else {
      this.m_addScopeItems.updateRequest(pageInfo.getServletRequest());
      this.m_addScopeItems.updateContext(pageInfo.getServletContext());
      this.m_addScopeItems.populate();
    }

    if (this.m_addScopeItems.getComparisonExclude()) {
      this.m_addScopeItems.updateRequest(pageInfo.getServletRequest());
      this.m_addScopeItems.updateContext(pageInfo.getServletContext());

      this.m_addScopeItems.populateFromRight();
    }
  }

  public AddScopeItems getAddScopeItems() {
    return this.m_addScopeItems;
  }

  /**
   * Merges the items ticked on the add-items page into the current mode's list, creating the list
   * on first use. setColumnInfo runs after creation so getSelectedItems finds the new list.
   * Nothing changes when there is no AddScopeItems or no selection.
   */
  public void populateSelectedItems(HttpServletRequest request)
  {
    if (this.m_addScopeItems == null) {
      return;
    }
    GenDataObjectList selectedItems = this.m_addScopeItems.getSelectedItems(request);
    if ((selectedItems == null) || (selectedItems.getMax() == 0)) {
      return;
    }
    if (getObjectMode()) {
      if (this.m_selectedObjectItems == null) {
        this.m_selectedObjectItems = new RenderingItemList(true, 10);

        setColumnInfo();
      }
      populateSelectedItems(this.m_selectedObjectItems, selectedItems);
    } else {
      if (this.m_selectedSchemaItems == null) {
        this.m_selectedSchemaItems = new RenderingItemList(true, 10);

        setColumnInfo();
      }
      populateSelectedItems(this.m_selectedSchemaItems, selectedItems);
    }
  }

  /**
   * Only non-negative results of the navigation are stored as the current mode's paging value.
   */
  public void handleSelectedItemsTableNavigation(PageInfo pageInfo)
  {
    int value = CMUIUtils.navigate((GenDataObjectList)getSelectedItems(), pageInfo.getServletRequest());

    if (value >= 0)
      setValue(value);
  }

  /**
   * Clearing makes the next populateSelectedItems start a fresh list.
   */
  public void resetSelectedSchemas()
  {
    this.m_selectedSchemaItems = null;
  }

  public void resetSelectedObjects()
  {
    this.m_selectedObjectItems = null;
  }

  /**
   * Appends new rows and skips ones already present. Existing keys are "objid", falling back to
   * the triplet, in object mode, and "sname" in schema mode. A new row is skipped if its objid or
   * sname, or its triplet, matches. When the target is empty there is no check, so repeats within
   * newItems all get added.
   */
  private void populateSelectedItems(RenderingItemList targetList, GenDataObjectList newItems)
  {
    if (targetList == null) {
      return;
    }
    HashMap existingKeys = null;
    int existingCount = targetList.getMax();
    DictionaryData item = null;
    if (existingCount > 0) {
      existingKeys = new HashMap(existingCount, 1.0F);
      for (int j = 0; j < existingCount; j++) {
        item = (DictionaryData)targetList.getActualItem(j);
        if (item != null) {
          String key;
          if (getObjectMode()) {
            key = (String)item.selectValue(null, "objid");
            if (key == null)
              key = getTripletKey(item);
          }
          else {
            key = (String)item.selectValue(null, "sname");
          }
          if (key != null) {
            existingKeys.put(key, key);
          }
        }
      }
    }
    int newCount = newItems.getMax();
    for (int m = 0; m < newCount; m++) {
      if ((item = (DictionaryData)newItems.getActualItem(m)) != null) {
        if (existingKeys != null) {
          String key;
          if (getObjectMode())
            key = (String)item.selectValue(null, "objid");
          else
            key = (String)item.selectValue(null, "sname");
          // skip items that are already in the target list
          if (existingKeys.containsKey(key) || existingKeys.containsKey(getTripletKey(item))) {
            continue;
          }
        }
        targetList.addItem(newItems.getActualItem(m));
      }
    }

    if ((targetList != null) && (targetList.isSorted()))
    {
      // A sorted list is re-sorted on column 0 ascending and sent back to its first page, and the
      // header sort marks are updated to match.
      targetList.setSortState(-1, true);
      targetList.sort(0, true);
      targetList.setStart(0);

      CMUIUtils.updateHeaderSortable(targetList, (GenDataObjectList)getColumnHeaders());
    }
  }

  /**
   * Concatenates schema, type and name. For example, HR, TABLE, EMP gives "HRTABLEEMP"; a missing
   * value appends "null" through StringBuffer.
   */
  private static String getTripletKey(DictionaryData data) {
    if (data == null) {
      return null;
    }
    StringBuffer buffer = new StringBuffer();

    if (data != null) {
      buffer.append((String)data.selectValue(null, "sname")).append((String)data.selectValue(null, "otype")).append((String)data.selectValue(null, "oname"));
    }

    return buffer.toString();
  }

  /**
   * True for 9.0.1 <= version < 9.2 as judged by VersionUtil.compareVersion; null gives false.
   */
  static boolean isVersionBetween9iAnd92(String version)
  {
    return (version != null) && (VersionUtil.compareVersion(version, "9.0.1") >= 0) && (VersionUtil.compareVersion(version, "9.2") < 0);
  }

  /**
   * Null gives false, which is why the constructor treats a null or blank version separately.
   */
  static boolean isVersionNoLowerThan92(String version)
  {
    return (version != null) && (VersionUtil.compareVersion(version, "9.2") >= 0);
  }

  /**
   * Builds one checkbox item per type id with name, localized text, bit code, unchecked state and
   * a disabled flag. The 9i lookup applies only when the array is the very S_SCHEMA_TYPE_IDS
   * reference (identity compare) and the version is in [9.0.1, 9.2). Types missing from
   * s_disabledSType9i stay enabled.
   */
  private void populateTypeCodes(ResourceBundle bundle, String[] typeIds, GenDataObjectList list)
  {
    if ((bundle == null) || (list == null) || (typeIds == null) || (typeIds.length == 0))
      return;
    DictionaryData data = null;
    Boolean disabled = null;
    boolean use9iDisabled = (typeIds == SpecListDescriptors.S_SCHEMA_TYPE_IDS) && isVersionBetween9iAnd92(this.m_version);

    for (int k = 0; k < typeIds.length; k++) {
      data = new DictionaryData();
      data.put("name", typeIds[k]);

      data.put("text", CMUIUtils.getDisplayString(bundle, typeIds[k]));

      data.put("value", SpecListDescriptors.getTypeBitCode(typeIds[k]));

      data.put("checked", Boolean.FALSE);
      disabled = Boolean.FALSE;
      if (use9iDisabled) {
        disabled = (Boolean)SpecListDescriptors.s_disabledSType9i.get(typeIds[k]);

        data.put("disabled", disabled == null ? Boolean.FALSE : disabled);
      }
      else
      {
        data.put("disabled", disabled);
      }

      list.addItem(data);
    }
  }

  /**
   * Returns the comma-joined text of checked items, or null. It also adds 1 << bit code to
   * m_typeCode for each checked item, so the caller must reset that field first. Example: bit
   * codes 0 and 3 add 1 + 8 = 9.
   */
  private String getCheckedStrings(GenDataObjectList list) {
    if ((list == null) || (list.getMax() == 0)) {
      return null;
    }
    StringBuffer buffer = null;
    DictionaryData item = null;
    int max = list.getMax();
    for (int i = 0; i < max; i++)
    {
      item = (DictionaryData)list.getItem(i);

      if (((Boolean)item.selectValue(null, "checked")).booleanValue())
      {
        if (buffer == null)
          buffer = new StringBuffer();
        else {
          buffer.append(", ");
        }

        Integer bitCode = (Integer)item.selectValue(null, "value");

        if (bitCode != null)
          this.m_typeCode += (1 << bitCode.intValue());
        buffer.append((String)item.selectValue(null, "text"));
      }
    }

    return buffer == null ? null : buffer.toString();
  }

  /**
   * In comparison mode, visibility depends on both compared sides.
   */
  public boolean getShowNonSchemaOTypes()
  {
    if (!this.m_isComparison)
    {
      return this.m_showNonSchemaOTypes;
    }
    return getShowNonSchemaOTypesForComparison();
  }

  /**
   * Both sides live with connections: both versions must be 9.2 or higher. Both baselines: both
   * specs must hold high type bits. Mixed: the live side's version and the baseline side's spec
   * must both qualify. A live side without a connection yields false.
   */
  public boolean getShowNonSchemaOTypesForComparison()
  {
    if ((this.m_isLeftSourceDB) && (this.m_isRightSourceDB) && (this.m_leftTgtConn != null) && (this.m_rightTgtConn != null)) {
      return (isVersionNoLowerThan92(((EMConnection)this.m_leftTgtConn).getDBVersion())) && (isVersionNoLowerThan92(((EMConnection)this.m_rightTgtConn).getDBVersion()));
    }

    if ((!this.m_isLeftSourceDB) && (!this.m_isRightSourceDB)) {
      return (hasNonSchmTypes(this.m_leftId)) && (hasNonSchmTypes(this.m_rightId));
    }

    if (this.m_isLeftSourceDB) {
      if (this.m_leftTgtConn != null) {
        return (isVersionNoLowerThan92(((EMConnection)this.m_leftTgtConn).getDBVersion())) && (hasNonSchmTypes(this.m_rightId));
      }
    }
    else if (this.m_rightTgtConn != null) {
      return (isVersionNoLowerThan92(((EMConnection)this.m_rightTgtConn).getDBVersion())) && (hasNonSchmTypes(this.m_leftId));
    }

    return false;
  }

  /**
   * Reads the type mask of the spec attached to the baseline. Example: 8192 >> 13 = 1 gives true,
   * while 8191 >> 13 = 0 gives false. A missing row or any exception gives false, and the
   * connection is closed in finally.
   */
  private boolean hasNonSchmTypes(String baselineGuid) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      connection = CMDBUtils.getPrivateRepConnection(this.m_context);

      statement = connection.prepareStatement("select ss.object_types from mgmt_cm_baselines b, mgmt_cm_scopespecs ss where b.baseline_guid = hextoraw(?) and b.baseline_ss = ss.ss_guid");

      statement.setString(1, baselineGuid);
      resultSet = statement.executeQuery();
      if (!resultSet.next())
        return false;
      return resultSet.getInt(1) >> 13 > 0;
    } catch (Exception e) {
      if (s_log.isDebugEnabled())
        e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(connection, statement, resultSet);
    }

    return false;
  }

  /**
   * Outside comparison mode, the grants option follows non-schema type visibility.
   */
  public boolean getShowGrantsOption()
  {
    if (!this.m_isComparison) {
      return getShowNonSchemaOTypes();
    }
    return getShowGrantsOptionForComparison();
  }

  /**
   * Same case structure as getShowNonSchemaOTypesForComparison, except that baseline sides are
   * tested with isGrantsOn.
   */
  private boolean getShowGrantsOptionForComparison() {
    if ((this.m_isLeftSourceDB) && (this.m_isRightSourceDB) && (this.m_leftTgtConn != null) && (this.m_rightTgtConn != null)) {
      return (isVersionNoLowerThan92(((EMConnection)this.m_leftTgtConn).getDBVersion())) && (isVersionNoLowerThan92(((EMConnection)this.m_rightTgtConn).getDBVersion()));
    }

    if ((!this.m_isLeftSourceDB) && (!this.m_isRightSourceDB)) {
      return (isGrantsOn(this.m_leftId)) && (isGrantsOn(this.m_rightId));
    }

    if (this.m_isLeftSourceDB) {
      if (this.m_leftTgtConn != null) {
        return (isVersionNoLowerThan92(((EMConnection)this.m_leftTgtConn).getDBVersion())) && (isGrantsOn(this.m_rightId));
      }
    }
    else if (this.m_rightTgtConn != null) {
      return (isVersionNoLowerThan92(((EMConnection)this.m_rightTgtConn).getDBVersion())) && (isGrantsOn(this.m_leftId));
    }

    return false;
  }

  /**
   * True when the lowest bit of the spec flags is set. Example: flags 3 gives bitand 1, so true;
   * flags 2 gives 0, so false.
   */
  private boolean isGrantsOn(String baselineGuid) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      connection = CMDBUtils.getPrivateRepConnection(this.m_context);

      statement = connection.prepareStatement("select bitand(flags,1) from mgmt_cm_baselines b, mgmt_cm_scopespecs ss where b.baseline_guid = hextoraw(?) and b.baseline_ss = ss.ss_guid");

      statement.setString(1, baselineGuid);
      resultSet = statement.executeQuery();
      if (!resultSet.next())
        return false;
      return resultSet.getInt(1) == 1;
    } catch (Exception e) {
      if (s_log.isDebugEnabled())
        e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(connection, statement, resultSet);
    }

    return false;
  }

  /**
   * Retries the build, but the list stays null while m_showNonSchemaOTypes is false.
   */
  public DataObjectList getNonSchemaOTypes() {
    if (this.m_nonSchemaOTypes == null) {
      initNonSchemaOTypes();
    }
    return this.m_nonSchemaOTypes;
  }

  public DataObjectList getSchemaRows() {
    return this.m_schemaRows;
  }

  public boolean getShowSchemaOTypes()
  {
    return !getObjectMode();
  }

  public DataObjectList getSchemaOTypes()
  {
    return this.m_schemaOTypes;
  }

  /**
   * True when any non-schema type is checked, or, in a schema mode, any schema type is checked.
   */
  public boolean getShowReviewTypes()
  {
    boolean anyTypeChecked = false;
    if (this.m_nonSchemaOTypes != null) {
      anyTypeChecked = anyChecked(this.m_nonSchemaOTypes);
    }
    if ((!anyTypeChecked) && (!getObjectMode())) {
      anyTypeChecked = anyChecked(this.m_schemaOTypes);
    }
    return anyTypeChecked;
  }

  /**
   * Expects every item to carry a Boolean "checked", as populateTypeCodes sets; a missing value
   * throws. The loop stops at the first hit.
   */
  static boolean anyChecked(GenDataObjectList list) {
    boolean checked = false;
    if (list != null) {
      int max = list.getMax();
      for (int j = 0; j < max; j++) {
        if (((Boolean)((DictionaryData)list.getItem(j)).selectValue(null, "checked")).booleanValue())
        {
          checked = true;
          break;
        }
      }
    }
    return checked;
  }

  /**
   * Only items named USER or ROLE count; null items are skipped.
   */
  static boolean anyUserOrRoleChecked(GenDataObjectList list) {
    boolean checked = false;
    if (list != null) {
      int max = list.getMax();
      for (int j = 0; j < max; j++) {
        DictionaryData item = (DictionaryData)list.getItem(j);
        if (item != null) {
          String name = (String)item.selectValue(null, "name");

          if ((("USER".equals(name)) || ("ROLE".equals(name))) && (((Boolean)item.selectValue(null, "checked")).booleanValue()))
          {
            checked = true;
            break;
          }
        }
      }
    }
    return checked;
  }

  /**
   * Uses the exclude prompt only in exclude mode with at least one schema chosen. With none
   * chosen, getSelectedSchemaString returns the localized ALL, and the include prompt is used
   * instead.
   */
  public String getSchemaPrompt()
  {
    String key;
    if ((isIncludeAllSchemasBut()) && (!CMUIUtils.getDisplayString(this.m_rb, "ALL").equals(getSelectedSchemaString()))) key = "SCHEMAS_TO_EXCLUDE"; else
      key = "SCHEMAS_TO_INCLUDE";
    return CMUIUtils.getDisplayString(this.m_rb, key);
  }

  public boolean getShowReviewSchemas()
  {
    return (!getObjectMode()) && (anyChecked(this.m_schemaOTypes));
  }

  public boolean getShowReviewObjects() {
    return getObjectMode();
  }

  public String getSelectedTypeString() {
    return this.m_selectedTypeString;
  }

  /**
   * Recomputed on every call. In exclude mode, an empty or blank result becomes the localized ALL.
   */
  public String getSelectedSchemaString() {
    this.m_selectedSchemaString = null;
    if ((this.m_selectedSchemaItems != null) && (this.m_selectedSchemaItems.getMax() > 0)) {
      this.m_selectedSchemaString = CMUIUtils.getCSVString(this.m_selectedSchemaItems, "sname");
    }

    if ((isIncludeAllSchemasBut()) && ((this.m_selectedSchemaString == null) || ((this.m_selectedSchemaString = this.m_selectedSchemaString.trim()).equals(""))))
    {
      this.m_selectedSchemaString = CMUIUtils.getDisplayString(this.m_rb, "ALL");
    }

    return this.m_selectedSchemaString;
  }

  /**
   * Turns object rows into SpecObjects; "typecode" is parsed as an int, so a non-numeric value
   * throws NumberFormatException. Returns null when no rows exist, and null rows are skipped.
   */
  public SpecObject[] getObjects() {
    if ((this.m_selectedObjectItems == null) || (this.m_selectedObjectItems.getMax() == 0)) {
      return null;
    }
    Vector objectVector = new Vector();
    DictionaryData item = null;
    SpecObject specObject = null;
    int max = this.m_selectedObjectItems.getMax();
    for (int j = 0; j < max; j++) {
      item = (DictionaryData)this.m_selectedObjectItems.getActualItem(j);

      if (item != null) {
        specObject = new SpecObject(Integer.parseInt((String)item.selectValue(null, "typecode")), (String)item.selectValue(null, "sname"), (String)item.selectValue(null, "oname"));

        objectVector.add(specObject);
      }
    }
    SpecObject[] specObjects = new SpecObject[objectVector.size()];
    objectVector.copyInto(specObjects);

    return specObjects;
  }

  public boolean isIncludeAllSchemasBut() {
    return "EXCLUDE_SCHEMAS".equals(this.m_specifyMethod);
  }

  /**
   * True only in exclude mode with at least one schema type checked.
   */
  public boolean getIncludeAllFlag() {
    return (isIncludeAllSchemasBut()) && (anyChecked(this.m_schemaOTypes));
  }

  /**
   * Returns null when no schemas are selected; null rows are skipped.
   */
  public String[] getSchemaNames() {
    if ((this.m_selectedSchemaItems == null) || (this.m_selectedSchemaItems.getMax() == 0)) {
      return null;
    }
    Vector nameVector = new Vector();
    String name = null;
    DictionaryData item = null;
    int max = this.m_selectedSchemaItems.getMax();
    for (int j = 0; j < max; j++) {
      item = (DictionaryData)this.m_selectedSchemaItems.getActualItem(j);
      if (item != null) {
        name = (String)item.selectValue(null, "sname");
        nameVector.add(name);
      }
    }
    String[] names = new String[nameVector.size()];
    nameVector.copyInto(names);

    return names;
  }

  public void updateCkBoxes(HttpServletRequest request) {
    updateCkBoxes(request, true, true);
  }

  /**
   * A box becomes checked when a request parameter with its type id name exists, whatever its
   * value, and unchecked otherwise. An empty parameter map leaves the lists untouched. The flags
   * pick which lists are updated, and the summary string and mask are then recomputed.
   */
  public void updateCkBoxes(HttpServletRequest request, boolean updateNonSchemaTypes, boolean updateSchemaTypes)
  {
    if (request == null)
      return;
    Enumeration parameterNames = request.getParameterNames();
    if (parameterNames == null)
      return;
    HashMap parameters = new HashMap();
    String name = null;
    for (; parameterNames.hasMoreElements(); 
      parameters.put(name, request.getParameter(name)))
      name = (String)parameterNames.nextElement();
    if (updateNonSchemaTypes) {
      updateCheckedBindings(this.m_nonSchemaOTypes, parameters);
    }
    if (updateSchemaTypes) {
      updateCheckedBindings(this.m_schemaOTypes, parameters);
    }
    updateSelectedTypeString();
  }

  /**
   * Reflects the last updateCkBoxes call.
   */
  public int getTypeCode()
  {
    return this.m_typeCode;
  }

  public String getSpecifyMethod()
  {
    return this.m_specifyMethod;
  }

  public void setSpecifyMethod(String specifyMethod)
  {
    this.m_specifyMethod = specifyMethod;
  }

  public String getAlternateText() {
    return !getObjectMode() ? 
      CMUIUtils.getDisplayString(this.m_rb, "NO_SCHEMAS_SELECTED") : 
      CMUIUtils.getDisplayString(this.m_rb, "NO_OBJECTS_SELECTED");
  }

  public int getValue()
  {
    return getObjectMode() ? this.m_objValue : this.m_schmValue;
  }

  public void setValue(int value) {
    if (getObjectMode())
      this.m_objValue = value;
    else
      this.m_schmValue = value;
  }

  /**
   * Row count of the current mode's list, or zero when that list is absent.
   */
  public int getMaxValue()
  {
    if (getObjectMode()) {
      return this.m_selectedObjectItems == null ? 0 : this.m_selectedObjectItems.getMax();
    }

    return this.m_selectedSchemaItems == null ? 0 : this.m_selectedSchemaItems.getMax();
  }

  public DataObjectList getSelectedItems() {
    return getObjectMode() ? this.m_selectedObjectItems : this.m_selectedSchemaItems;
  }

  public DataObjectList getColumnHeaders()
  {
    return getObjectMode() ? this.m_objectColumnHeader : this.m_schemaColumnHeader;
  }

  public DataObjectList getColumnFormats() {
    return getObjectMode() ? this.m_objectColumnFormats : this.m_schemaColumnFormats;
  }

  public String getOnChangeDest() {
    return this.m_onChangeDest;
  }

  public String getRemoveIconSource() {
    return this.m_removeIconSource;
  }

  /**
   * Returns null when the current mode has no list. Otherwise the rendering row index closes the
   * prefix, for example rowIndex:'3'}).
   */
  public String getRemoveRowDest() {
    int rowIndex = 0;
    if (getObjectMode()) {
      if (this.m_selectedObjectItems == null)
        return null;
      rowIndex = this.m_selectedObjectItems.getRenderingRowIndex();
    }
    else
    {
      if (this.m_selectedSchemaItems == null)
        return null;
      rowIndex = this.m_selectedSchemaItems.getRenderingRowIndex();
    }

    return this.m_removeRowDest + rowIndex + "'" + "})";
  }

  /**
   * Object mode always shows the include-objects header; the schema modes choose exclude or
   * include.
   */
  public String getSelectedHeader()
  {
    if (getObjectMode())
    {
      return CMUIUtils.getDisplayString(this.m_rb, "OBJECTS_TO_INCLUDE");
    }

    return isIncludeAllSchemasBut() ? 
      CMUIUtils.getDisplayString(this.m_rb, "SCHEMAS_TO_EXCLUDE") : 
      CMUIUtils.getDisplayString(this.m_rb, "SCHEMAS_TO_INCLUDE");
  }

  /**
   * Only INCLUDE_OBJECTS counts; both schema methods are schema mode.
   */
  public boolean getObjectMode()
  {
    return "INCLUDE_OBJECTS".equals(this.m_specifyMethod);
  }

  /**
   * Applies the same disabled rule as populateTypeCodes to whichever list is passed.
   */
  private void updateDisabledBindings(GenDataObjectList list) {
    if (list == null) {
      return;
    }
    boolean use9iDisabled = isVersionBetween9iAnd92(this.m_version);
    int max = list.getMax();
    for (int j = 0; j < max; j++) {
      DictionaryData item = (DictionaryData)list.getItem(j);
      Boolean disabled = Boolean.FALSE;
      if (use9iDisabled) {
        disabled = (Boolean)SpecListDescriptors.s_disabledSType9i.get((String)item.selectValue(null, "name"));

        item.put("disabled", disabled == null ? Boolean.FALSE : disabled);
      }
      else
      {
        item.put("disabled", disabled);
      }
    }
  }

  /**
   * Sets each item's checked state to whether its name is a key in the map; a null or empty map
   * changes nothing.
   */
  private void updateCheckedBindings(GenDataObjectList list, HashMap checkedNames) {
    if ((list == null) || (checkedNames == null) || (checkedNames.isEmpty())) {
      return;
    }
    int max = list.getMax();
    for (int j = 0; j < max; j++) {
      DictionaryData item = (DictionaryData)list.getItem(j);

      item.put("checked", 
        checkedNames.containsKey((String)item.selectValue(null, "name")) ? Boolean.TRUE : Boolean.FALSE);
    }
  }

  /**
   * Resets m_typeCode before getCheckedStrings raises it, and counts schema types only in schema
   * modes. Example: non-schema "Users" and schema "Tables" give "Users, Tables". With nothing
   * checked it returns early, and m_selectedTypeString keeps its earlier value.
   */
  private void updateSelectedTypeString()
  {
    this.m_typeCode = 0;
    String nonSchemaTypes = getCheckedStrings(this.m_nonSchemaOTypes);

    String schemaTypes = null;
    if (!getObjectMode()) {
      schemaTypes = getCheckedStrings(this.m_schemaOTypes);
    }
    if ((nonSchemaTypes == null) && (schemaTypes == null))
      return;
    if ((nonSchemaTypes != null) && (schemaTypes != null))
      this.m_selectedTypeString = (nonSchemaTypes + ", " + schemaTypes);
    else
      this.m_selectedTypeString = (nonSchemaTypes == null ? schemaTypes : nonSchemaTypes);
  }

  /**
   * Resolves a class by name for the cached static fields; a missing class is rethrown as
   * NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
