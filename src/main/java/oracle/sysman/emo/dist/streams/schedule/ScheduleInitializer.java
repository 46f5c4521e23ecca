package oracle.sysman.emo.dist.streams.schedule;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>This class generates the Sqls needed to initialize the UI to contain the details of the
 * underlying Object
 * </p>
 *
 * @see oracle.sysman.emo.adm.EMObjectInitializer
 *
 */
public class ScheduleInitializer extends EMObjectInitializer
{

  /**
   * The log4j category.
   */
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * <p>This is the constructor for the <code>ScheduleInitializer</code>
   * </p>
   *
   * @param loc
   */
  public ScheduleInitializer( Locale loc)
  {
    super();
    setLocale(loc);
  } //constructor

  /**
   * <p>This method knows the process about generating the Sqls needed to initialize the
   * UI. These sqls are executed by the underlying implementation and the results are used to fill
   * up the Attributes
   * </p>
   *
   * @param attrs    The Attributes to be filled with the result
   * @param con The connection to be used to execute the Statement
   *
   * @exception oracle.sysman.emSDK.admObj.AdminObjectException
   */
  public void initialize(Attributes attrs, EMConnection con)   throws AdminObjectException
  {

    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleInitializer.initialize IN");
    ScheduleAttributes schedAttrs = (ScheduleAttributes)attrs;
    PreparedStatement pStat = null;
    ResultSet rSet = null;

    try
    {
      // The row is keyed by schema, queue and destination. When no row matches, the attributes
      // keep their earlier values and no error is raised.
      pStat = con.prepareStatement(ScheduleSQLList.GET_SCHEDULE_DETAIL);
      pStat.setString(1, schedAttrs.getSchema());
      pStat.setString(2, schedAttrs.getQName());
      pStat.setString(3, schedAttrs.getDestinationForInit());
      rSet = pStat.executeQuery();
      if (rSet.next())
      {
        schedAttrs.setStartDateForEdit(rSet.getDate(1));
        schedAttrs.setStartTimeForEdit(rSet.getString(2));
        String nextTimeStr = rSet.getString(3);

        // A blank NEXT_TIME leaves the next-time type unchanged, so only a stored expression
        // switches the type to 1.
        if (nextTimeStr != null && !nextTimeStr.trim().equals(""))
        {
          schedAttrs.setAdvExpression(nextTimeStr.trim());
          schedAttrs.setNextTimeExpType(1);
        }
        String durationStr = rSet.getString(4);
        // PROPAGATION_WINDOW is read as a string, and only a non-blank value sets duration type 1.
        if (durationStr != null && !durationStr.trim().equals(""))
        {
          schedAttrs.setDuration(durationStr);
          schedAttrs.setDurationType(1);
        }
        schedAttrs.setLatency(rSet.getString(5));
      }
    }
    catch (SQLException se)
    {
      // The SQLException is not kept as a cause, so only its message text reaches the caller.
      throw new AdminObjectException("Failed initialize Propagation Schedule" + se.getMessage());
    }
    finally
    {
      // Closed in finally so the statement and result set are released on both the success and the
      // failure path.
      JDBCUtil.close(pStat, rSet);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleInitializer.initialize  OUT");

  }   // initialize

}
