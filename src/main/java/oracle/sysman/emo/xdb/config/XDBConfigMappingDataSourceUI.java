/*
 * Rendering layer over an XDBConfigMappingDataSource, which every method reaches by casting
 * twoDDataSource. It supplies the MIME table's value-column length, the delete icon path under the
 * request's context path, and centred alignment for the last column. For that last column it also
 * builds a delete-row URL from the request params. clone gives the copy its own data source filled
 * with cloned rows, so edits on a copy stay apart from the original.
 */
package oracle.sysman.emo.xdb.config;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class XDBConfigMappingDataSourceUI extends SimpleTableUIDataSource implements Cloneable
{

	private static final String TRASHICON_IMAGE = "images/deleteicon_enabled.gif";
	/**
	 * Shared static logger named "em.xdb", used by logException and logDebugMessage.
	 */
	protected final static Category m_logger = Category.getInstance("em.xdb");

	public XDBConfigMappingDataSourceUI(XDBConfigMappingDataSource dataSource)
	{
		super(dataSource);
		setIndexOfFirstVisibleRow(0);
	}

	public int getMaximumLength(int nColIndx)
	{
		// only the mime mapping table uses its own column lengths
		if (((XDBConfigMappingDataSource)twoDDataSource).getMappingType() != 0)
			return super.getMaximumLength(nColIndx);

		// 15 is returned only when there is no data source.
		int maxLen = 15;
		if(twoDDataSource == null)
			return maxLen;

		// Only column 1 gets 22. Column 0 falls through to default with the delete column, so both
		// take the data source's own maximum length.
		switch(nColIndx) {
			case XDBConfigMappingDataSource.VALUE_COLINDX:
				maxLen = 22;
				break;
			case XDBConfigMappingDataSource.REMOVE_COLINDX:
			default:
				maxLen = twoDDataSource.getMaximumLength(nColIndx);
				break;
		};

		return maxLen;
	}

	/**
	 * Row and column are ignored: every cell gets the same icon. A context path "ctx" gives
	 * "ctx/images/deleteicon_enabled.gif", while a null or empty one leaves the relative path.
	 */
	public String getImageAt(int nRowIndx, int nColIndx)
	{
		String strImageName = XDBConfigMappingDataSourceUI.TRASHICON_IMAGE;
		String strContextPath = ((XDBConfigMappingDataSource)twoDDataSource).
			getRequestParams().getContextPath();

		if((strContextPath != null) && (strContextPath.length() > 0)) {
			StringBuffer buff = new StringBuffer();
			buff.append(strContextPath).
				append("/").append(strImageName);
			strImageName = buff.toString();
		}
		return strImageName;
	}

	public int getColumnAlignment(int nColIndx)
	{
		int nAlignment;
		// The last column is worked out from getColumnCount. Without update permission that is the
		// value column, which is then centred too.
		if (nColIndx == getColumnCount() - 1)
		{
			// the delete column is centered
			nAlignment = 203;
		}
		else
		{
			nAlignment = super.getColumnAlignment(nColIndx);
		}
		return nAlignment;
	}

	/****************************************************
	 * reset data
	 ************************************************/
	public void resetDataSource()
	{
		((XDBConfigMappingDataSource)twoDDataSource).resetData();
	}

	/****************************************************
	 * set list data for mapping objects
	 ************************************************/
	public void setObjects(ArrayList mappings)
	{
		((XDBConfigMappingDataSource)twoDDataSource).setObjects(mappings);
	}

	/*******************************************************************************************************************
	 * clone this UI data source together with a copy of its mapping data
	 ******************************************************************************************************************/
	public Object clone()
	{
		XDBConfigMappingDataSourceUI newUI = null;

		try {
			// super.clone is shallow and would share the data source, so a new one is built with
			// the same type, request params and permissions. Only the row list is copied, as
			// clones; the request params object stays shared.
			newUI = (XDBConfigMappingDataSourceUI) super.clone();
			XDBConfigMappingDataSource thisTwoDDataSource = (XDBConfigMappingDataSource) this.twoDDataSource;

			XDBConfigMappingDataSource dataSource = new XDBConfigMappingDataSource(
					(thisTwoDDataSource).getMappingType(),
					thisTwoDDataSource.getRequestParams(), thisTwoDDataSource
							.getPermissions());

			thisTwoDDataSource.copyData(dataSource);
			newUI.setTwoDDataSource(dataSource);
		} catch (CloneNotSupportedException e) {
			// Returns null after logging at ERROR priority, so callers that cast the result get
			// null.
			newUI = null;
			logException(
					"CloneNotSupportedException exception occured in clone() method, message is:"
							+ e.getMessage(), e, Priority.ERROR);
		}
		return newUI;
	}

	public String getDataAsXML()
	{
		return ((XDBConfigMappingDataSource)twoDDataSource).getDataAsXML();
	}

	public String getUrlAt(int nRowIndx, int nColIndx)
	{
		String strUrl = null;
		// Only the last column gets a URL; every other cell returns null.
		if (nColIndx == getColumnCount() - 1)
		{
			XDBConfigMappingDataSource dataSource = (XDBConfigMappingDataSource) twoDDataSource;
			XDBRequestParams objReqParams = dataSource.getRequestParams();
			String baseURL = objReqParams.getContextPath() + "/console" 
							+ "/database/xdb/XDBConfig";

			Hashtable table2URL = new Hashtable();
			// set the event to be "delRow"
			table2URL.put("event", "delRow");
			// set the row index as an attribute
			table2URL.put("delIndx", new Integer(nRowIndx).toString());

			// set the pageName attribute for proper handling
			if((3	== dataSource.getMappingType())		||
				(2	== dataSource.getMappingType())		|| 
				(1	== dataSource.getMappingType())){
				/* start processing for Language, Encoding and Character set */
				table2URL.put("pageName", "/database/xdb/config/otherMappings");
			} else
			if(0	== dataSource.getMappingType()) {
				table2URL.put("pageName", "/database/xdb/config/mimeMappings");	
			}

			table2URL.put("target", objReqParams.getTarget());
			table2URL.put("type", objReqParams.getTargetType());
			/* forward the cancel url parameter for proper handling */
			if(objReqParams.getCancelURL() != null) {
				table2URL.put("cancelURL", objReqParams.getCancelURL());
			}

			// source names the UI data source for the row's mapping type, for example
			// encMapDataSourceUI for type 2.
			if (3 == dataSource
					.getMappingType()) {
				/* charset */
				table2URL.put("source", "charSetDataSourceUI");
			} else if (2 == dataSource
					.getMappingType()) {
				/* encoding */
				table2URL.put("source", "encMapDataSourceUI");
			} else if (1 == dataSource
					.getMappingType()) {
				/* language */
				table2URL.put("source", "langMapDataSourceUI");
			} else if (0 == dataSource
					.getMappingType()) {
				/* mime type mappings */
				table2URL.put("source", "mimeMapDataSourceUI");
			}

			strUrl = URLUtil.getURL(baseURL, table2URL);
		}
		return strUrl;
	}
	
    
	
	
	protected void logException(String message, Throwable exception,  Priority priority)
	{
		// DEBUG messages go through logDebugMessage, which drops them unless debug is enabled. All
		// other priorities are logged unconditionally.
		if(priority.equals(Priority.DEBUG)) {
			logDebugMessage(message, exception);
		} else {
			m_logger.log(priority, message, exception);
		}
	}

	protected void logDebugMessage(String message, Throwable exception)
	{
		if(m_logger.isDebugEnabled()) {
			m_logger.log(Priority.DEBUG, message, exception);
		}
	}
}
