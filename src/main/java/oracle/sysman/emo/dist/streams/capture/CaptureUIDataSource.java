/*
 * Wraps a capture table data source and adds per-cell links and column alignment for display.
 * Every link carries the database type and name set through setDbType and setDbName, which default
 * to empty strings. The capture name is read from column 0 of the same row. Column 0 links to
 * capture details, columns 2 and 3 to rule set pages, columns 7 and 8 to a page with source
 * firstscnHS, and column 10 to an error page; all other columns get no link.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * @custom.oc4j.bean
 */

public class CaptureUIDataSource extends SimpleTableUIDataSource
{
	String dbName = "";
	String dbType = "";
	String path = null;

	private static final Category s_log = Category
			.getInstance("eml.streams.capture");

	public CaptureUIDataSource(CaptureDataSource ds, String path)
	{
		super(ds);
		this.path = path;
		// Makes the table start showing from the first row.
		indexOfFirstVisibleRow = 0;
	}

	// columns 7, 8 and 10 get their own alignment; all others share the default one.
	public int getColumnAlignment(int col)
	{
		if (col == 7 || col == 8 ||col==10)
		{
			return 202;
		}
		return 201;
	}

	public String getUrlAt(int row, int col)
	{
		// capture name
		if (col == 0)
		{
			// The parameters go into the query string that URLUtil.getURL builds for the capture
			// page, with event viewCaptureDetails selecting the details view.
			Hashtable h = new Hashtable();
			h.put("type", getDbType());
			h.put("target", getDbName());
			h.put("event", "viewCaptureDetails");
			h.put("captureName", getDataAt(row, 0));
			String urlS = URLUtil.getURL(
					"/console/database/dist/streams/capture", h);
			return (urlS);
		}
		else if (col == 2)
		{
			// rule_type is appended by hand after the generated URL, UTF-8 encoded. Column 2 asks
			// for positive rules, while column 3 builds the same parameters but asks for negative
			// rules.
			Hashtable h2 = new Hashtable();
			h2.put("type", getDbType());
			h2.put("target", getDbName());
			h2.put("stream_type", "capture");
			h2.put("ctxType", "databases");
			h2.put("previousPage", "captureMain");
			h2.put("stream_name", getDataAt(row, 0));
			h2.put("event", "viewRuleSet");
			StringBuffer urlS2 = new StringBuffer(URLUtil.getURL(
					"/console/database/dist/streams/rules", h2));
			urlS2.append("&rule_type=").append(
					URLUtil.encode("positive", "UTF-8"));
			return urlS2.toString();
		}
		else if (col == 3)
		{
			Hashtable h2 = new Hashtable();
			h2.put("type", getDbType());
			h2.put("target", getDbName());
			h2.put("stream_type", "capture");
			h2.put("ctxType", "databases");
			h2.put("previousPage", "captureMain");
			h2.put("stream_name", getDataAt(row, 0));
			h2.put("event", "viewRuleSet");
			StringBuffer urlS2 = new StringBuffer(URLUtil.getURL(
					"/console/database/dist/streams/rules", h2));
			urlS2.append("&rule_type=").append(
					URLUtil.encode("negative", "UTF-8"));
			return (urlS2.toString());
		}
		else if (col == 7 || col == 8)
		{
			Hashtable h2 = new Hashtable();
			h2.put("type", getDbType());
			h2.put("target", getDbName());
			h2.put("captureName", getDataAt(row, 0));
			h2.put("event", "show");
			h2.put("source", "firstscnHS");
			String urlS2 = URLUtil.getURL(
					"/console/database/dist/streams/capture", h2);
			return (urlS2);

		}
		else if (col == 10)
		{
			// A null cell or the literal "n/a" gets no link, so only rows with an actual value in
			// column 10 point to the captureError page.
			if (getDataAt(row, 10) != null
					&& !getDataAt(row, 10).equals("n/a"))
			{
				Hashtable h = new Hashtable();
				h.put("type", getDbType());
				h.put("target", getDbName());
				h.put("event", "captureError");
				h.put("captureName", getDataAt(row, 0));
				String urlS = URLUtil.getURL(
						"/console/database/dist/streams/capture", h);
				return (urlS);
			}
			else
			{
				return null;
			}
		}
		else
		{ // otherwise no URL
			return (null);
		}
	}

	public void setDbName(String dbName)
	{
		this.dbName = dbName;
	}

	/**
	 * @custom.isget false
	 */
	public String getDbName()
	{
		return (dbName);
	}

	public void setDbType(String dbType)
	{
		this.dbType = dbType;
	}

	/**
	 * @custom.isget false
	 */
	public String getDbType()
	{
		return (dbType);
	}

}
