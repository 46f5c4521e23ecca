/*
 * Builds PL/SQL text that creates or alters a Scheduler job class described by a JobClass.
 * getCreateSQL writes one create_job_class call that names only the attributes that have values.
 * getEditSQLs compares the current and original ClassAttributes and writes a set_attribute or
 * set_attribute_null call for each changed attribute, all inside one BEGIN/END block. getAttrSQL
 * and getAttrNullSQL format the single calls, and toPlsqlValue decides whether a value is written
 * bare or as a quoted literal.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * This is a SQLGenerator for Scheduler job classes
 *
 */


public class ClassSQLGenerator extends DBObjectSQLGenerator
{

   public ClassSQLGenerator()
   {
      super();
   }

   /**
         * Returns the ClassSQLGenerator instance.
         *
         * @return The ClassSQLGenerator object.
         */
   public static ClassSQLGenerator getSQLGenerator()
   {
      // Returns a new generator on each call; no instance is shared.
      return new ClassSQLGenerator();
   }


   // Helper method - add SYS prefix if necesary
   public String addSYS( String name )
   {
      // Null and empty names come back unchanged.
      if( (name == null) || name.equals("") ) return name;
      // A name without a dot gets the SYS schema prefix, so "NIGHTLY" becomes "SYS.NIGHTLY", while
      // "HR.NIGHTLY" is kept as it is.
      return ( ( name.indexOf(".") == -1 ) ? "SYS." + name : name );
   }

   // Returns a number or PL/SQL name as is, anything else as a string literal
   private static String toPlsqlValue( String val )
   {
      // The whole value must consist of letters, digits, _ . $ or #: "DBMS_SCHEDULER.LOGGING_FULL"
      // and "30" are written bare, while "30 days" becomes '30 days' with inner quotes escaped. A
      // null value throws NullPointerException, so every caller checks for null first.
      if( val.matches("[A-Za-z0-9_.$#]+") ) return val;
      return "'" + BeanUtils.escapeQuote(val) + "'";
   }

   // Get the SQL to create the data object specified
   public String getCreateSQL(BaseAdminObject object)
   {
      StringBuffer   sql = new StringBuffer();
      JobClass jc = (JobClass)object;
      String   val;

      // Every optional parameter line ends in a comma, and job_class_name is always appended last,
      // so the call is well formed for any subset of attributes.
      sql.append("BEGIN\n");
      sql.append("  sys.dbms_scheduler.create_job_class( \n");

      val = jc.getLoggingLevel();
      // Null or empty values are left out of the call, so the procedure uses its own default for
      // that parameter.
      if( (val != null) && !val.equals("") ) 
	  sql.append("     logging_level => " + toPlsqlValue(val) + ",\n");

      val = jc.getLogHistory();
      if( (val != null) && !val.equals("") ) 
	  sql.append("     log_history => " + toPlsqlValue(val) + ",\n");

      val = jc.getRscGroup();
      // Consumer group, service and comments are always written as quoted literals and never bare.
      if( (val != null) && !val.equals("") ) 
	  sql.append("     resource_consumer_group => '" + BeanUtils.escapeQuote(val) + "',\n");
    
      val = jc.getService();
      if( (val != null) && !val.equals("") ) 
         sql.append("     service => '" + BeanUtils.escapeQuote(val) + "',\n");

      val = jc.getComments();
      if( (val != null) && !val.equals("") ) 
	  sql.append("     comments => '" + BeanUtils.escapeQuote(val) + "',\n");

      val = jc.getPurgePolicy();
      if( (val != null) && !val.equals("") ) 
	  sql.append("     log_purge_policy => " + toPlsqlValue(val) + ",\n");
   
      sql.append("     job_class_name => '" + BeanUtils.escapeQuote(jc.getName()) + "');\n");
      sql.append("END;\n");

      return sql.toString();
   }

   // Get the SQL to set an attribute for the data object specified
   public String getAttrSQL( BaseAdminObject object, String name, String val)
   {
      // val is inserted exactly as given, so the caller must pass it already formatted as a PL/SQL
      // literal or constant. The class name gets quotes, the SYS prefix and escaping because it
      // sits inside a quoted string. The three array entries line up with the three %s
      // placeholders.
      JobClass jc = (JobClass)object;
      
      return doSubs(
	    "  sys.dbms_scheduler.set_attribute( name => '%s', "+
	    "attribute => '%s', value => %s); \n",
	    new String[] {
	       BeanUtils.escapeQuote(addSYS(BeanUtils.addQuotes(jc.getName()))),
	       name,
	       val });
   }
  
   // Get the SQL to set an attribute to null for the data object specified
   public String getAttrNullSQL( BaseAdminObject object, String name)
   {
      // The class name is prepared the same way as in getAttrSQL, with one entry for each of the
      // two placeholders.
      JobClass jc = (JobClass)object;
      
      return doSubs(
	    "  sys.dbms_scheduler.set_attribute_null( name => '%s', "+
	    "attribute => '%s'); \n",
	    new String[] {
	       BeanUtils.escapeQuote(addSYS(BeanUtils.addQuotes(jc.getName()))),
	       name });
   }

