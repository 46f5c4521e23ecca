package oracle.sysman.emo.adm.schema.index;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;

/**
 * This class is responsible
 * for taking an Index object
 * and generating the SQL
 * needed to perform
 * the Index related operations
 */
public class IndexSQLGenerator extends DBObjectSQLGenerator
{

  private static IndexSQLGenerator s_instance = null;

  /**
   * This is a lazily created singleton with no synchronization, so two threads calling it at the
   * same time could each create an instance.
   */
  public static IndexSQLGenerator getInstance()
  {
    if(s_instance == null)
    {
      s_instance = new IndexSQLGenerator();
    }
    return s_instance;
  }

  private IndexSQLGenerator()
  {
  }



  public String getCreateSQL(BaseAdminObject a_adminObject)
  {
    Index index = (Index)a_adminObject;

    IndexAttributes indexAttributes = (IndexAttributes)index.getCurrentAttributes();

    StringBuffer createSQL = new StringBuffer("CREATE ");

    //
    // UNIQUE or BITMAP applies only when the index is based on a table.
    //
    if(index.isOnTable())
    {
      createSQL.append(getUniqueOrBitmap(a_adminObject));
    }



    createSQL.append(" INDEX "); //qualified index name

    //
    // Append Index Schema Name Only if it is different from empty string
    //
    if(index.getSchemaName()!=null && !index.getSchemaName().equals(""))
    {
      createSQL.append(BeanUtils.addQuotes(indexAttributes.getSchemaName())); //qualified index name
    }

    createSQL.append(".").append(BeanUtils.addQuotes(index.getName())).append(" ON ");

    if(index.isOnTable())
    {

      createSQL.append(getCreateTableIndexClause(index));

    //
    // This index is based on cluster.
    //
    }
    else
    {
      createSQL.append(getCreateClusterIndexClause(index));
    }


    return createSQL.toString();
  }


  protected String getUniqueOrBitmap(BaseAdminObject a_index) {

    Index index = (Index) a_index;
    IndexAttributes indexAttributes = (IndexAttributes) index.getCurrentAttributes();

    // UNIQUE takes precedence over BITMAP, so the two are never emitted together.
    if(indexAttributes.m_bUnique)
    {
      return "UNIQUE ";
    }
    else if(indexAttributes.m_bBitmap)
    {
      return "BITMAP ";
    }

    return "";

  }


  protected String getCreateTableIndexClause(Index a_index)
  {

    String qualifiedTableName = getQualifiedTableName(a_index);

    String segmentAttributes = "";
    String partitionClause="";

    if(a_index.useSpatialSQLGenerator())
    {
      segmentAttributes = getSpatialIndexFromClause(a_index);
    }

    String columnClause = getIndexColumnListClause(a_index);
    String indexAttributes = getCreateIndexAttributesClause(a_index);
    partitionClause = getIndexPartitioningClause(a_index);
    String bitmapJoinIndexFromClause = "";
    String parametersPrefix = " PARAMETERS (' ";

    if(a_index.isBitmapJoinIndex())
    {
      bitmapJoinIndexFromClause = getBitmapJoinIndexFromClause(a_index);
    }


    // Add the parameter prefix only if the index is a spatial index,
    // the spatial from clause does not contain PARAMETERS yet and
    // there are index attributes to put into it.
    if(a_index.useSpatialSQLGenerator() &&
      segmentAttributes.indexOf("PARAMETERS")==-1 &&
      !indexAttributes.trim().equals(""))
    {
      segmentAttributes = new StringBuffer()
        .append(segmentAttributes)
        .append(parametersPrefix)
        .toString();
    }

    String createSQL = new StringBuffer()
      .append(qualifiedTableName)
      .append(" (")
      .append(columnClause)
      .append(")")
      .append(segmentAttributes)
      .append(bitmapJoinIndexFromClause)
      .append(indexAttributes)
      .append(partitionClause)
      .toString();

    if(a_index.useSpatialSQLGenerator() && segmentAttributes.indexOf("PARAMETERS")!=-1)
    {
      // The closing "')" is added only when the spatial FROM clause holds PARAMETERS, which pairs
      // with the " PARAMETERS (' " prefix or a PARAMETERS already present in the spatial text.
      createSQL = new StringBuffer().append(createSQL)
        .append("')")
        .toString();
    }

    return createSQL;
  }

   /**
   * This method returns the FROM clause of a CREATE INDEX STATEMENT,
   * where the index is spatial index
   */
  protected String getSpatialIndexFromClause(Index a_index)
  {
    String indexCreateSQL = a_index.getIndexSpatial().getCreateSQL();
    // Everything before the last ")" of the spatial create SQL is kept, so the closing parenthesis
    // is left for getCreateTableIndexClause to supply once the attributes are appended. If the
    // text holds no ")", lastIndexOf returns -1 and substring throws.
    String indexCreateFromClause = indexCreateSQL.substring(0, indexCreateSQL.lastIndexOf(")") );
    return indexCreateFromClause;
  }


  /**
   * This method returns the FROM clause of an alter index rebuild STATEMENT,
   * where the index is spatial index
   */
  protected String getSpatialIndexEditFromClause(Index a_index)
  {
    String indexEditSQL = a_index.getIndexSpatial().getEditSQL();

    // Null or blank spatial edit SQL gives a single space rather than an empty string, so the trim
    // checks in getEditSQLs treat it as an empty FROM clause.
    if(indexEditSQL==null || indexEditSQL.trim().equals(""))
    {
      return " ";
    }
    else
    {
      // The last ")" is cut off so the edit path can append more attributes before closing with
      // "')".
      int lastIndex= indexEditSQL.lastIndexOf(")");

      String indexEditFromClause = indexEditSQL.substring(0, lastIndex);
      return indexEditFromClause;
    }
  }


