package oracle.sysman.emo.util.rec.bkpmgt;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.rec.MaintenanceMsg;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *  bean used on job details and job output pages
 */
public class BkpMgmtJobDetails extends BkpMgmtBaseBean
{

	// members
	// ---------------------------------------------------------------------------------
	protected String m_jobName;  // job name in details page
	protected String m_startTime; // job start time in details page
	protected String m_timeTaken; // time taken for job in details page
	protected String m_status;  // status in details page
	protected String m_type;  // job type in details page
	protected String m_devices; // devices in details page
	protected String m_inputSize; // input size in details page
	protected String m_outputSize; // output size in details page
	protected String m_outputRate; // output rate in details page
	protected String m_output;  // entire job output
	protected String m_skey;    // session key

	// constructors
	// ---------------------------------------------------------------------------------
	/**
	*  Default constructor.
	*  @param  object   base object of DB Maintenance
	*
	*/
	public BkpMgmtJobDetails(
	  BkpMgmtObject object)
	{
		super(object);
		// Registers this bean with its owner, so getJobDetails on that object returns the newest
		// instance created.
		object.setJobDetails(this);
	}

	// methods
	// ---------------------------------------------------------------------------------
	/**
	*  retrieve the actual data and populate the bean.
	*/
	public void  doPopulate()
	throws SQLException
	{
		// This vector is never read.
		Vector       data = new Vector();
		EMConnection conn = getConnection();
		// The 9 matches the nine columns selected in getGenInfoSql, and 1 matches the single
		// output column.
		retrieveGeneralInfo(conn.executeQuery(getGenInfoSql(), 9));
		retrieveOutput(conn.executeQuery(getOutputSql(), 1));
	}

	// getter
	// ----------------------------------------------------------------------------------
	/**
	 * get the session key
	 */
	public String getSkey()
	{
		return m_skey;
	}

	// setter
	// ----------------------------------------------------------------------------------
	/**
	 * set the session key
	 */
	public void setSkey(String skey)
	{
		m_skey = skey;
	}

	/**
	* get the session key as a quoted SQL literal
	*/
	private String  quoteSkey()
	{
		// With no session key set, the literal null is used, so session_key=null matches no row
		// and every field falls back to the not-available text.
		if (m_skey == null)
		return "null";
		// Doubles embedded single quotes so the key stays one SQL string literal, for example ab'c
		// becomes 'ab''c'.
		return "'" + m_skey.replace("'", "''") + "'";
	}

	/**
	* get the sql for job detail page general information
	*/
	protected String  getGenInfoSql()
	{

		// Both arguments are strings, so MessageFormat inserts them as-is without number
		// formatting.
		String[] args = { getBackupJobDetailsViewName(), quoteSkey()};
		MessageFormat format = new MessageFormat ("SELECT " +
		  "command_id, " +
		  "start_time, " +
		  "time_taken_display, " +
		  "status, " +
		  "input_type, " +
		  "output_device_type, " +
		  "input_bytes_display, " +
		  "output_bytes_display, " +
		  "output_bytes_per_sec_display " +
		  "FROM {0} " +
		  "WHERE session_key={1}");

		return format.format(args);
	}

	/**
	* get the sql for job detail output
	*/
	protected String  getOutputSql()
	{
		String[] args = { getOutputViewName(), quoteSkey()};
		// Rows come back ordered by STAMP so the output lines are joined in sequence.
		MessageFormat format = new MessageFormat ("SELECT " +
		  "output FROM {0} " +
		  "WHERE session_key = {1} order by STAMP");
		return format.format(args);

	}

	/**
	* retrieve the general information
	*/
	protected void retrieveGeneralInfo(
	  List  res)
	{
		// Every field that is null or empty becomes the localized N_A text, and row values are
		// read in the same order as the SELECT list.
		ResourceBundle msgsRB = ResourceBundle.getBundle(MaintenanceMsg.class.getName(), getLocale());
		String  na = msgsRB.getString("N_A");
		int     k = 0;
		if (res != null && res.size() > 0)
		{
			String row[] = (String[]) res.get(0);
			m_jobName = row[k++];

			if (m_jobName == null || m_jobName.equals(""))
			m_jobName = na;

			m_startTime = formatTime(row[k++]);

			if (m_startTime == null || m_startTime.equals(""))
			m_startTime = na;

			m_timeTaken = row[k++];

			// A duration of "::" is treated as not available, the same rule BkpMgmtJobsDS applies.
			if (m_timeTaken == null || m_timeTaken.equals("") || m_timeTaken.equals("::"))
			m_timeTaken = na;

			m_status = row[k++];

			if (m_status == null || m_status.equals(""))
			m_status = na;

			m_type = row[k++];

			if (m_type == null || m_type.equals(""))
			m_type = na;

			m_devices = row[k++];

			if (m_devices == null || m_devices.equals(""))
			m_devices = na;

			m_inputSize = row[k++];

			if (m_inputSize == null || m_inputSize.equals(""))
			m_inputSize = na;

			m_outputSize = row[k++];

			if (m_outputSize == null || m_outputSize.equals(""))
			m_outputSize = na;

			m_outputRate = row[k++];

			if (m_outputRate == null || m_outputRate.equals(""))
			m_outputRate = na;
		}
		else
		{
			// With no row, every field is set to N_A so the getters never return null.
			m_jobName = na;
			m_startTime = na;
			m_timeTaken = na;
			m_status = na;
			m_type = na;
			m_devices = na;
			m_inputSize = na;
			m_outputSize = na;
			m_outputRate = na;
		}
	}

	/**
	* retrieve the entire output
	*/
	protected void retrieveOutput(
	  List  res)
	{
		// Each row is prefixed with a newline, so non-empty output starts with "\n"; two rows "a"
		// and "b" give "\na\nb".
		m_output = "";

		if (res != null)
		{
			for (int n = 0; n < res.size(); ++n)
			{
				String row[] = (String[]) res.get(n);
				m_output += "\n";
				m_output += row[0];
			}
		}
	}

	/**
	*  get the job name
	*/
	public String  getJobName() { return m_jobName; }

	/**
	* get the start time
	*/
	public String  getStartTime() { return m_startTime; }

	/**
	* get the time taken
	*/
	public String  getTimeTaken() { return m_timeTaken; }

	/**
	* get the job status
	*/
	public String  getStatus() { return m_status; }

	/**
	* get the job type
	*/
	public String  getType() { return m_type; }

	/**
	* get the devices
	*/
	public String  getDevices() { return m_devices; }

	/**
	* get the input size
	*/
	public String  getInputSize() { return m_inputSize; }

	/**
	* get the output size
	*/
	public String  getOutputSize() { return m_outputSize; }

	/**
	* get the output rate
	*/
	public String  getOutputRate() { return m_outputRate; }

	/**
	* get the entire job output
	*/
	public String  getOutput()
	{

		// Output that was never loaded or was empty shows the localized OUTPUT_NA text.
		if (m_output != null && m_output.length() > 0)
		return m_output;
		else
		{
		ResourceBundle msgsRB = ResourceBundle.getBundle(MaintenanceMsg.class.getName(), getLocale());
		String  na = msgsRB.getString("OUTPUT_NA");
		return na;
		}
	}

} // class BkpMgmtJobDetails
