package oracle.sysman.emo.util.rec;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emo.util.rec.ftb.SortableDataSource;

import org.apache.log4j.Category;

/**
 * Table data source listing the datafiles or tablespaces of a
 * recovery object together with their block ids or block addresses.
 */

public class BmrDataSource extends SortableDataSource
{
    private static final Category m_logger = Category.getInstance ("em.jobs");

    /**
     * Fixed value returned by getBlockSize.
     */
    protected final int BLOCK_SIZE=10;

    /**
     * Column positions shared by both views: name, number, and the editable block ids or
     * addresses.
     */
    protected final int NAME_IDX=0;
    protected final int NUM_IDX=1;
    protected final int STRING_IDX=2;

    /**
     * Chooses whether rows are read from m_datafiles or m_tablespaces.
     */
    protected final int DATAFILES_DATASOURCE =0;
    protected final int TABLESPACES_DATASOURCE =1;

    private BmrTwoDUIDataSource bmrTwoDUIDataSource = null;
    private RecoverObject recoverObject = null;
    private String[] columnNames;
    private ArrayList selItems;
    private ArrayList m_datafiles;
    private ArrayList m_tablespaces;
    protected String searchPattern;
    protected DatafileItem allDatafiles[];
    protected TablespaceItem allTablespaces[];
    protected int dataSourceIdx;
    /**
     * One type per column, indexed by column number; only the number column uses a different type.
     */
    public static final int s_columnTypes[]={0,1,0};

    private ResourceBundle recoveryBundle;
    public String[] datafilesColNames;
    public String[] tablespacesColNames;

    /**
     * Constructs the table data source.
     * @param recoverObject RecoverObject
     * @param recoveryBundle ResourceBundle
     * @param sourceName String
     */
    public BmrDataSource(RecoverObject recoverObject,
                         ResourceBundle recoveryBundle,
                         String sourceName)
    {
      this.recoverObject = recoverObject;
      this.recoveryBundle = recoveryBundle;
      this.datafilesColNames = new String[3];
      this.datafilesColNames[0] = this.recoveryBundle.getString("DATAFILE_NAME");
      this.datafilesColNames[1] = this.recoveryBundle.getString("FILE_NUM");
      this.datafilesColNames[2] = this.recoveryBundle.getString("BLOCK_IDS");

      this.tablespacesColNames = new String[3];
      this.tablespacesColNames[0] = this.recoveryBundle.getString("TABLESPACE_NAME");
      this.tablespacesColNames[1] = this.recoveryBundle.getString("TABLESPACE_NUM");
      this.tablespacesColNames[2] = this.recoveryBundle.getString("BLOCK_ADDRESSES");

      //set the column names, and the dataSourceIdx based on the source name;
      if (sourceName.equals("bmrDatafilesDataSource"))
      {
        columnNames = this.datafilesColNames;
        dataSourceIdx = this.DATAFILES_DATASOURCE;
      }
      else
      {
        columnNames = this.tablespacesColNames;
        dataSourceIdx = this.TABLESPACES_DATASOURCE;
      }
    }

    /**
     * Returns the type of the cells in the given column.
     * @return int
     * @param col int
     */
    public int getColumnType(int col)
    {
        // Throws ArrayIndexOutOfBoundsException for col outside 0 to 2.
        return s_columnTypes[col];
    }

    /**
     * Returns the maximum length of the cells in the given column.
     * @return int
     * @param col int
     */
    public int getMaximumLength(int col)
    {
        // Name column limit: 30 for tablespaces and 60 for datafiles.
        if(col == 0)
        {
            if(this.dataSourceIdx == this.TABLESPACES_DATASOURCE)
            {
                return 30;
            }
            else
            {
                return 60;
            }
        }
        else if(col == 1)
        {
            return 10;
        }
        else if(col == 2)
        {
            return 60;
        }
        else
        {
            return super.getMaximumLength(col);
        }
    }

    public String getSearchPattern()
    {
        return this.searchPattern;
    }

    /**
     * Set the search pattern.
     * @param sPattern String
     */
    public void setSearchPattern(String sPattern)
    {
        this.searchPattern = sPattern;
    }

    /**
     * Get the TwoDUIModel to be used for this data source.
     * @return BmrTwoDUIDataSource
     */
    public BmrTwoDUIDataSource getBmrTwoDUIDataSource()
    {
        // Created on first call and reused after that, so every caller gets the same wrapper.
        if (bmrTwoDUIDataSource == null)
        {
            bmrTwoDUIDataSource = new BmrTwoDUIDataSource(this);
        }
        if (m_logger.isDebugEnabled ())
        {
            m_logger.debug("BmrDataSource:getBmrTwoDUIDataSource");
        }
        return bmrTwoDUIDataSource;
    }

    /**
     * Get block size.
     * @return int
     */
    public int getBlockSize()
    {
        int rc = BLOCK_SIZE;
        return rc;
    }

