package oracle.sysman.emo.adm.analyze;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Data source of the Analyze bean.
 * It stores and maintains the data to be displayed in the Analyze bean.
 */

public class AnalyzeDataSource extends AbstractTwoDDataSource
{
    // Field indexes
    private final static int OWNER = 0;
    private final static int NAME = 1;
    private final static int TYPE = 2;
    private final static int METHOD = 3;
    private final static int SAMPLING = 4;
    private final static int OPTIONS = 5;
    private final static int CASCADE = 6;
    private final static int DEGREE = 7;
    private final static int SCOPE = 8;
    private final static int GRANULARITY = 9;
    private final static int PERCENTAGE = 10;
    /**
     * BLOCK_SIZE shares the value 10 with PERCENTAGE; it is the page size of the table view.
     */
    private final static int BLOCK_SIZE = 10;

    private final static int[] analyzeColumnTypes =
    { 0, 0, 0, 0, 0, 0, 1, 0, 0 };
    private final static int[] includeColumnTypes =
    { 0 };

    /**
     * The bundle is reloaded in the constructor with the locale of the bean.
     */
    private ResourceBundle m_rbAnalyze = ResourceBundle.getBundle((analyzeMsgClass == null ?
            (analyzeMsgClass = loadClass("oracle.sysman.db.rsc.alyz.AnalyzeMsg"))
            : analyzeMsgClass).getName(), getLocale());

    private final static String[] analyzeColumnNames = {"Name", "Type", "Method", "Estimate Sampling", "Gathering Statistics on Objects",
            "Cascade", "Parallel Degree", "Create Histograms for", "Granularity"};
    private final static String[] includeColumnNames = {"Name"};

    /**
     * Each entry is 1 for both tables.
     */
    private int[] sortingStatus = {1, 1};

    /**
     * The value -1 selects the analyze table; any other value selects the include table.
     */
    private int m_querySwitch;   // -1 for the analyze table, anything else for the include table

    // internal fields
    private int m_rowCount;
    private Vector m_resultSet;
    private boolean m_isPrivilegeType = true;
    private int m_currentRow = 0;
    private AnalyzeBean m_bean;
    private int m_lastIncludedPos = 0;

    public AnalyzeDataSource(Vector a_resultSet, int a_type, AnalyzeBean a_bean)
    {
        m_rbAnalyze = ResourceBundle.getBundle((analyzeMsgClass == null ?
                (analyzeMsgClass = loadClass("oracle.sysman.db.rsc.alyz.AnalyzeMsg"))
                : analyzeMsgClass).getName(), a_bean.getLocale());

        m_querySwitch = a_type;
        m_resultSet = a_resultSet;
        m_bean = a_bean;

        // load the string values for our columns from our info .properties file
        // (column titles are indexed one below the field indexes)
        analyzeColumnNames[0] = m_rbAnalyze.getString("STEP3E_NAME");
        analyzeColumnNames[1] = m_rbAnalyze.getString("STEP3E_TYPE");
        analyzeColumnNames[2] = m_rbAnalyze.getString("STEP3E_METHOD");
        analyzeColumnNames[3] = m_rbAnalyze.getString("STEP3E_SAMPLING");
        analyzeColumnNames[4] = m_rbAnalyze.getString("STEP3E_GATHER_OPTION");
        analyzeColumnNames[6] = m_rbAnalyze.getString("STEP3E_DEGREE");
        analyzeColumnNames[7] = m_rbAnalyze.getString("STEP3E_SCOPE");
        analyzeColumnNames[8] = m_rbAnalyze.getString("STEP3E_GRANULARITY");

        includeColumnNames[0] = m_rbAnalyze.getString("STEP3E_NAME");
    }

    /**
     * Permanently destroy the data source contents.  A bean using this data source
     * should call this method from its destroyListeners() method.
     */
    public void flush()
    {
        m_resultSet = null;
        m_bean = null;
    }

    // the number of columns in the view
    public int getColumnCount()
    {
        if (m_querySwitch == -1)
        { return analyzeColumnNames.length; }
        return includeColumnNames.length;
    }

    // the types of displayed columns needed by the GUI
    public int getColumnType(int col)
    {
        if (m_querySwitch == -1)
        {
            return analyzeColumnTypes[col];
        }
        return includeColumnTypes[col];
    }

    // the names of the each column that will be displayed on the page
    public String[] getColumnNames()
    {
        if (m_querySwitch == -1)
        {
            return analyzeColumnNames;
        }
        return includeColumnNames;
    }