  protected String getCreateClusterIndexClause(Index a_index)
  {
    StringBuffer createSQL = new StringBuffer();

    createSQL.append("CLUSTER ");

    IndexAttributes indexAttributes = (IndexAttributes) a_index.getCurrentAttributes();


    //
    // Append Cluster Schema Name Only if it is different from empty string
    //
    if(indexAttributes.m_onSchemaName!=null && !indexAttributes.m_onSchemaName.equals(""))
    {
      createSQL.append( new StringBuffer()
        .append(BeanUtils.addQuotes(indexAttributes.m_onSchemaName))
        .append(".")
        .append(BeanUtils.addQuotes(indexAttributes.m_onObjectName))
        .toString()
        );
    }
    else
    {
      createSQL.append(BeanUtils.addQuotes(indexAttributes.m_onObjectName));
    }


    createSQL.append(getCreateIndexAttributesClause(a_index));
    return createSQL.toString();
  }


  /**
   * This method returns a string that represents the schemaname.table
   * followed by the alias expression. If the alias expression is not empty
   * and contains a space, the alias expression alone is returned.
   */

  protected String getQualifiedTableName(Index a_index)
  {
    StringBuffer qualifiedTableName = new StringBuffer();

    String aliasExpression = getAliasExpression(a_index);

    // An empty alias expression means no column expression is in use, and one with a space is
    // taken to be a full table reference, which is returned alone in place of the quoted
    // schema.table.
    boolean bAliasCausedProblem = aliasExpression.trim().equals("");
    boolean bColumnCausedProblem =  aliasExpression.indexOf(" ") !=-1;


    if(!bAliasCausedProblem && bColumnCausedProblem)
    {
      return aliasExpression;
    }

    IndexAttributes indexAttributes = (IndexAttributes) a_index.getCurrentAttributes();

    //
    // Append Index Schema Name Only if it is different from empty string
    //
    if(indexAttributes.m_onSchemaName !=null && !indexAttributes.m_onSchemaName.equals(""))
    {
      qualifiedTableName.append(BeanUtils.addQuotes(indexAttributes.m_onSchemaName)).append(".")
                        .append(BeanUtils.addQuotes(indexAttributes.m_onObjectName));
    }
    else
    {
      qualifiedTableName.append(BeanUtils.addQuotes(indexAttributes.m_onObjectName));
    }

    // When there is no alias this still appends a trailing space after the table name, which is
    // harmless before " (".
    qualifiedTableName.append(" ")
                      .append(aliasExpression);

    return qualifiedTableName.toString();
  }

  /**
   * This method returns the alias expression for this index
   */
  protected String getAliasExpression(Index a_index)
  {
    IndexAttributes indexAttributes = (IndexAttributes) a_index.getCurrentAttributes();
    IndexColumnsAttributes indColAttr = indexAttributes.m_indColAttr;

    if(columnListHasExpression(a_index) )
    {
      return indColAttr.m_aliasExpression;
    }

    return "";
  }

  /**
   * This method returns the SQL for all the index column list including
   * the DESC keyword for descending columns
   */

  protected String getIndexColumnListClause(Index a_index)
  {
    StringBuffer columnsSQL = new StringBuffer();

    IndexAttributes indexAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    Vector columns = indexAttributes.m_indColAttr.m_columnList;

    String colName = "";
    int columnsSize = columns.size();

    for(int a=0;a<columnsSize;a++)
    {
      OneIndexColumnAttributes colInfo = (OneIndexColumnAttributes)columns.elementAt(a);

      //if not the first col, then add comma
      if(a>0)
      {
        columnsSQL.append(", ");
      }

      // Column expressions are passed through as written, without quoting.
      if(colInfo.m_datatype.equals("COLUMN EXPRESSION"))
      {
        colName = colInfo.m_name;
        columnsSQL.append(colName);

      }
      else{
         /**
           * In case of a Bitmap Join Index, the column names are composite names
           * Eg., "ANSI"."EMP"."EMPNO" where ANSI is the schema EMP, is the table
           * And EMPNO is the column name. Each part has to be double-quoted. Hence,
           * we need to call quoteCompositeColumn() here and you can do this only
           * for a Bitmap Join Index.
           **/
          if (a_index.isBitmapJoinIndex())
          {
            colName = quoteCompositeColumn(colInfo.m_name);
          }
          else
          {
            colName = BeanUtils.addQuotes(colInfo.m_name);
          }

      columnsSQL.append(colName);

      }
      if(colInfo.m_bDesc)
      {
        columnsSQL.append(" DESC ");
      }

    }
    return columnsSQL.toString();
  }


