/*
 * Presents a vector of SQLStmt results as a ten-column table, one row per statement. The columns
 * are the advisor object id, SQL text cut to 100 characters, parsing schema, SQL id, and six
 * boolean flags. Headers come from the message bundle on first use and are then cached. The SQL id
 * column gets a details-page link built from the statement's id and plan hash value.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class OverviewMatrix extends AbstractTwoDDataSource
{
  static final Category s_log = Category.getInstance("em.db.perf.sql");
  private Vector resultStmts;
  private String contextPath;
  private String targetName;
  private String targetType;

  /**
   * Held per instance, so each instance's locale decides its headers.
   */
  private String[] columnNames = null;

  public OverviewMatrix(Vector resultStmts, String contextPath, String targetName, String targetType)
  {
    this.resultStmts = resultStmts;
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
  }

  public String getUrlAt(int rowIndex, int columnIndex)
  {
  	String result = null;
  	// Only the SQL id column links; every other column returns null.
  	if (columnIndex == 3) {
  		SQLStmt stmt = (SQLStmt)resultStmts.elementAt(rowIndex);
		String sqlid = stmt.signature;
		long planHashVal = stmt.getPlanHashValue();
		// A null signature, or the value "0", gives no link.
		if (sqlid != null && !"0".equals(sqlid)) {
  		 result = LinkingUtil.getSQLDetailsURL10g(contextPath,targetName,targetType,sqlid,String.valueOf(planHashVal),"RT_15", null, null, null,null,null,null);
		}
	}
	return result;
  }

  public int getColumnCount()
  {
      // Loads the headers if needed, so the count is always the header array's length, ten.
      if (columnNames == null) getColumnNames();
      return columnNames.length;
  }

  public int getColumnType(int columnIndex)
  {
    // Column 0 reports type 1, columns 1 to 3 report 0, and every other column reports 3.
    switch (columnIndex)
    {
    case 1:
    case 2:
    case 3:
      return 0;
    case 0:
      return 1;
    default:
      return 3;
    }
  }

  public String[] getColumnNames()
  {
      // Headers are built once per instance, so changing the locale after the first call does not
      // refresh them.
      if (columnNames == null)
      {
	// the message bundle class is resolved on first use
	if (SQLMSGCLASS == null)
	  SQLMSGCLASS = loadClass("oracle.sysman.db.rsc.inst.SQLMsg");
	ResourceBundle rb = ResourceBundle.getBundle(SQLMSGCLASS.getName(), getLocale());
	// Ten headers match the ten cases in getDataAt.
	columnNames = new String[10];
	columnNames[0] = rb.getString("RST_COL_OBJ_ID");
	columnNames[1] = rb.getString("RST_COL_SQL_TXT");
	columnNames[2] = rb.getString("RST_COL_PARSING_SCHEMA");
	columnNames[3] = rb.getString("RST_COL_SQL_ID");
	columnNames[4] = rb.getString("RST_COL_STATS");
	columnNames[5] = rb.getString("RST_COL_SQL_PROFILE");
	columnNames[6] = rb.getString("RST_COL_IDX");
	columnNames[7] = rb.getString("RST_COL_RESTRUCTURE_SQL");
	columnNames[8] = rb.getString("RST_COL_MISC");
	columnNames[9] = rb.getString("RST_COL_ERROR");
      }

      return columnNames;
  }

  public int getRowCount()
  {
    return resultStmts.size();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    SQLStmt stmt = (SQLStmt)resultStmts.elementAt(rowIndex);

    switch (columnIndex)
    {
    case 0:
      return new Integer(stmt.advisorObjectId);
    case 1:
      // Text over 100 characters is cut to its first 100 plus "...", so 150 characters become 103.
      if (stmt.firstPortion.length() > 100)
        return stmt.firstPortion.substring(0, 100) + "...";
      else
        return stmt.firstPortion;
    case 2:
      return stmt.parsingSchema;
    case 3:
      return stmt.signature;
    // Columns 4 to 9 return the statement's recommendation flags and error flag as Booleans; an
    // index past 9 returns null.
    case 4:
      return new Boolean(stmt.statisticsRecommendation);
    case 5:
      return new Boolean(stmt.hintsetRecommendation);
    case 6:
      return new Boolean(stmt.indexRecommendation);
    case 7:
      return new Boolean(stmt.rewriteRecommendation);
    case 8:
      return new Boolean(stmt.miscRecommendation);
    case 9:
      return new Boolean(stmt.error);
    default:
      return null;
    }
  }


  static java.lang.Class SQLMSGCLASS;

  static java.lang.Class loadClass(java.lang.String pClassName)
  {
    Class c = null;
    try
    {
      c = Class.forName(pClassName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return c;
  }

}
