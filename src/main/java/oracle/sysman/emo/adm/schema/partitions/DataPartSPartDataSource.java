package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  A TableModel to show a flattened out list of subpartitions without a column
 * for populating the partition tablespaces (because it is already within the
 * list of subpartition tablespace rows).
 * <p>
 * This datasource is responsible for fetching the data during initialize().
 */

public class DataPartSPartDataSource extends DataPartitionsDataSource
{
   // cache of subpartition names
   private ArrayList m_partitionNames = new ArrayList(25);
   private ArrayList m_subPartitionNames = new ArrayList(25);
   private ArrayList m_tablespaceNames = new ArrayList(25);
   private ArrayList m_values = new ArrayList(25);

   private boolean   m_bShowLink = true;  // true if we attempt to display in Table as Link

   // Indices into the column header strings in m_partitionMsgs
   private static final int         FLAG_COL = 0;
   private static final int        PART_COL  = 1;
   private static final int       SUBPART_COL = 2;
   private static final int        VALUES_COL = 3; // optional - only for Range, RangeList, etc.
   private static final int         TBSP_COL = 4;

   // Names of column headers, localized, in m_partitionMsgs. These are indexed with those above.
   private static final String[] PART_SUBPART_COLUMN_NAME_IDS =
   {
         "EMPTY_HEADER",  // { $NLS-MAXLEN-25$Partitions and Subpartitions Page, CheckBox header} Partitions and Subpartitions Page, CheckBox header)
         "PNAME",         // { $NLS-MAXLEN-25$Partitions and Subpartitions Page, Partition Name header} Partitions and Subpartitions Page, Partition Name header)
         "SNAME",         // { $NLS-MAXLEN-25$Partitions and Subpartitions Page, Subpartition Name header} Partitions and Subpartitions Page, Subpartition Name header)
         // The above 3 columns always appear
         // The following columns (VALUES_COL onwards) only appear for Range, RangeList, etc. tables.
         "VALUES",        // { $NLS-MAXLEN-30$Partitions and Subpartitions Page, Values header} The values header)
         "TS"             // { $NLS-MAXLEN-25$Partitions and Subpartitions Page, Tablespace Name header} Partitions and Subpartitions Page, Tablespace Name header)
   };
   private String [] m_partSubpartColumnNames = null;

   protected MessageFormat m_subRebuildPartHdr = null;

   /**
    * Create a new DataSource for the Sub PartitionsPanel to place in the dockable panel.
    */
   public DataPartSPartDataSource(DataPartitions partitions, String id, Locale locale)
   {
      super(partitions, id, locale);

      loadNLSStrings();
   }

   /**
    * Load the NLS Strings contained in this object
    */
   private void loadNLSStrings()
   {
      int       i = 0;

      m_partSubpartColumnNames = new String[PART_SUBPART_COLUMN_NAME_IDS.length];
      for (i = 0; i < PART_SUBPART_COLUMN_NAME_IDS.length; i++)
      {
         m_partSubpartColumnNames[i] = m_partitionMsgs.getString(PART_SUBPART_COLUMN_NAME_IDS[i]);
      }
      
      // With no values column, the header at VALUES_COL takes the tablespace header text, because
      // getDataAt shows tablespace names in that column. This keeps the header and the data in
      // line with a column count of 4.
      if ((getIsRangeList() == false) && 
          (getIsObjectRangeList() == false))
      {
         // Hmm, there is no value column. Just use the header from the tablespace column as a
         // special case to minimize updates & effort for all locales.
         //
         m_partSubpartColumnNames[VALUES_COL] = m_partSubpartColumnNames[TBSP_COL];
      }
      else
      // we are List and Range Subpartitioned so the "limit" (aka "VALUES") column header
      // should get the name of the partition columns 
      {
         ArrayList subpartitionColumnsList = m_partitions.getSubpartitionColumnsList();
         // The header uses only the first subpartition key column. If the list is null or empty,
         // the plain "VALUES" header is kept.
         if (subpartitionColumnsList != null && subpartitionColumnsList.size() > 0)
         {
             OnePartitionColAttributes col1 = (OnePartitionColAttributes)subpartitionColumnsList.get(0);
             StringBuffer  buf = new StringBuffer(30);
   
             // Column header is now: "values header - column name (data type)"
             buf.append(m_partSubpartColumnNames[VALUES_COL]);
             buf.append(" - "); // language-specific?
             buf.append(col1.getColumnName());
             buf.append(" ("); // language-specific?
             buf.append(col1.getDataType());
             buf.append(")"); // language-specific?
             m_partSubpartColumnNames[VALUES_COL] = buf.toString();                      
         }
      }
   }

