/*
 * Supplies the available-users list for a chooser table in the import wizard. It reads user names
 * from the parent ImportBean and keeps those whose converted, cleaned form contains the filter
 * text. It then removes names passed in as not to be listed and sorts the rest ignoring case. The
 * parent bean must be set before getString, setSearchFilter or filterAvailObjects is called, since
 * each of them reaches it. Filtered results are held in the inherited m_items, which also becomes
 * the available list.
 */
package oracle.sysman.emo.util.data;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

//////////////////////////////////////////////////////////////////////////////////////////////////////////
/**
* This is a helper bean for the Import Tables wizard wherein we implement a Avail list handler
*
**/
//////////////////////////////////////////////////////////////////////////////////////////////////////////

public class ImportAvailUsersTableBean extends AvailTableBean
{
    // reference to the Import Bean
    private ImportBean m_parentBean = null;

    /**
     * Set by setAvailObjects; after filterAvailObjects it refers to the same Vector as m_items, so
     * a change to one shows in the other.
     */
    private Vector m_availUsers = null;

    public void setParentBean(DBJobObject parentBean)
    {
        // The cast throws ClassCastException if the object passed is not an ImportBean.
        m_parentBean = (ImportBean)parentBean;
    }

    public DBJobObject getParentBean()
    {
        return m_parentBean;
    }

    // convenience method for getting string
    public String getString(String s)
    {
        return m_parentBean.getString(s);
    }

    public void setAvailObjects(Vector v)
    {
        m_availUsers = v;
    }

    public Vector getAvailObjects()
    {
        return m_availUsers;
    }

    public String getSearchFilter()
    {
        return m_searchFilter;
    }

      public void setSearchFilter(String searchFilter)
      {
    	// A null filter leaves the current filter unchanged; an unquoted filter is upper-cased in
    	// the parent bean's locale, while a double-quoted one keeps its case.
    	if (null != searchFilter)
        {
    		if (!SearchKeyUtils.isDoubleQuoted(searchFilter))
    			searchFilter = searchFilter.toUpperCase(m_parentBean.getLocale() );
    		m_searchFilter = searchFilter;
        }
      }

      /**
       * Rebuilds m_items from scratch on each call and always returns null; only the first element
       * of vFilter is used and the connection is not read.
       */
      public String filterAvailObjects(Vector vFilter, Vector notToFilter,
                                          EMConnection conn)
          {
            // Rest is not used for a User Filter helper
              String hasMoreRows = null;
              Vector availUsers = null;

              m_items  = new Vector();

              String filterString = "";

              if (vFilter!= null && vFilter.size() >= 1)
              {
                  // filter has been set, get vFilter
                  filterString = (String)vFilter.elementAt(0);
                  // The filter goes through the same convertSearchKey and cleanFilterString steps
                  // that each user name gets below, so both sides are compared in the same form.
                  filterString = SearchKeyUtils.convertSearchKey(filterString);
                  //this clean up filter
                  boolean lowerCaseFlag = false;
                  filterString = cleanFilterString(filterString, lowerCaseFlag);
                  filterString = cleanFilterString(filterString, lowerCaseFlag);
              }
              else
              {
                  // no filter has been set
                  setSearchFilter("");
              }

              availUsers = m_parentBean.getAvailableFromUsers();
              String temp;
              if (availUsers != null)
              {
                  // no filter set, copy all the users to the avail itmes
                  if (filterString.equals(""))
                  {
                      for (int i=0; i<availUsers.size(); i++)
                      {
                          m_items.add(availUsers.get(i));
                      }
                  }
                  else
                  {
                      // do filter
                      for (int i=0; i<availUsers.size(); i++)
                      {
                          temp = (String)availUsers.get(i);
                          temp = SearchKeyUtils.convertSearchKey(temp);
                          // Substring match on the cleaned form: filter SC keeps any name whose
                          // cleaned form contains SC, such as SCOTT; the unconverted name from the
                          // parent is what gets added.
                          if (cleanFilterString(temp, false).indexOf(filterString) != -1)
                          {
                              m_items.add(availUsers.get(i));
                          }
                      }
                  }
              }

	      setAvailObjects(m_items);

              // Remove all availiable object names provided in v list
              // schema are needed
              removeAvailObjectNames(notToFilter);
           
              // Sorting comes after removal; every element must be a String or the
              // case-insensitive comparator throws ClassCastException.
              Collections.sort(m_items, String.CASE_INSENSITIVE_ORDER);

              // Drops the cached UI data source so it no longer holds the previous list.
              m_tableUIDataSource = null;

              return hasMoreRows;
          }


    public String[] getColumnNames()
    {
        String columnNames[] = new String[1];
        // One column whose header text comes from the parent bean's USER resource key;
        // getColumnCount must stay in step with this array length.
        columnNames[0] = getString("USER");

        return columnNames;
    }

    public int getColumnCount()
    {
        return 1;
    }
}
