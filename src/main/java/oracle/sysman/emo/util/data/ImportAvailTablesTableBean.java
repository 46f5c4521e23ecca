package oracle.sysman.emo.util.data;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * List model of schema.table names offered for selection in the import wizard. Each entry is a
 * "user.table" string and is split at the first dot.
 */
public class ImportAvailTablesTableBean extends AvailTableBean
{
  //-----------------------------------------------------------------------
  private String m_userSearchFilter = "";
  private String m_tableSearchFilter = "";
  private ImportBean m_parentBean = null;
  private Vector m_availTables = null;
  private TableComparator m_comparator = null;

  //-----------------------------------------------------------------------
    /**
    sets the parent bean 
    */
  public void setParentBean(DBJobObject bean)
  {
    // The cast fails with ClassCastException if the bean is not an ImportBean. Most methods here
    // go through m_parentBean, so this must be called before anything else.
    m_parentBean = (ImportBean)bean;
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
    m_availTables = objectArray;
  }
    /**
    returns a Vector containing a list of available database objects
    */  
  public Vector getAvailObjects()
  {
    return m_availTables;
  }
  //-----------------------------------------------------------------------
  // Methods only for ImportAvailTablesTable
    /**
    returns the search string for user
    */  
  public String getUserSearchFilter()
  {
    return m_userSearchFilter;
  }

