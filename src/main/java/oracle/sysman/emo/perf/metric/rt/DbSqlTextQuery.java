/*
 * Produces a one-row metric result holding a statement's full text, command type and address.
 * getData reads a hash value, and an optional address, from its context argument. It picks one of
 * three text queries from DbSqlSQLList based on isFeatureEnabled(0) and on whether an address was
 * given, binds the values, and concatenates the ordered text pieces of the first cursor returned.
 * The static header defines the three column names that setValue fills. The connection, statement
 * and result set are closed in finally whether the query succeeds or throws.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Metric that fetches the full text and command type of a SQL statement,
 * looked up by hash value (optionally with address) or by sql_id.
 */
public class DbSqlTextQuery extends MetricCached implements DbMetricConstants
{
    /**
     * Bind positions match :1 and :2 in the text queries. Column indexes follow their select
     * lists, and column 4, the address, exists only in getSqlTextAndAddress.
     */
    private static final int PARAM_HASHVALUE_GETSQLTEXT = 1;
    private static final int PARAM_ADDRESS_GETSQLTEXT = 2;
    private static final int COLUMN_PIECE_GETSQLTEXT = 1;
    private static final int COLUMN_SQLTEXT_GETSQLTEXT = 2;
    private static final int COLUMN_COMMANDTYPE_GETSQLTEXT = 3;
    private static final int COLUMN_ADDRESS_GETSQLTEXT = 4;

    private static final Category s_log = Category.getInstance("oracle.sysman.emo.perf.metric.rt.DbSqlTextQuery");

    private static TypeHeader s_header;

    // initialize static fields
    // Type header
    static
    {
        s_header = new TypeHeader();
        s_header.addColType(new ColType("sqlText", Metric.TYPES[1]));
        s_header.addColType(new ColType("sqlCommand", Metric.TYPES[0]));
        s_header.addColType(new ColType("address", Metric.TYPES[1]));
    }
	
	static
    {
		// Turning off additivity stops this logger's events from also going to the appenders of
		// its ancestor categories.
		s_log.setAdditivity(false);
    }

    /**
     * fetch data for DbSqlTextQuery
     */
    protected MetricResult getData(Date date, Object arg) throws Exception
    {
        if(s_log.isDebugEnabled())
            s_log.debug("DbSqlTextQuery.getData() in Thread: " + getCollectorThread().getName());

        PreparedStatement  ps = null;
        ResultSet  rset = null;
        EMConnection dbconn = null;
        String hashValue = null;
        // Address stays null unless the context supplies a second element. A null address selects
        // the query that returns the address itself.
        String address = null;

        // get hash_value from context
        if(arg instanceof String)
        {
            hashValue = (String)arg;
        }
        else if(arg instanceof String[] && ((String[]) arg).length > 0)
        {
            // Element 0 is the hash value and element 1, if present, the address. A null argument,
            // an empty array or any other type goes to the else branch and throws.
            final String[] context = (String[]) arg;
            final int len = context.length;

            hashValue = context[0];
            if(len > 1)
                address = context[1];
        }
        else
        {
            // should not happen
            s_log.error("DbSqlTextQuery.getData(): no hash value supplied");
            throw new MetricCollectorWarningException("DbSqlTextQuery.getData(): Error, expected hash value context, none provided.");
        }
        if(s_log.isInfoEnabled())
        {
            s_log.info("Hash value: " + hashValue);
            s_log.info("Address: " + (address==null?"(none specified)":address));
        }
        MetricResult  result = new MetricResult();
        result.setTypeHdr(s_header);
        boolean hasAddress = (address != null);

		try
        {
            String sql = null;
            int lastPiece = -1;
            StringBuffer sqlText = null;
            int commandType = 0;

            // get connection
            dbconn = (EMConnection)getCollectorThread().getConnection();
            // When true, the sql_id query is used and any supplied address is neither bound nor
            // needed.
            boolean is10i = dbconn.isFeatureEnabled(0);

            if(is10i)
                sql = DbSqlSQLList.getSqlText10i;
            else
                sql = (hasAddress ? DbSqlSQLList.getOnlySqlText : DbSqlSQLList.getSqlTextAndAddress);
            if(s_log.isDebugEnabled())
                s_log.debug("SQL: " + sql);
            ps = dbconn.prepareStatement(sql);
            if(s_log.isDebugEnabled())
                s_log.debug(":1 - " + hashValue);
            ps.setString(PARAM_HASHVALUE_GETSQLTEXT, hashValue);
            if(hasAddress && !is10i)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug(":2 - " + address);

                ps.setString(PARAM_ADDRESS_GETSQLTEXT, address);
            }

            // assemble the SQL text from its pieces
            rset = ps.executeQuery();
            commandType = 0;
            while (rset.next())
            {

                // A lastPiece of -1 means no row has been read yet. The first row supplies the
                // command type and, in the hash-only case, the address.
                if(lastPiece == -1)
                {
                    // first piece gotten
                    commandType = rset.getInt(COLUMN_COMMANDTYPE_GETSQLTEXT);
                    if(!hasAddress && !is10i)
                        address = rset.getString(COLUMN_ADDRESS_GETSQLTEXT);
                    lastPiece = rset.getInt(COLUMN_PIECE_GETSQLTEXT);
                    sqlText = new StringBuffer(rset.getString(COLUMN_SQLTEXT_GETSQLTEXT));
                }
                else
                {
                    int currentPiece = rset.getInt(COLUMN_PIECE_GETSQLTEXT);
                    // getSqlTextAndAddress orders by address and then piece, so when two cursors
                    // share a hash the rows run A:0, A:1, B:0. Stopping at B:0 keeps only A's
                    // text, matching the address taken from the first row.
                    if(currentPiece == 0 || sqlText == null) // a new statement starts, or no data being put together
                        break;
                    else
                    {
                        // add piece
                        sqlText.append(rset.getString(COLUMN_SQLTEXT_GETSQLTEXT));
                        lastPiece = currentPiece;
                    }
                }
            }
            // With no rows, sqlText stays null and the result carries the header but no value row.
            if(sqlText != null)
            {
                ValueRow curRow = addValueRow(result);

                curRow.setValue("sqlText", new String(sqlText));
                curRow.setValue("sqlCommand", commandType);
                // On the 10i path without a supplied address, address is null and that column is
                // left unset.
                if (address != null)
                    curRow.setValue("address", address);
            }

            return(result);

		}
        catch (Exception exception)
        {
            s_log.error("DbSqlTextQuery.getData(): Error: " + exception);
            throw exception;
        } finally {
            JDBCUtil.close(dbconn, ps, rset);
        }
    }
}
