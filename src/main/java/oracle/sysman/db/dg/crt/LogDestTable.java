package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class LogDestTable extends SimpleTableUIDataSource

/*
  *******************************************************************************
  This class is a data source and datat table of log_archive_dest from v$archive_dest
  on primary database.
  *******************************************************************************
*/

{
  public static final int ID_COLUMN_INDEX = 0;
  public static final int DEST_COLUMN_INDEX = 1;
  private String sqlError;
  private String[] columnNames = new String[2];
  private String[][] mData;
  private ResourceBundle m_DGBundle;
  // Column types for the 2 columns
  public final int[] columnTypes =
  {
    0, 0};

  // Populates the log destination table

  public LogDestTable(EMConnection primConn, ResourceBundle DGBundle, CreateBean aCB)
  {
    String strQry;
    if (aCB.getPrmySess().isVersionEqualOrHigher("10.1.0.3"))
      strQry = "select dest_id, destination from v$archive_dest where status != 'INACTIVE' and target = 'STANDBY'   and db_unique_name='NONE'";
    else
      strQry = "select dest_id, destination from v$archive_dest where status != 'INACTIVE' and target = 'STANDBY'";

    // The table acts as its own two-dimensional data source, shown from the first row.
    setTwoDDataSource(this);
    setIndexOfFirstVisibleRow(0);

    m_DGBundle = DGBundle;
    columnNames[ID_COLUMN_INDEX] = StandbyUtil.getMessage("DEST_ID", m_DGBundle);
    columnNames[DEST_COLUMN_INDEX] = StandbyUtil.getMessage("DESTINATION", m_DGBundle);

    // check destinations with db_unique_name specified - is it the standby
    // we wish to create
    if (aCB.getPrmySess().isVersionEqualOrHigher("10.1.0.3"))
    {
      String[] uniqnames = null;
      String srcUniqNameQry = "select db_unique_name from v$archive_dest where" + " status <> 'INACTIVE' and target = 'STANDBY'";
      boolean show = false; // whether to show the destination table
      boolean hasNoneDestination = true;

      try
      {
        // run the queries
        uniqnames = StandbyUtil.executeQuery(primConn, srcUniqNameQry);

        for (int i = 0; i < uniqnames.length; i++)
        {
          // A destination whose db_unique_name equals the name of the standby being created forces
          // the table to be shown.
          if (aCB.getSpName().equals(uniqnames[i]))
          {
            show = true;
            aCB.setOverrideShowLogDestTable(true);
          }
        }

        // The override is also set when no active standby destination is named None in any case.
        // For example, names {A, None} with standby name B leave it unset, while names {A} set it.
        if (!show)
        {
          for (int i = 0; i < uniqnames.length; i++)
          {
            if (uniqnames[i].equalsIgnoreCase("None"))
            {
              hasNoneDestination = false;
            }
          }
        }

        if (hasNoneDestination)
          aCB.setOverrideShowLogDestTable(true);

      }
      catch (SQLException ex)
      {
        // The error is recorded, but the listing query below still runs, and an error there
        // overwrites this message.
        sqlError = ex.getMessage();
      }

    } // end if

    // run the query
    try
    {
      // Each row holds dest_id and then destination, matching ID_COLUMN_INDEX and
      // DEST_COLUMN_INDEX.
      mData = StandbyUtil.executeMultiColQuery(primConn, strQry, 2);
    }
    catch (SQLException ex)
    {
      sqlError = ex.getMessage();
    }
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  public String[] getColumnNames()
  {
    return columnNames;
  }

  public int getColumnSortingStatus(int col)
  {
    return 0;
  }

  public int getRowCount()
  {
    return mData.length;
  }

  public Object getDataAt(int row, int col)
  {
    return mData[row][col];
  }

  public void setDataAt(int row, int col, Object value)
  {}

  public boolean isReadOnly(int row, int col)
  {
    return true;
  }

  /**
   * Display widths are 6 for the id, 50 for the destination and 20 for any other column.
   */
  public int getMaximumLength(int col)
  {
    switch (col)
    {
      case ID_COLUMN_INDEX:
        return 6;

      case DEST_COLUMN_INDEX:
        return 50;

      default:
        return 20;
    }
  }

  public String getShortDescAt(int row, int col)
  {
    switch (col)
    {
      case ID_COLUMN_INDEX:
        // The short description pairs the localized column label with the cell value.
        return StandbyUtil.getMessage("DEST_ID", m_DGBundle) + ": " + mData[row][col];
      case DEST_COLUMN_INDEX:
        return StandbyUtil.getMessage("DESTINATION", m_DGBundle ) + ": " + mData[row][col];
      default:
        return null;
    }
  }

  /**
   * Returns the last query error from construction, or null if every query succeeded.
   */
  public String getSQLError()
  {
    return sqlError;
  }
}

//end of class LogDestTable
