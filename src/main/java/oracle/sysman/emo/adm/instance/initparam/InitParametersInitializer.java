/*
 * Fills per-parameter change counts from a database query into the parameter lists of an
 * InitParametersAttributes object, through one shared instance. Errors during the query are
 * written to the log as full stack traces and otherwise swallowed.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class InitParametersInitializer extends BaseInitParametersInitializer
{

    private static InitParametersInitializer s_instance = null;
    
    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static InitParametersInitializer getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new InitParametersInitializer();
        }
        return s_instance;
    }
    
    // private c'tor
    private InitParametersInitializer()
    {
    }

    /**
     * Each result row carries a parameter name and a count, with dbVersion bound as the only query
     * parameter. The counts go to the first entry of that name in the running list and, when
     * useSPFile is set, in the spfile list too. oAttr must be an InitParametersAttributes, and a
     * failure part-way leaves the counts from earlier rows in place.
     */
    public void initializeRevisionHistory(Attributes oAttr, EMConnection conn, String dbVersion)
    {
        if (conn == null)
        {
            return;
        }

        PreparedStatement ps = null;
        ResultSet rs = null;

        InitParametersAttributesList allParameters = null;
        InitParametersAttributesList allSPParameters = null;
        
        allParameters = ((InitParametersAttributes) oAttr).allParameterList;
        if (((InitParametersAttributes) oAttr).useSPFile)
        {
            allSPParameters = ((InitParametersAttributes) oAttr).allSPParameterList;
        }

        try
        {
            String sql = InitParamSqlList.getSQLItem("revisionHistory");
            
            ps = conn.prepareStatement(sql);
            ps.setString(1, dbVersion);

            rs = ps.executeQuery();

            while(rs.next())
            {
                allParameters.setRevisionHistory(rs.getString(1), rs.getInt(2));
                if (allSPParameters != null)
                {
                    allSPParameters.setRevisionHistory(rs.getString(1), rs.getInt(2));
                }
            }
        }
        catch (Exception e)
        {
            logStackTrace(e);
            return;
        }
        finally
        {
            // Runs after success and after a logged failure alike.
            JDBCUtil.close(ps, rs);
        }
    }
    
    public void handleDisplayValue(InitParametersAttributesList parameters)
    {
        parameters.handleDisplayValue();
    }
    
    // logging utility
    private static Category s_log = Category.getInstance("em.db.adm.parameter");

    /**
     * Renders the whole trace into one string so it is logged as a single error entry; 1000 is
     * only the starting buffer size.
     */
    public static final void logStackTrace(Throwable rootThrowable)
    {
        StringWriter sw = new StringWriter(1000);
        PrintWriter  pw = new PrintWriter(sw);

        rootThrowable.printStackTrace(pw);
        s_log.error(sw.toString());
    }
}
