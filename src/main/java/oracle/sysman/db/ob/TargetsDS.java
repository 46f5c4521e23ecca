/*
 * Lists target host names as a sortable one-column table for a list-of-values picker. Each row is
 * a TargetItem from a TargetObject queried over a database connection. populate loads the full
 * host list or a filtered one, and getTargetsUI lazily creates the TargetsUI that pages over this
 * instance. getSelectedItem reads the picked row from request parameters, offset by that UI's
 * first visible row.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.TargetItem;
import oracle.sysman.emo.ob.TargetObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TargetsDS extends SortableDataSource {
  private static final Category m_logger = Category.getInstance("em.ob");

  private String[]            m_columnNames  = null;
  private HttpServletRequest  m_request;
  private TargetObject        m_obj  = null;
  private ArrayList           m_targets; 
  private ResourceBundle      m_bundle;
  private TargetsUI           m_targetsUI = null;

  /**
   * Holds a single string column.
   */
  private static final int    m_columnTypes[] =
                                         {AbstractTwoDDataSource.STRING};

  public static final int TARGET_IDX     = 0;

  public TargetsDS(ResourceBundle bundle, HttpServletRequest request)
  {
      m_request = request;
      m_bundle = bundle;

      m_columnNames = new String[1];
      m_columnNames[TARGET_IDX] = m_bundle.getString("NAME");
  }

  public int getColumnType(int i)
  {
      return m_columnTypes[i];
  }



 public SimpleTableUIDataSource getTargetsUI()
  {
         if (m_targetsUI == null) {
              m_targetsUI = new TargetsUI(this);

         }
         return m_targetsUI;
  }

  public String[] getColumnNames()
  {
       return m_columnNames;
  }

 public int getRowCount()
 {
    if (m_targets == null) {
      return 0;
    }
    return m_targets.size();
 }

 public int getColumnCount() 
 {
    return m_columnNames.length;
 }


 public ArrayList getAllItems()
 {
  return m_targets;
 }


 public void populate(EMConnection conn, String volume, String portnum, String type, String value, String filter, boolean userSelected, PageInfo pageInfo )
 throws Exception 
 {
  
  // Reloads when nothing is cached, when value is "lovFilter" with a non-null filter, or when
  // userSelected is true; otherwise the cached list stays.
  if(m_targets == null ||(value != null && value.equals("lovFilter") && filter != null) || userSelected == true)
   {   
     m_obj = new TargetObject(conn, m_bundle,  volume, portnum,type, pageInfo);
     // The filter path queries with searchHostList and the filter text; every other reload takes
     // the full host list.
     if(value != null && value.equals("lovFilter") && filter != null)
       {
         m_targets = m_obj.searchHostList(conn,filter);
       }
        else 
          {
           m_targets = m_obj.getHostList(conn);
         }
  }
  // Runs on every call, whether or not the list was reloaded.
  super.populate();
 }



public Object getDataAt(int row, int col)
{  
  
  TargetItem item = (TargetItem) m_targets.get(row);
  // Any column other than TARGET_IDX yields null.
  if(col == TARGET_IDX)
        {
          return item.getTarget();
        }
        
  return null;
    
}


/**
 * Returns the target name of the row picked through a "<LOVName>:selected" parameter, or null when
 * no such parameter names an in-range row.
 */
public String getSelectedItem(PageInfo pageInfo, String LOVName)
  {

    // getTargetsUI creates the UI if needed, and a new UI starts at offset 0.
    int indexFirstVisibleRow = getTargetsUI().getIndexOfFirstVisibleRow();

    ArrayList items = new ArrayList();

    HttpServletRequest request = pageInfo.getServletRequest();
    String selectedTarget = null;



  String      lengthStr = request.getParameter(LOVName + ":length");

    int length = 0 ;



    if (lengthStr != null) {

      length = Integer.parseInt(lengthStr);

    }



    /**

     * Find out which item is selected.

     */



    String name, value, id;

    String lovName = LOVName;

    StringTokenizer st;

    Enumeration e = request.getParameterNames();



    while (e.hasMoreElements())

    {

      name = (String) e.nextElement();

      st = new StringTokenizer(name, ":");

      id = st.nextToken();

      if (lovName.equals(id))

      {

        id = st.nextToken();

        if ("selected".equals(id))

        {

          value = request.getParameter(name);

          int index = Integer.parseInt (value);

          // The parameter index starts with 0. This

          // does not reflect the table's row the user have selected.

          // With the row offset, we will have the correct selected row index.



          index += (indexFirstVisibleRow);

          // An out-of-range index is skipped and the scan continues; the first in-range match ends
          // it. With first visible row 10 and value "2", row 12 is returned.
          if (index < m_targets.size())

          {

            TargetItem selectedItem = (TargetItem) m_targets.get(index);

            selectedTarget = selectedItem.getTarget();

            break;

          }

        }

      }

    }

    return selectedTarget;
  }


}