   /**
    * Returns the data for the given location
    * @return the data for the given location
    */
   public Object getDataAt(int row, int col)
   {
      String   listBoundValueString = null;

      switch (col)
      {
      case  PART_COL :
         listBoundValueString = (String) m_partitionNames.get(row);
         // Only the first subpartition row of each partition shows the partition name; the
         // following rows of the same partition show an empty string. For example, rows P1/S1,
         // P1/S2, P2/S3 display as "P1", "", "P2".
         if ((row > 0) && ((((String)m_partitionNames.get(row -1)).equals(listBoundValueString)) == true))
         {
            listBoundValueString = "";
         }
         return(listBoundValueString);
      case  SUBPART_COL :
         return((String)m_subPartitionNames.get(row));
      case  VALUES_COL :
         // Without a values column, column 3 is the last one shown (getColumnCount returns 4) and
         // it shows the tablespace. Breaking out of the switch reaches the shared tablespace
         // lookup below.
         if ((getIsRangeList() == false) && (getIsObjectRangeList() == false))
         {
            // no values column: this column shows the tablespace
            break;
         }
         return((String)m_values.get(row));
      case  TBSP_COL :
         // VALUES_COL falls through to here unless this is a Range, RangeList table and we return right away
         break;
      default:
         return(listBoundValueString);
      }

         // Reached only from VALUES_COL without range-list data, or from TBSP_COL. Any other
         // unknown column returns null from the default case before this point.
         listBoundValueString = (String)m_tablespaceNames.get(row);

      return(listBoundValueString);
   }

   /**
    * Get the row count
    * @return the total row count
    */
   public int getRowCount()
   {
      // Each subpartition is one row. An empty result gives zero rows, and getHasSubpartitions
      // then returns false.
      return(m_subPartitionNames.size());
   }

   /**
    * Get the number of columns
    * @return the column count
    */
   public int getColumnCount()
   {
      // The column count must match getDataAt: 4 columns when the tablespace takes the VALUES_COL
      // slot, and 5 when range-list data adds a values column before the tablespace.
      if ((getIsRangeList() == false) && (getIsObjectRangeList() == false))
      {
         return (4);       // no values column
      }
      return 5;
   }

   /**
   * Get the column type
   * @return the column type
   */
  public int getColumnType(int column)
  {
       return 0;
  }   

   /**
    * Get names of the columns
    * @return the column names
    */
   public String [] getColumnNames()
   {
      return(m_partSubpartColumnNames);
   }