   // Get the SQL to apply the changed attributes of the data object specified
   public Vector getEditSQLs(BaseAdminObject object)
   {
      Vector                 vSql  = new Vector();
      StringBuffer           sql  = new StringBuffer();
      JobClass jc = (JobClass)object;
      ClassAttributes current = (ClassAttributes)jc.getCurrentAttributes();
      // Each block below follows one rule. If the current value is non-empty and differs from the
      // original, it writes set_attribute. If the current value is empty or null while the
      // original is non-empty, it writes set_attribute_null. Otherwise it writes nothing. For
      // example, original comments "old" with current "" produce set_attribute_null for comments.
      ClassAttributes orig = (ClassAttributes)jc.getOriginalAttributes();

      //The Logging Level attribute
      //Value can be one of DBMS_SCHEDULER.LOGGING_FULL, 
      //  DBMS_SCHEDULER.LOGGING_RUNS, DBMS_SCHEDULER.LOGGING_OFF
      if( (current.m_loggingLevel != null) && (! current.m_loggingLevel.equals("") ))
      {
	  // A loaded level such as "DBMS_SCHEDULER.LOGGING_OFF" passes toPlsqlValue bare, giving value
	  // => DBMS_SCHEDULER.LOGGING_OFF.
	  if(!current.m_loggingLevel.equals(orig.m_loggingLevel))
	  sql.append(getAttrSQL(object, "logging_level", toPlsqlValue(current.m_loggingLevel)));
      }
      else 
	  if( orig.m_loggingLevel != null && (! orig.m_loggingLevel.equals("") ))
	      sql.append(getAttrNullSQL(object, "logging_level"));

      // A numeric history such as 30 is written unquoted through toPlsqlValue.
      if( (current.m_logHistory != null) && (! current.m_logHistory.equals("") ))
      {
	  if(!current.m_logHistory.equals(orig.m_logHistory))
	  sql.append(getAttrSQL(object, "log_history", toPlsqlValue(current.m_logHistory)));
      }
      else 
	  if( orig.m_logHistory != null && (! orig.m_logHistory.equals("") ))
	      sql.append(getAttrNullSQL(object, "log_history"));

      // The consumer group and service are always quoted, whatever characters they contain.
      if( (current.m_rscGroup != null) && (! current.m_rscGroup.equals("") ))
      {
	  if(!current.m_rscGroup.equals(orig.m_rscGroup))
	  sql.append(getAttrSQL(object, "resource_consumer_group", 
          "'" + BeanUtils.escapeQuote(current.m_rscGroup) + "'"));
      }
      else 
	  if( orig.m_rscGroup != null && (! orig.m_rscGroup.equals("") ))
	      sql.append(getAttrNullSQL(object, "resource_consumer_group"));

      if( (current.m_service != null) && (! current.m_service.equals("") ))
      {
	  if(!current.m_service.equals(orig.m_service))
	  sql.append(getAttrSQL(object, "service", 
	      "'" + BeanUtils.escapeQuote(current.m_service) + "'"));
      }
      else 
	  if( orig.m_service != null && (! orig.m_service.equals("") ))
	      sql.append(getAttrNullSQL(object, "service"));

      // The purge policy goes through toPlsqlValue, so a bare constant stays unquoted.
      if( (current.m_purgePolicy != null) && (! current.m_purgePolicy.equals("") ))
      {
	  if(!current.m_purgePolicy.equals(orig.m_purgePolicy))
	  sql.append(getAttrSQL(object, "log_purge_policy", toPlsqlValue(current.m_purgePolicy)));
      }
      else 
	  if( orig.m_purgePolicy != null && (! orig.m_purgePolicy.equals("") ))
	      sql.append(getAttrNullSQL(object, "log_purge_policy"));

      if( (current.m_comments != null) && (! current.m_comments.equals("") ))
      {
	  if(!current.m_comments.equals(orig.m_comments))
	  sql.append(getAttrSQL(object, "comments", 
          "'" + BeanUtils.escapeQuote(current.m_comments) + "'"));
      }
      else 
	  if( orig.m_comments != null && (! orig.m_comments.equals("") ))
	      sql.append(getAttrNullSQL(object, "comments"));

      // All statements share one BEGIN/END block, returned as a single-element Vector so they run
      // together. When nothing differs, the method returns null rather than an empty Vector, and
      // callers must handle that.
      if (sql.length() > 0){
	  sql.insert( 0, "BEGIN\n" );
         sql.append( "END;\n" );
         vSql.addElement(sql.toString());
         return( vSql );
      }
      else
	  return null;
      
   }

   /**
       * No drop SQL is generated for job classes.
       *
       * @param  dboobject The data object.
       * @return Always null.
       */
   public Vector getDropSQLs(DBObject dboobject)
   {
      return null;
   }

}
