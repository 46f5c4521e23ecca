/*
 * Drives a multi-page wizard for table-level recovery: flashing tables back to an SCN or
 * timestamp, undoing a chosen transaction, restoring dropped tables from the recycle bin, and
 * purging recycle-bin objects. Wizard state lives in the inherited FlashbackObject fields
 * (operation type, SCN and time choices, chosen tables, the m_recoveryBundle resource bundle) plus
 * the lazily built data sources and grids cached here. Pages call the validate methods to fill an
 * error Hashtable. Review and finish pages then use getSummaryReport and getConfirmationMsg, and
 * submit turns the selected operation into SQL through getSqlList and runs it. getOperationType
 * picks the branch in each dispatcher, and within "flashback_table" getAdvanceOperationType
 * chooses between table flashback and transaction flashback.
 */
package oracle.sysman.db.util.rec.ftb;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.rec.ftb.DependenciesHGrid;
import oracle.sysman.emo.util.rec.ftb.FlashbackObject;
import oracle.sysman.emo.util.rec.ftb.InternalErrorException;
import oracle.sysman.emo.util.rec.ftb.InvalidTableNameException;
import oracle.sysman.emo.util.rec.ftb.MatchedRowsDataSource;
import oracle.sysman.emo.util.rec.ftb.RecycleBinHGrid;
import oracle.sysman.emo.util.rec.ftb.RowChangesDataSource;
import oracle.sysman.emo.util.rec.ftb.RowVersionsDataSource;
import oracle.sysman.emo.util.rec.ftb.SchemaDataSource;
import oracle.sysman.emo.util.rec.ftb.SchemaUIDataSource;
import oracle.sysman.emo.util.rec.ftb.SelectColsDataSource;
import oracle.sysman.emo.util.rec.ftb.SelectTablesDataSource;
import oracle.sysman.emo.util.rec.ftb.TableObj;
import oracle.sysman.emo.util.rec.ftb.TxnInfoDataSource;
import oracle.sysman.emo.util.rec.ftb.TxnOperation;
import oracle.sysman.emo.util.rec.ftb.UndropRenameDataSource;

public class FlashbackBean extends FlashbackObject
{
  /**
   * Launch-origin flags set by callers; in this class they are only read back through their
   * getters.
   */
  private boolean                      m_launchFromRecycleBin  = false;
  private boolean                      m_launchFromTablesListPage       = false;

  /**
   * The schema source and its UI wrapper are always created together in one branch, and the UI
   * field doubles as the "already built" marker for both.
   */
  private SchemaDataSource             m_schemaDataSource      = null;
  private SchemaUIDataSource           m_schemaUIDataSource    = null;
  /**
   * This and the following data sources and grids are created by their getters on first use and
   * kept, so later calls share one instance.
   */
  private DependenciesHGrid            m_dependHGrid           = null;
  private MatchedRowsDataSource        m_matchedRowsDataSource = null;
  private RowVersionsDataSource        m_rowVersionsDataSource = null;
  private TxnInfoDataSource            m_txnInfoDataSource     = null;
  private SelectColsDataSource         m_selectColsDataSource  = null;
  private SelectTablesDataSource       m_selectTablesDataSource  = null;
  private RowChangesDataSource         m_rowChangesDataSource  = null;
  private RecycleBinHGrid              m_recycleBinHGrid       = null;
  private UndropRenameDataSource       m_undropRenameDataSource= null;
  /**
   * Table-list link and plural label, stored and returned unchanged by their accessors.
   */
  private String                                m_tableListURL               = null;
  private String                     m_tableListPluralName    = null;
  /**
   * Defaults to "restore_recover", the first value getAllOperationTypes offers for tablespaces and
   * datafiles.
   */
  private String                                m_dbOperationType        = "restore_recover";


  /**
   * Host credentials for the target, built on first request in getDBHostCredsBean.
   */
  private DBHostCredsBean                       m_dbHostCredsBean;



  /**
   * *******************************************************************
   * bean property get/set methods
   *
   * *******************************************************************
   */
  public boolean isLaunchFromRecycleBin()
  {
    return m_launchFromRecycleBin;
  }

  public void setLaunchFromTablesListPage(boolean m_launchFromTablesListPage)
  {
    this.m_launchFromTablesListPage = m_launchFromTablesListPage;
  }

  public boolean isLaunchFromTablesListPage()
  {
    return m_launchFromTablesListPage;
  }

  public void setLaunchFromRecycleBin(boolean launchFromRecycleBin)
  {
    m_launchFromRecycleBin = launchFromRecycleBin;
  }

  public String getDestination()
  {
    // Relative wizard path. getSchemaDestination and getTableDestination build absolute forms of
    // the same path with an "/em" prefix, and getRestartDest adds a restart event to it.
    return "/console/database/rec/flashback";
  }

  public String getDBOperationType()
  {
    return m_dbOperationType;
  }

  public void setDBOperationType(String dbOperationType)
  {
    m_dbOperationType = dbOperationType;
  }

  public DBHostCredsBean getDBHostCredsBean(PageInfo pageInfo)
  {
    // Only the first call's pageInfo is used; later calls return the cached bean whatever they
    // pass.
    if(m_dbHostCredsBean == null)
      m_dbHostCredsBean = new DBHostCredsBean(pageInfo, m_targetName, m_targetType);

    return m_dbHostCredsBean;
  }


