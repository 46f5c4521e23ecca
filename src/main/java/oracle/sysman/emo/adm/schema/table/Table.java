package oracle.sysman.emo.adm.schema.table;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;
import oracle.sysman.emo.adm.schema.utilities.EstimateSizeUI;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.w3c.dom.Node;

/**
 * Class representation of an Oracle Database Table.
 */

public class Table
  extends SchemaObject
  implements TableConst
{
  protected TableColumns m_columns = null;
  protected TableSegment m_seg = null;
  protected TableIOT m_iot = null;
  protected TableConstraints m_constraints = null;
  protected DataPartitions m_partitions = null;

  private TableSQLGenerator m_tableSQLGenerator = null;
  private DBTableInitializer m_tableInit = null;
  private ResourceBundle m_tableMsgs = null;
  private ResourceBundle m_dbMsgs = null;
  private ResourceBundle m_schemaMsgs = null;
  private ResourceBundle m_xdbSchemaMsgs = null;
  private EstimateSizeUI m_estimateSizeUIBean = null;

  // this flag must be set to true if the RsblTablespace drop down list changes the selected tablespace
  private boolean m_tablespaceChanged = false;

  /**
   * Store info about which tab the page was on when it was submitted
   */
  private int m_selectedTab = 0;

  /**
   * Hide/see the partitions changed?
   */
  private boolean m_bViewPartitions = false;

  /**
   * The advanced object which was selected and for which should generate the button (i.e. PK/(PK,UNQ)/UNQ/
   */
  private int m_selectedIndexADP = 0;

  /**
   *  Store info shether a table is in cluster or not
   */
  private boolean m_bAsCluster = false;

  /**
   * Flag pointing out from which page edit/create page was called.
   */
  private short m_sourcePage = -1;

  /**
   *  Flag for Analyze Now option.
   */
  private String m_deleteOption = "0";

  private String m_deleteCascade = "on";

  /**
   * Form name of the table page
   */
  private static final String TABLE_FORM = "tblForm";

  /**
   * Logger for this package; it is declared but no method of this class writes to it.
   */
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

  /**
  * Get class name of TableMsg when it is needed
  */
  static Class tableMsgClass;

  /**
  * Get class name of DBOjbectMsg when it is needed
  */
  static Class dbObjectMsgClass;

  /**
   * Lazily filled by getXDBSchemaMSGBundle through loadClass, like the other message class holders
   * below.
   */
  static Class xdbSchemaMsgClass;
 /**
  * Get class name of SchemaMsg when it is needed
  */
  static Class schemaMsgClass;
  /**
   * ****************************************************************
   * Constructor
   * <p>
   * Creates a table with empty current and original attributes.
   */

  public Table()
  {
    TableAttributes    ta = new TableAttributes();      // Attribute Set
    setCurrentAttributes(ta);
    setOriginalAttributes(new TableAttributes());
  }

  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // USER INTERFACE AND DESIGN ACCESSORS
  //
  // /////////////////////////////////////////////////////////////////////////////////////

  /**
   * Get NLS message for specific key.
   * @param msg key
   * @return mesasge string
   */
  public String                    getNLSMsg(String msg)
  {
    // The bundle is loaded on first use and cached per instance, so a locale change after the
    // first call is not picked up by this table.
    if(m_tableMsgs == null)
      m_tableMsgs = ResourceBundle.getBundle((tableMsgClass == null ? (tableMsgClass = loadClass("oracle.sysman.db.rsc.schm.TableMsg")):tableMsgClass).getName(), getLocale());

    // ResourceBundle.getString throws MissingResourceException for an unknown key, so callers get
    // an exception, not null.
    return (m_tableMsgs.getString(msg));
  }

  /**
   * Get NLS message for specific key and arguments.
   * @param msg key
   * @param args arguments
   * @return message string
   */
  public String                    getNLSMsg(String msg, Object[] args)
  {
    if(m_tableMsgs == null)
      m_tableMsgs = ResourceBundle.getBundle((tableMsgClass == null ? (tableMsgClass = loadClass("oracle.sysman.db.rsc.schm.TableMsg")):tableMsgClass).getName(), getLocale());
    // MessageFormat fills {0}, {1} from args in order; for the headers args[0] is the schema and
    // args[1] the table name.
    MessageFormat  mf = new MessageFormat(m_tableMsgs.getString(msg));
    return (mf.format(args));
  }

  /**
   * Get NLS message for specific key.
   * @param msg key
   * @return message string
   */
  public String                    getDbNLSMsg(String msg)
  {
    // Shares the cached-bundle rule of getNLSMsg: loaded once, with the locale current at first
    // call.
    if(m_dbMsgs == null)
      m_dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), getLocale());

    return (m_dbMsgs.getString(msg));
  }

  /**
   * Get NLS message for specific key and arguments.
   * @param msg key
   * @param args arguments
   * @return message string
   */
  public String                    getDbNLSMsg(String msg, Object[] args)
  {
    if(m_dbMsgs == null)
      m_dbMsgs = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), getLocale());
    MessageFormat  mf = new MessageFormat(m_dbMsgs.getString(msg));
    return (mf.format(args));
  }

  public ResourceBundle getXDBSchemaMSGBundle()
  {
    // The bundle is returned itself, not a message, so callers look up keys on it directly.
    if(m_xdbSchemaMsgs == null)
      m_xdbSchemaMsgs=ResourceBundle.getBundle((xdbSchemaMsgClass==null ? (xdbSchemaMsgClass=loadClass("oracle.sysman.db.rsc.xdb.XDBSchemaMsg")):xdbSchemaMsgClass).getName(),getLocale());
    return(m_xdbSchemaMsgs);
  }

  /**
   * Get NLS message in *Schema.properties for specific key.
   * @param msg key
   * @return message string
   */
  public String                    getSchemaMsg(String msg)
  {
    // Only a single-argument form exists for the schema bundle; there is no formatted variant
    // here.
    if(m_schemaMsgs == null)
      m_schemaMsgs = ResourceBundle.getBundle((schemaMsgClass == null ? (schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")):schemaMsgClass).getName(), getLocale());
    return (m_schemaMsgs.getString(msg));
  }

  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // BEAN UTILITY METHODS
  //
  // /////////////////////////////////////////////////////////////////////////////////////

  /**
   * Initialize all the info for the current table.
   * <p>
   * Database operations are invoked to retrieve general, segment and
   * ID information. The pertinent class variables are initialized.
   */

  public void   initializeAll() throws AdminObjectException
  {
  //When creating table , we won't set initializeAll as true.
  //The attribute of the table we want to create will be set totally by user's input.
    if(!isCreating()) {
      // General attributes must load first because the checks below read define-using,
      // organization and partitioning from them.
      initialize();                              // General
      getTableColumns().initialize();           // Columns
      getTableConstraints().initialize();      // Constraints
      getTableSegment().initialize();         // Segment

      // Define-using 3 is the XML schema case; IOT and partition data are never loaded for it.
      if(getDefineUsing() != 3) {              // not defined using XML schema
        if (getOrganization() == 1)            // index organized
        {
          getTableIOT().initialize();                // IOT
        }

        // isPartitioned reads the stored attribute here, since this branch only runs when not
        // creating.
        if (isPartitioned())
        {
          /**
           * It is important that it be set here, otherwise the DataPartitionsUI
           * refuses to initialize when it realizes that it needs to
           */
          setInitializeAll(true);
          // Runs only after setInitializeAll(true) above; without that flag the partitions UI
          // refuses to initialize.
          getDataPartitions().initialize();
        }
      }
    }
    else
    {
      // initialize portions used at Create
      getTableColumns().initialize();                    // Columns
      // On create only columns and constraints are set up; segment, IOT and partitions stay
      // untouched until user input fills them.
      getTableConstraints().initialize();                // Constraints
    }
  }

  /**
   * It returns object type for table.
   */

  public String getSchemaObjectType(){
  //showing object type as XMLTABLE for XMLSCHEMA tables
   if(getDefineUsing() == 3){
   // Tables defined by XML schema report XMLTABLE; all others keep the inherited type.
   return "XMLTABLE";
   }
   return super.getSchemaObjectType();
  }

  /**
   * Initialize all the info for the current table.
   * <p>
   * Database operations are invoked to retrieve general, segment and
   * ID information. The pertinent class variables are initialized.
   */

  public void   initializeAll(Node tableNode, EMConnection conn, String name, int mode) throws AdminObjectException
  {
    // XML initialization is only for existing tables; the create case throws instead of building
    // partial state.
    if(!isCreating())
    {
      initialize(tableNode,conn,name,mode);  // General
      getTableColumns().initialize(tableNode);           // Columns
      getTableConstraints().initialize(tableNode);      // Constraints
      getTableSegment().initialize(tableNode);
      if(getDefineUsing() != 3) {              // not defined using XML schema
        if(getOrganization() == 1) {           // index organized
          getTableIOT().initialize(tableNode);       // IOT
        }
       // Same ordering rule as the database path: setInitializeAll must precede the partitions
       // initialize.
       if(isPartitioned()) {
          /**
           * It is important that it be set here, otherwise the DataPartitionsUI  refuses to initialize when it realizes that it needs to
           */

          setInitializeAll(true);
          getDataPartitions().initialize(tableNode);
       }
     }
    }//check creating fails
    else {
      // Reached whenever isCreating is true, before any sub-object is touched.
      throw new AdminObjectException("Initialize with xml not supported for Create. ");
    }
  }

  /**
   * Returns the specific XML initializer.
   * @return EMObjectXmlInitializer
   */
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBTableXmlInitializer.instance();
  }

  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // PRESENTATION ATTRIBUTE ACCESSORS
  //
  // /////////////////////////////////////////////////////////////////////////////////////

  /**
   * An accessor for JavaBeans.
   *
   * @param bViewPartitions   Boolean value to disable/enable the View Partition UI.
   * @return void             The form value is set.
   */
  public void setViewPartitions(boolean bViewPartitions)   { m_bViewPartitions = bViewPartitions; }

  /**
   * An accessor for JavaBeans.
   *
   * @param None
   * @return String           The HTML to expose the form value.
   */
  public String getHeader()
  {
    // Stays empty only if a message lookup is skipped; every switch branch assigns it.
    String header = "";
    Object args[] = new Object[2];

    args[0] = getSchemaName();
    args[1] = getTableName();

    switch (getMode())
    {
    // Mode 0 gets a header without schema or table arguments, since the table has no name yet.
    case 0:     // create
      header = getNLSMsg("CREATE_HEADER");
      break;

    case 2:     // view
      if (m_bViewPartitions)
        header = getNLSMsg("VIEW_PARTITION_HEADER", args);
      else
        header = getNLSMsg("VIEW_HEADER", args);
      break;
    // Every mode other than 0 and 2 is treated as edit.
    default:
      header = getNLSMsg("EDIT_HEADER", args);
      break;
    }
    return header;
  }

  // For operations

  /**
   * JavaBeans Accessor
   */
  public TableSegment getTableSegment()
  {
    // Each sub-object is created lazily and bound to this table once; later calls return the same
    // instance.
    if (m_seg == null)
    {
      m_seg = new TableSegment();
      m_seg.setup(this);
    }
    return m_seg;
  }

  /**
   * JavaBeans Accessor
   */
  public TableIOT getTableIOT()
  {
    if (m_iot == null)
    {
      m_iot = new TableIOT(this);
      m_iot.setup(this);
    }
    return m_iot;
  }

  /**
   * JavaBeans Accessor
   */
  public TableColumns getTableColumns()
  {
    if (m_columns == null)
    {
      m_columns = new TableColumns();
      m_columns.setup(this);
    }
    return m_columns;
  }

  /**
   * JavaBeans Accessor
   */
  public TableConstraints getTableConstraints()
  {
    if (m_constraints == null)
    {
      m_constraints = new TableConstraints();
      m_constraints.setup(this);
    }
    return m_constraints;
  }

  /**
   * JavaBeans Accessor
   */
  public DataPartitions getDataPartitions()
  {
    if (m_partitions == null)
    {
      // The locale is set before setup so setup already sees it.
      m_partitions = new DataPartitions(this);
      m_partitions.setLocale(getLocale());
      m_partitions.setup(this);
    }
    return m_partitions;
  }

  /**
   * Return the HTML-friendly version of the name of the table
   */
  public String getTableName()
  {
    // Returns the display-prepared form, while setTableName stores the SQL-prepared form; the two
    // are not symmetric.
    return BeanUtils.prepForDisplay(this.getName());
  }

  /**
   * Set the table name.
   */
  public void setTableName(String name)
  {
    this.setName(BeanUtils.prepForSQL(name));
  }

/**
 * Tests whether organization is index organized table.
 */
    public boolean            isOrganizationIOT()   { return (getOrganization() == 1); }

  /**
   * Disable the defined using option if the table oragnization is IOT or no RowId was selected in the previous wizard's page
   * or the values were altered in the TableConstraintsUI (added, changed, dropped)
   * @return boolean
   */

  public boolean isDisabledDefinedUsing()
  {
     boolean bDisabled;
     boolean advPK = false;
     // Source page -1 and 20 leave defined-using enabled, 5 disables it; any other value also
     // leaves it enabled.
     if (m_sourcePage == -1 || m_sourcePage == 20)
         advPK = false;
     else if (m_sourcePage == 5)
         advPK = true;

     bDisabled = isOrganizationIOT() || advPK;
     return (bDisabled);
  }

  /**
   * Returns the table organization.
   * @return int
   */
  public int                getOrganization()     { return ((TableAttributes)getCurrentAttributes()).getOrganization(); }

  /**
   * Sets the indicator about index organization table.
   */
  public void               setOrganization(int organization) { ((TableAttributes)getCurrentAttributes()).setOrganization(organization); }


  /**
        Returns the representation of table organization
*/

  public String getOrganizationHeader()
  {
    String      text = "";
    int      organization=((TableAttributes)getCurrentAttributes()).getOrganization();
    // Unlike getNLSMsg, this fetches the bundle fresh on each call rather than using the cached
    // field.
    ResourceBundle bundle = ResourceBundle.getBundle((tableMsgClass == null ? (tableMsgClass = loadClass("oracle.sysman.db.rsc.schm.TableMsg")):tableMsgClass).getName(), getLocale());

       // Organization 0 is standard; any other value, including cluster (2), is shown as the IOT
       // text.
       if (organization  == 0)     // standard organization
       {
         if (isTemporary())
           text = bundle.getString("STNDRD_TMP");
         else
           text = bundle.getString("STNDRD_HEAP");
       }
       else
           text = bundle.getString("IOT_FULL");

       return(text);
  }



  /**
   * Returns whether the segments tab is shown.
   * @return boolean
   */
  public boolean              getShowSegmentsTab()   { return isVersionEqualOrHigher10i() && (!isTemporary()) && (!isCreating()) && (getDefineUsing()!=3); }


  /**
   * Returns whether it is cluster columns tab
   * @return boolean
   */
  public boolean              getShowClusterColumnsTab()   { return((TableAttributes)getCurrentAttributes()).getIsClusterTable();  }
  /**
   * Returns the temporary type.
   * @return int
   */
  public int                    getTempType()             { return((TableAttributes)getCurrentAttributes()).getTempType(); }

  /**
   * Sets the temporary type of the table.
   */
  public void                  setTempType(int tempType) { ((TableAttributes)getCurrentAttributes()).setTempType(tempType); }

   /**
   * Returns the HTML Form value of the temp type.
   * @return String
   */
  public String getTempTypeText()
  {
    String     value = "";

    // Temp type 1 is session, 2 transaction; 0 and other values give an empty string.
    if (getTempType() == 1)
      value = getNLSMsg("SESSION");

    else if (getTempType() == 2)
      value = getNLSMsg("TRANSACTION");

    return value;
  }




  /**
   * Tests whether the table's organization is cluster.
   */
  public boolean            isClusterTable()      { return (getOrganization() == 2); }

  /**
   * Tests whether the table's organization is IOT.
   */
  public boolean            isIOT()               { return (getOrganization() == 1); }

  /**
   * Tests whether the organization is standard
   */
  public boolean            isStandardOrg()       { return (getOrganization() == 0); }

    //disable tablespace when editing or if the table is temporary
    public boolean getDisableTablespace()    {
     return (isEditing() || isTemporary());
    }

  /**
   * Tests whether the table is temporary.
   */
  public boolean            isTemporary()         { return (getTempType() != 0); }

  /**
   * Tests whether the table is an object table.
   */
  public boolean            isObjectTable()       { return (getTableColumns().getDefinedUsing() == 2); }

  /**
   * Returns TRUE if the table has any LOB columns
   */
  public boolean hasLOBColumns()
  {
    return (getTableColumns().hasLOBColumns());
  }

  /**
   * Returns TRUE if the table has multiple LOB columns
   */
  public boolean hasMultiLOBs()
  {
    return (getTableColumns().hasMultiLOBs());
  }

  /**
   * Returns the Lob Attributes on the given column for this table
   */
  public LobSegmentAttributes getColumnLOBAttrs(String objCol)
  {
    return(getTableColumns().getColumnLOBAttrs(objCol));
  }

  /**
   * Returns table define using value: create dialog or object type
   * @return int
   */
  public int getDefineUsing()
  {
      return(getTableColumns().getDefinedUsing());
  }

  /**
   * Sets define using value
   */
  public void setDefineUsing(int definedUsing)
  {
      getTableColumns().setDefinedUsing(definedUsing);
  }

  /**
   * Tests whether the table is column definition table.
   */
  public boolean            isDefineUsingColumns()  { return (getDefineUsing() == 0); }

  /**
   * Get the tablespace name
   * @return String
   */
  public String getTablespace()
  {

    // The segment stores the untranslated <Default> marker; the UI shows the translated database
    // default instead.
    String ts = getTableSegment().getTablespace();
    // we must return Database Default not <Default>!
    if ("<Default>".equals(ts)) ts = getDbNLSMsg("DEFAULT_OPT");
    return ts;
  }

  /**
   * Set the tablespace name
   * @param tablespace String
   * @return void The tablespace is set.
   */
  public void setTablespace(String tablespace) throws AdminObjectException
   {
    // Compares against the translated name, so selecting the already-shown default is treated as
    // no change.
    if (!getTablespace().equals(tablespace))
    {
      // Picked up and cleared by getEstimateSizeUIBean to refresh its tablespace.
      m_tablespaceChanged = true;
      getTableSegment().storageNeedsInit();
      // we must set non-translated <Default> if Database Default is selected
      if(getDbNLSMsg("DEFAULT_OPT").equals(tablespace)) tablespace = "<Default>";
      getTableSegment().setTablespace(tablespace);

    }
  }

  /**
   * Get the real tablespace name
   * @return String
   */
  public String getRealTablespace()
  {
    return getTableSegment().getRealTablespace();
  }

  /**
   * Set the schema name; storage is reinitialized if the default tablespace is used
   * and the schema changes.
   * @param schName String
   */
  public void setSchemaName(String schName)
  {
    // Only a table on the default tablespace needs storage re-read, since its tablespace follows
    // the schema's default.
    if ((getTableSegment().getTablespace().equals("<Default>"))
        &&
        (!getSchemaName().equals(schName)))
    {
      getTableSegment().storageNeedsInit();
    }
    super.setSchemaName(schName);
  }

  /**
   * Accessors for JavaBeans.
   *
   * @return boolean  The HTML to expose the form value.
   */
  public boolean            isCache()               { return((TableAttributes)getCurrentAttributes()).getCache(); }

  /**
   * Accessors for JavaBeans.
   */
  public void               setCache(boolean cache) { ((TableAttributes)getCurrentAttributes()).setCache(cache); }

  /**
   * Accessors for JavaBeans.
   *
   * @return boolean  The HTML to expose the form value.
   */
  public boolean            isParallel()            { return((TableAttributes)getCurrentAttributes()).getParallel(); }

  /**
   * Accessors for JavaBeans.
   */
  public void               setParallel(boolean parallel) { ((TableAttributes)getCurrentAttributes()).setParallel(parallel); }

  /**
   * Accessors for JavaBeans.
   *
   * @return boolean  The HTML to expose the form value.
   */
  public boolean            isDefaultDegree()     { return((TableAttributes)getCurrentAttributes()).getDefaultDegree(); }

  /**
   * Accessors for JavaBeans.
   */
  public void               setDefaultDegree(boolean d) { ((TableAttributes)getCurrentAttributes()).setDefaultDegree(d); }


  /**
   * Accessors for JavaBeans (Global Interface)
   */
  public byte               getRowMovement()      { return((TableAttributes)getCurrentAttributes()).getRowMovement(); }

  /**
   * Accessors for JavaBeans (Global Interface)
   */
  public void               setRowMovement(byte n){ ((TableAttributes)getCurrentAttributes()).setRowMovement(n); }

  /**
   * Returns text translation for current row movement option
   */
  public String             getRowMovementOption()
  {
    String     result = "";

    switch (getRowMovement())
    {
      case 0:     // default
        result = getDbNLSMsg("DEFAULT_OPT");
        break;

      case 1:     // enable
        result = getDbNLSMsg("YES");
        break;

      case 2:     // disable
        result = getDbNLSMsg("NO");
        break;

      default:
        break;  // do nothing
    }

    return(result);
  }

  /**
   * Returns true if Row Movement option is disabled
   */
  public boolean            isRowMovementDisabled()
  {
    boolean    disabled = false;

    // Row movement is only ever locked while editing. From 9.2 on only a non-partitioned IOT locks
    // it; before 9.2 any non-partitioned table does.
    if (isEditing())
    {
      if(isVersionEqualOrHigher92())
      {
        disabled = isIOT() && !isPartitioned();
      }
      else
      {
        disabled = !isPartitioned();
      }
    }

    return(disabled);
  }

  /**
   * Accessor for JavaBeans (Standard Interface)
   */
  public String             getDegree()       { return(BeanUtils.suppressValues(((TableAttributes)getCurrentAttributes()).getDegree())); }

  /**
   * Accessor for JavaBeans (Standard Interface)
   */
  public void               setDegree(String degree) throws NumberFormatException
  {
    ((TableAttributes)getCurrentAttributes()).setDegree(BeanUtils.suppressValues(degree));
  }

  /**
   * Accessor for JavaBeans
   */
  public boolean            isMonitoring()    { return(((TableAttributes)getCurrentAttributes()).getMonitoring()); }

  /**
   * Accessor for JavaBeans
   */
  public void               setMonitoring(boolean value)
  {
    // Calls are silently ignored when monitoring is not available, so the stored value keeps its
    // previous state.
    if (isMonitoringAvailable())
      ((TableAttributes)getCurrentAttributes()).setMonitoring(value);
  }

  /**
   * Determines if the table requested is for a version of ORACLE which supports
   * online monitoring.  This is only possible if pre 10.1 -- at 10.1 and above, the
   * database always monitors.
  */
  public boolean isMonitoringAvailable() { return(isVersionEqualOrHigher81() && !isVersionEqualOrHigher10()); }

  /**
   * Return the SQL Generator as appropriate for subclass behavior
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    EMObjectSQLGenerator eMOSQLGen = null;
    if(m_tableSQLGenerator == null) {
      m_tableSQLGenerator = new TableSQLGenerator();
    }
    return(m_tableSQLGenerator);
  }

  /**
   * Accessor for JavaBeans (Global Interface)
   */
  public boolean            isPartitioned()
  {
    // While creating, any non-temporary table defined by columns (0) counts as partitionable,
    // whatever the stored flag says.
    if (isCreating())
      return (!isTemporary() && getTableColumns().getDefinedUsing() == 0);
    else
      return(((TableAttributes)getCurrentAttributes()).isPartitioned());
  }

  /**
   * The HTML accessor for JavaBeans (Global Interface)
   */
  public boolean            getPartitioned()      { return(isPartitioned()); }

  /**
   * Sets the hide/view partitions flag.
   */
  public void              setHidePartitions(boolean pHide) { ((TableAttributes)getCurrentAttributes()).setHidePartitions(pHide); }

  /**
   * Returns the hide/view partitions flag.
   * @return boolean
   */
  public boolean           hidePartitions() { return(((TableAttributes)getCurrentAttributes()).getHidePartitions()); }

  /**
   * Returns the partition attributes associated with the given partition by partition name.
   */
  public OneDataPartitionAttributes getPartition(String partitionName)
  {
    return (getDataPartitions().getPartition(partitionName));
  }

  /**
   * Returns the subpartition attributes associated with the given subpartition and partition by partition name and subpartition name.
   */
  public OneDataPartitionAttributes getSubpartition(String partitionName, String subpartitionName)
  {
    return (getDataPartitions().getSubpartition(partitionName, subpartitionName));
  }

  /**
   * Set flag by which the initializeAll can be bypassed
   */
  public void setInitializeAll(boolean x)
  {
    ((TableAttributes)getCurrentAttributes()).setInitializeAll(x);
  }

  /**
   * Returns flag by which the initializeAll can be bypassed
   */
  public boolean getInitializeAll()
  {
    return(((TableAttributes)getCurrentAttributes()).getInitializeAll());
  }

  /**
   * Returns the DB Initializer as appropriate for subclass behavior
   */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 gets an initializer; every other type gets null.
    if (getInitializationType() == 0)     // database initialization
    {
      return getTableInitializer();
    }
    return null;
  }

  /**
   * Returns the Table Initializer
   */
  public DBTableInitializer getTableInitializer()
  {
    if (m_tableInit == null)
      m_tableInit = new DBTableInitializer();
    return m_tableInit;
  }

  /**
   * Return the Standard DDL for this Table formatted for output
   */
  public String getSQLText()
  {
    // 255 is passed through to setSQLFlag as the default option set.
    return getSQLText(255);
  }

  /**
   * Return the Standard DDL for this table, formatted appropriately based
   * upon the input options
   */
  public String getSQLText(int option)
  {
    String strSQL = "";
    ((TableSQLGenerator)getSQLGenerator()).setSQLFlag(option);
    Vector v = (isCreating() ? getCreateSQLs() : getEditSQLs());
    if (v != null)
    {
      int max = v.size();
      // Each statement ends with a newline, including the last; a null list gives an empty string.
      for (int i = 0; i < max; i++)
        strSQL += (String)v.elementAt(i) + "\n";
    }
    return strSQL;
  }


  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // VALIDATION METHOD(S)
  //
  // /////////////////////////////////////////////////////////////////////////////////////

  /**
   * @param Hashtable errors contains any servlet errors
   * @return void
   */
  public void               validate(Hashtable errors)
  {
    // A name of only spaces is rejected too; column errors are collected into the same map
    // afterwards.
    if ((getTableName() == null) || (getTableName().trim().length() == 0))
      errors.put("tableName", getNLSMsg("NAME_ERR"));
    getTableColumns().validate(errors);
  }

  /**
   * This method validate IOT table
   */
  public void               validateIOT(Hashtable errors)
  {
    // Validate that an IOT has a primary key when it is created
    if (getMode() == 0 && isOrganizationIOT() && getTableConstraints().getPrimaryKey() == null)
        errors.put("primaryKey", getNLSMsg("IOT_REQUIRES_PK_CREATE"));
  }

  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // INTERNAL ACCESSOR(S)
  //
  // /////////////////////////////////////////////////////////////////////////////////////
  public String     getClusterName()
  {
    return(BeanUtils.prepForDisplay(((TableAttributes)getCurrentAttributes()).m_clusterName));
  }

  public String     getClusterSchemaObjectName()
  {
    String      schName = getClusterSchemaName();
    String      cluName = getClusterName();
    String      result;

    // With no cluster schema, the bare cluster name is returned without a dot.
    if (schName == null || schName.equals(""))
      result = cluName;
    else
      result = schName + "." + cluName;
    return result;
  }

  public String     getClusterSchemaName()
  {
    return(BeanUtils.prepForDisplay(((TableAttributes)getCurrentAttributes()).m_clusterSchemaName));
  }


  public String         getDestination()
  {
    return resolveURLPrefix("");
  }

  public String getSchemaDestination()
  {
    StringBuffer      buff = new StringBuffer();
    // Builds a javascript URL opening a 700 by 500 list-of-values window for this event and page.
    buff.append("javascript:launchLov('");
    buff.append(getDestination());
    buff.append("?event=selectSchema");
    buff.append("&pageName=/database/schema/table/generalPage");
    buff.append("',700,500)");
    return buff.toString();
  }

  public String getTablespaceDestination()
  {
    StringBuffer      buff = new StringBuffer();
    buff.append("javascript:launchLov('");
    buff.append(getDestination());
    buff.append("?event=selectTablespace");
    buff.append("&pageName=/database/schema/table/generalPage");
    buff.append("',700,500)");
    return buff.toString();
  }

  public String getSearchSchemaDestination()
  {
    StringBuffer      buff = new StringBuffer();
    buff.append("javascript:launchLov('");
    buff.append(getDestination());
    buff.append("?event=selectSearchSchema");
    buff.append("&pageName=/database/schema/table/abstTypePage");
    buff.append("',700,500)");
    return buff.toString();
  }


    /////////////////////////////////////////
   //     version accessor(s)             //
  ////////////////////////////////////////

  public boolean isVersionEqualOrHigher81() {
     boolean bVersion = false;
    // With XML initialization there is no connection to ask, so 8.1 and 9.0 report true while 9.2
    // and 10 report false.
    if(isXmlInitialized())
         bVersion = true;
    else
         bVersion = getEMConnection().isVersionEqualOrHigher("8.1");
      return bVersion;
  }

  public boolean isVersionEqualOrHigher90() {
     boolean bVersion = false;
     if(isXmlInitialized())
         bVersion = true;
     else
         bVersion = getEMConnection().isVersionEqualOrHigher("9.0");
       return bVersion;
  }

  public boolean isVersionEqualOrHigher92() {
     boolean bVersion = false;
     if(isXmlInitialized())
         bVersion = false;
     else
         bVersion = getEMConnection().isVersionEqualOrHigher("9.2");
       return bVersion;
  }

  public boolean isVersionEqualOrHigher10()
   {
     boolean bVersion = false;
     if(isXmlInitialized())
         bVersion = false;
     else
         bVersion = getEMConnection().isVersionEqualOrHigher("10.0");
       return bVersion;
   }


   public boolean isCreatingAndVersionHigher10() {
    return isCreating() && isVersionEqualOrHigher10();

   }

  // /////////////////////////////////////////////////////////////////////////////////////
  //
  // EVENT HANDLER METHOD(S)
  //
  // /////////////////////////////////////////////////////////////////////////////////////
   /**
    * @return String
    */
   public String resolveURLPrefix(final String defaultTarget)
   {
       // Every target is prefixed with /table before the inherited resolution, so getDestination
       // yields the table root.
       return (super.resolveURLPrefix("/table"+defaultTarget));
   }

   public String getFormName()
   {
     return TABLE_FORM;
   }

   /**
    * Set property
    * @param int nSelectedTab	Selected tab
    */
   public void setSelectedTab(int nSelectedTab)
   {
     m_selectedTab = nSelectedTab;
   }

   /**
    * Get property
    * @return int
    */
   public int getSelectedTab()
   {
     return m_selectedTab;
   }

   public boolean getAsCluster()
   {
     return m_bAsCluster;
   }

   public void setAsCluster(boolean bAsCluster)
   {
     m_bAsCluster = bAsCluster;
   }

   /**
   * Reset schema object datasource
   */
  public void resetSchemaObjectDataSource()
  {
    // Forces getSchemaObjectUIDataSourceAbstractDT to rebuild with the current search schema and
    // name.
    m_schemaObjectUIDS = null;
  }

   /**
     * Returns the UI data source listing the object types for the search schema and name.
     * @return SchemaObjectUIDataSource
     */
    public SchemaObjectUIDataSource getSchemaObjectUIDataSourceAbstractDT()
    {
      if (m_schemaObjectUIDS == null)
      {
        m_schemaObjectDS = getSchemaObjectDataSource();
        
        // The search schema and name are bound as LIKE patterns, so wildcards in them widen the
        // match.
        m_schemaObjectUIDS = new SchemaObjectUIDataSource(getSchemaObjectDS("SELECT owner, type_name FROM sys.dba_types WHERE owner like ? and type_name like ? ORDER BY type_name",
                                                                            getSearchSchemaName(),
                                                                            getSearchObjectName(),
                                                                            "OBJECT_NAME"));
         
      }
      return m_schemaObjectUIDS;
    }

    /**
     * Get property
     * @return int
     */
    public int  getSelectedIndexADP()
    {
      return m_selectedIndexADP;
    }

    /**
     * Set property
     * @param int nIndex
     */
    public void setSelectedIndexADP(int nIndex)
    {
      m_selectedIndexADP = nIndex;
    }

  /**
   *  Store info about choosen option whether statistic
   * should be generate once or delete and/or on all table
   */
  public void setDeleteOption(String dlt)
  {
    m_deleteOption = dlt;
  }

  public String getDeleteOption()
  {
    return(m_deleteOption);
  }

  public void setDeleteCascade(String dltCsc)
  {
    m_deleteCascade = dltCsc;
  }

  public String getDeleteCascade()
  {
    return(m_deleteCascade);
  }

    public EstimateSizeUI getEstimateSizeUIBean()
    {

      if(m_estimateSizeUIBean == null)
      {
        m_estimateSizeUIBean = new EstimateSizeUI(this,
                                                  getTableSegment(),
                                                  getEMConnection(),
                                                  getLocale());
      }
      else
      {
        // The first call builds the bean with the current segment; later calls push a changed
        // tablespace once and then clear the flag.
        if (m_tablespaceChanged)
          m_estimateSizeUIBean.setTablespaceName(getTablespace());
        m_tablespaceChanged = false;
      }
      return m_estimateSizeUIBean;
    }


  public AnalyzeStatisticsAttributes  getStats()
  {
    // Stats are created empty on first access and stored in the current attributes so later
    // getters share them.
    AnalyzeStatisticsAttributes   stats = ((TableAttributes)getCurrentAttributes()).getTableStatsAttr();
    if (stats == null)
    {
      stats = new AnalyzeStatisticsAttributes();
      ((TableAttributes)getCurrentAttributes()).setTableStatsAttr(stats);
    }
    return(stats);
  }

  /**
   *  Check whether the statistic is not calculate
   *  @return String the statistic, or N/A if it has not been calculated
   */
  public String  getDisplayStat(String valToTest)
  {
     String val = valToTest;

     // -1 marks a statistic not yet gathered and shows as N/A; null and other values pass through.
     if ("-1".equals(val))
       val = getSchemaMsg("N_A");

    return(val);
  }
  /**
   * Get Last Analyzed date and time for current table
   * @return String
   */
  public String  getLastAnalyzed()
  {
    String retLastAnalyzed = getSchemaMsg("NEVER_ANALYZED");

    // Uses medium date and time styles in the bean's locale.
    DateFormat     df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());

    if(getStats().getLastAnalyzed() != null)
    {
      // A formatting failure leaves the never-analyzed text rather than propagating.
      try
      {
        retLastAnalyzed = df.format(getStats().getLastAnalyzed().getTime());
      }
      catch(Exception e)
      {
      }
    }


    return(retLastAnalyzed);
  }

  public String  getEmptyBlocks()
  {
    String val = getStats().getEmptyBlocks();
    return(getDisplayStat(val));
  }


  public String  getAvgSpace()
  {
    String val = getStats().getAvgSpace();
    return(getDisplayStat(val));
  }

  public String  getNumRows()
  {
    String val = getStats().getNumRows();

    return(getDisplayStat(val));
  }

  public String  getSampleSize()
  {
    String val = getStats().getSampleSize();
    return(getDisplayStat(val));
  }

  public String  getAvgRowLen()
  {
    String val = getStats().getAvgRowLen();
    return(getDisplayStat(val));
  }

  public String  getChainCnt()
  {
    String val = getStats().getChainCnt();
    return(getDisplayStat(val));
  }

  public String  getAvgSpaceFreelistBlocks()
  {
    String val = getStats().getAvgSpaceFreelistBlocks();
    return(getDisplayStat(val));
  }

  public String  getNumFreelistBlocks()
  {
    String val = getStats().getNumFreelistBlocks();
    return(getDisplayStat(val));
  }

  /**
   * Show options tab only if not XMLSchema
   * @return boolean
   */
  public boolean getShowOptionsTab() {
   return getTableColumns().getDefinedUsing()!=3;
  }

  /**
   * Show Constraints tab only if not XMLSchema
   * @return boolean
   */

  public boolean getShowConstraintsTab() {
   return getTableColumns().getDefinedUsing()!=3;
  }

  public static void main(String[] argv) {}

  /**
   * Get source page
   * @return short
   */
  public short getSourcePage()
  {
    return m_sourcePage;
  }

  /**
   * Set source page
   * @param sourcePage short
   */
  public void setSourcePage(short sourcePage)
  {
    m_sourcePage = sourcePage;
  }
  /**
   * Enables/disables constraints tab, columns tab, segments tab.
   * @return boolean
   */
  public boolean isXmlTypeTableEditing() {
   return isEditing() && getDefineUsing() == 3;
  }

  /**
   * Show Statistics tab only when not XMLSchema and not creating
   * @return boolean
   */
  public boolean getShowStatsTab() {
   return !isCreating() && getDefineUsing()!=3;

  }

  /**
   * Executes the DDL and commits it when the table has spatial columns,
   * so the physical definition is committed before the spatial columns are handled.
   * @param sql String
   * @exception java.sql.SQLException
   */
  public void executeDDL(String sql) throws SQLException {
    super.executeDDL(sql);
    // With spatial columns the DDL is committed at once so the table definition exists before
    // those columns are handled.
    if(getTableColumns().hasSpatialColumns()) {
      getEMConnection().commit();
    }

  }

  /*
   * loadClass() is a static wrapper to the Class.forName() method that traps the
   * ClassNotFoundException. This way the class DOES NOT have to be included in the
   * dependencies.
   */
  static Class loadClass(String className)
  {
    try {
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e) {
      // it should never reach here
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