   /**
    * Initializes this DataSource for an offline image
    */
   public void initializeOffLine() throws AdminObjectException
   {
      DataPartitionsAttributes currentAttrs = (DataPartitionsAttributes)m_partitions.getCurrentAttributes();
      int  nPartType = currentAttrs.getPartitionType();
      boolean bSubpartitioned = false;

      byte objType = m_partitions.getObjectType();

      // In this class objType 3 marks the index case, as in initialize. For it, nPartType 5 is the
      // only type checked further, through the object's partition type. In both paths, types 3 and
      // 4 count as subpartitioned.
      if (objType == 3)
      {
         if (nPartType == 5)
         {
        	 int nObjPartType = currentAttrs.getObjectPartitionType();
             if ((nObjPartType == 3) || 
          	  ((nObjPartType == 4)))
             {
                bSubpartitioned = true;
             }
         }
      }
      else if ((nPartType == 3) || 
              ((nPartType == 4)))
      {
         bSubpartitioned = true;
      }

      if (bSubpartitioned)
      {
         OneDataRPartitionAttributes rpAttr = null;
         ArrayList arrPartitions = null;
         ArrayList arrSubpartitions = null;

         if (null != currentAttrs)
         {
            arrPartitions = currentAttrs.getPartitions();
         }
         if (null != arrPartitions)
         {
        	 // Offline rows are built from the cached attributes instead of the database. Null
        	 // partitions, null subpartition lists and null subpartitions are skipped. m_values gets
        	 // no bound values here, only an empty entry per row to keep the lists aligned.
        	 int nArr1Size = arrPartitions.size();
            for (int i = 0; i < nArr1Size; i++)
            {
               rpAttr = (OneDataRPartitionAttributes)arrPartitions.get(i);
               if (null != rpAttr)
               {
                  arrSubpartitions = rpAttr.getSubpartitions();
                  if (arrSubpartitions != null)
                  {
                     OneDataPartitionAttributes partAttributes = null;
                     int nArr2Size = arrSubpartitions.size();
                     for (int j = 0; j < nArr2Size; j++)
                     {
                        partAttributes = (OneDataPartitionAttributes) arrSubpartitions.get(j);
                        if (null != partAttributes)
                        {
                           // The parent partition name is repeated once per subpartition so all
                           // lists stay index-aligned row by row, the same as in the online path.
                           m_partitionNames.add(rpAttr.getPartitionName());
                           m_subPartitionNames.add(partAttributes.getPartitionName());
                           m_tablespaceNames.add(partAttributes.getTablespace());
                           m_values.add(null);
                        }
                     }
                  }
               }
            }
         }
      }
      DataPartitionsUIDataSource    uidsource = null;
      uidsource = getDataPartitionsUI();
      if (uidsource!= null)
      {
         // After the row lists have been rebuilt, -1 resets the UI's first visible row index.
         uidsource.setIndexOfFirstVisibleRow(-1);
      }
   }