  /**
   * *******************************************************************
   * Methods for review pages
   *
   * *******************************************************************
   */
  public String getUndropTableSummary()
  {
    // Builds the plain-text undrop review. It starts with a header, then gives each selected table
    // a numbered entry "owner.originalName" followed by its new name. The table's child objects
    // follow, each as "objectType:owner.originalName" with its own new name.
    StringBuffer buffer = new StringBuffer();
    buffer.append(m_recoveryBundle.getString("UNDROP_SUMMARY_MSG1"));
    buffer.append("\n");

    RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();
    // Here the third argument is true, as in every other place that acts only on chosen table
    // nodes. Where it is false, the callers read each node's "selected" flag themselves.
    ArrayList tableNodes = recycleBinHGrid.getChildItems(recycleBinHGrid.getRootNode(), true, true);

    for (int i = 0; i < tableNodes.size(); i++)
    {
      buffer.append("\n");
      DictionaryData tableNode = (DictionaryData)tableNodes.get(i);
      buffer.append("     ");
      // Numbering is 1-based, so the third table is labelled "3.".
      buffer.append(i + 1);
      buffer.append(".");
      buffer.append(m_recoveryBundle.getString("UNDROP_SUMMARY_TABLE_NAME"));
      buffer.append(tableNode.selectValue(null, "owner"));
      buffer.append(".");
      buffer.append(tableNode.selectValue(null, "originalName"));
      buffer.append("\n");
      buffer.append("        ");
      buffer.append(m_recoveryBundle.getString("UNDROP_SUMMARY_NEW_NAME"));
      buffer.append(tableNode.selectValue(null, "newName"));

      // The final argument is false here, unlike the table query above, so the child list is not
      // limited the same way.
      ArrayList allChildItems = recycleBinHGrid.getChildItems(tableNode, true, false);

      for(int j=0; j<allChildItems.size(); j++)
      {
        DictionaryData childItem = (DictionaryData)allChildItems.get(j);
        // The child heading is written only before the first child, so a table with no children
        // gets no heading.
        if(j==0)
        {
          buffer.append("\n");
          buffer.append("        ");
          buffer.append(m_recoveryBundle.getString("UNDROP_SUMMARY_MSG2"));
        }

        buffer.append("\n");
        buffer.append("          ");
        buffer.append(childItem.selectValue(null, "objectType"));
        buffer.append(":");
        buffer.append(childItem.selectValue(null, "owner"));
        buffer.append(".");
        buffer.append(childItem.selectValue(null, "originalName"));
        buffer.append("\n          ");
        buffer.append(m_recoveryBundle.getString("UNDROP_SUMMARY_NEW_NAME"));
        buffer.append(childItem.selectValue(null, "newName"));
      }
    }

    return buffer.toString();
  }

  public String getFlashbackTimeStr()
  {
    // Joins the inherited date, hour, minute and AM/PM getters with no padding. For example,
    // pieces "D", "3", "05" and "PM" give "D 3:05 PM".
    StringBuffer buffer = new StringBuffer();
    buffer.append(getFlashbackDate()).append(" ");
    buffer.append(getFlashbackTimeHour()).append(":");
    buffer.append(getFlashbackTimeMinute()).append(" ");
    buffer.append(getFlashbackTimeAmPm());

    return buffer.toString();
  }

  public String getFlashbackTableSummary()
      throws InternalErrorException, InvalidTableNameException
  {
    // Review text for table flashback. Both the SCN line and the timestamp line are always
    // written, whichever the user chose, followed by one indented line per table.
    StringBuffer buffer = new StringBuffer();

    buffer.append(m_recoveryBundle.getString("SUMMARY_SCN_LABEL"));
    buffer.append(getFlashbackSCN());
    buffer.append("\n");
    buffer.append(m_recoveryBundle.getString("SUMMARY_TIMESTAMP_LABEL"));
    buffer.append(getFlashbackTimeStr());
    buffer.append("\n");
    buffer.append(m_recoveryBundle.getString("SUMMARY_MSG1"));
    buffer.append("\n");

    // The same _getAllTables list feeds the FLASHBACK TABLE statements in
    // getFlashbackToTimestampSql and getFlashbackToSCNSql, so the review shows the tables that
    // will be flashed back.
    ArrayList tables = _getAllTables();

    for (int i = 0; i < tables.size(); i++)
    {
      buffer.append("     ");
      buffer.append(tables.get(i));
      buffer.append("\n");
    }

    return buffer.toString();
  }

  public String getFlashbackTableNamesSummary()
      throws InvalidTableNameException
  {
    // Comma-separated list of the chosen flashback tables, for example "A.T1, A.T2". Each entry
    // comes from the TableObj's string form.
    StringBuffer buffer = new StringBuffer();

    // When the cached list is still null, getFlashbackTables is called before m_flashbackTables is
    // read.
    if(m_flashbackTables == null)
      getFlashbackTables();

    for (int i = 0; i < m_flashbackTables.size(); i++)
    {
      TableObj table = (TableObj) m_flashbackTables.get(i);

      if (i != 0)
        buffer.append(", ");

      buffer.append(table);
    }

    return buffer.toString();
  }

  public String getFlashbackDependentTableNamesSummary()
        throws InvalidTableNameException, InternalErrorException{
      // Lists dependent tables only. The chosen tables are recorded in addedTables but never
      // printed. Dependents come from getDependencies under the "cascade" option or from
      // m_selectedDependMappings under "customize". Any other option adds no dependents, which
      // gives an empty string.
      StringBuffer buffer = new StringBuffer();

      if(m_flashbackTables == null)
        getFlashbackTables();

      if(m_flashbackTables != null)
      {
        ArrayList addedTables = new ArrayList();

        for (int i = 0; i < m_flashbackTables.size(); i++)
        {
          // Recording each chosen table first keeps it out of the output if it turns up as a
          // dependent of a later chosen table.
          if(!addedTables.contains((TableObj) m_flashbackTables.get(i)))
            addedTables.add((TableObj) m_flashbackTables.get(i));

          ArrayList deps = null;

          // Either cascade to all dependent tables or pick tables manually
          if (m_dependOption.equals("cascade"))
          {
            deps = getDependencies((TableObj) m_flashbackTables.get(i));

          }
          else if (m_dependOption.equals("customize"))
          {
            deps = (ArrayList) m_selectedDependMappings.get((TableObj) m_flashbackTables.get(i));
          }

          if(deps != null)
          {
            for (int j = 0; j < deps.size(); j++)
            {
              TableObj dep = (TableObj) deps.get(j);

              // De-duplicates across all chosen tables. If T1 and T2 both depend on T3, T3 is
              // printed once.
              if(!addedTables.contains(dep))
                  {

                      // make sure there are no repetition
                        addedTables.add(dep);

                        // The separator depends on the buffer rather than the loop index, because
                        // the first printed dependent can come from any chosen table.
                        if (buffer.length() > 0)
                          buffer.append(", ");

                        buffer.append(dep);
                        }
            }
          }
         }
      }

      return buffer.toString();
    }


