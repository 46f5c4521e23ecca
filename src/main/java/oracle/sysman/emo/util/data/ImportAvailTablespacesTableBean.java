package oracle.sysman.emo.util.data;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * List model of tablespace names for the import wizard, with one display column.
 */
public class ImportAvailTablespacesTableBean extends AvailTableBean
{
  //-----------------------------------------------------------------------
  private ImportBean m_parentBean = null;
  private Vector     m_availTablespaces = null;

  //-----------------------------------------------------------------------
    /**
    sets the parent bean 
    */
  public void setParentBean(DBJobObject bean)
  {
    // The cast fails with ClassCastException if the bean is not an ImportBean, and the methods
    // below depend on it.
    m_parentBean = (ImportBean) bean;
  }
    /**
    returns the parent bean
    */  
  public DBJobObject getParentBean()
  {
    return m_parentBean;
  }
    /**
    returns the string from the resource bundle of the parent bean
    @param resBundKey the key of bundle key-value pair
    */      
  public String getString(final String resBundKey)
  {
    return m_parentBean.getString(resBundKey);
  }
    /**
    sets the list of available database objects for display
    @param objectArray a Vector of available objects
    */   
  public void setAvailObjects(Vector objectArray)
  {
    m_availTablespaces = objectArray;
  }
    /**
    returns a Vector containing a list of available database objects
    */    
  public Vector getAvailObjects()
  {
    return m_availTablespaces;
  }
  //-----------------------------------------------------------------------
  // Methods only for ImportAvailTablespacesTable
    /**
    returns the search string
    */ 
  public String getSearchFilter()
  {
    return m_searchFilter;
  }
    /**
    sets the search string
    @param suitableForDisplay the tablespace search string
    */ 
  public void setSearchFilter(String suitableForDisplay)
  {
    // A null argument leaves the filter unchanged. A quoted string is kept as given; anything else
    // is upper-cased with the parent's locale.
    String strippedFilterString = suitableForDisplay;

    // Create canonical name
    if (null != suitableForDisplay)
    {
      if (!SearchKeyUtils.isDoubleQuoted(suitableForDisplay))
      {
        // string is not double quoted, change case of str to upper
        strippedFilterString = suitableForDisplay.toUpperCase(m_parentBean.getLocale());
      }

      m_searchFilter = strippedFilterString;
    }
  }
    /**
    filters the list of setAvailObjects() based on filter;
    returns the error message when filtering fails else null
    @param filter
    @param alreadySelectedObjects
    @param emConnection
    */      
  public String filterAvailObjects(Vector filter,
                                   Vector alreadySelectedObjects,
                                   EMConnection emConnection)
  {
    // Always false, so matching is always done by substring.
    boolean        exactSearchRequiredForTS = false; 
    m_items = new Vector();

    // Method variables
    String filterString          = null;
    String tmpFilterTSStr        = "";

    // If a tablespace filter is given
    if ((null != filter) && (filter.size() >= 1))
    {     
      tmpFilterTSStr = cleanFilterString(
                         cleanFilterString(
                           SearchKeyUtils.convertSearchKey((String) filter.elementAt(0)),
                                           exactSearchRequiredForTS), 
                                           exactSearchRequiredForTS);
    }
    else
    {
      setSearchFilter("");
    }

    Vector availTablespaces = m_parentBean.getAvailableTablespaces();

    // If the parent has no tablespace list, the result is an empty list rather than an exception.
    if (availTablespaces != null)
    {
      if (tmpFilterTSStr.equals(""))
      {
        // No Search Filter provided
        for (int i = 0;  i < availTablespaces.size(); i++)
        {
          m_items.add(availTablespaces.get(i));
        }
      }
      else
      {
        for (int i = 0;  i < availTablespaces.size(); i++)
        {
          // Each stored name is converted the same way as the search string before the substring
          // test.
          String str = cleanFilterString(
                         SearchKeyUtils.convertSearchKey((String) availTablespaces.get(i)), 
                                                         exactSearchRequiredForTS); 

          if (str.indexOf(tmpFilterTSStr) != -1)
          {
            m_items.add(availTablespaces.get(i));
          }
        }
      }
    }


    // The matches are published, then selected tablespaces are removed, then the list is sorted
    // without regard to case, all on the same Vector.
    this.setAvailObjects(m_items);

    // remove selected tablespaces from displaying
    removeAvailObjectNames(alreadySelectedObjects);

    Collections.sort(m_items, String.CASE_INSENSITIVE_ORDER);

    // Destroy the existing model. Model will be recreated and returned if required next time
    // through a call to the getXXX() method
    m_tableUIDataSource = null;

    // Always returns null, because filterString is never assigned.
    return filterString;
  }

    /**
    returns the list of information attribute names to be displayed for available tablespaces
    */     
  public String[] getColumnNames()
  {
    // Only one column, so getColumnCount must return 1 to match.
    String[]   columnHeaders = new String[1];

    // Create 'Available Tablespaces' headers
    columnHeaders[0] = getString("TABLESPACE");

    return columnHeaders;
  }

    /**
    returns the number of information attribute to be displayed for available tablespaces
    */   
  public int getColumnCount()
  {
    return 1;
  }
    /**
    returns a AvailTableUIDataSource object 
    */   
  public AvailTableUIDataSource getAvailTablespaceTable()
  {
    // The UI source is built once and then only its data is refreshed. filterAvailObjects resets
    // it to null so it is built again.
    if (null == m_tableUIDataSource)
    {
      m_tableDataSource = new AvailTableDataSource(getAvailObjects(),this);
      m_tableUIDataSource = new AvailTableUIDataSource(m_tableDataSource);
    }
    else
    {
      m_tableDataSource.setTableData(getAvailObjects());
    }

    return m_tableUIDataSource;
  }
} // End of ImportAvailTablespacesTableBean
