/*
 * Serves a one-column table of user names to the table UI. The column heading comes from the
 * DBObjectMsg resource bundle in the given locale. Each row is one entry of the supplied name
 * array. The table UI wrapper is created on first request and reused after that.
 */
package oracle.sysman.emo.adm.security.dirobject;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class AvailableUsersTableDS extends AbstractTwoDDataSource
{
  private static Category cat = Category.getInstance("oracle.sysman.emo.adm.security");

  public static final short USER_NAME_INDEX = 0;

  private String[]                  columnNames;
  private String[]                  userNames;
  private AvailableUsersTableUI     tableUI;

  public AvailableUsersTableDS(String[] userNames, Locale locale)
  {
    this.userNames    =   userNames;
    setLocale(locale);
    initialize();
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getColumnType(int index)
  {
    return 0;
  }

  public String[] getColumnNames()
   {
    return columnNames;
   }

  public int getRowCount()
  {
    // With no name array, the row count is -1 rather than 0.
    if(userNames != null ) {
      return userNames.length;
    }
    else {
      return -1;
    }
  }

  public AvailableUsersTableUI getAvailableUsersTableUI()
   {
     if (tableUI == null)
       tableUI = new AvailableUsersTableUI(this);
      return tableUI;
   }

  public Object getDataAt(int row, int column)
  {

    // The column argument is ignored because there is only one column; a row past the array end,
    // or a null array, yields an empty string.
    if( userNames != null &&  row < userNames.length) {
        return ( Object)userNames[row];
    }
    else {
      return "";
    }
  }

  private void initialize()
  {
    setColumnNames();

  }

  private void setColumnNames()
   {
     columnNames       =   new String[1];
     ResourceBundle rb = ResourceBundle.getBundle(  DBObjectMsg.class.getName(), getLocale() );
      columnNames[0] =   rb.getString("USER");
   }

}
