/*
 * Backs a read-only table of logical standby skip rules and records add and remove edits to it as
 * pending property changes. The constructor loads rows through getData. handleAddLsbyEntry and
 * removeCurrent edit the displayed row list currentSkipList and queue PropertyInfo entries in
 * changeSkipList. setProps later writes that queue to the database through the config
 * implementation. Each row is a five-element String array indexed by the column constants, with
 * "0" or "1" in the type slot.
 */
package oracle.sysman.db.dg.util;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;

public class LsbySkipTable extends SimpleTableUIDataSource
{

  /**
   * Rows as returned by the table fetch in getData; add and remove edits do not change this
   * vector.
   */
  private Vector                 origSkipList     = null;
  /**
   * Rows shown in the table, each a String[5]; null until a successful getData, and getRowCount
   * reports 0 while it is null.
   */
  private Vector                 currentSkipList   = null;
  /**
   * Pending add and delete properties in the order the edits were made; getData replaces it with
   * an empty vector each time it runs, which discards unapplied edits.
   */
  private Vector                 changeSkipList     = null;
  private DBInfo                 dbInfo;
  private ConfigInfo             config           = null;
  private ConfigBean             configBean;
  private TableInfo              tableInfo;
  /**
   * Positions inside each row array; the type slot holds "0" for a plain skip rule and "1" for a
   * skip-error rule.
   */
  public static final int         ERROR_COLUMN_INDEX     = 0;
  public static final int         STMT_COLUMN_INDEX     = 1;
  public static final int        SCHEMA_COLUMN_INDEX    = 2;
  public static final int        OBJECT_COLUMN_INDEX    = 3;
  public static final int        PROC_COLUMN_INDEX       = 4;
  public static final int        MAX_COLS         = 5;
  public String[]               m_columnNames;


  LsbySkipTable(ConfigBean configBean, DBInfo dbInfo)
  {
    this.configBean = configBean;
    // Runs before the null check; with a null bean the column names are left empty.
    initializeStrings();

    if (configBean==null)
        return;

    // With a null bean the constructor returns before this point, so setTwoDDataSource and getData
    // never run and every list stays null.
    config=configBean.getConfig();
    this.dbInfo = dbInfo;
    setTwoDDataSource(this);
    getData();
  }

  private void initializeStrings()
  {
    m_columnNames    = new String[MAX_COLS];
    if (configBean == null)
      return;
    m_columnNames[0]      = configBean.getBundle().getString("TYPE");
    m_columnNames[STMT_COLUMN_INDEX]      = configBean.getBundle().getString("STMT");
    m_columnNames[SCHEMA_COLUMN_INDEX]     = configBean.getBundle().getString("SCHEMA");
    m_columnNames[OBJECT_COLUMN_INDEX]      = configBean.getBundle().getString("OBJ_NAME");
    m_columnNames[PROC_COLUMN_INDEX]      = configBean.getBundle().getString("STORED_PROC");
  }

  /**
   * Reads the five form parameters, upper-cases each unquoted one via fixup, and queues an add
   * property. For example, SQLStatement dml and Schema scott with an empty object and procedure
   * give the value 'DML', 'SCOTT', null, null. Needs getData to have created both lists and needs
   * every parameter present, since fixup dereferences its argument.
   */
  public void handleAddLsbyEntry(PageInfo pageInfo)
  {
    HttpServletRequest sRequest = pageInfo.getServletRequest();

    String stmt = sRequest.getParameter("SQLStatement");
    stmt = fixup(stmt);

    String schema = sRequest.getParameter("Schema");
    schema = fixup(schema);

    String object = sRequest.getParameter("ObjectName");
    object = fixup(object);

    String storedProc = sRequest.getParameter("StoredProc");
    storedProc = fixup(storedProc);

    String skipError = sRequest.getParameter("SkipError");
    skipError = fixup(skipError);


    // A SkipError of Skip, in any case, selects LsbyASkipCfgPr; any other value selects
    // LsbyASkipErrorCfgPr.
    String propName = "LsbyASkipErrorCfgPr";
    if (skipError.equalsIgnoreCase("Skip"))
      {
	propName = "LsbyASkipCfgPr";
      }

    String value = makeArg(stmt) + ", " + makeArg(schema) + ", " + makeArg(object) + ", " + makeArg(storedProc);
    if (StandbyUtil.logger.isInfoEnabled())
      {
	StandbyUtil.logger.info("handleAddLsbyEntry adding: " + value);
      }

    // These request attributes tell the page to show the updated table with the LSBY_ADDED
    // message.
    sRequest.setAttribute("showUpdatedSkipTable", new Boolean(true));
    sRequest.setAttribute("updatedSkipTable", configBean.getBundle().getString("LSBY_ADDED"));
    PropertyInfo pInfo = new PropertyInfo(propName, value, 0, "");
    changeSkipList.addElement(pInfo);
    // The row mirrors the queued property, so removeCurrent can rebuild the same add value and
    // cancel it.
    String[] sArray = new String[5];
    sArray[0] = (skipError.equalsIgnoreCase("Skip")?"0":"1");
    sArray[1] = stmt;
    sArray[2] = schema;
    sArray[3] = object;
    sArray[4] = storedProc;
    currentSkipList.addElement(sArray);
  }

