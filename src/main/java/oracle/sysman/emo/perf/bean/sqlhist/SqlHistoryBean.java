package oracle.sysman.emo.perf.bean.sqlhist;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.RingBuffer;

/**
 * Page bean for the SQL history view; it holds the statement ring buffer and lazily builds the
 * table data sources over it.
 */
public class SqlHistoryBean extends DBMonitoringObject
{
    protected  RingBuffer           m_statements;
    private SqlHistoryDataSource     m_SqlHistoryDataSource = null;

    private SqlHistoryUIDataSource   m_SqlHistoryUIDataSource = null;
    private String		    m_viewChoice = ADMIN;

    private static final String RT_MON = "RT_MON";
    private static final String ADMIN  = "ADMIN";
    private static final String REPOS = "REPOS";

    /**
     * @return the title to be displayed in the page (from the message bundle)
     */
    public String getHeader()
    {
        // the message bundle class is resolved on first use
        if (DBMSGCLASS == null)
            DBMSGCLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
        ResourceBundle rb = ResourceBundle.getBundle(DBMSGCLASS.getName(), getLocale());
        return rb.getString("EM_SQL_HISTORY");
    }

    /**
     * Takes the history recorded on the given connection as the model, replacing any earlier one.
     */
    public void init(EMConnection conn)
        throws SQLException
    {
        m_statements = conn.getSqlHistory();
    }

    /**
     * Uses the given ring buffer directly as the model.
     */
    public void init(RingBuffer model)
    {
        m_statements = model;
    }


    /**
     * The first call builds both data sources with bind variables hidden; later calls only point
     * the existing data source at the current model, so a model set by init after the first call
     * still shows up.
     */
    public SqlHistoryUIDataSource getSqlHistoryUIDataSource()
    {
        if (m_SqlHistoryUIDataSource == null)
        {
            m_SqlHistoryDataSource = new SqlHistoryDataSource(m_statements);

            // you must set the locale
            m_SqlHistoryDataSource.setLocale(getLocale());

            // Start not showing bind variables.
            m_SqlHistoryDataSource.setShowBindVariables(false);

            // create an UI data source around the TwoDDataSource
            m_SqlHistoryUIDataSource = new SqlHistoryUIDataSource(m_SqlHistoryDataSource);

            // set parameters of the UI data source to look good
            m_SqlHistoryUIDataSource.setIndexOfFirstVisibleRow(0);
            // Context path, target name and target type are copied once, when the UI data source
            // is first built, and are not refreshed on later calls.
            m_SqlHistoryUIDataSource.setContextPath(getContextPath());
            m_SqlHistoryUIDataSource.setTargetName(getTargetName());
            m_SqlHistoryUIDataSource.setTargetType(getTargetType());
        } else
        {
            m_SqlHistoryDataSource.setObjects(m_statements);
        }
        return m_SqlHistoryUIDataSource;
    }

    /**
     * Forces the UI data source to be built so both data sources exist together.
     */
    public SqlHistoryDataSource getSqlHistoryDataSource()
    {
        if(m_SqlHistoryDataSource==null)
          getSqlHistoryUIDataSource();

        return m_SqlHistoryDataSource;
    }

    /**
     * @param showVariables if true the bind variables will be substituted for
     * the placeholders in the place of execution.
     */
    public void setShowBindVariables(boolean showVariables)
    {
        getSqlHistoryDataSource().setShowBindVariables(showVariables);
	}

    /**
     * @return if true the bind variables will be substituted for the
     * placeholders in the place of execution.
     */
	public boolean getShowBindVariables()
    {
        return getSqlHistoryDataSource().getShowBindVariables();
	}

    /**
     * The statements are formatted into a string for saving to a file.
     * @return the list of SQL statements formatted to display in a file
     */
    public String getSaveToFileBuffer()
    {
        return getSqlHistoryDataSource().getSaveToFileBuffer();
    }

    /**
     * Clear the SQL History. Do this so the SQL in the UI gets cleared.
     *
     */
    public void clearSqlHistory()
    {
        // The data source is not built here; it is only reset if a data source getter built it.
        if (m_SqlHistoryDataSource != null)
            m_SqlHistoryDataSource.setObjects(null);

        //Reset the model
        m_statements = null;

        if( getConnection() != null )
            getConnection().clearSqlHistory();
    }

    /**
     * Any value other than RT_MON or REPOS, including null, falls back to ADMIN.
     */
    public void setViewChoice(String view)
    {

        if ( RT_MON.equals( view ) )
            m_viewChoice = RT_MON;
        else if( REPOS.equals( view ) )
            m_viewChoice = REPOS;
        else
            m_viewChoice = ADMIN;
    }

    public boolean getRealTimeSelected()
    {
        return RT_MON.equals( m_viewChoice );
    }

    public boolean getRepositorySelected()
    {
        return REPOS.equals( m_viewChoice );
    }

    public boolean getRepositoryNotSelected()
    { return !getRepositorySelected(); }

    public String getViewChoice()
    { return m_viewChoice; }


    static java.lang.Class DBMSGCLASS;

    /**
     * A missing class becomes an Error rather than a checked exception, so callers need no throws
     * clause.
     */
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


}
