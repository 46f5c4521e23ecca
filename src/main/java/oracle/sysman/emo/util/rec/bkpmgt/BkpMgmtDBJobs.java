/*
 * Drives the jobs section. It builds a SELECT over the job details view from three filters (input
 * type, start-time window and status), hands it to its jobs data source and runs it on the bean's
 * connection, then counts the returned rows by status. The count getters mean something only after
 * doPopulate. postPopulate recomputes every counter from the data source's rows and then orders
 * them by column 1, descending. The constructor also registers this bean with its target object.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * Model the jobs section (database server) of the Backup Mgmt screen
 *
 */


public class BkpMgmtDBJobs extends BkpMgmtBaseBean
{

	protected String m_filterStartTime;
  protected String m_filterType;
  protected String m_filterStatus;
  protected int m_compC;
  protected int m_compWC;
  protected int m_compEC;
  protected int m_runC;
  protected int m_runWC;
  protected int m_runEC;
  protected int m_failC;
  protected int m_unknownC;
  protected int m_tot;
  /**
   * Filter value that removes the restriction, used by both the type filter and the status filter.
   */
  private static String ALL = "all";

  protected BkpMgmtJobsDS m_jobDS;

	public BkpMgmtDBJobs(BkpMgmtObject targetObject)
	{
		super(targetObject);
    targetObject.setDBJobs(this); // set reference! important

    // The last argument is true when the target object has no target connection.
    m_jobDS = new BkpMgmtJobsDS(this.getLocale(),
                                                getCurrentDatabaseName(),
                                                getCurrentDatabaseType(),
                                                null == targetObject.getTargetConnection());
    // Default window: jobs started in the last 30 days, as getStartTimeClause defines it.
    m_filterStartTime = "oneMonth";
	}

  public void setFilterStartTime(String st)
  {
    m_filterStartTime = st;
  }

  public String getFilterStartTime()
  {
    return m_filterStartTime;
  }

  public void setFilterType(String t)
  {
    m_filterType = t;
  }

  public String getFilterType()
  {
    return m_filterType;
  }

  public void setFilterStatus(String t)
  {
    this.m_filterStatus = t;
  }


  public String getFilterStatus()
  {
    return this.m_filterStatus;
  }


  public void doPopulate() throws SQLException
  {
    // The SQL must be set before populate reads it. With the base setSql, the column count comes
    // from the select list: eleven commas before FROM give 12 columns.
    m_jobDS.setSql(getSQL());
    m_jobDS.populate(this.getConnection());
  }

  public boolean getHasTotal()
  {
  	return (m_tot > 0);
  }

	public int getTotalC()
  {
  	return this.m_tot;
  }

	public boolean getHasComp()
  {
  	return (this.m_compC > 0);
  }

	public int getCompC()
  {
  	return this.m_compC;
  }

	public boolean getHasCompW()
  {
  	return (this.m_compWC > 0);
  }

	public int getCompWC()
  {
  	return this.m_compWC;
  }

	public boolean getHasCompE()
  {
  	return (this.m_compEC > 0);
  }

	public int getCompEC()
  {
  	return this.m_compEC;
  }

	public boolean getHasRun()
  {
  	return (this.m_runC > 0);
  }

	public int getRunC()
  {
  	return this.m_runC;
  }

	public boolean getHasRunW()
  {
  	return (this.m_runWC > 0);
  }

	public int getRunWC()
  {
  	return this.m_runWC;
  }

	public boolean getHasRunE()
  {
  	return (this.m_runEC > 0);
  }

	public int getRunEC()
  {
  	return this.m_runEC;
  }

	public boolean getHasFail()
  {
  	return (this.m_failC > 0);
  }

	public int getFailC()
  {
  	return this.m_failC;
  }

  public boolean getHasUnknown()
  {
   	return (m_unknownC > 0);
  }

  public int getUnknownC()
  {
    return m_unknownC;
  }