  public String getFlashbackTxnSummary()
    throws InternalErrorException
  {
    // Review text for transaction flashback: the ID, owner and commit time of the selected
    // transaction, then each distinct table its operations touch, in first-seen order.
    StringBuffer buffer = new StringBuffer();

    buffer.append(m_recoveryBundle.getString("SUMMARY_TXN_ID_LABEL"));
    buffer.append(getSelectedTxnID());
    buffer.append("\n");
    buffer.append(m_recoveryBundle.getString("SUMMARY_TXN_OWNER_LABEL"));
    buffer.append(getSelectedTxnUser());
    buffer.append("\n");
    buffer.append(m_recoveryBundle.getString("SUMMARY_TXN_COMMIT_TIME_LABEL"));
    buffer.append(getSelectedTxnCommitTime());
    buffer.append("\n");
    buffer.append(m_recoveryBundle.getString("FBTXN_SUMMARY_MSG1"));
    buffer.append("\n");

    ArrayList txnOps = getSelectedTxnOperations();
    ArrayList tables = new ArrayList();

    for(int i=0; i<txnOps.size(); i++)
    {
      TxnOperation txnOp = (TxnOperation) txnOps.get(i);
      TableObj table = new TableObj(txnOp.tableOwner, txnOp.tableName);

      // De-duplication relies on TableObj.equals, so several operations on one table list it once.
      if(!tables.contains(table))
        tables.add(table);
    }

    for(int i=0; i<tables.size(); i++)
    {
      buffer.append("     ");
      buffer.append(tables.get(i));
      buffer.append("\n");
    }

    return buffer.toString();
  }


  public String getSummaryReport()
    throws InternalErrorException, InvalidTableNameException
  {
    // Chooses the review text by operation type. Any other combination, such as "purge_objs" or an
    // unrecognised advance type, yields an empty string.
    StringBuffer buffer = new StringBuffer();

    if(getOperationType().equals("undrop_table"))
      buffer.append(getUndropTableSummary());
    else if(getOperationType().equals("flashback_table"))
    {
      if(getAdvanceOperationType().equals("flashback_table"))
      {
        buffer.append(getFlashbackTableSummary());
      }
      else if(getAdvanceOperationType().equals("flashback_txn"))
      {
        buffer.append(getFlashbackTxnSummary());
      }
    }

    return buffer.toString();
  }





  /**
   * *******************************************************************
   * Data for UI shuttles
   *
   * *******************************************************************
   */
  public String getSchemaDestination()
  {
    // Builds a javascript: URL that opens the schema list-of-values popup by sending event
    // "selectSchemaLov" to the flashback path, passing 700 and 500 as the launchLov arguments.
    StringBuffer buffer = new StringBuffer();

    buffer.append("javascript:launchLov('");
    buffer.append("/em/console/database/rec/flashback");
    buffer.append("?event=");
    buffer.append("selectSchemaLov");
    buffer.append("',700,500)");

    return buffer.toString();
  }

  public String getTableDestination()
  {
    // Same popup launcher as getSchemaDestination, but it sends event "selectTableLov".
    StringBuffer buffer = new StringBuffer();

    buffer.append("javascript:launchLov('");
    buffer.append("/em/console/database/rec/flashback");
    buffer.append("?event=");
    buffer.append("selectTableLov");
    buffer.append("',700,500)");

    return buffer.toString();
  }

  public String getSelectTableDestination()
  {
    // The chosen value is written into the evaluateTableName field of the opener window's
    // evaluateForm.
    return "javascript:lovSelect(window.opener.document.evaluateForm.evaluateTableName)";
  }

  public String getSelectSchemaDestination()
  {
    // The target form depends on the page. Flashback uses selectTBForm, and every other operation
    // type uses undropObjSelection.
    if(getOperationType().equals("flashback_table"))
      return "javascript:lovSelect(window.opener.document.selectTBForm.tempSchemaName)";
    else
      return "javascript:lovSelect(window.opener.document.undropObjSelection.tempSchemaName)";
  }

  public SchemaDataSource getSchemaDataSource()
  {
    // Both schema getters share this logic. Whichever is called first builds the source from
    // getSchemaNames(true) and wraps it. Later calls reload the names into the existing source, so
    // the wrapper keeps seeing current names.
    if (m_schemaUIDataSource == null)
    {
      m_schemaDataSource = new SchemaDataSource(getSchemaNames(true));
      m_schemaUIDataSource = new SchemaUIDataSource(m_schemaDataSource);
    }
    else
    {
      m_schemaDataSource.setSchemaNames(getSchemaNames(true));
    }

    return m_schemaDataSource;
  }

  public SchemaUIDataSource getSchemaUIDataSource()
  {
    // Same build-or-refresh step as getSchemaDataSource, returning the wrapper instead.
    if (m_schemaUIDataSource == null)
    {
      m_schemaDataSource = new SchemaDataSource(getSchemaNames(true));
      m_schemaUIDataSource = new SchemaUIDataSource(m_schemaDataSource);
    }
    else
    {
      m_schemaDataSource.setSchemaNames(getSchemaNames(true));
    }

    return m_schemaUIDataSource;
  }

  public RecycleBinHGrid getRecycleBinHGrid()
  {
    // Every undrop, purge and validation method reaches the grid through this getter, so they all
    // read the same nodes and selection flags.
    if (m_recycleBinHGrid == null)
      m_recycleBinHGrid  = new RecycleBinHGrid(this, m_recoveryBundle);

    return m_recycleBinHGrid;
  }

  public DependenciesHGrid getDependenciesHGrid()
  {
    if (m_dependHGrid == null)
      m_dependHGrid  = new DependenciesHGrid(this, m_recoveryBundle);

    return m_dependHGrid;
  }

  public MatchedRowsDataSource getMatchedRowsDataSource()
  {
    if (m_matchedRowsDataSource == null)
      m_matchedRowsDataSource = new MatchedRowsDataSource(this);

    return m_matchedRowsDataSource;
  }

  public RowVersionsDataSource getRowVersionsDataSource()
  {
    if (m_rowVersionsDataSource == null)
      m_rowVersionsDataSource = new RowVersionsDataSource(this);

    return m_rowVersionsDataSource;
  }

  public TxnInfoDataSource getTxnInfoDataSource()
  {
    if (m_txnInfoDataSource == null)
      m_txnInfoDataSource = new TxnInfoDataSource(this, m_recoveryBundle);

    return m_txnInfoDataSource;
  }

  public RowChangesDataSource getRowChangesDataSource()
  {
    if (m_rowChangesDataSource == null)
      m_rowChangesDataSource = new RowChangesDataSource(this);

    return m_rowChangesDataSource;
  }

  public SelectColsDataSource getSelectColsDataSource()
  {
    if(m_selectColsDataSource == null){
      m_selectColsDataSource = new SelectColsDataSource(this, m_recoveryBundle);
    }
    return m_selectColsDataSource;
  }

  public SelectTablesDataSource getSelectTablesDataSource()
  {
    if(m_selectTablesDataSource == null){
        m_selectTablesDataSource = new SelectTablesDataSource(this, m_recoveryBundle);
    }
    return m_selectTablesDataSource;
  }

