/*
 * Supplies the rows of a window list. The constructor sets localized headers for the eight columns
 * of GetWindows and hands that query and the connection to the inherited data source. getDataAt
 * turns the next start date and end date columns into locale-formatted dates and passes other
 * columns through. It also keeps page state: the selected row and action, a cancel URL, and a
 * two-dimensional UI data source that is built on first use.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.WindowMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class Windows extends DatabaseObjectsDataSource
{
  private static String sql;
  private static String[] columnNames;
  /**
   * One type code per column, parallel to columnNames and indexed by the same column number.
   */
  private int[] columnTypes =
    {
      100
     ,100
     ,101
     ,0
     ,0
     ,1
     ,0
     ,0
    };

  /**
   * Stays createLike until setSelectedAction is called.
   */
  private String m_selectedAction= "createLike";
  private SchedulerObjectsTwoDUIDataSource m_twoDUIDataSource= null;
 
  private int m_selectedIndex=0;
  private String m_cancelURL;

  public Windows(EMConnection conn, java.util.Locale locale)
  {
    super();
    setLocale(locale);
    // Headers come from two bundles; getString throws MissingResourceException if any of the eight
    // keys is absent for the locale.
    ResourceBundle commonBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    ResourceBundle jobclassBundle = ResourceBundle.getBundle(WindowMsg.class.getName(), getLocale()); 
    // columnNames is static, so each construction replaces the array that all instances share.
    columnNames= new String[8];
    columnNames[0] = commonBundle.getString("NAME");
    columnNames[1] = commonBundle.getString("RESOURCE_PLAN");
    columnNames[2] = commonBundle.getString("ENABLED");
    columnNames[3] = jobclassBundle.getString("NEXT_START_DATE");
    columnNames[4] = jobclassBundle.getString("END_DATE");
    columnNames[5] = jobclassBundle.getString("DURATION");
    columnNames[6] = jobclassBundle.getString("ACTIVE");
    columnNames[7] = commonBundle.getString("DESCRIPTION");
    
    setColumnNames(columnNames);
    setSql(WindowSQLList.GetWindows);
    setEMConnection(conn);
  }

  /**
   * Returns the column types (valid values from the DataSource
   * class) for use by controller classes.
   */
  public int getColumnType(int col)
  {
    // Has no bounds check, so col must be 0 to 7.
    return columnTypes[col];
  }
  
  /**
   * Built on the first call with this source and the "window" argument, then reused.
   */
  public SchedulerObjectsTwoDUIDataSource getTwoDUIDataSource()
  { if (m_twoDUIDataSource == null)
       m_twoDUIDataSource = new SchedulerObjectsTwoDUIDataSource(this, "window");
    return m_twoDUIDataSource;
  }
  
  public void setSelectedAction(String selectedAction)
  {  m_selectedAction = selectedAction; }
  
  public String getSelectedAction()
  { return m_selectedAction; }

  public void setSelectedIndex(int selectedIndex)
  {  m_selectedIndex = selectedIndex; }
  
  public int getSelectedIndex()
  { return m_selectedIndex; }

  public Object getDataAt(int table_row, int table_col){
    String datestring;
    Object o;
    if (table_col== 3 || table_col == 4  ) {
      // convert time format
      datestring = (String)super.getDataAt(table_row, table_col);
      // A null date is returned as null without formatting.
      if (datestring == null)
        return (Object) datestring;

      // Trace: "D.h.m.s.f", where D is the date part, first becomes "D h.m.s.f". Hour, minute and
      // second are then cut off at each dot, giving "D h:m:s.f" for Timestamp.valueOf. The value
      // needs at least four dots, or a substring call throws.
      datestring= datestring.substring(0,datestring.indexOf('.'))+" "+datestring.substring(datestring.indexOf('.')+1);
      String hour= datestring.substring(0,datestring.indexOf("."));
      datestring= datestring.substring(datestring.indexOf(".")+1);
      String minute= datestring.substring(0,datestring.indexOf("."));
      datestring= datestring.substring(datestring.indexOf(".")+1);
      String second = datestring.substring(0,datestring.indexOf(".")).trim();
      datestring= datestring.substring(datestring.indexOf(".")+1).trim();
      datestring= hour+":"+minute+":"+second+"."+datestring;
      o= NLSUtil.getFormattedDate(getLocale(), Timestamp.valueOf(datestring));
    }
    else {
        o= super.getDataAt(table_row, table_col);
    }
    return o;
  
  }

   public void setCancelURL(String cancelURL)
  {
    this.m_cancelURL = cancelURL;
  }

  public String getCancelURL()
  {
    return m_cancelURL;
  }
}
