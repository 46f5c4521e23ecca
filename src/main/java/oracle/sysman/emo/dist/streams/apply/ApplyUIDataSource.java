/*
 * Adapts an ApplyDataSource into a UI table and supplies the link behind each cell. getUrlAt picks
 * a target by column: column 0 opens the apply's details, columns 2 and 3 open its positive and
 * negative rule sets, and column 7 opens its parameters. The five items in column 5 open handler
 * pages. Each link is built from a Hashtable of parameters passed to URLUtil.getURL, using the
 * database name and type from the setters and the apply name read from column 0 of the row.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ApplyUIDataSource extends SimpleTableUIDataSource
{
	/**
	 * dbName and dbType go into every link's parameters, and Hashtable rejects null values, so
	 * both setters must run before any URL is requested.
	 */
	String dbName = null;
	String dbType = null;
	String path = null;

	public ApplyUIDataSource(ApplyDataSource applyDataSource,String emFlowInfoPath)
	{
		super(applyDataSource);
		this.path = emFlowInfoPath;
		// Display starts at the first row.
		indexOfFirstVisibleRow = 0;
	}

	public int getColumnAlignment(int columnIndex)
	{
		// Column 7 gets one alignment code and every other column gets another.
		if (columnIndex == 7)
		{
			return 202;
		}
		else
		{
			return 201;
		}
	}

	public String getUrlAt(int objectIndex, int columnIndex)
	{
		Hashtable params; String eventName;
		// Columns other than 0, 2, 3 and 7 fall through to null, so they carry no link.
		if(columnIndex==0)
			return getEncodedURL("applyDetails",objectIndex,columnIndex);
		else if (columnIndex == 2)
		{
			eventName = "/console/database/dist/streams/rules";
			params = new Hashtable();
			params.put("type", getDbType());
       		params.put("ctxType", "Databases");
			params.put("previousPage","applyMain");
			params.put("rule_type","positive");
       		params.put("target", getDbName());
			params.put("event", "viewRuleSet");
			params.put("stream_name", getDataAt(objectIndex, 0));
			params.put("stream_type", "apply");
			// After getURL builds the URL from the map, the UTF-8 encoded rule_type is appended to
			// it.
			StringBuffer url = new StringBuffer(URLUtil.getURL(eventName,params));
			url.append("&rule_type=").append(URLUtil.encode("positive","UTF-8"));
			return url.toString();
		}
		else if (columnIndex == 3)
		{
			eventName = "/console/database/dist/streams/rules";
			params = new Hashtable();
			params.put("type", getDbType());
       		params.put("ctxType", "Databases");
			params.put("previousPage","applyMain");
			params.put("rule_type","negative");
       		params.put("target", getDbName());
			params.put("event", "viewRuleSet");
			params.put("stream_name", getDataAt(objectIndex, 0));
			params.put("stream_type", "apply");
			StringBuffer url = new StringBuffer(URLUtil.getURL(eventName,params));
			url.append("&rule_type=").append(URLUtil.encode("negative","UTF-8"));
			return url.toString();
		}
		else if(columnIndex==7)
		{
			Hashtable hash = new Hashtable();
			hash.put("event","applyParams");
			hash.put("type",getDbType());
			hash.put("target",getDbName());
			hash.put("ctxType","databases");
			hash.put("applyName", getDataAt(objectIndex, 0));
			hash.put("dispTag","true");
			hash.put("source","headTag");
			hash.put("pageName","/database/dist/streams/apply/applyMain");
			return URLUtil.getURL("/console/database/dist/streams/apply",hash);
		}
		return null;
	}

	public String getEncodedURL(String eventName,int objectIndex,int columnIndex)
	{
		String url = "/console/database/dist/streams/apply";
		Hashtable params = new Hashtable();
		params.put("type", getDbType());
       		params.put("target", getDbName());
		params.put("event", eventName);
			// The apply name comes from column 0 of the row, whichever column was clicked.
			params.put("applyName", getDataAt(objectIndex, 0));

		return URLUtil.getURL(url, params);
	}

	public String getUrlAt(int objectIndex, int columnIndex, int itemIndex)
	{
		// Items 0, 2 and 3 lead to the applyHandlers event, and items 1 and 4 lead to
		// errorHandlers; for example, item 4 yields event=errorHandlers. Any other item or column
		// gets null.
		if (columnIndex==5)
		{
						if(itemIndex==0)
							return getEncodedURL("applyHandlers", objectIndex, columnIndex);
						if(itemIndex==1)
							return getEncodedURL("errorHandlers", objectIndex, columnIndex);
						if(itemIndex==2)
							return getEncodedURL("applyHandlers", objectIndex, columnIndex);
						if(itemIndex==3)
							return getEncodedURL("applyHandlers", objectIndex, columnIndex);
						if(itemIndex==4)
							return getEncodedURL("errorHandlers", objectIndex, columnIndex);
		}
		return null;
	}

	public int getItemLayout(int columnIndex)
	{
    	return super.getItemLayout(columnIndex);
   	 }

	public void setDbName(String dbName)
	{
		this.dbName = dbName;
	}

	public void setDbType(String dbType)
	{
		this.dbType = dbType;
	}

	public String getDbType()
	{
		return this.dbType;
	}

	public int getItemType(int objectIndex, int columnIndex)
	{
		return 100;
	}

	public String getDbName()
	{
		return dbName;
	}

	public Object getDataAt(int rowIndex, int colIndex, int subIndex)
	{
		// The cast relies on the wrapped source being the ApplyDataSource that was passed to the
		// constructor.
		return ((ApplyDataSource)getTwoDDataSource()).getDataAt(rowIndex, colIndex, subIndex);
	}

	public int getItemCount(int columnIndex)
	{
		// Column 5 reports five items, matching the item indexes 0 to 4 that the three-argument
		// getUrlAt links.
		if(columnIndex == 5)
			return 5;

		return super.getItemCount(columnIndex);
	}

}