  public UndropRenameDataSource getUndropRenameDataSource(){
      // Built over the shared grid from getRecycleBinHGrid, the same grid whose "newName" values
      // getUndropTableSql and getUndropTableSummary read.
      if (m_undropRenameDataSource == null)
         m_undropRenameDataSource = new UndropRenameDataSource(getRecycleBinHGrid(),m_recoveryBundle);
      return m_undropRenameDataSource;
     }


  // Data for popup menus (choice component)

  public DataObjectList getAllObjectTypes()
  {
    // Called before getAlMode and getDbStatus are read below.
    initDBStatus();
    initDBMode();

    // Each choice is a DictionaryData with a "text" label and a "value" key. The values match the
    // strings tested in getAllOperationTypes. For example, a database that is open, version 10 or
    // later and not in ARCHIVELOG mode gets only "tables".
    GenDataObjectList list = new GenDataObjectList(false);

    // Add "Tablespaces", "Datafiles" and "Archivelogs" when database is in ARCHIVELOG mode
    if (getAlMode().equals("ARCHIVELOG"))
    {
      DictionaryData itemTablespaces = new DictionaryData();
      itemTablespaces.put("text",
                          m_recoveryBundle.getString("TABLESPACES"));
      itemTablespaces.put("value",
                          "tablespaces");
      list.addItem(itemTablespaces);

      DictionaryData itemDatafiles = new DictionaryData();
      itemDatafiles.put("text",
                        m_recoveryBundle.getString("DATAFILES"));
      itemDatafiles.put("value",
                        "datafiles");
      list.addItem(itemDatafiles);

      DictionaryData itemArchivelogs = new DictionaryData();
      itemArchivelogs.put("text",
                          m_recoveryBundle.getString("ARCHIVELOGS"));
      itemArchivelogs.put("value",
                          "archivelogs");
      list.addItem(itemArchivelogs);
    }

    // Add "Tables" when database is open and database version is >= 10
    if(getDbStatus().equals("OPEN") && isDB10orHigher())
    {
      DictionaryData itemTables = new DictionaryData();
      itemTables.put("text",
                m_recoveryBundle.getString("TABLES"));
      itemTables.put("value",
                "tables");
      list.addItem(itemTables);
    }

    return list;
  }

  public DataObjectList getAllOperationTypes()
  {
    // Offers operations by object type. Tables get flashback and undrop; archivelogs get nothing.
    // Tablespaces and datafiles in ARCHIVELOG mode get restore_recover, restore_only and
    // recover_only, with "bmr" added for datafiles on 9.0.1 or later. Outside ARCHIVELOG mode, any
    // other object type gets restore_only alone.
    GenDataObjectList list = new GenDataObjectList(false);
    String objectType = getObjectType();

    // Tables are tested before the log mode, so both table operations appear even outside
    // ARCHIVELOG mode.
    if (objectType.equals("tables"))
    {
      DictionaryData itemFlashbackTables = new DictionaryData();
      itemFlashbackTables.put("text",
                              m_recoveryBundle.getString("FLASHBACK_TABLES"));
      itemFlashbackTables.put("value",
                              "flashback_table");
      list.addItem(itemFlashbackTables);

      DictionaryData itemUndropTables = new DictionaryData();
      itemUndropTables.put("text",
                           m_recoveryBundle.getString("UNDROP_TABLES"));
      itemUndropTables.put("value",
                           "undrop_table");
      list.addItem(itemUndropTables);

      return list;
    }

    // Database is in ARCHIVELOG Mode
    if (getAlMode().equals("ARCHIVELOG"))
    {
      if (objectType.equals("archivelogs"))
      {
          return list; // no operations for archivelogs
      }
      else
      {
        // "Tablespaces" or "Datafiles" is selected
        DictionaryData item = new DictionaryData();

        if (objectType.equals("tablespaces"))
        {
          item.put("text",
              m_recoveryBundle.getString("RECOVER_TBS_OP1"));
          item.put("value",
              "restore_recover");
          item.put("tip",
              m_recoveryBundle.getString("RECOVER_TBS_OP1_TIP"));
          list.addItem(item);

          DictionaryData item2 = new DictionaryData();

          item2.put("text",
              m_recoveryBundle.getString("RECOVER_TBS_OP2"));
          item2.put("value",
              "restore_only");
          item2.put("tip",
              m_recoveryBundle.getString("RECOVER_TBS_OP2_TIP"));
          list.addItem(item2);

          // Add "recover only" operation type
          DictionaryData item3 = new DictionaryData();

          item3.put("text",
              m_recoveryBundle.getString("RECOVER_TBS_OP3"));
          item3.put("value",
              "recover_only");
          list.addItem(item3);
        }
        else if (objectType.equals("datafiles"))
        {
          item.put("text",
              m_recoveryBundle.getString("RECOVER_DF_OP1"));
          item.put("value",
              "restore_recover");
          item.put("tip",
              m_recoveryBundle.getString("RECOVER_DF_OP1_TIP"));
          list.addItem(item);

          DictionaryData item2 = new DictionaryData();

          item2.put("text",
              m_recoveryBundle.getString("RECOVER_DF_OP2"));
          item2.put("value",
              "restore_only");
          item2.put("tip",
              m_recoveryBundle.getString("RECOVER_DF_OP2_TIP"));
          list.addItem(item2);

          // Add "recover only" operation type
          DictionaryData item3 = new DictionaryData();

          item3.put("text",
              m_recoveryBundle.getString("RECOVER_DF_OP3"));
          item3.put("value",
              "recover_only");
          list.addItem(item3);

          // Block Recovery is offered only for 9.0.1 or higher
          if (isDB901orHigher())
          {
            DictionaryData item4 = new DictionaryData();

            item4.put("text",
               m_recoveryBundle.getString("BLOCK_RECOVERY"));
            item4.put("value",
               "bmr");
            list.addItem(item4);
          }

        }
      }
    }
    else
    {
      // Outside ARCHIVELOG mode this branch applies to every non-table type, archivelogs included.
      DictionaryData item = new DictionaryData();
      item.put("text", m_recoveryBundle.getString("RESTORE_ONLY"));
      item.put("value", "restore_only");
      list.addItem(item);
    }

    return list;
  }

  public boolean getShowObjectRecovery()
  {
    // Object recovery requires version 10 or later and a false getControlfileRestored.
    return isDB10orHigher() && !getControlfileRestored();
  }

