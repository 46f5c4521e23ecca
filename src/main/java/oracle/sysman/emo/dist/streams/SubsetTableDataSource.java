/*
 * Presents a Vector of SubsetObject rows as a three-column table of table name, schema and subset
 * condition. The constructor starts with an empty Vector, and populateData then replaces it with
 * the caller's rows. getDataAt reads each cell from the row object and escapes it through
 * BeanUtils.prepForDisplay. Column headings are read once from a locale resource bundle. A single
 * SubsetTableUIDataSource is built on first request from the context path, target name and type
 * kept here. Only the third column, the subset condition, is editable.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class SubsetTableDataSource extends AbstractTwoDDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  /**
   * The order fixes column indexes, 0 table, 1 schema, 2 condition, and its length of three is the
   * column count.
   */
  private String[]              columnNameIDs = { "TABLE" ,"SCHEMA", "SUB_COND" };
  /**
   * Indexed directly by getColumnType, so a column outside 0 to 2 throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final int[]    columnTypes   = new int[] { 0, 0, 0};
  private String[]              columnNames   = null;
  private SubsetTableUIDataSource uiDS        = null;
  private Vector                data          = null;
    
  // Parameters required for forms
  private String                contextPath   = null;
  private String                targetName    = null;
  private String                targetType    = null;
  
  /**
   * Only the starting capacity of the Vector made in initDataSource; it does not limit how many
   * rows can be held.
   */
  private int                   INITIAL_SIZE     = 5;
  private int                   INCREMENTAL_SIZE = 5;
    
  /**
   * Constructor for SubsetTableDataSource
   * @param locale 
   */
  public SubsetTableDataSource( Locale locale, String contextPath, 
                                String targetName, String targetType )
  {
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
    setLocale( locale );
    
    initDataSource();
  }
    
   /**
    * populateData() - Populates the data for this TwoDDataSource.
    * Uses the data input in @param data Vector
    */
  public void populateData( Vector data)
  {
    // Keeps the caller's Vector itself, not a copy, so later changes to it show in the table; a
    // null argument makes getRowCount throw NullPointerException.
    this.data = data;
  }
    
   /**
    * getPopulatedData() - Returns populated data for this TwoDDataSource.
    */  
  public Vector getPopulatedData()
  {
    return data;
  }
  
  /**
   * resetData()
   * Reset the data in this object
   */
  public void resetData()
  {
    // Clears in place, which also empties the Vector handed to populateData; a null or already
    // empty list is left alone.
    if (data != null && !data.isEmpty())
      data.removeAllElements();
  }
  
  public int getColumnType( int column )
  {
    return columnTypes[column];
  }
  
  /* Delete a row from the table.*/
  public void deleteRow(int rowIndex)
  {
    // Later rows shift down by one, so row 3 becomes row 2; an index outside the rows throws from
    // Vector.
    data.removeElementAt(rowIndex);
  }
   
  private void initDataSource()
  {
    if( s_log.isDebugEnabled() )
      s_log.debug( "SubsetTableDataSource : initDataSource => IN" ) ;    
  
    // Reached only from the constructor, so the list starts empty rather than null and getRowCount
    // returns 0 before any data arrives.
    if(data == null)
       data = new Vector(INITIAL_SIZE);
    
    if( s_log.isDebugEnabled() )
      s_log.debug( "SubsetTableDataSource : initDataSource => OUT" ) ;
  }
  
  /**
   * getColumnCount 
   * Gets the total number of columns
   */
  public int getColumnCount()
  {
    return columnNameIDs.length;
  }
  
  /** 
   * getMaximumLength 
   * Getting the maximum length for each column
   * @param col
   */
  public int getMaximumLength( int col )
  {
    //Subset Condition is the only field which is editable
    if( col == 2 )
      return 40;
    else
      return 15;
  }
  
  /**
   * getColumnNames()
   * Gets the column names for this 2D table
   */
  public String[] getColumnNames()
  {
    if( columnNames == null )
    {
      // The loaded class is cached in the static field and shared by every instance, so the lookup
      // happens once per class load.
      Class[] classes = { strmSetupMsgClass != null ? strmSetupMsgClass
                          : ( strmSetupMsgClass = loadClass("oracle.sysman.db.rsc.streams.StrmSetupMsg") )};
      ResourceBundle labels = ResourceBundle.getBundle( classes[0].getName(),getLocale());
      // Headings are cached per instance, so a locale set after the first call does not change
      // them.
      columnNames = new String[3];
      int i = 0;
      // Labels use the same keys as columnNameIDs in the same order; a missing key throws
      // MissingResourceException.
      columnNames[i++] =  labels.getString( "TABLE" );
      columnNames[i++] = labels.getString( "SCHEMA" );
      columnNames[i++] = labels.getString( "SUB_COND" );
    }
    return columnNames;
  }

  public boolean isReadOnly( int row, int col )
  {
    //subset condition is the only field which is editable
    if (col ==2) 
      return false;
    else
      return true;
  }

  public int getRowCount()
  {
    return data.size();
  }

  public Object getDataAt( int row, int col )
  {
    String retValue = "";
    
    // An out-of-range row or column yields an empty string instead of an exception, e.g. row 3
    // when only 3 rows exist; the indexes are logged at debug level.
    if (isValidColIndex(col) && isValidRowIndex(row) )
    {
      SubsetObject tabObject = (SubsetObject)data.get(row);
      switch( col ) 
      {
        case 0:
          retValue = BeanUtils.prepForDisplay(tabObject.getTabName());
          break;
        case 1:         
          retValue = BeanUtils.prepForDisplay(tabObject.getOwner());
            break;
        case 2:
          retValue = BeanUtils.prepForDisplay(tabObject.getCondition());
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
  
  public SubsetTableUIDataSource getUIDataSource()
  {
    // Built once and reused, so it always carries the context path and target values given at
    // construction.
    if( uiDS == null )
      uiDS = new SubsetTableUIDataSource( this, contextPath, targetName, targetType );
    return uiDS;
  }
  
  private boolean isValidRowIndex(int rowIndex)
  {
    // Valid rows run from 0 to size minus 1, e.g. 0 and 1 when two rows are held.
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
      // Turns the checked ClassNotFoundException into an error so getColumnNames needs no throws
      // clause.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  
}