  /**
   * Applies each queued property with setDBProperty against the given database's object ID.
   * Returns true when the queue was non-empty and every entry was applied, and false for an empty
   * queue.
   */
  public boolean setProps(DBInfo dbInfo, PageInfo pageInfo) throws VxxStandbyException
  {
	  boolean result      = false;

	HttpServletRequest sRequest = pageInfo.getServletRequest();

	boolean isError = false;
	VxxStandbyException exceptionOther = null;
	VxxStandbyException exceptionDup= null;
	Vector errorVector = new Vector();
	for (int i = 0; i < changeSkipList.size(); i++)
      {
	PropertyInfo pInfo = (PropertyInfo) changeSkipList.elementAt(i);
	String dbObjectID= dbInfo.getDBObjectID();
	try
        {
	  configBean.getConfigImpl().setDBProperty(dbInfo,pInfo,dbObjectID);
	  result = true;
	  if (StandbyUtil.logger.isInfoEnabled())
	    {
	      StandbyUtil.logger.info("LsbySkipTable.setProps: setting " + pInfo.name + " : " + pInfo.value);
	    }
	} catch (VxxStandbyException e)
        {
	  // Ids 16788 and 16790 are collected so the loop goes on with the remaining entries; any
	  // other id is rethrown at once, leaving later entries unapplied.
	  if (e.exceptionId == 16788)
	      {
		  isError = true;
		  exceptionDup = e;
		  if (pInfo != null)
	            {
		      errorVector.addElement(pInfo.name);
	            }
              }
	  else if (e.exceptionId == 16790)
              {
		  isError = true;
		  exceptionOther = e;
		  if (pInfo != null)
	            {
		      errorVector.addElement(pInfo.name);
	            }
              }
	  else 
	    {
		throw e;
	    }
        }

      }

      if (isError)
      {
	// The message carries the last 16788 exception's text if one occurred, otherwise the last
	// 16790 one, followed by the failed property names, e.g. "<text>\n[LsbyASkipCfgPr]\n".
	String msg = "";
	if(exceptionDup!=null)
	{
	  msg += exceptionDup.getMessage() + "\n";
	}
	else if(exceptionOther!=null)
	{
	  msg += exceptionOther.getMessage() + "\n";
	}

	if(errorVector.size()>0)
	{
	  msg += errorVector.toString() + "\n";
	}
	throw new VxxStandbyException(0, msg, new String[0]);
      }

	// Reached only when every entry was applied; clears the displayed rows, so getRowCount returns
	// 0 until getData reloads them.
	revert();

	return result;
  }

  /**
   * Empties currentSkipList in place; origSkipList is a separate vector and is not touched.
   */
  public void revert()
  {
  	if(currentSkipList!=null)
	{
	  currentSkipList.clear();
	}
  }

  /**
  * Upper-cases the value unless it contains quotes.
  **/
  public static String fixup(String in)
  {
	// A value containing a single or double quote is kept exactly as typed, so scott becomes SCOTT
	// but "Mixed" keeps its case.
	if ((in.indexOf('\'') == -1) && (in.indexOf('\"') == -1))
	  {
	    in = in.toUpperCase();
	  }
	return in;
  }

  /**
  * Quotes the value as an argument, or returns "null" if it is empty.
  */
  public static String makeArg(String in)
  {
	if ((in == null) || (in.trim().length() == 0))
	  {
	    return "null";
	  }
	else
	  {
	    // Embedded single quotes are doubled, so it's becomes 'it''s'; null or blank input yields
	    // the unquoted word null.
	    return "'" + in.replaceAll("'", "''") + "'";
	  }
  }

  /**
   * Removes the row at index from the display and then either cancels a matching pending add or
   * queues a delete property. The delete value uses only statement, schema and object: row
   * {"0","DML","SCOTT",null,null} gives LsbyDSkipCfgPr with 'DML', 'SCOTT', null. The add it is
   * compared against is LsbyASkipCfgPr with 'DML', 'SCOTT', null, null.
   */
  public void removeCurrent(int index)
  {
	String[] sArray = (String[]) currentSkipList.elementAt(index);

	String propName = "LsbyDSkipCfgPr";

	String type = sArray[0];
	// Only type "1" selects the skip-error variants; a null or any other type uses the plain skip
	// names.
	if ((type != null) && (type.equalsIgnoreCase("1")))
	  {
	    propName = "LsbyDSkipErrorCfgPr";
	  }

	String stmt = sArray[1];
	String schema = sArray[2];
	String obj = sArray[3];

	String value = makeArg(stmt) + ", " + makeArg(schema) + ", " + makeArg(obj);

	currentSkipList.removeElementAt(index);
	PropertyInfo pInfo = new PropertyInfo(propName, value, 0, "");

	String propName2 = "LsbyASkipCfgPr";

	if ((type != null) && (type.equalsIgnoreCase("1")))
	  {
	    propName2 = "LsbyASkipErrorCfgPr";
	  }

	String value2 = value + ", " + makeArg(sArray[4]);

	PropertyInfo pInfo2 = new PropertyInfo(propName2, value2, 0, "");

	// An add queued earlier and removed now is simply dropped, so neither property reaches the
	// database.
	if (!removeIfDuplicate(pInfo2))
	  {
	    changeSkipList.addElement(pInfo);
	  }
  }