  public boolean getShowDatabaseRecovery()
  {
    // Database recovery is hidden only when there is no target connection and the status is OPEN.
    // A null connection with any other status still shows it.
    if(getTargetConnection() == null && getDbStatus().equals("OPEN"))
      return false;
    else
      return true;
  }
  /**
   * *****************************************************
   * tips for recovery wizard
   */
  public String getWholeDBOp1Tip()
  {
    // The tip depends on version and then on flashback usability. Before version 10,
    // isFlashbackUsable is not consulted.
    if(isDB10orHigher())
    {
      if(isFlashbackUsable())
        return m_recoveryBundle.getString("RECOVER_WDB_OP1_TIP_10FLSH");
      else
        return m_recoveryBundle.getString("RECOVER_WDB_OP1_TIP_10");
    }
    else
      return m_recoveryBundle.getString("RECOVER_WDB_OP1_TIP_PRE10");
  }


  /**
   * *******************************************************************
   * Validation methods
   *
   * *******************************************************************
   */

  public void setTrainLinks(Link[] trainLinks){
      // no-op
  }

  public String[] getTrainLinks()
  {
    // Builds the wizard step labels: six flashback steps or two undrop steps, then REVIEW, so the
    // array holds 7 or 3 entries. Every operation type other than "flashback_table" gets the
    // undrop steps.
    Vector path  = new Vector();
    Object errorPath  = null;

    if ("flashback_table".equals(getOperationType()))
    {
      path.addElement(m_recoveryBundle.getString("SCN_TIME_OPTIONS_PG"));
      path.addElement(m_recoveryBundle.getString("EVALUATE_ROWS_PG"));
      path.addElement(m_recoveryBundle.getString("CHOOSE_PG"));
      path.addElement(m_recoveryBundle.getString("FLASHBACK_TABLES_PG"));
      path.addElement(m_recoveryBundle.getString("DEPEND_OPTIONS_PG"));
      path.addElement(m_recoveryBundle.getString("DEPEND_PG"));
    }
    else
    {
      path.addElement(m_recoveryBundle.getString("UNDROP_OBJ_SELECTION_PG"));
      path.addElement(m_recoveryBundle.getString("UNDROP_RENAME_PG"));
    }

    path.addElement(m_recoveryBundle.getString("REVIEW"));

    String[] pg = new String[path.size()];
    // copyInto fills an array sized to the Vector, in insertion order.
    path.copyInto(pg);
    return pg;
  }


  public void validateSCNTimePage(Hashtable errors)
  {
    // With "known_scn", checks that an SCN or timestamp option was picked and has a value.
    // Otherwise the user evaluates a table, so its name must be non-blank, must parse through
    // _convertToTableObj, and its columns must load.
    if(getScnStatus().equals("known_scn"))
    {
      String scnOrTime = getScnOrTime();
      if(scnOrTime.equals(""))
      {
        // not selected either use scn or use timestamp to flashback
        errors.put(m_recoveryBundle.getString("ERROR_TITLE"), m_recoveryBundle.getString("SCN_TIME_ERROR"));
      }
      else if(scnOrTime.equals("use_SCN"))
      {
        // user want to flashback by scn
        if(getFlashbackSCN().trim().length() == 0)
          errors.put(m_recoveryBundle.getString("KNOWN_SCN"), m_recoveryBundle.getString("NO_SCN_ERROR"));
      }
      else if(scnOrTime.equals("use_Timestamp"))
      {
        // user want to flashback by timestamp
        if(getFlashbackTime() == null)
          errors.put(m_recoveryBundle.getString("KNOWN_TIMESTAMP"), m_recoveryBundle.getString("NO_TIME_ERROR"));

        // time entered must be before current time
        else if(!getFlashbackTime().before(new GregorianCalendar()))
          errors.put(m_recoveryBundle.getString("KNOWN_TIMESTAMP"), m_recoveryBundle.getString("INVALID_TIME_ERROR"));
      }
    }
    else
    {
      // A blank name records INPUT_TABLE_FIRST, but parsing still runs. If parsing also fails, its
      // message replaces the earlier one, because a Hashtable keeps one value per key.
      if(getEvaluateTableName().trim().equals(""))
        errors.put(m_recoveryBundle.getString("TABLE_LABEL"), m_recoveryBundle.getString("INPUT_TABLE_FIRST"));

      try{
        _convertToTableObj(getEvaluateTableName());
      }catch (InvalidTableNameException tbex){
        errors.put(m_recoveryBundle.getString("TABLE_LABEL"), tbex.getMessage());
      }

      // Columns are loaded only when the table holds no errors, including any entries the caller
      // put in before this call.
      if(errors.isEmpty()){
        try{

        getAllColumns();

        }catch (InvalidTableNameException tbex){
          errors.put(m_recoveryBundle.getString("TABLE_LABEL"), tbex.getMessage());
        }catch (InternalErrorException ex){
          errors.put(m_recoveryBundle.getString("ERROR_TITLE"), ex.getMessage());
        }
      }

    }
  }

  public void validateEvaluateRowsPage(Hashtable errors)
  {
    // Any exception from the column or where-clause getters is recorded under ERROR_TITLE instead
    // of leaving the method.
    try{

      if(getEvaluateColumns().size() == 0)
        errors.put(m_recoveryBundle.getString("COLUMNS_LABEL"), m_recoveryBundle.getString("NO_COLUMNS_ERROR"));
      if(getWhereClause().trim().length() == 0)
        errors.put(m_recoveryBundle.getString("WHERE_CLAUSE"), m_recoveryBundle.getString("NO_WHERE_CLAUSE_ERROR"));

    }catch (Exception ex){
      errors.put(m_recoveryBundle.getString("ERROR_TITLE"), ex.getMessage());
    }

    // With "use_SCN", an empty field stays 0 and is reported as missing. An entered 0 is reported
    // the same way. Both values are parsed as decimal longs.
    if(getRowVersionsType().equals("use_SCN"))
    {
      long startSCN = 0;
      long endSCN = 0;

      if(getRowVersionsStartSCN().trim().length() !=0)
        startSCN = Long.parseLong(getRowVersionsStartSCN());

      if(getRowVersionsEndSCN().trim().length() !=0)
        endSCN = Long.parseLong(getRowVersionsEndSCN());

      if(startSCN == 0)
        errors.put(m_recoveryBundle.getString("START_SCN"), m_recoveryBundle.getString("NO_SCN_ERROR"));

      if(endSCN == 0)
        errors.put(m_recoveryBundle.getString("END_SCN"), m_recoveryBundle.getString("NO_SCN_ERROR"));

    }

  }

    public void validateChoosePage(Hashtable errors)
    {
      // Only a null transaction ID counts as missing.
      if(getSelectedTxnID() == null)
        errors.put(m_recoveryBundle.getString("ROW_VERSIONS_RESULT"), m_recoveryBundle.getString("NO_SCN_SELECTED_ERROR"));
      }

