package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emo.trb.eng.TREngLOBColumn;
import oracle.sysman.emo.trb.eng.TREngObject;
import oracle.sysman.emo.trb.eng.TREngPartition;

import org.apache.log4j.Priority;

/**
 * This class is used to expand a schema into the Vector
 * of objects required to perform a reorg.
 * 
 */
public class ReorgExpandSchema
{
  private ReorgBean m_reorgBean;
  private String  m_sname;
  private List    m_rows;

  /**
   * Column positions in each row returned by populate; they must match the select list order of
   * its query.
   */
  private static final int COL_NAME  = 0;
  private static final int COL_TYPE  = 1;
  private static final int COL_TBSPC = 2;
  private static final int COL_PART  = 3;
  private static final int COL_IOT   = 4;
  private static final int COL_OVER  = 5;
  /**
   * Must equal the number of selected columns, six, or rows will not line up with the COL_*
   * indexes.
   */
  private static final int NUM_COLS  = 6;

  /**
   * Constructor
   * @param p_reorgBean An instance of ReorgBean
   * @param p_sname The name of the schema we're expanding
   */
  public ReorgExpandSchema(ReorgBean p_reorgBean, String p_sname)
  {
    m_reorgBean = p_reorgBean;
    m_sname     = p_sname;
  }

  /**
   * Query the schema and populate variables
   * @throws SQLException
   */
  public void populate() throws SQLException
  {
    // Four union branches return six columns in COL_* order: ordinary tables, IOTs without
    // overflow, IOTs with overflow, and normal indexes.
    String v_query = "select t.table_name" +
                       ", 'Table'" +
                       ", t.tablespace_name" +
                       ", t.partitioned" +
                       ", 'NO'" +
                       ", 'N/A'" +
                      " from sys.dba_tables t" +
                      " where t.owner=?" +
                      " and t.table_name not like 'AQ$_%'" +
                      " and t.table_name not in (select queue_table from sys.dba_queue_tables)" +
                      " and t.iot_type is NULL" +
                      " and t.temporary = 'N'" +
                      " and t.cluster_name is NULL" +
                      " union" +
                      " select t.table_name" +
                      ", 'Table'" +
                      ", i.tablespace_name" +
                      ", t.partitioned" +
                      ", 'YES'" +
                      ", 'NO'" +
                      " from sys.dba_tables t, sys.dba_indexes i" +
                      " where t.owner=?" +
                      " and t.table_name not like 'AQ$_%'" +
                      " and t.table_name not in (select queue_table from sys.dba_queue_tables)" +
                      " and t.table_name not in (select iot_name from sys.dba_tables where iot_type='IOT_OVERFLOW')" +
                      " and t.iot_type='IOT'" +
                      " and i.index_type(+)='IOT - TOP'" +
                      " and t.temporary = 'N'" +
                      " and t.cluster_name is NULL" +
                      " and t.owner=i.table_owner(+)" +
                      " and t.table_name=i.table_name(+)" +
                      " and i.table_type='TABLE'" +
                      " union" +
                      " select t.table_name" +
                      ", 'Table'" +
                      ", i.tablespace_name" +
                      ", t.partitioned" +
                      ", 'YES'" +
                      ", 'YES'" +
                      " from sys.dba_tables t, sys.dba_indexes i" +
                      " where t.owner=?" +
                      " and t.table_name not like 'AQ$_%'" +
                      " and t.table_name not in (select queue_table from sys.dba_queue_tables)" +
                      " and t.table_name in (select iot_name from sys.dba_tables where iot_type='IOT_OVERFLOW')" +
                      " and t.iot_type='IOT'" +
                      " and i.index_type(+)='IOT - TOP'" +
                      " and t.temporary = 'N'" +
                      " and t.cluster_name is NULL" +
                      " and t.owner=i.table_owner(+)" +
                      " and t.table_name=i.table_name(+)" +
                      " and i.table_type='TABLE'" +
                      " union" +
                      " select i.index_name" +
                      ", 'Index'" +
                      ", i.tablespace_name" +
                      ", i.partitioned" +
                      ", 'N/A'" +
                      ", 'N/A'" +
                      " from sys.dba_indexes i" +
                      " where i.owner=?" +
                      " and i.index_type = 'NORMAL'" +
                      " and i.temporary = 'N'";

    // It's possible that we have no connection established
    if (m_reorgBean == null) return;

    // A cancelled run leaves m_rows null, so numRows reports zero and getReorgVector returns null.
    if ((m_reorgBean.getProcessingBean()).isProcessingCanceled())
    {
      return;
    }

    // A null or empty schema name runs no query and leaves m_rows unset.
    if ((m_sname == null) || (m_sname.equals("")))
    {
      return;
    }
    else
    {
      // One bind per union branch: the query has four owner placeholders, all the same schema.
      String[] values = new String[4];
      values[0] = m_sname;
      values[1] = m_sname;
      values[2] = m_sname;
      values[3] = m_sname;
      // Each row is a String[] of NUM_COLS values; later code casts rows to String[].
      m_rows = m_reorgBean.getEMConnection().executeQuery(v_query, values, NUM_COLS);
    }
  }

