package oracle.sysman.emo.perf.comm.tune.idx;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.qsma.ParseException;
import oracle.qsma.QsmaException;
import oracle.qsma.QsmaParserCallback;
import oracle.qsma.QsmaSql;
import oracle.qsma.QsmaSqlColumnList;
import oracle.qsma.QsmaSqlColumnRef;
import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlExpression;
import oracle.qsma.QsmaSqlRelOperator;
import oracle.qsma.QsmaSqlTableList;
import oracle.qsma.QsmaSqlTableRef;
import oracle.qsma.QsmaSqlTopEntity;
import oracle.qsma.QsmaSqlValidationBase;
import oracle.qsma.QsmaSqlWhere;
import oracle.qsma.QsmaUtil;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.emo.perf.comm.sql.parse.SQLExpander;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class IndexRecommender extends QsmaParserCallback 
{
  /**
   * Shared by all instances; debug messages are guarded so strings are built only when debug is
   * enabled.
   */
  static final Category s_log = Category.getInstance("em.db.perf.sql");
  private IRTableMap                  m_tables;     // Map of the tables (of IRTables) in expression currently being processed 
  private String                     m_stmt;        // SQL statement for which recommendations are being generated
  private QsmaSql                    m_parser;      // QSMA parser instance
  private ConnectionWrapper          m_connWrap;    // Current connection wrapper
  private RecomIndexSet[]            m_rIndexSets;  // Array of indexes recommended
  private SqlPlanStepEntity          m_origPlan;    // Explain plan of original statement
  private Set                        m_fullAccessTables;
  private boolean                    m_fullAccessTablesOnly;
  
  // Weights which are used for ranking columns
  private static int WEIGHT_EQUALITY     =10;
  private static int WEIGHT_SELECTIVITY  =7;
  private static int WEIGHT_COL_LENGTH   =4;
  private static int WEIGHT_JOIN         =1;
  
  // Constants used in the class
  private static String SYS = "SYS";
  private static String DUAL = "DUAL";
  private static String INDEX_ACCESS = "INDEX";
  private static int MIN_NUM_ROWS = 10 ;  //skip indexing on tables with at most this number of rows
  private static int INEQUALITY_COL_INDEX_LIMIT = 2;  //consider these many cols for > and < conditions
  private static int SELECT_COL_INDEX_LIMIT = 1; // limit of select columns added to an index
/**                                                 
 * Constructor.
 */
public IndexRecommender()
{
  // A failed setup is only logged, leaving m_parser null, so a later generateRecommendations call
  // fails with a NullPointerException.
  try   
  {
    QsmaUtil.setup();
    m_parser = new QsmaSql();
    m_parser.setParserCallback(this);
    m_parser.setValidationClass(new QsmaSqlValidationBase());
  }
  catch(Exception e)
  {
    s_log.error(" - IndexRecommender constructor failed with exception: "+e.toString());
    StringWriter sw = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }  
}

/** 
 * Generates recommendations for a SQL statement
 * @param sql specifies the SQL text for which indexes have to be recommended
 * @param connWrapper specifies the Connection Wrapper for the database 
 * @param doExpand specifies whether the SQL text is expanded before parsing
 * @param userName specifies the user for the expansion, or null for the connection user
 * @throws SQLException
 * @throws Exception
 */
public RecomIndexSet[] generateRecommendations(String sql, ConnectionWrapper connWrapper, boolean doExpand, String userName)throws SQLException,Exception  
{                                                                    
  m_origPlan = VirtualIndexTester.getExplainPlan(sql ,connWrapper);
  m_fullAccessTablesOnly = false;
  return generateRecoms(sql, connWrapper,doExpand,userName);
} 
   
/**
 * Restricts recommendations to the given fully accessed tables and reuses a plan the caller
 * already has instead of explaining again.
 */
public RecomIndexSet[] generateRecommendations(String sql, ConnectionWrapper connWrapper,
                                               boolean doExpand, String userName,
                                               Set fullAccessTables, SqlPlanStepEntity origPlan)
throws SQLException,Exception  
{                                                                    
  m_origPlan =origPlan;
  m_fullAccessTablesOnly =true;
  m_fullAccessTables =fullAccessTables;  
  return generateRecoms(sql, connWrapper,doExpand,userName);
}

private RecomIndexSet[] generateRecoms(String sql, ConnectionWrapper connWrapper,
                                       boolean doExpand, String userName)
throws SQLException,Exception  
{                                                                    
  int flags;
  // Virtual index costing needs 8.1 or later, so older databases are rejected before anything else
  // runs.
  if (!connWrapper.isVersionEqualOrHigher("8.1"))
  {
     throw new Exception("The functionality for generating index recommendations  is available for version 8.1 and later");   
  }
  else if(m_origPlan.getCost()==-1)
  {
    RecomIndexSet[] rboSets = new RecomIndexSet[1];                                                                                                                
    rboSets[0] = new RecomIndexSet();
    rboSets[0].setOrigExplainPlan(m_origPlan);
    rboSets[0].setHasRecoms(false);
    rboSets[0].setReason("RBO is being used");       
    return rboSets;
  }
  else                                          
  {                                                 
      
  m_connWrap = connWrapper;
  if (doExpand)
  { 
    m_stmt = expandSql(sql,connWrapper, userName);                              
  } 
  else
  {
    m_stmt = sql;
  }
  
   flags = 4;
   m_rIndexSets = null;
   try
   {
    // m_stmt is parsed, so the expanded text is used when expansion was requested; it is also
    // used later for costing with virtual indexes. Parsing calls back into processResults or
    // processError synchronously, which fill m_rIndexSets.
    m_parser.parseBuffer(m_stmt, flags, false);                          
   }
   catch(QsmaException e)
   {
     m_rIndexSets = null;
     s_log.error(" - IndexRecommendor.generateRecomms failed with exception: "+e.toString());
     StringWriter sw = new StringWriter(1000);
     e.printStackTrace(new PrintWriter(sw));
     s_log.error(sw.toString());
   }
  } 
   // Cleared on every path that reaches here, including the RBO early return path being skipped,
   // so the wrapper is not held between calls. processResults relies on m_connWrap being set
   // during the parse above.
   m_connWrap = null; // don't let the database connection hang around. 
  // Null when parsing failed or produced no results callback, since m_rIndexSets is reset before
  // parsing and only assigned inside processResults; that case is reported as an exception.
  if (m_rIndexSets == null)
  {
    throw new Exception("Index recommendations could not be generated for the statement");
  }
  return m_rIndexSets;                                                           
}  

private String expandSql(String sqlText, ConnectionWrapper connWrapper, String userName)
throws SQLException
{                           
  if ( userName == null)
  {
    userName = connWrapper.getMetaData().getUserName();
  }     
 
 String expandedSQL = (new SQLExpander(connWrapper,sqlText,userName)).getExpandedSqlText();
 if(s_log.isEnabledFor(Priority.DEBUG))
 {
   s_log.debug(" - IndexRecommender.expandSQL expanded sql is: "+expandedSQL);      
 }
 return expandedSQL;            
}   


public void processError(ParseException parseEx) throws Exception
{   
  if(s_log.isEnabledFor(Priority.DEBUG))
  {
    s_log.debug(" - IndexRecommender.processError "+parseEx.getMessage());      
  }
}

/*
 * The main control accessor method in the index recommendation
 * 
 */

public void processResults(Object tree) throws Exception
{                  
  
  QsmaSqlTopEntity qsmaExpressionList = null;
  int numOfExpressions =0;
  QsmaSql sql = (QsmaSql) getParameter(0);
  sql.setTree((QsmaSqlTopEntity) tree);
  sql.validate(); 
  qsmaExpressionList = (QsmaSqlTopEntity)sql.getTree();
  numOfExpressions = qsmaExpressionList.getExpressionCount();
  // A single set accumulates the indexes from every expression in the statement; it is replaced
  // each time the parser calls back.
  m_rIndexSets = new RecomIndexSet[1];
  m_rIndexSets[0] = new RecomIndexSet();
  m_rIndexSets[0].setOrigExplainPlan(m_origPlan);
  
  QsmaSqlExpression qsmaCurrentExpression;
  //Process each expression and add its recommendations to the single RecomIndexSet
  for(int currentExprNum=0; currentExprNum<numOfExpressions; currentExprNum++)
  {
    if(s_log.isEnabledFor(Priority.DEBUG))
    {
      s_log.debug(" - IndexRecommender.processResults Starting to process expression number: " + (currentExprNum+1));      
    }
    // The table map is rebuilt per expression so columns are resolved only against tables of the
    // current expression.
    m_tables = new IRTableMap();
    qsmaCurrentExpression = (QsmaSqlExpression) qsmaExpressionList.getExpression(currentExprNum);
    setTables(qsmaCurrentExpression); 
    setWhereColumns(qsmaCurrentExpression); 
    setSelectColumns(qsmaCurrentExpression);
    generateBtreeRecoms(currentExprNum, m_rIndexSets[0]);
    
    // Remove those recommended indexes that already exist
    Iterator it = m_rIndexSets[0].iterator();
    while(it.hasNext())
    {
      if(alreadyExists((RecomIndex)it.next(),m_connWrap))
      {
        it.remove();
      }
    }
  }
  
  // if have index recommendations, then find out if they are used by the plan with virtual indexes.
  if (m_rIndexSets[0].size() > 0)
  {
    // Enabling the virtual indexes so that they can be selected by explain
    VirtualIndexTester.enableVirtualIndex(m_connWrap);
    // getting the explain plan and costs for the recommendations and setting in the RecomIndexSet
    VirtualIndexTester.costForIndex(m_connWrap, m_stmt, m_rIndexSets[0]);   
    // Disable the virtual indexes
    VirtualIndexTester.disableVirtualIndex(m_connWrap);
    m_rIndexSets[0].setHasRecoms(true);
    // Must run after costForIndex, because it reads the explain plan that costing stored in the
    // set.
    filterUnusedIndexes(m_rIndexSets[0]);
    VirtualIndexTester.getTempSpace(m_rIndexSets[0] , m_connWrap);
  }        
}      

/*
 * Populate m_tables with the tables that were found in the current expression
 * for consideration of Index recommendations
 */

private void setTables( QsmaSqlExpression qsmaExpr)
throws SQLException
{  
  QsmaSqlTableList qsmaTableList = (QsmaSqlTableList) qsmaExpr.getTableList();
  if( qsmaTableList == null)
  {
     // Query has no tables.
    return;
  }
  
  //Loop through the list of tables found
  QsmaSqlTableRef qsmaTableRef = null;
  IRTable iRtable = null;
  for(int tableCount=0; tableCount<qsmaTableList.getChildCount(); tableCount++)
  {     
    qsmaTableRef = (QsmaSqlTableRef) qsmaTableList.getChild(tableCount); 
    if ( considerForIndex(qsmaTableRef))
    { 
      iRtable = new IRTable(qsmaTableRef);
      iRtable.getStats(m_connWrap); 
      if( isSuitableForIndex(iRtable))
      {
        iRtable.setColsFromDb(m_connWrap);        
        m_tables.put(iRtable);
        if(s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug(" - IndexRecommender.setTables Table " + iRtable + " would be considered for indexing based on table stats");      
        }
      } 
      else
      {
        if(s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug(" - IndexRecommender.setTables Table " + iRtable + " is so small that indexing would not be useful");      
        }
      }
    }// end of dont consider for index if
    else
    {
      if(s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(" - IndexRecommender.setTables" +iRtable + " would not be considered for indexing");        
      }
    }
  } 
}

private boolean considerForIndex(QsmaSqlTableRef qsmaTableRef)
{
  //table from SYS are not considered for index
  if (qsmaTableRef.getOwnerName().toUpperCase().equals(SYS) )
  {
    return false;
  }
  // table DUAL is not considered for index
  if (qsmaTableRef.getName().toUpperCase().equals(DUAL))
  {
    return false;
  }  
  
  if (m_fullAccessTablesOnly)
  {
    // The full access set is matched on upper-cased OWNER.NAME, so entries must be stored in that
    // form.
    return m_fullAccessTables.contains((qsmaTableRef.getOwnerName() +"."+ qsmaTableRef.getName()).toUpperCase());
  }
  
  return true;

}


/* 
 * Check to see whether it is suiatble to consider this table for index.
 */

private boolean isSuitableForIndex(IRTable table)
{
  // Tables with MIN_NUM_ROWS rows or fewer (10) are skipped; this also keeps numRows positive for
  // the division in assignWeight.
  if (table.getNumRows() <= MIN_NUM_ROWS )
  {
    return false;
  }  
  return true;
}


private void setWhereColumns (QsmaSqlExpression qExpr)
throws SQLException
{
  IRTable table;
  
  QsmaSqlWhere whereClause = (QsmaSqlWhere) qExpr.getWhere();
  if (whereClause ==null )
  {
    //query contains no where cooditions
    return;
  }
  
  Vector tables = m_tables.getTables();
  for (int tableCount =0, size=tables.size(); 
       tableCount<size;
       tableCount++)
  {
    table = (IRTable) tables.elementAt(tableCount);
      
    // Walk the predicate and identify the columns used in the where clause for the current table 
    //  and gather their stats from cache or DB
    walkPredicate(whereClause, table,table.getWhereColMapAt(0));    
    table.getWhereColStats(m_connWrap);
  }  
}


private void setSelectColumns(QsmaSqlExpression qsmaExpr)
throws SQLException
{
  IRTable iRtable;
  QsmaSqlColumnList selectList = (QsmaSqlColumnList) qsmaExpr.getSelectList();
  if (selectList != null)
  {
    Enumeration e = selectList.getChildElements();
  
    while(e.hasMoreElements())
    {
      QsmaSqlColumnRef selectCol = (QsmaSqlColumnRef) e.nextElement();
      iRtable = getTableForColumn(selectCol);
      if ( iRtable != null)
      {
          iRtable.addSelectCol(selectCol);
      }
    }       
  }
}

/*
 * verifies whether the given column belongs to the table.
 */
private boolean doesColumnBelong(IRTable table,QsmaSqlColumnRef col )
{
  IRTable colTable = getTableForColumn(col);
  
  if(colTable == null )
  {
    return false;
  }
  
  return (colTable.getSchema().equals(table.getSchema()) 
          && 
          colTable.getName().equals(table.getName() )
         );
}



private IRTable getTableForColumn(QsmaSqlColumnRef qsmaColumn)
{ 
  IRTable iRtable = null;
  String tableRef = null;
  tableRef = qsmaColumn.getAliasName();
  String tableOwner = qsmaColumn.getOwnerName();
  String columnName = qsmaColumn.getName();
  
  //first check if alias name exists
  if ((tableRef != null) && !(tableRef.equals("")))
  {
     //then check if tableOwner exists.
    if ( (tableOwner != null) && !(tableOwner.equals("")))
    {
      iRtable = m_tables.get(tableOwner, tableRef);
    }
    else
    {
      //check if tableRef exists as "alias" in the m_tables
      iRtable = m_tables.getTableForAlias(tableRef);
      //if alias does not exist, then the tableRef could be a
      // tableName 
      if(iRtable == null)
      {
        iRtable = m_tables.getTableForCol(tableRef , columnName);
      }
    }    
  }
  else
  {
    iRtable = m_tables.getTableForCol(columnName);
  }
  
  return iRtable;  
}

private RecomIndexSet generateBtreeRecoms(int currentExprNum, RecomIndexSet rIndexSet)
    throws SQLException
{
  List[] whereColsList = null;
  List whereColsUnequalCols =null;  
  
  Vector tables = m_tables.getTables();
  //Loop through the tables and recommend the indexes
  for (int tableCount =0, size=tables.size(); 
       tableCount<size;
       tableCount++)  
  {
    IRTable table =(IRTable) tables.elementAt(tableCount);
    // Column maps are collapsed before counting so numWhereColMaps reflects the merged maps.
    table.collapseWhereColMaps();
    int numWhereColMaps =table.getWhereColMapCount();
    
    whereColsList = new List[ numWhereColMaps ];
    // Any unsuitable column in any map clears this flag, which then only blocks the select-column
    // step; where columns that were suitable are still recommended below.
    boolean isRecomPossible =true;    
   
    // process each set of colums
    for (int count =0; count <numWhereColMaps ; count++)
    {
      if(s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(" - IndexRecommender.generateBTreeRecomms Table " + table + " where clause equality cols_" + (count+1) + " being processed");      
      }
    
      IRWhereColMap whereCols = table.getWhereColMapAt(count);
      IRWhereColMap tempColsList =  whereCols.getWhereColsEqualAndJoin();      
      whereColsList[count] = new ArrayList();      
      if(tempColsList.size()>0)
      {       
        // Loop through the where columns to see if each column is suitable for indexing
        for(Iterator i = tempColsList.values().iterator(); i.hasNext(); )
        {
          IRWhereCol col = (IRWhereCol)i.next();           
          if(isSuitableForIndex(col))
          {
            assignWeight(table, col);
            whereColsList[count].add(col);
          }
          else
          {
            if(s_log.isEnabledFor(Priority.DEBUG))
            {
              s_log.debug(" - IndexRecommender.generateBTreeRecomms \t" + col + " is unsuitable for indexing");
            }
            isRecomPossible =false;
          }
        }
        // Sorting relies on IRWhereCol ordering, which uses the weight just assigned, so
        // assignWeight must precede the sort.
        Collections.sort(whereColsList[count]);       
      }      
      
      if(canAddMoreCols(whereColsList[count]))
      {       
        whereColsUnequalCols = new ArrayList();   
        IRWhereColMap tempColsUnequalList =  whereCols.getWhereColsOnlyUnequal();
        if(s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug(" - IndexRecommender.generateBTreeRecomms Table " + table + " where clause inequality cols_" + (count+1) + " being processed");      
        }
        
        if(tempColsUnequalList.size()>0)
        {       
          // Loop through the where columns to see if each column is suitable for indexing
          for(Iterator i = tempColsUnequalList.values().iterator(); i.hasNext(); )
          {
            IRWhereCol col = (IRWhereCol)i.next();
            
            if(isSuitableForIndex(col))
            {
              assignWeight(table, col);
              whereColsUnequalCols.add(col);
            }
            else
            {
              if(s_log.isEnabledFor(Priority.DEBUG))
              {
                s_log.debug(" - IndexRecommender.generateBTreeRecomms Col " + table + "." + col + " is unsuitable for indexing");
              }
              isRecomPossible =false;
            }       
          }
          Collections.sort(whereColsUnequalCols);
          
          // if more inequality columns than the limit have been found,
          // then no select columns are added to the index
          int whereColsListSize = whereColsUnequalCols.size();          
          // More than INEQUALITY_COL_INDEX_LIMIT (2) range columns disables select columns, but
          // the first two are still added to the index.
          if(whereColsListSize >INEQUALITY_COL_INDEX_LIMIT )
          {
            isRecomPossible = false;            
          }
          
          // Check if addition of unequal column is possible.
          for(int unEqualColLoop=0;( (unEqualColLoop < whereColsListSize) && (unEqualColLoop < INEQUALITY_COL_INDEX_LIMIT ));  unEqualColLoop++ )
          {
            if(canAddCol(whereColsList[count],(IRWhereCol)whereColsUnequalCols.get(unEqualColLoop)))
            {
              //add unequality column
              whereColsList[count].add(whereColsUnequalCols.get(unEqualColLoop));
            } // end of canAddCol
            else
            { 
              isRecomPossible =false;              
            }
          } // end of for unEqualColLoop
        } // end of tempColsUnequalList > 0
      } // end of canAddMoreCols
    } // end of for count<numWhereColMaps
    
    if(isRecomPossible)
    {
      // check whether addition of select columns are possible to the  recommended indexes
      ArrayList []selectColCombnationList = new ArrayList[numWhereColMaps];      
      for (int count =0; count <numWhereColMaps ; count++)
      {
        selectColCombnationList[count] = new ArrayList();
      }
      HashMap selectCols = table.getSelectCols();
      if(selectCols.size()==0)
      {
       // no select columns in the table. dont build a new loop combination 
      }
      else
      {
        selectColLoop:
        for(Iterator i = selectCols.values().iterator(); i.hasNext();)
        {
          IRSelectCol col = (IRSelectCol)i.next();
          for (int count =0; count <numWhereColMaps ; count++)
          {
            //check whether the column is already present in the index columns
            if( !isPresentInColList(whereColsList[count],col))
            {
              col.getStats(m_connWrap);
              if(isSuitableForIndex(col))
              {
                 // check whether the max select cool limit has reached
                 if(selectColCombnationList[count].size() < SELECT_COL_INDEX_LIMIT )              
                 {
                     // Check whether the current select column is compatable for addition
                     if(canAddCol(whereColsList[count],col))
                     {
                       // select column is stored in a temporary combination list
                       selectColCombnationList[count].add(col);                         
                     }// if(canAddCol
                     else
                     {
                       //col cant be added
                       isRecomPossible =false;
                       // Leaving the labelled loop discards all select columns for this table
                       // because the combine step below is guarded by the flag.
                       break selectColLoop;
                     }
                 }//end if max select col
                 else
                 {
                   //max select col has reached
                   isRecomPossible =false;
                   break selectColLoop;
                 }
              } // end of is suitable for col
              else
              {
                //col is unsuitable
                 isRecomPossible =false;
                 break selectColLoop;
              }
            }//end of isPresentInColList
          }// end of for count<numWhereColMaps
        }   
        //combine the temporary combination list to the original list
        if(isRecomPossible)
        {
          for (int count =0; count <numWhereColMaps ; count++) 
          {
             whereColsList[count].addAll(selectColCombnationList[count]);
          }           
        }
      }
    }
    
    int indexInSet =0; 
    for (int count =0; count <numWhereColMaps ; count++)
    {     
      // A map with no usable columns yields no index and does not consume a sequence number.
      if(whereColsList[count].size()>0)
      {  
        RecomIndex recomIndex = new RecomIndex(table);
        // Sequence numbers are (expression number + 1) * 10 plus the position within this
        // expression, e.g. the third index for the second expression is 22. More than ten indexes
        // for one expression will overlap the next expression's range.
        recomIndex.setSeqNum((currentExprNum+1)*10 +indexInSet++);

        recomIndex.setCols(whereColsList[count]);
      
        rIndexSet.add(recomIndex);
        if(s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug(" - IndexRecommender.generateBTreeRecomms Index recommended: " + recomIndex);      
        }
      
      }
    } 
  }
  
  return rIndexSet;
}

private boolean canAddCol(List whereColsList , IRCol newcol)
{
  // every column can currently be added
  return true;
}


private boolean canAddMoreCols(List colList)
{
  // more columns can currently always be added
  return true;
}

private boolean isSuitableForIndex(IRCol col)
{
  // check column type to be suitable for index
  String dataType = col.getDataType();
  if(dataType == null)
  {
    return false;
  }
  // Only these scalar types are indexed; any other type, or an unknown type, makes the column
  // unsuitable.
  if (dataType.equals("CHAR") || 
      dataType.equals("VARCHAR2") ||
      dataType.equals("NCHAR") || 
      dataType.equals("NVARCHAR2") ||
      dataType.equals("NUMBER") ||
      dataType.equals("DATE") ||
      dataType.equals("FLOAT") ||
      dataType.equals("RAW")   
     )
  {
    return true;
  }    
  else
  {
    return false;
  }
}

private static boolean isPresentInColList(List columnList , IRCol newCol)
{
  Iterator i = columnList.iterator();
  while(i.hasNext())
  {
    IRCol col = (IRCol)i.next();
    if ( col.equals(newCol))
    {
      return true;
    }    
  }
  return false;
}

/**
 * Assigns a composite weight to the column using various attributes of the column 
 */
 
private static void assignWeight(IRTable table, IRWhereCol col)
{ 
  // Worked example: numEqual=2, numDistinct=500, numRows=1000, avgColLen=10, avgRowLen=100,
  // numJoin=1 gives 10*2 + 7*((100*500)/1000) + 4*(100 - 10/100.0) - 1*1 = 20 + 350 + 399.6 - 1 =
  // 768.6. The selectivity term is integer (long) division, so it truncates to a whole percentage
  // before weighting. Rows above MIN_NUM_ROWS keep numRows from being zero here only if the table
  // passed isSuitableForIndex; a zero avgRowLen yields an infinite or NaN weight rather than an
  // exception because that term is floating point.
  double weight = WEIGHT_EQUALITY * col.getNumEqual() +
                  WEIGHT_SELECTIVITY * ((100L*col.getNumDistinct())/table.getNumRows()) + 
                  WEIGHT_COL_LENGTH * ( 100.0 - (1.0 * col.getAvgColLen())/table.getAvgRowLen()) - 
                  WEIGHT_JOIN * col.getNumJoin();
  if(s_log.isEnabledFor(Priority.DEBUG))
  {
    s_log.debug(" - IndexRecommender.assignWeight" +
               "\n\tColumn " + table + "." + col + " is suitable for B-tree" +
               "\n\t\t weight=" + weight);      
  }
  col.setWeight(weight);  
}

/**
 * Analyze where clause of a sql statement.  
 * Call addWhereCol() anytime we find a column that belongs to the table
 * and is an operand of a relational operator.
 * The numbers are the entity types of QsmaSql and the operator codes of
 * QsmaSqlRelOperator.
 */
 
private void walkPredicate(QsmaSqlEntity entity, IRTable table, IRWhereColMap map)
{
  switch(entity.getSqlType())
  {
    case 8:
      QsmaSqlRelOperator oper=(QsmaSqlRelOperator)entity;
      switch(oper.getOperator())
      {
        case 9:
          for(int i=0, n=oper.getChildCount(); i<n; i++)
          {
            walkPredicate(oper.getChild(i), table, map);
          }
          break;
        case 10:
          // the right operand is collected into a separate column map
          IRWhereColMap newMap=table.splitWhereCols(map);
          walkPredicate(entity.getChild(0), table, map);
          walkPredicate(entity.getChild(1), table, newMap);
          break;
        // Operands of these operators are not walked, so their columns never become index
        // candidates.
        case 15:
        case 16:
        case 17:
        case 18:
          // these operators are not processed
          break;
        default:
          for(int i=0, n=entity.getChildCount(); i<n; i++)
            walkPredicate(entity.getChild(i), table, map);
          break;
      }
      break;
    case 3:
      // Make sure the column belongs in this table
      QsmaSqlColumnRef col=(QsmaSqlColumnRef)entity;
      
      if(!doesColumnBelong(table, col))
        break;
        
      QsmaSqlEntity parent=col.getParentEntity();
      // Only columns that are direct operands of a relational operator are recorded; a column
      // nested inside a function is ignored.
      if(parent.getSqlType()==8)
      {
        col.setAnalysisOperator(((QsmaSqlRelOperator)parent).getOperator());
  
        // Determine if this is a join clause or not
        col.setAnalysisJoin(isJoin(entity));
        // Action and range flags classify the comparison: equality-like codes mark direct access,
        // range-like codes mark a range, others get no action.
        switch(col.getAnalysisOperator())
        {
          case 1:
          case 12:
            col.setAnalysisDirect(1);
            col.setAnalysisAction(1);
            break;
          case 2:
          case 11:
            col.setAnalysisAction(-1);
            break;
          case 3:
          case 4:
          case 5:
          case 6:
          case 13:
            col.setAnalysisAction(2);
            col.setAnalysisRange(1);
            break;
          default:
            col.setAnalysisAction(0);
            break;
        }
        table.addWhereCol(col, map);
      }
      break;
    case 25:
      // not descended into
      break;
   default:
      for(int i=0, n=entity.getChildCount(); i<n; i++)
        walkPredicate(entity.getChild(i), table, map);
      break;
  }
}


/**
 * isJoin() - Returns true if the given entity is involved in a
 * "join" operation.  This will contain a join when there are
 * two or more QsmaSqlColumnRef entities or other "table entities"
 * in the set of expressions.
 */
private boolean isJoin(QsmaSqlEntity entity)
{
  int tableCount=0;
  
  // Assumes the column has an enclosing relational operator; walkPredicate only calls this when
  // the direct parent is one.
  QsmaSqlRelOperator oper=(QsmaSqlRelOperator)entity.getParentItem(8);
  for(int i=0, n=oper.getChildCount(); i<n; i++)
  {
    entity=oper.getChild(i);
    switch(entity.getSqlType())
    {
      case 3:
      tableCount++;
        break;
    
      // Skip these, we might improve this code to look for other join clues
      case 4:
      case 25:
      case 27:
        break;
        
      default:
        if(checkJoinRef(entity))
        {
          tableCount++;
        }
        break;
    }
  }
  
  // Two or more operands that refer to columns count as a join, e.g. a.x = b.y, while a.x = 5 does
  // not.
  return (tableCount > 1);
}

/**
 * checkJoinRef() - Looks for embedded QsmaSqlColumnRef or other table references
 * It will return true if it finds any table references.  In other cases, such
 * as single table functions, it will return false.
 */
private boolean checkJoinRef(QsmaSqlEntity entity)
{
  QsmaSqlEntity child;

  for(int j=0, m=entity.getChildCount(); j<m; j++)
  {
    child=entity.getChild(j);
    switch(child.getSqlType())
    {
      case 3:
        return true;
    
      case 4:
      case 25:
      case 27:
        break;
    
      case 8:
        switch(((QsmaSqlRelOperator)child).getOperator())
        {
          case 15:
          case 16:
          case 17:
          case 18:
            break;
          // A nested operator of this code is taken as a table reference on its own.
          case 19:
            return true;
          default:
            if(checkJoinRef(child))
              return true;
            break;
        }
        break;
    
      default:
        if(checkJoinRef(child))
          return true;
        break;
    }
  }
  return false;
}

private static boolean alreadyExists(RecomIndex rIndex, ConnectionWrapper connWrapper) throws SQLException                             
{
  IRTable table = rIndex.getTable();
  boolean alreadyExists = table.alreadyExists(rIndex ,connWrapper);
  if (alreadyExists)
  {
    if(s_log.isEnabledFor(Priority.DEBUG))
    {
      s_log.debug(" - IndexRecommender.alreadyExists \t\t" + rIndex + " was recommended, but it already exists");      
    }
  }
  return alreadyExists;
} 

private void filterUnusedIndexes(RecomIndexSet set)
{
  Set utilizedIndexes = new HashSet();
  // Only INDEX operations in the costed plan count as used; index names are collected as
  // upper-cased OWNER.NAME.
  getUtilizedIndexes(set.getExplainPlan(), utilizedIndexes);
  for (Iterator iter = set.iterator(); iter.hasNext();)
  {
    RecomIndex ri = (RecomIndex)iter.next();
    if (!appearsIn(ri, utilizedIndexes))
    {
      if(s_log.isEnabledFor(Priority.DEBUG))
      {
        s_log.debug(" - IndexRecommender.filterUnusedIndexes \n\t\t" + ri +" was recommended, but was not used in the Explain Plan");      
      }
      iter.remove();
    }
  }
  // When no recommendation survives, the set stays in the result but is flagged as having none.
  if (set.size() == 0)
  {
    set.setHasRecoms(false);
  }

}

private static void getUtilizedIndexes(SqlPlanStepEntity planEntity, Set utilizedIndexes)
{
  // Walks the whole plan tree recursively; a step with a null operation would throw here.
  if (planEntity.getOperation().equals(INDEX_ACCESS))
  {
    utilizedIndexes.add((planEntity.getObjectOwner() + "." + planEntity.getObjectName()).toUpperCase());
  }
  ArrayList children = planEntity.getChildren();
  if (children != null)
  {
    for (int i = 0; i < children.size(); i++)
    {
      getUtilizedIndexes((SqlPlanStepEntity)children.get(i), utilizedIndexes);
    }
  }
}

private static boolean appearsIn(RecomIndex ri, Set utilizedIndexes)
{
  for (Iterator iter = utilizedIndexes.iterator(); iter.hasNext();)
  {
    // The recommended name must match the plan's OWNER.NAME exactly, including case.
    if (ri.getName().equals((String)iter.next()))
    {
      return true;
    }
  }
  return false;
}  
  
}