  public void validateFlashbackTablesPage(Hashtable errors)
  {
    // A blank string is rejected without parsing. If parsing throws, its message is recorded and
    // fbTables stays null, so the empty-list check is skipped. A parse that yields zero tables
    // records NO_FB_TABLES_ERROR.
    if(getFlashbackTablesStr().trim().length() == 0)
      errors.put(m_recoveryBundle.getString("TABLES_LABEL"), m_recoveryBundle.getString("NO_FB_TABLES_ERROR"));
    else
    {
      ArrayList fbTables = null;

      try
      {
        fbTables = getFlashbackTables();
      }
      catch(InvalidTableNameException ex)
      {
        errors.put(m_recoveryBundle.getString("TABLES_LABEL"), ex.getMessage());
      }

      if(fbTables != null && fbTables.size() == 0)
      {
        errors.put(m_recoveryBundle.getString("TABLES_LABEL"), m_recoveryBundle.getString("NO_FB_TABLES_ERROR"));
      }
    }
  }

    public void validateUndropObjSelectionPage(Hashtable errors)
    {
      // At least one table node must come back from the selective child query on the root.
      RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();
      DictionaryData rootNode = recycleBinHGrid.getRootNode();
      ArrayList tableNodes = recycleBinHGrid.getChildItems(rootNode, true, true);

      if(tableNodes == null || tableNodes.size() == 0)
      {
          errors.put(m_recoveryBundle.getString("UNDROP_OBJ_SELECTION_PG"), m_recoveryBundle.getString("NO_TABLE_SELECTED_ERROR"));
      }
    }

  public void validateRecycleBinPageForPurgeEvent(Hashtable errors){
      RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();
      // Any selected item anywhere in the grid satisfies the purge check.
      ArrayList selectedItems = recycleBinHGrid.getAllSelectedItems(recycleBinHGrid.getRootNode());

      if(selectedItems == null || selectedItems.size() == 0)
         errors.put(m_recoveryBundle.getString("RECYCLE_BIN"),
                    m_recoveryBundle.getString("NO_OBJ_SELECTED_ERROR"));

  }

  public void validateRecycleBinPageForUndropEvent(Hashtable errors){
      // Runs two checks. At least one table must be chosen, and no unchosen table may have child
      // items under the selective form of getChildItems. The first such table records
      // UNDROP_WARNING.
      RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();
      DictionaryData rootNode = recycleBinHGrid.getRootNode();
      ArrayList level1Nodes = recycleBinHGrid.getChildItems(rootNode, true, true);

      if(level1Nodes == null || level1Nodes.size() == 0)
      {
        errors.put(m_recoveryBundle.getString("RECYCLE_BIN"),
                   m_recoveryBundle.getString("NO_TABLE_SELECTED_ERROR"));
        }

      ArrayList allTableNodes = recycleBinHGrid.getChildItems(rootNode, true, false);
      for(int i=0;i<allTableNodes.size();i++){
          DictionaryData curNode = (DictionaryData)allTableNodes.get(i);
          // Each table node must hold a non-null Boolean under "selected", or the unboxing fails.
          boolean selected = ((Boolean)curNode.selectValue(null, "selected")).booleanValue();
          if(!selected){

              ArrayList allLeafNodes = recycleBinHGrid.getChildItems(curNode, true, true);
              if(allLeafNodes != null && allLeafNodes.size() > 0){
                 errors.put(m_recoveryBundle.getString("RECYCLE_BIN"),
                            m_recoveryBundle.getString("UNDROP_WARNING"));
                 // Stops at the first offending table. Later tables are not examined, and any
                 // error from the first check stays in the table.
                 return;
              }
          }
      }


  }

  public Vector getPurgeRecycleBinSql(){
      // Returns one statement. The user view option purges the user's own bin, and any other view
      // option purges the database-wide bin.
      Vector sqlVect = new Vector();
      if ("viewUserRecycleBin".equals(getRecycleBinHGrid().getViewOption()))
          sqlVect.add("PURGE RECYCLEBIN");
      else
          sqlVect.add("PURGE DBA_RECYCLEBIN");

      return sqlVect;
  }


  public Vector getPurgeObjectsSqls()
  {
    // If the root is selected, only the whole-bin purge from getPurgeRecycleBinSql is returned.
    // Otherwise each table gives "PURGE TABLE owner.objectName" when selected. Each child returned
    // by the selective query whose type contains "INDEX" then gives a PURGE INDEX statement; other
    // child types produce nothing.
    Vector oSqlVect = new Vector();
    RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();

    DictionaryData rootNode = recycleBinHGrid.getRootNode();

    boolean selected = ((Boolean)rootNode.selectValue(null, "selected")).booleanValue();

    if(selected)
    {
          oSqlVect.addAll(getPurgeRecycleBinSql());
          return oSqlVect;
    }

    ArrayList tmpVect = recycleBinHGrid.getChildItems(rootNode,true,false);

    for(int i = 0; i < tmpVect.size(); i++)
    {
      StringBuffer bufSql = new StringBuffer();
      DictionaryData curNode = (DictionaryData)tmpVect.get(i);
      String recycleBinObjName = (String)curNode.selectValue(null, "objectName");
      // The statement names the object by "objectName", while getPurgeObjects lists the same nodes
      // by "originalName".
      bufSql.append("PURGE TABLE ").append(curNode.selectValue(null, "owner")).append(".").append(recycleBinObjName);
      selected = ((Boolean)curNode.selectValue(null, "selected")).booleanValue();

      // The statement is built before the flag is checked. For example, an unselected table with
      // one child index yields only the PURGE INDEX line.
      if(selected){
          oSqlVect.add(bufSql.toString());
      }

      ArrayList tmpVect2 = recycleBinHGrid.getChildItems(curNode, true, true);

      for(int j = 0; j < tmpVect2.size(); j++){
        StringBuffer bufSql2 = new StringBuffer();
        // curNode is reused for the children; the table node is not needed again in this pass.
        curNode = (DictionaryData)tmpVect2.get(j);
        String objType = (String)curNode.selectValue(null, "objectType");

        // A substring test, so any object type containing "INDEX" matches.
        if(objType.indexOf("INDEX") != -1){
           bufSql2.append("PURGE INDEX ").append(curNode.selectValue(null, "owner")).append(".").append(curNode.selectValue(null, "objectName"));
           oSqlVect.add(bufSql2.toString());
        }
      }
    }

    return oSqlVect;
  }


