package oracle.sysman.emo.util.sqlaccess;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.sqla.SqlAccessMsg;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Handle the processing associated with running SQL Access Quick Tune.
 *
 */

public class SqlAccessProcessBean
{
	/**
	 * Once this becomes true it is never reset, so later status checks keep reporting done.
	 */
	private boolean m_processingDone = false;
	private Thread m_progressThread = null;
	private String m_createError = null;
	private String m_statusError = null;

	// Identifies this processing run; derived from the creation time.
	private String m_processId = null;

	private Locale m_locale = null;
	private SqlAccessBean m_bean = null;

	public SqlAccessProcessBean(SqlAccessBean bean, Locale locale)
	{
		// Two instances created in the same millisecond get the same id.
		m_processId = String.valueOf(System.currentTimeMillis());
		m_bean = bean;
		m_locale = locale;
	}

	public boolean haveError()
	{
		return (m_createError != null || m_statusError != null);
	}

	public String getCreateError()
	{
		return m_createError;
	}

	public String getStatusError()
	{
		return m_statusError;
	}

	public String getProcessId()
	{
		return m_processId;
	}

	public String getTaskId()
	{
		return m_bean.getAdvisorTaskId();
	}

	// Return true if processing is done - i.e. the SQL Access task
	// has finished running.
	public boolean processingDone()
	{
		try
		{
			String status = m_bean.getTaskStatusByName();
			if (status != null)
			{
				// Any status other than INITIAL or EXECUTING, including a failure, counts as
				// finished; a null status leaves the flag unchanged.
				if (status.equals("INITIAL") ||
					status.equals("EXECUTING"))
				{
					// Keep executing.
				}
				else
				{
					m_processingDone = true;
				}
			}
		}
		catch(SQLException e)
		{
			ResourceBundle resourceBundle = ResourceBundle.getBundle(SqlAccessMsg.class.getName() , m_locale);
			// The flag is not set on an error, so callers should also check haveError to stop
			// polling.
			m_statusError = resourceBundle.getString("TASK_STATUS_ERROR") + e.getMessage();
		}
		return m_processingDone;
	}

	// Creates a thread for processing and starts it.
	public void startProcessing()
	{
		// The task runs asynchronously; errors from it appear only through getCreateError.
		m_progressThread =  new Thread(new ProgressThread());

		m_progressThread.start();
	}

	// Runs DBMS_ADVISOR.QUICK_TUNE, which creates and runs the SQLA Advisor task
	// and creates the recommendations.
	private void createQuickTuneTask()
	{
		CallableStatement cst = null;
		EMConnection con = m_bean.getEMConnection();
		String statement = null;
		// The two calls have different parameter lists, so the bind positions set below must
		// follow the same version check.
		if (m_bean.getIs10gR2OrHigher())
		{
			statement = "BEGIN DBMS_ADVISOR.QUICK_TUNE" +
						"(DBMS_ADVISOR.SQLACCESS_ADVISOR,:taskName,:sql,:schema,null,:templateName,false,:taskDesc); END;";
		}
		else
		{
			statement = "BEGIN DBMS_ADVISOR.QUICK_TUNE" +
						"(DBMS_ADVISOR.SQLACCESS_ADVISOR,:taskName,:sql,null,null,:templateName); END;";
		}

		try
		{
			cst = con.prepareCall(statement);
			// Binds are set by position, in the order the named placeholders appear in the
			// statement.
			cst.setString(1, m_bean.getTaskID());
			cst.setString(2, m_bean.getQuickTuneSQL());
			if (m_bean.getIs10gR2OrHigher())
			{
				cst.setString(3, m_bean.getQuickTuneSchema());
				cst.setString(4, m_bean.getSelectionName());
				cst.setString(5, m_bean.getTaskDescription());
			}
			else
			{
				cst.setString(3, m_bean.getSelectionName());
			}	
				
			cst.execute();

		}
		catch(SQLException e)
		{
			ResourceBundle resourceBundle = ResourceBundle.getBundle(SqlAccessMsg.class.getName() , m_locale);
			m_createError = resourceBundle.getString("CREATE_TASK_ERROR") + e.getMessage();
		}
		finally
		{
			JDBCUtil.close(cst);
		}
	}

	// A thread class used to perform the processing needed for SQL Access quick tune.
	private class ProgressThread implements Runnable
	{
		public void run()
		{
			// Create the SQL Access task.
			createQuickTuneTask();
		}
	}

}
