/*
 * Lists device names from an ObBean as a one-column, read-only table and tracks which rows the
 * user ticked. The list is either the bean's restricted devices or the devices from getObResDev.
 * populateForRestrictions reloads the rows and empties the selection. saveSelectedRows then merges
 * the current page's ticks from request parameters into m_selectedDevices, and
 * setRestrictedDevices pushes that selection back to the bean as additions or removals.
 * getSelection reports checkbox state for at most ten visible rows, and the instance registers
 * itself as its own two-dimensional source, so it is both data and UI model.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RestrictionsDS extends SimpleTableUIDataSource
{
  public static final int s_columnTypes[] = {AbstractTwoDDataSource.STRING};
  public static final int NAME_COLUMN_INDEX = 0;



  //RestrictionsDS Constructor
  RestrictionsDS (ObBean obBean, ResourceBundle OBBundle)
  {
	m_obBean       = obBean;
	m_OBBundle     = OBBundle;
	// The single header is localized from the bundle key NAME, and the array length drives
	// getColumnCount.
	s_columnNames = new String[1];
        s_columnNames[NAME_COLUMN_INDEX] = m_OBBundle.getString("NAME"); //take value from properties file
        // Registering itself means the table rendering reads cells through this class's own
        // getDataAt and getRowCount.
        setTwoDDataSource (this);
  }



  public int getColumnCount()
  {
     return s_columnNames.length;
  }

  public int getColumnType (int columnIndex)
  {
     return s_columnTypes[columnIndex];
  }

  public String[] getColumnNames()
  {
    return s_columnNames;
  }


  public int getColumnSortingStatus (int index)
  {
    // Entries are written by sort: 2 for the column last sorted with direction true, 3 with
    // direction false, and 1 for every other column.
    return m_sortingStatus[index];
  }




  public int getRowCount()
  {
    return m_columnData.size();
  }




  public Object getDataAt (int row, int col)
  {
    // An empty table yields null for any cell; otherwise the row must be in range, because
    // Vector.elementAt throws for a bad index.
    if (getRowCount() > 0)
    {
        String rowData[] = (String[]) m_columnData.elementAt(row);

        switch (col)
        {
          case NAME_COLUMN_INDEX:
              return rowData [NAME_COLUMN_INDEX];
          default:
           return null;
        }
      }
      else
         return null;
  }

  public void setDataAt (int row, int col, Object value)
  {
  }


  public boolean isReadOnly (int row, int col)
  {
     return true;
  }


  public int getMaximumLength (int col)
  {
    // The name column allows 41 characters; any other index falls through to 5.
    switch (col)
    {
      case NAME_COLUMN_INDEX:
        return 41;
    }
    return 5;
  }




  /**
   * Sort data by given column.
   */
  public void sort (int columnIndex, boolean direction)
  {
    Collections.sort (m_columnData,
        new StringComparator (columnIndex, direction));
    // Every column is reset first, so only the column just sorted carries a 2 or 3 status.
    for(int index = 0; index < m_sortingStatus.length; index++)
    {
      m_sortingStatus[index] = 1;
    }
     m_sortingStatus[columnIndex] = (direction) ? 2 : 3;
  }




public void populateForRestrictions(boolean checkRestricted) throws Exception
{

  // Old rows are dropped so repeated calls do not append duplicates.
  m_columnData.removeAllElements();

  ArrayList allDevices;
  
  // if the checkRestricted param is true, the restricted devices are listed.
  if (checkRestricted)
    allDevices = m_obBean.getRestrictedDevices();
    
  // otherwise the devices from getObResDev() are listed.
  else
    allDevices = m_obBean.getObResDev();
  
  // populate the arraylist which will be used for further operation

  if(allDevices != null)
  {
    for(int i=0; i<allDevices.size(); i++) 
    {
      // Each device becomes a one-element String[] row, the shape getDataAt casts to.
      String dev[] = new String[1];
      dev[0] = (String) allDevices.get(i);
      m_columnData.add(dev );
    }
  }
  
  // The selection always ends empty after reloading, because it may name devices that are no
  // longer listed.
  if(m_selectedDevices == null)
     
    // if selected devices does not exists, instantiate it 

    m_selectedDevices = new ArrayList() ;
  else 
    m_selectedDevices.clear();
}




/**
 * Needs populateForRestrictions to have run first, since m_selectedDevices is dereferenced without
 * a null check.
 */
