/*
 * Wraps a welcome-file data source so a table UI can show it, one welcome file per row. Each
 * accessor casts the inherited twoDDataSource back to XDBConfigWelcomeFileDataSource and reads its
 * request parameters. From those it builds the icon path, the delete-row link for the last column
 * and the list-of-values click script for column 0. Cloning builds a fresh data source from the
 * same request parameters and permissions, so the copy does not share that object.
 */
package oracle.sysman.emo.xdb.config;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBRequestParams;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class XDBConfigWelcomeFileDataSourceUI	extends SimpleTableUIDataSource
	implements	Cloneable
{

	public	XDBConfigWelcomeFileDataSourceUI(
		XDBConfigWelcomeFileDataSource	xdbConfigWelcomeFileDataSource)
	{
		// The given data source is kept as the inherited twoDDataSource; every method below casts
		// it back to XDBConfigWelcomeFileDataSource, so it must be of that type.
		super(xdbConfigWelcomeFileDataSource);
		this.indexOfFirstVisibleRow = 0;

	}

	public	void	setObjects(
		ArrayList	arrModifiedList)
	{
		((XDBConfigWelcomeFileDataSource)this.twoDDataSource)
		.setObjects(arrModifiedList);
	}

	public	void	resetDataSource()
	{
		((XDBConfigWelcomeFileDataSource)this.twoDDataSource)
		.resetData();
	}

	/**
	 * super.clone alone would leave the copy pointing at this object's data source, so a new one
	 * is built with the same request parameters and permissions, filled through copyData and set
	 * on the copy.
	 */
	public	Object	clone()
	{
		XDBConfigWelcomeFileDataSourceUI	clonedObject	=null;
		try
		{
			//1.	use super class for basic cloning tasks.
			clonedObject	=(XDBConfigWelcomeFileDataSourceUI)super.clone();

			//2.	Create a new data source .
			XDBConfigWelcomeFileDataSource xdbConfigWelcomeFileDataSource =
            		(XDBConfigWelcomeFileDataSource)
				this.twoDDataSource;

            XDBConfigWelcomeFileDataSource clonedDataSource =	new
            	XDBConfigWelcomeFileDataSource (
				xdbConfigWelcomeFileDataSource.getRequestParams(),
				xdbConfigWelcomeFileDataSource.getPermissions());

			//3.	Copy the contents of the old data source into the new one.
			xdbConfigWelcomeFileDataSource.copyData(clonedDataSource);

			//4.	set	the new	twoDDataSource in the cloned data source.
			clonedObject.setTwoDDataSource(clonedDataSource);
		}
		catch(CloneNotSupportedException cloneNotSupportedException)
		{
			// On failure the caller gets null and the error is logged at ERROR priority, which
			// logException sends straight to the logger.
			clonedObject	=null;
            this.logException("CloneNotSupportedException exception occured in " +
				"Clone() method, message is:" + cloneNotSupportedException.getMessage(),
				cloneNotSupportedException, Priority.ERROR);
		}
		return	clonedObject;
	}

	public	String	getDataAsXML()
	{
		return ((XDBConfigWelcomeFileDataSource)twoDDataSource).getDataAsXML();
	}

	public	String  getImageAt(
		int	nRow,
		int	nCol)
	{
		// The same icon path is returned for every cell. With no context path it stays relative;
		// with context path /em it becomes /em/images/deleteicon_enabled.gif.
		String strPath  = XDBConfigWelcomeFileDataSourceUI.TRASHICON_IMAGE;

		XDBRequestParams    reqParams = ((XDBConfigWelcomeFileDataSource)
                        twoDDataSource).getRequestParams();
        String  strCfgCtxPath = reqParams.getContextPath();

        if ((strCfgCtxPath != null)&&(strCfgCtxPath.length() > 0))
        {
            strPath = strCfgCtxPath + "/" +
					XDBConfigWelcomeFileDataSourceUI.TRASHICON_IMAGE;
        }

        return  strPath;
	}

	public	String  getUrlAt(
		int	nrow,
		int	ncol)
	{
		String  retURL = null;
		// Only the last column links anywhere; other columns get null. For row 2 the link targets
		// the XDBConfig console page with event delRow and delIndx 2, plus target, type and
		// source, and cancelURL only when one is set.
		if(ncol == getColumnCount()-1)
		{
		    XDBRequestParams    reqParams = ((XDBConfigWelcomeFileDataSource)
	                        twoDDataSource).getRequestParams();
			// A null context path is treated as empty here, as getImageAt also checks for it.
			String  strDelPg = (reqParams.getContextPath() == null ? "" :
				reqParams.getContextPath()) + "/console" +
                "/database/xdb/XDBConfig";
	        Hashtable hshURLData = new Hashtable();
	        hshURLData.put("event", "delRow");
	        hshURLData.put("delIndx", new Integer(nrow).toString());
	        hshURLData.put("pageName", "/database/xdb/config/welcomeFileList");
	        hshURLData.put("target", reqParams.getTarget());
	        hshURLData.put("type", reqParams.getTargetType());
	        
	        if (reqParams.getCancelURL() != null)
	        {
	        	hshURLData.put("cancelURL", reqParams.getCancelURL());
	        }

	        hshURLData.put("source", "welcomeFileUI");

	        retURL = URLUtil.getURL(strDelPg, hshURLData);
		}
		return	retURL	;
	}	//	End of getUrlAt() method.

	public	int	getColumnAlignment(
		int	colNo)
	{
		//	The	last	column is	aligned	specially.
		if (colNo	==getColumnCount() -1)
		{
			// The last column, which carries the delete link, gets the fixed alignment value 203
			// instead of the superclass default.
			return 203;
		}

		return	super.getColumnAlignment( colNo);
	}

	public	String	getOnClickAt(
		int	nRow,
		int	nCol)
	{

		// Only column 0 is clickable. For row 3 the script is
		// preserveCase();startLov('welcomeFileUI:0:3', 'ListXDBWelcomeFile'); other columns return
		// null.
		if ( 0	==nCol)
		{
			// Reg Col param – Form Data ptr: (0 – default param from parent window)
			// Reg Param:	Row index.
			// Reg 2D Data :  List key
			StringBuffer	strBufOnClick =	new	StringBuffer();
			strBufOnClick.append("preserveCase();startLov('");
			strBufOnClick.append("welcomeFileUI")
				.append(":")
				.append(0)
				.append(":")
				.append(nRow);
			strBufOnClick.append("', ").append("'ListXDBWelcomeFile')");
			return	strBufOnClick.toString();
		}
		else
		{
			return null;
		}
	}	//	End of getOnClickAt(int,	int).


	protected void	logException(String  strExMsgInfo,
		Throwable   objThrowable,    Priority    priority)
	{

		// DEBUG messages go through logDebugMessage, so they are dropped unless debug is enabled
		// on the logger; any other priority is logged unconditionally.
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(strExMsgInfo, objThrowable);
		}
		else
		{
			m_logger.log(priority, strExMsgInfo, objThrowable);
		}
	}	//  End of logException(String, Throwable, Priority) method.

	protected void	logDebugMessage(String  strDebugMsg,
		Throwable   objThrowable)
	{
		if(m_logger.isDebugEnabled())
		{
			m_logger.log(Priority. DEBUG, strDebugMsg, objThrowable);
		}
	}

	////////////////////////////////////////////////////////////////////////
	//                         INSTANCE VARIABLES
	////////////////////////////////////////////////////////////////////////
	private	static	final   String  TRASHICON_IMAGE    =
		"images/deleteicon_enabled.gif";

	/**
	 * Static, so every instance shares the em.xdb category.
	 */
	protected static final Category m_logger =
		Category.getInstance("em.xdb"); //  logger

}	//	End of XDBConfigWelcomeFileDataSourceUI class.