	/**
	 * Every counter is zeroed first, so a failed or empty query leaves all of them at 0. Statuses
	 * must match exactly; anything else, null included, counts as unknown, so the eight status
	 * counters always add up to m_tot.
	 */
	protected void postPopulate(SQLException se)
  {
  	  m_compC = 0;
	 	  m_compWC = 0;
		  m_compEC = 0;
		  m_runC = 0;
		  m_runWC = 0;
		  m_runEC = 0;
      m_failC = 0;
      m_unknownC = 0;
      m_tot = 0;

      if (se == null)
      {
        m_tot = m_jobDS.getRowCount();
        if (m_tot > 0)
        {
          for (int i=0; i < m_tot; i++)
          {
            String status = m_jobDS.getStatus(i);
            if ("COMPLETED".equals(status))
            {
              m_compC++;
            }
            else if ("COMPLETED WITH WARNINGS".equals(status))
            {
              m_compWC++;
            }
            else if ("COMPLETED WITH ERRORS".equals(status))
            {
              m_compEC++;
            }
            else if ("RUNNING".equals(status))
            {
              m_runC++;
            }
            else if ("RUNNING WITH WARNINGS".equals(status))
            {
              m_runWC++;
            }
            else if ("RUNNING WITH ERRORS".equals(status))
            {
              m_runEC++;
            }
            else if ("FAILED".equals(status))
            {
              m_failC++;
            }
            else
            {
              m_unknownC++;
            }
          }
          // Sorts by column 1 of the data source, descending, and only when there are rows.
          this.m_jobDS.sort(1, false);
        } // m_tot > 0
      } // se == null
  }

	/**
	 * Joins the type, start-time and status clauses with AND in that order, skipping empty ones,
	 * and adds WHERE only if any remain. For type X, start oneDay and status all, the condition is
	 * ( input_type = 'X' ) AND ( start_time > (SYSDATE - 1) ). With every filter open the query
	 * has no WHERE but still orders by start_time.
	 */
	public String getSQL()
  {
    String result = getTypeClause();
    if (result.equals(""))
    {
      result = getStartTimeClause();
    }
    else
    {
      String temp = getStartTimeClause();
      if (!temp.equals(""))
      {
        result += (" AND " + temp);
      }
    }

    if (result.equals(""))
    {
      result = getStatusClause();
    }
    else
    {
      String temp = getStatusClause();
      if (!temp.equals(""))
      {
        result += (" AND " + temp);
      }
    }

    if (!result.equals(""))
    {
      result = " WHERE " + result;
    }

    String colStr = "session_key, session_recid, session_stamp, command_id, start_time, time_taken_display, status, input_type, output_device_type, input_bytes_display, output_bytes_display, output_bytes_per_sec_display";
    // MessageFormat treats apostrophes specially only in the pattern, so the quotes inside the
    // inserted clauses pass through unchanged.
    String sql = MessageFormat.format("SELECT {0} FROM {1} {2} order by start_time",
    																		new String[] {colStr, getBackupJobDetailsViewName(), result});
    return sql;
  }
  
  protected String getStartTimeClause()
  {
  	String result = "";
  	
    // Oracle date arithmetic counts in days, so 1/24 is one hour, 1/12 two hours and 1/3 eight
    // hours before SYSDATE. Any other value, null included, adds no time condition.
    if ("oneHour".equals(m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - (1/24)) ) ";
    }
    else if ("twoHours".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - (1/12)) ) ";
    }
    else if ("eightHours".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - (1/3)) ) ";
    }
    else if ("oneDay".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - 1) ) ";
    }
    else if ("twoDays".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - 2) ) ";
    }
    else if ("oneWeek".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - 7) ) ";
    }
    else if ("oneMonth".equals(this.m_filterStartTime))
    {
      result = " ( start_time > (SYSDATE - 30) ) ";
    }
    
    return result;
  }
  
  protected String getTypeClause()
  {
    if (m_filterType == null || ALL.equals(this.m_filterType))
    {
      // no filtering
      return "";
    }
    else
    {
      // quotes are doubled so the value stays a single SQL literal
      return (" ( input_type = '" + this.m_filterType.replace("'", "''") + "' )");
    }
  }
  
  protected String getStatusClause()
  {
    if (this.m_filterStatus == null || ALL.equals(this.m_filterStatus))
    {
      // no filtering
      return "";
    }
    else
    {
      // quotes are doubled so the value stays a single SQL literal
      return (" ( status = '" + this.m_filterStatus.replace("'", "''") + "' )");
    }
  }
  
  public BkpMgmtBaseDataSource getJobDataSource()
  {
    return m_jobDS;
  }

}
