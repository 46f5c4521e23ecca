package oracle.sysman.emo.perf.bean.sesn.em2go;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.emo.perf.bean.sesn.ActiveSqls;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;

/**
 * The <CODE>ActiveSqlsEm2go</CODE> class is used to generate
 * the active SQL data for the session pages of em2go.
 * 
 */
public class ActiveSqlsEm2go extends ActiveSqls
{
	private static final String CONTROL_PATH_SESSION_DETAIL = "/console/database/em2go/instance/sessionDetails";
	private static final String SOURCE_NAME = "activeSqls";

	public ActiveSqlsEm2go()
	{
		super();
	}

	/** 
	* Returns the url for the data at the given row and column. 
	* 
	* @param row X COORDINATE OF THE CELL WHICH HAS DATA TO DISPLAY
	* @param column Y COORDINATE OF THE CELL WHICH HAS DATA TO DISPLAY
	* @return returns the url for the column at the cell (row, column).
	*/
	public String getUrlAt(int row, int column)
	{
		String url = null;

		if (column == 2)
		{
			// The session id is read from column 2 as an Integer, so that column must hold Integer
			// values or this cast fails.
			String sessionId = ((Integer)getDataAt(row, 2)).toString();

			url = LinkingUtil.getSessionDetailsURL(
				getContextPath(),
				ActiveSqlsEm2go.CONTROL_PATH_SESSION_DETAIL,
				"doLoad",
				getTargetName(),
				getTargetType(),
				sessionId,
				ActiveSqlsEm2go.SOURCE_NAME, "1");
		}
		else if ((column == 1) || (column == 0))
		{
			// Rows in m_sqlList line up one to one with table rows; the hash value and address of
			// that entry identify the SQL for the pre-10g details page.
			SqlEntity entity = (SqlEntity)m_sqlList.get(row);

			url = LinkingUtilEm2go.getRTSQLDetailsURLPre10g(
				getContextPath(), getTargetName(), getTargetType(),
				entity.getHashValue(), entity.getAddress(), "RT_MAN", null, "1");

		}
		else if ((column == 7) || (column == 6))
		{
			// Columns 6 and 7 never carry a link; any other column not handled above also yields
			// null.
			return null;
		}
		return url;
	}

	/**
	 * Tells whether a column is hidden.
	 * 
	 * @param col The index of a column
	 * @return Return true if the column should be drawn invisible.
	 */
	public boolean isColumnHidden(int col)
	{
		// Column 0 is always hidden here, whatever the parent decides, although it can still
		// produce a link.
		if (col == 0)
			return true;
		return super.isColumnHidden(col);
	}
}
