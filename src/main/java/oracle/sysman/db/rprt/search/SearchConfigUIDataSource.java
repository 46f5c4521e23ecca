/*
 * Turns rows from a SearchConfigDataSource into a table UI model whose cells can carry links.
 * getUrlAt looks up the database, host and tablespace column indexes and the console path on every
 * call, then builds a link from the clicked cell and, where needed, the same row's database name
 * and type. The last column holds the target type; it feeds those links and is kept hidden. Images
 * come from the data source at a fixed 16 by 16 size. The wrapped source must really be a
 * SearchConfigDataSource, since most methods cast it and would throw ClassCastException otherwise.
 */
package oracle.sysman.db.rprt.search;

import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

public class SearchConfigUIDataSource extends SimpleTableUIDataSource implements SearchConfigConstants
{
	/**
	 * Starts the view at the first row, index 0.
	 */
	public SearchConfigUIDataSource(TwoDDataSource dataSource)
	{
		super(dataSource);
		setIndexOfFirstVisibleRow(0);
	}

	/**
	 * Returns null when there is no data source, when the cell is null, or when the column is not
	 * the database, host or tablespace column.
	 */
	public String getUrlAt(int row, int column)
	{
		if (this.twoDDataSource != null)
		{
			String dbTargetName = null;
			String dbTargetType = null;
			String oName = null;

			int dbIdx = ((SearchConfigDataSource) twoDDataSource).getDbColumnIndex();
			// The type always sits in the last column, the one isColumnHidden hides.
			int typeIdx = ((SearchConfigDataSource) twoDDataSource).getColumnCount() - 1;
			String consolePath = ((SearchConfigDataSource) twoDDataSource).getConsolePath();

			// A null cell reads as null, so the null checks below apply to it.
			oName = cellText(row, column);

			// A column count of 1 or 0 gives index 0 or -1, so there is no separate type column
			// and the type falls back to a plain database.
			if (typeIdx > 0)
				dbTargetType = cellText(row, typeIdx);
			else
				dbTargetType = "oracle_database"; // Default

			// Read from the row for every column but used only by the tablespace link.
			dbTargetName = cellText(row, dbIdx);

			if (oName != null)
				oName = oName.trim();

			if (dbTargetType != null)
				dbTargetType = dbTargetType.trim();

			if (dbTargetName != null)
				dbTargetName = dbTargetName.trim();

			if (oName != null)
			{

				// The database column is tested first, so if it shares an index with the host
				// column the database link wins.
				if (column == dbIdx)
				{
					HashMap sitemapParams = new HashMap(4, 1.0f);
					sitemapParams.put("target", oName);
					sitemapParams.put("type", dbTargetType);
					sitemapParams.put("event", "doLoad");
					sitemapParams.put("pageNum", "1");
					// A null type fails this test and goes to the instance sitemap.
					if ("rac_database".equals(dbTargetType))
					{
						// For RAC DB target
						return URLUtil.getURL(new StringBuffer().append(consolePath).append("/rac/racSitemap").toString(), sitemapParams);
					}
					else
					{
						return URLUtil.getURL(new StringBuffer().append(consolePath).append("/database/").append("instance/sitemap").toString(), sitemapParams);
					}
				}
				else if (column == ((SearchConfigDataSource) twoDDataSource).getHostColumnIndex())
				{
					Hashtable hostParams = new Hashtable(2, 1.0f);
					hostParams.put("target", oName);
					hostParams.put("type", "host");
					return PageUtil.getDestination(new StringBuffer().append(consolePath).append("/").append("monitoring/hostOverview").toString(), hostParams,
							null);
				}
				// search result for tablespace

				else if (column == ((SearchConfigDataSource) twoDDataSource).getTbspColumnIndex())
				{
					// Cancel returns to the search page with searchType=tbsp.
					HashMap searchParams = new HashMap(3, 1.0f);
					searchParams.put("searchType", "tbsp");
					String cancelUrl = URLUtil.getURL(new StringBuffer().append(consolePath).append("/database/").append("reports/search/search").toString(),
							searchParams);
					// Edits the clicked tablespace (oName) in the row's own database.
					HashMap editParams = new HashMap(6, 1.0f);
					editParams.put("target", dbTargetName);
					editParams.put("type", dbTargetType);
					editParams.put("oname", oName);
					editParams.put("otype", "TABLESPACE");
					editParams.put("event", "edit");
					String redirectUrl = URLUtil.getURL(new StringBuffer().append(consolePath).append("/database/").append("storage/tablespace").toString(),
							editParams);

					// The link goes to the search page with event=setSession, carrying both URLs
					// as parameters.
					HashMap sessionParams = new HashMap(3, 1.0f);
					sessionParams.put("event", "setSession");
					sessionParams.put("cancelURL", cancelUrl);
					sessionParams.put("redirectUrl", redirectUrl);
					return URLUtil.getURL(new StringBuffer().append(consolePath).append("/database/").append("reports/search/search").toString(), sessionParams);
				}
			}
		}

		return null;
	}

	private String cellText(int row, int column)
	{
		Object value = ((SearchConfigDataSource) twoDDataSource).getDataAt(row, column);
		return value == null ? null : value.toString();
	}

	/**
	 * Returns false when there is no data source.
	 */
	public boolean isColumnHidden(int col)
	{
		//Hide the last column - TARGET_TYPE for all sub-pages
		return (twoDDataSource != null && col == (twoDDataSource.getColumnCount() - 1));
	}

	public String getImageAt(int i, int j)
	{
		return ((SearchConfigDataSource) twoDDataSource).getImageAt(i, j);
	}

	/**
	 * Fixed width for every cell's image.
	 */
	public String getImageWidthAt(int i, int j)
	{
		return "16";
	}

	public String getImageHeightAt(int i, int j)
	{
		return "16";
	}

	/**
	 * A null request or a missing data source is ignored.
	 */
	public void setRequestObject(HttpServletRequest request)
	{
		if (twoDDataSource != null && request != null)
		{
			((SearchConfigDataSource) twoDDataSource).setRequestObject(request);
		}
	}
}
