/*
 * Presents a ring buffer of executed statements as a four-column table of SQL text, timestamp,
 * duration and URL, reading each cell straight from the buffer. Rows are served in reverse buffer
 * order, so table row 0 is the buffer's last element. With bind display on, column 0 is rebuilt by
 * replaceSqlAt, which puts each recorded bind value in place of its placeholder. The owning bean
 * swaps or clears the buffer through setObjects. Sorting is a no-op, so rows keep buffer order.
 */
package oracle.sysman.emo.perf.bean.sqlhist;

import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.StatementInfo;
import oracle.sysman.util.jdk.RingBuffer;

public class SqlHistoryDataSource extends AbstractTwoDDataSource
{

    /**
     * getColumnCount takes the column count from this array's length (four), so it must stay the
     * same length as columnNames and sortingStatus.
     */
    private int[] columnTypes = new int[]
    {
        100,
        0,
        0,
        0,
    };
    /**
     * Every column reports the same status, since sort never reorders rows.
     */
    private int[] sortingStatus =  new int[]
    {
        0,
        0,
        0,
        0,
    };

    /**
     * Message bundle keys for the column headers, looked up in getColumnNames; an empty key gives
     * an empty header without a bundle lookup.
     */
    private String [] columnNames = new String[]
    {
        "SQL",
        "SPOT_SQL_DETAIL_TEXT",
        "DURATION",
	    "URL"
    };

    private RingBuffer m_objects;

    /**
     * Starts off; when true, column 0 and the save-to-file text show bind values instead of
     * placeholders.
     */
    private boolean b_SHOW_BIND_VARS = false; 
	
    public SqlHistoryDataSource(RingBuffer objects)
    {
        m_objects = objects;
    }

    public void setObjects(RingBuffer objects)
    {
        m_objects = objects;
    }

    public void setShowBindVariables( boolean showVariables)
    {
        b_SHOW_BIND_VARS = showVariables;
    }

    public boolean getShowBindVariables()
    {
        return b_SHOW_BIND_VARS;
    }

    public int getColumnCount() { return columnTypes.length; }

    public int getColumnType(int columnIndex) { return columnTypes[columnIndex]; }

    public void sort(int sortColumn, boolean ascendingOrder)
    {
        return; // can't sort
    }

    public int getColumnSortingStatus(int columnIndex)
    { return sortingStatus[columnIndex]; }

    /**
     * A null buffer, as left by setObjects(null) when the history is cleared, counts as an empty
     * table rather than failing.
     */
    public int getRowCount() { return m_objects == null ? 0 : m_objects.size(); }

    static java.lang.Class DBMSGCLASS;