  /**
   * Return the number of objects in this schema
   * @return Number of objects in this schema
   */
  public int numRows()
  {
    if (m_rows != null) return m_rows.size();
    return 0;
  }

  /**
   * Return a Vector containing the objects of the schema, in the format
   * required for Turbo Reorg.
   * 
   * The options applied are whether to reorg overflow segments for tables
   * and whether to reorg LOB columns.
   * 
   * @return A Vector of objects in the appropriate format for Turbo Reorg.
   * @throws SQLException
   */
  public Vector getReorgVector() throws SQLException
  {
    Vector ret = null;

    // Returns null, not an empty Vector, when cancelled or when the schema has no rows; callers
    // must check for null.
    if ((m_reorgBean == null) || (m_reorgBean.getProcessingBean()).isProcessingCanceled()) return ret;

    if (numRows() == 0) return ret;

    // Only when both options are off is the flat form used; either option switches to per-table
    // expansion.
    if ((m_reorgBean.getIncludeLOBColumns() == false) &&
        (m_reorgBean.getIncludeOverflowSegments() == false))
    {
      ret = simpleReorgVector();
    }
    else
    {
      ret = complexReorgVector();
    }

    return ret;
  }

  /**
   * Create the Vector of objects in the format required for Turbo Reorg
   * 
   * Used when neither LOB columns nor overflow segments are included.
   * 
   * @return A Vector of objects in a Turbo Reorg readable format.
   */
  private Vector simpleReorgVector()
  {
    Vector v;

    v = new Vector(m_rows.size());

    for (int i = 0; i < m_rows.size(); i++)
    {
      String[] row = (String[])m_rows.get(i);

      // 13 marks a table and 4 an index for the engine; rows of any other type are logged and
      // skipped.
      if (row[COL_TYPE].equals("Table"))
      {
        TREngObject treObj = new TREngObject(13,
                                             m_sname,
                                             row[COL_NAME]);

        // Adding at index i assumes every earlier row was added; a skipped unknown row would leave
        // v shorter than i and make add throw IndexOutOfBoundsException.
        v.add(i, treObj);
      }
      else if (row[COL_TYPE].equals("Index"))
      {
        TREngObject treObj = new TREngObject(4,
                                             m_sname,
                                             row[COL_NAME]);

        v.add(i, treObj);
      }
      else
      {
        if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
        {
          ReorgBean.s_log.debug("ReorgExpandSchema.simpleReorgVector unknown object type (" + row[COL_TYPE] + ") for: " + row[COL_NAME]);
        }
      }
    }

    return v;
  }

