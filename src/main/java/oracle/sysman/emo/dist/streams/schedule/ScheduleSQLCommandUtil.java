package oracle.sysman.emo.dist.streams.schedule;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.streams.QueueScheduleMsg;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>This class generates the SQLs to Enable/Disable the Schedule
 * </p>
 *
 */
public class ScheduleSQLCommandUtil
{

  /**
   * The log4j category.
   */
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * <p>This is the only Instance of this Singleton class <code>ScheduleSQLCommandUtil</code>
   * </p>
   */
  private static ScheduleSQLCommandUtil thisInstance = null;

  /**
   * <p>This is the private constructor for the Singleton class <code>ScheduleSQLCommandUtil</code>
   * </p>
   */
  private ScheduleSQLCommandUtil()
  {
  }   // constructor


  /**
   * <p>This method ensures that only one instance of the <code>ScheduleSQLCommandUtil</code>
   * exists per JVM
   * </p>
   * @return the single instance
   */
  public static synchronized ScheduleSQLCommandUtil getInstance()
  {
    if (thisInstance == null)
      thisInstance = new ScheduleSQLCommandUtil( );

    return thisInstance;
  }   // getInstance


  /**
   * populateSchedulesList.
   *
   * @return void
   *
   * @param con
   * @param list
   *
   * @exception java.sql.SQLException
   */
  public void populateSchedulesList(EMConnection con,  SchedulesList list) throws SQLException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.populateSchedulesList IN");
    PreparedStatement pStat = null;
    ResultSet rSet = null;
    try
    {
      // trim() on getQName and getSchema throws if either is null, before any statement is
      // prepared.
      String qName = list.getQName().trim();
      String schema = list.getSchema().trim();

      pStat = con.prepareStatement( ScheduleSQLList.GET_SCHEDULES_LIST);
      pStat.setString(1, schema);
      pStat.setString(2, qName);

      rSet = pStat.executeQuery();
      // Starts at -1 so that the first fetched row is stored at index 0. addARow must run before
      // putDataAt for the same index.
      int rowNum = -1;
      while (rSet.next())
      {
        rowNum++;
        list.addARow(); //Add a Row to the list
        list.putDataAt(rowNum, 0,    rSet.getString(1)); // The Destination
        // Column 2 is 0 for a disabled schedule and 1 for an enabled one, via DECODE on
        // SCHEDULE_DISABLED = 'Y'.
        list.putDataAt(rowNum, 1, new Long(rSet.getLong(2))); //Whether Enabled Or Disabled

      }
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(pStat, rSet);
    }
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.populateSchedulesList OUT");

  }   // populateSchedulesList


  /**
   * isPropagationEnabled.
   *
   * @return boolean
   *
   * @param con oracle.sysman.util.jdbc.EMConnection
   * @param schema java.lang.String
   * @param qName java.lang.String
   * @param obj_c java.lang.String
   * @param loc java.util.Locale
   *
   * @exception java.sql.SQLException
   */
  public boolean isPropagationEnabled(EMConnection con, String schema, String qName, String obj_c, Locale loc) throws SQLException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.isPropagationEnabled:IN");
    PreparedStatement pStat = null;
    ResultSet rSet = null;
    boolean write = false;

    try
    {
      pStat = con.prepareStatement(ScheduleSQLList.IS_PROPAGATION_ENABLED);
      pStat.setString(1, schema.trim());
      pStat.setString(2, qName.trim());
      /*
       *localized database check and the related handling
       *
       */
      ResourceBundle scheduleBundle = ResourceBundle.getBundle(QueueScheduleMsg.class.getName(), loc);
      // The UI shows the local destination under a localized label, but the dictionary lists it as
      // AQ$_LOCAL. Any other value, including null, is bound as given.
      if (obj_c != null && obj_c.equals(scheduleBundle.getString("LOCAL_DATABASE")))
        pStat.setString(3, "AQ$_LOCAL"); //The local database is listed as AQ$_LOCAL
      else
        pStat.setString(3, obj_c);


      rSet = pStat.executeQuery();
      // With no matching row the method returns false, so a missing schedule reads the same as a
      // disabled one.
      if (rSet.next())
      {
        int enableAttr =  rSet.getInt(1);
        if (enableAttr == 1) //is Enabled
          write = true;
      }
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(pStat, rSet);
    }
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.populateSchedulesList OUT");

    return write;
  }   // isPropagationEnabled


  /**
   * <p>This method enables a disabled schedule
   * </p>
   *
   * @return void
   *
   * @param con
   * @param schema java.lang.String
   * @param qName java.lang.String
   * @param obj_c java.lang.String
   * @param loc java.util.Locale
   */
  public void enablePropagation(EMConnection con, String schema, String qName, String obj_c, Locale loc) throws SQLException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.enablePropagation:IN");
    int i = 0;
    PreparedStatement pStat = null;

    try
    {
      pStat = con.prepareStatement(ScheduleSQLList.ENABLE_PROPAGATION);
      // A bind variable is used here, so the quoted name is not quote-doubled as it is in the %s
      // templates.
      pStat.setString(++i, BeanUtils.addQuotes(schema) + "." + BeanUtils.addQuotes(qName));
      ResourceBundle scheduleBundle = ResourceBundle.getBundle(QueueScheduleMsg.class.getName(), loc);
      // Unlike isPropagationEnabled, the local database is bound as SQL NULL and not as AQ$_LOCAL.
      if (obj_c != null && obj_c.equals(scheduleBundle.getString("LOCAL_DATABASE")))
        pStat.setString(++i, null); //If Local Database destination will be null
      else
        pStat.setString(++i, obj_c);

      // executeQuery is used to run a PL/SQL block, so the result set is never read.
      pStat.executeQuery();
    }
    catch (SQLException se)
    {
      throw se;
    }
    finally
    {
      JDBCUtil.close(pStat);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.enablePropagation OUT");

  }   // enablePropagation


  /**
   * <p>This method disables an enabled schedule
   * </p>
   *
   * @return void
   *
   * @param con oracle.sysman.util.jdbc.EMConnection
   * @param schema java.lang.String
   * @param qName java.lang.String
   * @param obj_c java.lang.String
   * @param loc java.util.Locale
   *
   * @exception java.sql.SQLException
   */
  public void disablePropagation(EMConnection con, String schema, String qName, String obj_c, Locale loc) throws SQLException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.disablePropagation:IN");
    int i = 0;
    PreparedStatement pStat = null;

    try
    {
      pStat = con.prepareStatement(ScheduleSQLList.DISABLE_PROPAGATION);
      // Same binding rules as enablePropagation: a quoted schema.queue name, and NULL for the
      // local database.
      pStat.setString(++i, BeanUtils.addQuotes(schema) + "." + BeanUtils.addQuotes(qName));
      ResourceBundle scheduleBundle = ResourceBundle.getBundle(QueueScheduleMsg.class.getName(), loc);
      if (obj_c != null && obj_c.equals(scheduleBundle.getString("LOCAL_DATABASE")))
        pStat.setString(++i, null); //If Local Database destination will be null
      else
        pStat.setString(++i, obj_c);

      pStat.executeQuery();
    }
    catch (SQLException se)
    {
      throw se;
    }
    finally
    {
      JDBCUtil.close(pStat);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLCommandUtil.disablePropagation OUT");
  }   // disablePropagation

}   // class
