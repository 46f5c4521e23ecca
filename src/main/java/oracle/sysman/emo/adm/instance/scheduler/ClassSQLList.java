/*
 * Keeps the SQL and PL/SQL text for job classes: a list query, force and non-force drop blocks, a
 * detail query, set_attribute templates, and lookups of consumer groups and services. Statements
 * with ? take bind values, while the templates use %s placeholders that are filled in as text.
 */
package oracle.sysman.emo.adm.instance.scheduler;

/*
**  Utility class for JobClass
*/ 
public class ClassSQLList
{
    // All classes 
    public static final String allClasses = 
"SELECT " +
"job_class_name, logging_level, log_history, resource_consumer_group, service, comments " +
"FROM all_scheduler_job_classes";

    // drop class - force
    public static final String dropClassTrue = 
"BEGIN \n" +
"  dbms_scheduler.drop_job_class( job_class_name => ?, force => TRUE ); \n" + 
"END;\n";

    // drop class - no force
    public static final String dropClass = 
"BEGIN \n" +
"  dbms_scheduler.drop_job_class( job_class_name => ?, force => FALSE ); \n" + 
"END;\n";

    /**
     * The column order must match the positional reads in ClassInitializer, and the single ? binds
     * the class name.
     */
    public static final String classDetails = 
"SELECT  logging_level, log_history, resource_consumer_group, "+
"service, comments " +
"FROM all_scheduler_job_classes " +
"WHERE job_class_name = ? ";

    /**
     * These templates have the same text as those built inline in ClassSQLGenerator, and the
     * value's %s is left unquoted.
     */
    public static final String setJobAttr = 
      "  sys.dbms_scheduler.set_attribute( name => '%s', "+
      "attribute => '%s', value => %s); \n";

    public static final String setJobAttrNull = 
      "  sys.dbms_scheduler.set_attribute_null( name => '%s', "+
      "attribute => '%s'); \n";

    /**
     * consumer_group is compared as stored, with no case folding.
     */
    public static final String rscGrp = 
    "SELECT DISTINCT consumer_group " + 
    " FROM sys.dba_rsrc_consumer_groups " +
    "WHERE consumer_group like ?";

    /**
     * Names are uppercased before LIKE, so letters in the bound pattern must be uppercase to
     * match.
     */
    public static final String service = 
    "SELECT DISTINCT name " + 
    " FROM sys.all_services " +
    "WHERE upper(name) like ?";

}
