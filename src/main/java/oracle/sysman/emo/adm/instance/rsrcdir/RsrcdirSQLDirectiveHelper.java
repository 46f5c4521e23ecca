package oracle.sysman.emo.adm.instance.rsrcdir;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Helper class to fetch directives of a plan and load them into a
 * provided vector.
 *
 * @see     oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper
 */
public class RsrcdirSQLDirectiveHelper extends SQLHelper
{
  /** Local vector to hold all of the directives. */
  private  Vector m_directives = null;
  /** Name of the plan to load all of the directives for. */
  private  String m_planName = null;

  /** Empty RsrcdirSQLDirectiveHelper constructor. */
  public RsrcdirSQLDirectiveHelper()
  {;}

  /**
   * RsrcdirSQLDirectiveHelper constructor providing us with a valid connection.
   *
   * @param   conn A valid connection to be used to query for the
   *               information needed.
   */
  public RsrcdirSQLDirectiveHelper(EMConnection  conn)
  {
    super(conn);
  }

  /**
   * Sets the collection the directives are loaded into.
   * @param directives
   */
  public void setDirectives(Vector directives)
  {
    m_directives = directives;
  }

  /**
   * Get the directives for this SQL Helper.
   * @return the directives
   */
  public Vector getDirectives()
  {
    return m_directives;
  }

  /**
   * Sets the plan name.
   * @param planName
   */
  public void setPlanName(String planName)
  {
    m_planName = planName;
  }

  /**
   * Get the planName.
   */
  public String getPlanName()
  {
     return m_planName;
  }
  /**
   * Reads every row of the ResultSet into a directive and adds it to the
   * directives vector.
   *
   * @return  the directives vector, or null if the directives or plan name are not set.
   */
  protected Object getFromResultSet( ) throws SQLException
  {
    // Both the target vector and the plan name must be set first; otherwise nothing is read and
    // null is returned.
    if (null == m_directives)
      return(null);
      
    if (null == m_planName)
      return(null);
  
    // Rows are appended to the caller's vector, so loading twice into the same vector duplicates
    // directives.
    while( m_result.next() )
    {
    
      RsrcdirDirectiveAttributes directive = new RsrcdirDirectiveAttributes(getPlanName());
      // Columns are read by 1-based JDBC index; several fields share columns 11 and 19, so they
      // all get the same value.
      directive.description = m_result.getString(12);
      directive.active_time_in_call = getDirectiveInt(m_result.getString(11));
      directive.active_time_in_call_switch = m_result.getString(19);
      directive.end_call_switch = m_result.getString(19);
      // new Boolean(String) is true only for "true", ignoring case; a number or null gives false.
      directive.use_active_time_estimate = new Boolean(m_result.getString(11));
      directive.active_time_in_group = getDirectiveInt(m_result.getString(11));
      directive.active_time_in_group_switch = m_result.getString(19);
      directive.connect_time = getDirectiveInt(m_result.getString(11));
      directive.connect_time_switch = m_result.getString(19);
      directive.idle_time_in_group = getDirectiveInt(m_result.getString(11));
      directive.idle_time_in_group_switch = m_result.getString(19);
      directive.idle_blocker_time = getDirectiveInt(m_result.getString(11));
      directive.group_max_sessions         = getDirectiveInt(m_result.getString(11));
      directive.target_undo_quota  = getDirectiveInt(m_result.getString(11));
      directive.parallel_degree_limit = getDirectiveInt(m_result.getString(11));
      directive.private_memory_target = getDirectiveInt(m_result.getString(11));
      directive.undo_quota = getDirectiveInt(m_result.getString(11));
      directive.temp_quota = getDirectiveInt(m_result.getString(11));
      directive.active_session_limit = getDirectiveInt(m_result.getString(11));
      
      m_directives.addElement(directive);
    }

    return (m_directives);
  }
  
  /** Returns -1 if not set. */
  private int getDirectiveInt(String directive)
  {
    // A SQL NULL column becomes -1, the value the bean shows as "UNLIMITED".
    int retVal = -1;

    if (null != directive)
    {
      // A non-integer string throws NumberFormatException, which is not caught here.
      retVal = Integer.parseInt(directive);
    }
    return (retVal);
  }
}
