/*
 * Fetches an object's space growth trend from dbms_space.object_growth_trend for a date window.
 * Each result row becomes a chart point made of a series label, a date and a kilobyte value. The
 * window lives in two calendars that are set and read as short dates in the instance's locale;
 * both constructors start it seven days before today and end it one day after today. initChartData
 * fills the shared trend list and getSpaceUsageChartGIF turns it into a chart data source, so
 * initChartData must run first. Labels, titles and errors come from a resource bundle loaded for
 * the locale.
 */
package oracle.sysman.emo.adm.schema.spaceusage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SpaceUsage
{
    private ResourceBundle m_schemaMsgs = null;
    private SchemaObject m_schemaObject = null;
    private String m_scheduleToDate     = "";
    private EMConnection m_conn         = null;

    private boolean m_bShowChart    = true;
    private String m_segmentSchema     = "";
    private String m_segmentName       = "";
    private String m_segmentType       = "";
    private String m_partitionName     = "";
    private String m_initChartError    = "";

    private Locale m_locale             = Locale.getDefault();

    /**
     * This Oracle date mask is used both by TO_DATE on the bind values and by to_char on each
     * timepoint, so it must stay in step with m_dateFormat.
     */
    private static final String SQL_DATE_FORMAT = "MM/DD/YY";

    private DateFormat m_nlsFormat        = null;
    /**
     * The fixed US pattern mirrors SQL_DATE_FORMAT, so bound dates and returned timepoints share
     * one text layout whatever the user's locale.
     */
    private SimpleDateFormat m_dateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);

    private Calendar m_fromCalendar = new GregorianCalendar();
    private Calendar m_toCalendar   = new GregorianCalendar();

    /**
     * Each row is an Object[3] of series label, Date and Double. initChartData creates the list
     * lazily and clears it, rather than replacing it, on each reload.
     */
    public ArrayList m_spaceUsageTrendData = null;

    /**
     * Each class is cached on first use by classForName. Only its name is used, as a resource
     * bundle base name.
     */
    static Class schemaMsgClass;
    static Class dbObjectMsgClass;

    /**
     * Create a SpaceUsage object.
     *
     * @param schemaObject Access to the database.
     * @param segmentSchema the schema that owns the object.
     * @param segmentName the name of the object.
     * @param segmentType the segment type.
     * @param partitionName the partition name
     */
    public SpaceUsage(SchemaObject schemaObject,
                      String segmentSchema,
                      String segmentName,
                      String segmentType,
                      String partitionName)
    {
        // m_locale and m_nlsFormat must be set before initFromToDate, because setFromDate and
        // setToDate parse with m_nlsFormat.
        m_schemaObject = schemaObject;

        m_segmentSchema = segmentSchema;
        m_segmentName   = segmentName;
        m_segmentType   = segmentType;
        m_partitionName = partitionName;

        m_locale      = m_schemaObject.getLocale();
        m_nlsFormat   = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
        m_conn        = m_schemaObject.getEMConnection();
        String bname  = (schemaMsgClass == null ?
                         (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName();
        m_schemaMsgs  = ResourceBundle.getBundle(bname, m_locale);

        initFromToDate();
    }

    /**
     * After construction, only getYAxisLabel reads m_locale. The date format and the message
     * bundle keep the constructor's locale.
     */
    public void setLocale(Locale loc)
    {
        m_locale = loc;
    }

    /**
     * Sets up the same state as the other constructor, but takes the connection and locale
     * directly instead of reading them from a SchemaObject.
     */
    public SpaceUsage(EMConnection conn,
                      Locale locale,
                      String segmentSchema,
                      String segmentName,
                      String segmentType,
                      String partitionName)
    {
        m_conn   = conn;
        m_locale = locale;
        m_nlsFormat = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);

        m_segmentSchema = segmentSchema;
        m_segmentName   = segmentName;
        m_segmentType   = segmentType;
        m_partitionName = partitionName;

        String bname = (schemaMsgClass == null ?
                        (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")) : schemaMsgClass).getName();
        m_schemaMsgs = ResourceBundle.getBundle(bname, m_locale);

        initFromToDate();
    }

    private void initFromToDate()
    {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
        GregorianCalendar gc = new GregorianCalendar();

        // Example: on the 10th, the start becomes the 3rd, and adding 8 to that gives the 11th,
        // one day after today. The calendar rolls over month ends. The round trip through the
        // short format keeps only the date part.
        gc.set(GregorianCalendar.DATE, gc.get(GregorianCalendar.DATE) - 7);
        setFromDate(df.format(gc.getTime()));

        gc.set(GregorianCalendar.DATE, gc.get(GregorianCalendar.DATE) + 8);
        setToDate(df.format(gc.getTime()));
    }

    public void setShowChart(boolean b)
    {
        m_bShowChart = b;
    }

    public boolean getShowChart()
    {
        return m_bShowChart;
    }

    public void setFromDate(String strDate)
    {
        // A string that does not parse is ignored, and the calendar keeps its previous value.
        try{
            Date fromDate = m_nlsFormat.parse(strDate);
            m_fromCalendar.setTime(fromDate);
        }catch(ParseException pe)
        {
            //we might need to do something here
        }
    }

    public String getFromDate()
    {
        return m_nlsFormat.format(m_fromCalendar.getTime());
    }


    /**
     * The window is invalid if the start is later than the current moment or later than the end
     * date. An equal start and end is accepted.
     */
    public boolean isDateInvalid()
    {
        GregorianCalendar today = new GregorianCalendar();
        if (m_fromCalendar.after(today))
        {
            return true;
        }
        if (m_fromCalendar.after(m_toCalendar))
        {
            return true;
        }
        return false;
    }

    public void setToDate(String strDate)
    {
        try{
            Date toDate = m_nlsFormat.parse(strDate);
            m_toCalendar.setTime(toDate);
        }catch(ParseException pe)
        {
            //we might need to do something here
        }
    }

    public String getToDate()
    {
        return m_nlsFormat.format(m_toCalendar.getTime());
    }

    public void initChartData(String schemaName,
                              String segmentName,
                              String segmentType,
                              String partitionName)
            throws SQLException
    {
        if (m_spaceUsageTrendData == null)
        {
            m_spaceUsageTrendData = new ArrayList();
        }
        m_spaceUsageTrendData.clear();

        PreparedStatement stmt = null;
        ResultSet rs           = null;
        int qualityRow         = 0;

        try
        {
            // The growth function receives the window bounds as MM/DD/YY strings. nvl turns a
            // missing usage or allocation into -1 so that an empty row can be detected below.
            String sqlstring = "select quality, " +
                               "to_char(timepoint,'" + SQL_DATE_FORMAT + "'), " +
                               "nvl(space_usage, -1), " +
                               " nvl(space_alloc, -1) " +
                               " from table(dbms_space.object_growth_trend(?, ?, ?, ?, " +
                               " TO_DATE(?, '" + SQL_DATE_FORMAT + "'), TO_DATE(?, '" + SQL_DATE_FORMAT + "')))";

            stmt = m_conn.prepareStatement(sqlstring);

            stmt.setString(1, schemaName);
            stmt.setString(2, segmentName);
            stmt.setString(3, segmentType);
            stmt.setString(4, partitionName);
            stmt.setString(5, m_dateFormat.format(m_fromCalendar.getTime()));
            stmt.setString(6, m_dateFormat.format(m_toCalendar.getTime()));

            rs = stmt.executeQuery();
            while (rs.next())
            {
                String quality       = rs.getString(1);
                String timepoint     = rs.getString(2);
                float  used_space    = rs.getFloat(3);
                float  alloc_space   = rs.getFloat(4);

                // A row with neither value ends the loop, and any later rows are not read.
                if (used_space == -1 && alloc_space == -1)
                {
                    break;
                }
                
                // Example: 2048 becomes 2.0, the unit named by the KB_ALLOCATED and KB_USED
                // labels.
                used_space  /= 1024;
                alloc_space /= 1024;
                
                // If the timepoint text fails to parse, the point keeps the current time.
                Date date = new Date();
                try
                {
                    date = m_dateFormat.parse(timepoint);
                }
                catch (ParseException pe)
                {
                    //well, we make sure it happens in the right format
                    //there isn't much we can do here
                }

                // A non-null quality marks a measured row, which adds two points, allocated and
                // used. A null quality marks a projection, which adds one point taken from the
                // usage column only.
                if (quality != null)
                {
                    // historical data
                    Object[] alloc_space_arr = new Object[
                            3];
                    alloc_space_arr[0] = m_schemaMsgs.
                                         getString("KB_ALLOCATED");
                    alloc_space_arr[1] = date;
                    alloc_space_arr[2] = new Double(alloc_space);
                    m_spaceUsageTrendData.add(alloc_space_arr);

                    Object[] used_space_arr = new Object[
                            3];
                    used_space_arr[0] = m_schemaMsgs.
                                        getString("KB_USED");
                    used_space_arr[1] = date;
                    used_space_arr[2] = new Double(used_space);
                    m_spaceUsageTrendData.add(used_space_arr);

                    qualityRow++;
                }
                else
                {
                    // projected data
                    Object[] proj_space_arr = new Object[
                            3];
                    proj_space_arr[0] = m_schemaMsgs.
                                        getString("PROJECTED");
                    proj_space_arr[1] = date;
                    proj_space_arr[2] = new Double(used_space);
                    m_spaceUsageTrendData.add(proj_space_arr);
                }
            }
        }
        catch (SQLException e)
        {
            // Only the message is kept in the new exception. The finally block still closes the
            // statement and result set.
            throw new SQLException(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        // This check runs after the resources are closed. The two points already added stay in the
        // list when the exception is thrown.
        if (qualityRow == 1)
            // if only one row of historical data, 1 point does not draw a line,
            // do not show the chart
        {
            throw new RuntimeException(m_schemaMsgs.getString(
                    "SPACE_USAGE_NO_HIST_DATA"));
        }

    }

    /**
     * Reads the list filled by initChartData, so that method must be called first. Each stored row
     * array is placed directly into the result.
     */
    public SimpleChartDataSource getSpaceUsageChartGIF()
    {
        Object[][] data = new Object[m_spaceUsageTrendData.size()][3];
        for (int i = 0; i < m_spaceUsageTrendData.size(); i++)
        {
            data[i] = (Object[])m_spaceUsageTrendData.get(i);
        }
        return new SimpleChartDataSource(data);

    }

    /**
     * Does nothing when no data has been loaded yet.
     */
    public void resetChartData()
    {
        if (m_spaceUsageTrendData != null)
            m_spaceUsageTrendData.clear();

    }

    public String getInitChartError()
    {
        return m_initChartError;
    }


    // builds sample chart data
    private SimpleChartDataSource fakeIt()
    {
        // The sample data is built only once; later calls reuse whatever the list already holds.
        if (m_spaceUsageTrendData == null)
        {
            m_spaceUsageTrendData = new ArrayList();

            // allocated kb series
            Calendar gcalendar = new GregorianCalendar(2003, 3, 2);
            for (byte i = 0; i < 12; i++)
            {
                Object[] alloc_space_arr = new Object[3];
                alloc_space_arr[0] = m_schemaMsgs.getString("KB_ALLOCATED");
                alloc_space_arr[1] = gcalendar.getTime();
                alloc_space_arr[2] = new Double(43);
                m_spaceUsageTrendData.add(alloc_space_arr);
                gcalendar.add(GregorianCalendar.DAY_OF_MONTH, 1);
            }

            // KB used series
            Calendar gcalendar2 = new GregorianCalendar(2003, 3, 2);
            // The used series starts at 3.789 and grows by a rising step. Values go 3.789, 3.989,
            // 5.529, 8.409 as extra goes 0.2, 1.54, 2.88.
            double space = 3789d / 1000;
            double extra = .2d;
            for (byte i = 0; i < 8; i++)
            {
                Object[] used_space_arr = new Object[3];

                used_space_arr[0] = m_schemaMsgs.getString("KB_USED");
                used_space_arr[1] = gcalendar2.getTime();
                used_space_arr[2] = new Double(space);
                m_spaceUsageTrendData.add(used_space_arr);
                // The last used point advances neither the date nor the value. The first projected
                // point therefore shares both, and the projected line continues from the used
                // line.
                if (i < 7)
                {
                    gcalendar2.add(GregorianCalendar.DAY_OF_MONTH, 1);
                    space += extra;
                    extra += 1.34;
                }
            }

            // project data
            for (byte i = 8; i < 12; i++)
            {
                Object[] proj_space_arr = new Object[3];
                proj_space_arr[0] = m_schemaMsgs.getString(
                        "PROJECTED");
                proj_space_arr[1] = gcalendar2.getTime();
                proj_space_arr[2] = new Double(space);
                m_spaceUsageTrendData.add(proj_space_arr);
                gcalendar2.add(GregorianCalendar.DAY_OF_MONTH, 1);
                // Each projected point is one day later and 4.8 higher than the one before.
                space += 4.8d;
            }
        }

        Object[][] data = new Object[m_spaceUsageTrendData.size()][3];
        for (byte i = 0; i < m_spaceUsageTrendData.size(); i++)
        {
            data[i] = (Object[])m_spaceUsageTrendData.get(i);
        }
        return new SimpleChartDataSource(data);
    }

    public final String getTitleMsg()
    {
        // Formats the OEM_TITLE pattern with the translated SPACE_USAGE_TITLE as its only
        // argument.
        return getSchemaMsg("OEM_TITLE", new String[] {
                            getSchemaMsg("SPACE_USAGE_TITLE")});
    }

    public final String getSchemaMsg(String key)
    {
        return m_schemaMsgs.getString(key);
    }

    public final String getSchemaMsg(String key, Object[] arguments)
    {
        // The stored string is treated as a MessageFormat pattern, so placeholders such as {0}
        // take values from arguments and single quotes in the text act as escapes.
        MessageFormat messageformat = new MessageFormat(m_schemaMsgs.
                getString(key));
        return messageformat.format(arguments);
    }

    //make sure we always get it the correct locale
    public String getYAxisLabel()
    {
        // Loads the bundle on every call with the current m_locale, so a locale set through
        // setLocale takes effect here.
        String bname = (dbObjectMsgClass == null ?
                        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName();
        ResourceBundle bundle =     ResourceBundle.getBundle(bname, m_locale);
        return bundle.getString("KBYTES");
    }

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lookups inside
     * the constructor and label expressions need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
