package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

import org.apache.log4j.Category;

/*
  The EuserAdminRoleTable class exposes EuserAdmin roles information to a data source.
*/

class EuserAdminRoleTable extends EuserAdminTable implements EuserConstants, EuserMsgID
{
	public EuserAdminRoleTable()
	{
          // If loading fails, the error is printed and m_rows is left as an empty list, so the
          // table shows no rows.
          try
          {
            EuserAdmin oAdmin = new EuserAdmin();
            m_rows = oAdmin.getERoleData();
          }

          catch(Exception e)
          {
            e.printStackTrace();
            m_rows = new ArrayList();
          }
	}

	public int getColumnCount ()
	{
		return columnNames.length;
	}

	public int getRowCount ()
	{
		return m_rows.size();
	}

	public Object getDataAt (int row, int column)
	{
		// Each row must be an EuserAdminRowData; column 0 is the role name and column 1 the role
		// DN.
		return ((EuserAdminRowData) m_rows.get(row)).getValue(column);
	}

	public String[] getColumnNames ()
	{
		return columnNames;
	}

	public int getColumnType (int columnNum)
	{
		return columnTypes[columnNum];
	}

	public String getUrlAt (int r, int c)
	{
		return null;
	}

	public ArrayList getTableRows()
	{
		return m_rows;
	}

	/**
	 * The lookup keys have a trailing space, so they must match the resource keys exactly.
	 */
	private String[] columnNames = {(new EuserMsg().getString("COL_ROLE_NAME ")), (new EuserMsg().getString("COL_ROLE_DN "))};
	private int[] columnTypes = { 0, 0 };

	private ArrayList m_rows = null;

  private static final Category s_log = Category.getInstance(EuserAdminRoleTable.class);
}
