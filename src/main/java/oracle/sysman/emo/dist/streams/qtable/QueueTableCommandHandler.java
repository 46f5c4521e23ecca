package oracle.sysman.emo.dist.streams.qtable;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

import org.apache.log4j.Category;

/**
 * This class is responsible for creating SQL for  operations on the
 * QueueTable  components such as drop Queue Table
 */
public class QueueTableCommandHandler extends SchemaObjectCommandHandler
{
  private static final Category s_log = Category.getInstance("emo.streams");
  // Stores an instance of "thisClass"
  private static QueueTableCommandHandler thisInstance = null;

 /**
   * <p>private constructor of thisClass.
   */
  private QueueTableCommandHandler()
  {
  }

  /**
   * <p>Creates an instance of this class.
   */
  public static synchronized QueueTableCommandHandler getInstance()
  {
    // The single instance is created lazily. The method is synchronized so that two concurrent
    // first calls cannot create two instances.
    if ( thisInstance == null )
      thisInstance = new QueueTableCommandHandler();
    return thisInstance;
  }

  /**
   * Get the SQL to delete a queue table
   *
   * @return A SQL statement to delete a queue table
   */
  protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
  {
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("QueueTableCommandHandler.getDeleteSQL:IN");
    }
    String[] inputparams  = null;
    String sql = null;
    String template =
              " begin " +
              "DBMS_AQADM.DROP_QUEUE_TABLE (" +
              "queue_table   => '%s'," +
              "force         => %s" +
              " ); end; ";
    inputparams = new String[2];
    // Builds the schema-qualified name. Each part goes through BeanUtils.addQuotes separately and
    // the parts are joined with a dot.
    inputparams[0] =
      BeanUtils.addQuotes(getSchemaName(context)) + "." +
      BeanUtils.addQuotes(getObjectName(context));
    // force is always TRUE, so the table is dropped even when it still holds queues.
    inputparams[1] = "TRUE";
    // doSubs fills the %s placeholders in template order: the qualified name first, then the force
    // flag.
    sql = doSubs(template,inputparams);
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("QueueTableCommandHandler.getDeleteSQL:OUT. The SQL is " + sql);
    }
    return sql;
  }
}
