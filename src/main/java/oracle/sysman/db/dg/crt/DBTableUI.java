/*
 * Builds a read-only two-column table of databases, name and host or cluster, offered as candidate
 * standby sites. The constructor hands a private DBData source to the table; DBData queries
 * single-instance and cluster database targets, drops those already in the configuration or
 * missing a name, host or cluster, and stores the rest in the outer class's dbInfo array. The
 * outer class answers row counts and per-row lookups from that array and keeps the message of a
 * failed target query in sqlError.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DBTableUI extends SimpleTableUIDataSource
{

  //---------------- constructor

  public DBTableUI(ResourceBundle rb, ServletContext context, HttpServletRequest request, StandbyTargetInfo primaryInfo, ConfigInfo configInfo)
  {
    // this is how our subclass keeps track of first visible row
    setIndexOfFirstVisibleRow(0);

    // Set the two dimensional data source
    this.setTwoDDataSource(new DBData(this, rb, context, request, primaryInfo, configInfo));
  }

  //------------- TwoDDataSource APIs

  public int getColumnType(int column)
  {
    return super.getColumnType(column);
  }

  /**
   * Return the image url if a icon need to be displayed on this cell. If no
   * icon needs to be displayed, return nil.
   *
   * @param row_index
   *          Index of the row.
   * @param column_index
   *          Index of the column.
   */
  public String getImageAt(int row_index, int column_index)
  {
    // No case is listed, so no cell shows an icon and the result is always null.
    switch (column_index)
    {
    }

    return null;
  }

  /**
   * Return the url if the cell's content links to a url page. If this is not
   * a url link, return nil.
   *
   * @param row_index
   *          Index of the row.
   * @param column_index
   *          Index of the column.
   */
  public String getUrlAt(int row_index, int column_index)
  {
    // Likewise no cell links anywhere.
    switch (column_index)
    {
    }

    return null;
  }

  public String getShortDescAt(int row, int column)
  {
    // Delegates to DBData, which builds the tooltip from the row's instance and host.
    return ((DBData) twoDDataSource).getShortDescAt(row, column);
  }

  // ---------------- methods from client

  private String sqlError;
  public String getSQLError()
  {
    // Null unless a target query failed while the table was built; it then holds the latest
    // failure's message.
    return sqlError;
  }

  private StandbyTargetInfo[] dbInfo;

  public int getNumDatabases()
  {
    // Guards the case where dbInfo was never filled.
    if (dbInfo == null)
      return 0;

    return dbInfo.length;
  }

  public StandbyTargetInfo getDbInfo(int row)
  {
    // Only the upper bound is checked: a row at or past the end gives null, while a negative row
    // throws ArrayIndexOutOfBoundsException.
    if (row < dbInfo.length)
    {
      return dbInfo[row];
    }
    return null;
  }

  // --------------- private data source class

  private static class DBData extends SimpleTableUIDataSource
  {
    public static final int NAME_COLUMN_INDEX = 0;
    public static final int HOST_COLUMN_INDEX = 1;

    private String[] columnNames;
    private int[] sortingStatus;
    public final int[] columnTypes = { 0, 0, 0 };
    private ResourceBundle msgBundle;
    private final DBTableUI dbTableUI;

    //----------------- constructor

    public DBData(DBTableUI dbTableUI, ResourceBundle resourceBundle,
                  ServletContext aServletContext,
                  HttpServletRequest aRequest,
                  StandbyTargetInfo primaryInfo,
                  ConfigInfo configInfo)
    {

      this.dbTableUI = dbTableUI;
      columnNames = new String[2];
      sortingStatus = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1 };
      msgBundle = resourceBundle;

      // The host header starts as plain host name; addTargets may switch it to the host-or-cluster
      // label.
      columnNames[NAME_COLUMN_INDEX] = msgBundle.getString("DATABASE_NAME");
      columnNames[HOST_COLUMN_INDEX] = msgBundle.getString("HOST_NAME");

     Vector vecDbInfo = new Vector();
     // Single-instance targets are collected before cluster ones, which fixes the row order.
     addTargets(aServletContext, aRequest, primaryInfo, configInfo, "oracle_database", vecDbInfo);
     addTargets(aServletContext, aRequest, primaryInfo, configInfo, "rac_database", vecDbInfo);

      // Copies the collected targets into the outer array that every row lookup in both classes
      // reads.
      this.dbTableUI.dbInfo = new StandbyTargetInfo[vecDbInfo.size()];
      {
        for (int x = 0; x < vecDbInfo.size(); x++)
        {
          this.dbTableUI.dbInfo[x] = (StandbyTargetInfo) vecDbInfo.elementAt(x);
        }
      }
    }

    /**
     * Scratch result of the latest getTargets call, reused by both addTargets calls.
     */
    private StandbyTargetInfo[] tempinfo;

    private void addTargets(ServletContext aServletContext, HttpServletRequest aRequest, StandbyTargetInfo primaryInfo,
        ConfigInfo configInfo, String aType,
        Vector ioVecDbInfo)
    {
        try
        {
          // On a failed query the message goes to the outer sqlError and nothing of this type is
          // added; the other target type is still queried.
          tempinfo = StandbyTargetService.getTargets(aServletContext, aRequest, aType, primaryInfo);
        }
        catch (SQLException e)
        {
          dbTableUI.sqlError = e.getMessage();
          return;
        }

        // If any returned target of this type has a cluster name, the host header becomes the
        // host-or-cluster label for the whole table; this is checked before the filter below.
        for (int i = 0; i < tempinfo.length; i++)
        {
          if (tempinfo[i].ClusterName != null)
          {
            columnNames[HOST_COLUMN_INDEX] = msgBundle.getString("HOST_CLUSTER_NAME");
            break;
          }
        }

      for (int i = 0; i < tempinfo.length; i++)
      {
        // Targets already in the configuration are skipped and only logged.
        if (StandbyUtil.isSiteAlreadyInConfig(configInfo, tempinfo[i]))
        {
          if (StandbyUtil.logger.isInfoEnabled())
          {
            StandbyUtil.logger.debug("DBData: standby " + tempinfo[i].targetName + " already part of config");
          }
        }
        else
        {
          // Keeps a target with a name, plus a host name when it is oracle_database and a cluster
          // name when it is rac_database; other types need only the name. Example: a rac_database
          // with a name but no cluster name is dropped.
          if (!StandbyUtil.checkEmpty(tempinfo[i].targetName) &&
                ( !(tempinfo[i].targetType.equals("oracle_database"))  || !StandbyUtil.checkEmpty(tempinfo[i].hostName) )  &&
                (!(tempinfo[i].targetType.equals("rac_database"))  || !StandbyUtil.checkEmpty(tempinfo[i].ClusterName))
             )
          {
            ioVecDbInfo.add(tempinfo[i]);
          }
        }
      }
    }

    //------------------ static DB data

    public int getColumnCount()
    {
      return columnNames.length;
    }

    public int getColumnType(int column)
    {
      return this.columnTypes[column];
    }

    public String[] getColumnNames()
    {
      return columnNames;
    }

    public int getColumnSortingStatus(int columnIndex)
    {
      // Reports status 0 for every column; sort below does nothing.
      return 0;
    }

    //------------------- updatable overrides

    public int getRowCount()
    {
      if (dbTableUI.dbInfo == null)
        return 0;

      return dbTableUI.dbInfo.length;
    }

    public Object getDataAt(int row, int column)
    {
      // The first-visible-row offset is added to the requested row; for example, with an offset of
      // 5, row 2 reads dbInfo[7].
      if (dbTableUI.dbInfo == null || dbTableUI.dbInfo[row] == null)
        return null;

      // Fetch data from the next row of index in sequence,
      // in which the first visible row will be the first row.
      if (getIndexOfFirstVisibleRow() >= 0)
        row += getIndexOfFirstVisibleRow();

      switch (column)
      {
        case NAME_COLUMN_INDEX:
        {
          return dbTableUI.dbInfo[row].targetName;
        }

        case HOST_COLUMN_INDEX:
        {
          // Cluster databases show their cluster name in the host column; others show the host
          // name.
          if (dbTableUI.dbInfo[row].ClusterName != null)
            return dbTableUI.dbInfo[row].ClusterName;

          return dbTableUI.dbInfo[row].hostName;
        }
      }

      // Any column other than the two defined gives null.
      return null;
    }

    public void setDataAt(int rowIndex, int columnIndex, Object value)

    {

    }

    /**
     * Every cell is read-only whether or not data exists, and setDataAt ignores writes.
     */
    public boolean isReadOnly(int row, int column)
    {
      if (dbTableUI.dbInfo == null)
        return true;

      return true;
    }

    public void sort(int col_index, boolean ascending)
    {
    }

    public int getMaximumLength(int column_index)
    {
      // Display limits: 50 characters for names, 30 for hosts, 20 for anything else.
      switch (column_index)
      {
        case NAME_COLUMN_INDEX:
          return 50;
        case HOST_COLUMN_INDEX:
          return 30;
        default:
          return 20;
      }
    }

    public String getShortDescAt(int row, int column)
    {
      // Joins the row's instance and host name, indexing dbInfo directly without the offset that
      // getDataAt adds.
      String retVal = msgBundle.getString("INSTANCE_NAME") + ": " + dbTableUI.dbInfo[row].instanceName + ", " + msgBundle.getString("HOST_NAME") + ": " + dbTableUI.dbInfo[row].hostName;
      return retVal;
    }
  }

}