public void saveSelectedRows (HttpServletRequest request, String LOVName )
{
  int i, numberOnScreen;

  // derive the index of first visible row using the derived value from TableTag structure
  int indexFirstVisibleRow = getIndexOfFirstVisibleRow();
  
  // A missing length parameter means no rows are unticked; a non-numeric value throws
  // NumberFormatException.
  String lengthStr = request.getParameter (LOVName +":length");
  if (lengthStr != null)
    numberOnScreen = Integer.parseInt(lengthStr);
  else
    numberOnScreen = 0;

  /**
   * First remove the rows displayed on the screen
   * from the selected rows.
   */
  for (i = 0; i < numberOnScreen; i++)
  {
    // With first visible row 20 and length 10, rows 20 to 29 are unselected first, so unticking a
    // box on this page removes it while selections on other pages stay.
    int index = i + indexFirstVisibleRow;
    if (index >= m_columnData.size())
      break;
    String value = (String) getDataAt (index, NAME_COLUMN_INDEX);
    // Only the first matching occurrence is removed.
    int oldIndex = m_selectedDevices.indexOf (value);
    if (oldIndex != -1)
      m_selectedDevices.remove (oldIndex);
  }
  /**
   * Get all selected rows and add them to the selected rows
   * collection.
   */
  String name, value, id;
  String lovName = LOVName;
  StringTokenizer st;
  Enumeration e = request.getParameterNames();

  while (e.hasMoreElements())
  {
    name = (String) e.nextElement();
    // Only parameters whose first colon token equals the LOV name and whose second token is
    // "selected" count as ticked rows.
    st = new StringTokenizer (name, ":");
    id = st.nextToken();
    if (lovName.equals (id))
    {
      id = st.nextToken();
      if ("selected".equals (id))
      {
        value = request.getParameter (name);
        int index = Integer.parseInt (value);
        // The parameter value is page-relative: value 3 with first visible row 20 selects row 23.
        index += indexFirstVisibleRow;
        value = (String) getDataAt (index, NAME_COLUMN_INDEX);
        m_selectedDevices.add (value);
      }
    }
  }
}




/**
 * With fromAllTbl true, each selected device not yet restricted is added; with false, each
 * selected device that is restricted is removed. Membership is checked against the list fetched
 * once, before any change is made.
 */
public void setRestrictedDevices(boolean fromAllTbl) 
{
    String devId ;
    ArrayList allDevices = m_obBean.getRestrictedDevices();
  
    if(allDevices != null && m_selectedDevices != null)
    {
        for (int j = 0; j<m_selectedDevices.size() ;j++)
        {
            devId = (String) m_selectedDevices.get(j);
            if(fromAllTbl)
            {
                if ( allDevices.contains(devId)==false )
                { 
                    m_obBean.setRestrictedDevices(devId);
                }
            }
            else
              {
                if ( allDevices.contains(devId) )
                { 
                    m_obBean.removeRestrictedDevices(devId);
               }
            }
        }
    }
}




/**
 * Builds one map per visible row whose "selected" entry says whether that row's name is in the
 * current selection, in page order.
 */
public List getSelection()
{
  HashMap row;
  ArrayList selection = new ArrayList();
  int rowsToDisplay;

  // derive the index of first visible row using the derived value from TableTag structure
  int indexFirstVisibleRow = getIndexOfFirstVisibleRow();
  
  // The page size is fixed at 10 here: with 25 rows and first visible row 20, only 5 maps are
  // built.
  if (m_columnData.size() - indexFirstVisibleRow > 10)
    rowsToDisplay = 10;
  else
    rowsToDisplay = m_columnData.size() - indexFirstVisibleRow;

    for (int i = indexFirstVisibleRow; i < indexFirstVisibleRow + rowsToDisplay; i++)
    {
      row = new HashMap();
      String name = (String) getDataAt (i, NAME_COLUMN_INDEX);
      if (m_selectedDevices.contains (name)) {
        row.put ("selected", new Boolean (true));
      }
      else
        row.put ("selected", new Boolean (false));
      selection.add (row);
    }
    return selection;
}




  //  INSTANCE VARIABLES CLASS RestrictionsDS
  
   private ArrayList          m_selectedDevices ;
   private ObBean             m_obBean;
   private String[]           s_columnNames;
   /**
    * One status entry, matching the single column.
    */
   private int[]              m_sortingStatus   = {1};
   private ResourceBundle     m_OBBundle;
   /**
    * Holds one String[1] row per device, in display order after any sort.
    */
   private Vector             m_columnData   = new Vector();
}