    static java.lang.Class loadClass(java.lang.String pClassName)
    {
        Class c = null;
        try
        {
            c = Class.forName(pClassName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }

    public String[] getColumnNames()
    {
        // the message bundle class is resolved on first use
        if (DBMSGCLASS == null)
            DBMSGCLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        ResourceBundle rb = ResourceBundle.getBundle(DBMSGCLASS.getName(), getLocale());
        String[] result = new String[columnNames.length];
        for (int i = 0; i < columnNames.length; i++)
            if(columnNames[i].equals(""))
                result[i] = "";
            else
                result[i] = rb.getString(columnNames[i]);
        return result;
    }

    /**
     * Column 0 is the SQL text, 1 the timestamp as a medium date-time in the locale, 2 the
     * duration divided by 1000 with exactly two decimals (1234 becomes 1.23 in an English locale),
     * and 3 the URL; any other index returns the StatementInfo itself.
     */
    public Object getDataAt(int rowIndex, int columnIndex)
    {
        if (columnIndex == 0)
        {
            if(b_SHOW_BIND_VARS)
                return replaceSqlAt(rowIndex);
            else
                return getObjectAt(rowIndex).getSql();
        } else if (columnIndex == 1)
        {
            return java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, getLocale()).format(
                new java.util.Date(getObjectAt(rowIndex).getTimestamp()));
        } else if (columnIndex == 2)
        {
            java.text.DecimalFormat formatter =
                (java.text.DecimalFormat) java.text.DecimalFormat.getInstance(getLocale());
            formatter.setMaximumFractionDigits(2);
            formatter.setMinimumFractionDigits(2);
            return formatter.format(
                getObjectAt(rowIndex).getDuration() / 1000.0);
        } else if (columnIndex == 3)
        {
        	return getObjectAt(rowIndex).getUrl();
        }
        else
            return getObjectAt(rowIndex);
    }

    public StatementInfo getObjectAt(int row)
    {
        // Maps rows in reverse: with five buffered statements, row 0 reads element 4 and row 4
        // reads element 0.
        return (StatementInfo) m_objects.elementAt(getRowCount() - 1 - row);
    }

    /**
     * The statements are formatted into a string for saving to a file.
     * @return the list of SQL statements formatted to display in a file
     */
    public String getSaveToFileBuffer()
    {
        StringBuffer buff = new StringBuffer();

        // Each statement's column 0 text is followed by a blank line, so bind substitution applies
        // here when it is turned on.
        for (int i = 0; i < getRowCount(); i++)
        {
            buff.append(getDataAt(i, 0));
			buff.append("\n\n");
        }
        return buff.toString();
    }

    /**
     * Scans the SQL once and fills placeholders in order of appearance with bind values keyed 1,
     * 2, 3 and so on. A '?' takes the next value, and a ':' followed by digits also takes the next
     * value; the digits themselves are dropped and not used as the key. A value is wrapped in
     * single quotes, and a missing value leaves '?'. Example: "a = :1 and b = ?" with values 1 to
     * x and 2 to y gives "a = 'x' and b = 'y'".
     */
    public String replaceSqlAt(int row)
    {

        StatementInfo currStatement = getObjectAt(row);

        //we dont know the bind info so just return the sql
        if(currStatement.getBindVars()==null)
            return currStatement.getSql();

        String       sql  = currStatement.getSql();
        StringBuffer buff = new StringBuffer();

        boolean foundColon      = false;
        boolean foundPosnParamr = false;

        // Position of the next bind value; it advances once per placeholder, whether or not a
        // value is found.
        int paramPos = 1;

        for (int i = 0; i < sql.length(); i++)
        {
            char c = sql.charAt(i);

            if (foundColon)
            {
                // The first non-digit after a colon ends the placeholder, so a colon with no
                // digits after it is copied back as a plain ':'.
                if (!Character.isDigit(c))
                {
                    if (!foundPosnParamr)
                    {

                        buff.append(':');

                    } else
                    {
                        Object o = currStatement.getBindVars().get(IntegerUtils.getInteger(paramPos));
                        if (o != null)
                        {
                            buff.append("'").append(o.toString()).append("'");
                        } else
                            buff.append('?');

                        paramPos++;
                    }

                    foundPosnParamr = false;
                    foundColon      = false;

                    // The character that ended the placeholder is copied as is, even when it is
                    // another ':' or '?', so "::" and ":?" come out unchanged.
                    buff.append(c);
                    continue;
                } else
                {
                    // Digits after a colon are skipped; they only mark the colon as a positional
                    // placeholder.
                    foundPosnParamr = true;

                    continue;
                }
            } // found colon
            else if (c == ':')
            {
                foundColon = true;
                continue;
            } else if (c == '?')
            {
                Object o = currStatement.getBindVars().get(IntegerUtils.getInteger(paramPos));
                if (o != null)
                {
                    buff.append("'").append(o.toString()).append("'");
                } else
                    buff.append('?');

                paramPos++;
                continue;
            } else
            {
                buff.append(c);
            }
        }

        // a placeholder at the very end of the statement is not followed by another character
        if (foundColon)
        {
            // A lone ':' at the end stays as text; trailing digits take the current position's
            // value, and the position is not advanced because the scan is over.
            if (!foundPosnParamr)
            {
                buff.append(':');
            } else
            {
                Object o = currStatement.getBindVars().get(IntegerUtils.getInteger(paramPos));
                if (o != null)
                {
                    buff.append("'").append(o.toString()).append("'");
                } else
                    buff.append('?');
            }
        }

        return buff.toString();
    }
}