  /**
   * Create the Vector of objects in the format required for Turbo Reorg
   * 
   * Used when the user selects any options that go beyond the basics:
   * - Include LOB columns
   * - Include overflow segments
   * 
   * @return A Vector of objects in a Turbo Reorg readable format.
   * @throws SQLException
   */
  private Vector complexReorgVector() throws SQLException
  {
    Vector v;

    v = new Vector(m_rows.size());

    for (int i = 0; i < m_rows.size(); i++)
    {
      String[] row = (String[])m_rows.get(i);

      // Here objects are appended rather than placed by row index, so skipped rows leave no gap.
      if (row[COL_TYPE].equals("Index"))
      {
        // The type is an index: no LOB columns, partitions or overflow handled
        TREngObject treObj = new TREngObject(4,
                                             m_sname,
                                             row[COL_NAME]);

        v.add(treObj);
      }
      else if (row[COL_TYPE].equals("Table") &&
               row[COL_IOT].equals("NO"))
      {
        // The type is a table that is not index-organized
        expandTableNoOverflow(row, v);
      }
      else if (row[COL_TYPE].equals("Table") &&
               row[COL_IOT].equals("YES"))
      {
        // The type is an index-organized table
        if ((m_reorgBean.getIncludeOverflowSegments()) &&
            (row[COL_OVER].equals("YES")))
        {
          expandTableOverflow(row, v);
        }
        else
        {
          expandTableNoOverflow(row, v);
        }
      }
      else
      {
        if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
        {
          ReorgBean.s_log.debug("ReorgExpandSchema.complexReorgVector unknown object type (" + row[COL_TYPE] + ") for: " + row[COL_NAME]);
        }
      }
    }

    return v;
  }

  /**
   * Expand a table that has no overflow.
   * @param p_row The SQL row to generate columns for this object
   * @param p_v   The Vector of objects we're building up
   * @throws SQLException
   */  
  private void expandTableNoOverflow(String[] p_row, Vector p_v) throws SQLException
  {
    TREngObject treObj = new TREngObject(13,
                                         m_sname,
                                         p_row[COL_NAME]);

    // Without the LOB option the table is added bare, with no partitions or LOB columns attached.
    if (m_reorgBean.getIncludeLOBColumns())
    {
      // Reorging with LOBs - set the LOBs up
      List lst = getLOBColumnsList("Table", p_row[COL_NAME], null);
      // A table with no LOB columns is added bare even if partitioned, so partitions are only
      // listed when there is LOB work to do.
      if (lst.size() > 0)
      {
        // Partitioned or not partitioned?
        if (p_row[COL_PART].equals("YES"))
        {
          List            partList = getPartitionsList(p_row[COL_NAME]);
          Vector          partVec  = new Vector(partList.size());
          TREngPartition treParts  = null;
          String[]      partRow  = null;
          List            partColList = null;
          TREngLOBColumn  treLOB = null;
          String[]      lobRow = null;
          
          for (int j = 0; j < partList.size(); j++)
          {
            partRow  = (String[])partList.get(j);
            treParts = new TREngPartition(partRow[0]);
            
            // Always true at this point, since both conditions were checked above; partitions
            // always get their LOB query.
            if (m_reorgBean.getIncludeLOBColumns() &&
                (lst.size() > 0))
            {
              partColList = getLOBColumnsList("Partition", p_row[COL_NAME], partRow[0]);
              
              for (int k = 0; k < partColList.size(); k++)
              {
                lobRow = (String[])partColList.get(k);
                treLOB = new TREngLOBColumn(lobRow[0]);
                
                treParts.addLOBColumn(treLOB);
              }
            }

            partVec.add(j, treParts);
          }
          
          treObj.setPartitions(partVec);
        }
        else
        {
          treObj.setLOBColumns(getLOBColumnsVector(lst));
        }
      }
    }
    
    p_v.add(treObj);
  }
  