   /**
    * Initializes values that the user will be viewing, when the DataSource is first created.
    */
   public void initialize()
      throws AdminObjectException
   {
      PreparedStatement stmt = null;
      ResultSet rs = null;

      int bindVarOff = 0;
      String mgr = m_partitions.getSchemaName();
      String table_name = m_partitions.getTableName();
      byte objType = m_partitions.getObjectType();
      EMConnection dbConn = m_partitions.getEMConnection();

      try
      {
         String sql = null;
         // all index subpartitions are in a single list so we can sort meaningfully
         if (objType == 3)
         {
            // from 9.2 on the high values are fetched as well
            if (dbConn.isVersionEqualOrHigher("9.2"))
            {
               // Rows must come back ordered by partition position and then subpartition position.
               // getDataAt only blanks a partition name when it equals the row above, so another
               // order would repeat names or mix groups.
               sql = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
                     + " a.high_value " 
                     + "FROM sys.dba_ind_subpartitions a, sys.dba_ind_partitions b WHERE "
                     + "a.index_owner = ? AND a.index_name = ? "
                     + "AND a.index_owner = b.index_owner AND a.index_name = b.index_name "
                     + "AND a.partition_name = b.partition_name "
                     + "ORDER BY b.partition_position, a.subpartition_position";
            }
            else
            {
               // Before 9.2 a literal null takes the fourth column so initPartSubpartValues can
               // always read column 4, and m_values stays the same length as the other lists.
               sql = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
                     + "null " 
                     + "FROM sys.dba_ind_subpartitions a, sys.dba_ind_partitions b WHERE "
                     + "a.index_owner = ? AND a.index_name = ? "
                     + "AND a.index_owner = b.index_owner AND a.index_name = b.index_name "
                     + "AND a.partition_name = b.partition_name "
                     + "ORDER BY b.partition_position, a.subpartition_position";
            }
         }
         else
         {
            // from 9.2 on the high values are fetched as well
            if (dbConn.isVersionEqualOrHigher("9.2"))
            {
               if(dbConn.hasAdditionalDbappsPrivs())
               {
                  // Both branches of the dictionary query match partitions by object name and
                  // join on the partition subname and object number; the outer ORDER BY part#,
                  // subpart# keeps rows grouped by partition so getDataAt can blank repeated
                  // partition names.
                  sql = "SELECT sub.part_name, sub.sub_name, sub.ts_name, sub.high_value "
                        + "FROM (SELECT po.subname part_name, so.subname sub_name, ts.name ts_name, tsp.subpart#, tsp.pobj#, tsp.hiboundval high_value "
                        + "FROM sys.obj$ so, sys.obj$ po, sys.tabsubpart$ tsp,sys.user$ u, sys.ts$ ts WHERE "
                        + "u.name = ? AND po.name = ? "
                        + "AND so.obj# = tsp.obj# AND po.obj# = tsp.pobj# AND tsp.ts# = ts.ts# AND u.user# = po.owner# ) sub, "
                        + "(SELECT o.subname part_name , tp.part#, tp.obj#, tp.hiboundval high_value FROM sys.obj$ o, sys.tabpart$ tp WHERE "
                        + "o.name = ? "
                        + "AND o.obj# = tp.obj# " 
                        + "UNION ALL " 
                        + "SELECT o.subname, tcp.part#, tcp.obj#, tcp.hiboundval high_value FROM sys.obj$ o, sys.tabcompart$ tcp WHERE "
                        + "o.name = ? " 
                        + "AND o.obj# = tcp.obj# ) part WHERE part.part_name = sub.part_name AND part.obj# = sub.pobj# ORDER BY part.part#, sub.subpart#";
                  // The dictionary query has four placeholders: owner and table name for the
                  // subpartition subquery, then the table name once for each branch of the
                  // partition UNION ALL. This flag makes the binding step fill placeholders 3 and
                  // 4.
                  bindVarOff = 1;
               }
               else
               {
                  sql = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
                     + " a.high_value " 
                     + "FROM sys.dba_tab_subpartitions a, sys.dba_tab_partitions b WHERE "
                     + "a.table_owner = ? AND a.table_name = ? "
                     + "AND a.table_owner = b.table_owner AND a.table_name = b.table_name "
                     + "AND a.partition_name = b.partition_name "
                     + "ORDER BY b.partition_position, a.subpartition_position";
               }
            }
            else
            {
               if(dbConn.hasAdditionalDbappsPrivs())
               {
                  sql = "SELECT sub.part_name, sub.sub_name, sub.ts_name, null "
                     + "FROM (SELECT po.subname part_name, so.subname sub_name, ts.name ts_name, tsp.subpart#, tsp.pobj# FROM sys.obj$ so, sys.obj$ po, "
                     + "sys.tabsubpart$ tsp,"
                     + "sys.user$ u, sys.ts$ ts WHERE "
                     + "u.name = ? AND po.name = ? "
                     + "AND so.obj# = tsp.obj# AND po.obj# = tsp.pobj# AND tsp.ts# = ts.ts# AND u.user# = po.owner# ) sub, "
                     + "(SELECT o.subname part_name , tp.part#, tp.obj# FROM sys.obj$ o, sys.tabpart$ tp WHERE "
                     + "o.name = ? "
                     + "AND o.obj# = tp.obj# " 
                     + "UNION ALL " 
                     + "SELECT o.subname, tcp.part#, tcp.obj# FROM sys.obj$ o, sys.tabcompart$ tcp WHERE "
                     + "o.name = ? " 
                     + "AND o.obj# = tcp.obj# ) part WHERE part.part_name = sub.part_name AND part.obj# = sub.pobj# ORDER BY part.part#, sub.subpart#";
                  bindVarOff = 1;
               }
               else
               {
                  sql = "SELECT a.partition_name, a.subpartition_name, a.tablespace_name, "
                     + "null " 
                     + "FROM sys.dba_tab_subpartitions a, sys.dba_tab_partitions b WHERE "
                     + "a.table_owner = ? AND a.table_name = ? "
                     + "AND a.table_owner = b.table_owner AND a.table_name = b.table_name "
                     + "AND a.partition_name = b.partition_name "
                     + "ORDER BY b.partition_position, a.subpartition_position";
               }
            }
         }
         stmt = dbConn.prepareStatement(sql);
         // A fetch size of 100 keeps tables with many subpartitions from needing a round trip for
         // every few rows.
         stmt.setFetchSize(100);
         stmt.setString(1, mgr);
         stmt.setString(2, table_name);
         // the dictionary queries bind the table name twice more
         if (bindVarOff == 1)
         {
            stmt.setString(3, table_name);
            stmt.setString(4 , table_name);
         }
         rs = stmt.executeQuery();
         initPartSubpartValues(rs);

      }
      catch (SQLException e)
      {
         // Any SQLException from preparing, binding or running the query is rethrown as
         // AdminObjectException with the driver message appended; the finally block still closes
         // the statement and result set.
         throw new AdminObjectException("Failed to initialize subpartitions: " + e.getMessage());
      }
      finally
      {
         JDBCUtil.close(stmt, rs);
      }

   }

