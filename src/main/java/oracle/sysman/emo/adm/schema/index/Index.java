/*
 * Holds one database index being created or edited and serves the form layer: every attribute
 * accessor reads or writes the IndexAttributes object installed as the current attributes. Helper
 * beans for segment, columns, spatial options, partitions, column data sources and size estimation
 * are created lazily on first request, set up with this bean, and reused afterwards. initializeAll
 * fills the bean and its helpers from the database or from XML, but only when editing.
 * setEventType should be called before getHeader and validate, because the event name decides
 * which header is built and which checks apply. Message bundles and the message classes behind
 * them are looked up once and cached in fields.
 */
package oracle.sysman.emo.adm.schema.index;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;
import oracle.sysman.emo.adm.schema.utilities.EstimateSizeUI;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

public class Index extends SchemaObject
{

  /**
   * Both attribute slots start as fresh IndexAttributes. Every accessor below casts
   * getCurrentAttributes() to IndexAttributes, so installing any other attributes type would make
   * those casts fail.
   */
  public Index()
  {
    setCurrentAttributes(new IndexAttributes());
    setOriginalAttributes(new IndexAttributes());
  }

  public void initializeAll() throws AdminObjectException
  {
    // When creating there is nothing stored to read yet, so no helper is initialized.
    if(isCreating() == true)
      return;

    // The bean itself is initialized first; the helpers that follow are then initialized in turn.
    initialize();
    getIndexSegment().initialize();
    getIndexColumns().initialize();
    getIndexSpatial().initialize();

    // Partition data is loaded only for partitioned indexes, and the initialize-all flag is set on
    // the attributes before the partitions are initialized.
    if(isPartitioned() == true) 
    {
      setInitializeAll(true);
      getDataPartitions().initialize();
    }
  }         
  
  public void initializeAll(Node root, EMConnection emc, String evtName, int configMode) 
      throws AdminObjectException
  {
    // XML initialization is rejected for creation rather than silently ignored, unlike the
    // database variant, which simply returns.
    if(isCreating() == true)
      throw new AdminObjectException("Initialize with xml not supported for Create. ");
    
    // Initializes the bean itself, then its segment and column attributes
    // (and partitions, if any) from the XML node.

    initialize(root, emc, evtName, configMode);
    // The spatial helper is not initialized on this XML path.
    getIndexSegment().initialize(root);
    getIndexColumns().initialize(root);

    if(isPartitioned() == true) 
    {
      setInitializeAll(true);
      getDataPartitions().initialize(root);
    }
  }         

