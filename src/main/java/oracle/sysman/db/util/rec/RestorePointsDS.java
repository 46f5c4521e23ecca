/*
 * Supplies restore-point rows to a paged table, reading them from a RestorePointObject and writing
 * the user's choice back to it. populate loads the list and sorts it on the creation-time column.
 * Until populate runs the list is null, so getRowCount, getDataAt and setSelectedIndex all need
 * populate first. getDataAt turns one RestorePoint into the cell value for each column.
 * setSelectedIndex reads the posted checkbox parameter, turns the page-relative row into an
 * absolute index and copies that point's name, type and SCN into the RestorePointObject.
 */
package oracle.sysman.db.util.rec;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.util.rec.RestorePoint;
import oracle.sysman.emo.util.rec.RestorePointObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;

import org.apache.log4j.Category;

public class RestorePointsDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.jobs");
  private RestorePointObject m_obj;
  private String[] m_columnNames;
  private RestorePointsUI m_restorePointsUI;
  /**
   * Holds the rows in their current sorted order; null until populate assigns it.
   */
  private ArrayList m_restorePoints;
  /**
   * Absolute index into m_restorePoints (posted page offset plus first visible row); stays 0 until
   * a selection is posted.
   */
  private int m_selectedIndex;
  private ResourceBundle m_recoveryBundle;
  /**
   * One type code per column, in the same order as the *_IDX constants and m_columnNames;
   * getColumnType returns these as they stand.
   */
  private static final int[] m_columnTypes = {
                                              0,
                                              5,
                                              0,
                                              0,
                                              1
                                             };

  protected static final int RP_NAME_IDX = 0;
  protected static final int TIME_IDX = 1;
  protected static final int GUARANTEED_IDX = 2;
  protected static final int SIZE_IDX = 3;
  protected static final int SCN_IDX = 4;

  /**
   * The bundle must define all five header keys, because ResourceBundle.getString throws
   * MissingResourceException for a missing key. The bundle is kept because getDataAt later reads
   * "NA" from it.
   */
  public RestorePointsDS(RestorePointObject obj, ResourceBundle bundle)
  {
    m_obj = obj;
    m_recoveryBundle = bundle;
    m_columnNames = new String[5];
    m_columnNames[0] = m_recoveryBundle.getString("RESTORE_POINT_NAME");
    m_columnNames[1] = m_recoveryBundle.getString("CREATION_TIME");
    m_columnNames[2] = m_recoveryBundle.getString("GUARANTEED");
    m_columnNames[3] = m_recoveryBundle.getString("STORAGE_SIZE");
    m_columnNames[4] = m_recoveryBundle.getString("CREATION_SCN");
  }

  /**
   * There is no range check, so a col outside 0..4 throws ArrayIndexOutOfBoundsException.
   */
  public int getColumnType(int col)
  {
    return m_columnTypes[col];
  }

  /**
   * Creates the UI wrapper once and reuses it, so its first-visible-row position persists between
   * requests that use this data source.
   */
  public SimpleTableUIDataSource getRestorePointsUI()
  {
    if(m_restorePointsUI == null)
    {
      m_restorePointsUI = new RestorePointsUI(this);
    }
    return m_restorePointsUI;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_restorePoints.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public ArrayList getAllItems()
  {
    return m_restorePoints;
  }

  /**
   * Each call replaces the list with a fresh one from m_obj, so earlier sorting is lost. The sort
   * on TIME_IDX runs last, after the superclass has populated.
   */
  public void populate() throws Exception
  {
    m_restorePoints = m_obj.getRestorePoints();
    super.populate();
    sort(TIME_IDX, false);
  }

  public Object getDataAt(int row, int col)
  {
    RestorePoint rp = (RestorePoint)m_restorePoints.get(row);

    if(col == RP_NAME_IDX)
      return rp.getName();
    if(col == TIME_IDX)
      return rp.getTime();
    if(col == GUARANTEED_IDX)
      return rp.getGuaranteed();
    // Size is shown only when the guaranteed value is exactly "YES". For example, size 1024 gives
    // "1024", while "NO", "yes" or null give the bundle's NA text.
    if(col == SIZE_IDX)
    {
      if ("YES".equals(rp.getGuaranteed()))
        return new String("" + rp.getSize());
      else
        return m_recoveryBundle.getString("NA");
    }
    // col == SCN_IDX
    return new Long(rp.getSCN());
  }


  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  /**
   * Parameter names are colon-separated. For name "rp", a parameter "rp:selected" with value "2"
   * on a page whose first visible row is 10 selects index 12. If several parameters match, each
   * one overwrites m_obj in turn and the last one processed wins.
   */
  public void setSelectedIndex(HttpServletRequest request, String name)
  {
    int startRow = this.getRestorePointsUI().getIndexOfFirstVisibleRow();
    String lengthParamValue = request.getParameter((name + ":length"));
    int length = 0;
    if (lengthParamValue != null)
    {
      length = Integer.parseInt(lengthParamValue);
    }

    Enumeration paramNames = request.getParameterNames();
    String paramName;
    while (paramNames.hasMoreElements())
    {
      paramName = (String) paramNames.nextElement();
      StringTokenizer st = new StringTokenizer(paramName, ":");
      String first = st.nextToken();
      // Because && short-circuits, the second token is read only when the first token equals name.
      if (name.equals(first) && "selected".equals(st.nextToken()))
      {
        // The posted value is relative to the visible page, and adding startRow makes it an index
        // into the whole list. A non-numeric value throws NumberFormatException.
        m_selectedIndex = Integer.parseInt(request.getParameter(paramName)) + startRow;
        RestorePoint rp = (RestorePoint)m_restorePoints.get(m_selectedIndex);
        m_obj.setRestorePointName(rp.getName());
        m_obj.setRestorePointType(rp.getGuaranteed());
        m_obj.setRestorePointSCN(rp.getSCN());
      }
    }
  }


}