  /**
   * This method will return true if this index has
   * a column expression
   */
  private boolean columnListHasExpression(Index a_index)
  {

    IndexAttributes indexAttributes = (IndexAttributes) a_index.getCurrentAttributes();

    Vector columns = indexAttributes.m_indColAttr.m_columnList;
    int colSize = columns.size();
    for(int a=0; a<colSize; a++)
    {
      OneIndexColumnAttributes colInfo = (OneIndexColumnAttributes)columns.elementAt(a);
      if(colInfo.m_datatype.equals("COLUMN EXPRESSION"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * This method returns the index attributes clause for the CREATE INDEX
   * statement
   */
  protected String getCreateIndexAttributesClause(Index a_index)
  {
    String segmentAttributeDefinitionClause = getSegmentAttributeDefinitionClause(a_index);

    if(a_index.useSpatialSQLGenerator() &&
      segmentAttributeDefinitionClause != null &&
      !segmentAttributeDefinitionClause.equals(""))
    {
      segmentAttributeDefinitionClause = getSpatialIndexAttributesClause(segmentAttributeDefinitionClause);
    }

    String onlineSQL                     = getOnlineOption(a_index);
    String computeStatisticsSQL          = getComputeStatisticsClause(a_index);
    String compressionSQL                = getCreateCompressClause(a_index);
    String nosortSQL                     = getReverseOrNosortClause(a_index);
    String parallelSQL                   = getCreateParallelClause(a_index);
    // Parallel comes first, then the segment attributes. For a spatial index the segment
    // attributes have already been turned into name=value pairs.
    String createSQL = new StringBuffer()
                      .append(parallelSQL)
                      .append(segmentAttributeDefinitionClause)
                      .append(onlineSQL)
                      .append(compressionSQL)
                      .append(computeStatisticsSQL)
                      .append(nosortSQL)
                      .toString();


    return createSQL;


  }

  /**
   * This method takes the text between the first "(" and the first ")"
   * of the given clause and returns it as name=value pairs
   * for a spatial index
   */
  protected String getSpatialIndexAttributesClause(String segmentAttributeDefinitionClause)
  {
    //first search for the first instance of "("
    //also search for the first instance of ")"
    String returnValue = "";
    if(!segmentAttributeDefinitionClause.trim().equals("") )
    {
      // Only the text between the first "(" and the first ")" is used. If either is missing or ")"
      // comes first, first < last fails and the result is empty. A missing "(" (-1) before a
      // present ")" still passes, and substring then starts at 0.
      int first = segmentAttributeDefinitionClause.indexOf("(");
      int last = segmentAttributeDefinitionClause.indexOf(")");
      if(first < last)
      {
        String tempResult = segmentAttributeDefinitionClause.substring(first+1, last);
        // need to add the '=' sign between each pair of name values
        returnValue = addEqualToForSpatial(tempResult);
      }
    }

    return returnValue;
  }

  /**
   * This method is inserting the necessary '=' sign
   * For spatial indexes
   */
  protected String addEqualToForSpatial(String aString)
  {
    // Tokens are split on whitespace and joined pairwise as name=value, so "tablespace USERS
    // initial 10K" becomes " tablespace=USERS initial=10K ". With an odd count, the last name ends
    // in a bare "=".
    StringTokenizer stringTokenizer = new StringTokenizer(aString);
    boolean bFirst = true;
    StringBuffer newString = new StringBuffer(" ");
    while(stringTokenizer.hasMoreTokens())
    {
      newString.append(stringTokenizer.nextToken());
      if(bFirst)
      {
        newString.append("=");
        bFirst = false;
      }
      else
      {
        newString.append(" ");
        bFirst = true;
      }
    }

    return newString.toString();
  }

  /**
   * This method returns the FROM clause of a CREATE INDEX STATEMENT,
   * where the index is a Bitmap Join Index
   */
  protected String getBitmapJoinIndexFromClause(Index a_index)
  {


    IndexAttributes indexAttributes = (IndexAttributes) a_index.getCurrentAttributes();
    IndexColumnsAttributes indColAttr = indexAttributes.m_indColAttr;


    String fromClause = " FROM ";
    Vector tableListForFROMClause = indColAttr.getBitmapJoinDependTables();
    // The byte counter wraps after 127, so a list longer than that would loop forever.
    for(byte i=0; i<tableListForFROMClause.size(); i++)
    {
      if(i>0)
      {
        fromClause = new StringBuffer().append(fromClause)
          .append(", ")
          .toString();
      }
      String tableName = (String)tableListForFROMClause.elementAt(i);
      // Table names are first remapped to the renamed table, and only then quoted part by part.
      String qualifiedTableNameList = quoteCompositeColumn(checkForOnObjectNameChange(a_index, tableName));

      fromClause = new StringBuffer().append(fromClause)
        .append(qualifiedTableNameList)
        .toString();
    }

    String whereClause = new StringBuffer().append(fromClause)
      .append(" WHERE ")
      .toString();

    Vector joiningColumnsForWhereClause = indColAttr.getBitmapJoinJoiningColumns();

    // This uses the same byte counter as the FROM loop, so it has the same limit of 127 join
    // conditions.
    for(byte i=0; i<joiningColumnsForWhereClause.size(); i++)
    {
      if(i>0)
      {
        whereClause = new StringBuffer().append(whereClause)
          .append(" AND ")
          .toString();
      }
      String innerTable = checkForOnObjectNameChange(a_index, ((IndexJoiningColumnsInfo)joiningColumnsForWhereClause.elementAt(i)).m_innerColumn );
      String outerTable = checkForOnObjectNameChange(a_index, ((IndexJoiningColumnsInfo)joiningColumnsForWhereClause.elementAt(i)).m_outerColumn );
      whereClause = new StringBuffer().append(whereClause)
        .append(quoteCompositeColumn(innerTable))
        .append(" = ")
        .append( quoteCompositeColumn(outerTable))
        .toString();
    }

    return whereClause;
  }


  /**
   * If the table the index is on was renamed, replaces the original table
   * name in the given schema.table[.column] string with the current one
   */
  private String checkForOnObjectNameChange(Index a_index, String a_columnName)
  {
    IndexAttributes currentAttributes =  (IndexAttributes) a_index.getCurrentAttributes();
    IndexAttributes originalAttributes =  (IndexAttributes) a_index.getOriginalAttributes();
    String returnColumnString = a_columnName;
    String tempCol = returnColumnString;
    int index = 0;
    String schemaName = "";
    String tableName = "";
    String columnName = null;

    //find the schema name and cut off the prefix
    // tempCol는 "ORACLE"."EMP"."EMPNO" 라는 값을 가져야한다.
    index = tempCol.indexOf('.');
    if(index!=-1)
    {
      schemaName = tempCol.substring(0, index); //"ORACLE" 가져옴
      tempCol = tempCol.substring(index+1,tempCol.length()); //"EMP"."EMPNO"로 tempCol이 바뀜.
    }

    // 여기서는 "EMP"."EMPNO"에서 .으로 분리하여 EMP부분이 tableName에 저장되도록 한다.
    index = tempCol.indexOf('.');
    if(index!=-1)
    {
      tableName = tempCol.substring(0, index);
      columnName = tempCol.substring(index+1,tempCol.length());
    }
    else
    {
      tableName = tempCol;
    }


    String originalTableName = originalAttributes.m_onObjectName;
    String currentTableName = currentAttributes.m_onObjectName;

    // The table name is replaced only when it matches the original table and the table has since
    // been renamed. The parts are compared exactly as given, so a quoted part never equals an
    // unquoted name.
    if( originalTableName.equals(tableName) && !originalTableName.equals(currentTableName))
    {
      // 최종적으로 ORACLE.(A_TEST).EMPNO가 반환되게 된다. --> ORACLE.(A_TEST2).EMPNO 가 가능!!
      //
      returnColumnString = new StringBuffer()
                          .append(schemaName)
                          .append(".")
                          .append(currentTableName)
                          .toString();
      if(columnName!=null)
      {
        returnColumnString = new StringBuffer()
                            .append(returnColumnString)
                            .append(".")
                            .append(columnName)
                            .toString();
      }
    }

    return returnColumnString;
  }

  /**
   *
   * This method will return the segment create attributes as a string
   */
  private String getSegmentAttributeDefinitionClause(Index a_index)
  {
    if(a_index.m_seg != null)
    {
      if(a_index.useSpatialSQLGenerator())
      {
        return a_index.m_seg.getStorageSQLForSpatial();
      }
      else
      {
        return a_index.m_seg.getCreateSQL();
      }
    }

    return "";
  }

  private String getOnlineOption(Index a_index)
  {
    String createOnlineSQL = "";
    // ONLINE is added only on connections reported as 8.1 or higher, and the same version check
    // gates COMPUTE STATISTICS and COMPRESS.
    if(a_index.isOnline() && a_index.getEMConnection().isVersionEqualOrHigher("8.1"))
    {
      createOnlineSQL = " ONLINE ";
    }

    return createOnlineSQL;
  }

  private String getComputeStatisticsClause(Index a_index)
  {
    String createComputeStatisticsSQL = "";
    if(a_index.isComputeStatistics() && a_index.getEMConnection().isVersionEqualOrHigher("8.1"))
    {
      createComputeStatisticsSQL = " COMPUTE STATISTICS ";
    }

    return createComputeStatisticsSQL;
  }

  private String getCreateCompressClause(Index a_index)
  {
    IndexSegment indexSegment = a_index.getIndexSegment();
    int compressionPrefixLength = 0;

    String createCompressSQL = "";

    if(a_index.getEMConnection().isVersionEqualOrHigher("8.1") && indexSegment.isIndexCompress())
    {
      createCompressSQL = " COMPRESS ";

      compressionPrefixLength = indexSegment.getPrefixLength();
      if(compressionPrefixLength>0)
      {
        createCompressSQL = new StringBuffer().append(createCompressSQL)
          .append(compressionPrefixLength)
          .toString();
      }
    }

    return createCompressSQL;
  }

  private String getReverseOrNosortClause(Index a_index)
  {
    String nosortOrReverseSQL = "";

    IndexSegment indexSegment = a_index.getIndexSegment();
    // REVERSE takes precedence, so NOSORT is never emitted together with it.
    if(indexSegment.isReverse())
    {
       nosortOrReverseSQL = " REVERSE ";
    }
    else if(indexSegment.isNosort())
    {
      nosortOrReverseSQL = " NOSORT ";
    }
    return nosortOrReverseSQL;
  }



  /**
   * This is the method that will return the edit sql statements
   * for the index schema object: a rebuild or the combinable clauses,
   * then the unusable, enable/disable, rename and partition clauses,
   * each as its own ALTER INDEX statement.
   */

  public Vector getEditSQLs(BaseAdminObject a_adminObject)
  {

    Index index = (Index)a_adminObject;

    Vector editVector = new Vector();

    String rebuildClause = null;
    // The header uses the original schema and name, so every statement, including the one issued
    // before a rename, still targets the index as it is in the database.
    String headerClause = getEditHeaderClause(index);

    rebuildClause = getRebuildClause(index);

    String combinalbeClause = null;

    // A rebuild already carries the segment attributes; otherwise the
    // combinable clauses are generated separately.
    if(rebuildClause != null)
    {
      editVector.addElement(new StringBuffer().append(headerClause).append(rebuildClause).toString());
    }
    else
    {


      String spatialClause = "";
      String combinableClauses = "";
      // handle if it is a spatial index differently
      if(index.useSpatialSQLGenerator())
      {
        IndexSpatial spatialAttributes = index.getIndexSpatial();
        IndexSegment indexSegment = index.getIndexSegment();

        boolean bAttributesChangedInSpatialAttributesDialog = false;
        boolean bAttributesChangedInCreateSegmentDialog = false;

        bAttributesChangedInSpatialAttributesDialog = spatialAttributes.areAttributesModifiedOnUI();
        bAttributesChangedInCreateSegmentDialog = indexSegment.areStorageAttributesModifiedOnUI();

        boolean bParallelModified = false;
        String spatialParallelClause = getEditParallelClause(index);

        if(spatialParallelClause!=null && spatialParallelClause.trim().length()>0)
        {
          bParallelModified = true;
        }

        if(  bAttributesChangedInSpatialAttributesDialog || bAttributesChangedInCreateSegmentDialog || bParallelModified )
        {
          String spatialFromClause = getSpatialIndexEditFromClause(index);


          String index_attributes_not_in_from_clause = new StringBuffer()
                        .append(spatialParallelClause)
                        .append(getEditSegmentAttributesClause(index, true))
                        .toString();
          String subClause="";
          // With ||, this condition is true whenever the string is non-null, which
          // StringBuffer.toString always gives, so the spatial attribute extraction always runs.
          if(index_attributes_not_in_from_clause!=null || index_attributes_not_in_from_clause.trim().length()>0)
          {
            subClause = getSpatialIndexAttributesClause(index_attributes_not_in_from_clause);
          }

          String index_attributes_in_from_clause =
            new StringBuffer().append(spatialFromClause)
                       .append(subClause)
                       .toString();
          if(index_attributes_in_from_clause == null ||
             index_attributes_in_from_clause.trim().equals(""))
          {
            spatialClause = "";
          }
          else
          {
            spatialClause = new StringBuffer().append(index_attributes_in_from_clause)
              .append("')").toString();
          }

          // When the spatial edit SQL gave no FROM text, the attributes are wrapped in their own
          // PARAMETERS ('...') clause, replacing the spatialClause built just above.
          if(spatialFromClause.trim().equals("") &&
            index_attributes_in_from_clause!=null &&
            index_attributes_in_from_clause.trim().length()>0)
          {
            spatialClause = new StringBuffer().append("PARAMETERS ('")
              .append(index_attributes_in_from_clause)
              .append("')")
              .toString();


          }

        }

      }
      else
      {
        combinableClauses = getCombinableClauses(index);
      }

      if(spatialClause!=null && spatialClause.length()>0)
      {
        combinalbeClause = spatialClause;
      }
      else if(combinableClauses!=null && combinableClauses.length()>0)
      {
        combinalbeClause = combinableClauses;
      }

      if(combinalbeClause!=null && combinalbeClause.length()>0)
      {
        editVector.addElement(new StringBuffer().append(headerClause).append(combinalbeClause).toString());
      }


    }
    /**
     * Marks the index unusable if it was usable before
     */
    String unusuableClause = getEditUnusuableClause(index);

    if(unusuableClause != null)
    {
      editVector.addElement(new StringBuffer().append(headerClause).append(unusuableClause).toString());
    }

    /**
     * Enable/Disabling functional indexes, is supported only in 8.1+
     */
    String enableDisableClause = getEnableDisableClause(index);
    if(enableDisableClause != null)
    {
      editVector.addElement(new StringBuffer().append(headerClause).append(enableDisableClause).toString());
    }

    String renameClause = getRenameClause(index);

    if(renameClause!=null)
    {
      editVector.addElement(new StringBuffer().append(headerClause).append(renameClause).toString());
    }


    //PARTITIONING UPDATES

    ArrayList alterClauses = this.getPartitionEditClauses(index);
    for(int ll=0; ll<alterClauses.size(); ll++)
    {
      String aClause = (String)alterClauses.get(ll);
      editVector.addElement(new StringBuffer().append(headerClause).append(aClause).toString());
    }


    return editVector;
  }

  protected String getEditHeaderClause(Index a_index)
  {
    IndexAttributes indexOriginalAttributes = (IndexAttributes) a_index.getOriginalAttributes();
    String alterHeaderClause = new StringBuffer()
                              .append("ALTER INDEX ")
                              .append(
                                BeanUtils.addQuotes(indexOriginalAttributes.getSchemaName()))
                              .append(".")
                              .append(
                                BeanUtils.addQuotes(indexOriginalAttributes.name))
                              .append(" ")
                              .toString();

    return alterHeaderClause;

  }

  /**
   * This method will return the rebuild clause that makes up the ALTER INDEX
   * statement only if the rebuild of the index is necessary, otherwise
   * it will return null
   */
  protected String getRebuildClause(Index a_index)
  {
    // A partitioned index is never rebuilt as a whole, so no rebuild
    // clause is generated for it.
    if( !a_index.isPartitioned() &&
        isRebuildNeeded(a_index) )
    {
      String rebuildClause = new StringBuffer()
                            .append("REBUILD ")
                            .append(getEditReverseNoreverseClause(a_index))
                            .append(getEditParallelClause(a_index))
                            .append(getEditSegmentAttributesClause(a_index))
                            .append(getOnlineOption(a_index))
                            .append(getComputeStatisticsClause(a_index))
                            .append(getEditCompressionClause(a_index))
                            .toString();
      return rebuildClause;
    }
    return null;
  }

  protected boolean isRebuildNeeded(Index a_index)
  {

    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();

    // If the index is initially unusable and later changed to usable, the
    // index has to be rebuilt.
    if( currentAttributes.m_bUsable && !originalAttributes.m_bUsable )
    {
      return true;
    }


    if( currentAttributes.m_bReverse != originalAttributes.m_bReverse)
    {
      return true;
    }


    // getTblspcName is called on the current value, so a null tablespace name here throws.
    if ( !currentAttributes.getSegmentAttributes().getTblspcName().equals(originalAttributes.getSegmentAttributes().getTblspcName()) )
    {
      return true;
    }


    // Compression counts as changed if the flag differs, or if both are compressed with different
    // prefix lengths. Prefix length is ignored while compression is off.
    if (  !(
      (currentAttributes.m_bCompress == originalAttributes.m_bCompress) &&
      ( !currentAttributes.m_bCompress || (currentAttributes.m_prefixLength == originalAttributes.m_prefixLength) )
           )
       )
    {
      return true;
    }

    if( currentAttributes.m_bOnline != originalAttributes.m_bOnline )
    {
      return true;
    }
    if (currentAttributes.m_bComputeStatistics != originalAttributes.m_bComputeStatistics)
      {
        return true;
      }

      if (currentAttributes.m_bNosort != originalAttributes.m_bNosort)
      {
        return true;
      }

    SchemaObjectSegmentAttributes segment_current = currentAttributes.getSegmentAttributes();
    SchemaObjectSegmentAttributes segment_original = originalAttributes.getSegmentAttributes();
    SchemaObjectStorageClauseAttributes storage_current = segment_current.getStorageAttributes();
    SchemaObjectStorageClauseAttributes storage_original = segment_original.getStorageAttributes();

    // Rebuild is needed if any of the following is true
    // 1. pctfree changed
    // 2. freelist changed
    // 3. freelist_group changed
    // 4. initial extent size or its unit changed
    if(segment_current.getPctFree() != segment_original.getPctFree() ||
       storage_current.getFreeLists() != storage_original.getFreeLists() ||
       storage_current.getFreeListGroups() != storage_original.getFreeListGroups() ||
       storage_current.getInitExtentSize() != storage_original.getInitExtentSize() ||
       storage_current.getInitExtentSizeUnit() != storage_original.getInitExtentSizeUnit()
      )

    {
      return true;
    }

    return false;
  }

  /**
   * This method will return the ALTER INDEX ... UNUSABLE clause
   * That is if the index was not previously unusable
   * and now its unusable
   */
  private String getEditUnusuableClause(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();
    if( !currentAttributes.m_bUsable && originalAttributes.m_bUsable )
    {
      return "UNUSABLE ";
    }
    return null;



  }

   /**
    * This method will return the ALTER INDEX ...  [ ENABLE | DISABLE ] clause
    */
  private String getEnableDisableClause(Index a_index)
  {
    // Enable or disable is emitted only for a functional index on a connection reported as 8.1 or
    // higher.
    if(  (!a_index.isFunctionalIndex()) ||
         (!a_index.getEMConnection().isVersionEqualOrHigher("8.1"))
      )
      return null;

    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();

    if (currentAttributes.m_bFunctionalIndexEnabled != originalAttributes.m_bFunctionalIndexEnabled)
    {
      return (currentAttributes.m_bFunctionalIndexEnabled ? "ENABLE " : "DISABLE ");
    }
    else
    {
      return null;
    }
  }

  /**
   * This method will return the RENAME clause that makes up the ALTER INDEX
   * statement
   */
  private String getRenameClause(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();

    // If index name changed, it will be handled through rename clause
    if (!currentAttributes.name.equals(originalAttributes.name) )
    {
      String renameClause = new StringBuffer()
                            .append("RENAME TO ")
                            .append(BeanUtils.addQuotes(currentAttributes.name))
                            .toString();
      return renameClause;
    }
    return null;
  }

   protected String getEditReverseNoreverseClause(Index a_index)
     {
       String createReverse = "";

       IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
       IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();

       if (currentAttributes.m_bReverse != originalAttributes.m_bReverse)
         {
           createReverse = currentAttributes.m_bReverse ? " REVERSE " : " NOREVERSE ";

         }

     return createReverse;

     }

  /**
   * This method will return the parallel clause that makes up the ALTER INDEX
   * statement
   */
  private String getEditParallelClause(Index a_index)
  {
    String parallelSQL = "";
    if (!a_index.getEMConnection().isVersionEqualOrHigher("8.1"))
    {
      parallelSQL = getEditParallelClause80(a_index);
    }
    else
    {
      IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
      IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();

      // The degree is compared only when both sides use a custom degree. A change in the default
      // flag alone is enough to regenerate the clause.
      if (currentAttributes.m_bParallel != originalAttributes.m_bParallel ||
          // 2 cases where need to redo the degree
          currentAttributes.m_bDefaultDegree != originalAttributes.m_bDefaultDegree ||
          (currentAttributes.m_bDefaultDegree == originalAttributes.m_bDefaultDegree && !currentAttributes.m_bDefaultDegree && currentAttributes.m_degree != originalAttributes.m_degree))
      {
        // changing from parallel to noparallel
        if (!currentAttributes.m_bParallel)
        {
          parallelSQL = "NOPARALLEL ";
        } else  // currentAttributes.m_bParallel == true
        {
          parallelSQL = getCreateParallelClause(a_index);
        }
      }
      // if the parallel attributes were not modified
        // do nothing
    }
    return parallelSQL;
  }

  private String getEditParallelClause80(Index a_index)
  {
    String parallelSQL = "";

    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();
    // If changing from parallel to not parallel
    // then neither degree nor instances are specified.
    if (!currentAttributes.m_bParallel && originalAttributes.m_bParallel)
    {
      parallelSQL = "NOPARALLEL ";
    }
    else if (currentAttributes.m_bParallel)
    {
      // Regenerate the degree part if the default setting changed or,
      // while using a custom degree, the degree itself changed.
      if (currentAttributes.m_bDefaultDegree != originalAttributes.m_bDefaultDegree ||
            // only compare the degrees if we are still using custom degree
            (!currentAttributes.m_bDefaultDegree &&
            currentAttributes.m_degree != originalAttributes.m_degree))
      {
        parallelSQL = new StringBuffer().append(parallelSQL)
          .append(getCreateDegreeClause80(a_index))
          .toString();
      }
      if (currentAttributes.m_bDefaultInstancesNumber != originalAttributes.m_bDefaultInstancesNumber ||
            // only compare the instance numbers if we are still using custom instance number
            (! currentAttributes.m_bDefaultInstancesNumber && currentAttributes.m_instancesNumber != originalAttributes.m_instancesNumber))
      {
        parallelSQL = new StringBuffer().append(parallelSQL)
          .append(getCreateInstancesClause80(a_index))
          .toString();
      }
      if (!(parallelSQL.equals("")))
      {
        // The appended text is the degree and instances text followed by " PARALLEL " and that
        // same text again, so a degree of 4 with default instances gives "4 INSTANCES DEFAULT
        // PARALLEL 4 INSTANCES DEFAULT ".
        parallelSQL = new StringBuffer().append(parallelSQL)
          .append(" PARALLEL ")
          .append(parallelSQL).toString();
      }
    }
    return parallelSQL;
  }

  /**
   * This method will return the degree clause that will
   * make up both the CREATE INDEX and ALTER ...
   */
  private String getCreateDegreeClause80(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();

    String degreeSQL = "";

    // A negative degree is left out. Zero is still written.
    if(!currentAttributes.m_bDefaultDegree && currentAttributes.m_degree>=0)
    {
      degreeSQL = new StringBuffer().append(degreeSQL)
        .append(currentAttributes.m_degree)
        .toString();
    }

    return degreeSQL;
  }

  /**
   * This method will return the instances clause that will
   * make up both the CREATE INDEX and ALTER ...
   */
  private String getCreateInstancesClause80(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();

    String instancesSQL = "";
    if(currentAttributes.m_bDefaultInstancesNumber)
    {
      instancesSQL = " INSTANCES DEFAULT ";
    }
    else if(currentAttributes.m_instancesNumber>=0)
    {
      instancesSQL = new StringBuffer().append(" INSTANCES ")
        .append(currentAttributes.m_instancesNumber)
        .toString();
    }

    return instancesSQL;
  }

  /**
   * This method will return the parallel clause that will
   * make up both the CREATE INDEX and ALTER ...
   */
  private String getCreateParallelClause(Index a_index)
  {
    IndexSegment indexSegment = a_index.getIndexSegment();
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();

    String parallelSQL = "";

    if(a_index.getEMConnection().isVersionEqualOrHigher("8.1"))
    {
      if(indexSegment.isParallel())
      {
        parallelSQL = " PARALLEL ";

        // A degree of zero or less is left out, so just PARALLEL is emitted.
        if(!indexSegment.isDefaultDegree() && currentAttributes.m_degree>0)
        {
          parallelSQL = new StringBuffer().append(parallelSQL)
            .append(currentAttributes.m_degree)
            .toString();
        }
      }
    }
    else
    {
      parallelSQL = new StringBuffer().append(getCreateDegreeClause80(a_index))
                    .append(getCreateInstancesClause80(a_index))
                    .toString();
      if(parallelSQL.length()>0)
      {
        // As in the edit path, the degree and instances text is written both before and after the
        // PARALLEL keyword, so the result repeats it around " PARALLEL".
        parallelSQL = new StringBuffer().append(parallelSQL)
          .append(" PARALLEL")
          .append(parallelSQL)
          .toString();
      }
    }


    return parallelSQL;
  }


  /**
   * This method will return the segment attributes part of the
   * create statement
   */
  private String getCreateSegmentAttributesClause(Index a_index)
  {
    IndexSegment indexSegment = a_index.getIndexSegment();
    if(indexSegment!=null)
    {
      return indexSegment.getCreateSQL();
    }
    return "";
  }


  private String getEditSegmentAttributesClause(Index a_index)
  {
    return this.getEditSegmentAttributesClause(a_index, false);
  }

  private String getEditSegmentAttributesClause(Index a_index,boolean useSpatialStorage)
  {
    StringBuffer editSQL = new StringBuffer("");

    IndexSegment indexSegment = a_index.getIndexSegment();
    if(indexSegment!=null)
    {
      // For a partitioned index, segment changes are sent as MODIFY DEFAULT ATTRIBUTES, and only
      // when there is edit SQL to send.
      if(a_index.isPartitioned())
      {
        String modifyDefaultAttributesSQL = indexSegment.getEditSQL();
        if(modifyDefaultAttributesSQL!=null && modifyDefaultAttributesSQL.length()>0)
        {
          editSQL.append(" MODIFY DEFAULT ATTRIBUTES ").append(modifyDefaultAttributesSQL);
        }
      }
      else
      {
        String editAttributesSQL = "";
        if(useSpatialStorage)
        {
          editAttributesSQL = indexSegment.getStorageSQLForSpatial();
        }
        else
        {
          editAttributesSQL = indexSegment.getEditSQL();
        }
        editSQL.append(editAttributesSQL);
      }
    }
    return editSQL.toString();
  }

  /**
   * Method that returns the edit compression clause portion of an alter index
   * statement if this attribute was modified
   */
  private String getEditCompressionClause(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    IndexAttributes originalAttributes = (IndexAttributes)a_index.getOriginalAttributes();
    String editCompressionClause  = "";

    if (currentAttributes.m_bCompress != originalAttributes.m_bCompress ||
        currentAttributes.m_bCompress && currentAttributes.m_prefixLength != originalAttributes.m_prefixLength
       )
    {

      // NOCOMPRESS is emitted only when compression is turned off. Any other change emits the full
      // COMPRESS [n] clause.
      if (!currentAttributes.m_bCompress && originalAttributes.m_bCompress)
      {
        editCompressionClause = " NOCOMPRESS ";
      }
      else
      {
        editCompressionClause = getCreateCompressionClause(a_index);
      }
    }
    return editCompressionClause;
  }

  /**
   * This method will return the compression clause that will
   * make up both the CREATE INDEX and ALTER ...
   */
  private String getCreateCompressionClause(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    String createCompressionSQL ="";

    if(currentAttributes.m_bCompress)
    {
      createCompressionSQL = " COMPRESS ";

      if(currentAttributes.m_prefixLength>0)
      {
        createCompressionSQL =  new StringBuffer().append(createCompressionSQL)
            .append(currentAttributes.m_prefixLength)
            .toString();
      }
    }
    return createCompressionSQL;
  }

  /**
   * This method will return all the attributes that maybe edited in the same
   * alter index stmt
   */
  public String getCombinableClauses(Index a_index)
  {
    String combinableClauses = new StringBuffer()
                              .append(getEditParallelClause(a_index))
                              .append(getEditSegmentAttributesClause(a_index))
                              .toString();

    return combinableClauses;
  }

  /**
   * This method will return SQL for deleting the specified
   * index
   */
  public Vector getDropSQLs(DBObject a_dbObject)
  {
    Vector v = new Vector(1);
    v.addElement(getDropSQL(a_dbObject));
    return v;
  }

  private String getDropSQL(DBObject a_object)
  {
    // The format already wraps each name in double quotes and the arguments come from
    // BeanUtils.addQuotes, so whatever quoting addQuotes adds ends up inside the outer pair.
    String sql = "DROP INDEX \"%s\".\"%s\"";
    Index index = (Index)a_object;
    IndexAttributes indexAttributes = (IndexAttributes)index.getCurrentAttributes();
    return doSubs(sql, new String[]{
                                    BeanUtils.addQuotes(indexAttributes.getSchemaName()),
                                    BeanUtils.addQuotes(index.getName())
    });
  }
  protected ArrayList getPartitionEditClauses(Index a_index)
  {
    ArrayList alterClauses = null;

    if(a_index.m_partitions!=null && !a_index.hidePartitions())
    {
      alterClauses = a_index.m_partitions.getEditPartitionSQL();
    }

    // An empty list is returned instead of null, so callers can loop over it without a check.
    return alterClauses==null?(new ArrayList()):alterClauses;
  }
  /**
  * Index의 파티션을 위한 메소드임. (생성시 사용)
  */
  protected  String getIndexPartitioningClause(Index a_index)
  {
    String createSQL = "";

    if(a_index.m_partitions!=null && !a_index.hidePartitions())
    {
      createSQL = a_index.m_partitions.getCreateSQL();
    }
    return createSQL;
  }
  private String quoteCompositeColumn(String a_compositeColumn)
  {
    String result = "";
    // Each dot-separated part is quoted separately, so ANSI.EMP.EMPNO becomes three quoted parts
    // joined by dots. A dot inside a part is also treated as a separator.
    int index = a_compositeColumn.indexOf('.');
    while(index != -1)
    {
      result += BeanUtils.addQuotes(a_compositeColumn.substring(0, index));
      a_compositeColumn = a_compositeColumn.substring(index+1, a_compositeColumn.length());
      result += ".";
      index = a_compositeColumn.indexOf('.');
    }
    result += BeanUtils.addQuotes(a_compositeColumn);
    return result;
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal
   */
  private static String escapeLiteral(String a_value)
  {
    // Single quotes are doubled so the value can sit inside a SQL string literal. A null value
    // stays null and is appended as the text "null".
    return a_value == null ? null : a_value.replace("'", "''");
  }

  /**
   * For spatial index, get the number of dimensions of the column that is being spatially
   * indexed so that the syntax of the index from clause depends on the number
   * of dimensions
   */
  protected String getNoofDimensionSQL(Index a_index)
  {

    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    Vector columnList = currentAttributes.m_indColAttr.m_columnList;

    String columnName = null;
    int columnCount = columnList.size();
    for(int i=0; i<columnCount; i++)
    {
      OneIndexColumnAttributes column =
        (OneIndexColumnAttributes)columnList.elementAt(i);
      String datatype = column.m_datatype;
      // If more than one column is SDO_GEOMETRY, the last one wins. If there is none, columnName
      // stays null.
      if(datatype.equals("SDO_GEOMETRY"))
      {
        columnName = column.m_name;
      }
    }

    StringBuffer noofDimensionSQL =
      new StringBuffer("select count(*) from table (select diminfo from all_sdo_geom_metadata where owner = '");
    noofDimensionSQL.append(escapeLiteral(currentAttributes.m_onSchemaName));
    noofDimensionSQL.append("' and table_name = '");
    noofDimensionSQL.append(escapeLiteral(currentAttributes.m_onObjectName));
    noofDimensionSQL.append("' and column_name = '");
    noofDimensionSQL.append(escapeLiteral(columnName));
    noofDimensionSQL.append("' )");

    return noofDimensionSQL.toString();
  }


  /**
   * For spatial index, determine if the column that is being spatially
   * indexed is geodetic or not. This piece of information is needed
   * for the syntax of the index from clause where a geodetic index
   * on a column is different
   */
  protected String getSpatialColumnIsGeodeticSQL(Index a_index)
  {
    IndexAttributes currentAttributes = (IndexAttributes)a_index.getCurrentAttributes();
    Vector columnList = currentAttributes.m_indColAttr.m_columnList;

    String columnName = null;
    int columnCount = columnList.size();
    for(int i=0; i<columnCount; i++)
    {
      OneIndexColumnAttributes column =
        (OneIndexColumnAttributes)columnList.elementAt(i);
      String datatype = column.m_datatype;
      // The column is chosen the same way as in getNoofDimensionSQL: the last SDO_GEOMETRY column,
      // or null when there is none.
      if(datatype.equals("SDO_GEOMETRY"))
      {
        columnName = column.m_name;
      }
    }

    StringBuffer isGeodeticSQL =
      new StringBuffer("SELECT count(*) FROM mdsys.geodetic_srids WHERE srid=(SELECT sdo_srid FROM mdsys.sdo_geom_metadata_table WHERE sdo_table_name = '");
    isGeodeticSQL.append(escapeLiteral(currentAttributes.m_onObjectName));
    isGeodeticSQL.append("' and sdo_column_name = '");
    isGeodeticSQL.append(escapeLiteral(columnName));
    isGeodeticSQL.append("' )");

    return isGeodeticSQL.toString();
  }
}