  // Override the getter
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBIndexXmlInitializer.instance();
  }


  public String getFormName()
  {
   return INDEX_FORM;
  }

  public void setSelectedTab(int selectedTab)
  {
    m_selectedTab = selectedTab;
  }

  public int getSelectedTab()
  {
    return m_selectedTab;
  }

  /**
   * Built on first call and bound to this bean through setup; later calls return the same
   * instance, so its state persists across requests.
   */
  public IndexSegment getIndexSegment()
  {
    if(m_seg == null)
    {
      m_seg = new IndexSegment();
      m_seg.setup(this);
    }
    return m_seg;
  }

  public boolean getDisableCompressOption()
  {
    // Indexes on clusters always get the compress option disabled; for table indexes the segment
    // decides.
    if(isOnTable() == true)
      return getIndexSegment().getDisableCompressOption();
    else
      return true;
  }

  public IndexColumns getIndexColumns()
  {
    if(m_columns == null)
    {
      m_columns = new IndexColumns();
      m_columns.setup(this);
    }
    return m_columns;
  }

  public IndexSpatial getIndexSpatial()
  {
    if(m_spatial == null)
    {
      m_spatial = new IndexSpatial();
      m_spatial.setup(this);
    }
    return m_spatial;
  }

  /**
   * The stored name passes through prepForSQL on the way in and prepForDisplay on the way out, so
   * the stored and displayed forms can differ.
   */
  public String getIndexName()
  {
    return BeanUtils.prepForDisplay(getName());
  }

  public void setIndexName(String theName)
  {
    setName(BeanUtils.prepForSQL(theName));
  }

  public boolean isBitmapIndex()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bBitmap;
  }

  public boolean isBitmapJoinIndex()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bBitmapJoin;
  }

  public void setBitmapJoinIndex(boolean bBitmapJoin)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bBitmapJoin = bBitmapJoin;
  }

  /**
   * The join index option is offered only for bitmap indexes on database version 9 or later.
   */
  public boolean getShowJoinIndexOption()
  {
    boolean bShow = false;
    if(isVersionEqualOrHigher9() == true && isBitmapIndex() == true)
      bShow = true;

    return bShow;
  }

  public boolean getShowPopulateColumnsButton()
  {
    return isCreating() && !isBitmapJoinIndex();
  }

  public boolean isNormalIndex()
  {
    return !isBitmapIndex();
  }

  public boolean getUniqueCheck()
  {
    // Uniqueness counts only for normal (non-bitmap) indexes; the ternary on the next line just
    // returns bUnique.
    boolean bUnique = getIndexSegment().isUnique() && isNormalIndex();
    return(bUnique == true ? true : false);
  }

  public boolean isFunctionaIndex()
  {
    // Reads through the attributes' isFunctionalIndex() method, whereas isFunctionalIndex() below
    // reads the m_bFunctionalIndex field directly.
    return ((IndexAttributes) getCurrentAttributes()).isFunctionalIndex();
  }

  public void setBitmapIndex(boolean bBitmap)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bBitmap = bBitmap;
  }

  public String getStatus()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_status;
  }

  public void setStatus(String theStatus)
  {
    ((IndexAttributes)getCurrentAttributes()).m_status = theStatus;
  }

  public String getOnObjectName()
  {
    String lName = BeanUtils.prepForDisplay(((IndexAttributes)getCurrentAttributes()).m_onObjectName);
    // An unquoted name containing a dot is wrapped in double quotes so it cannot be read as
    // schema.object: a.b becomes "a.b". Names already starting with a quote, and null, are
    // returned unchanged.
    if((lName != null) && (lName.indexOf(".") >= 0) && (lName.charAt(0) != '"'))
    {
      return(new StringBuffer("\"").append(lName).append("\"").toString());
    }
    else
    {
      return lName;
    }
  }
  
  public String getOnSchemaAndObject()
  {
    String schName = getOnSchemaName();
    // A null or empty schema yields the object alone; otherwise SCOTT and EMP give SCOTT.EMP.
    if(schName == null || schName.equals(""))
      return getOnObjectName();
    else
      return(new StringBuffer().append(schName).append(".").append(getOnObjectName()).toString());
  }

  /**
   * schAndObj must not be null. The tokenizer returns the dot and quote delimiters as tokens, so
   * quoting can be tracked. The text before the first dot outside quotes becomes the schema, and
   * everything after it becomes the object, later dots included.
   */
  public void setOnSchemaAndObject(String schAndObj)
  {
    if(schAndObj.indexOf(".") != -1)
    {
      // Example: "MY.SCH".EMP yields the tokens ", MY, ., SCH, ", ., EMP. The inner dot falls
      // inside quotes and is kept, so the schema is "MY.SCH" and the object is EMP.
      StringTokenizer st = new StringTokenizer(schAndObj, ".\"", true);
      StringBuffer tok = new StringBuffer();
      boolean inQuotes = false;
      while(st.hasMoreTokens())
      {
        String lTok = st.nextToken();
        if(lTok.equals(".") && !inQuotes)
        {
          setOnSchemaName(tok.toString());
          break;
        }
        else if(lTok.equals("\""))
        {
          inQuotes = !inQuotes;
          tok.append(lTok);
        }
        else
        {
          tok.append(lTok);
        }
      }
      // The buffer is cleared so the object name gets only the tokens left after the separating
      // dot.
      tok.setLength(0);
      while(st.hasMoreTokens())
      {
        tok.append(st.nextToken());
      }
      setOnObjectName(tok.toString());
    }
    else
    {
      // Without any dot, the schema is cleared and the whole string is taken as the object name.
      setOnSchemaName("");
      setOnObjectName(schAndObj);
    }
  }

  public void setOnObjectName(String theName)
  {
    String lName;
    // A double-quoted name keeps its exact case; anything else is upper-cased, following the SQL
    // rule that unquoted identifiers are case-insensitive.
    if(SearchKeyUtils.isDoubleQuoted(theName))
      lName = theName;
    else
      lName = theName.toUpperCase();
    ((IndexAttributes)getCurrentAttributes()).m_onObjectName = BeanUtils.prepForSQL(lName);
  }

  public String getOnSchemaName()
  {
    String lSchName = BeanUtils.prepForDisplay(((IndexAttributes)getCurrentAttributes()).m_onSchemaName);
    // Uses the same quoting rule as getOnObjectName, so a dotted schema name is shown quoted.
    if((lSchName != null) && (lSchName.indexOf(".") >= 0) && (lSchName.charAt(0) != '"'))
      return(new StringBuffer("\"").append(lSchName).append("\"").toString());
    else
      return lSchName;
  }

  public void setOnSchemaName(String theSchema)
  {
    String lSchema;
    if(SearchKeyUtils.isDoubleQuoted(theSchema))
      lSchema = theSchema;
    else
      lSchema = theSchema.toUpperCase();
    ((IndexAttributes)getCurrentAttributes()).m_onSchemaName = BeanUtils.prepForSQL(lSchema);
  }

  public boolean isOnTable()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bOnTable;
  }

  /**
   * Records the on-table flag the cached column data source was built for; getIndexColumnDS
   * compares it with the current flag to decide whether to rebuild.
   */
  public boolean getLastOnTable()
  {
    return m_lastOnTable;
  }

  public void setLastOnTable(boolean lastOnTable)
  {
    m_lastOnTable = lastOnTable;
  }

  public void setOnTable(boolean bOnTable)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bOnTable = bOnTable;
  }

  public boolean isUnique()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bUnique;
  }
  
  public boolean isFunctionalIndex()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bFunctionalIndex;
  }
  
  public void setFunctionalIndex(boolean bFuncInd)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bFunctionalIndex = bFuncInd;
  }

  public boolean isDefaultInstancesNumber()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_bDefaultInstancesNumber;
  }

  public void setInstanceDefault(boolean bDefault)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bDefaultInstancesNumber = bDefault;
  }

  public int getInstancesNumber()
  {
    return ((IndexAttributes)getCurrentAttributes()).m_instancesNumber;
  }

  public void setInstancesNumber(int number)
  {
    ((IndexAttributes)getCurrentAttributes()).m_instancesNumber = number;
  }

  public String getTablespace()
  {
    String tbsName = getIndexSegment().getTablespace();

    // The segment stores the internal marker <Default>; it is shown as the localized DEFAULT_OPT
    // text instead.
    if("<Default>".equals(tbsName))
    {
      tbsName = getDbNLSMsg("DEFAULT_OPT");
    }

    return tbsName;
  }

  public String getRealTablespace()
  {
    return getIndexSegment().getRealTablespace();
  }

  public void setTablespace(String theTS) throws AdminObjectException
  {
    // The comparison uses the displayed value, so passing the localized default label when the
    // default is already set counts as no change.
    if(getTablespace().equals(theTS) == false)
    {
      // Marks the change for getEstimateSizeUIBean and tells the segment to re-read its storage
      // settings.
      m_tablespaceChanged = true;
      getIndexSegment().storageNeedsInit();

      if(getDbNLSMsg("DEFAULT_OPT").equals(theTS))
      {
        // The localized default label is turned back into the internal marker before it reaches
        // the segment.
        getIndexSegment().setTablespace("<Default>");
      }
      else
      {
        getIndexSegment().setTablespace(theTS);
      }
    }
  }

  public void setSchemaName(String name)
  {
    // Storage is re-initialized only when the tablespace is the default marker and the schema is
    // actually changing.
    if(getIndexSegment().getTablespace().equals("<Default>") &&
          (getSchemaName().equals(name) == false ))
    {
      getIndexSegment().storageNeedsInit();
    }
    super.setSchemaName(name);
  }

  public DataPartitions getDataPartitions()
  {
    if(m_partitions == null)
    {
      // The locale is set before setup so the partitions bean has it from the start.
      m_partitions = new DataPartitions(this);
      m_partitions.setLocale(getLocale());
      m_partitions.setup(this);
    }

    return m_partitions;
  }

  public boolean isPartitioned()
  {
    // During creation, every index on a table counts as partitioned and every cluster index does
    // not. When editing, the stored attributes decide.
    if(isCreating() == true)
    {
      if(isOnTable() == true)
      {
        return true;
      }
      return false;
    }
    else
      return ((IndexAttributes)getCurrentAttributes()).isPartitioned();
  }

  public boolean getPartitioned()
  {
    return isPartitioned();
  }

  public boolean getShowPartition()
  {
    // Partitions are shown only for partitioned, non-spatial indexes.
    return(isShowSpatial() == true || isPartitioned() == false ?
      false : true);
  }

  public boolean getShowSegments()
  {
    // Segments are shown only when editing a non-spatial index and the inherited version check
    // passes.
    return
      isEditing() && !isShowSpatial() && isVersionEqualOrHigher10i();
  }


  public void setHidePartitions(boolean hide)
  {
    ((IndexAttributes)getCurrentAttributes()).setHidePartitions(hide);
  }

  public boolean hidePartitions()
  {
    return ((IndexAttributes)getCurrentAttributes()).getHidePartitions();

  }

  /**
   * Helper to get a single partition
   */
  public OneDataPartitionAttributes getPartition(String pName)
  {
    return getDataPartitions().getPartition(pName);
  }


  /**
  * Helper to get a single subpartition
  */
  public OneDataPartitionAttributes getSubpartition(String concatName, String subPName)
  {
    return getDataPartitions().getSubpartition(concatName, subPName);
  }

  /**
   * Helper to return this object's the specific sql generator
   */