    // the total number of rows of data
    public int getRowCount()
    {
        if (m_querySwitch == -1
                && !m_bean.getIfTargetIncluded())
        {
            // When the target is not included, the last element of the result set is not counted,
            // so the visible row count is one less than the vector size.
            return (m_resultSet.size() - 1);
        }
        return m_resultSet.size();
    }

    public int getQuerySwitch()
    {
        return m_querySwitch;
    }

    public String getKey(Object o)
    {
        if (o == null)
        {
            return null;
        }

        // the key is TYPE:OWNER.NAME
        String[] strArray = (String[]) o;

        StringBuffer buff = new StringBuffer(strArray[TYPE]);
        buff.append(":").append(strArray[OWNER]);
        buff.append(".").append(strArray[NAME]);
        return buff.toString();
    }

    // return true if the data source contains a given item
    public boolean contains(Object o)
    {
        int size = m_resultSet.size();
        String key = getKey(o);

        // The scan covers every element of the result set by row index through getDataAt, so the
        // target offset is applied to each index.
        while (size > 0) // iterate backwards looking for a row with the same key
        {
            size--;
            if (key.equals(getKey(getDataAt(size, -1))))
            {
                return true;
            }
        }
        return false;
    }

    // make this row the current one
    // return true if the operation was successful
    public boolean viewRowAt(int row)
    {
        // The incoming row is relative to the visible page, so the first visible row is added to
        // get an absolute row.
        row += m_bean.getAnalyzeTableUI().getFirstVisibleRow();

        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded()
                && row != 0)
        {

            // The extra decrement applies only while the current row is 1.
            if (m_currentRow == 1)
                    --row;
        }

        Integer i = new Integer(row);

