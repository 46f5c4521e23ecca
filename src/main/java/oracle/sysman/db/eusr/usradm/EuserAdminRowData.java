/*
 * Holds one table row of two columns, indexed 0 and 1, plus an editable flag that starts false.
 * For any other index, getValue returns null and setValue does nothing.
 */
package oracle.sysman.db.eusr.usradm;

/*
  The <code>EuserAdminRowData</code> class stores the data which is used by other wrapper classes
  to describe the single row in the table.
*/

public class EuserAdminRowData
{
	public EuserAdminRowData(Object oData1, Object oData2)
	{
		m_oDataCol1 = oData1;
		m_oDataCol2 = oData2;

		m_bEdit = false;
	}

	public Object getValue(int iCol)
	{
		Object oData = null;

		switch (iCol)
		{
			case 0:
			{
				oData = m_oDataCol1;
				break;
			}

			case 1:
			{
				oData = m_oDataCol2;
				break;
			}
		}

		return oData;
	}

	public void setValue(Object oData, int iCol)
	{
		switch (iCol)
		{
			case 0:
			{
				m_oDataCol1 = oData;
				break;
			}

			case 1:
			{
				m_oDataCol2 = oData;
				break;
			}
		}
	}

	public boolean isEditable()
	{
		return m_bEdit;
	}

	public void setEditable(boolean bEdit)
	{
		m_bEdit = bEdit;
	}

  /**
   * Compares both columns as Strings. A null or non-String value in this row or the other throws,
   * and a difference in either column returns false.
   */
  public boolean strEquals(EuserAdminRowData rowData)
  {
    boolean bEquals = false;

    if(((String)m_oDataCol1).equals((String)(rowData.getValue(0))) && ((String)m_oDataCol2).equals((String)(rowData.getValue(1))))
      bEquals = true;

    return bEquals;
  }

	private Object m_oDataCol1;
	private Object m_oDataCol2;

	private boolean m_bEdit;
}
