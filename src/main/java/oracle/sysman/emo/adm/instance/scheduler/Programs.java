/*
 * Supplies the rows and localized headers for a table of every scheduler program the connection
 * can see, and keeps page state for it: the chosen action (initially "createLike"), the selected
 * row index and a cancel URL.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class Programs extends DatabaseObjectsDataSource {
  /**
   * One type per column; only ENABLED, at index 2, differs from the rest, and an index outside 0
   * to 4 throws.
   */
  private int[] columnTypes = new int[]{0, 0, 101, 0, 0};
  private static String sql;
  /**
   * Static, so each constructor call replaces the headers seen by every instance.
   */
  private static String[] columnNames;
  private String m_selectedAction = "createLike";
  private SchedulerObjectsTwoDUIDataSource m_twoDUIDataSource = null;

  //Selected index in the Programs table
  private int m_selectedIndex = 0;
  private String m_cancelURL;

  public Programs(EMConnection conn, Locale locale) {
     setLocale(locale);
     // The bundle class is looked up once and cached in a static field for later constructions.
     ResourceBundle msgBundle1 = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),     getLocale());
     ResourceBundle msgBundle2 = ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = loadClass("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale());
     columnNames = new String[5];
     columnNames[0] = msgBundle1.getString("NAME");
     columnNames[1] = msgBundle1.getString("SCHEMA");
     columnNames[2] = msgBundle1.getString("ENABLED");
     columnNames[3] = msgBundle1.getString("TYPE");
     columnNames[4] = msgBundle2.getString("COMMENT");
     setColumnNames(columnNames);
     // The five selected columns match the five headers above in order.
     setSql("SELECT program_name, owner, enabled, program_type, comments FROM all_scheduler_programs ORDER BY 1");
     setEMConnection(conn);

  }

  public int getColumnType(int columnIndex) {
     return columnTypes[columnIndex];
  }

  public SchedulerObjectsTwoDUIDataSource getTwoDUIDataSource() {
     // Built on first request and then reused, receiving this source and the "program" tag.
     if (m_twoDUIDataSource == null) {
        m_twoDUIDataSource = new SchedulerObjectsTwoDUIDataSource(this, "program");
     }
     return m_twoDUIDataSource;
  }

  public void setSelectedAction(String selectedAction) {
     m_selectedAction = selectedAction;
  }

  public String getSelectedAction() {
     return m_selectedAction;
  }

  public void setSelectedIndex(int iIndex) {
     m_selectedIndex = iIndex;
  }

  public int getSelectedIndex() {
     return m_selectedIndex;
  }

  public void setCancelURL(String strURL) {
     m_cancelURL = strURL;
  }
  public String getCancelURL() {
     return m_cancelURL;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so the constructor need not
   * declare it.
   */
  static Class loadClass(String className)
  {
	try
	{
		return Class.forName(className);	
	}
	catch (ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
  }


  static Class dbObjectMsgClass;
  static Class programMsgClass;

}
