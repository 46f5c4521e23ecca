/*
 * For five storage clause request parameters, the helper sets the matching bean property to the
 * string "-1" when the parameter is missing or empty. A parameter that holds a value leaves its
 * bean property as it was.
 */
package oracle.sysman.db.adm;

import java.util.Hashtable;

import javax.servlet.ServletRequest;

import oracle.sysman.emo.adm.StorageClauseNLS;

/**
 * Helper methods for reading storage clause properties from the
 * request instance.
*/
public class DBStorageClauseUIUtil
{

	/**
	 * Sets storage clause properties missing from the request to -1.
	 * @param storageClauseBean The storage clause bean to set.
	*/
	public static void setStorageClausePropertiesFromRequest(StorageClauseNLS storageClauseBean,
	                                                         ServletRequest request,
	                                                         Hashtable delayedIten)
	{
		// getParameter returns null when the field was not sent and "" when it was sent blank, and
		// both cases are handled the same way.
		String strInitExtentSize = request.getParameter("initExtentSize");
		if (strInitExtentSize == null || strInitExtentSize.equals(""))
		{
			// String.valueOf(-1) gives "-1", so the bean receives the marker as text.
			storageClauseBean.setInitExtentSize(String.valueOf(-1));
		}

		String strNextExtentSize = request.getParameter("nextExtentSize");
		if (strNextExtentSize == null || strNextExtentSize.equals(""))
		{
			storageClauseBean.setNextExtentSize(String.valueOf(-1));
		}

		String strPctIncrease = request.getParameter("pctIncrease");
		if (strPctIncrease == null || strPctIncrease.equals(""))
		{
			storageClauseBean.setPctIncrease(String.valueOf(-1));
		}

		String strMinExtents = request.getParameter("minExtents");
		if (strMinExtents == null || strMinExtents.equals(""))
		{
			storageClauseBean.setMinExtents(String.valueOf(-1));
		}

		String strMaxExtents = request.getParameter("maxExtents");
		if (strMaxExtents == null || strMaxExtents.equals(""))
		{
			// A value of only spaces is not equal to "" and so is not replaced.
			storageClauseBean.setMaxExtents(String.valueOf(-1));
		}
	}
}