  public Vector getPurgeObjects()
  {
    // Walks the grid exactly like getPurgeObjectsSqls but returns "owner.originalName" strings, or
    // one RECYCLEBIN or DBA_RECYCLEBIN marker when the root is selected. Keeping the two walks
    // aligned keeps this list matched to the generated statements.
    Vector level1Nodes = new Vector();
    RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();

    DictionaryData rootNode = recycleBinHGrid.getRootNode();

    boolean selected = ((Boolean)rootNode.selectValue(null, "selected")).booleanValue();

    if(selected)
    {
      if ("viewUserRecycleBin".equals(recycleBinHGrid.getViewOption()))
          level1Nodes.add("RECYCLEBIN");
      else
          level1Nodes.add("DBA_RECYCLEBIN");

      return level1Nodes;
    }

    ArrayList tmpVect = recycleBinHGrid.getChildItems(rootNode,true,false);

    for(int i = 0; i < tmpVect.size(); i++)
    {
      DictionaryData curNode = (DictionaryData)tmpVect.get(i);
      String recycleBinObjName = (String)curNode.selectValue(null, "originalName");
      String objOwner = (String)curNode.selectValue(null, "owner");
      selected = ((Boolean)curNode.selectValue(null, "selected")).booleanValue();

      if(selected){
          level1Nodes.add(objOwner+"."+recycleBinObjName);
      }

      ArrayList tmpVect2 = recycleBinHGrid.getChildItems(curNode, true, true);
      for(int j = 0; j < tmpVect2.size(); j++){
        curNode = (DictionaryData)tmpVect2.get(j);
        String objType = (String)curNode.selectValue(null, "objectType");

        if(objType.indexOf("INDEX") != -1){
           String objOwner2 = (String)curNode.selectValue(null, "owner");
           String objName = (String)curNode.selectValue(null, "originalName");

           objName = objOwner2 + "." + objName;
           level1Nodes.add(objName);
        }
      }
    }

    return level1Nodes;
  }

    public Vector getUndropTableSql(){
      // Builds one FLASHBACK TABLE ... TO BEFORE DROP statement per chosen table node, addressed
      // by its recycle-bin "objectName". RENAME TO is added only when "newName" differs from
      // "originalName".
      Vector level1Nodes = new Vector();
      RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();

      DictionaryData rootNode = recycleBinHGrid.getRootNode();
      ArrayList tmpVect = recycleBinHGrid.getChildItems(rootNode, true, true);

      for(int i = 0; i < tmpVect.size(); i++)
      {
        StringBuffer bufSql = new StringBuffer();
        DictionaryData curNode = (DictionaryData)tmpVect.get(i);
        String objName = (String)curNode.selectValue(null, "objectName");
        String originalName = (String)curNode.selectValue(null, "originalName");
        String newName = (String)curNode.selectValue(null, "newName");

        bufSql.append("FLASHBACK TABLE ").append(curNode.selectValue(null, "owner")).append(".").append(objName).append(" TO BEFORE DROP");

        // A null "newName" counts as different and then fails _isSqlName. A name such as " EMP_OLD
        // " is trimmed and appended as "RENAME TO EMP_OLD".
        if(!originalName.equals(newName)){
          String renameTo = (newName == null) ? null : newName.trim();
          // submit catches this exception while building the SQL, so no statement is executed and
          // the message is recorded under ERROR_TITLE.
          if(!_isSqlName(renameTo))
            throw new IllegalArgumentException("Invalid table name: " + newName);
          bufSql.append(" RENAME TO ").append(renameTo);
        }
        level1Nodes.add(bufSql.toString());
      }
      return level1Nodes;
  }

