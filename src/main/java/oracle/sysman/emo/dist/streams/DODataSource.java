/*
 * Table model over a Vector of rows, each a Vector holding a directory name and its path. It
 * reports three columns: the two stored ones plus a third, "Selected", which getDataAt answers
 * with an empty string. Header text comes from the StrmSetupMsg resource bundle in the data
 * source's locale. getUIDataSource wraps this object once in a DOUIDataSource for display.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**
 * Holds the directory objects (name and path) selected by the user.
 */
public class DODataSource extends AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");

  private String[]     columnNameIDs = {
                            "DOBJ",    // 0
                            "DPATH"};  // 1                                            
  /**
   * Three entries to match getColumnCount; getColumnType indexes this array directly, so an index
   * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
   */
  private static final int[]  columnTypes =
                                          {
                                            0,
                                            0,
                                            105 };
  private String[] columnNames = null;                                          
  private DOUIDataSource uiDS = null;
  private Vector data = null;
  
  /**
   * @param locale
   */
  public DODataSource(Locale locale)
  {
    setLocale( locale );
    initDataSource();
  }

  /**
   * Replaces the rows with the given vector; each element is a Vector of
   * directory name and path.
   * 
   * @param matches
   */
  public void populateData( Vector matches )
  {
    // Keeps the caller's Vector itself, so resetData later empties that same Vector; passing null
    // makes getRowCount throw NullPointerException.
    this.data = matches;
  }
  
  /**
   * Removes all rows.
   */
  public void resetData()
  {
    if( data != null && (! data.isEmpty()) )
    {
      data.removeAllElements();
    }
  }
  
  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }

  private void initDataSource()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("DODataSource : initDataSource => IN");
    }
    if( data == null )
    {
      data = new Vector();
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("DODataSource : initDataSource => OUT");
    }
  }


  public int getColumnCount() {
           // Two stored columns plus the selected column gives 3.
           return columnNameIDs.length + 1;
  }
  
  public String[] getColumnNames()
  {
    if( columnNames == null )
    {
      Class cl = (strmSetupMsgClass == null ? 
                        strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg") : 
                        strmSetupMsgClass);      
      ResourceBundle listBundle = ResourceBundle.getBundle(cl.getName(),getLocale());
      // Built once with the locale current at the first call; later setLocale calls do not change
      // the cached headers.
      columnNames = new String[columnNameIDs.length + 1];
      columnNames[0] = listBundle.getString("DOBJ");
      columnNames[1] = listBundle.getString("DPATH");
      // Not taken from the bundle, so this header is the same in every locale.
      columnNames[2] = "Selected";      
    }
    return columnNames;
  }  

    public int getRowCount()
  {
    return data.size();
  }  
  
  /**
   * Returns an empty string for invalid indexes and for the selected column.
   */
  public Object getDataAt(int rowIndex, int colIndex)
  {
    // Column 2 has no case below, so it keeps this empty string; invalid indexes also return it
    // after debug logging.
    String str = "";
    if( (! isValidColIndex(colIndex)) || (! isValidRowIndex(rowIndex)) )
    {
      if (s_log.isDebugEnabled()) {
          s_log.debug("Row Index : " + rowIndex );
          s_log.debug("Column Index : " + colIndex );           
      }
    }
    else
    {
      // Each row must be a Vector with Strings at 0 and 1, or the casts throw.
      Vector rowVec = (Vector)data.get( rowIndex );
      switch (colIndex)
      {
        case 0:                      // DIR
          str = (String)rowVec.get(0);
          break;

        case 1:                      // PATH
          str = (String)rowVec.get(1);
          break;
      }
    }     
    return str;
  } 

  public DOUIDataSource getUIDataSource()
  {
    if( uiDS == null )
    {
      // Created once and reused, so every caller shares one UI source.
      uiDS = new DOUIDataSource( this );
    }
    return uiDS;
  }
  
  private boolean isValidRowIndex(int rowIndex)
  {
    return (rowIndex > -1 && rowIndex < data.size());
  }
  
  private boolean isValidColIndex( int colIndex )
  {
    return (colIndex > -1 && colIndex < this.getColumnCount());
  }  
  
  static Class strmSetupMsgClass;
  
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