   /**
    * Initialize the values for partitions and subpartitions
    * @throws AdminObjectException
    */
   private void initPartSubpartValues(ResultSet rs)
      throws AdminObjectException
   {
      // A null result set adds no rows and leaves the UI row index as it is.
      if (rs == null)
      {
         return;
      }
      // The loop ends only when rs.next() returns false; the index li is not used. Every list gets
      // one entry per row, so row indices match across all four lists.
      for (int li = 0; true; ++ li)
      {
         try
         {
            if (rs.next() == false)
               break;

            m_partitionNames.add(rs.getString(1));             // same for all locales
            m_subPartitionNames.add(rs.getString(2));          // same for all locales
            m_tablespaceNames.add(rs.getString(3));            // same for all locales
            m_values.add(rs.getString(4));                     // (if any) same for all locales
         }
         catch (SQLException e)
         {
            throw new AdminObjectException("Failed to initialize subpartitions: " + e.getMessage());
         }
      }
      DataPartitionsUIDataSource    uidsource = null;
      uidsource = getDataPartitionsUI();
      if (uidsource!= null)
      {
         uidsource.setIndexOfFirstVisibleRow(-1);
      }
   }

   /**
    * Returns the number of subpartitions in this DataSource
    */
   public int getNumSubpartitions()
   {
      return m_subPartitionNames.size();
   }
   /**
    * Allow controlling showing the partition or subpartition names as a link!
    */
   public void setShowNumPartsAsLink(boolean bShow)
   {
        m_bShowLink = bShow;
   }
   /**
    * Determine if the cell editors for Partitions and Subpartitions should be in Table or Link
    */
   public boolean getShowLinks()
   {
     // Links are used only when partitions plus subpartitions come to 50 or more. For example, 10
     // partitions with 40 subpartitions give 50, so links are shown. setShowNumPartsAsLink(false)
     // turns links off whatever the count.
     boolean    bNumParts = (m_partitions.getNumberPartitions() + getNumSubpartitions()) >= 50;
     if (m_bShowLink)
        return(bNumParts);
     return(false);
   }
   /**
    * Check if this table has subpartitions
    */
   public boolean getHasSubpartitions()
   {
    return(getNumSubpartitions() > 0);
   }

    public boolean isReadOnly(int row, int col)
    {
        return(true);
    }

    public void setDataAt(int row, int col, Object value)
    {
        return;
    }



   // Partition maintenance operations of DataPartitionsDataSource; this read-only
   // data source does not support them.
   protected OneDataPartitionAttributes getOneNewPart()
       { return(null); }
   protected OneDataPartitionAttributes getOneCopyPart(OneDataPartitionAttributes oneSrcPartAttr)
       { return(null); }
   public void mergePMOP()
       { return; }
   public void editValsPMOP()
       { return; }
   protected int getPartTablespaceColIndex()
       { return(0); }
   protected int getPartOverflowTablespaceColIndex()
      { return(0); }

}
