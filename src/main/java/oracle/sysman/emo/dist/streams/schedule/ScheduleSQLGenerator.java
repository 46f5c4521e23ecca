package oracle.sysman.emo.dist.streams.schedule;

import java.text.ParseException;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * <p>This class generates the SQL needed to create/edit a Propagation Schedule
 * </p>
 *
 * @see oracle.sysman.emo.adm.DBObjectSQLGenerator
 *
 */
public class ScheduleSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * log4j category.
   */
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * <p>the only instance for this Singleton class</p>
   *
   */
  private static ScheduleSQLGenerator thisInstance = null;

  /**
   * <p>This method ensures that there exists only one instance of this class
   * </p>
   * @return the single instance
   */
  public static synchronized ScheduleSQLGenerator getInstance()
  {
    if (thisInstance == null)
      thisInstance = new ScheduleSQLGenerator();
    return thisInstance;
  }   // getInstance


  /**
   * getDropSQLs.
   *
   * @return java.util.Vector
   *
   * @param obj oracle.sysman.emo.adm.DBObject
   */
  public Vector getDropSQLs(DBObject obj)
  {
    // Drop SQL is built by ScheduleCommandHandler.getDeleteSQL, not here.
    return null;
  }   // getDropSQLs


  /**
   * <p>This method generates and returns the sql used to edit the propagation schedule
   * based on the data entered
   * </p>
   *
   * @return java.util.Vector
   *
   * @param obj the <code> BaseAdminObject</code> for which the Edit SQL has to be generated
   */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLGenerator.getEditSQLs: IN");
    Schedule sch = (Schedule)obj;

    /*
     *if nothing changed then return null
     *
     */
    ScheduleAttributes currentAttributes = (ScheduleAttributes)sch.getCurrentAttributes();
    ScheduleAttributes originalAttributes = (ScheduleAttributes)sch.getOriginalAttributes();
    // When no attribute changed the method returns null, not an empty Vector, so callers must
    // handle null.
    final boolean equals = currentAttributes.equals( originalAttributes );

    if (equals)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("ScheduleSQLGenerator.getEditSQLs: OUT . Current and Original Attributes are same.Returning Null");

      return null;
    }
    Vector v = new Vector();

    String s = null;
    String mask = null;
    final String props[] = new String[5];
    String destination = null;
    int duration =  -1;
    String nextTime = null;
    int latency  = -1;

    //                1.       Generate the SQL
    //                2.       Add the SQL to the Vector


    /*
     *mask
     *
     */
    mask = ScheduleSQLList.EDIT_SCHEDULE;


    /*
     *add the schema and the queue name
     *
     */
    props[0] =  escapeLiteral(BeanUtils.addQuotes(currentAttributes.getSchema()) + "." + BeanUtils.addQuotes(currentAttributes.getQName()));

    /*
     *Calculate the Destination Database
     *
     */
    destination =  currentAttributes.getDestinationForInit();
    // Blank or AQ$_LOCAL (any case) stands for the local database and becomes an unquoted SQL
    // null. The edit path uses getDestinationForInit, while create uses getDestination.
    if (destination == null || destination.trim().equals("") || destination.trim().equalsIgnoreCase("AQ$_LOCAL"))
      props[1] = "null";
    else
      props[1] = "'" + escapeLiteral(destination) + "'";

    /*
     *the duration
     *
     */
    duration = currentAttributes.getDurationInSeconds();
    // A duration of -1 means unset and becomes SQL null. Any other value goes in as a plain
    // number.
    if (duration != -1)
      props[2] = String.valueOf(duration);
    else
      props[2] = "null";

    /*
     *
     *Next Time Expression
     */
    nextTime = currentAttributes.getNextTimeForEditCreate();
    if (nextTime == null || nextTime.trim().equals(""))
      props[3] = "null";
    else
      props[3] = "'"+ escapeLiteral(nextTime) + "'";


    /*
     *Calculate the Latency
     *
     */
    latency = currentAttributes.getLatencyInSeconds();
    // Latency is always written as a number, even -1, with no null fallback.
    props[4] = String.valueOf(latency);


    /*
     *doSubs
     *
     */
    s = doSubs(mask, props);
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLGenerator.getEditSQLs:The basic edit stmt is "+s);

    /*
     *add the sql to the vector
     *
     */
    v.add(s);

    return v;
  }   // getEditSQLs


  /**
   * <p>This method generates and returns the Sql used to create the Propagation schedule
   * based on the data entered
   * </p>
   *
   * @return java.util.Vector
   *
   * @param obj oracle.sysman.emSDK.admObj.BaseAdminObject
   */
  public Vector getCreateSQLs(BaseAdminObject obj)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLGenerator.getCreateSQL: IN");
    Vector v = new Vector();
    String s = null;

    String mask = null;
    final String props[] = new String[6];

    /*
    *Get the Current Attributes
    *
    */
    final Schedule sch = (Schedule)obj;
    ScheduleAttributes currentAttributes = (ScheduleAttributes)sch.getCurrentAttributes();

    String destination = null;
    String startTime  = null;
    int duration = -1;
    String nextTime  = null;
    int latency = -1;

    //                1.       Generate the SQL
    //                2.       Add the SQL to the Vector


    /*
     *Get the mask
     *
     */
    mask = ScheduleSQLList.CREATE_SCHEDULE;


    /*
     *add the schema and the queue name
     *
     */
    props[0] =  escapeLiteral(BeanUtils.addQuotes(currentAttributes.getSchema()) + "." + BeanUtils.addQuotes(currentAttributes.getQName()));
    /*
     *Calculate the Destination Database
     *
     */
    destination =  currentAttributes.getDestination();
    if (destination == null || destination.trim().equals("") || destination.trim().equalsIgnoreCase("AQ$_LOCAL"))
      props[1] = "null";
    else
      props[1] = "'" + escapeLiteral(destination) + "'";
    /*
     *Calculate the StartTime
     *
     */
    try
    {
      // The start-time expression is used without quoting, so it must already be valid SQL.
      startTime = currentAttributes.getStartTimeExpForCreate24();
      props[2] = startTime;
    }
    catch (ParseException ex)
    {
      // Exception during getting day from Start Time
      if (s_log.isDebugEnabled())
        s_log.debug("Parse Exception caught " + ex.toString());
    }

    /*
     *the duration
     *
     */
    duration = currentAttributes.getDurationInSeconds();
    if (duration != -1)
      props[3] = String.valueOf(duration);
    else
      props[3] = "null";

    /*
     *
     *Next Time Expression
     */
    nextTime = currentAttributes.getNextTimeForEditCreate();
    if (nextTime == null || nextTime.trim().equals(""))
      props[4] = "null";
    else
      props[4] = "'"+ escapeLiteral(nextTime) + "'";


    /*
     *Calculate the Latency
     *
     */
    latency = currentAttributes.getLatencyInSeconds();
    // As in edit, -1 latency is passed to the procedure as the number -1.
    props[5] = String.valueOf(latency);

    /*
     *doSubs
     *
     */
    s = doSubs(mask, props);
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleSQLGenerator.getCreateSQL:The basic create stmt is "+s);
    v.add(s);


    return v;
  }   // getCreateSQLs

  /**
   * Doubles single quotes so the value can stand inside a SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    return value.replaceAll("'", "''");
  }

}