  /**
   * Expand a table that has overflow.
   * @param p_row The SQL row to generate columns for this object
   * @param p_v   The Vector of objects we're building up
   * @throws SQLException
   */  
  private void expandTableOverflow(String[] p_row, Vector p_v) throws SQLException
  {
    TREngObject treObj = new TREngObject(13,
                                         m_sname,
                                         p_row[COL_NAME]);
                                         
    // LOB columns are queried even when the LOB option is off, but only used when it is on.
    List lst = getLOBColumnsList("Table", p_row[COL_NAME], null);

    if (p_row[COL_PART].equals("YES"))
    {
      List            partList    = getPartitionsList(p_row[COL_NAME]);
      Vector          partVec     = new Vector(partList.size());
      TREngPartition treParts    = null;
      String[]      partRow     = null;
      List            partColList = null;
      TREngLOBColumn  treLOB      = null;
      String[]      lobRow      = null;

      for (int j = 0; j < partList.size(); j++)
      {
        partRow  = (String[])partList.get(j);
        treParts = new TREngPartition(partRow[0]);
        
        // Every partition of an overflow IOT is flagged, not the table object itself.
        treParts.setReorganizeOverflow(true);

        if (m_reorgBean.getIncludeLOBColumns() && (lst.size() > 0))
        {
          partColList = getLOBColumnsList("Partition", p_row[COL_NAME], partRow[0]);

          for (int k = 0; k < partColList.size(); k++)
          {
            lobRow = (String[])partColList.get(k);
            treLOB = new TREngLOBColumn(lobRow[0]);

            treParts.addLOBColumn(treLOB);
          }
        }

        partVec.add(j, treParts);
      }

      treObj.setPartitions(partVec);
    }
    else
    {
      // Not partitioned
      treObj.setReorganizeOverflow(true);

      if (m_reorgBean.getIncludeLOBColumns() && (lst.size() > 0))
      {
        // get LOB list
        treObj.setLOBColumns(getLOBColumnsVector(lst));
      }
    }
    
    p_v.add(treObj);
  }
  
  /**
   * Return a List of all the partitions for the given table
   * in the current schema
   * @param p_tabName Get partitions for this table
   * @return List of String[] rows with all partitions
   * @throws SQLException
   */
  private List getPartitionsList(String p_tabName) throws SQLException
  {
    String v_query = "select partition_name" +
                      " from sys.dba_tab_partitions" +
                      " where table_owner=?" +
                      " and table_name=?";
  
    String[] values = new String[2];
    values[0] = m_sname;
    values[1] = p_tabName;
    
    // When cancelled an empty list is returned, so callers loop zero times and no partitions are
    // attached.
    if ((m_reorgBean.getProcessingBean()).isProcessingCanceled())
      return new Vector();
      
    return m_reorgBean.getEMConnection().executeQuery(v_query, values, 1);
  }
  
