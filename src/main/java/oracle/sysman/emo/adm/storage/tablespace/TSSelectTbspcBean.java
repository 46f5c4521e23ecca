/*
 * Builds the tablespace selection table. A data dictionary query lists each permanent user
 * tablespace with its contents, extent management, size, used megabytes and used percent, filtered
 * by a LIKE pattern taken from the search criteria. getTablespaceLovDataSource runs the query once
 * and caches the resulting TSSelectTbspcUIDS. search runs the query again and refills that same
 * table. Both methods need setEMConnection to have been called first. The request supplies the
 * locale for the resource bundle and is handed to the table.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Accessor bean for TablespaceSelectTbspc
 */
public class TSSelectTbspcBean extends AdminObject
{
    /**
     * The connection both query methods prepare their statement on; it must be set before either
     * of them runs.
     */
    private EMConnection m_emConnection = null;
    private String m_destination = null;
    private String m_selectionType = null;
    private String m_selectionDestination = null;
    private String m_tablespaceSearchCriteria = null;
    /**
     * The cached table: null until the first build, and set back to null when that build fails so
     * the next call tries again.
     */
    private TSSelectTbspcUIDS m_tablespaceUIDS = null;
    /**
     * Supplies the locale through getLocale and is handed to the table each time the table is
     * returned or refreshed.
     */
    private HttpServletRequest m_request = null;

    public TSSelectTbspcBean (HttpServletRequest req)
    {
        setRequest(req);
    }

    public EMConnection getEMConnection()
    {
        return m_emConnection;
    }

    public void setEMConnection(EMConnection conn)
    {
        m_emConnection = conn;
    }

    public void setRequest(HttpServletRequest req)
    {
        m_request = req;
    }

    public Locale getLocale()
    {
        // Returns null when no request is set; ResourceBundle.getBundle then throws
        // NullPointerException on the null locale.
        return m_request != null ? m_request.getLocale() : null;
    }

    public String getDestination()
    {
        return m_destination;
    }

    public void setDestination(String destination) {
        m_destination = destination;
    }

    public String getSelectionType()
    {
        return m_selectionType;
    }

    public void setSelectionType(String selectionType)
    {
        m_selectionType = selectionType;
    }

    public String getSelectionDestination()
    {
        return m_selectionDestination;
    }

    public void setSelectionDestination(String destination)
    {
        m_selectionDestination = destination;
    }

    public String getTablespaceSearchCriteria()
    {
        return m_tablespaceSearchCriteria;
    }

    public void setTablespaceSearchCriteria(String searchCriteria)
    {
        // Read only when a query runs, so a new value takes effect on the next search or on the
        // first build.
        m_tablespaceSearchCriteria = searchCriteria;
    }