  private static boolean _isSqlName(String name)
  {
    // Accepts either of two forms. The quoted form is longer than two characters, wrapped in
    // double quotes, with no inner quote or NUL. The unquoted form is a letter followed by
    // letters, digits, '_', '$' or '#'. For example, EMP_2 and "a b" (quotes included) pass, while
    // 2EMP fails. A bare pair of quotes falls through to the unquoted test and fails.
    if(name == null || name.length() == 0)
      return false;

    int len = name.length();
    if(len > 2 && name.charAt(0) == '"' && name.charAt(len - 1) == '"')
    {
      String inner = name.substring(1, len - 1);
      return inner.indexOf('"') < 0 && inner.indexOf('\0') < 0;
    }

    if(!Character.isLetter(name.charAt(0)))
      return false;

    for(int i = 1; i < len; i++)
    {
      char c = name.charAt(i);
      if(!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
        return false;
    }
    return true;
  }

  public Vector getFlashbackToTimestampSql()
    throws InternalErrorException, InvalidTableNameException
  {
    // Emits a single statement covering every table. For example, A.T1 and A.T2 give "FLASHBACK
    // TABLE A.T1, A.T2 TO TIMESTAMP " followed by getFlashbackTimeSqlStr().
    Vector sqlVect = new Vector();

    StringBuffer buffer = new StringBuffer();
    buffer.append("FLASHBACK TABLE ");

    ArrayList tables = _getAllTables();

    for(int i=0; i<tables.size(); i++)
    {
      if (i != 0)
        buffer.append(", ");

      buffer.append(tables.get(i));
    }

    buffer.append(" TO TIMESTAMP ").append(getFlashbackTimeSqlStr());

    // Add sql
    sqlVect.add(buffer.toString());
    return sqlVect;
  }

  public Vector getFlashbackToSCNSql()
    throws InternalErrorException, InvalidTableNameException
  {
    // Same single statement as the timestamp form, ending in " TO SCN " and the SCN text as
    // entered.
    Vector sqlVect = new Vector();

    StringBuffer buffer = new StringBuffer();
    buffer.append("FLASHBACK TABLE ");

    ArrayList tables = _getAllTables();

    for(int i=0; i<tables.size(); i++)
    {
      if (i != 0)
        buffer.append(", ");

      buffer.append(tables.get(i));
    }

    buffer.append(" TO SCN ").append(getFlashbackSCN());

    // Add sql
    sqlVect.add(buffer.toString());
    return sqlVect;
  }

  public Vector getFlashbackTxnSql()
    throws InternalErrorException
  {
    // Returns each selected operation's undoSQL in operation order, one statement per entry.
    Vector sqlVect = new Vector();
    ArrayList txnOperations = getSelectedTxnOperations();

    for(int i = 0; i < txnOperations.size(); i++)
    {
      // add sql
      TxnOperation txnOp = (TxnOperation)txnOperations.get(i);
      sqlVect.add(txnOp.undoSQL);
    }

    return sqlVect;
  }


  public Vector getSqlList()
    throws InternalErrorException, InvalidTableNameException
  {
    // Dispatches by operation type. The timestamp form is used only for "known_scn" combined with
    // "use_Timestamp"; every other table flashback uses the SCN form. Unrecognised operation types
    // return an empty Vector.
    Vector sqlVect = new Vector();

    if(getOperationType().equals("purge_objs"))
      sqlVect.addAll(getPurgeObjectsSqls());
    else if(getOperationType().equals("undrop_table"))
      sqlVect.addAll(getUndropTableSql());
    else if(getOperationType().equals("flashback_table"))
    {
      if(getAdvanceOperationType().equals("flashback_table"))
      {

        if(getScnStatus().equals("known_scn") &&
           getScnOrTime().equals("use_Timestamp"))
        {
          sqlVect.addAll(getFlashbackToTimestampSql());
        }
        else
        {
          sqlVect.addAll(getFlashbackToSCNSql());
        }
      }
      else if(getAdvanceOperationType().equals("flashback_txn"))
        sqlVect.addAll(getFlashbackTxnSql());

    }


    return sqlVect;
  }


  /**
   * *******************************************************************
   * Methods for Wizard Finish pages in recovery wizard
   *
   * *******************************************************************
   */
  public String getUndropTableConfirmMsg()
  {
    // Joins "owner.originalName" for each chosen table with ", " and substitutes the result for
    // {0} in the UNDROP_TB_CONFIRM_MSG pattern.
    RecycleBinHGrid recycleBinHGrid = getRecycleBinHGrid();
    ArrayList tableNodes = recycleBinHGrid.getChildItems(recycleBinHGrid.getRootNode(), true, true);
    StringBuffer buffer  = new StringBuffer();

    for (int i = 0; i < tableNodes.size(); i++)
    {
      if(i > 0)
        buffer.append(", ");

      StringBuffer tempBuffer = new StringBuffer();
      DictionaryData tableNode = (DictionaryData)tableNodes.get(i);
      String origName = (String)tableNode.selectValue(null, "originalName");
      buffer.append(tableNode.selectValue(null, "owner"));
      buffer.append(".");
      buffer.append(origName);
    }

    // The bundle text is a MessageFormat pattern, so apostrophes in it follow MessageFormat
    // quoting rules.
    String confirmMsg = MessageFormat.format(m_recoveryBundle.getString("UNDROP_TB_CONFIRM_MSG"), new String[]{buffer.toString()});

    return confirmMsg;
  }

  public String getFlashbackTableConfirmMsg()
  {

    // Any exception, including one from getFlashbackTables, makes this method return null instead
    // of throwing.
    try
    {
      ArrayList tables = getFlashbackTables();
      StringBuffer buffer = new StringBuffer();

      for (int i = 0; i < tables.size(); i++)
      {
          if(i > 0)
            buffer.append(", ");

        buffer.append((TableObj) tables.get(i));
      }

      return MessageFormat.format(m_recoveryBundle.getString("FLASHBACK_TB_CONFIRM_MSG"), new String[]{buffer.toString()});
    }
    catch(Exception ex)
    {
      return null;
    }
  }

  public String getFlashbackTxnConfirmMsg()
  {
    return m_recoveryBundle.getString("FLASHBACK_TXN_CONFIRM_MSG");
  }

  public String getPurgeObjectsConfirmMsg()
  {
    return m_recoveryBundle.getString("PURGE_OBJ_CONFIRM_MSG");
  }


  public String getConfirmationMsg()
  {
    // Chooses the confirmation text by operation type. Every type other than undrop_table or
    // flashback_table, such as "purge_objs", gets the purge message. flashback_table with an
    // unrecognised advance type gives an empty string.
    StringBuffer buffer = new StringBuffer();

    if("undrop_table".equals(getOperationType()))
      buffer.append(getUndropTableConfirmMsg());
    else if("flashback_table".equals(getOperationType()))
    {
      if(getAdvanceOperationType().equals("flashback_table"))
        buffer.append(getFlashbackTableConfirmMsg());
      else if(getAdvanceOperationType().equals("flashback_txn"))
        buffer.append(getFlashbackTxnConfirmMsg());
    }
    else
        buffer.append(getPurgeObjectsConfirmMsg());

    return buffer.toString();
  }


  /**
   * *******************************************************************
   * Submit the selected operation
   *
   * *******************************************************************
   */
  public Hashtable submit()
  {
      Vector    execVect = new Vector();
      Hashtable errors   = new Hashtable();

      try
      {
          // The SQL is built first, so failures such as an invalid rename stop everything before
          // execution. When the operation is flashback_table and hasAnalyzed() is true, the
          // inherited execute() runs instead of the built list; otherwise executeDDL runs the
          // list.
          execVect = getSqlList();

          if(getOperationType().equals("flashback_table") && hasAnalyzed())
              execute();
          else
              executeDDL(execVect);

      }
      catch(Exception ex)
      {
          // Any exception's message is stored under ERROR_TITLE, so an empty returned table means
          // nothing was thrown.
          errors.put(m_recoveryBundle.getString("ERROR_TITLE"), ex.getMessage());
      }

      return errors;
  }


  /**
   * *******************************************************************
   * Methods for DBTrain on Finish pages
   *
   * *******************************************************************
   */
  public DataObjectList getFrontLoadSummary()
  {
    // Builds two name/value rows. Object type is always TABLES. The operation row gets a value
    // only for flashback_table or undrop_table; otherwise it has a name but no value.
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData item1 = new DictionaryData();

    item1.put("name", m_recoveryBundle.getString("OBJECT_TYPE"));
    item1.put("value", m_recoveryBundle.getString("TABLES"));
    list.addItem(item1);

    DictionaryData item2 = new DictionaryData();

    item2.put("name", m_recoveryBundle.getString("OPERATION_TYPE"));
    String operationType = getOperationType();

    if(operationType.equals("flashback_table"))
      item2.put("value", m_recoveryBundle.getString("FLASHBACK_TABLES"));
    else if(operationType.equals("undrop_table"))
      item2.put("value", m_recoveryBundle.getString("UNDROP_TABLES"));

    list.addItem(item2);

    return list;
  }

  public String getRestartDest()
  {
    // Sends event=restart to the same path that getDestination returns.
    return "/console/database/rec/flashback?event=restart";
  }

  public String getRestartDestText()
  {
    return m_recoveryBundle.getString("BACK_TO_OBJECT");
  }

    public void setTableListURL( String aURL){
        m_tableListURL = aURL;
    }

    public String getTableListURL(){
        return  m_tableListURL;
    }

    public void setTableListPluralName( String aName){
        m_tableListPluralName = aName;
    }

    public String getTableListPluralName(){
        return  m_tableListPluralName;
    }

}