  /**
   * Return a List of all the LOB columns for the given table or partition
   * in the current schema
   * @param p_objectType  Either "Table" or "Partition"
   * @param p_tabName     The name of the table
   * @param p_partName    The name of the partition (NULL if p_objectType is "Table")
   * @return List of String[] rows with all LOB columns
   * @throws SQLException
   */
  private List getLOBColumnsList(String p_objectType, String p_tabName, String p_partName) throws SQLException
  {
    // We only care about tables and partitions: any other type gives an empty list

    String v_query = "";
    String[] values;
    
    // Table-level LOB columns come from the dictionary view; partition-level ones need the base
    // tables below.
    if (p_objectType.equals("Table"))
    {
      v_query = "select column_name" +
                 " from sys.dba_lobs" +
                 " where owner=?" +
                 " and table_name=?";

      values = new String[2];
      values[0] = m_sname;
      values[1] = p_tabName;
    }
    else if (p_objectType.equals("Partition"))
    {
      // The first branch covers simple partitioned tables (spare2 mod 256 = 0), the second
      // composite ones through lobcomppart$; unused columns are excluded and attribute names are
      // used for nested columns.
      v_query = "select " + 
                 " decode(bitand(c.property, 1), 1, a.name, c.name) column_name" +
                 " from" +
                 "   sys.obj$ o," +
                 " sys.col$ c," +
                 " sys.lob$ l," +
                 " sys.obj$ lo," +
                 "  sys.lobfrag$ lf," +
                 " sys.obj$ lpo," +
                 " sys.obj$ po," +
                 " sys.obj$ lipo," +
                 "  sys.partobj$ pobj," +
                 " sys.ts$ ts," +
                 " sys.seg$ s," +
                 " sys.user$ u," +
                 " sys.attrcol$ a" +
                 " where" +
                 "   u.name = ?" +
                 "  and o.name = ?" +
                 "  and po.subname = ?" +
                 "  and o.owner# = u.user#" +
                 "  and pobj.obj# = o.obj#" +
                 "  and mod(pobj.spare2, 256) = 0" +
                 "  and o.obj# = c.obj#" +
                 "  and c.obj# = l.obj#" +
                 "  and c.intcol# = l.intcol#" +
                 "  and l.lobj# = lo.obj#" +
                 "  and l.lobj# = lf.parentobj#" +
                 "  and lf.tabfragobj# = po.obj#" +
                 "  and lf.fragobj# = lpo.obj#" +
                 "  and lf.indfragobj# = lipo.obj#" +
                 "  and ts.ts# = s.ts#" +
                 "  and lf.file# = s.file#" +
                 "  and lf.block# = s.block#" +
                 "  and lf.ts# = ts.ts#" +
                 "  and bitand(c.property,32768) != 32768           /* not unused column */" +
                 "  and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)" +
                 " union all " +
                 " select  " +
                 " decode(bitand(c.property, 1), 1, a.name, c.name) column_name" +
                 " from" +
                 "   sys.obj$ o," +
                 " sys.col$ c," +
                 " sys.lob$ l," +
                 " sys.obj$ lo," +
                 "  sys.lobcomppart$ lcp," +
                 " sys.obj$ lpo," +
                 " sys.obj$ po," +
                 " sys.obj$ lipo," +
                 "  sys.ts$ ts," +
                 " sys.partobj$ pobj," +
                 " sys.user$ u," +
                 " sys.attrcol$ a" +
                 " where" +
                 "   u.name = ?" +
                 "  and o.name = ?" +
                 "  and po.subname = ?" +
                 "  and o.owner# = u.user#" +
                 "  and pobj.obj# = o.obj#" +
                 "  and mod(pobj.spare2, 256) != 0" +
                 "  and o.obj# = c.obj#" +
                 "  and c.obj# = l.obj#" +
                 "  and c.intcol# = l.intcol#" +
                 "  and l.lobj# = lo.obj#" +
                 "  and l.lobj# = lcp.lobj#" +
                 "  and lcp.tabpartobj# = po.obj#" +
                 "  and lcp.partobj# = lpo.obj#" +
                 "  and lcp.indpartobj# = lipo.obj#" +
                 "  and lcp.defts# = ts.ts# (+)" +
                 "  and bitand(c.property,32768) != 32768           /* not unused column */" +
                 "  and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)";
             
      // Owner, table and partition bound once for each union branch, in placeholder order.
      values = new String[6];
      values[0] = m_sname;
      values[1] = p_tabName;
      values[2] = p_partName;
      values[3] = m_sname;
      values[4] = p_tabName;
      values[5] = p_partName;      
    }
    else
    {
      // Unknown object types return an empty list without querying.
      return new Vector();
    }
    
    if ((m_reorgBean.getProcessingBean()).isProcessingCanceled())
      return new Vector();
      
    return m_reorgBean.getEMConnection().executeQuery(v_query, values, 1);
  }

  /**
   * A handy utility function to extract the column from an output from
   * a list built in getLOBColumnsList
   * @param p_lst       The list we'll get the column of
   * @return Vector of TREngLOBColumn objects
   */  
  private Vector getLOBColumnsVector(List p_lst)
  {
    // Column name is taken from index 0 of each single-column row.
    Vector ret = new Vector(p_lst.size());
    
    for (int i = 0; i < p_lst.size(); i++)
    {
      String[] row = (String[])p_lst.get(i);
      
      ret.add(i, new TREngLOBColumn(row[0]));
    }
    
    return ret;
  }
}