    /**
    sets the search string for user
    @param suitableForDisplay the user name search string
    */  
  public void setUserSearchFilter(String suitableForDisplay)
  {
    // A null argument leaves the stored filter unchanged. A quoted string is stored as given,
    // quotes and case kept; anything else is upper-cased with the parent's locale.
    String strippedFilterString = suitableForDisplay;

    // Create canonical name
    if (null != suitableForDisplay)
    {
      if (!SearchKeyUtils.isDoubleQuoted(suitableForDisplay))
      {
        // string is not double quoted, change case of str to upper
        strippedFilterString = suitableForDisplay.toUpperCase(m_parentBean.getLocale());
      }

      m_userSearchFilter = strippedFilterString;
    }
  }
    /**
    returns the search string for table
    */    
  public String getTableSearchFilter()
  {
    return m_tableSearchFilter;
  }
    /**
    sets the search string for table
    @param searchTableName the table name search string
    */  
  public void setTableSearchFilter(String searchTableName)
  {
    String strippedFilterString = searchTableName;

    // Create canonical name
    if (null != searchTableName)
    {
      if (!SearchKeyUtils.isDoubleQuoted(searchTableName))
      {
        // string is not double quoted, change case of str to upper
        strippedFilterString = searchTableName.toUpperCase(m_parentBean.getLocale());
      }

      m_tableSearchFilter = strippedFilterString;
    }
  }
    /**
    filters the list of know tables based on filter;
    returns the error message when filtering fails else null
    @param filter
    @param selectedTables
    @param emConnection
    */  
  public String filterAvailObjects(Vector filter, 
                                   Vector selectedTables,           /* (input) for exclusion from availTablesList*/
                                   EMConnection emConnection)
  {
    return filterAvailObjects(filter, selectedTables, emConnection, false);
  }
    /**
    filters the list of setAvailObjects() based on filter;
    returns the error message when filtering fails else null
    @param filter
    @param selectedTables
    @param emConnection
    @param strict flag for strict matching in list of setAvailObjects() for given search string
    */      
  public String filterAvailObjects(Vector              filter, 
                                   Vector              selectedTables,           /* (input) for exclusion from m_items*/
                                   EMConnection        emConnection,
                                   boolean             strict)                   /* (input) if TRUE = strict search */
  {
    // Method variables
    String filterString = null;
    // m_items is replaced on every call, so results from an earlier filter never carry over.
    m_items = new Vector();
    String tmpFilterUserStr = "";
    String tmpFilterTabStr = "";
    // Never set to true, so every cleanFilterString call in this method gets false.
    boolean exactSearchRequiredForUser = false;

    // Fewer than two elements, or a null vector, counts as no filter: both search strings stay
    // empty and the whole list is listed or, on the 10g non-strict path, nothing is.
    if ((null != filter) && (filter.size() >= 2))
    {
        // Get the search string for user & table
        if (!strict && m_parentBean.isDB10orHigher())
        {
            String userFilter = (String)filter.elementAt(0);
            if (!SearchKeyUtils.isDoubleQuoted(userFilter))
            {
                // string is not double quoted, change case of str to upper
                tmpFilterUserStr = userFilter.toUpperCase(m_parentBean.getLocale());
            }
            else
            {
                // string is double quoted, so strip leading and trailing quotes
                tmpFilterUserStr = SearchKeyUtils.stripDoubleQuotes(userFilter);
            }
        }
        else
        {
            // cleanFilterString is applied twice on the converted key. The same nesting is used
            // for the table string so both sides are normalised alike.
            tmpFilterUserStr = cleanFilterString(
                              cleanFilterString(SearchKeyUtils.convertSearchKey((String)filter.elementAt(0)), exactSearchRequiredForUser),
                                                exactSearchRequiredForUser);
        }
   
        tmpFilterTabStr = cleanFilterString(
                            cleanFilterString(SearchKeyUtils.convertSearchKey((String)filter.elementAt(1)), exactSearchRequiredForUser),
                                              exactSearchRequiredForUser);
    }
    else
    {
      // These reset the stored display filters. The filtering below works from the local strings
      // only.
      setUserSearchFilter("");
      setTableSearchFilter("");
    }

    Vector availTables = m_parentBean.getAvailableTables();

    if ((tmpFilterUserStr != null) && (!tmpFilterUserStr.equals("")))
    {
      if ((tmpFilterTabStr != null) && (!tmpFilterTabStr.equals("")))
      {
        for (int i = 0;  i < availTables.size(); i++)
        {
          // Split the entry into user and table at the '.'-delimiter
          int delimPos = ((String)availTables.get(i)).indexOf(".");

          // Entries with no dot, or with a dot first, have no schema part and are skipped.
          if (delimPos > 0)
          {
            // Stored entries go through the same conversion as the search string, so the equals
            // and indexOf checks below compare like with like.
            String availUser = cleanFilterString(SearchKeyUtils.convertSearchKey(
                                                    ((String)availTables.get(i)).substring(0, delimPos)), 
                                                    exactSearchRequiredForUser);
            String availTable = cleanFilterString(SearchKeyUtils.convertSearchKey(
                                                    ((String)availTables.get(i)).substring(delimPos + 1)), 
                                                    exactSearchRequiredForUser);
            if (!strict && m_parentBean.isDB10orHigher())
            {
                // 10g non-strict needs an exact user match and a substring match on the table. The
                // other path uses substring matching for both.
                if ((availUser.equals(tmpFilterUserStr)) && (availTable.indexOf(tmpFilterTabStr) != -1))
                    m_items.add(availTables.get(i));
            }
            else
            {
                if ((availUser.indexOf(tmpFilterUserStr) != -1) && (availTable.indexOf(tmpFilterTabStr) != -1))
                    m_items.add(availTables.get(i));
            }
          }
        }
      }
      else
      {
        for (int i = 0;  i < availTables.size(); i++)
        {
          // Get the user string before the '.'-delimiter
          int delimPos = ((String)availTables.get(i)).indexOf(".");

          if (delimPos > 0)
          {
            String availUser = cleanFilterString(SearchKeyUtils.convertSearchKey(
                                               ((String)availTables.get(i)).substring(0, delimPos)), 
                                               exactSearchRequiredForUser);
            if (!strict && m_parentBean.isDB10orHigher())
            {
                if (availUser.equals(tmpFilterUserStr))
                    m_items.add(availTables.get(i));
            }
            else
            {
                if (availUser.indexOf(tmpFilterUserStr) != -1)
                    m_items.add(availTables.get(i));
            }
          }
        }
      }
    }
    else
    {
      // DB Version is 10g, no user provided and exact search is not required
      if (!strict && m_parentBean.isDB10orHigher())
      {
        setAvailObjects(m_items);
        return filterString;
      }
      else if ((tmpFilterTabStr != null) && (!tmpFilterTabStr.equals("")))
      {
        for (int i = 0; i < availTables.size(); i++)
        {
          // Get the table string after position of '.'-delimiter
          int delimPos = ((String)availTables.get(i)).indexOf(".");

          if (delimPos > 0)
          {
            String availTable = 
              cleanFilterString(SearchKeyUtils.convertSearchKey(((String)availTables.get(i)).substring(delimPos + 1)), exactSearchRequiredForUser);

            if (availTable.indexOf(tmpFilterTabStr) != -1)
              m_items.add(availTables.get(i));
          }
        }
      }
      else
      {
        for (int i = 0; i < availTables.size(); i++)
        {
          m_items.add(availTables.get(i));
        }
      }
    }


    // Order matters here: the matches are published first, selected entries are taken out, and
    // then the list is sorted. m_items and the available list are the same Vector, so all three
    // steps act on one list.
    this.setAvailObjects(m_items);

    // remove selected tables from displaying
    removeAvailObjectNames(selectedTables);

    // Sorting ignores case, so "abc.T" and "ABC.T" end up next to each other.
    Collections.sort(m_items, String.CASE_INSENSITIVE_ORDER);

    // Destroy the existing model. Model will be recreated and returned if required next time
    // through a call to the getXXX() method
    m_tableUIDataSource = null;


    // filterString is never assigned, so this method always returns null.
    return filterString;
  }
    /**
    returns the data type of a column
    @param colIndex the index of a column
    */  
  public int getColumnType( int colIndex)
  {
    int returnVal = 0;

    switch (colIndex)
    {
      case 0: // User name
        returnVal = 0;
        break;
      case 1:      
        returnVal = 0;
        break;
      case 2: // Sortable user name - This is a hidden column
        // The hidden sort columns 2 and 3 report type 105 and the visible columns report 0. Column
        // indexes outside 0 to 3 also return 0.
        returnVal = 105;
        break;
      case 3:      // Sortable table name - This is a hidden column
        returnVal = 105;
        break;
   }

    return returnVal;
  }

