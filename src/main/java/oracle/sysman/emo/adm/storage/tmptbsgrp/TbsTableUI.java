/*
 * Wraps a TbsTableDS as the table's UI source, gives its two columns fixed type codes, and builds
 * a tablespace view link for each cell.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.util.HashMap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;

/**
 * This class defines the UI for the table of tablespaces in a
 * temporary tablespace group.
 * <p>
 */

public class TbsTableUI extends SimpleTableUIDataSource 
{

  //constructor
  TbsTableUI(TbsTableDS tds)
  {
    super(tds);
    indexOfFirstVisibleRow = 0;
  }

  /**
   * One type code per column, indexed by column number, so only indexes 0 and 1 are valid.
   */
  private int[] columnTypes = new int[]{100,0};

  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }

  public int getIndexOfFirstVisibleRow()
  {
    // A stale index falls back to the top: with 2 rows, index 2 becomes 0, and an empty table
    // always yields 0.
    if (indexOfFirstVisibleRow >= getRowCount())
    {
      indexOfFirstVisibleRow = 0;
    }
    return indexOfFirstVisibleRow;
  }

  public String getUrlAt(int row, int column)
  {
      HashMap params = new HashMap();
      
      // The cell's own value becomes the object name in the link's parameters.
      params.put("oname", getDataAt(row, column));
      params.put("event", "view");
      params.put("otype", "TABLESPACE");
      params.put("cancelURL",
                 "/console/database/databaseObjectsSearch"
                 + "?event=redisplay");

      return URLUtil.getURL(
             DBObjectDescriptors
                             .getDescriptor("TABLESPACE").getUrl(), params);
  }
}