        if (m_resultSet != null && m_resultSet.size() > row)
        {

            m_currentRow = row;
            return true;
        }
        return false;
    }

    // remove the row from the data source
    // return the object that was removed so that it can be added
    // into the other data source (if needed) as part of a move operation
    public Object deleteRowAt(int origrow)
    {
        int row = origrow;

        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded())
        {

            // Row 0 is the target itself; deleting it only resets its analysis to 0 and nothing is
            // returned to be moved.
            if (row == 0) // the target is not deleted, only its analysis is reset
            {
                m_bean.setTargetAnalysis(Integer.toString(0));
                return null;
            }
            // getDataAt and deleteDataAt apply the target offset themselves
        }

        Integer i = new Integer(row);

        if (m_resultSet != null && m_resultSet.size() > row)
        {
            Object o = getDataAt(row, -1);
            String s[] = (String[]) o;

            m_bean.dbug("Deleting " + s[TYPE] + ":  " + s[NAME]);

            deleteDataAt(row);
            m_bean.dbug("Analyze!DataSource:  row " + i.toString() + " delete successful.");

            /* Change the view once the last visible row is deleted*/
            if((origrow >= BLOCK_SIZE) && (origrow == getRowCount()) && (origrow%BLOCK_SIZE == 0))
            {
                m_bean.getAnalyzeTableUI().setIndexOfFirstVisibleRow((origrow - BLOCK_SIZE));
            }

            return o;
        }

        m_bean.dbug("Analyze!DataSource:  row " + i.toString() + " delete failed.");
        return null;
    }

    // add the row to the data source
    // return true if the operation was successful
    public boolean include(Object o)
    {
        int size = getRowCount();
        int pos = 0;
        String key = getKey(o);
        String posKey = null;

        if (key == null)
        {
            return false;
        }

        // iterate forward and find the first row whose key is not less than the new key
        while (pos < size)
        {
            posKey = getKey(getDataAt(pos, -1));
            pos++;

            if (posKey != null && key.compareTo(posKey) <= 0)
            {
                break;
            }
        }

        // do not include duplicates in the data source
        if (posKey != null && key.compareTo(posKey) == 0)
        {
            return false;
        }

        // An empty data source leaves pos at 0; it is raised to 1 so the insert index pos-1 is 0.
        if (pos == 0)
        {
            pos = 1;
            m_bean.dbug("Analyze^include -- Inserting " + key
                    + " at beginning ");
        }
        else if (pos == size)
        {
            m_bean.dbug("Analyze^include -- Inserting " + key
                    + " at end (after " + getKey(getDataAt(pos - 1, -1)) + ")");
        }
        else
        {
            m_bean.dbug("Analyze^include -- Inserting " + key
                    + " before " + getKey(getDataAt(pos, -1))
                    + " and after " + getKey(getDataAt(pos - 1, -1)));
        }

        // The scan leaves pos one past the first key not less than the new key, so the row goes in
        // at pos-1; when that key is never found pos equals size and the row is appended after the
        // last counted row.
        m_resultSet.insertElementAt(o, pos - 1);
        return true;
    }

    // get the moved object
    public String getMovedObjectAt(int row)
    {
        String[] obj;

        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded())
        {
            if (row > 0)
            {
                row--;
                obj = (String[]) m_resultSet.elementAt(row);
            }
            else
            {
                obj = (String[]) m_resultSet.elementAt(m_resultSet.size() - 1);
            }

        }
        else
        {
            obj = (String[]) m_resultSet.elementAt(row);
        }

        if (obj[NAME] == null)
        {
            return obj[OWNER];
        }
        return null;
    }

    public Vector getSQL()
    {
        // the number of analyze types to include
        int rows = getRowCount();

        Vector v = new Vector();

        // one analyze statement per type
        for (int i = 0; i < rows; i++)
        {
            StringBuffer buff = new StringBuffer("\n\ndbms_stats.");
            String[] row = (String[]) getDataAt(i, -1);

            int type = Integer.parseInt(row[METHOD]);
            String dataType = row[TYPE].toLowerCase().trim();
            boolean analyze = true;
            boolean index = false;

            boolean partition = false;

            // Method 3 deletes statistics; all option parameters below are skipped for it because
            // analyze is cleared.
            if (type == 3)
            {
                buff.append("delete_");
                analyze = false;
            }
            else
            {
                buff.append("gather_");
            }

            // choose the statistics procedure depending on the object type
            if (i == 0 && m_bean.getIfTargetIncluded())
            {
                buff.append("database_stats(");
            }
            else if (dataType.equals("schema"))
            {
                buff.append("schema_stats( \nownname=> '");
                buff.append(quoteLiteral(row[NAME])).append("'");
            }
            else
            {

                String owner = row[OWNER].trim();
                String name = row[NAME].trim();

                if (dataType.startsWith("table"))
                {
                    buff.append("table_stats( \nownname=> '").append(quoteLiteral(owner));
                    buff.append("', \ntabname=> '");
                    partition = true;
                }
                else if (dataType.startsWith("index"))
                {
                    buff.append("index_stats( ownname=> '").append(quoteLiteral(owner));
                    buff.append("', \nindname=> '");
                    index = true;
                }

                // a name of the form object:partition also sets the partition name
                int pos = name.indexOf(":");
                if (pos == -1)
                {
                    buff.append(quoteLiteral(name)).append("'");
                }
                else
                {
                    String partname = name.substring(pos + 1);
                    buff.append(quoteLiteral(name.substring(0, pos))).append("', \npartname=> '");
                    buff.append(quoteLiteral(partname)).append("'");
                }
            }

            // percentage must be set only on estimate
            if (analyze
                    && type == 2
                    && row[PERCENTAGE] != null)
            {
                if (row[PERCENTAGE].trim().length() == 0)
                {
                    buff.append(", \nestimate_percent=> ");
                    buff.append("DBMS_STATS.AUTO_SAMPLE_SIZE");
                }
                else if (isNumeric(row[PERCENTAGE].trim()))
                {
                    buff.append(", \nestimate_percent=> ");
                    buff.append(row[PERCENTAGE].trim());
                }
            }

            // indexes take no further options
            if (index)
            {
                analyze = false;
            }

            // granularity
            if (analyze && row[GRANULARITY] != null)
            {
                buff.append(", \ngranularity=> '");
                buff.append(quoteLiteral(row[GRANULARITY].toUpperCase()));
                buff.append("'");
            }

            // sampling type
            if (analyze && row[SAMPLING] != null && (row[SAMPLING].equalsIgnoreCase("ROW")
                    || row[SAMPLING].equalsIgnoreCase("BLOCK")))
            {
                // The match is case-sensitive here, so only exactly "Block" gives TRUE; any other
                // case of "BLOCK" or "ROW" gives FALSE.
                if (row[SAMPLING].equals("Block"))
                {
                    buff.append(", \nblock_sample=> TRUE");
                }
                else
                {
                    buff.append(", \nblock_sample=> FALSE");
                }
            }

            // cascade
            if (analyze && row[CASCADE] != null
                    && (row[CASCADE].equalsIgnoreCase("Yes") || row[CASCADE]
                            .equalsIgnoreCase("No")))
            {
                if (row[CASCADE].equalsIgnoreCase("Yes"))
                {
                    buff.append(", \ncascade=> TRUE");
                }
                else
                {
                    buff.append(", \ncascade=> FALSE");
                }
            }

            // degree
            if (analyze && m_bean.getCurrentDegreeApplied())
            {
                if (row[DEGREE] == null || row[DEGREE].trim().length() == 0)
                {
                    if (m_bean.getIfVersion9OrHigher())
                    {
                        buff.append(", \ndegree=> ");
                        buff.append("DBMS_STATS.DEFAULT_DEGREE");
                    }
                }
                else
                {
                    // A degree of exactly "0.0" adds no degree argument, leaving the procedure
                    // default.
                    if (!row[DEGREE].trim().equals("0.0")
                            && isNumeric(row[DEGREE].trim()))
                    {
                        buff.append(", \ndegree=> ");
                        buff.append(row[DEGREE].trim());
                    }
                }
            }

            // method_opt
            if (analyze && row[SCOPE] != null)
            {
                buff.append(", \nmethod_opt=> 'FOR ALL ");
                if (row[SCOPE].toUpperCase().trim().startsWith("ALL"))
                {
                    buff.append("COLUMNS");
                }
                else
                {
                    buff.append(quoteLiteral(row[SCOPE].toUpperCase()));
                }

                // Version 9 and higher get SIZE AUTO; older versions get SIZE 1.
                if (m_bean.getIfVersion9OrHigher())
                {
                    buff.append(" SIZE AUTO");
                    buff.append("'");
                }
                else
                {
                    buff.append(" SIZE 1");
                    buff.append("'");
                }
            }

            // tables take no gather options
            if (partition)
            {
                analyze = false;
            }

            // gather options
            if (analyze && row[OPTIONS] != null
                    && (row[OPTIONS].equalsIgnoreCase("Gather Stale")
                            || row[OPTIONS].equalsIgnoreCase("Gather All")
                            || row[OPTIONS].equalsIgnoreCase("Gather Auto") || row[OPTIONS]
                            .equalsIgnoreCase("Gather Empty")))
            {
                if (row[OPTIONS].equalsIgnoreCase("Gather All"))
                {
                    buff.append(", \noptions=> 'GATHER'");
                }
                else
                {
                    buff.append(", \noptions=> '").append(row[OPTIONS].toUpperCase());
                    buff.append("'");
                }
            }

            // database_stats( has no leading argument, so the first option would follow the
            // parenthesis as "(,"; the comma is blanked to keep the call valid.
            int index0 = buff.toString().indexOf("(,");

            if (index0 != -1)
            {
                buff.setCharAt(index0+1,' '); /* Replace the comma with space */
            }

            buff.append(");");

            m_bean.dbug("Analyze^SQL:  " + buff.toString());

            v.addElement(buff.toString());
        }
        return v;
    }

    // run the dynamically generated DDL
    // returns null if there is a success, the error message otherwise
    public String executeSQL(EMConnection a_conn)
    {
        java.util.Vector sql = getSQL();

        int size = sql.size();
        int max = 1;

        StringBuffer text = new StringBuffer("\nbegin");
        StringBuffer message = new StringBuffer();

        // combine all statements into one block
        for (int i = 0; i < size; i++)
        {
            text.append((String) sql.elementAt(i));
        }

        text.append("\nend;");

        m_bean.dbug("Data source sql=" + text.toString());

        try
        {
            a_conn.executeDDL(text.toString());
        }
        catch (SQLException e)
        {
            message.append("\n").append(text);
            message.append("\nError: ").append(e.getMessage());
            message.append("\nSQL state: ").append(e.getSQLState());
            return message.toString();
        }
        return null;
    }

    public void dumpData()
    {
        StringBuffer buff = new StringBuffer("");

        m_bean.dbug("==");
        m_bean.dbug("== Row  Options       Cascade  Granularity  Scope    Sample  Method    Key");
        m_bean.dbug("== -----------------------------------------------------------------------------------------");

        for (int j = 0; j < getRowCount(); j++)
        {
            StringBuffer temp = new StringBuffer(Integer.toString(j));

            while (temp.length() < 4)
            {
                temp.insert(0, ' ');
            }

            if (j == getCurrentRow())
            {
                temp.setCharAt(0, '>');
            }

            buff.append("\n==").append(temp).append("  ");
            // Columns are walked from last to first, so each printed line shows its fields in
            // reverse column order.
            for (int k = getColumnCount() - 1; k >= 0; k--)
            {
                temp.setLength(0);

                switch (k)
                {
                case NAME:
                    String path = getKey(getDataAt(j, -1));
                    if (path != null)
                    {
                        buff.append(path);
                    }
                    break;

                case SAMPLING:
                    if (((String) getDataAt(j, k)).equals("Yes"))
                    {
                        buff.append("Block   ");
                    }
                    else
                    {
                        buff.append("Row     ");
                    }
                    break;

                case CASCADE:
                    if (((String) getDataAt(j, k)).equals("Yes"))
                    {
                        buff.append("Yes      ");

                    }
                    else
                    {
                        buff.append("No       ");
                    }
                    break;

                case GRANULARITY:
                    temp.append((String) getDataAt(j, k));
                    while (temp.length() < 13)
                    {
                        temp.append(' ');
                    }
                    buff.append(temp);
                    break;

                case METHOD:
                    temp.append((String) getDataAt(j, k));
                    while (temp.length() < 10)
                    {
                        temp.append(' ');
                    }
                    buff.append(temp);
                    break;

                case SCOPE:
                    temp.append((String) getDataAt(j, k));
                    while (temp.length() < 9)
                    {
                        temp.append(' ');
                    }
                    buff.append(temp);
                    break;

                case OPTIONS:
                    temp.append((String) getDataAt(j, k));
                    while (temp.length() < 14)
                    {
                        temp.append(' ');
                    }
                    buff.append(temp);
                    break;
                }
            }
        }
        m_bean.dbug(buff.toString());
        m_bean.dbug("==");
    }

    // removes the element at a given position
    public void deleteDataAt(int row)
    {
        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded())
        {
            if (row > 0)
            {
                row--;
                m_resultSet.removeElementAt(row);
            }
            else
            {
                m_resultSet.removeElementAt(m_resultSet.size() - 1);
            }
        }
        else
        {
            m_resultSet.removeElementAt(row);
        }
    }

    // returns an object at a given row and column
    // a column of -1 returns the whole row
    public Object getDataAt(int row, int column)
    {
        String[] obj;

        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded())
        {
            // With the target included, view row 0 maps to the last element of the result set and
            // every other view row n maps to element n-1.
            if (row > 0)
            {
                row--;
                obj = (String[]) m_resultSet.elementAt(row);
            }
            else
            {
                obj = (String[]) m_resultSet.elementAt(m_resultSet.size() - 1);
            }

        }
        else
        {
            obj = (String[]) m_resultSet.elementAt(row);
        }

        if (column == -1 || obj == null)
        {
            return obj;
        }

        if (column != PERCENTAGE)
        {
            // Display columns start one past the stored field indexes, so display column 0 reads
            // field NAME; PERCENTAGE is passed through unshifted because it shares index 10 with
            // BLOCK_SIZE and has no display column.
            column++; /* correction for the index field */
        }

        if (column == NAME && obj[NAME] != null)
        {
            if (obj[OWNER] == null || obj[OWNER].trim().length() <= 0)
            {
                return obj[NAME];
            }
            return new StringBuffer().append(obj[OWNER]).append(".").append(obj[NAME]).toString();
        }

        // METHOD is parsed before the null check that follows, so a row with a null or non-numeric
        // METHOD throws here for every column other than NAME.
        int type = Integer.parseInt(obj[METHOD]);

        if (column == METHOD && obj[METHOD] != null)
        {
            StringBuffer buff = new StringBuffer(m_bean.convertAnalysisToText(type));
            if (type == 2)
            {
                if (obj[PERCENTAGE] == null || obj[PERCENTAGE].equals(" "))
                {
                    buff.append(" ").append("Default");
                }
                else
                {
                    buff.append(" ").append(obj[PERCENTAGE]).append("%");
                }
            }
            return buff.toString();
        }

        // For method 3 every cell but the type is shown blank, so stale values of a deleted
        // analysis are not displayed.
        if (type == 3 && column != TYPE)
        {
            return " ";
        }

        // Sampling only applies to method 2; for other methods the cell is shown blank even when a
        // value is stored.
        if (column == SAMPLING && obj[SAMPLING] != null && type != 2)
        {
            return " ";
        }

        if (obj[column] == null)
        {
            return " ";
        }

        return obj[column].trim();
    }

    private String checkPercentage(String type, String aValue, boolean includedRow)
    {
        // the error text shows the default percentage
        StringBuffer error = new StringBuffer();
        error.append(" (").append(m_bean.getDefaultEstimate()).append("%)");

        // A blank percentage under method 2 is replaced by the default estimate and an error
        // showing the default is set.
        if (aValue == null || aValue.trim().length() <= 0)
        {
            if (type != null && Integer.parseInt(type) == 2)
            {
                m_bean.setError(error.toString());
                return m_bean.getDefaultEstimate();
            }
        }
        else if (type != null && Integer.parseInt(type) == 2)
        {
            double value;

            m_bean.dbug("Analyze^checkPercentage value = '" + aValue + "'");

            value = Double.parseDouble(aValue);

            // Only values above 0 and up to 100 are kept; others become a single blank, which
            // getDataAt shows as "Default".
            if (value > 0 && value <= 100)
            {
                return aValue;
            }
            else
            {
                m_bean.setError(error.toString());
                return " ";
            }

        }
        else
        {
            // A percentage given for any method other than 2 is dropped to null and the error is
            // set.
            m_bean.setError(error.toString());
            return null;
        }
        return aValue;
    }

    // sets the object at the given row and column
    public void setDataAt(int row, int column, Object aValue)
    {

        boolean includedRow = false;

        // offset for the target element, which is not in the data set
        // but needs to be considered for selections and UI manipulations
        if (m_querySwitch == -1
                && m_bean.getIfTargetIncluded())
        {
            if (row > 0)
            {
                row--;
            }
            else
            {
                // Row 0 is the target, held as the last element of the result set.
                row = m_resultSet.size() - 1;
                includedRow = true;
            }

        }

        String[] obj = (String[]) m_resultSet.elementAt(row);

        if (column == METHOD)
        {
            // Changing the method rechecks the stored percentage, since it is only valid for
            // method 2.
            obj[METHOD] = m_bean.convertTextToAnalysis((String) aValue);
            obj[PERCENTAGE] = checkPercentage(obj[METHOD], obj[PERCENTAGE], includedRow);
        }
        else if (column == PERCENTAGE)
        {
            obj[PERCENTAGE] = checkPercentage(obj[METHOD], (String) aValue, includedRow);
        }
        else
        {
            obj[column] = (String) aValue;
        }

        m_resultSet.setElementAt(obj, row);
    }

    public void setImageAt(String value, int row, int column)
    {}

    public String getImageAt(int row, int column)
    {
        return null;
    }

    // every cell is read only
    public boolean isReadOnly(int row, int column)
    {
        // CASCADE field is read only when the type is either TABLE or INDEX
        if (column == CASCADE)
        {
            String datatype = (String) getDataAt(row, TYPE);
            m_bean.dbug("Analyze^isReadOnly DataType = " + datatype);

            // Cascade is read only for TABLE and INDEX rows; every other cell also ends up read
            // only.
            if (datatype.equals("TABLE") || datatype.startsWith("INDEX"))
            {
                return true;
            }
        }

        if (column == METHOD) // never allow editing the method field
        {
            return true;
        }
        return true;
    }

    public boolean isColumnHidden(int row, int column)
    {
        return false;
    }

    private boolean objectToBoolean(Object o)
    {
        if (o instanceof Boolean)
        {
            return ((Boolean) o).booleanValue();
        }
        else if (o instanceof Integer)
        {
            return (((Integer) o).intValue() != 0);
        }
        String value = o.toString();
        return (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on"));
    }

    public String[] getEnumValues(int column)
    {
        if (column == METHOD)
        {
            return m_bean.getMethods();
        }

        if (column == OPTIONS)
        {
            return m_bean.getGatherOptions();
        }

        return null;
    }

    public int getCurrentRow()
    {
        return m_currentRow;
    }

    public void setCurrentRow(int a_currentRow)
    {
        m_currentRow = a_currentRow;
    }

    // doubles single quotes so the value stays inside a PL/SQL string literal
    private static String quoteLiteral(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            out.append(c);
            if (c == '\'')
            {
                out.append('\'');
            }
        }
        return out.toString();
    }

    // true if the value is a plain number
    private static boolean isNumeric(String s)
    {
        try
        {
            Double.parseDouble(s);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (!(Character.isDigit(c) || c == '.' || c == '-' || c == '+'))
            {
                return false;
            }
        }
        return true;
    }

    // cached class of the message bundle
    static Class analyzeMsgClass;
    /**
     * A missing message class is turned into an error rather than a checked exception, so field
     * initialisers can call this.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
