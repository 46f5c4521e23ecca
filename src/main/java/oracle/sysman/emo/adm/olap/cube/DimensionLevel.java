/*
 * Holds a dimension level's name, table name and column name, each starting empty; every setter
 * passes its input through util.stringToString before storing it.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.util;

public class DimensionLevel
{
	private String sLevelName = "";
	private String sLevelTableName = "";
	private String sColumnName = "";

	public DimensionLevel()
	{
	}

	public void setLevelName(String x)
	{
		sLevelName = util.stringToString(x);
	}

	public String getLevelName()
	{
		return sLevelName;
	}

	public void setLevelTableName(String x)
	{
		sLevelTableName = util.stringToString(x);
	}

	public String getLevelTableName()
	{
		return sLevelTableName;
	}

	public void setColumnName(String x)
	{
		sColumnName = util.stringToString(x);
	}

	public String getColumnName()
	{
		return sColumnName;
	}
}
