package oracle.sysman.emo.adm.instance.rsrcpln;

import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Title:		RsrcplnSQLPlanHelper
 * Description: This class contains the methods necessary to interact with
 *				the database for the attributes of a resource plan.
 */

public class RsrcplnSQLPlanHelper extends SQLHelper
{
	private Attributes m_attributes = null;


	/**
	 * No-argument constructor
	 */
	public RsrcplnSQLPlanHelper()
	{
	}


	/**
	 * Constructor
	 * @param	connection	The connection to the database
	 */
	public RsrcplnSQLPlanHelper(EMConnection connection)
	{
		super(connection);
	}


	/**
	 * Set the Attributes instances associated with this Helper.
	 *
	 * @param attributes Attributes
	 */
	public void setAttributes(Attributes attributes)
	{
		m_attributes = attributes;
	}


	/**
	 * Get the Attributes instances associated with this Helper.
	 *
	 * @return Attributes
	 */
	public Attributes getAttributes()
	{
		return m_attributes;
	}


	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper#getFromResultSet()
	 */
	protected Object getFromResultSet() throws SQLException
	{
		if (null == m_attributes)
			return null;
		
		RsrcplnAttributes rsrcplnAttributes = (RsrcplnAttributes)m_attributes;
		RsrcplnPlanAttributes rsrcplnPlanAttributes = rsrcplnAttributes.m_rsrcplnPlanAttributes;

		// The whole result set is scanned. If several rows match the name, the last one wins.
		while (m_result.next())
		{
			if (rsrcplnAttributes.name.equals(m_result.getString(1)))
			{
				rsrcplnPlanAttributes.planName = m_result.getString(1);
				rsrcplnPlanAttributes.activeStatus = m_result.getString(2);
				rsrcplnPlanAttributes.description = m_result.getString(3);
			}
		}
		
		return rsrcplnPlanAttributes;
	}


}
