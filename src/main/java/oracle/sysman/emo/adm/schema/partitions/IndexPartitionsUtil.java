package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The IndexPartitionsUtil class provides a common place for anyone
 * (IndexPartitions and IndexPartitionsDataSource) to get/set attributes
 * in the Index Partitions classes.
 */
public
class IndexPartitionsUtil
{

   /**
    * Default constructor
    */
   public IndexPartitionsUtil()
   {
   }

   // *********************** BEGIN ALL INDEXES ***************************

   /**
    * Get local view flag
    */
   public String
   getLocalView(DataPartitions partObj)
   {
      // "0" means partitions are listed one by one and "1" means the default layout is used.
      return partObj.getLocalView();
   }

   /**
    * Update the local view flag
    */
   public void
   setLocalView(DataPartitionsDataSource ds, DataPartitions partObj,
    String localView)
   {
      partObj.setLocalView(localView);
      // Only switching to "0" loads partition data, and only when none is loaded yet, so switching
      // back and forth does not reload it.
      if (localView.equals("0"))
      {
         if (ds.getNumberPartitions() == 0)
         {
            // No partitions are loaded yet, so populate everything now.
            try
            {
               // The order matters: partitions are created first, then the tablespace list is
               // read, then tablespaces are assigned to them. Any exception is swallowed, which
               // can leave the data source partly filled.
               ds.initLocalPartitions();
               ds.getTablespaceList();
               ds.setTablespaces();
            }
            catch (Exception e) { ; }
         }
      }
   }

   /**
    * Get using default flag
    */
   public boolean
   getUsingDefault(DataPartitions partObj)
   {
      // Any flag other than "1", including "0", counts as not using the default.
      return partObj.getLocalView().equals("1");
   }

   /**
    * Update the tablespace for all partitions
    */
   public void
   setTablespaces(DataPartitionsDataSource ds, String name)
   {
      // The lists must be built before getNextTablespace is read; a partition whose suggested
      // tablespace equals name keeps its current tablespace.
      ds.setupTablespaceLists();
      int len     = ds.getRowCount();
      OneDataPartitionAttributes part = null;
      for (int i = 0; i < len; i++)
      {
         String tmpName = ds.getNextTablespace(i);
         if (!(tmpName.equals(name)))
         {
            part = ds.getPartitionAt(i);
            part.setTablespace(tmpName);
         }
      }
   }

   public void
   setSubTablespaces(DataRCPartitionsDataSource ds, String name)
   {
      // Same as setTablespaces, but over subpartitions and their own tablespace lists.
      ds.setupSubTablespaceLists();
      int len     = ds.getRowCount();
      OneDataPartitionAttributes part = null;
      for (int i = 0; i < len; i++)
      {
         String tmpName = ds.getNextTablespaceS(i);
         if (!(tmpName.equals(name)))
         {
            part = ds.getSubpartitionAt(i);
            part.setTablespace(tmpName);
         }
      }
   }

   // ************************** END ALL INDEXES **************************

   // ************************ BEGIN LOCAL INDEXES ************************

   /**
    * Get local partition columns for this index (RANGE, HASH, and LIST
    * local indexes).
    */
   public void
   initLocalPartitionColumns(DataPartitions partObj, boolean bRange)
      throws AdminObjectException
   {
      PreparedStatement stmt = null;
      ResultSet         rs   = null;
      EMConnection conn = partObj.getEMConnection();
      try
      {
         // bRange picks partition key columns, otherwise subpartition key columns; both take the
         // key columns of the indexed table, ordered by position so the list matches the key
         // order.
         if (bRange)
         {
            // Partition key columns with their data types
            stmt = conn.prepareStatement(
                 "SELECT t.column_name, t.data_type FROM sys.dba_part_key_columns p, sys.dba_tab_columns t WHERE p.owner = ? AND p.name = ? AND TRIM(p.object_type)='TABLE' AND p.owner = t.owner AND p.name = t.table_name AND p.column_name = t.column_name ORDER BY p.column_position");
         }
         else
         {
            // Subpartition key columns with their data types
            stmt = conn.prepareStatement(
                 "SELECT t.column_name, t.data_type FROM sys.dba_subpart_key_columns p, sys.dba_tab_columns t WHERE p.owner = ? AND p.name = ? AND TRIM(p.object_type)='TABLE' AND p.owner = t.owner AND p.name = t.table_name AND p.column_name = t.column_name ORDER BY p.column_position");
         }

         stmt.setString(1, partObj.getOnSchemaName());
         stmt.setString(2, partObj.getOnTableName());
         rs = stmt.executeQuery();

         // clear the previous list
         ArrayList al = null;
         if (bRange)
         {
            al = partObj.getPartitionColumnsList();
         }
         else
         {
            al = partObj.getSubpartitionColumnsList();
         }
         // The target list is cleared before the query is read, so a failure part way through
         // leaves it partly filled.
         al.clear();

         OnePartitionColAttributes col = null;
         while (rs.next())
         {
            col = new OnePartitionColAttributes(rs.getString(1),
                  rs.getString(2));
            al.add(col);
         }
      }
      catch (SQLException e)
      {
         throw new AdminObjectException(
               "Failed to initialize local index [sub]partition columns: " +
               e.getMessage());
      }
      finally
      {
         // Closed whether the query succeeds or throws.
         JDBCUtil.close(stmt, rs);
      }
   }

   /**
    * Parse a comma-delimited String of values given a minimum number
    * of values. Commas inside parentheses do not split values. Save
    * values into the passed ArrayList.
    * @param   value
    * String representing comma-delimited list of values
    * @param   values
    * ArrayList that will contain the parsed values
    * @param   numCols
    * Min length to which the array should grow
    * @return  none
    */
   public void
   parseValuesStr(String value, ArrayList values, int numCols)
   {
      // Splits only on commas at paren depth zero, so "TO_DATE('1,2'), 5" gives two values. Commas
      // inside quotes still split.
      StringBuffer sb = new StringBuffer(value);
      int parenLevel  = 0;
      int startIndex  = 0;
      int counter     = 0;
      int i;
      for (i = 0; i < sb.length(); i++)
      {
         if (sb.charAt(i) == '(')
         {
            parenLevel++;
         }
         else if (sb.charAt(i) == ')')
         {
            parenLevel--;
         }
         else if (sb.charAt(i) == ',' && (parenLevel == 0))
         {
            values.add(sb.substring(startIndex, i).trim());
            startIndex = i + 1;
            counter++;
         }
      }
      // Adds the text after the last comma. An empty input adds nothing, and a trailing comma
      // drops the empty last item.
      if (i > startIndex)
      {
         values.add(sb.substring(startIndex, i).trim());
         counter++;
      }

      // Pads with empty strings up to numCols, so "1,2" with numCols 4 gives 1, 2, "", "". It
      // never truncates, and it appends to the list without clearing it.
      for (i = counter; i < numCols; i++)
      {
         values.add("");
      }
   }

   // ************************* END LOCAL INDEXES *************************
}