	/**
	 * Drops the first queued entry with the same name and a case-insensitively equal value, and
	 * reports whether one was found.
	 */
	private boolean removeIfDuplicate(PropertyInfo pInfo2)
	{
		for (int i = 0; i < changeSkipList.size(); i++)
		{
			PropertyInfo pInfo = (PropertyInfo) changeSkipList.elementAt(i);
				  if (pInfo.name.equals(pInfo2.name)
			  && pInfo.value.equalsIgnoreCase(pInfo2.value))
			{
				changeSkipList.removeElementAt(i);
					if (StandbyUtil.logger.isInfoEnabled())
				{
					StandbyUtil.logger.info("" +
						"LsbySkipTable.removeIfDuplicate: removing recently created property : " +
						pInfo2.name + " : " + pInfo2.value);
				}
				return true;
				}
		}
		return false;
	}
  /**
  * Gets the data for the table.
  **/
  public void getData()
  {
	// Reset before any early return, so each load starts with no pending edits.
	changeSkipList = new Vector();

	if (configBean == null)
	{
	  return;
	}
	// For a database that is not a logical standby, currentSkipList keeps its previous value,
	// which is null on the first load.
	if (!dbInfo.isLogicalStandby())
	{
	  return;
	}


	try
	  {
	    origSkipList = new Vector();

	    tableInfo = dbInfo.getTable("LsbySkipTable",dbInfo.getDBObjectID());
	    // The copy gives currentSkipList its own vector, so removals from the display leave
	    // origSkipList intact; the row arrays themselves are shared.
	    origSkipList = tableInfo.getAllRows();
	    currentSkipList = new Vector();
		// copy the rows into the current list
		for (int i = 0; i < origSkipList.size(); i++)
		{
			String[] sArray = (String[]) origSkipList.elementAt(i);
			currentSkipList.addElement(sArray);
		}
	  }
	catch (VxxStandbyException exc)
	  {
	    if (StandbyUtil.logger.isInfoEnabled())
	      {
		StandbyUtil.logger.info("LsbySkipTable.getData(): VxxStandbyException: " + exc.getMessage());
	      }
	    // When getTable or getAllRows throws, currentSkipList has not yet been replaced and keeps
	    // its earlier value; the error is reported to the page.
	    StandbyUtil.handleError(configBean.getPageInfo(),exc,configBean.getBundle());
	  }
	}

  public ConfigInfo getConfig()
  {
    return config;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public int getColumnType(int columnIndex)
  {
    return (columnTypes[columnIndex]);
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
     return 0;
  }

  public int getRowCount()
  {
    if (currentSkipList == null)
      {
        return 0;
      }
    return currentSkipList.size();
  }

  public Object getDataAt(int row, int column)
  {
    // Null cells show as empty text. Column 0 turns "1" into the LSBY_SKIP_ERROR message and
    // anything else, including a missing type, into LSBY_SKIP.
    String ret = ((String[])currentSkipList.elementAt(row))[column];
    if (ret == null)
    	ret = "";
    if(column == 0)
    {
      if(ret.equals("1"))
      	ret =  StandbyUtil.getMessage("LSBY_SKIP_ERROR", configBean.getBundle());
      else
        ret =  StandbyUtil.getMessage("LSBY_SKIP", configBean.getBundle());
    }
    return ret;
  }

  public void setDataAt(int row, int column, Object val)
  {
  }

  public boolean isReadOnly(int row, int column)
  {
	  return true;
  }

  public void sort(int columnIndex, boolean isAscending)
  {
  }

  public String[] getEnumValues(int column)
  {
    return null;
  }

  // sorting status per column
  private int[] sortingStatus = { 1, 1, 1, 1, 1};

  // the column types
  public final int[] columnTypes = { 0, 0, 0, 0, 0};

  /**
  * The maximum length for the column
  */
  public int getMaximumLength(int columnIndex)
  {
    // Every column reports the same maximum length of 5.
    return 5;
  }

  /**
  * The image for the column
  */
  public String getImageAt(int i, int j)
  {
    // Both branches return the same critical image, so every cell gets it.
    switch (j)
      {
      case 0: return StandbyUtil.getImagePath(configBean.getPageInfo(),"images/critical.gif");
      default: return StandbyUtil.getImagePath(configBean.getPageInfo(),"images/critical.gif");
      }
  }

  /**
  * The pop-up help for the column
  */
  public String getShortDescAt(int i, int j)
  {
      return null;
  }

  public String getUrlAt(int i, int j)
  {
    switch (j)
      {
      // Returns null for every column, so no cell carries a link.
      default: return null;
      }
  }
}
