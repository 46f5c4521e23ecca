package oracle.sysman.emo.dist.streams.schedule;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectCommandMsg;
import oracle.sysman.db.rsc.streams.QueueScheduleMsg;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;

import org.apache.log4j.Category;

/**
 * <p>This class extends the <code>DBObjectCommandHandler</code>. It is a
 * Singleton class and is responsible for deleting a Propagation Schedule
 * </p>
 *
 * @see oracle.sysman.emo.adm.DBObjectCommandHandler
 *
 */
public class ScheduleCommandHandler extends DBObjectCommandHandler
{

  /**
   * The log4j category.
   */
  private static final Category s_log = Category.getInstance("emo.streams");

  /**
   * <p>The only instance of this Singleton class <code>ScheduleCommandHandler</code>
   * </p>
   */
  private static ScheduleCommandHandler thisInstance = null;


  /**
   * <p>The private constructor for this Singleton class
   * </p>
   */
  private ScheduleCommandHandler()
  {
    super();
  }   // constructor


  /**
   * <p>This method ensures that there exists only one instance of this class per JVM
   * </p>
   * @return instance of <code>ScheduleCommandHandler</code> class
   */
  public static synchronized ScheduleCommandHandler getInstance()
  {
    if (thisInstance == null)
    {
      thisInstance = new ScheduleCommandHandler( );
    }
    return thisInstance;
  }   // getInstance


  /**
   * getDeleteSQL.
   *
   * @return java.lang.String
   *
   * @param context oracle.sysman.emSDK.admObj.AdminObjectContext
   *
   * @throws DBObjectCommandException
   */
  protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
  {
    // Builds an UNSCHEDULE_PROPAGATION block for the queue and destination held in the context.
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleCommandHandler.getScheduleDeleteSQLs:IN");
    String scheduleDeleteSQLs = null;

    final String props[] = new String[2];
    final String scheduleMask = ScheduleSQLList.DELETE_SCHEDULE;
    Locale loc = null;
    String destination = null;

  /*
   *get the required information from the
   *context object
   *
   */
    final String qName =  (String)context.getContextAttribute("QNAME");
    final String schema = (String)context.getContextAttribute("QSCHEMA");
    destination = (String) context.getContextAttribute("oname");

    // Schema and queue name are required, but a missing destination is allowed and treated like
    // the local database.
    if (schema == null || qName == null)
    {
      final String noParamMsg = ResourceBundle.getBundle(DBObjectCommandMsg.class.getName(), this.getLocale()).getString("PARAMETER_NOT_AVAILABLE");
      throw new DBObjectCommandException(noParamMsg);
    }

    // Both names are quoted with BeanUtils.addQuotes, then quote-doubled, because the
    // DELETE_SCHEDULE template wraps this value in single quotes.
    props[0] = escapeLiteral(BeanUtils.addQuotes(schema) + "." + BeanUtils.addQuotes(qName));


    /*
     *Calculate the destination; the local database has none
     *
     */
    if (destination != null && !destination.trim().equals(""))
    {
      loc = (Locale) context.getContextAttribute("LOCALE");
      // A destination equal to the localized LOCAL_DATABASE label means the local database, so no
      // destination literal is passed. The label comparison depends on the LOCALE attribute
      // matching the locale the label was shown in.
      if (!destination.equals(ResourceBundle.getBundle(QueueScheduleMsg.class.getName(), loc).getString("LOCAL_DATABASE")))
        props[1] = "'" +  escapeLiteral(destination) + "'";
      else
        props[1] = null ;
    }
    else
      props[1] = null;

    // props[1] may be null here, and doSubs receives it as it is. The edit and create paths put
    // the text "null" into the SQL instead.
    scheduleDeleteSQLs = doSubs(scheduleMask, props);
    if (s_log.isDebugEnabled())
      s_log.debug("ScheduleCommandHandler.getScheduleDeleteSQLs:OUT. The SQL is "+scheduleDeleteSQLs);
    return scheduleDeleteSQLs;
  }   //getDeleteSQL

  /**
   * Doubles single quotes so the value can stand inside a SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    return value.replaceAll("'", "''");
  }

}
