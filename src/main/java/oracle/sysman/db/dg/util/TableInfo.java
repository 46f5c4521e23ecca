/*
 * Holds one result table as an ordered list of column descriptions plus a list of rows, each row
 * read as a String array indexed by column position, and reshapes those rows for display. Callers
 * add columns with addColumn and rows with addValue, then look columns up by name. Each conversion
 * method first resolves the columns it needs and returns without output if any of them is missing.
 * The log summary methods append rows to a caller-owned Vector whose width depends on whether the
 * database is 10i or 9i, and they format the two time columns through convertTime with the locale
 * set by setLocale.
 */
package oracle.sysman.db.dg.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/*
 * This class generalizes a SQL table.
 * Each instance of this object corresponds to a single table of data.
 * This object keeps the table's columns and values separately.
 */
public class TableInfo
{
  /**
   * Describes one column at the position it was added; getName is the value the column lookup
   * matches on, and the other values are only stored.
   */
  private class ColumnInfo
  {
    private String name;
    private String type;
    private String maxLen;
    private boolean isVisible;
    private String formattedName;

    public ColumnInfo(String name, String type, String maxLen, boolean isVisible, String formattedName)
    {
      this.name = name;
      this.type = type;
      this.maxLen = maxLen;
      this.isVisible = isVisible;
      this.formattedName = formattedName;
    }
    
    public String getName()
    {
      return name;
    }
  }

  /**
   * Builds a name-to-value map from a table with "name" and "value" columns, keeping only rows
   * whose name props already knows. It returns an empty Hashtable when either column is missing.
   */
  public Hashtable convertTableInfoToPropertyValue(StandbyProperties props)
  {
        Hashtable ht = new Hashtable();

        int nameColumn = getColumnByName("name");
        int valueColumn = getColumnByName("value");

        //if we didn't find the columns, return empty table
        if (nameColumn == -1 || valueColumn == -1)
        {
            return ht;
        }

        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);

            // don't add to the info if it's not a property we've heard of.
            if (props.get(row[nameColumn]) == null)
                continue;
            
