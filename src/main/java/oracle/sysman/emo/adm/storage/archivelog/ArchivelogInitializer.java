package oracle.sysman.emo.adm.storage.archivelog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * this class takes in ArchivelogAttributes and fills them with values selected
 * from the database.
 * 
 */
public class ArchivelogInitializer extends EMObjectInitializer
{
    /* single object for the class */
    private static ArchivelogInitializer s_instance = null;
    private static Category logger = Category.getInstance("em.db.emo.adm.stor.archv");

    /**
     * Writes the full stack trace as one error entry, not only the message.
     */
    protected static final void logException(final Throwable t)
    {
        StringWriter sw = new StringWriter(1000);
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        logger.error(sw.toString());
    }

    static public ArchivelogInitializer getInstance()
    {
        // Lazy creation is not synchronized, so two threads entering at once may each build an
        // instance.
        if (s_instance == null)
            s_instance = new ArchivelogInitializer();
        return s_instance;
    }

    private ArchivelogInitializer()
    {}

    /**
     * Locale sensitive formatting of a timestamp object
     * 
     * @param sqlTimestamp -
     *            sql timestamp object
     * @param locale -
     *            locale in which timestamp needs to be formatted
     * @return time stamp in locale specific format
     */
    public static String formatTimestamp(final Timestamp sqlTimestamp, final Locale locale)
    {
        String sTime = null;

        try
        {
            // Uses LONG date and MEDIUM time styles for the given locale.
            sTime = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM,
                    locale).format(sqlTimestamp);
        }
        catch (Exception e)
        {
            // Return unformatted timestamp if any error
            if (logger.isDebugEnabled()) 
            {
                logger.debug("** Formatting timestamp failed in archv init");
                logException(e);
            }
            // On any formatting failure, including a null timestamp, falls back to String.valueOf,
            // which yields "null" for a null value.
            sTime = String.valueOf(sqlTimestamp);
        }

        return sTime;

    }

    public void initialize(Attributes p_attr, EMConnection p_conn) throws AdminObjectException
    {
        ArchivelogAttributes attributes = (ArchivelogAttributes) p_attr;
        PreparedStatement statement = null;
        ResultSet rSet = null;

        try
        {
            // A missing connection is reported the same way as a database error, as an
            // AdminObjectException.
            if (p_conn == null)
                throw new SQLException();

            statement = p_conn.prepareStatement(ArchivelogSQLList.ArchivelogDetails);

            // prepare the statement
            statement.setString(1, attributes.name);

            // execute the statement and get the result set
            rSet = statement.executeQuery();

            // The result of next() is not checked; if no archived log has this name, the getString
            // call below throws SQLException.
            rSet.next();

            // get all the fields and store them in the attributes
            attributes.sequenceNum = rSet.getString(1);
            // Size is blocks times block size, in kilobytes, e.g. 2048 blocks * 512 bytes / 1024 =
            // 1024. The product is a long multiply so very large logs are sized correctly.
            attributes.size = Long.toString((rSet.getLong(2) * rSet.getLong(3)) / 1024);

            attributes.archivalTime = formatTimestamp(rSet.getTimestamp(4), getLocale());

            attributes.firstChangeNum = rSet.getString(5);
            attributes.firstChangeTime = formatTimestamp(rSet.getTimestamp(6), getLocale());

            attributes.lastChangeNum = rSet.getString(7);
            attributes.lastChangeTime = formatTimestamp(rSet.getTimestamp(8), getLocale());
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(e.getMessage());
        }
        finally
        {
            // Runs whether or not the query succeeded, so the statement and result set are always
            // released.
            JDBCUtil.close(statement, rSet);
        }
    }
}