    public TSSelectTbspcUIDS getTablespaceLovDataSource()
    {
        // Builds the table only on the first call, or after a failed build; later calls return the
        // cached rows, and new criteria do not apply until search is called.
        if(m_tablespaceUIDS == null)
        {
            m_tablespaceUIDS = new TSSelectTbspcUIDS(m_selectionType, m_request);
            PreparedStatement ps = null;
            ResultSet        rc = null;
            String tablespaceName;
            try {
                Vector onlinetablespace = new Vector();
                // The outer joins (+) keep tablespaces that have no data file or free space rows,
                // and NVL turns their missing sums into 0. Used space is allocated bytes minus
                // free bytes. For example, 200 MB allocated with 50 MB free gives size 200.000,
                // used 150.000 and percent 75.00, all as formatted text.
                ps = this.getEMConnection().prepareStatement(
                    "SELECT d.tablespace_name, " +
                            "d.contents, " +
                            "d.extent_management, " +
                            "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), " +
                            "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999'), " +
                            "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') " +
                        "FROM sys.dba_tablespaces d, " +
                            "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, " +
                            "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f " +
                        "WHERE d.tablespace_name = a.tablespace_name(+) " +
                            "AND d.tablespace_name = f.tablespace_name(+) " +
                            "AND d.tablespace_name like ? " +
                            "AND d.contents != 'TEMPORARY' AND d.contents != 'UNDO' AND d.tablespace_name != 'SYSAUX' AND d.tablespace_name != 'SYSTEM' " +
                        "order by d.tablespace_name");

                // A null or empty criteria string binds "%", which matches every name; any other
                // value goes through SearchKeyUtils.convertSearchKey before binding.
                if(m_tablespaceSearchCriteria != null && !m_tablespaceSearchCriteria.equals(""))
                {
                    ps.setString(1, SearchKeyUtils.convertSearchKey(m_tablespaceSearchCriteria));
                }
                else
                {
                    ps.setString(1, "%");
                }
                rc = ps.executeQuery();

                String contents;
                String extentManagement;
                String sizeMB;
                String usedPercent;
                // Starts at -1 and is increased before each addRows, so the first result row is
                // written at index 0 and the last at the row count minus one.
                int cnt = -1;
                while (rc.next())
                {
                    tablespaceName = rc.getString(1);
                    contents = rc.getString(2);
                    extentManagement = rc.getString(3);
                    sizeMB = rc.getString(4);
                    String usedMB = rc.getString(5);
                    usedPercent = rc.getString(6);

                    // The message class is loaded once and cached in the static field; the bundle
                    // is looked up on each row in the request's locale.
                    ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ?
                      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
                        dbObjectMsgClass).getName(), this.getLocale());

                    String onlineLabel = rb.getString("NO");
                    if(!onlinetablespace.isEmpty())
                    {
                        if(tablespaceName.equals((String)onlinetablespace.elementAt(0)))
                        {
                            onlineLabel = rb.getString("YES");
                            onlinetablespace.removeElementAt(0);
                        }
                    }

                    int i = 0;

                    cnt++;
                    m_tablespaceUIDS.addRows(1);

                    // Fixed column order: name, contents, extent management, label, size MB, used
                    // MB, used percent; the numeric columns hold the query's formatted strings,
                    // not numbers.
                    m_tablespaceUIDS.setDataAt(cnt, i++, tablespaceName);
                    m_tablespaceUIDS.setDataAt(cnt, i++, contents);
                    m_tablespaceUIDS.setDataAt(cnt, i++, extentManagement);
                    m_tablespaceUIDS.setDataAt(cnt, i++, onlineLabel);
                     m_tablespaceUIDS.setDataAt(cnt, i++, sizeMB);
                     m_tablespaceUIDS.setDataAt(cnt, i++, usedMB);
                    m_tablespaceUIDS.setDataAt(cnt, i++, usedPercent);
                }

                // Orders the rows by name ascending and records status 2 for column 0, so the
                // table shows that column as sorted.
                m_tablespaceUIDS.sort(0, true);

                 // save the status
                m_tablespaceUIDS.setColumnSortingStatus(0, 2);
            }
            catch (SQLException sqle)
            {
                // Drops the partly filled table so it is not cached, and wraps the exception
                // because this getter declares no checked exception.
                m_tablespaceUIDS = null;
                throw new RuntimeException(sqle);
            }
            finally
            {
                // Runs whether or not the query succeeded; either argument may still be null if
                // the failure came before it was assigned.
                JDBCUtil.close(ps, rc);
            }
        }
        // Runs on cached returns as well, so the table always carries the current request.
        m_tablespaceUIDS.setRequest(m_request);
        return m_tablespaceUIDS;
    }

    /**
     * Runs the query again with the current criteria and reuses the existing table. It creates the
     * table when none exists and clears its rows when it has any. Unlike the lazy getter, it
     * passes SQLException to the caller.
     */
    public void search() throws SQLException
    {
        PreparedStatement ps = null;
        ResultSet        rc = null;
        String tablespaceName;
        try {
            Vector onlinetablespace = new Vector();
            ps = this.getEMConnection().prepareStatement(
                "SELECT d.tablespace_name, " +
                        "d.contents, " +
                        "d.extent_management, " +
                        "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), " +
                        "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999'), " +
                        "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') " +
                    "FROM sys.dba_tablespaces d, " +
                        "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, " +
                        "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f " +
                    "WHERE d.tablespace_name = a.tablespace_name(+) " +
                        "AND d.tablespace_name = f.tablespace_name(+) " +
                        "AND d.tablespace_name like ? " +
                        "AND d.contents != 'TEMPORARY' AND d.contents != 'UNDO' AND d.tablespace_name != 'SYSAUX' AND d.tablespace_name != 'SYSTEM' " +
                    "order by d.tablespace_name");

            if(m_tablespaceSearchCriteria != null && !m_tablespaceSearchCriteria.equals(""))
            {
                ps.setString(1, SearchKeyUtils.convertSearchKey(m_tablespaceSearchCriteria));
            }
            else
            {
                ps.setString(1, "%");
            }
            rc = ps.executeQuery();
            if(m_tablespaceUIDS == null)
            {
                // A new table gets the request through its constructor and is sorted while still
                // empty; it is sorted again after it is filled.
                m_tablespaceUIDS = new TSSelectTbspcUIDS(m_selectionType, m_request);
                m_tablespaceUIDS.sort(0, true);

                // save the status
                m_tablespaceUIDS.setColumnSortingStatus(0, 2);
            }
            else if(m_tablespaceUIDS.getRowCount() > 0)
            {
                m_tablespaceUIDS.setRequest(m_request);
                m_tablespaceUIDS.removeAllRows();
            }

            String contents;
            String extentManagement;
            String sizeMB;
            String usedPercent;
            int cnt = -1;
            while (rc.next())
            {
                tablespaceName = rc.getString(1);
                contents = rc.getString(2);
                extentManagement = rc.getString(3);
                sizeMB = rc.getString(4);
                String usedMB = rc.getString(5);
                usedPercent = rc.getString(6);

                ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ?
                  dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
                    dbObjectMsgClass).getName(), this.getLocale());

                String onlineLabel = rb.getString("NO");
                if(!onlinetablespace.isEmpty())
                {
                    if(tablespaceName.equals((String)onlinetablespace.elementAt(0)))
                    {
                        onlineLabel = rb.getString("YES");
                        onlinetablespace.removeElementAt(0);
                    }
                }

                int i = 0;

                cnt++;
                m_tablespaceUIDS.addRows(1);

                m_tablespaceUIDS.setDataAt(cnt, i++, tablespaceName);
                m_tablespaceUIDS.setDataAt(cnt, i++, contents);
                m_tablespaceUIDS.setDataAt(cnt, i++, extentManagement);
                m_tablespaceUIDS.setDataAt(cnt, i++, onlineLabel);
                 m_tablespaceUIDS.setDataAt(cnt, i++, sizeMB);
                 m_tablespaceUIDS.setDataAt(cnt, i++, usedMB);
                m_tablespaceUIDS.setDataAt(cnt, i++, usedPercent);
            }

            // Resets every column to status 1 first, so that only column 0 is marked as sorted
            // after the sort below.
            for(int i = 0; i < m_tablespaceUIDS.getColumnCount(); i++)
            {
                m_tablespaceUIDS.setColumnSortingStatus(i, 1);
            }
            m_tablespaceUIDS.sort(0, true);

             // save the status
            m_tablespaceUIDS.setColumnSortingStatus(0, 2);
            // Scrolls back to the first row so the new results are shown from the top.
            m_tablespaceUIDS.setIndexOfFirstVisibleRow(0);

        }
        catch (SQLException sqle)
        {
            // Unlike getTablespaceLovDataSource, which wraps it unchecked, search passes the
            // SQLException to the caller; the statement is still closed in finally.
            throw sqle;
        }
        finally
        {
            JDBCUtil.close(ps, rc);
        }
    }

    /**
     * Shared by both query methods, so the message class is loaded at most once for this class.
     */
    static Class dbObjectMsgClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error that the SQLException
     * handlers above do not catch.
     */
    static Class loadClass(String pClassName)
    {
        try
        {
            return Class.forName(pClassName);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