            String val = row[valueColumn];
            // A null value gets a default from the property's table type: "0" for type 1, "false"
            // for type 3, and an empty string otherwise. For example, a row (X, null) whose type
            // is 1 is stored as X -> "0".
            if (val == null)
            {
                val = "";
                if (StandbyProperties.getTableType(row[nameColumn]) == 1)
                    val = "0";
                if (StandbyProperties.getTableType(row[nameColumn]) == 3)
                    val = "false";
            }
            ht.put(row[nameColumn], val);
        }
        return ht;
  }

  /**
   * Column descriptions in insertion order; a column's index here is the index of its value in
   * every row array.
   */
  private Vector columns = new Vector();
  /**
   * Rows as added by addValue. The reading methods cast each one to String[], so each row must be
   * a String array wide enough for the column indexes they use.
   */
  private Vector rows = new Vector();
  private String name;
  /**
   * Supplies the localized status messages written into log summary rows.
   */
  private ResourceBundle m_DGBundle;
  /**
   * Used by convertTime; it stays null until setLocale is called.
   */
  private Locale m_locale;

  public TableInfo(ResourceBundle dgBundle)
  {
    m_DGBundle = dgBundle;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public void setName(String value)
  {
    name = value;
  }

  public void addColumn(String name, String type, String length, boolean isVisible,
			String formatName)
  {
    columns.addElement(new ColumnInfo(name, type, length, isVisible, formatName));
  }

  public int getNumColumns()
  {
    return columns.size();
  }

  public void addValue(Object value)
  {
    rows.addElement(value);
  }

  /**
   * Returns the live Vector, not a copy, so changes made by the caller also change this table.
   */
  public Vector getAllRows()
  {
    return rows;
  }

  /**
   * Case-insensitive linear search in which the first matching column wins. When nothing matches
   * it logs an error and returns -1, which the conversion methods in this class check before
   * indexing any row.
   */
  public int getColumnByName(String name)
  {
    int i;

    for (i = 0; i < columns.size(); i++)
    {
      if (((ColumnInfo)columns.elementAt(i)).getName().equalsIgnoreCase(name))
	   return i;
    }

    StandbyUtil.logger.error("TableInfo.getColumnByName: column name "+name+" not found");

    return -1;
  }

  /**
   * Reparses a timestamp written as month/day/year with 24-hour time and reformats it for m_locale
   * through NLSUtil. If parsing or formatting throws, the error is logged and the input string is
   * returned unchanged, so the caller still gets something to display.
   */
  public String convertTime(String timeStamp)
  {
	try
	{
	    SimpleDateFormat formatter = new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	    Date date = formatter.parse(timeStamp);
	    String formattedTime;

	    formattedTime  = NLSUtil.getFormattedDate(m_locale, date, 2);

	    return formattedTime;
	}
	catch(Exception e) {
	    StandbyUtil.logger.error("TableInfo.convertTime: exception: "+e.getMessage());
	    //for exception, just pass the timestamp to caller.
	    return timeStamp;
	}
    }

    // adds the archived logs of the primary that were sent to this database as "not received" rows.
    public void appendPrimaryToLogSummary(Vector logSummary, TableInfo masterObj, DBInfo masterDBInfo, boolean instancePP)
    {
        // Column indexes stay -1 unless found. The site column is looked up only for 10i
        // (STANDBY_NAME) or 9i (SITE_NAME), so a master of neither version hits the early return
        // below.
        int siteColumn = -1;
        int logSeqColumn = -1;
        int statusColumn = -1;
        int timeGeneratedColumn = -1;
        int timeCompletedColumn = -1;
        int resetIdColumn = -1;
        int threadColumn = -1;
        int firstChangeColumn = -1;
        int nextChangeColumn = -1;
        int sizeColumn = -1;

        logSeqColumn =      masterObj.getColumnByName("LOG_SEQ");
        statusColumn = masterObj.getColumnByName("STATUS");
        timeGeneratedColumn = masterObj.getColumnByName("TIME_GENERATED");
        timeCompletedColumn = masterObj.getColumnByName("TIME_COMPLETED");
        if (masterDBInfo.is10i())
        {
            resetIdColumn = masterObj.getColumnByName("RESETLOGS_ID");
            siteColumn =     masterObj.getColumnByName("STANDBY_NAME");
            threadColumn =     masterObj.getColumnByName("THREAD");
            firstChangeColumn =     masterObj.getColumnByName("FIRST_CHANGE#");
            nextChangeColumn =     masterObj.getColumnByName("NEXT_CHANGE#");
            sizeColumn =     masterObj.getColumnByName("SIZE (KBs)");
        }
        else if (masterDBInfo.is9i())
            siteColumn =     masterObj.getColumnByName("SITE_NAME");

        if (siteColumn == -1 || logSeqColumn == -1 || statusColumn == -1 || timeGeneratedColumn == -1 || timeCompletedColumn == -1)
          return;
        // 10i rows also need the resetlogs, thread, change and size columns, because
        // addLogSummaryRow writes them into the wider 10i row.
        if (masterDBInfo.is10i() && (resetIdColumn == -1 || threadColumn == -1 || firstChangeColumn==-1 || nextChangeColumn==-1 || sizeColumn==-1))
          return;

        Vector rows = masterObj.getAllRows();

        // Fetched once from this object's bundle, so every appended row carries the same
        // not-received status.
        String notRecdMsg = m_DGBundle.getString("LFD_STATUS_NOT_RECEIVED");
                
        for (int i = 0; i < rows.size(); i++) {
        String[] row = (String[]) rows.elementAt(i);
        // Only ARCHIVED rows (case-insensitive) whose site column equals the master's broker name
        // are copied; rows with a null site are skipped.
        if (!row[statusColumn].equalsIgnoreCase("ARCHIVED"))
            continue;
        if ((row[siteColumn]) != null)
                    if (row[siteColumn].equals(masterDBInfo.getBrokerName()))
        {

            // The 9i branch passes null for the thread and the 10i-only values because the
            // 4-column 9i row has no slots for them.
            if (masterDBInfo.is10i())
                addLogSummaryRow(logSummary, masterDBInfo, instancePP, row[threadColumn], row[logSeqColumn], notRecdMsg, 
                            row[resetIdColumn], row[firstChangeColumn], row[nextChangeColumn], row[sizeColumn], 
                            row[timeGeneratedColumn], row[timeCompletedColumn]);
            else if (masterDBInfo.is9i())
                addLogSummaryRow(logSummary, masterDBInfo, instancePP, null, row[logSeqColumn], notRecdMsg, 
                        null, null, null, null, 
                        row[timeGeneratedColumn], row[timeCompletedColumn]);
                        
        }
            }
    }
  
    // if instancePP is true, the thread is inserted into the row too.
    private void addLogSummaryRow(Vector logSummary, DBInfo dbInfo, boolean instancePP, String threadString, String logSequenceString, 
        String applyStatusMessage, String resetLogsId, String firstChange, 
        String nextChange, String sizeString, String recdTime, String appliedTime)
    {
        
        // The 10i layout is: optional thread, log sequence, status message, resetlogs id, first
        // change, next change, size, received time and applied time. With instancePP true that
        // makes 9 slots, with the thread at index 0 and the log sequence at 1; otherwise there are
        // 8 and the log sequence is at 0. A database reported as neither 10i nor 9i adds no row.
        String[] row;
        
        if (dbInfo.is10i()) {
        int numColumns = 8;
        if (instancePP)
            numColumns++;
            
        row = new String[numColumns];

        int i = 0;
        if (instancePP)
            row[i++] = threadString;
        row[i++] = logSequenceString;
        row[i++] = applyStatusMessage;
            
        row[i++] = resetLogsId;
        row[i++] = firstChange;
        row[i++] = nextChange;
        row[i++] = sizeString;
            
        // Both time values go through convertTime, so an unparseable time is shown exactly as
        // received.
        row[i++] = convertTime(recdTime);        
        row[i++] = convertTime(appliedTime);                        
            
        logSummary.addElement(row);
        } else
            if (dbInfo.is9i()) {
                // A 9i row holds only the log sequence, the status message and the two times;
                // instancePP and the thread are ignored here.
                int aCols = 4;
                int i = 0;
                row = new String[aCols];
                row[i++] = logSequenceString;
                row[i++] = applyStatusMessage;
                row[i++] = convertTime(recdTime);
                row[i++] = convertTime(appliedTime);
                logSummary.addElement(row);
            }
    
    }
    
  // converts the rows of a standby database into log summary rows.
  public void convertToLogSummary(Vector logSummary, DBInfo dbInfo, boolean instancePP)
  {
      // Indexes into this table's own columns, -1 until found. Status, thread, resetlogs, change
      // and size are looked up only for 10i.
      int statusColumn = -1;
      int timeGeneratedColumn = -1;
      int timeCompletedColumn = -1;
      int resetIdColumn = -1;
      int logSeqColumn = -1;
      int threadColumn = -1;
      int firstChangeColumn = -1;
      int nextChangeColumn = -1;
      int sizeColumn = -1;
      String[] row;
    
      logSeqColumn =      getColumnByName("LOG_SEQ");
      timeGeneratedColumn = getColumnByName("TIME_GENERATED");
      timeCompletedColumn = getColumnByName("TIME_COMPLETED");
      if (dbInfo.is10i())
      {
        statusColumn =         getColumnByName("STATUS");
        threadColumn =         getColumnByName("THREAD");
        resetIdColumn =      getColumnByName("RESETLOGS_ID");
        firstChangeColumn =             getColumnByName("FIRST_CHANGE#");
        nextChangeColumn =             getColumnByName("NEXT_CHANGE#");
        sizeColumn =         getColumnByName("SIZE (KBs)");
      }

      if (logSeqColumn == -1 || timeGeneratedColumn == -1 || timeCompletedColumn == -1)
          return;
      if (dbInfo.is10i() && (statusColumn == -1 || resetIdColumn == -1 || 
                                threadColumn == -1 || firstChangeColumn == -1 || 
                                nextChangeColumn == -1 || sizeColumn == -1))
          return;

    for (int i = 0; i < rows.size(); i++)
    {
      // Reset to the not-applied text for each row so that a status-specific message chosen for
      // one row does not carry over to the next.
      String notAppliedMsg = m_DGBundle.getString("LFD_STATUS_NOT_APPLIED");
            row = (String[]) rows.elementAt(i);

            // Rows are converted only when dbInfo is not the primary; for a primary this method
            // appends nothing.
            if (!dbInfo.isPrimary())
            {
            if (dbInfo.is10i()) {
            // For example, a 10i row with STATUS PARTIALLY_APPLIED gets the partially-applied
            // text, while any status other than the two checked keeps the not-applied text. These
            // comparisons are case-sensitive, unlike the ARCHIVED check.
            if (row[statusColumn].equals("COMMITTED_TRANSACTIONS_APPLIED"))
                    notAppliedMsg = m_DGBundle.getString("LFD_STATUS_COMMIT_TXN_APPLIED");
            if (row[statusColumn].equals("PARTIALLY_APPLIED"))
                    notAppliedMsg = m_DGBundle.getString("LFD_STATUS_PARTIALLY_APPLIED");
                            
            addLogSummaryRow(logSummary, dbInfo, instancePP, row[threadColumn], row[logSeqColumn], notAppliedMsg, 
                            row[resetIdColumn], row[firstChangeColumn], row[nextChangeColumn], row[sizeColumn], 
                            row[timeGeneratedColumn], row[timeCompletedColumn]);
            } else if (dbInfo.is9i())
                            addLogSummaryRow(logSummary, dbInfo, instancePP, null, row[logSeqColumn], notAppliedMsg, 
                                    null, null, null, null, 
                                    row[timeGeneratedColumn], row[timeCompletedColumn]);
            }
    }
  }    
}