    /**
    returns the list of information attribute names to be displayed for available tables
    */    
  public String[] getColumnNames()
  {
    // Four columns: schema and table for display, and two hidden copies used for sorting. The
    // array length here must match getColumnCount.
    String[] columnHeaders = new String[4];

    // Create 'Available Tables' headers
    columnHeaders[0] = getString("SCHEMA");
    columnHeaders[1] = getString("TABLE");
    columnHeaders[2] = ""; // Sortable user name - This is a hidden column
    columnHeaders[3] = ""; // Sortable table name - This is a hidden column

    return columnHeaders;
  }

    /**
    returns the number of information attribute to be displayed for available tables
    */  
  public int getColumnCount()
  {
    return 4;
  }

    /** 
    Create a comparator for sorting on the first column
    */
  public Comparator getComparator()
  {
    if (null == m_comparator)
    {
      // Create a comparator for sorting first column by default
      m_comparator = new TableComparator(0);
    }

    return m_comparator;
  }
    /**
    returns an object from the list of available database objects matching the conditions for a column
    @param rowObj user.table pair
    @param colIndex index of the column
    */  
  public Object getDataAt(Object rowObj, int colIndex)
  {
    String rowData = (String)rowObj;
    String schemaName = "";
    String tableName = "";
    String returnData = rowData;

    // Get the table string after position of '.'-delimiter
    int delimPos = rowData.indexOf(".");

    if (delimPos > 0)
    {
      schemaName = rowData.substring(0, delimPos);
      tableName = rowData.substring(delimPos + 1);

      // Columns 2 and 3 repeat 0 and 1 so the hidden sort columns hold the same text. For example,
      // "HR.EMP" gives HR for columns 0 and 2 and EMP for columns 1 and 3.
      if (colIndex == 0 || colIndex == 2)
      {
        // Asked for user name
        returnData = schemaName;
      }
      else if (colIndex == 1 || colIndex == 3)
      {
        // Asked for table name
        returnData = tableName;
      }
    }
    else
      returnData = rowData;

    return returnData;
  }
    /**
    returns a Vector containing full table names in format of user.table for given indices of table names
    @param indices  indices of table names
    */  
  public Vector getAvailObjectNames(Vector indices)
  {
    Vector names = new Vector();
    AvailTableUIDataSource availTableTable = this.getAvailTableTable();
    int listLength = availTableTable.getRowCount();

    for (Enumeration e = indices.elements(); e.hasMoreElements();)
    {
      // Each index arrives as a decimal string, so a non-numeric value throws
      // NumberFormatException. Indexes at or past the row count are skipped silently; a negative
      // one is not checked here.
      int tableIndex = Integer.parseInt((String) e.nextElement());
      if (tableIndex < listLength)
      {
        names.addElement(
                         (String)availTableTable.getDataAt(tableIndex, 0) + "." +
                         (String)availTableTable.getDataAt(tableIndex, 1));
      }
    }

    return names;
  }
    /**
    returns a AvailTableUIDataSource object 
    */    
  public AvailTableUIDataSource getAvailTableTable()
  {
    // The cached UI source is reused and only its data is swapped in. filterAvailObjects clears
    // the cache so it gets built again.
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

} // End of ImportAvailTablesTableBean
