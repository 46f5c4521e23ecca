/*
 * A table data source with two columns, "Schema.Table" and a localized column name. It always
 * reports two rows of empty, editable cells, each at most 40 characters long. The UI data source
 * it creates and caches supplies a link for each cell that opens a table picker.
 */
package oracle.sysman.emo.adm.schema.index;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/** 
The data source for the Join Index Columns.
Column names are "Schema.Table" and "Column". Each row represents a column from a table that is
to be included in the join index.
*/

public class JoinIndexColumnsDataSource extends AbstractTwoDDataSource
{

  /**
   * Both columns use the same type code.
   */
  private static final int[]    s_columnTypes = new int[]{106, 106};

  private final  String[]       s_columnNames;
  private JoinIndexColumnsUIDataSource m_joinIndexColumnsUIDS = null;
  private String                        m_path = "";
  
  public JoinIndexColumnsDataSource(String path, Locale aLocale)
  {
    setLocale(aLocale);
    ResourceBundle bundle = ResourceBundle.getBundle(
			     (indexMsgClass == null ?
			      (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")) :
			      indexMsgClass).getName(),
			     getLocale());
    // rbind supplies the localized header text for the second column.
    ResourceBundle rbind = ResourceBundle.getBundle(
			     (dbObjectMsgClass == null ?
			      (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
			      dbObjectMsgClass).getName(),
			     getLocale());
    // The first header is the literal "Schema.Table" and is not looked up in a bundle.
    String s_schemaTable = "Schema.Table";
    String s_column = rbind.getString("COLUMN_NAME");
    
    s_columnNames = new String[] {s_schemaTable, s_column};
    m_path = path;
  }
  
   public JoinIndexColumnsUIDataSource getJoinIndexColumnsUIDS()
   {
	   // Created on the first call with an empty type, then the same object is returned every
	   // time.
	   if(m_joinIndexColumnsUIDS == null)
			m_joinIndexColumnsUIDS = new JoinIndexColumnsUIDataSource(this, m_path, "");						   
		   
		return m_joinIndexColumnsUIDS;
   }  

  public int getColumnCount()
  {
    return s_columnNames.length;
  }

  public int getColumnType(int col)
  {
    return s_columnTypes[col];
  }

  public String[]getColumnNames()
  {
    return s_columnNames;
  }

  public int getRowCount()
  {
    // The row count is fixed at two, whatever has been set.
    return 2;
  }

  public Object getDataAt(int row, int col)
  {
    // Each cell reads as "", since setDataAt keeps nothing.
    return "";
  }


  public void setDataAt(int row, int col, Object ob)
  {
  }

  public int getMaximumLength(int column)
  {
    return 40;
  }
  
  public boolean isReadOnly(int row, int column)
  {
	return false;
  }
  
  // RES HELPERS //
  
  static Class indexMsgClass;
  /**
   * Class objects cached by the constructor, so each lookup by name happens once.
   */
  static Class dbObjectMsgClass;
  
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so a missing message class fails as
    * an error instead of a checked exception.
    */
   static Class classForName(String name)
  {

    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }

  }    
  
}
