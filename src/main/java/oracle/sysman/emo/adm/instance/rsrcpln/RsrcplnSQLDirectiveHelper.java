package oracle.sysman.emo.adm.instance.rsrcpln;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Reads resource plan directives from the result set of SQLHelper into RsrcplnDirectiveAttributes
 * objects for one plan.
 */
public class RsrcplnSQLDirectiveHelper extends SQLHelper
{

  private Vector m_directives = null;
  private String m_planName = null;
  private boolean m_hasUnlimited = false;
  private boolean m_isPre901 = false;
  private boolean m_isPre10 = false;

  /**
   * Constructor
   * @param econn the database connection
   * @param planName the plan name
   * @param directives the vector used to hold the directive objects created 
   *        when data is obtained from the result set in the getFromResultSet() method
   * @param hasUnlimited a flag that indicates whether there is a group/sub-plan 
   *        with unlimited CPU
   */
  public RsrcplnSQLDirectiveHelper(EMConnection econn, String planName, 
                                   Vector directives, 
                                   boolean hasUnlimited )
  {
    super( econn );
    m_planName = planName;
    m_directives = directives;
    m_hasUnlimited = hasUnlimited;

    // The database version decides which columns are read from the result set
    // in the getFromResultSet() method: columns 13 to 19 only from 9.0.1 on,
    // columns 20 to 22 only from 10.0.0 on.
    m_isPre901 = !(econn.isVersionEqualOrHigher( "9.0.1" ));

    m_isPre10 = !(econn.isVersionEqualOrHigher( "10.0.0" ));
  }

  private boolean getHasUnlimited()
  {
    return m_hasUnlimited;
  }

  private String getPlanName()
  {
    return m_planName;
  }

  protected Object getFromResultSet() throws SQLException
  {
    // With no target vector or no plan name, nothing is read from the result set and null is
    // returned.
    if ( null == m_directives )
    {
      return( null );
    }
    if ( null == m_planName )
    {
      return( null );
    }
    // Rows are appended to the vector passed in by the caller, so entries already in it are kept
    // and the same vector is returned.
    while ( m_result.next() )
    {
      RsrcplnDirectiveAttributes tmpDirective = new RsrcplnDirectiveAttributes( getPlanName(), getHasUnlimited() );

      tmpDirective.group_or_subplan           = m_result.getString(1);
      // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so columns 3
      // to 10 must always hold digits; the other numeric columns go through getStringAsInt
      // instead.
      tmpDirective.cpu_p1                     = Integer.parseInt( m_result.getString(3) );
      tmpDirective.cpu_p2                     = Integer.parseInt( m_result.getString(4) );
      tmpDirective.cpu_p3                     = Integer.parseInt( m_result.getString(5) );
      tmpDirective.cpu_p4                     = Integer.parseInt( m_result.getString(6) );
      tmpDirective.cpu_p5                     = Integer.parseInt( m_result.getString(7) );
      tmpDirective.cpu_p6                     = Integer.parseInt( m_result.getString(8) );
      tmpDirective.cpu_p7                     = Integer.parseInt( m_result.getString(9) );
      tmpDirective.cpu_p8                     = Integer.parseInt( m_result.getString(10) );
      tmpDirective.parallel_degree_limit_p1   = tmpDirective.getStringAsInt( m_result.getString(11) );
      tmpDirective.comments                   = m_result.getString(12);

      // Columns 13 to 19 are read only from 9.0.1 on; on older databases these fields keep the
      // defaults set by RsrcplnDirectiveAttributes.
      if ( !m_isPre901 )
      {
        // m_result.getString(13) active_sess_pool_p1,
        // m_result.getString(14) queueing_p1,
        // m_result.getString(15) switch_group,
        // m_result.getString(16) switch_time,
        // m_result.getString(17) switch_estimate,
        // m_result.getString(18) max_est_exec_time,
        // m_result.getString(19) undo_pool

        tmpDirective.active_sess_pool_p1        = tmpDirective.getStringAsInt( m_result.getString(13) );
        tmpDirective.queueing_p1                = tmpDirective.getStringAsInt( m_result.getString(14) );
        tmpDirective.switch_group               = m_result.getString(15);
        tmpDirective.switch_time                = tmpDirective.getStringAsInt( m_result.getString(16) );
        // The Boolean is true only when the string equals "true" ignoring case; null or any other
        // text gives false.
        tmpDirective.switch_estimate            = new Boolean(m_result.getString(17));
        tmpDirective.max_est_exec_time          = tmpDirective.getStringAsInt( m_result.getString(18) );
        tmpDirective.undo_pool                  = tmpDirective.getStringAsInt( m_result.getString(19) );
      }

      // Columns 20 to 22 are read only from 10.0.0 on, after the 9.0.1 columns, so switch_time can
      // be replaced here.
      if ( !m_isPre10 )
      {
        // m_result.getString(20) max_idle_time
        // m_result.getString(21) max_idle_blocker_time

        tmpDirective.max_idle_time              = tmpDirective.getStringAsInt( m_result.getString(20) );
        tmpDirective.max_idle_blocker_time      = tmpDirective.getStringAsInt( m_result.getString(21) );

        // m_result.getString(22) switch_time_in_call
        int switchTimeInCall = tmpDirective.getStringAsInt( m_result.getString(22) );
        // A negative switch_time_in_call means it is not used; zero or more turns use_time_in_call
        // on and replaces switch_time read from column 16.
        boolean useTimeInCall = (0 > switchTimeInCall)? false : true;
        tmpDirective.use_time_in_call = new Boolean(useTimeInCall);
        if ( useTimeInCall )
        {
          // When use_time_in_call is true then switch_time == switch_time_in_call.
          tmpDirective.switch_time = switchTimeInCall;
        }
      }
      m_directives.addElement(tmpDirective);
    }
    return(m_directives);
  }
}
