/*
 * Presents a Vector of TableObject rows as a table with table-name and schema columns plus a
 * trailing selection column. populateData supplies the rows, and getDataAt escapes name and owner
 * for display. The selection column's value, owner and table name joined by a dot, comes from
 * getOwnerAndTableName, which TableSelectUIDataSource calls for column 2. Headings for the first
 * two columns are read lazily from a locale resource bundle. The third heading is a fixed string.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class TableSelectDataSource extends AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  private String[]              columnNameIDs = { "TABLE","SCHEMA" };
  /**
   * Holds one type per column including the selection column at index 2; getColumnType indexes it
   * directly, so any index above 2 throws.
   */
  private static final int[]    columnTypes   = new int[] {0, 0,
      //type of the form variable for the selection column
      105
    };
  private String[]              columnNames   = null;
  private TableSelectUIDataSource uiDS        = null;
  private Vector                data          = null;
    
  public TableSelectDataSource(Locale locale)
  {
    setLocale( locale );
    initDataSource();
  }
  
   /**
    * populateData() - Populates the data for this TwoDDataSource.
    * Uses the data input in @param data Vector
    */
  public void populateData(Vector data)
  {
    this.data = data;
  }
  
  
  /**
   * resetData()
   * Reset the data in this object
   */
  public void resetData()
  {
    // Empties the caller's Vector in place, since populateData keeps it uncopied; null or empty
    // data is skipped.
    if (data != null && !data.isEmpty())
      data.removeAllElements();
  }
  
  public int getColumnType( int column )
  {
    return columnTypes[column];
  }
   
  private void initDataSource()
  {
    if( s_log.isDebugEnabled() )
      s_log.debug( "TableSelectDataSource : initDataSource => IN" ) ;
  
    // Only the constructor calls this, so the table starts with zero rows.
    if( data == null )
      data = new Vector();
    if( s_log.isDebugEnabled() )
      s_log.debug( "TableSelectDataSource : initDataSource => OUT" ) ;
  }
  
  /**
   * getColumnCount 
   * Gets the total number of columns, including the selection column
   */
  public int getColumnCount()
  {
    // The extra one counts the selection column, which has no entry in columnNameIDs, giving three
    // columns.
    return columnNameIDs.length +1;
  }
  
  public String[] getColumnNames()
  {
    if( columnNames == null )
    {
      // The class is cached in the static field, and the headings in columnNames, so both are
      // built at most once.
      Class[] classes = { strmSetupMsgClass != null ? strmSetupMsgClass
                          : ( strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg") )};
      ResourceBundle labels = ResourceBundle.getBundle( classes[0].getName(),getLocale());
      columnNames = new String[3];
      int i = 0;
      columnNames[i++] = labels.getString( "TABLE" );
      columnNames[i++] = labels.getString( "SCHEMA" );
      // This heading is a literal and is not translated for the locale.
      columnNames[i++] = "Selected";
    }
    return columnNames;
  }

  public int getRowCount()
  {
    return data.size();
  }

  
  /**
   * Builds the selection value from a row, e.g. owner HR and table EMP give HR.EMP; a null part is
   * appended as the text null, and the row index is not range-checked.
   */
  public Object getOwnerAndTableName( int row )
  {
    TableObject tabObject = (TableObject)data.get(row);
    StringBuffer strBuf = new StringBuffer();
    strBuf.append(tabObject.getOwner());
    strBuf.append(".");
    strBuf.append(tabObject.getTableName());   
    return new String(strBuf);
  }
  
  public Object getDataAt( int row, int col )
  {
    String retValue = "";
    
    // Column 2 passes this check but matches no case, so it returns an empty string here.
    if (isValidColIndex(col) && isValidRowIndex(row) )
    {
      TableObject tabObject = (TableObject)data.get(row);
      switch( col ) 
      {
        case 0:
          retValue = BeanUtils.prepForDisplay(tabObject.getTableName());
          break;
        case 1:         
          retValue = BeanUtils.prepForDisplay(tabObject.getOwner());
          break;          
      }
    }
    else
    {
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("Row Index : "+ row);
        s_log.debug("Column Index : "+ col);
      }
    }
    return retValue;
  }
  
  public TableSelectUIDataSource getUIDataSource()
  {
    // Created once and reused across calls.
    if( uiDS == null )
      uiDS = new TableSelectUIDataSource( this);
    return uiDS;
  }
  
  private boolean isValidRowIndex(int rowIndex)
       {
         // Valid rows run from 0 to size minus 1; anything else makes getDataAt return an empty
         // string.
         return (rowIndex > -1 && rowIndex < data.size());
       }
  
  private boolean isValidColIndex(int colIndex)
       {
         return (colIndex > -1 && colIndex < getColumnCount());
       }
  
  static Class strmSetupMsgClass = null;
  
  static Class loadClass( String s )
  {
    try
    {
      return Class.forName( s );
    }
    catch( ClassNotFoundException e )
    {
      // Rethrows as an error so callers need not handle the checked exception.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  
}