public EMObjectSQLGenerator getSQLGenerator()
  {
    EMObjectSQLGenerator generator = null;
    // The generator singleton is fetched once and kept in a field for later calls.
    if(m_indexSQLGenerator == null)
    {
      m_indexSQLGenerator = IndexSQLGenerator.getInstance();
    }
    return m_indexSQLGenerator;
  }

  /**
   * Helper to return this object's the specific initializer
   */
  public EMObjectInitializer getInitializer()
  {
    EMObjectInitializer rval = null;

    // 0 means initialization from the database
    if(getInitializationType() == 0)
    {
      rval = DBIndexInitializer.getInstance();
    }
    return rval;
  }

  public int getDegree()
  {
    return((IndexAttributes)getCurrentAttributes()).m_degree;
  }

  public void setDegree(int degree)
  {
    ((IndexAttributes)getCurrentAttributes()).m_degree = degree;
  }

  public void setEventType(String evt)
  {
    m_eventType = evt;
  }

  public void setViewPartitions(boolean view)
  {
    m_bViewPartitions = view;
  }

  public String getHeader()
  {
    // Schema and index name are passed as parameters to the view and edit headers; the create
    // header takes none.
    String[] msgParams = new String[2];
    msgParams[0] = getSchemaName();
    msgParams[1] = getIndexName();

    // If the event matches none of these branches, m_header keeps its previous value, which starts
    // as the empty string.
    if(m_eventType.equals("create") || m_eventType.equals("createLike") || m_eventType.equals("createIndex"))
    {
      m_header = getNLSMsg("CREATE_INDEX");
    }
    else if(m_eventType.equals("view"))
    {
      if(m_bViewPartitions == true)
      {
        m_header = getNLSMsg("VIEW_INDEX_PARTITIONS_HEADER", msgParams);
      }
      else
      {
        m_header = getNLSMsg("VIEW_INDEX_HEADER", msgParams);
      }
    }
    else if(m_eventType.equals("edit") || m_eventType.equals("compile"))
    {
      m_header = getNLSMsg("EDIT_INDEX_HEADER", msgParams);
    }
    return m_header;
  }

  public String getNLSMsg(String theKey)
  {
    // The message class is resolved once and cached in a static field, and its name is used as the
    // bundle name given to the superclass.
    return super.getNLSMsg(((indexMsgClass == null) ? (indexMsgClass = lookupClass("oracle.sysman.db.rsc.schm.IndexMsg")) : indexMsgClass).getName(),theKey);
  }

  public String getNLSMsg(String theKey, Object args[])
  {
    return super.getNLSMsg(((indexMsgClass == null) ? (indexMsgClass = lookupClass("oracle.sysman.db.rsc.schm.IndexMsg")) : indexMsgClass).getName(),theKey, args);
  }
 
  private String getDbNLSMsg(String theKey)
  {
    if(m_dbMsgs == null)
    {
      // The bundle is loaded once for the locale current at that moment; a later locale change
      // does not reload it. A missing key makes getString throw MissingResourceException.
      m_dbMsgs = ResourceBundle.getBundle( ((dbObjectMsgClass == null) ? (dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
        getLocale());
    }

    return m_dbMsgs.getString(theKey);
  }

  public boolean getShowAliasOption()
  {
    return getIndexColumnDS().m_colExprAdded;
  }

/**
 * Collects errors into hash, keyed by form field name, and never throws. The createOnTable and
 * createOnCluster events skip every check.
 */
public void validate(Hashtable hash)
  {
    if(m_eventType.equals("createOnTable") || m_eventType.equals("createOnCluster"))
    {
      return;
    }

    // The index name is not required for the populate, insert, goto and delete events
    if( ( getIndexName() == null || getIndexName().equals("") ) && !(m_eventType.equals("populate") || m_eventType.equals( "insert" ) || m_eventType.equals( "goto" ) || m_eventType.equals( "delete" ) ) )
    {
      hash.put("indexName", getNLSMsg("INDEX_NAME_MISSING"));
    }
    // When creating, the on object must be specified except for the insert event.
    if(isCreating() == true && !(m_eventType.equals("insert")) && (getOnObjectName() == null || getOnObjectName().equals("")))
    {
      hash.put("onSchemaAndObject",getNLSMsg("INDEX_OBJ_NAME_MISSING"));
    }
  }

  public boolean isEditing()
  {
    return !isCreating();
  }

  public boolean isOnline()
  {
    return((IndexAttributes)getCurrentAttributes()).m_bOnline;
  }

  public void setOnline(boolean bOnline)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bOnline = bOnline;
  }

  public boolean isComputeStatistics()
  {
    return((IndexAttributes)getCurrentAttributes()).m_bComputeStatistics;
  }

  public void setComputStatistics(boolean bComputeStatistics)
  {
    ((IndexAttributes)getCurrentAttributes()).m_bComputeStatistics = bComputeStatistics;
  }

  public String getColumnsButtonText()
  {
    if(isOnTable())
      return getNLSMsg("POPULATE_COLUMNS");
    else
      return getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), "SHOW_COLUMNS");
  }

  public String getIndexedObjectHeader()
  {
    return getNLSMsg("INDEXED_OBJ");
  }

  public String getIndexType()
  {
    return(isBitmapIndex() ? getNLSMsg("BITMAP_INDEX") : getNLSMsg("NORMAL_INDEX"));
  }

  public String getIndexedObjectType()
  {
    // Unlike getDbNLSMsg, this loads the bundle anew on every call instead of caching it.
    ResourceBundle dbMessages =
      ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg")) :dbObjectMsgClass).getName(), getLocale());
    return (isOnTable() ?
      dbMessages.getString("TABLE") : dbMessages.getString("CLUSTER"));
  }

  public boolean getEnableOnlineOpt()
  {
    // Online building is offered only from version 8.1 on, for non-bitmap indexes on tables.
    return (isVersionEqualOrHigher81() && !isBitmapIndex() && isOnTable());
  }

  public boolean getDisableOnlineOpt()
  {
    // Editing a partitioned index also disables the online option, even where it would otherwise
    // be enabled.
    return( !getEnableOnlineOpt() || (isPartitioned() && isEditing()) );
  }

  public boolean getDisableNosortOpt()
  {
    // NOSORT is disabled for bitmap indexes, for cluster indexes, and when editing a partitioned
    // index.
    return( isBitmapIndex() || !isOnTable() || (isPartitioned() && isEditing()) );
  }

  public boolean getDisableComputeStatsOpt()
  {
    return( isPartitioned() && isEditing() );
  }

  /**
   * Each version check sends a version string to the connection: "8.1", "9" and "10.0".
   */
  public boolean isVersionEqualOrHigher81()
  {
    return getEMConnection().isVersionEqualOrHigher("8.1");
  }

  public boolean isVersionEqualOrHigher9()
  {
      return getEMConnection().isVersionEqualOrHigher("9");
  }

  public boolean isVersionEqualOrHigher10()
  {
    return getEMConnection().isVersionEqualOrHigher("10.0");
  }

  public boolean isCreatingAndVersionHigher10()
  {
    return isCreating() && isVersionEqualOrHigher10();
  }

  public String resolveURLPrefix(String url)
  {
    // Every path is placed under /index before the superclass resolves it; getDestination resolves
    // the empty path, which gives the base for the picker links.
    return(super.resolveURLPrefix("/index" + url));
  }

  public String getDestination()
  {
    return(resolveURLPrefix(""));
  }

  public String getSchemaDestination()
  {
    // Builds a javascript: link that opens a 700 by 500 picker; with destination D it reads
    // javascript:launchLov('D?event=selectSchema',700,500). The tablespace, object and on-object
    // links below differ only in the event name.
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:launchLov('");
    String prefix = getDestination();
    sb.append(prefix);
    sb.append("?event=selectSchema',700,500)");
    String theStr = sb.toString();
    return(theStr);
  }

  public String getTablespaceDestination()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:launchLov('");
    String prefix = getDestination();
    sb.append(prefix);
    sb.append("?event=selectTablespace',700,500)");
    String theStr = sb.toString();
    return(theStr);
  }

  public String getIndexedObjectDestination()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:launchLov('");
    String prefix = getDestination();
    sb.append(prefix);
    sb.append("?event=selectSchemaAndObject',700,500)");
    String theStr = sb.toString();
    return(theStr);
  }

  public String isRequired()
  {
    // Returned as the strings yes or no, for the form to use directly.
    String rval = "no";
    if(isCreating() == true)
      rval = "yes";
    return rval;
  }

  public Integer getSelectedIndex()
  {
    return new Integer(getIndexColumnDS().getSelectedIndex());
  }

  public boolean isShowSpatial()
  {
    // While creating, the choice comes from the column data source; while editing, it comes from
    // the stored spatial flag.
    return isCreating() == true ? getIndexColumnDS().isShowSpatial() : isSpatial();
  }
  
  public boolean isShowSpatialTab()
  {
    boolean b = false;
    if(isVersionEqualOrHigher9()) 
    {
      b = isShowSpatial();
    }
    return b;
  }
  
  public boolean getDontShowSpatial()
  {
    return !isShowSpatial();
  }


  public boolean isDontShowSpatial()
  {
    return !isShowSpatial();
  }
  
  public boolean isDisabledOthersOptionForSpatial()
  {
     // When editing, the other options are always disabled.
     return isCreating()==true ? getIndexColumnDS().isDisabledOthersOptionForSpatial() : true; 
  }


  public boolean isShowSingleSelection()
  {
    return isCreating() && isSpatial() && isShowSpatial();
  }

  public boolean useSpatialSQLGenerator()
  {
    return isSpatial() && isShowSpatial();
  }
  
  public void setShowSpatial(boolean showSpatial)
  {
    getIndexColumnDS().setShowSpatial(showSpatial);
  }

  public boolean isSpatial()
  {
    // Besides returning the flag, this copies it into the column data source on every call, which
    // may first build that data source.
    boolean bIsspatial = ((IndexAttributes)getCurrentAttributes()).isSpatial();
    getIndexColumnDS().setIsspatial(bIsspatial);
    return bIsspatial;
  }
  
  public void setIsSpatial(boolean isSpatial)
  {
    ((IndexAttributes)getCurrentAttributes()).setIsSpatial(isSpatial);
  }


  public boolean getDisabled()
  {
    return !(isCreating());
  }

  public boolean isOnPartitioned()
  {
    return ((IndexAttributes)getCurrentAttributes()).getOnPartitioned();
  }

  public String getSelectOnObjectDest()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:launchLov('");
    String prefix = getDestination();
    sb.append(prefix);
    sb.append("?event=selectIndexOnObject',700,500)");
    String theStr = sb.toString();
    return(theStr);
  }

  public String getColExprAliasInstText()
  {
    return (getNLSMsg("INDEX_ALIAS_FOR_TABLE",new Object[]{getOnSchemaAndObject()}));
  }

  public IndexColumnDataSource getIndexColumnDS()
  {
    // The cache is reused only while the on-table flag matches m_lastOnTable. That field is
    // changed only through setLastOnTable, so as long as the two differ, every call rebuilds.
    if(m_indexColumnDS != null && m_lastOnTable == isOnTable())
    {
      return m_indexColumnDS;
    }

    try
    {
      IndexColumns indexColumns = getIndexColumns();
      // Columns are re-initialized before the data source is built, so it reflects their current
      // state.
      indexColumns.initialize();

      m_indexColumnDS =
       new IndexColumnDataSource(indexColumns, isOnTable(), getLocale()); 
    }
    catch(AdminObjectException e)
    {}

    return m_indexColumnDS;
  }

  public JoinIndexColumnsDataSource getJoinIndexColumnsDS()
  {
    // Unlike the column data source, this one is built once and never rebuilt.
    if(m_joinIndexColumnsDS != null )
    {
      return m_joinIndexColumnsDS;
    }

    m_joinIndexColumnsDS = new JoinIndexColumnsDataSource(getDestination(), getLocale()); 

    return m_joinIndexColumnsDS;
  }


  // Working with an EstimateSize Bean
  public EstimateSizeUI getEstimateSizeUIBean() throws AdminObjectException
  {
    if(m_estimateSizeUIBean == null)
    {
      // On first use the estimator is built from this bean's segment, connection and locale, then
      // initialized immediately.
      m_estimateSizeUIBean = 
        new EstimateSizeUI(this, getIndexSegment(), getEMConnection(), getLocale());

      try{
        m_estimateSizeUIBean.reinitialize();
      }catch(AdminObjectException e)
      {
        throw new AdminObjectException(e.getMessage());
      }
    }
    else
    {
      try
      {
        // The new tablespace is pushed only after setTablespace recorded a change. The flag is
        // cleared only after reinitialize succeeds, so a failure leaves it set for the next call.
        if(m_tablespaceChanged == true)
        {
          m_estimateSizeUIBean.setTablespaceName(getTablespace());
        }
        m_estimateSizeUIBean.reinitialize(); 
        m_tablespaceChanged = false;

      }catch(AdminObjectException e)
      {
        // The exception is rethrown as a new AdminObjectException that carries only the message
        // text.
        throw new AdminObjectException(e.getMessage());
      }
    }
    return m_estimateSizeUIBean;
  }

  public void setInitializeAll (boolean bInitializeAll)
  {
    ((IndexAttributes)getCurrentAttributes()).setInitializeAll(bInitializeAll);
  }

  public boolean getInitializeAll ()
  {
    return ( ((IndexAttributes)getCurrentAttributes()).getInitializeAll());
  }
  
  public String getJobType()
  {
    return "INDEX";
  }

  public String getAvgDataBlocksPerKey()
  {
    // Each statistic getter goes through getDisplayStat, so a value that was never gathered shows
    // as the N/A message.
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_avgDataBlocksPerKey));
  }
  
  public String getAvgLeafBlocksPerKey()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_avgLeafBlocksPerKey));
  }
  
  public String getBlevel()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_blevel));
  }
  
  public String getClusteringFactor()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_clusteringFactor));
    
  }
  
  public String getDistinctKeys()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_distinctKeys));
  }
  
  public String getLastAnalyzed()
  {
    // A null analysis date is shown as the NEVER_ANALYZED message.
    String lastAnalyzed = getSchemaMsg("NEVER_ANALYZED");
    
    if (((IndexAttributes)getCurrentAttributes()).m_lastAnalyzed != null)
    {
      lastAnalyzed = ((IndexAttributes)getCurrentAttributes()).m_lastAnalyzed;
    }
    
    return lastAnalyzed;
  }
  
  public String getLeafBlocks()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_leafBlocks));
  }
  
  public String getNumRows()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_numRows));
  }
  
  public String getSampleSize()
  {
    return (getDisplayStat(((IndexAttributes)getCurrentAttributes()).m_sampleSize));
  }
  
  public String getDisplayStat(String stat)
  {
    String displayStat = stat;
    
    // Only the sentinel -1 is replaced: "-1" becomes the N_A text, "1500" is returned unchanged,
    // and null passes through because the equals check is done on the constant.
    if (S_UNINITIALIZED.equals(displayStat))
    {
      displayStat =  getSchemaMsg("N_A");
    }
    
    return displayStat;
  }

  /**
   *Helper method to get Schema L10N messages
   */
  public String getSchemaMsg(String theKey)
  {
    if(m_schemaMsgs == null)
    {
      // Cached on first use for the locale current at that moment, like the database message
      // bundle.
      m_schemaMsgs = ResourceBundle.getBundle( ((schemaMsgClass == null) ? (schemaMsgClass = lookupClass("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName(),
        getLocale());
    }

    return m_schemaMsgs.getString(theKey);
  }

  // Loads a message class by name, reporting a missing class as an error
  static Class lookupClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Chooses between the partitions header and the plain header for the view event.
   */
  private boolean m_bViewPartitions = false;
  private int m_selectedTab = 0;

  /**
   * The value the statistics fields hold when a statistic was never gathered.
   */
  private static final String   S_UNINITIALIZED = "-1";
  
  private IndexColumnDataSource m_indexColumnDS = null;
  private JoinIndexColumnsDataSource m_joinIndexColumnsDS = null;
  /**
   * Starts true, matching a data source built for a table index.
   */
  private boolean m_lastOnTable = true;
  protected IndexColumns m_columns = null;
  protected IndexSegment m_seg = null;
  protected IndexSpatial m_spatial = null;
  protected DataPartitions m_partitions = null;
  private IndexSQLGenerator m_indexSQLGenerator = null;

  private String m_header = "";
  /**
   * Starts empty rather than null, so the equals calls in getHeader and validate work before
   * setEventType is called.
   */
  private String m_eventType = "";
  private String m_searchSchema = "";

  private static final String INDEX_FORM = "indexForm";


  // NOTE: this is initialized only if the EstimateSize Bean is
  // being used by the bean.
  private EstimateSizeUI m_estimateSizeUIBean = null;
  /**
   * Set by setTablespace and cleared once the estimator has taken the new tablespace.
   */
  private boolean m_tablespaceChanged = false;

  private ResourceBundle m_schemaMsgs = null;
  private ResourceBundle m_dbMsgs = null;
  /**
   * Static lazy caches for the message classes, shared by all instances; each is filled the first
   * time it is needed.
   */
  static Class indexMsgClass,dbObjectMsgClass,schemaMsgClass;
}