    /**
     * Populate the ArrayList table with datafile names(and numbers)
     * or tablespace names (and numbers) that comprise the selected
     * recovery object.
     * @exception Exception
     */
    public void populate() throws Exception
    {
        if (m_logger.isDebugEnabled ())
        {
            m_logger.debug("BmrDataSource:populate()");
        }
        // Only the list for the current view is filled, and the other stays null. getRowCount and
        // getDataAt must not be called before populate.
        if (dataSourceIdx == this.DATAFILES_DATASOURCE)
        {
            // For the corruption_list type only the corrupted datafiles are listed; any other type
            // lists all of them.
            if (this.recoverObject.getBmrType().equals("corruption_list"))
            {
              m_datafiles = this.recoverObject.getCorruptedDatafiles();
            }
            else
            {
              m_datafiles = this.recoverObject.getAllDatafiles();
            }
        }
        else
        {
          m_tablespaces = this.recoverObject.getAllTablespaces();
        }
        // The list has to be in place before super.populate() runs. The rows are then sorted in
        // descending order on column 2, the block ids or addresses.
        super.populate();
        this.sort(2, false);
    }

    /**
     * Get column names.
     * @return String[]
     */
    public String[] getColumnNames()
    {
        return columnNames;
    }

    /**
     * Set column names.
     * @param colNames String[]
     */
    public void setColumnNames(String[] colNames)
    {
      columnNames = colNames;
    }

    /**
     * Get the number of columns.
     * @return int
     */
    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Get the number of rows.
     * @return int
     */
    public int getRowCount()
    {
        if (dataSourceIdx == this.DATAFILES_DATASOURCE)
        {
          return m_datafiles.size();
        }
        else
        {
          return m_tablespaces.size();
        }
    }

    /**
     * Get all items from the data source.
     * @return ArrayList
     */
    public ArrayList getAllItems()
    {
        if (dataSourceIdx == this.DATAFILES_DATASOURCE)
        {
          return m_datafiles;
        }
        else
        {
          return m_tablespaces;
        }
    }

    /**
     * Returns whether the cell at  <code>rowIndex</code> and
     * <code>columnIndex</code> is read only.
     * @param rowIndex int
     * @param colIndex int
     * @return boolean
     */
    public boolean isReadOnly(int rowIndex, int colIndex)
    {
      //name and number columns are not editable for either datafiles or
      //tablespaces.
      switch (colIndex)
      {
        case NAME_IDX:
          return true;
        case NUM_IDX:
          return true;
        case STRING_IDX:
          // Whether the block column can be edited depends on the recovery object. Unknown columns
          // are read only.
          return this.recoverObject.isBlockIDColumnReadOnly();
      }
      return true;
    }

    /**
     * Get the value for a specific cell.
     * @param rowIndex int
     * @param colIndex int
     * @return Object
     */
    public Object getDataAt(int rowIndex, int colIndex)
    {
      if (dataSourceIdx == this.DATAFILES_DATASOURCE)
      {
        DatafileItem aDatafile = (DatafileItem)m_datafiles.get(rowIndex);

        if (colIndex == this.NAME_IDX)
        {
          //get the datafile name
          return aDatafile.getName();
        }
        else
        {
          // Any column other than 0 or 1 returns the block values.
          if (colIndex == this.NUM_IDX)
          {
            //get the datafile num
            int iValue = aDatafile.getFileNum();
            return new Integer(iValue);
          }
          else
          {
            //get the block num
            return aDatafile.getBlockNums();
          }
        }
      }
      else
      {
        TablespaceItem aTablespace = (TablespaceItem)m_tablespaces.get(rowIndex);
        if (colIndex == this.NAME_IDX)
        {
          //get the tablespace name
          return aTablespace.getName();
        }
        else
        {
          if (colIndex == this.NUM_IDX)
          {
            //get the tablespace num
            int iValue = aTablespace.getTSNum();
            return new Integer(iValue);
          }
          else
          {
            //get the block address
            return aTablespace.getDBAs();
          }
        }
      }
    }

    /**
     * Set the new value for a specific cell.
     * @param rowIndex int
     * @param colIndex int
     * @param newData Object
     */
    public void setDataAt(int rowIndex, int colIndex, Object newData)
    {
        // the STRING_IDX column is the only editable column.
        if ( colIndex==this.STRING_IDX && newData != null )
        {
          String sValue = (String)newData;
          sValue=sValue.trim();
          if (dataSourceIdx == this.DATAFILES_DATASOURCE)
          {
            DatafileItem aDatafile = (DatafileItem)m_datafiles.get(rowIndex);
            aDatafile.setBlockNums(sValue);
          }
          else
          {
            TablespaceItem aTablespace = (TablespaceItem)m_tablespaces.get(rowIndex);
            aTablespace.setDBAs(sValue);
          }
        }
    }

}
