/*
 * Builds partition maintenance SQL fragments for partitioned data objects from their pending
 * partition operations (PMOPs). getEditPartitionSQL reads the PMOP list from the object's current
 * attributes, and getPMOPSQLList sends each non-temporary operation, by opcode, to a builder that
 * returns TRUNCATE, DROP, MOVE, EXCHANGE, MODIFY PARTITION or similar text. The builders share
 * small clause helpers for storage, overflow, LOB, parallel, index-update and exchange options.
 * Each helper returns an empty string when its option is off. Subclasses must supply getAddSQL and
 * can override the split, merge and list-value builders, which return empty strings here. The
 * localized default-tablespace label is read through a resource class that is loaded once and
 * cached.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public abstract class DataPartitionsSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Constants that begin with a space are appended after a name or an earlier clause, while those
   * without one, like the PARTITION verbs, start a fragment, so keep the spacing when editing
   * them.
   */
  private static final String TABLESPACE_CLAUSE =			" TABLESPACE ";
  private static final String OVERFLOW_CLAUSE =				" OVERFLOW ";
  private static final String DROP_PARTITION_CLAUSE =		"DROP PARTITION ";
  protected static final String MODIFY_PARTITION_CLAUSE =				"MODIFY PARTITION ";
  private static final String PARTITION_CLAUSE =				"PARTITION ";
  protected static final String SUBPARTITION_CLAUSE =					"SUBPARTITION ";

  protected static final String TRUNCATE_PARTITION_CLAUSE =			"TRUNCATE PARTITION ";
  protected static final String SPLIT_PARTITION_CLAUSE =				"SPLIT PARTITION ";
  protected static final String INTO_CLAUSE =							" INTO ";
  protected static final String MERGE_PARTITION_CLAUSE =				"MERGE PARTITIONS ";
  protected static final String RENAME_PARTITION_CLAUSE =				"RENAME PARTITION ";
  protected static final String TO_CLAUSE =							" TO ";
  protected static final String MOVE_PARTITION_CLAUSE =				"MOVE PARTITION ";
  protected static final String REBUILD_INDEXES_CLAUSE =				" REBUILD UNUSABLE LOCAL INDEXES";
  protected static final String UNUSABLE_INDEXES_CLAUSE =				" UNUSABLE LOCAL INDEXES";
  protected static final String UPDATE_REFS_CLAUSE =					" MAPPING TABLE UPDATE BLOCK REFERENCES";
  protected static final String EXCHANGE_PARTITION_CLAUSE =			"EXCHANGE PARTITION ";
  protected static final String WITH_TABLE_CLAUSE =					" WITH TABLE ";
  protected static final String COALESCE_CLAUSE =						" COALESCE";
  protected static final String REBUILD_PARTITION_CLAUSE =			"REBUILD PARTITION ";

  // protected constants
  protected static final String LOCAL_CLAUSE =						" LOCAL ";
  /**
   * The prefix and suffix wrap a date literal as TO_DATE('...','MM/DD/YYYY'), so the text placed
   * between them must be in month/day/year form.
   */
  protected static final String TO_DATE_PREFIX =						"TO_DATE('";
  protected static final String TO_DATE_SUFFIX =						"','MM/DD/YYYY')";

  protected static final String UPDATE_INDEXES_CLAUSE =	    		" UPDATE INDEXES";
  protected static final String UPDATE_GLOBAL_INDEXES_CLAUSE =		" UPDATE GLOBAL INDEXES";
  protected static final String PARALLEL_CLAUSE =						" PARALLEL";
  protected static final String DROP_STORAGE_CLAUSE =				    " DROP STORAGE";
  protected static final String REUSE_STORAGE_CLAUSE =				" REUSE STORAGE";
  protected static final String MAPPING_TABLE_CLAUSE =				" MAPPING TABLE";
  protected static final String ONLINE_CLAUSE =						" ONLINE";
  protected static final String COMPUTE_STATS_CLAUSE =                " COMPUTE STATISTICS";
  protected static final String INCLUDING_INDEXES_CLAUSE =            " INCLUDING INDEXES";
  protected static final String VALIDATION_CLAUSE =                   " WITH VALIDATION";
  protected static final String EXCEPTIONS_CLAUSE =                   " EXCEPTIONS INTO ";

  // lazily loaded resource bundle class
  static Class dbObjectMsgClass;

  /**
   * Package-private constructor, so concrete subclasses must live in this package.
   */
  DataPartitionsSQLGenerator(){}

  /**
   * Always returns an empty string; partition statements here come from getEditPartitionSQL
   * instead.
   */
  public String getCreateSQL(BaseAdminObject obj)
  {
    return "";
  }

  //    UTILITY METHODS

  public String getColumnList(ArrayList colList)
  {
    // A null or empty list yields an empty string rather than a bare " ()".
    if( (colList == null) || (colList.size() == 0) )
      return "";

    StringBuffer sb = new StringBuffer(" (");
    int i;
    // The loop stops one short so commas go only between names; afterwards i equals size-1 and
    // picks the last column. Example: columns A, B, C give " (" + A + "," + B + "," + C + ")",
    // with each name passed through BeanUtils.addQuotes.
    for(i=0; i<colList.size()-1; i++)
    {
      sb.append(BeanUtils.addQuotes(((OnePartitionColAttributes)colList.get(i)).getColumnName()));
      sb.append(",");
    }
    sb.append(BeanUtils.addQuotes(((OnePartitionColAttributes)colList.get(i)).getColumnName()));

    sb.append(")");

    return sb.toString();
  }


  // Returns Storage Clause information
  public String getStorageClause(OneDataPartitionAttributes onePart , boolean useSegmentList, boolean defaultDefaultStorage)
  {
    // DEFAULT_OPT is the localized label for the default tablespace choice, and a tablespace equal
    // to it counts as unset. The resource class is loaded on first use and cached in the static
    // field.
    String defaultOpt = ResourceBundle.getBundle((dbObjectMsgClass==null?
           (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass)
           .getName(), m_locale).getString("DEFAULT_OPT");

    PartitionSegment seg =	onePart.getSegment(false);
    // && binds tighter than ||, so this reads as (tablespace set and not the default label) or (a
    // segment exists and segments are wanted).
    if( onePart.getTablespace() != null && !onePart.getTablespace().equals(defaultOpt) ||
        seg != null && useSegmentList)
    {
      StringBuffer sb = new StringBuffer("");

      // A segment's own create SQL wins over the bare tablespace name. Otherwise the tablespace is
      // written only if it is new, segments are not used, or defaultDefaultStorage is set.
      // Example: tablespace USERS, not new, no segment, with useSegmentList true and
      // defaultDefaultStorage false, gives an empty string. The same part through getMoveSQL
      // (true, true) gives " TABLESPACE " plus the quoted name.
      if(seg != null && useSegmentList )
        sb.append(seg.getCreateSQL());
      else if( onePart.getTablespace() != null && (onePart.isNewTablespace() || !useSegmentList || defaultDefaultStorage) )
      {
        sb.append(TABLESPACE_CLAUSE);
        sb.append(BeanUtils.addQuotes(onePart.getTablespace()));
      }
      else
        return "";  // if the parent attribs have no tablespace... then the child
      // doesnt have to force setting a tablespace

      return sb.toString();
    }
    else
      return " "; // default tablespace and no segment: non-empty placeholder

  } //getStorageClause



  // Returns LOB Storage Clause information

  public String getLOBStorageClause(OneDataPartitionAttributes onePart)
  {
    StringBuffer sb = new StringBuffer("");

    // Concatenates each LOB's create SQL in index order with no separator; zero LOBs give an empty
    // string.
    for(int i=0; i<onePart.getNumLOBs(); i++)
      sb.append(onePart.getLOB(i).getCreateSQL());

    return sb.toString();

  } // getLOBStorageClause


  // Returns IOT overflow information

  public String getIOTClause(OneDataPartitionAttributes onePart)
  {
    // Same cached DEFAULT_OPT lookup as in getStorageClause.
    String defaultOpt = ResourceBundle.getBundle((dbObjectMsgClass==null?
           (dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass)
           .getName(), m_locale).getString("DEFAULT_OPT");

    PartitionSegment seg =	onePart.getOverflowSegment(false);
    // Again && groups first: the clause is written when a segment exists, or when both tablespaces
    // are set and the overflow one is not the default label.
    if( onePart.getOverflowTablespace()!= null && onePart.getTablespace() != null &&
        (!onePart.getOverflowTablespace().equals(defaultOpt))  ||
        (seg != null) )
    {
      // The result starts with the OVERFLOW keyword, followed by either the segment's create SQL
      // or TABLESPACE and the quoted overflow tablespace.
      StringBuffer sb = new StringBuffer(OVERFLOW_CLAUSE);

      if( seg != null )
        sb.append(seg.getCreateSQL());
      else if( onePart.getOverflowTablespace() != null  )
      {
        sb.append(TABLESPACE_CLAUSE);
        sb.append(BeanUtils.addQuotes(onePart.getOverflowTablespace()));
      }
      else
        return "";

      return sb.toString();
    }
    else
      return "";

  } // getIOTClause


  protected String getEditStorageClause(OneDataPartitionAttributes onePart)
  {
    PartitionSegment seg =	onePart.getSegment(false);
    // Without a segment there is nothing to alter, so an empty string means no storage change.
    if( seg == null )
      return "";

    StringBuffer sb = new StringBuffer("");

    sb.append(seg.getEditSQL());

    return sb.toString();

  } //getEditStorageClause


  protected String getEditOverflowClause(OneDataPartitionAttributes onePart)
  {
    String clause;
    PartitionSegment seg =	onePart.getOverflowSegment(false);
    if( seg == null )
      return "";

    // The OVERFLOW keyword is written only when the segment reports a non-empty edit clause, so an
    // unchanged overflow adds nothing.
    if( (clause = seg.getEditSQL()).length() > 0 )
    {
      StringBuffer sb = new StringBuffer(OVERFLOW_CLAUSE);

      sb.append(clause);

      return sb.toString();
    }
    else
      return "";

  } //getEditOverflowClause


  protected String getEditLOBStorageClause(OneDataPartitionAttributes onePart)
  {
    StringBuffer sb = new StringBuffer("");
    String clause = null;

    for(int i=0; i<onePart.getNumLOBs(); i++)
    {
      // LOBs whose edit SQL is empty are skipped; the rest are joined in index order.
      if( (clause = onePart.getLOB(i).getEditSQL()).length() > 0 )
        sb.append(clause);
    }

    return sb.toString();

  } //getEditLOBStorageClause


  // Returns the SQL statements for all pending partition operations.
  public ArrayList getEditPartitionSQL(BaseAdminObject obj)
  {
    // Returns a new list holding the PMOP statements built by getPMOPSQL.
    ArrayList addDrop_SQL = new ArrayList(10);

    addDrop_SQL.addAll(getPMOPSQL(obj));

    return addDrop_SQL;
  }


  // Returns the ADD PARTITION statement for the given PMOP.
  protected abstract String getAddSQL(BaseAdminObject obj, OnePMOP pmop);


  // Returns a list of Strings, one per PMOP.
  protected ArrayList getPMOPSQL(BaseAdminObject obj)
  {
    ArrayList pmopsql_list = new ArrayList(10);
    // obj must be a DataPartitions whose current attributes are DataPartitionsAttributes; anything
    // else fails with ClassCastException.
    ArrayList pmop_list = ((DataPartitionsAttributes)((DataPartitions)obj).getCurrentAttributes()).getPMOPList();

    getPMOPSQLList(obj, pmop_list, pmopsql_list);

    return pmopsql_list;
  }


  /**
   * Appends to sqlList in the order of pmopList, so the statements follow the operations' list
   * order.
   */
  protected void getPMOPSQLList(BaseAdminObject obj, ArrayList pmopList,
                                ArrayList sqlList)
  {
    String add_sql = null;
    for(short i=0; i<pmopList.size(); i++)
    {
      OnePMOP pmop = (OnePMOP)pmopList.get(i);

      // Temporary operations produce no statement.
      if( pmop.isTemp() )		// if this pmop is temp - skip it
        continue;

      // Each recognised opcode adds exactly one string, which may be empty. Opcode 9 adds zero,
      // one or two strings, and any other opcode adds nothing.
      if( pmop.getOpcode() == 10 )
        sqlList.add(getAddSQL(obj, pmop));
      else if( pmop.getOpcode() == 11 )
        sqlList.add(getDeleteSQL(obj, pmop));
      else if( pmop.getOpcode() == 0 )
        sqlList.add(getTruncateSQL(obj, pmop));
      else if( pmop.getOpcode() == 2 )
        sqlList.add(getSplitSQL(obj, pmop));
      else if( pmop.getOpcode() == 1 )
        sqlList.add(getMergeSQL(obj, pmop));
      else if( pmop.getOpcode() == 3 )
        sqlList.add(getRenameSQL(pmop));
      else if( pmop.getOpcode() == 4 )
      {
        // For object type 3, the move opcode becomes REBUILD PARTITION instead of MOVE PARTITION.
        if(((DataPartitions)obj).getObjectType()==3)
        {
          sqlList.add(getRebuildPartitionSQL(pmop));
        }
        else
          sqlList.add(getMoveSQL(obj, pmop));
      }
      else  if( pmop.getOpcode() == 8 )
        sqlList.add(getExchangeSQL(obj, pmop));
      else if( pmop.getOpcode() == 6 )
        sqlList.add(getRebuildIdxSQL(pmop, pmop.getPartitionName()));
      else if( pmop.getOpcode() == 7 )
        sqlList.add(getUnusableIdxSQL(pmop));

      else if( pmop.getOpcode() == 12 )
        sqlList.add(getModifyStorageSQL(pmop));
      else if( pmop.getOpcode() == 13 )
        sqlList.add(getCoalesceIndexSQL(pmop));
      else if( pmop.getOpcode() == 9 )
      {
        // Opcode 9 reads the added values from part 2 and the dropped values from part 3, and both
        // parts must be list-partition attributes. The add statement always comes before the drop
        // statement.
        if(((OneDataLPartitionAttributes)pmop.getPart2()).getValues().size() > 0)
          sqlList.add(getAddValsSQL(obj,pmop));
        if(((OneDataLPartitionAttributes)pmop.getPart3()).getValues().size() > 0)
          sqlList.add(getDropValsSQL(obj,pmop));
      }
    }//for
  } // getPMOPSQLList

  protected String getSplitSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    // The default split builder returns an empty string, which getPMOPSQLList still adds to the
    // list; subclasses can override it and the merge and list-value builders below.
    return "";
  }

  protected String getMergeSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    return "";
  }

  protected String getAddValsSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    return "";
  }

  protected String getDropValsSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    return "";
  }

  // Returns one TRUNCATE PART. statement for each partitioning method
  protected String getTruncateSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    // The result is TRUNCATE PARTITION, the quoted name, an optional storage keyword, and then
    // index-update and parallel options only when index updating is requested.
    StringBuffer sb = new StringBuffer(TRUNCATE_PARTITION_CLAUSE);

    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
    sb.append(getKeepSpaceClause(pmop));
    if (pmop.getUpdateIndexes()){
      sb.append(this.getUpdateIndexesClause(obj, pmop));
      sb.append(this.getParallelClause(pmop));
    }

    return sb.toString();

  } // getTruncateSQL


  // Returns one DELETE PART. statement for each partitioning method
  protected String getDeleteSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(DROP_PARTITION_CLAUSE);

    // The dropped partition's name comes from part 1, not from pmop.getPartitionName as in the
    // other builders.
    sb.append(BeanUtils.addQuotes(pmop.getPart1().getPartitionName()));
    if (pmop.getUpdateIndexes()){
      sb.append(this.getUpdateIndexesClause(obj, pmop));
      sb.append(this.getParallelClause(pmop));
    }

    return sb.toString();

  } // getDeleteSQL



  // Returns one MODIFY STORAGE statement depending on what has changed
  protected String getModifyStorageSQL(OnePMOP pmop)
  {

    // All three edit clauses are computed first. The branches below write the MODIFY PARTITION
    // header once, before the first non-empty clause, and keep the order storage, overflow, LOB;
    // if nothing changed the result is an empty string.
    String StorageClause = getEditStorageClause(pmop.getPart1());
    String OverflowClause = getEditOverflowClause(pmop.getPart1());
    String LOBClause = getEditLOBStorageClause(pmop.getPart1());
    StringBuffer sb;

    if( StorageClause.length() > 0 )
    {
      sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);
      sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
      sb.append(StorageClause);
      if( OverflowClause.length() > 0 )
        sb.append(OverflowClause);

      if( LOBClause.length()  > 0 )
        sb.append(LOBClause);
    }
    else if( OverflowClause.length() > 0 )
    {
      sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);
      sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
      sb.append(OverflowClause);
      if( LOBClause.length()  > 0 )
        sb.append(LOBClause);
    }
    else if( LOBClause.length() > 0 )
    {
      sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);
      sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
      sb.append(LOBClause);
    }
    else
      return "";

    return sb.toString();

  }


  protected String getRenameSQL(OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(RENAME_PARTITION_CLAUSE);
    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
    sb.append(TO_CLAUSE);
    // The new name comes from part 2, and the current name from the operation itself.
    sb.append(BeanUtils.addQuotes(pmop.getPart2().getPartitionName()));

    return sb.toString();

  }

  protected String getMoveSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(MOVE_PARTITION_CLAUSE);

    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));

    // Passing true for both flags writes the tablespace whenever one is set, even if it is not
    // new. Example output: MOVE PARTITION, the quoted name, " TABLESPACE " and the quoted
    // tablespace, then optional UPDATE INDEXES, PARALLEL and MAPPING TABLE.
    sb.append(this.getStorageClause(pmop.getPart1(), true, true));
    // No flag check is needed here, because getUpdateIndexesClause tests getUpdateIndexes itself
    // and returns an empty string when it is off.
    sb.append(this.getUpdateIndexesClause(obj, pmop));
    sb.append(this.getParallelClause(pmop));
    sb.append(this.getMappingTableClause(pmop));

    return sb.toString();

  }


  protected String getExchangeSQL(BaseAdminObject obj, OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(EXCHANGE_PARTITION_CLAUSE);


    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
    sb.append(WITH_TABLE_CLAUSE);
    // Part 2's partition name holds the table to exchange with, which may include a schema, so it
    // goes through quoteQualifiedName.
    sb.append(quoteQualifiedName(pmop.getPart2().getPartitionName()));

    // The clauses are appended in this order: INCLUDING INDEXES, WITH VALIDATION, EXCEPTIONS INTO,
    // then the index-update options.
    sb.append(this.getExchangeIndexesClause(pmop));
    sb.append(this.getExchangeValidationClause(pmop));
    sb.append(this.getExchangeExceptionsClause(pmop));

    if (pmop.getUpdateIndexes()){
      sb.append(this.getUpdateIndexesClause(obj, pmop));
      sb.append(this.getParallelClause(pmop));
    }

    return sb.toString();

  }

  protected String getRebuildIdxSQL(OnePMOP pmop, String partName)
  {
    StringBuffer sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);

    // Uses the partName argument rather than pmop.getPartitionName; getPMOPSQLList passes the
    // operation's partition name here.
    sb.append(BeanUtils.addQuotes( partName));

    sb.append(REBUILD_INDEXES_CLAUSE);

    return sb.toString();

  }


  protected String getUnusableIdxSQL(OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);

    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));

    sb.append(UNUSABLE_INDEXES_CLAUSE);

    return sb.toString();

  }


  protected String getCoalesceIndexSQL(OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(MODIFY_PARTITION_CLAUSE);

    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));

    sb.append(COALESCE_CLAUSE);

    return sb.toString();

  }

  // Returns one REBUILD PART. statement for each partitioning method
  protected String getRebuildPartitionSQL(OnePMOP pmop)
  {
    StringBuffer sb = new StringBuffer(REBUILD_PARTITION_CLAUSE);

    sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
    // Unlike getMoveSQL, defaultDefaultStorage is false here, so an existing, non-new tablespace
    // without a segment adds no TABLESPACE clause.
    sb.append(getStorageClause(pmop.getPart1(),true, false));
    sb.append(getOnlineClause(pmop));
    sb.append(getComputeStatsClause(pmop));
    sb.append(getParallelClause(pmop));

    return sb.toString();

  } // getRebuildPartitionSQL

  protected String getUpdateIndexesClause(BaseAdminObject obj, OnePMOP pmop)
  {
    if(pmop.getUpdateIndexes()) {
      // 10.0 and later get per-index partition placement from get10iUpdateIndexesClause. 9.x gets
      // UPDATE GLOBAL INDEXES, and earlier versions get nothing.
      if (((DataPartitions)obj).isVersionEqualOrHigher("10.0"))
      	return get10iUpdateIndexesClause(pmop);
      else if (((DataPartitions)obj).isVersionEqualOrHigher("9.0"))
        return UPDATE_GLOBAL_INDEXES_CLAUSE;
      else
        return "";
    }

    return "";
  } //getUpdateIndexesClause

  protected String getParallelClause(OnePMOP pmop)
  {
    if(pmop.getParallel())
    {
      // Default degree writes a bare PARALLEL. Otherwise a positive degree is appended, so degree
      // 4 gives " PARALLEL 4", while 0 or a negative degree falls back to " PARALLEL".
      if (pmop.getDefaultDegree())
        return PARALLEL_CLAUSE;
      else
      {
        StringBuffer sb = new StringBuffer(PARALLEL_CLAUSE);
        int tempDegree = pmop.getDegree();
        if(tempDegree > 0)
        {
          sb.append(" ");
          sb.append(tempDegree);
        }
        return sb.toString();
      }
    }
    else
      return "";

  } //getParallelClause

  protected String getKeepSpaceClause(OnePMOP pmop)
  {
    // The keep flag matters only when the option is enabled: true gives REUSE STORAGE and false
    // gives DROP STORAGE.
    if (pmop.getKeepSpaceEnabled())
      return pmop.getKeepSpace()?REUSE_STORAGE_CLAUSE:DROP_STORAGE_CLAUSE;
    else
      return "";
  }//getKeepSpaceClause

  protected String getMappingTableClause(OnePMOP pmop)
  {
    if (pmop.getMappingTable())
      return MAPPING_TABLE_CLAUSE;
    return "";
  }//getMappingTableClause

  protected String getOnlineClause(OnePMOP pmop)
  {
    if (pmop.getRebuildOnline())
      return ONLINE_CLAUSE;
    return "";
  }//getOnlineClause

  protected String getComputeStatsClause(OnePMOP pmop)
  {
    if (pmop.getComputeStats())
      return COMPUTE_STATS_CLAUSE;
    return "";
  }

  protected String getExchangeIndexesClause(OnePMOP pmop)
  {
    if (pmop.getExchangeIndexes())
      return INCLUDING_INDEXES_CLAUSE;
    return "";
  }

  protected String getExchangeValidationClause(OnePMOP pmop)
  {
    if (pmop.getMapRows())
      return VALIDATION_CLAUSE;
    return "";
  }

  protected String getExchangeExceptionsClause(OnePMOP pmop)
  {
    String exceptionTab;
    // The EXCEPTIONS INTO keyword is written only if exceptions are stored, and a non-null table
    // name is appended after it.
    StringBuffer sb = new StringBuffer(EXCEPTIONS_CLAUSE);
    if (pmop.getStoreExceptions())
    {
      if ( (exceptionTab = pmop.getExceptionsTable()) != null)
        sb.append(quoteQualifiedName(exceptionTab));
      return sb.toString();
    }
  return "";
  }

  // Quotes a table name that may be prefixed with its schema name
  private static String quoteQualifiedName(String name)
  {
    // Only the first dot separates schema from table, and each part is quoted separately, so S.T
    // becomes two quoted names joined by a dot.
    int dot = name.indexOf('.');
    if (dot < 0)
      return BeanUtils.addQuotes(name);
    return BeanUtils.addQuotes(name.substring(0, dot)) + "." +
           BeanUtils.addQuotes(name.substring(dot + 1));
  }

  protected String get10iUpdateIndexesClause(OnePMOP pmop)
  {
    // If placement is not requested, or there are no local indexes, the result is just " UPDATE
    // INDEXES".
    StringBuffer indexPartClause = new StringBuffer(UPDATE_INDEXES_CLAUSE);
    ArrayList indexList = pmop.getLocalIndexList();
    if (pmop.getPlaceIndexes())
      if (indexList!=null && (!(indexList.size()==0)))
      {
        int colsize=indexList.size();
        // For a split, the list holds consecutive pairs: the entry at i is for the first new
        // partition and the one at i+1 for the second. The loop therefore steps by two, and the
        // list size must be even.
        int isSplit = 0;
        OneLocalIndexAttributes localIndexPrimary=null, localIndexSecondary=null;
 
        // a split produces two index partitions per local index
        if(pmop.getOpcode() == 2)
        	isSplit = 1;
          
        
        indexPartClause.append(" (");
        for(int i=0;i<colsize;)
    		{
          localIndexPrimary = (OneLocalIndexAttributes)indexList.get(i);
          if(isSplit==1)
          	localIndexSecondary = (OneLocalIndexAttributes)indexList.get(i+1);
          // Each index adds schema.index ( PARTITION name storage ...), with SUBPARTITION used
          // instead when the operation is on a subpartition.
          indexPartClause.append(BeanUtils.addQuotes(localIndexPrimary.getIndexSchemaName())).append(".");
          indexPartClause.append(BeanUtils.addQuotes(localIndexPrimary.getIndexName())).append(" (");
          if	(pmop.isSub())
            indexPartClause.append(SUBPARTITION_CLAUSE);
          else
            indexPartClause.append(PARTITION_CLAUSE);
          
          indexPartClause.append(BeanUtils.addQuotes(localIndexPrimary.getIndexPartitionName())).append(" ");
          PartitionSegment seg = localIndexPrimary.getSegment(false);
          // The segment's create SQL is preferred; without one, the index partition's tablespace
          // is named.
          if( seg != null )
            indexPartClause.append(seg.getCreateSQL());
          else 
            indexPartClause.append(" TABLESPACE ").append(BeanUtils.addQuotes(localIndexPrimary.getTablespace()));
          
          if (isSplit==1)
          {
          	indexPartClause.append(", ");
          	if	(pmop.isSub())
              indexPartClause.append(SUBPARTITION_CLAUSE);
            else
              indexPartClause.append(PARTITION_CLAUSE);
          	indexPartClause.append(BeanUtils.addQuotes(localIndexSecondary.getIndexPartitionName())).append(" ");
           	
          	seg = localIndexSecondary.getSegment(false);
          	if( seg != null )
              indexPartClause.append(seg.getCreateSQL());
          	else
              indexPartClause.append(" TABLESPACE ").append(BeanUtils.addQuotes(localIndexSecondary.getTablespace()));
          	
          	// The last group gets no trailing comma. Example: a split with two list entries gives
          	// schema.index ( PARTITION p1 storage, PARTITION p2 storage), followed by the outer
          	// closing parenthesis.
          	if(i+1==colsize-1)
          		indexPartClause.append(")");
          	else
          		indexPartClause.append("), ");
          	
              
          	i = i + 2; 
          }
          else
          {
            if(i==colsize-1)
        	      indexPartClause.append(")");
            else
        	      indexPartClause.append("), ");
            
            i++;
          }
        }
        // Closes the parenthesis opened after UPDATE INDEXES.
        indexPartClause.append(")"); 
        return indexPartClause.toString();
      }
    return indexPartClause.toString();
  }

	
    static Class loadClass(String className)
    {
        try
        {
            // Wraps ClassNotFoundException in NoClassDefFoundError, so call sites don't handle a
            // checked exception; the callers cache the returned class in dbObjectMsgClass.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
} // DataPartitionsSQLGenerator
