/*
 * Holds the state of a flashback wizard against an Oracle target and runs the database calls
 * behind it: table flashback through sys.dbms_fbt (analyze, execute, discard), row-version queries
 * and transaction lookups. The flashback point is kept both as an SCN and as a calendar time, and
 * syncSCNAndTimestamp derives one from the other. Tables arrive as newline-separated OWNER.TABLE
 * text and become TableObj entries, which _getAllTables widens with foreign-key parents found
 * recursively and cached per table. analyze fills a per-table cache of before/after rows, which
 * the flashback SCN, date, hour, minute and AM/PM setters clear on change, and discard empties.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.rec.RecoveryMsg;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.rec.RmanConstants;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All database work goes through getTargetConnection, so initialize must have supplied a target
 * connection before any query, analyze or execute method runs; initMessageBundle must also have
 * run before anything reads m_recoveryBundle.
 */
public class FlashbackObject extends DBJobObject implements
        FlashbackConstants, RmanConstants
{
    /**
     * Message Bundle for Recovery specific messages
     */
    protected ResourceBundle m_recoveryBundle;

    /**
     * Initialize the Job Object @param name String Object name @param extName
     * String EM external name
     */
    public void initialize(EMConnection em, EMConnection emrep, String name,
            String extName)
    {

        // The parent is set up first so the connections exist before initDBMode runs; with no
        // target connection the mode check is skipped entirely.
        super.initialize(em, emrep, name, extName);

        if (em != null)
        {
            initDBMode();
        }

    }

    /**
     * Initialize the Message Bundle
     */
    public void initMessageBundle()
    {
        // The bundle follows getLocale(), so it is loaded once per call here; error messages,
        // table labels, column headers and the before/after labels all read from it and fail if
        // this has not run.
        m_recoveryBundle = ResourceBundle.getBundle(RecoveryMsg.class.getName(),
                getLocale());
    }

    /**
     * @return The max page sequence to be visited
     */
    public int getMaxPageSequence()
    {
        // Requires a non-null operation type; flashback_table yields 7 and every other operation
        // yields 3.
        if (m_operationType.equals("flashback_table"))
        {
            return 7;
        }else
        {
            return 3;
        }
    }

    /**
     * Defaults to tables, which matches the flashback_table default that setObjectType would
     * choose for it.
     */
    private String m_objectType = "tables";

    /**
     * @return The type of object to be flashed back
     */
    public String getObjectType()
    {
        return m_objectType;
    }

    /**
     * Set the object type and the default operation type for it
     */
    public void setObjectType(String s)
    {
        // The operation type is always rewritten here except for tables with a compatible
        // operation, so callers setting both must call setObjectType before setOperationType.
        m_objectType = s;

        //set default operation type based on the object type
        if (m_objectType.equals("tables"))
        {
            // For tables the current operation survives only if it is flashback_table or
            // undrop_table; null or any other value becomes flashback_table.
            if (m_operationType == null
                    || !("flashback_table".equals(m_operationType) || "undrop_table"
                            .equals(m_operationType)))
            {
                m_operationType = "flashback_table";
            }
        }
        else
          if (!m_objectType.equals("datafiles")
                && "bmr".equals(m_operationType))
        {
            // Example: archivelogs with bmr takes this branch and becomes restore_recover, not
            // restore_only, because the bmr test is checked before the archivelogs test.
            m_operationType = "restore_recover";
        }
        else
          if (m_objectType.equals("archivelogs"))
        {
            // Reached for archivelogs with any operation other than bmr, whatever the previous
            // operation was.
            m_operationType = "restore_only";
        }else
        {
            // Covers datafiles with any operation, including bmr, and every other object type not
            // matched above.
            m_operationType = "restore_recover";
        }
    }

    /**
     * Null until setObjectType or setOperationType assigns it; getMaxPageSequence needs it
     * non-null.
     */
    private String m_operationType = null;

    /**
     * @return The type of operation to be performed
     */
    public String getOperationType()
    {
        return m_operationType;
    }

    /**
     * Set the operation type
     */
    public void setOperationType(String s)
    {
        m_operationType = s;
    }

    /**
     * Either unknown_scn or known_scn; when unknown, the SCN path is used for the flashback point
     * and getFlashbackType ignores m_scnOrTime.
     */
    private String m_scnStatus = "unknown_scn";

    /**
     * Meaningful only when the status is known_scn; empty by default, which getFlashbackType
     * reports as use_Timestamp.
     */
    private String m_scnOrTime = "";

    /**
     * @return "unknown_scn", "use_SCN" or "use_Timestamp"
     */
    public String getFlashbackType()
    {
        // Status takes precedence: unknown_scn is reported whatever m_scnOrTime holds; otherwise
        // anything but use_SCN, including the empty default, reads as use_Timestamp.
        if (m_scnStatus.equals("unknown_scn")) { return "unknown_scn"; }
        if (m_scnOrTime.equals("use_SCN")) { return "use_SCN"; }
        return "use_Timestamp";
    }

    /**
     * Set the flashback type to one of the following:
     * 
     * @value unknown_scn use_SCN use_Timestamp
     */
    public void setFlashbackType(String s)
    {
        // Choosing unknown_scn leaves m_scnOrTime untouched; any string other than the two named
        // ones is treated as use_Timestamp. None of these branches clears cached diffs or resyncs
        // the SCN and time.
        if (s.equals("unknown_scn"))
        {
            setScnStatus("unknown_scn");
        }else if (s.equals("use_SCN"))
        {
            setScnStatus("known_scn");
            setScnOrTime("use_SCN");
        }else
        {
            setScnStatus("known_scn");
            setScnOrTime("use_Timestamp");
        }
    }

    /**
     * @return To tell whether we know the flashback scn or timestampe or not
     */
    public String getScnStatus()
    {
        return m_scnStatus;
    }

    /**
     * Set we don't know the flashback SCN or not
     * 
     * @value "known_scn", "unknown_scn".
     */
    public void setScnStatus(String s)
    {
        m_scnStatus = s;
    }

    /**
     * @return "use_SCN other wise use_Timestamp
     */
    public String getScnOrTime()
    {
        return m_scnOrTime;
    }

    /**
     * If scnStatus is set to be "known scn" already. Using SCN or timestamp to
     * do the flashback
     * 
     * @value "use_SCN", "use_Timestamp"
     */
    public void setScnOrTime(String s)
    {
        m_scnOrTime = s;
    }

    /**
     * Zero stands for no SCN: the getter shows it as empty, and analyze or execute pass 0 when the
     * SCN path is chosen.
     */
    private long m_flashbackSCN = 0;

    /**
     * Starts at the time of construction; the date, hour, minute and AM/PM setters edit this one
     * calendar in place, and it is the flashback point in timestamp mode.
     */
    private GregorianCalendar m_flashbackTime = new GregorianCalendar();

    public String getFlashbackSCN()
    {
        if (m_flashbackSCN == 0)
        {
            return "";
        }
        return Long.toString(m_flashbackSCN);
    }

    public void setFlashbackSCN(String scnStr)
    {
        // Blank input resets to 0 and returns without clearing the diff cache or syncing.
        // Non-numeric input throws NumberFormatException from Long.parseLong, leaving the old SCN.
        scnStr = scnStr.trim();
        if (scnStr.trim().length() == 0)
        {
            m_flashbackSCN = 0;
            return;
        }
        long tempScn = Long.parseLong(scnStr.trim());
        // A different SCN invalidates every analyzed diff, since those rows were computed for the
        // old point; re-entering the same SCN keeps them.
        if (m_flashbackSCN != tempScn)
        {
            m_diffValues.clear();
        }
        m_flashbackSCN = tempScn;
        // After storing the SCN, the calendar is brought in line so the date and time fields on
        // screen match it.
        syncSCNAndTimestamp();
    }

    public void syncSCNAndTimestamp()
    {
        try
        {
            // When the SCN drives (status unknown or mode use_SCN) the calendar is derived from
            // the SCN; in use_Timestamp mode the SCN is derived from the calendar. Any other mode
            // string changes nothing.
            if (getScnStatus().equals("unknown_scn")
                    || getScnOrTime().equals("use_SCN"))
            {
                //update flashback timestamp
                if (m_flashbackSCN == 0)
                {
                    // An unset SCN has no time to map to, so the calendar keeps its current value.
                    return;
                }
                // getTimestamp throws on failure, which the catch below swallows, leaving both
                // values as they were.
                Date flashbackTime = getTimestamp(m_flashbackSCN);
                if (flashbackTime != null)
                {
                    m_flashbackTime.setTime(flashbackTime);
                }
            }else if (getScnOrTime().equals("use_Timestamp"))
            {
                //update flashback scn.
                m_flashbackSCN = getSCN(m_flashbackTime);
            }
        }catch (Exception e)
        {
        }
    }

    /**
     * @return The date to be flashed back in locale date format
     */
    public String getFlashbackDate()
    {
        // m_flashbackTime is private and only ever assigned a new calendar, so it is never null
        // and the date is always formatted through getDate.
        if (m_flashbackTime == null && m_flashbackSCN == 0)
        {
            return "";
        }
        return getDate(m_flashbackTime);
    }

    /**
     * Set the flashback date
     */
    public void setFlashbackDate(String s)
    {
        // Compares against the currently formatted date before setDate parses the new text into
        // the same calendar, so re-submitting the unchanged date keeps the analyzed diffs.
        if (!this.getFlashbackDate().equals(s))
        {
            m_diffValues.clear();
        }
        setDate(s, m_flashbackTime);
    }

    protected GregorianCalendar getFlashbackTime()
    {
        return m_flashbackTime;
    }

    /**
     * Shared, immutable-by-convention picker values; the getters hand out these arrays themselves,
     * not copies.
     */
    private static final String[] s_flashbackTimeHours;

    private static final String[] s_flashbackTimeMinutes;

    static
    {
        // Hours run 01 to 12 for a 12-hour picker; values under 10 get a leading zero, so 7
        // becomes "07" and 12 stays "12".
        s_flashbackTimeHours = new String[12];

        // Get Hours
        for (int i = 1; i < 13; i++)
        {
            s_flashbackTimeHours[i - 1] = new Integer(i).toString();
            if (i < 10)
            {
                s_flashbackTimeHours[i - 1] = new StringBuffer().append("0")
                        .append(s_flashbackTimeHours[i - 1]).toString();
            }
        }

        // Get Minutes
        s_flashbackTimeMinutes = new String[60];
        // Minutes run 00 to 59 with the same zero padding, so 5 becomes "05".
        for (int i = 0; i < 60; i++)
        {
            s_flashbackTimeMinutes[i] = new Integer(i).toString();
            if (i < 10)
            {
                s_flashbackTimeMinutes[i] = new StringBuffer().append("0")
                        .append(s_flashbackTimeMinutes[i]).toString();
            }
        }
    }

    /**
     * @return The list of possible hours
     */
    public String[] getFlashbackTimeHours()
    {
        return s_flashbackTimeHours;
    }

    /**
     * @return The hour for the flashback time
     */
    public String getFlashbackTimeHour()
    {
        // HOUR is the 12-hour field, 0 to 11; after padding, 0 becomes "00" and is shown as "12",
        // so noon and midnight both read 12 and only the AM/PM field tells them apart.
        if (m_flashbackTime == null && m_flashbackSCN == 0)
        {
            return "01";
        }
        String h = Integer.toString(m_flashbackTime.get(GregorianCalendar.HOUR));
        if (h.length() == 1)
        {
            h = new StringBuffer().append("0").append(h).toString();
        }
        return h.equals("00") ? "12" : h;
    }

    /**
     * Set the hour for the flashback time
     */
    public void setFlashbackTimeHour(String s)
    {
        // avoid conflict between "00 AM" and "12 PM"
        m_flashbackTime.clear(Calendar.HOUR_OF_DAY);
        // The comparison is made after HOUR_OF_DAY is cleared, so the hour is resolved from the
        // 12-hour and AM/PM fields before deciding whether cached diffs are stale.
        if (!this.getFlashbackTimeHour().equals(s))
        {
            m_diffValues.clear();
        }
        // Values come from getFlashbackTimeHours, 01 to 12; Integer.parseInt throws on anything
        // non-numeric, and the hour is applied together with the calendar's current AM/PM.
        m_flashbackTime.set(GregorianCalendar.HOUR, Integer.parseInt(s));
    }

    /**
     * @return The list of possible minutes
     */
    public String[] getFlashbackTimeMinutes()
    {
        return s_flashbackTimeMinutes;
    }

    /**
     * @return The minute for the flashback time
     */
    public String getFlashbackTimeMinute()
    {
        if (m_flashbackTime == null && m_flashbackSCN == 0)
        {
            return "00";
        }
        String m = Integer.toString(m_flashbackTime
                .get(GregorianCalendar.MINUTE));
        if (m.length() == 1)
        {
            m = new StringBuffer().append("0").append(m).toString();
        }
        return m;
    }

    /**
     * Set the minute for the flashback time
     */
    public void setFlashbackTimeMinute(String s)
    {
        // Only a changed minute clears the diffs, comparing the zero-padded forms, so "05" matches
        // minute 5 but "5" does not.
        if (!this.getFlashbackTimeMinute().equals(s))
        {
            m_diffValues.clear();
        }
        // Integer.parseInt throws on non-numeric input; the lenient calendar would roll a value of
        // 60 or more into the next hour.
        m_flashbackTime.set(GregorianCalendar.MINUTE, Integer.parseInt(s));
    }

    /**
     * @return The AM / PM for the flashback time
     */
    public String getFlashbackTimeAmPm()
    {
        if (m_flashbackTime == null && m_flashbackSCN == 0)
        {
            return "AM";
        }
        // The AM/PM field is computed from the calendar's time, so it reflects any hour set
        // earlier.
        if (m_flashbackTime.get(GregorianCalendar.AM_PM) == GregorianCalendar.PM)
        {
            return "PM";
        }else
        {
            return "AM";
        }
    }

    /**
     * Set the AM / PM for the flashback time
     */
    public void setFlashbackTimeAmPm(String s)
    {
        // The check runs before HOUR_OF_DAY is cleared, comparing against the resolved current
        // value.
        if (!this.getFlashbackTimeAmPm().equals(s))
        {
            m_diffValues.clear();
        }
        // avoid conflict between "00 AM" and "12 PM"
        m_flashbackTime.clear(Calendar.HOUR_OF_DAY);
        // Any value other than exactly PM selects AM, including lower-case pm.
        if (s.equals("PM"))
        {
            m_flashbackTime.set(GregorianCalendar.AM_PM, GregorianCalendar.PM);
        }else
        {
            m_flashbackTime.set(GregorianCalendar.AM_PM, GregorianCalendar.AM);
        }
    }

    /**
     * Splits on dots: the first token is the owner, the second the table name; each is trimmed,
     * upper-cased unless quoted, then wrapped in quotes if it still holds lower case. Tokens after
     * the second are ignored. Example: " scott . emp " gives SCOTT and EMP, while "scott" alone
     * throws InvalidTableNameException carrying the raw text.
     */
    protected TableObj _convertToTableObj(String tableStr)
            throws InvalidTableNameException
    {
        StringTokenizer token = new StringTokenizer(tableStr, ".");
        String owner = "";
        String tableName = "";

        // should be OWNER.TABLE_NAME
        if (token.hasMoreTokens())
        {
            owner = addQuoteIfNecessary(toUpperCaseIfNoQuote(token.nextToken()
                    .trim()));
            if (token.hasMoreTokens())
            {
                tableName = addQuoteIfNecessary(toUpperCaseIfNoQuote(token
                        .nextToken().trim()));
                return new TableObj(owner, tableName);
            }else
            {
                // found only OWNER
                throw new InvalidTableNameException(m_recoveryBundle, tableStr);
            }
        }
        // Reached for an empty string or one made only of dots, since the tokenizer then yields no
        // tokens at all.
        throw new InvalidTableNameException(m_recoveryBundle, tableStr);

    }

    /*
     * Add table(s) to the list of tables to be flashed back
     */

    public void addFlashbackTables(TableObj tableObj)
    {
        // Wraps the single table in a one-element array so both overloads share the duplicate
        // check and string bookkeeping.
        TableObj[] tableObjects = new TableObj[1];
        tableObjects[0] = tableObj;
        addFlashbackTables(tableObjects);
    }

    public void addFlashbackTables(TableObj[] tableObjArray)
    {
        // The list is created lazily so flashbackTableExists below never sees null once this
        // method has run.
        if (m_flashbackTables == null)
        {
            m_flashbackTables = new ArrayList();
        }
        for (int i = 0; i < tableObjArray.length; i++)
        {
            // Duplicates are detected with TableObj.equals through ArrayList.contains, so adding
            // the same owner and table twice keeps one entry.
            if (!flashbackTableExists(tableObjArray[i]))
            {
                StringBuffer mesg = new StringBuffer("\n");
                mesg.append(tableObjArray[i]);
                // Each new table is appended on its own line so the text and the parsed list stay
                // in step; starting from the empty string this gives "\nSCOTT.EMP", and the
                // leading empty line is skipped by the tokenizer when reparsed.
                m_flashbackTablesStr = new StringBuffer()
                        .append(m_flashbackTablesStr).append(mesg).toString();
                m_flashbackTables.add(tableObjArray[i]);
            }
        }
    }

    public boolean flashbackTableExists(TableObj tableObj)
    {
        // Requires m_flashbackTables to be non-null; addFlashbackTables creates it before calling
        // this.
        return m_flashbackTables.contains(tableObj);
    }

    public String[] getFlashbackTableNames() throws InvalidTableNameException,
            InternalErrorException
    {
        String[] result;
        // Names include the dependency tables chosen by the cascade or customize option, not only
        // the tables the user listed.
        ArrayList al = _getAllTables();
        result = new String[al.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((TableObj) al.get(i)).toString();
        }
        return result;
    }

    /**
     * Null until text is parsed or a table is added; empty text parses to null as well, not to an
     * empty list.
     */
    protected ArrayList m_flashbackTables = null;

    public ArrayList getFlashbackTables() throws InvalidTableNameException
    {
        // Parses lazily from the text when no list exists; the result stays null when the text is
        // empty, so the next call parses again.
        if (m_flashbackTables == null)
        {
            m_flashbackTables = _parseFlashbackTables(m_flashbackTablesStr);
        }
        return m_flashbackTables;
    }

    private ArrayList _parseFlashbackTables(String flashbackTablesStr)
            throws InvalidTableNameException
    {
        // Returns null rather than an empty list for empty text; hasDependencies turns that null
        // into an invalid-table error.
        if (flashbackTablesStr.length() == 0)
        {
            return null;
        }
        ArrayList result = new ArrayList();
        StringTokenizer token = new StringTokenizer(flashbackTablesStr, "\n");

        while (token.hasMoreTokens())
        {
            // Every non-empty line must parse, so one bad line makes the whole list fail with
            // InvalidTableNameException.
            result.add(_convertToTableObj(token.nextToken()));
        }

        return result;
    }

    /**
     * Returns true as soon as any listed table has at least one referenced parent table. An empty
     * or unparsable list records a message in errors under the TABLES_LABEL text and returns
     * false; InternalErrorException from the dictionary query propagates to the caller.
     */
    public boolean hasDependencies(Hashtable errors)
            throws InternalErrorException
    {
        TableObj tb = null;
        ArrayList depends = null;
        try
        {
            ArrayList al = getFlashbackTables();
            if (al == null)
            { throw new InvalidTableNameException(m_recoveryBundle, ""); }
            for (int i = 0; i < al.size(); i++)
            {
                tb = (TableObj) al.get(i);
                depends = getDependencies(tb);
                if (depends.size() > 0) { return true; }
            }
        }catch (InvalidTableNameException e)
        {
            errors.put(m_recoveryBundle.getString("TABLES_LABEL"), e
                    .getMessage());
            return false;
        }
        return false;
    }

    /**
     * The raw newline-separated table text as entered or built by addFlashbackTables; it is the
     * source that getFlashbackTables parses.
     */
    private String m_flashbackTablesStr = "";

    /**
     * @return The names of the tables to be flashed back
     */
    public String getFlashbackTablesStr()
    {
        return m_flashbackTablesStr;
    }

    /**
     * Set the name of the tables to be flashed back
     */
    public void setFlashbackTablesStr(String s)
    {
        // The text is reparsed immediately; a parse error leaves the list null, so a later
        // getFlashbackTables parses again and then throws.
        m_flashbackTablesStr = s.trim();
        try
        {
            m_flashbackTables = _parseFlashbackTables(m_flashbackTablesStr);
        }catch (InvalidTableNameException e)
        {
            m_flashbackTables = null;
        }
    }

    // DependOption= cascade | customize
    protected String m_dependOption = "cascade";

    /**
     * @return either cascade or customize
     */
    public String getDependOption()
    {
        return m_dependOption;
    }

    /**
     * @param s
     * should be "cascade" or "customize"
     */
    public void setDependOption(String s)
    {
        m_dependOption = s;
    }

    /**
     * Is customize or not
     */
    public boolean isCustomize()
    {
        // Only the exact string customize counts; any other value, including cascade, returns
        // false.
        return m_dependOption.equals("customize");
    }

    /**
     * Caches complete transitive parent lists keyed by TableObj; entries are added by
     * getDependencies and never removed in this class, so dictionary changes after the first
     * lookup are not seen.
     */
    protected HashMap m_dependMappings = new HashMap(); // memory cache for each table

    // if cascade, should be cascaded mapping, if customize, should be user selected
    protected HashMap m_selectedDependMappings = new HashMap();

    /**
     * @param flashbackObj
     * The current table being evaluated
     * @param selected
     * The dependencies selected for the current table
     */
    public void setSelectedDependencies(TableObj flashbackObj,
            ArrayList selected)
    {
        // A shallow clone is stored so later changes by the caller to its own list do not alter
        // the saved selection.
        m_selectedDependMappings.remove(flashbackObj);
        m_selectedDependMappings.put(flashbackObj, selected.clone());
    }

    /**
     * @param flashbackObj
     * The current table being evaluated
     * @return ArrayList containing the TableObj array that the current table
     * depends on
     */
    public ArrayList getSelectedDependencies(TableObj flashbackObj)
            throws InternalErrorException
    {
        // On first request the selection defaults to every dependency and a clone of it is saved;
        // on later requests the saved selection is returned.
        ArrayList dependenciesList = null;
        dependenciesList = (ArrayList) m_selectedDependMappings
                .get(flashbackObj);
        if (dependenciesList == null)
        {
            // On a cache hit getDependencies returns the cached list object itself, so callers
            // must not modify the returned list.
            dependenciesList = getDependencies(flashbackObj);
            m_selectedDependMappings.put(flashbackObj, dependenciesList.clone());
        }
        return dependenciesList;
    }

    /**
     * @param flashbackObj
     * The current table being evaluated
     * @return ArrayList containing the TableObj array that the current table
     * depends on
     */
    public ArrayList getDependencies(TableObj flashbackObj)
            throws InternalErrorException
    {
        // Each top-level lookup starts a fresh visited list, so cycle detection covers one
        // traversal only.
        return getDependencies(flashbackObj, new ArrayList());
    }

    /**
     * @param flashbackObj
     * The current table being evaluated
     * @param visitedList
     * @return ArrayList containing the TableObj array that the current table
     * depends on
     */
    public ArrayList getDependencies(TableObj flashbackObj, ArrayList visitedList)
            throws InternalErrorException
    {
        // Checks the cache first, then queries referential (type R) constraints of this table,
        // joining each to the constraint it references to get the parent's owner and name. Every
        // parent is followed by its own parents found recursively, so the list is transitive.
        // Example: EMP references DEPT, DEPT references LOC, gives [DEPT, LOC].
        ArrayList dependenciesList = (ArrayList) m_dependMappings
                .get(flashbackObj);

        // The cache is consulted before the visited check, so an already-cached table returns its
        // stored list even inside a traversal.
        if (dependenciesList != null) { return dependenciesList; }

        dependenciesList = new ArrayList();

        //avoid dead loop
        if (visitedList.contains(flashbackObj)) { return dependenciesList; }
        visitedList.add(flashbackObj);

        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con
                    .prepareStatement("select other.owner, other.table_name from sys.all_constraints this, sys.all_constraints other where this.owner = ? and this.table_name = ? and this.r_owner = other.owner and this.r_constraint_name = other.constraint_name and this.constraint_type='R'");
            // Quotes are stripped because the data dictionary stores names without them;
            // upper-casing was already applied when the TableObj was built.
            stat.setString(1, removeQuote(flashbackObj.schemaName));
            stat.setString(2, removeQuote(flashbackObj.tableName));
            rs = stat.executeQuery();
            while (rs.next())
            {
                String owner = rs.getString(1);
                String tableName = rs.getString(2);
                TableObj depend = new TableObj(owner, tableName);
                // A table whose foreign key points to itself is skipped so it is not listed as its
                // own dependency.
                if (depend.equals(flashbackObj))
                {
                    continue;
                }
                if (!dependenciesList.contains(depend))
                  dependenciesList.add(depend);
                // The recursive result is appended without a duplicate check, so a parent
                // reachable by two paths can appear more than once.
                dependenciesList.addAll(getDependencies(depend, visitedList));
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }

        // The cache keeps a clone while the caller gets the freshly built list.
        m_dependMappings.put(flashbackObj, dependenciesList.clone());

        return dependenciesList;
    }

    /**
     * Shared by every instance; logStackTrace writes caught exceptions here at error level.
     */
    private static Category s_log = Category.getInstance("em.jobs");

    /**
     * Builds an ordered, duplicate-free list: each listed table followed by its dependencies, from
     * the cascade dependency query or, in customize mode, from the user's saved selection (nothing
     * if none was saved). Any other option adds only the listed tables. A null table list gives an
     * empty result.
     */
    protected ArrayList _getAllTables() throws InternalErrorException,
            InvalidTableNameException
    {
        ArrayList tableList = new ArrayList();

        if (m_flashbackTables != null)
        {
            for (int i = 0; i < m_flashbackTables.size(); i++)
            {
                if (!tableList.contains(m_flashbackTables.get(i)))
                {
                    tableList.add(m_flashbackTables.get(i));
                }
                ArrayList dependList = null;
                if (m_dependOption.equals("cascade"))
                { // should be cascaded mapping
                    dependList = getDependencies((TableObj) m_flashbackTables
                            .get(i));
                }else if (m_dependOption.equals("customize"))
                { // should be user selected
                    dependList = (ArrayList) m_selectedDependMappings
                            .get((TableObj) m_flashbackTables.get(i));
                }
                if (dependList != null)
                {
                    for (int j = 0; j < dependList.size(); j++)
                    {
                        TableObj to = (TableObj) dependList.get(j);
                        if (!tableList.contains(to))
                        {
                            tableList.add(to);
                        }
                    }
                }
            }
        }
        return tableList;
    }

    /**
     * Appended verbatim after the table name in every row query, so a non-empty clause must begin
     * with the WHERE keyword itself; getRowVersionsSQL adds AND after it.
     */
    private String m_whereClause = "";

    /**
     * @return The where clause used to select the rows to be evaluated
     */
    public String getWhereClause()
    {
        return m_whereClause;
    }

    /**
     * Set the where clause used to select the rows to be evaluated
     */
    public void setWhereClause(String s)
    {
        m_whereClause = s;
    }

    /**
     * Append text to the where clause
     */
    public void appendWhereClause(String s)
    {
        // Concatenates with no separator, so the caller supplies any needed space.
        m_whereClause = new StringBuffer().append(m_whereClause).append(s)
                .toString();
    }

    /**
     * Requires m_evaluateTable to be set by setEvaluateTableName or getMatchedRowsData; a query
     * with no result row gives 0.
     */
    public long getMatchedRowsCount() throws InternalErrorException,
            InvalidTableNameException, SQLException
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con.prepareStatement(_getMatchedRowsCountSQL());
            rs = stat.executeQuery();
            if (!rs.next())
            {
                return 0;
            }
            long count = Long.parseLong(rs.getString(1));
            return count;
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            // The rethrown SQLException carries only the message; the stack trace and SQL state go
            // to the log.
            throw new SQLException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    // rows matching the where clause, with the rowid as the last column
    public ArrayList getMatchedRowsData() throws InternalErrorException,
            InvalidTableNameException, SQLException
    {
        ArrayList al = new ArrayList();

        // The name is reparsed on every call; a change to a different table drops the cached
        // columns and the chosen columns, so this then returns null.
        TableObj oldTableObj = m_evaluateTable;
        m_evaluateTable = _convertToTableObj(m_evaluateTableName.trim());

        if (oldTableObj != null && !m_evaluateTable.equals(oldTableObj))
        {
            m_allColumns = null;
            resetEvaluateColumns();
        }

        // Returns null, not an empty list, when no columns are chosen, so callers must check for
        // it before iterating.
        if (m_evaluateColumns == null || m_evaluateColumns.size() == 0)
        {
            return null;
        }

        // One extra slot for the rowid that _getMatchedRowsSQL appends last. Example: with ENAME
        // and SAL chosen each row is {ename, sal, rowid}.
        int size = m_evaluateColumns.size() + 1;
        String[] rowData = null;

        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con.prepareStatement(_getMatchedRowsSQL());
            rs = stat.executeQuery();
            while (rs.next())
            {
                rowData = new String[size];
                for (int i = 0; i < size; i++)
                {
                    rowData[i] = rs.getString(i + 1);
                }
                al.add(rowData);
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new SQLException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
        return al;
    }

    /**
     * Trimmed text as entered; m_evaluateTable below holds its parsed form, or null when blank or
     * invalid.
     */
    private String m_evaluateTableName = "";

    private TableObj m_evaluateTable = null;

    public TableObj getEvaluateTable()
    {
        return m_evaluateTable;
    }

    /**
     * @return The name of the table to be analyzed
     */
    public String getEvaluateTableName()
    {
        return m_evaluateTableName;
    }

    /**
     * @param s
     * The name of the table to be analyzed
     */
    public void setEvaluateTableName(String s)
    {
        // Blank or unparsable names clear the table, its column cache and the chosen columns. A
        // valid name resets the columns only when it parses to a different table than before, so
        // re-entering the same table, even with other spacing or case, keeps the selection.
        try
        {
            m_evaluateTableName = s.trim();
            if (m_evaluateTableName.length() == 0)
            {
                m_evaluateTable = null;
                m_allColumns = null;
                resetEvaluateColumns();
            }else
            {
                TableObj oldTableObj = m_evaluateTable;
                m_evaluateTable = _convertToTableObj(m_evaluateTableName);
                if (oldTableObj != null
                        && !m_evaluateTable.equals(oldTableObj))
                {
                    m_allColumns = null;
                    resetEvaluateColumns();
                }
            }
        }catch (InvalidTableNameException e)
        {
            m_evaluateTable = null;
            m_allColumns = null;
            resetEvaluateColumns();
        }
    }

    /**
     * Example: columns ENAME and SAL on SCOTT.EMP with where clause "where sal > 1000" give
     * "select ENAME, SAL, rowid from SCOTT.EMP where sal > 1000".
     */
    private String _getMatchedRowsSQL()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select ");
        for (int i = 0; i < m_evaluateColumns.size(); i++)
        {
            if (i != 0)
            {
                sql.append(", ");
            }
            sql.append(((TabColumn) m_evaluateColumns.get(i)).columnName);
        }
        sql.append(", rowid"); //rowID as the last column
        sql.append(" from ").append(m_evaluateTable.schemaName).append(".")
                .append(m_evaluateTable.tableName);
        sql.append(" ").append(m_whereClause);
        return sql.toString();
    }

    /**
     * Uses the same table and where clause as _getMatchedRowsSQL, so the count matches the rows it
     * returns.
     */
    private String _getMatchedRowsCountSQL()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select count(*)");
        sql.append(" from ").append(m_evaluateTable.schemaName).append(".")
                .append(m_evaluateTable.tableName);
        sql.append(" ").append(m_whereClause);
        return sql.toString();
    }

    /**
     * Each result row has four leading fields from getRowVersionsSQL, then the chosen column
     * values, all as strings; rows arrive newest first.
     */
    public String[][] getRowVersionsData() throws InternalErrorException,
            InvalidTableNameException, SQLException
    {
        ArrayList al = new ArrayList();

        // Four leading fields: start SCN, start time text, transaction id and operation code.
        int size = getEvaluateColumns().size() + 4;
        String[] rowData = null;

        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con.prepareStatement(getRowVersionsSQL());
            rs = stat.executeQuery();

            int line = 1;
            while (rs.next())
            {
                rowData = new String[size];
                for (int i = 0; i < size; i++)
                {
                    // The start time comes back as fixed YYYY-MM-DD HH24:MI:SS text and is
                    // reformatted to the locale's medium date-time; text that does not parse,
                    // including null, is kept as is.
                    if (i == 1)
                    {
                        String s = rs.getString(i + 1);
                        SimpleDateFormat temp = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        try
                        {
                            Date date = temp.parse(s);
                            rowData[i] = DateFormat.getDateTimeInstance(
                                    DateFormat.MEDIUM, DateFormat.MEDIUM,
                                    getLocale()).format(date);
                        }catch (ParseException e)
                        {
                            rowData[i] = s;
                        }
                    }else
                    {
                        rowData[i] = rs.getString(i + 1);
                    }
                    if (i == 3)
                    {
                        // Operation codes I, U and D become INSERT, UPDATE and DELETE; any other
                        // code is shown unchanged.
                        if (rowData[i].equals("I"))
                        {
                            rowData[i] = "INSERT";
                        }else if (rowData[i].equals("U"))
                        {
                            rowData[i] = "UPDATE";
                        }else if (rowData[i].equals("D"))
                        {
                            rowData[i] = "DELETE";
                        }
                    }
                    // show the SCN just before the version started
                    if (i == 0)
                    {
                        // Example: a version starting at SCN 5000 is shown as 4999.
                        rowData[i] = Long
                                .toString(Long.parseLong(rowData[i]) - 1);
                    }
                }
                al.add(rowData);
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new SQLException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }

        String[][] ret = new String[al.size()][];
        for (int i = 0; i < al.size(); i++)
        {
            ret[i] = (String[]) al.get(i);
        }
        return ret;
    }

    /**
     * Wraps the single row-versions query in a Vector for callers that take a list of statements.
     */
    public Vector getRowVersionsSQLList()
    {
        Vector rowVersionsList = new Vector();
        rowVersionsList.add(getRowVersionsSQL());
        return rowVersionsList;
    }

    /**
     * Builds a VERSIONS BETWEEN query: use_min_max spans all retained versions, use_SCN uses the
     * two stored SCNs as given (0 when blank), use_Timestamp writes both calendars as to_timestamp
     * literals; any other type omits the clause. Requires the evaluate table and columns to be
     * set.
     */
    public String getRowVersionsSQL()
    {
        StringBuffer sql = new StringBuffer();
        sql
                .append("select versions_startscn, to_char(versions_starttime, 'YYYY-MM-DD HH24:MI:SS'), versions_xid, versions_operation, ");
        for (int i = 0; i < m_evaluateColumns.size(); i++)
        {
            if (i != 0)
            {
                sql.append(", ");
            }
            sql.append(((TabColumn) m_evaluateColumns.get(i)).columnName);
        }
        sql.append(" from ").append(m_evaluateTable.schemaName).append(".")
                .append(m_evaluateTable.tableName);
        if (m_rowVersionsType.equals("use_min_max"))
        {
            sql.append(" versions between scn minvalue and maxvalue ");
        }else if (m_rowVersionsType.equals("use_SCN"))
        {
            sql.append(" versions between scn ").append(m_rowVersionsStartSCN)
                    .append(" and ").append(m_rowVersionsEndSCN).append(" ");
        }else if (m_rowVersionsType.equals("use_Timestamp"))
        {
            sql.append(" versions between timestamp ").append(
                    convertToTimeSqlStr(toTimestamp(m_rowVersionsStartTime)))
                    .append(" and ").append(
                            convertToTimeSqlStr(toTimestamp(m_rowVersionsEndTime)));
        }
        // Without a where clause the filter becomes the WHERE itself; otherwise it is joined with
        // AND. Example: "where deptno=10" gives "... where deptno=10 and versions_startscn is not
        // null order by versions_startscn desc".
        if (m_whereClause == null || m_whereClause.trim().length() <= 0)
        {
            sql.append(" where");
        }else
        {
            sql.append(" ").append(m_whereClause).append(" and");
        }
        sql.append(" versions_startscn is not null ");
        sql.append(" order by versions_startscn desc");
        return sql.toString();
    }

    /**
     * @param schemaName
     * @param tableName
     * @return The columns of the given table
     */
    public Vector getAllColumns(String schemaName, String tableName)
            throws InternalErrorException
    {
        // Each TabColumn is tagged with m_evaluateTable, not with the schema and table passed in,
        // including when called for an analyzed table. An unknown or inaccessible table yields an
        // empty Vector.
        Vector allColumns = new Vector();

        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con
                    .prepareStatement("select column_name, data_type from sys.all_tab_columns where owner = ? and table_name = ?");
            // Quotes are removed because all_tab_columns stores names without them.
            stat.setString(1, FlashbackObject.removeQuote(schemaName));
            stat.setString(2, FlashbackObject.removeQuote(tableName));
            rs = stat.executeQuery();
            while (rs.next())
            {
                String columnName = rs.getString(1);
                String dataType = rs.getString(2);
                allColumns.add(new TabColumn(m_evaluateTable, columnName,
                        dataType));
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
        return allColumns;
    }

    /**
     * Column cache for the evaluate table; cleared whenever the evaluate table changes.
     */
    private Vector m_allColumns = null;

    /**
     * @return The columns of the table being evaluated
     */
    public Vector getAllColumns() throws InternalErrorException,
            InvalidTableNameException
    {
        // Loads lazily; a table with no visible columns is reported as an invalid name and nothing
        // is cached, so the next call queries again. Returns null while no evaluate table is set.
        if (m_allColumns == null && m_evaluateTable != null)
        {
            Vector temp = getAllColumns(m_evaluateTable.schemaName,
                    m_evaluateTable.tableName);
            if (temp.size() == 0)
            {
                throw new InvalidTableNameException(m_recoveryBundle,
                        m_evaluateTableName);
            }
            m_allColumns = temp;
        }
        return m_allColumns;
    }

    /**
     * Distinguishes "never chosen" from "chosen, possibly empty", so getEvaluateColumns does not
     * replace an explicit empty choice.
     */
    private boolean m_evaluateColumnsSetted = false;

    public boolean getEvaluateColumnsSetted()
    {
        return m_evaluateColumnsSetted;
    }

    public void resetEvaluateColumns()
    {
        m_evaluateColumnsSetted = false;
        m_evaluateColumns = null;
    }

    private Vector m_evaluateColumns = null;

    /**
     * Stores the caller's Vector itself, so later changes to it show through.
     */
    public void setEvaluateColumns(Vector columns)
    {
        m_evaluateColumns = columns;
        m_evaluateColumnsSetted = true;
    }

    public Vector getEvaluateColumns() throws InternalErrorException,
            InvalidTableNameException
    {
        // When nothing has been chosen and the table has columns, the selection starts empty
        // rather than with every column; it stays null while no evaluate table is set.
        if (m_evaluateColumns == null && !m_evaluateColumnsSetted
                && getAllColumns() != null)
        {
            m_evaluateColumns = new Vector();
        }
        return m_evaluateColumns;
    }

    public Vector getNonSelectedEvaluateColumns()
            throws InternalErrorException, InvalidTableNameException
    {
        // Preserves dictionary column order and relies on TabColumn.equals; needs both the
        // evaluate table and a column selection to be non-null.
        Vector allColumns = getAllColumns();
        Vector selectedColumns = getEvaluateColumns();
        Vector nonSelectedColumns = new Vector();
        for (int i = 0; i < allColumns.size(); i++)
        {
            if (!selectedColumns.contains(allColumns.get(i)))
            {
                nonSelectedColumns.add(allColumns.get(i));
            }
        }
        return nonSelectedColumns;
    }

    private String m_selectedRowID = null;

    public void setSelectedRowID(String rowid)
    {
        m_selectedRowID = rowid;
    }

    public String getSelectedRowID()
    {
        return m_selectedRowID;
    }

    private String m_selectedTxnID = null;

    public void setSelectedTxnID(String txnID)
    {
        m_selectedTxnID = txnID;
    }

    public String getSelectedTxnID()
    {
        return m_selectedTxnID;
    }

    /**
     * Each of these getters first loads the transaction named by m_selectedTxnID, reusing the load
     * while the id is unchanged.
     */
    public ArrayList getSelectedTxnOperations() throws InternalErrorException
    {
        initTxnInfo();
        return m_selectedTxnInfo.operations;
    }

    public String getSelectedTxnUser() throws InternalErrorException
    {
        initTxnInfo();
        return m_selectedTxnInfo.user;
    }

    public String getSelectedTxnCommitTime() throws InternalErrorException
    {
        initTxnInfo();
        return m_selectedTxnInfo.commitTime;
    }

    public String getSelectedTxnCommitSCN() throws InternalErrorException
    {
        initTxnInfo();
        return String.valueOf(m_selectedTxnInfo.commitSCN);
    }

    public String[] getRowVersionsColumnNames()
            throws InternalErrorException, InvalidTableNameException,
            SQLException
    {
        // The four localized headers line up with the four leading fields of getRowVersionsData,
        // followed by the chosen column names.
        Vector columns = getEvaluateColumns();
        int count = 4;
        int size = columns.size() + count;
        int i = 0;
        String[] result = new String[size];
        result[i++] = m_recoveryBundle.getString("FLASHBACK_SCN_COL");
        result[i++] = m_recoveryBundle.getString("FLASHBACK_TIMESTAMP_COL");
        result[i++] = m_recoveryBundle.getString("TXN_ID_COL");
        result[i++] = m_recoveryBundle.getString("OPERATION_COL");
        for (int j = 0; j < columns.size(); j++)
        {
            result[i++] = ((TabColumn) columns.get(j)).columnName;
        }
        return result;
    }

    private String m_advanceOperationType = "flashback_table";

    /**
     * @return The advanced operation type
     */
    public String getAdvanceOperationType()
    {
        return m_advanceOperationType;
    }

    /**
     * Set the advanced operation type
     */
    public void setAdvanceOperationType(String s)
    {
        m_advanceOperationType = s;
    }

    /**
     * Cache of the last loaded transaction, keyed by its txnID field.
     */
    private TxnInfo m_selectedTxnInfo = null;

    /**
     * Load the information of the selected transaction, if not loaded yet
     */
    public void initTxnInfo() throws InternalErrorException
    {
        // Reloads only when the selected id differs from the cached one. The cache entry is
        // replaced before querying, so if the query fails, later calls for the same id return the
        // partly filled entry without querying again.
        if (m_selectedTxnInfo != null
                && m_selectedTxnInfo.txnID.equals(m_selectedTxnID))
        {
            //already initTxnInfo
            return;
        }

        //init
        m_selectedTxnInfo = new TxnInfo(m_selectedTxnID);

        PreparedStatement stat = null;
        ResultSet rs = null;

        try
        {
            EMConnection con = getTargetConnection();
            // The connection's version check picks flashback_transaction_query on newer releases
            // and dba_transaction_query otherwise; both are read with the same column list.
            if (con.isVersionEqualOrHigher("10.1.0.2"))
            {
                stat = con
                        .prepareStatement("select logon_user, commit_scn, commit_timestamp, operation, table_owner, table_name, undo_sql from flashback_transaction_query where xid = hextoraw(?)");
            }else
            {
                stat = con
                        .prepareStatement("select logon_user, commit_scn, commit_timestamp, operation, table_owner, table_name, undo_sql from dba_transaction_query where xid = hextoraw(?)");
            }
            ((OraclePreparedStatement) stat).setDisableStmtCaching(true);
            // The id is bound as hex text and turned into a raw value by hextoraw to match the xid
            // column.
            stat.setString(1, m_selectedTxnID);
            rs = stat.executeQuery();
            String op, own, tab, sql;
            ArrayList list = new ArrayList();
            while (rs.next())
            {
                sql = rs.getString(7);
                if (sql == null)
                {
                    // for userdrop case, there are two records 
                    // in flashback_transaction_query, one record contains
                    // only insert/delete, the record we want contains undo_sql
                    continue;
                }
                // The header fields are overwritten by every kept row, so the last row's user,
                // commit SCN and commit time remain; the SCN is read as an int and the time is
                // formatted in the locale's medium style.
                m_selectedTxnInfo.user = rs.getString(1);
                m_selectedTxnInfo.commitSCN = rs.getInt(2);
                Date date = rs.getDate(3);
                DateFormat df = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
                m_selectedTxnInfo.commitTime = df.format(date);
                op = rs.getString(4);
                own = rs.getString(5);
                tab = rs.getString(6);
                list.add(new TxnOperation(op, own, tab, sql));
            }
            // The operations list is assigned only after every row is read, so a failure leaves it
            // unset on the new entry.
            m_selectedTxnInfo.operations = list;
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    public TxnInfo getTxnInfo() throws InternalErrorException
    {
        initTxnInfo();
        return m_selectedTxnInfo;
    }

    /**
     * Search inputs of the table picker; each getter normalizes and writes the cleaned value back.
     */
    private String m_tempSchemaName = null;

    private String m_tempTableName = null;

    private String m_tempColumnName = null;

    /**
     * resetTempValues
     */
    public void resetTempValues()
    {
        // The column name is left as is; only schema and table search values are reset.
        m_tempSchemaName = null;
        m_tempTableName = null;
    }

    public String getTempSchemaNameForSQL()
    {
        // The normalized schema name is passed through SearchKeyUtils.convertSearchKey and bound
        // to the owner LIKE predicate in getTables.
        return SearchKeyUtils.convertSearchKey(getTempSchemaName());
    }

    public String getTempTableNameForSQL()
    {
        return SearchKeyUtils.convertSearchKey(getTempTableName());
    }

    public String getTempSchemaName()
    {
        // Defaults to the connected user name, normalized like table names. On every read,
        // unquoted values are upper-cased and trailing % or * removed, then stored. Example:
        // "scott*" becomes "SCOTT".
        if (m_tempSchemaName == null)
        {
            m_tempSchemaName = FlashbackObject.addQuoteIfNecessary(FlashbackObject
                    .toUpperCaseIfNoQuote(getTargetUserName().trim()));
        }
        m_tempSchemaName = removeWildcard(toUpperCaseIfNoQuote(m_tempSchemaName));
        return m_tempSchemaName;
    }

    public void setTempSchemaName(String tempSchemaName)
    {
        m_tempSchemaName = tempSchemaName;
    }

    public String getTempTableName()
    {
        // A null table name reads as empty without being stored.
        if (m_tempTableName == null) { return ""; }
        m_tempTableName = removeWildcard(toUpperCaseIfNoQuote(m_tempTableName));
        return m_tempTableName;
    }

    public void setTempTableName(String tempTableName)
    {
        m_tempTableName = tempTableName;
    }

    public String getTempColumnName()
    {
        return m_tempColumnName;
    }

    public void setTempColumnName(String tempColumnName)
    {
        m_tempColumnName = tempColumnName;
    }

    /**
     * Lists non-dropped tables in all_tables whose owner and name match the search values; each
     * TableObj is built from the dictionary names as returned, without quoting.
     */
    public ArrayList getTables() throws InternalErrorException
    {
        ArrayList al = new ArrayList();

        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con
                    .prepareStatement("select owner, table_name from all_tables where owner like ? and table_name like ? and dropped='NO'");
            stat.setString(1, getTempSchemaNameForSQL());
            stat.setString(2, getTempTableNameForSQL());
            rs = stat.executeQuery();
            while (rs.next())
            {
                String owner = rs.getString(1);
                String tableName = rs.getString(2);
                al.add(new TableObj(owner, tableName));
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
        return al;
    }

    private ArrayList m_schemaNames = null;

    /**
     * Rebuilds the list on every call. With use true and a non-empty criteria the criteria is
     * converted into the LIKE value; otherwise % matches every user visible in all_users. SQL
     * errors are swallowed and the names read so far, possibly none, are returned.
     */
    public ArrayList getSchemaNames(boolean use)
    {
        m_schemaNames = null;

        m_schemaNames = new ArrayList();
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = getTargetConnection();
            stat = con
                    .prepareStatement("select username from all_users where username like ? order by username");
            if (use && m_schemaSearchCriteria != null
                    && !m_schemaSearchCriteria.equals(""))
            {
                stat.setString(1, SearchKeyUtils
                        .convertSearchKey(m_schemaSearchCriteria));
            }else
            {
                stat.setString(1, "%");
            }
            rs = stat.executeQuery();
            while (rs.next())
            {
                m_schemaNames.add(rs.getString(1));
            }
        }catch (SQLException e)
        {
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
        return m_schemaNames;
    }

    // Select Objects filter value
    private String m_schemaSearchCriteria = "";

    /**
     * Reset Schema Search Criteria
     */
    public void resetSchemaSearchCriteria()
    {
        // Also drops the schema list; getSchemaNames rebuilds it on the next call anyway.
        m_schemaSearchCriteria = "";
        m_schemaNames = null;
    }

    /**
     * @return The criteria to search for schema names
     */
    public String getSchemaSearchCriteria()
    {
        // Normalized on every read: unquoted criteria are upper-cased and lose trailing % or *,
        // and the result is stored back.
        m_schemaSearchCriteria = removeWildcard(toUpperCaseIfNoQuote(m_schemaSearchCriteria));
        return m_schemaSearchCriteria;
    }

    /**
     * Set the criteria on which search for the schema names
     */
    public void setSchemaSearchCriteria(String s)
    {
        m_schemaSearchCriteria = s;
    }

    /**
     * Returns the text "true" or "false"; an SQL error during the check counts as false.
     */
    public String getIsDBA()
    {
        boolean sysprivs = false;
        try
        {
            sysprivs = getTargetConnection().checkSysPrivs();
        }catch (SQLException e)
        {
            sysprivs = false;
        }
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(sysprivs).append("");
        return sbuf.toString();
    }

    /**
     * Same check as getIsDBA but as a boolean.
     */
    public boolean isDBA()
    {
        boolean sysprivs = false;
        try
        {
            sysprivs = getTargetConnection().checkSysPrivs();
        }catch (SQLException e)
        {
            sysprivs = false;
        }
        return sysprivs;
    }

    /**
     * Converts by milliseconds since the epoch, so the calendar's time zone is already applied in
     * the instant.
     */
    private Timestamp toTimestamp(GregorianCalendar cal)
    {
        Date date = cal.getTime();
        return new Timestamp(date.getTime());
    }

    /**
     * Analyzes every table from _getAllTables that has no cached diff yet, so dependency tables
     * are analyzed alongside the listed ones.
     */
    public void analyze() throws InternalErrorException,
            InvalidTableNameException
    {
        ArrayList al = _getAllTables();
        TableObj to;
        for (int i = 0; i < al.size(); i++)
        {
            to = (TableObj) al.get(i);
            if (!m_diffValues.containsKey(to))
            {
                analyze(to);
            }
        }
    }

    /**
     * Display form of the table whose changes are shown; null means default to the first table.
     */
    private String m_analyzeTableName = null;

    public String getAnalyzeTableName() throws InvalidTableNameException,
            InternalErrorException
    {
        // Defaults to the first table of _getAllTables; an empty table list throws
        // IndexOutOfBoundsException here.
        if (m_analyzeTableName == null)
            m_analyzeTableName = ((TableObj) _getAllTables().get(0)).toString();
        return m_analyzeTableName;
    }

    public void setAnalyzeTableName(String tableName)
    {
        m_analyzeTableName = tableName;
    }

    public ArrayList getRowChanges() throws InvalidTableNameException,
            InternalErrorException
    {
        // The name is parsed back into a TableObj so it matches the cache key; the result is a
        // shallow copy of the cached rows, header first, then after/before row pairs.
        TableObj to = _convertToTableObj(getAnalyzeTableName());
        analyze(to);
        return (ArrayList) ((ArrayList) m_diffValues.get(to)).clone();
    }

    /**
     * Set after a successful analysis and cleared by discard.
     */
    private boolean m_analyzed = false;

    public boolean hasAnalyzed()
    {
        return m_analyzed;
    }

    public void setAnalyzed(boolean a)
    {
        m_analyzed = a;
    }

    /**
     * Tables already in the diff cache are skipped. Otherwise sys.dbms_fbt.fbt_analyze is called
     * with the table name and the flashback point, after which the before/after rows are read into
     * the cache.
     */
    public void analyze(TableObj table) throws InternalErrorException
    {
        if (m_diffValues.containsKey(table))
        {
            return;
        }
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        try
        {
            OracleConnection conn = (oracle.jdbc.OracleConnection) getTargetConnection();
            final String plsql = "begin \n  sys.dbms_fbt.fbt_analyze(?,?,?); \nend; \n";
            stmt = (OracleCallableStatement) conn.prepareCall(plsql);
            stmt.clearParameters();

            stmt.setString(1, table.toString());

            // A timestamp is passed only for known_scn with use_Timestamp; every other case,
            // including unknown_scn, passes the SCN, 0 when unset.
            if (m_scnStatus.equals("known_scn")
                    && m_scnOrTime.equals("use_Timestamp"))
            {
                stmt.setTimestamp(2, toTimestamp(m_flashbackTime));
            }else
            {
                stmt.setLong(2, m_flashbackSCN);

            }
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.execute();
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stmt, rs);
        }
        // The analyzed flag and the diff cache are set only after the call succeeded; a failure
        // leaves the table uncached so it is retried next time.
        setAnalyzed(true);
        _getDiffValuesIntoCache(table);
    }

    /**
     * Same diff query as _getDiffValuesSQL, except that rows of the table in sys_temp_fbt are
     * found by joining sys.user$ and sys.obj$ on owner and object names instead of reading schema
     * and object_name columns.
     */
    private String _getDiffValuesSQLForBeta1(TableObj tabObj, Vector columns)
    {
        int size = columns.size();
        StringBuffer sql = new StringBuffer();
        sql.append("select unique tc.rid, tn.rid");
        for (int i = 0; i < size; i++)
        {
            sql.append(", tc.").append(
                    ((TabColumn) columns.get(i)).columnName);
        }
        for (int i = 0; i < size; i++)
        {
            sql.append(", tn.").append(
                    ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from ");

        sql
                .append(
                        "(select unique rowidtochar(t.rid) as rid").append(
                        "").toString();
        for (int i = 0; i < size; i++)
        {
            sql.append(", c.").append(((TabColumn) columns.get(i)).columnName)
                    .append(" as ").append(
                            ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from sys.user$ u, sys.obj$ o, sys_temp_fbt t, ").append(
                tabObj.toString()).append(" c ").append("where ").append(
                "u.name = '").append(tabObj.schemaName).append("' ").append(
                "and o.name = '").append(tabObj.tableName)
                .append("' ").append("and t.rid=c.rowid and t.action='D' ")
                .append("and u.user#=o.owner# and o.obj#=t.obj#").append(
                        ") tc ");

        sql.append("full outer join ");

        sql
                .append(
                        "(select unique rowidtochar(t.rid) as rid").append(
                        "").toString();
        for (int i = 0; i < size; i++)
        {
            sql.append(", n.").append(((TabColumn) columns.get(i)).columnName)
                    .append(" as ").append(
                            ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from sys.user$ u, sys.obj$ o, sys_temp_fbt t, ").append(
                tabObj.toString());
        // The flashback point is chosen the same way as in analyze, so the diff reads the state
        // that was analyzed.
        if (m_scnStatus.equals("known_scn")
                && m_scnOrTime.equals("use_Timestamp"))
        {
            sql.append(" as of TIMESTAMP ");
            sql.append(getFlashbackTimeSqlStr());
        }else
        {
            sql.append(" as of SCN ").append(m_flashbackSCN);
        }
        sql.append(" n ").append("where ").append("u.name = '").append(
                tabObj.schemaName).append("' ").append("and o.name = '")
                .append(tabObj.tableName).append("' ").append(
                        "and t.rid=n.rowid and t.action='I' ").append(
                        "and u.user#=o.owner# and o.obj#=t.obj#").append(
                        ") tn ");

        sql.append("on tc.rid=tn.rid ").append(
                "where tc.rid is null or tn.rid is null ");
        for (int i = 0; i < size; i++)
        {
            sql.append("or").append(" tc.").append(
                    ((TabColumn) columns.get(i)).columnName).append("!=")
                    .append("tn.").append(
                            ((TabColumn) columns.get(i)).columnName)
                    .append(" ");
        }

        return sql.toString();
    }

    /**
     * Full outer join of two views keyed on rowid text: tc holds current values of rows marked D
     * in sys_temp_fbt, tn holds values as of the flashback point for rows marked I. A pair is kept
     * when either side is missing or any column differs. Output is tc.rid, tn.rid, every tc
     * column, then every tn column; with columns A and B: tc.rid, tn.rid, tc.A, tc.B, tn.A, tn.B.
     */
    private String _getDiffValuesSQL(TableObj tabObj, Vector columns)
    {
        int size = columns.size();
        StringBuffer sql = new StringBuffer();
        sql.append("select unique tc.rid, tn.rid");
        for (int i = 0; i < size; i++)
        {
            sql.append(", tc.").append(
                    ((TabColumn) columns.get(i)).columnName);
        }
        for (int i = 0; i < size; i++)
        {
            sql.append(", tn.").append(
                    ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from ");

        sql
                .append(
                        "(select unique rowidtochar(t.rid) as rid").append(
                        "").toString();
        for (int i = 0; i < size; i++)
        {
            sql.append(", c.").append(((TabColumn) columns.get(i)).columnName)
                    .append(" as ").append(
                            ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from sys_temp_fbt t, ").append(tabObj.toString()).append(
                " c ").append("where ").append("t.schema = '").append(
                tabObj.schemaName).append("' ").append(
                "and t.object_name = '").append(tabObj.tableName).append("' ")
                .append("and t.rid=c.rowid and t.action='D' ").append(") tc ");

        sql.append("full outer join ");

        sql
                .append(
                        "(select unique rowidtochar(t.rid) as rid").append(
                        "").toString();
        for (int i = 0; i < size; i++)
        {
            sql.append(", n.").append(((TabColumn) columns.get(i)).columnName)
                    .append(" as ").append(
                            ((TabColumn) columns.get(i)).columnName);
        }
        sql.append(" from sys_temp_fbt t, ").append(tabObj.toString());
        // Timestamp mode uses a to_timestamp literal to the second; every other case uses the
        // stored SCN.
        if (m_scnStatus.equals("known_scn")
                && m_scnOrTime.equals("use_Timestamp"))
        {
            sql.append(" as of TIMESTAMP ");
            sql.append(getFlashbackTimeSqlStr());
        }else
        {
            sql.append(" as of SCN ").append(m_flashbackSCN);
        }
        sql.append(" n ").append("where ").append("t.schema = '").append(
                tabObj.schemaName).append("' ").append(
                "and t.object_name = '").append(tabObj.tableName).append("' ")
                .append("and t.rid=n.rowid and t.action='I' ").append(") tn ");

        sql.append("on tc.rid=tn.rid ").append(
                "where tc.rid is null or tn.rid is null ");
        for (int i = 0; i < size; i++)
        {

            sql.append("or").append(" tc.").append(
                    ((TabColumn) columns.get(i)).columnName).append("!=")
                    .append("tn.").append(
                            ((TabColumn) columns.get(i)).columnName)
                    .append(" ");
        }

        return sql.toString();

    }

    /**
     * True only when the target is at least release 10 by isDB10orHigher yet below the release
     * passed to isVersionEqualOrHigher; it selects the sys.user$/sys.obj$ form of the diff query.
     */
    public boolean isDB10iBeta1()
    {
        return isDB10orHigher()
                && !getTargetConnection().isVersionEqualOrHigher("10.1.0.1");
    }

    // key->TableObj, value->arraylist, each element in arraylist is a String[]
    // each String[] contains (sequence, label, columns...)
    private HashMap m_diffValues = new HashMap();

    /**
     * Turns each result row into two display rows sharing a sequence number: the after row (tn,
     * values at the flashback point) first, then the before row (tc, current values), each {seq,
     * label, column values}. A header goes in at index 0. Example: two differing rows give
     * [header, after1, before1, after2, before2].
     */
    private void _getDiffValuesIntoCache(TableObj tabObj)
            throws InternalErrorException
    {
        // A cached entry is never rebuilt; only discard clears it.
        if ((ArrayList) m_diffValues.get(tabObj) != null) { return; }
        ArrayList diffValues = new ArrayList();
        String before = m_recoveryBundle.getString("BEFORE_FLASHBACK");
        String after = m_recoveryBundle.getString("AFTER_FLASHBACK");
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            Vector valueColumns = getAllColumns(tabObj.schemaName,
                    tabObj.tableName);
            int size = valueColumns.size();

            EMConnection con = null;
            con = getTargetConnection();
            String sql = null;
            if (isDB10iBeta1())
            {
                sql = _getDiffValuesSQLForBeta1(tabObj, valueColumns);
            }else
            {
                sql = _getDiffValuesSQL(tabObj, valueColumns);
            }
            stat = con.prepareStatement(sql);
            rs = stat.executeQuery();

            int line = 1;
            int col = 0;
            while (rs.next())
            {
                String[] trow = new String[size + 2];
                String[] nrow = new String[size + 2];

                trow[1] = before;
                nrow[1] = after;
                trow[0] = String.valueOf(line);
                nrow[0] = String.valueOf(line++);
                // Result columns 1 and 2 are the two rid fields; values start at column 3, tc
                // values first, then tn values.
                col = 3; // skip rid and rid
                for (int i = 0; i < size; i++)
                {
                    trow[i + 2] = rs.getString(col++);
                }
                for (int i = 0; i < valueColumns.size(); i++)
                {
                    nrow[i + 2] = rs.getString(col++);
                }
                diffValues.add(nrow);
                diffValues.add(trow);
            }
            // The header is inserted only after all rows are read, so the cache never holds a
            // partial list.
            diffValues.add(0, _getRowChangesColumnNames(valueColumns));
            m_diffValues.put(tabObj, diffValues);
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    /**
     * Column headers are "#", the localized time label, then each column name; the width matches
     * the data rows at size plus 2.
     */
    private String[] _getRowChangesColumnNames(Vector cols)
    {
        int size = cols.size();
        String[] colNames = new String[size + 2];
        colNames[0] = "#";
        colNames[1] = m_recoveryBundle.getString("TIME_COL");
        for (int i = 0; i < size; i++)
        {
            colNames[i + 2] = ((TabColumn) cols.get(i)).columnName;
        }
        return colNames;
    }

    /**
     * Reads the current values of rows marked D in sys_temp_fbt for the table, ordered by rid;
     * values are read by position because s.* follows t.rid.
     */
    private void getCurrentValue(TableObj tabObj)
            throws InternalErrorException
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            Vector allColumns = getAllColumns(tabObj.schemaName,
                    tabObj.tableName);
            StringBuffer sql = new StringBuffer();
            sql.append("select t.rid, s.* ");
            sql
                    .append("from sys.user$ u, sys.obj$ o, sys_temp_fbt t, ")
                    .append("");
            sql.append(tabObj.toString()).append(" s ");
            sql.append("where u.user# = o.owner# and o.obj# = t.object# ")
                    .append("");
            sql.append("and t.action='D' and t.rid=s.rowid ").append("");
            sql.append("and u.name = '").append(tabObj.schemaName).append("' ")
                    .append("");
            sql.append("and o.name = '").append(tabObj.tableName).append("' ")
                    .append("");
            sql.append("order by t.rid");
            EMConnection con = getTargetConnection();
            stat = con.prepareStatement(sql.toString());
            rs = stat.executeQuery();
            String rid;
            String[] values;
            StringBuffer line;
            int ii = 1;
            while (rs.next())
            {
                rid = rs.getString(1);
                values = new String[allColumns.size()];
                for (int i = 0; i < allColumns.size(); i++)
                {
                    // use rs.getString(columnName) would not work here
                    values[i] = rs.getString(i + 2);
                }
                line = new StringBuffer();
                line
                        .append(
                                new StringBuffer()
                                        .append("analyze : ")
                                        .append(ii++)
                                        .append(" getCurrentValue : rid = ")
                                        .toString());
                line.append(rid).append(" ");
                for (int i = 0; i < allColumns.size(); i++)
                {
                    line.append(((TabColumn) allColumns.get(i)).columnName)
                            .append(" = ");
                    line.append(values[i]).append(" ");
                }
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    private void getNewValue(TableObj tabObj) throws InternalErrorException
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            Vector allColumns = getAllColumns(tabObj.schemaName,
                    tabObj.tableName);
            StringBuffer sql = new StringBuffer();
            sql.append("select t.rid, s.* ");
            sql
                    .append("from sys.user$ u, sys.obj$ o, sys_temp_fbt t, ")
                    .append("");
            sql.append(tabObj.toString());
            if (m_scnStatus.equals("known_scn")
                    && m_scnOrTime.equals("use_Timestamp"))
            {
                sql.append(" as of TIMESTAMP ").append("").append(
                        "to_timestamp(");
                sql
                        .append("'").append(toTimestamp(m_flashbackTime).toString())
                        .append("'").append(", 'YYYY-MM-DD HH:MI:SS.fff')");
            }else
            {
                sql.append(" as of SCN ").append(m_flashbackSCN);
            }
            sql.append(" s ").append("");
            sql.append("where u.user# = o.owner# and o.obj# = t.object# ")
                    .append("");
            sql.append("and t.action='I' and t.rid=s.rowid ").append("");
            sql.append("and u.name = '").append(tabObj.schemaName).append("' ")
                    .append("");
            sql.append("and o.name = '").append(tabObj.tableName).append("' ")
                    .append("");
            sql.append("order by t.rid");
            EMConnection con = getTargetConnection();
            stat = con.prepareStatement(sql.toString());
            rs = stat.executeQuery();
            String rid;
            String[] values;
            StringBuffer line;
            int ii = 1;
            while (rs.next())
            {
                rid = rs.getString(1);
                values = new String[allColumns.size()];
                for (int i = 0; i < allColumns.size(); i++)
                {
                    // use rs.getString(columnName) would not work here
                    values[i] = rs.getString(i + 2);
                }
                line = new StringBuffer();
                line.append(new StringBuffer()
                        .append("analyze : ").append(ii++).append(" getNewValue : rid = ")
                        .toString());
                line.append(rid).append(" ");
                for (int i = 0; i < allColumns.size(); i++)
                {
                    line.append(((TabColumn) allColumns.get(i)).columnName)
                            .append(" = ");
                    line.append(values[i]).append(" ");
                }
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    /**
     * Reads every row of SYS_TEMP_FBT with rid converted to text.
     */
    private void getDataFromTempTable() throws InternalErrorException
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = null;
            con = getTargetConnection();
            stat = con
                    .prepareStatement("select schema, object_name, action, object#, rowidtochar(rid) from SYS_TEMP_FBT");
            rs = stat.executeQuery();
            String schema, tbl, action, obj, rowid;
            while (rs.next())
            {
                schema = rs.getString(1);
                tbl = rs.getString(2);
                action = rs.getString(3);
                obj = rs.getString(4);
                rowid = rs.getString(5);
            }
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    /**
     * Converts an SCN with sys.scn_to_timestamp; any failure is logged and rethrown as
     * InternalErrorException, which syncSCNAndTimestamp swallows.
     */
    public Date getTimestamp(long scn) throws InternalErrorException
    {
        OracleCallableStatement stmt = null;
        try
        {
            OracleConnection oracleConn = (oracle.jdbc.OracleConnection) getTargetConnection();

            final String plsql = "{? = call sys.scn_to_timestamp(?)}";
            stmt = (OracleCallableStatement) oracleConn.prepareCall(plsql);
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.TIMESTAMP);
            stmt.setNUMBER(2, new NUMBER(scn));
            stmt.execute();
            java.sql.Timestamp flashbackTimestamp = stmt.getTimestamp(1);
            return flashbackTimestamp;
        }catch (Exception e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Converts the calendar with sys.timestamp_to_scn; any failure returns 0, the same value the
     * class uses for no SCN.
     */
    public long getSCN(GregorianCalendar cal)
    {
        long retValue = 0;
        OracleCallableStatement stmt = null;
        try
        {
            EMConnection con = null;
            con = getTargetConnection();
            OracleConnection oracleConn = (oracle.jdbc.OracleConnection) con;
            final String plsql = "{? = call sys.timestamp_to_scn(?)}";
            stmt = (OracleCallableStatement) oracleConn.prepareCall(plsql);
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.NUMERIC);
            // pass the calendar so that its time zone is taken into account
            stmt.setTimestamp(2, new Timestamp(cal.getTime().getTime()), cal);
            stmt.execute();
            retValue = stmt.getNUMBER(1).longValue();
        }catch (Exception e)
        {
        }finally
        {
            JDBCUtil.close(stmt);
        }
        return retValue;
    }

    /**
     * The parameter is in seconds and is returned in milliseconds, so 900 gives 900000; a missing
     * parameter row gives 0, and non-numeric text throws NumberFormatException.
     */
    public long getUndoRetentionTime() throws InternalErrorException
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            EMConnection con = null;
            con = getTargetConnection();
            stat = con
                    .prepareStatement("select value from v$parameter where name='undo_retention'");
            rs = stat.executeQuery();

            if (!rs.next()) { return 0; }

            // convert from seconds to milli-seconds
            return Long.parseLong(rs.getString(1)) * 1000;
        }catch (SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    /**
     * Resets the point to now with no SCN; unlike the setters, it does not clear cached diffs.
     */
    public void initSCNAndTimestamp()
    {
        m_flashbackTime = new GregorianCalendar();
        m_flashbackSCN = 0;
    }

    /**
     * Strips one trailing semicolon before running the statement. Example: "drop table t;" becomes
     * "drop table t".
     */
    protected void executeDDL(String ddl) throws SQLException
    {
        if (ddl.endsWith(";"))
        {
            ddl = ddl.substring(0, ddl.length() - 1);
        }
        this.getTargetConnection().executeDDL(ddl);
    }

    protected void executeDDL(Vector ddls) throws SQLException
    {
        // Statements run in order; null or empty entries are skipped, and the first SQLException
        // stops the rest.
        if (null == ddls || ddls.isEmpty()) { return; }
        String ddl;
        for (int i = 0; i < ddls.size(); i++)
        {
            ddl = (String) ddls.elementAt(i);
            if (null == ddl || 0 == ddl.length())
            {
                continue;
            }
            executeDDL(ddl);
        }
    }

    /**
     * Passes m_flashbackTables, in order and as held, to sys.dbms_fbt.fbt_execute as a
     * SYS.FLASHBACKTBLIST array, together with the flashback point chosen as in analyze. The array
     * descriptor is built on the unwrapped driver connection while the call is prepared on the
     * wrapper. Requires m_flashbackTables to be non-null.
     */
    public void execute() throws InternalErrorException
    {
        OracleCallableStatement stmt = null;
        try
        {
            oracle.jdbc.OracleConnection conn = getTargetConnection().getUnWrappedConnection();
            // collection type defined in the SYS schema
            ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(
                    "SYS.FLASHBACKTBLIST", conn);
            final String plsql = "begin \n  sys.dbms_fbt.fbt_execute(?,?); \nend; \n";
            stmt = (OracleCallableStatement) ((OracleConnection) getTargetConnection())
                    .prepareCall(plsql);
            stmt.clearParameters();
            String[] names = new String[m_flashbackTables.size()];
            for (int i = 0; i < m_flashbackTables.size(); i++)
            {
                names[i] = ((TableObj) m_flashbackTables.get(i)).toString();
            }
            stmt.setARRAY(1, new ARRAY(descriptor, conn, names));
            if (m_scnStatus.equals("known_scn")
                    && m_scnOrTime.equals("use_Timestamp"))
            {
                stmt.setTimestamp(2, toTimestamp(m_flashbackTime));
            }else
            {
                stmt.setLong(2, m_flashbackSCN);

            }
            stmt.execute();
        }catch (Exception e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());
        }finally
        {
            JDBCUtil.close(stmt);
        }

    }

    /*
     * Discard the flashback analysis data
     */
    public void discard() throws InternalErrorException
    {

        OracleCallableStatement stmt = null;
        try
        {
            // Calls fbt_discard first; if the call throws, the diff cache and the analyzed flag
            // are kept.
            final String plsql = "begin \n  sys.dbms_fbt.fbt_discard; \nend; \n";
            stmt = (OracleCallableStatement) ((OracleConnection) getTargetConnection())
                    .prepareCall(plsql);
            stmt.execute();

        }catch (SQLException e)
        {

            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            logStackTrace(e);
            throw new InternalErrorException(msg.toString());

        }finally
        {
            JDBCUtil.close(stmt);
        }

        // Now explicitely clear the m_diffValues that you have gathered from analysis
        m_diffValues.clear();
        setAnalyzed(false);
    }

    /**
     * A name counts as quoted only when, after trimming, it both starts and ends with a double
     * quote; "emp" becomes EMP, while "\"Emp\"" stays as is.
     */
    public static String toUpperCaseIfNoQuote(String s)
    {
        s = s.trim();
        if (!(s.startsWith("\"") && s.endsWith("\"")))
        {
            s = s.toUpperCase();
        }
        return s;
    }

    // turn * into the SQL wildcard % unless the name is quoted
    public static String replaceStarWithWildcard(String s)
    {
        // Example: "sc*tt" becomes "sc%tt"; a quoted name keeps its stars.
        s = s.trim();
        if (!(s.startsWith("\"") && s.endsWith("\"")))
        {
            s = s.replace('*', '%');
        }
        return s;
    }

    // strip trailing % or * unless the name is quoted
    public static String removeWildcard(String s)
    {
        // Strips repeatedly, trimming each time, so "scott%*" and "scott % " both become "scott".
        s = s.trim();
        if (!(s.startsWith("\"") && s.endsWith("\"")))
        {
            if (s.endsWith("%") || s.endsWith("*"))
            {
                return removeWildcard(s.substring(0, s.length() - 1));
            }
        }
        return s;
    }

    /**
     * Appends % unless it already ends with one, so an empty string becomes "%" and "scott*"
     * becomes "scott*%".
     */
    public static String addWildcardIfNone(String s)
    {
        s = s.trim();
        if (!(s.startsWith("\"") && s.endsWith("\"")))
        {
            if (!s.endsWith("%"))
            {
                return s + "%";
            }
        }
        return s;
    }

    /**
     * Removes one surrounding pair of quotes after trimming; inner quotes stay.
     */
    public static String removeQuote(String s)
    {
        s = s.trim();
        if (s.startsWith("\"") && s.endsWith("\""))
        {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * Quotes names that still contain lower-case letters so the database keeps their case; Emp
     * becomes "\"Emp\"", while EMP and already-quoted names are returned trimmed but otherwise
     * unchanged.
     */
    public static String addQuoteIfNecessary(String s)
    {
        s = s.trim();
        if (!s.equals(s.toUpperCase())
                && !(s.startsWith("\"") && s.endsWith("\"")))
        {
            return "\"" + s + "\"";
        }else
        {
            return s;
        }
    }

    public static boolean hasFlashbackPriv(EMConnection con)
    {
        return hasPriv(con, "FLASHBACK ANY TABLE");
    }

    public static boolean hasFlashbackTxnPriv(EMConnection con)
    {
        return hasPriv(con, "FLASHBACK ANY TRANSACTION");
    }

    /**
     * True when session_privs, which lists privileges active in the session, has the row; SQL
     * errors are logged and give false.
     */
    public static boolean hasPriv(EMConnection con, String priv)
    {
        PreparedStatement stat = null;
        ResultSet rs = null;
        try
        {
            stat = con
                    .prepareStatement("select privilege from session_privs where privilege=?");
            stat.setString(1, priv);
            rs = stat.executeQuery();
            if (!rs.next()) { return false; }
            return true;
        }catch (SQLException e)
        {
            logStackTrace(e);
            return false;
        }finally
        {
            JDBCUtil.close(stat, rs);
        }
    }

    /**
     * One of use_min_max, use_SCN or use_Timestamp; getRowVersionsSQL omits the VERSIONS clause
     * for any other value.
     */
    private String m_rowVersionsType = "use_min_max";

    public String getRowVersionsType()
    {
        return m_rowVersionsType;
    }

    public void setRowVersionsType(String type)
    {
        m_rowVersionsType = type;
    }

    /**
     * Zero means blank; getRowVersionsSQL writes these numbers into the query as they are, 0
     * included.
     */
    private long m_rowVersionsStartSCN = 0;

    private long m_rowVersionsEndSCN = 0;

    private GregorianCalendar m_rowVersionsStartTime = new GregorianCalendar();

    private GregorianCalendar m_rowVersionsEndTime = new GregorianCalendar();

    /**
     * Resets the start to now with no SCN; the end range has its own reset.
     */
    public void initRowVersionsStartSCNAndTimestamp()
    {
        m_rowVersionsStartTime = new GregorianCalendar();
        m_rowVersionsStartSCN = 0;
    }

    public void initRowVersionsEndSCNAndTimestamp()
    {
        m_rowVersionsEndTime = new GregorianCalendar();
        m_rowVersionsEndSCN = 0;
    }

    public String getRowVersionsStartSCN()
    {
        if (m_rowVersionsStartSCN == 0)
        {
            return "";
        }
        return Long.toString(m_rowVersionsStartSCN);
    }

    /**
     * Unlike setFlashbackSCN, this neither syncs a time nor clears any cache.
     */
    public void setRowVersionsStartSCN(String scnStr)
    {
        scnStr = scnStr.trim();
        if (scnStr.trim().length() == 0)
        {
            m_rowVersionsStartSCN = 0;
            return;
        }
        m_rowVersionsStartSCN = Long.parseLong(scnStr.trim());
    }

    public String getRowVersionsStartDate()
    {
        if (m_rowVersionsStartTime == null) { return ""; }
        return getDate(m_rowVersionsStartTime);
    }

    public void setRowVersionsStartDate(String s)
    {
        setDate(s, m_rowVersionsStartTime);
    }

    public String getRowVersionsStartTimeHour()
    {
        if (m_rowVersionsStartTime == null) { return "01"; }
        String h = Integer.toString(m_rowVersionsStartTime
                .get(GregorianCalendar.HOUR));
        // Hour 0 becomes "12" before padding, so the result matches getFlashbackTimeHour.
        h = h.equals("0") ? "12" : h;
        if (h.length() == 1)
        {
            h = new StringBuffer().append("0").append(h).toString();
        }
        return h;
    }

    public void setRowVersionsStartTimeHour(String s)
    {
        // HOUR_OF_DAY is cleared first so the calendar resolves the time from the 12-hour field
        // and AM/PM, as the flashback hour setter does.
        m_rowVersionsStartTime.clear(Calendar.HOUR_OF_DAY);
        m_rowVersionsStartTime.set(GregorianCalendar.HOUR, Integer.parseInt(s));
    }

    /**
     * @return The minute for the row versions start time
     */
    public String getRowVersionsStartTimeMinute()
    {
        if (m_rowVersionsStartTime == null) { return "00"; }
        String m = Integer.toString(m_rowVersionsStartTime
                .get(GregorianCalendar.MINUTE));
        if (m.length() == 1)
        {
            m = new StringBuffer().append("0").append(m).toString();
        }
        return m;
    }

    /**
     * Set the minute for the row versions start time
     */
    public void setRowVersionsStartTimeMinute(String s)
    {
        m_rowVersionsStartTime.set(GregorianCalendar.MINUTE, Integer
                .parseInt(s));
    }

    /**
     * @return The AM / PM for the row versions start time
     */
    public String getRowVersionsStartTimeAmPm()
    {
        if (m_rowVersionsStartTime == null) { return "AM"; }
        if (m_rowVersionsStartTime.get(GregorianCalendar.AM_PM) == GregorianCalendar.PM)
        {
            return "PM";
        }else
        {
            return "AM";
        }
    }

    /**
     * Set the AM / PM for the row versions start time
     */
    public void setRowVersionsStartTimeAmPm(String s)
    {
        m_rowVersionsStartTime.clear(Calendar.HOUR_OF_DAY);
        // Any value other than exactly PM selects AM.
        if (s.equals("PM"))
        {
            m_rowVersionsStartTime.set(GregorianCalendar.AM_PM,
                    GregorianCalendar.PM);
        }else
        {
            m_rowVersionsStartTime.set(GregorianCalendar.AM_PM,
                    GregorianCalendar.AM);
        }
    }

    public String getRowVersionsEndSCN()
    {
        if (m_rowVersionsEndSCN == 0)
        {
            return "";
        }
        return Long.toString(m_rowVersionsEndSCN);
    }

    public void setRowVersionsEndSCN(String scnStr)
    {
        scnStr = scnStr.trim();
        if (scnStr.trim().length() == 0)
        {
            m_rowVersionsEndSCN = 0;
            return;
        }
        m_rowVersionsEndSCN = Long.parseLong(scnStr.trim());
    }

    public String getRowVersionsEndDate()
    {
        if (m_rowVersionsEndTime == null) { return ""; }
        return getDate(m_rowVersionsEndTime);
    }

    public void setRowVersionsEndDate(String s)
    {
        setDate(s, m_rowVersionsEndTime);
    }

    public String getRowVersionsEndTimeHour()
    {
        if (m_rowVersionsEndTime == null) { return "01"; }
        String h = Integer.toString(m_rowVersionsEndTime
                .get(GregorianCalendar.HOUR));
        // Same 12-hour display as the start hour: 0 reads as "12", other single digits are
        // zero-padded.
        h = h.equals("0") ? "12" : h;
        if (h.length() == 1)
        {
            h = new StringBuffer().append("0").append(h).toString();
        }
        return h;
    }

    public void setRowVersionsEndTimeHour(String s)
    {
        m_rowVersionsEndTime.clear(Calendar.HOUR_OF_DAY);
        m_rowVersionsEndTime.set(GregorianCalendar.HOUR, Integer.parseInt(s));
    }

    /**
     * @return The minute for the row versions end time
     */
    public String getRowVersionsEndTimeMinute()
    {
        if (m_rowVersionsEndTime == null) { return "00"; }
        String m = Integer.toString(m_rowVersionsEndTime
                .get(GregorianCalendar.MINUTE));
        if (m.length() == 1)
        {
            m = new StringBuffer().append("0").append(m).toString();
        }
        return m;
    }

    /**
     * Set the minute for the row versions end time
     */
    public void setRowVersionsEndTimeMinute(String s)
    {
        m_rowVersionsEndTime.set(GregorianCalendar.MINUTE, Integer
                .parseInt(s));
    }

    /**
     * @return The AM / PM for the row versions end time
     */
    public String getRowVersionsEndTimeAmPm()
    {
        if (m_rowVersionsEndTime == null) { return "AM"; }
        if (m_rowVersionsEndTime.get(GregorianCalendar.AM_PM) == GregorianCalendar.PM)
        {
            return "PM";
        }else
        {
            return "AM";
        }
    }

    /**
     * Set the AM / PM for the row versions end time
     */
    public void setRowVersionsEndTimeAmPm(String s)
    {
        // Same clearing as the start AM/PM setter, so the new half-day is applied to the 12-hour
        // field.
        m_rowVersionsEndTime.clear(Calendar.HOUR_OF_DAY);
        if (s.equals("PM"))
        {
            m_rowVersionsEndTime.set(GregorianCalendar.AM_PM,
                    GregorianCalendar.PM);
        }else
        {
            m_rowVersionsEndTime.set(GregorianCalendar.AM_PM,
                    GregorianCalendar.AM);
        }
    }

    /**
     * Formats in the JVM default time zone with a 24-hour clock to whole seconds; milliseconds are
     * dropped. Example: 2:05:09.750 PM is written as 14:05:09 inside to_timestamp.
     */
    public String convertToTimeSqlStr(Timestamp time)
    {
        StringBuffer sql = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(time);
        sql.append("to_timestamp('").append(timeStr).append(
                "', 'YYYY-MM-DD HH24:MI:SS')");
        return sql.toString();
    }

    /**
     * Same formatting as convertToTimeSqlStr, applied to the flashback calendar for the AS OF
     * TIMESTAMP clauses.
     */
    public String getFlashbackTimeSqlStr()
    {
        StringBuffer sql = new StringBuffer();
        Timestamp time = toTimestamp(m_flashbackTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeS = sdf.format(time);
        sql.append("to_timestamp('").append(timeS).append(
                "', 'YYYY-MM-DD HH24:MI:SS')");
        return sql.toString();
    }

    /**
     * Log information about the stack trace @param t The caught Exception object
     */
    public static final void logStackTrace(Throwable t)
    {
        // The whole stack trace goes into one error entry on the em.jobs category.
        StringWriter sw = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(sw));
        s_log.error(sw.toString());
    }
}
