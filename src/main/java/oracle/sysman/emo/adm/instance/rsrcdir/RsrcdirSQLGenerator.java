package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 *
 *  A helper class for generating SQL statements for Database Resource Plan Directives.
 */
public class RsrcdirSQLGenerator extends DBObjectSQLGenerator {
	
  /**
   * Created lazily by getInstance without synchronization, so two threads calling it at once could
   * each build an instance; the generator keeps no per-call state, so either serves.
   */
  private static RsrcdirSQLGenerator s_instance = null;
  
  /** The prefix string for all dbms_resource_manager-related function calls. */
  private final String dbms_rmgr = "dbms_resource_manager.";

  public static RsrcdirSQLGenerator getInstance()
  {
    if(null == s_instance)
    {
      s_instance = new RsrcdirSQLGenerator();
    }
  
    return s_instance;
  }

  private RsrcdirSQLGenerator() {
  }

  // returns the text of the given value with each single quote doubled,
  //   for use inside a quoted PL/SQL string literal
  private String quoteLiteral(Object value) {
    // String.valueOf turns a null value into the four letters "null", which is then emitted inside
    // quotes rather than as a PL/SQL NULL.
    String text = String.valueOf(value);
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Doubling each quote keeps the value inside one literal; for example O'Brien becomes
      // O''Brien, so the text stays data instead of ending the string.
      if ('\'' == c) {
        buf.append('\'');
      }
      buf.append(c);
    }
    return( buf.toString() );
  }

  // return the PLSQL beginning clause
  private String getBeginPLSQL() {
    return("BEGIN\n");
  }

  // return the commit statement
  private String getCommitSQL() {
    return("COMMIT;\n");
  }

  // return the PLSQL ending clause
  private String getEndPLSQL() {
    return("END;");
  }

  // generate SQL for a pending area call with the given function name ("clear", "create" or "submit")
  private String pendAreaSQLcmd(String command) {
    // For example "clear" yields "dbms_resource_manager.clear_pending_area();" followed by a
    // newline.
    return( new StringBuffer().append(dbms_rmgr).append(command).append("_pending_area();\n").toString());
  }
  
  // returns clear and create pending area SQL
  private String getPreparePendingAreaSQL() {
    // Clearing comes before creating so that a pending area left open by an earlier call is
    // discarded before a new one is opened.
    return(new StringBuffer().append(pendAreaSQLcmd("clear")).append(pendAreaSQLcmd("create")).toString());
  }

  // returns submit_pending_area SQL
  private String getSubmitPendingAreaSQL() {
    return( pendAreaSQLcmd("submit") );
  }

  // generates the group directive call for the pending area; returns an empty string
  //   if the attributes have not changed.
  //	Does not add the enclosing PLSQL_BEGIN / PLSQL_END clauses
  private String getDirectiveSQL( RsrcdirDirectiveAttributes currentAttributes,	// current attributes
			      RsrcdirDirectiveAttributes originalAttributes,	// original attributes
			      String operation) {	// function name prefix ("create" or "update")
    String sql = "";	// SQL statement to return on exit

    // This is checked before the null test, so a null current object reaches equals and throws
    // there; the null check below only matters for the branch that continues.
    if( currentAttributes.equals( originalAttributes) ) 
      return(sql);

    RsrcdirDirectiveAttributes attributes = currentAttributes;
    if( null == attributes )
      return(sql);

    String empty = " ";

    // This normalized description is not used; line 103 quotes attributes.description directly, so
    // a null description is written as 'null'.
    String description = ( (null == attributes.description) ||
			   (0 >= attributes.description.length() ) ) ?
      "" : attributes.description;

    sql = new StringBuffer().append(sql).append(dbms_rmgr).append(operation).append("_group_directive(\n").toString();

    sql = new StringBuffer().append(sql).append("\t group_directive => '").append(quoteLiteral(attributes.directive)).append("',\n").toString();
    sql = new StringBuffer().append(sql).append("\t description => '").append(quoteLiteral(attributes.description)).append("',\n").toString();
    // Numeric arguments are appended without quotes, so each must be a valid PL/SQL number or the
    // word NULL as text.
    sql = new StringBuffer().append(sql).append("\t active_time_in_call => ").append(attributes.active_time_in_call).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t active_time_in_call_switch => '").append(quoteLiteral(attributes.active_time_in_call_switch)).append("',\n").toString();

    sql = new StringBuffer().append(sql).append("\t end_call_switch => ").toString();

      // The literal string "NULL" is passed bare so PL/SQL receives a null argument; any other
      // value is quoted. A null end_call_switch throws here.
      if( attributes.end_call_switch.equals("NULL") ) {        // pass NULL unquoted
	sql = new StringBuffer().append(sql).append("NULL,\n").toString();
      } else {
	sql = new StringBuffer().append(sql).append("'").append(quoteLiteral(attributes.end_call_switch)).append("',\n").toString();
      }

    sql = new StringBuffer().append(sql).append("\t use_active_time_estimate => ").append(attributes.use_active_time_estimate).append(",\n").toString();

    sql = new StringBuffer().append(sql).append("\t active_time_in_group => ").append(attributes.active_time_in_group).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t active_time_in_group_switch => '").append(quoteLiteral(attributes.active_time_in_group_switch)).append("',\n").toString();

    sql = new StringBuffer().append(sql).append("\t connect_time => ").append(attributes.connect_time).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t connect_time_switch => '").append(quoteLiteral(attributes.connect_time_switch)).append("',\n").toString();

    sql = new StringBuffer().append(sql).append("\t idle_time_in_group => ").append(attributes.idle_time_in_group).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t idle_time_in_group_switch => '").append(quoteLiteral(attributes.idle_time_in_group_switch)).append("',\n").toString();

    sql = new StringBuffer().append(sql).append("\t idle_blocker_time => ").append(attributes.idle_blocker_time).append(",\n").toString();

    sql = new StringBuffer().append(sql).append("\t group_max_sessions => ").append(attributes.group_max_sessions).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t target_undo_quota => ").append(attributes.target_undo_quota).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t parallel_degree_limit => ").append(attributes.parallel_degree_limit).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t private_memory_target => ").append(attributes.private_memory_target).append(",\n").toString();

    sql = new StringBuffer().append(sql).append("\t undo_quota => ").append(attributes.undo_quota).append(",\n").toString();
    sql = new StringBuffer().append(sql).append("\t temp_quota => ").append(attributes.temp_quota).append(",\n").toString();

    sql = new StringBuffer().append(sql).append("\t active_session_limit => ").append(attributes.active_session_limit).append("\n").toString();

    sql = new StringBuffer().append(sql).append(");\n").toString();

    return( sql );

  }

  // returns the prepare pending area, stmt, submit pending area code 
  private String getPendingAreaSQL( 
		RsrcdirDirectiveAttributes currentAttributes,
		RsrcdirDirectiveAttributes originalAttributes,
		String operation) {

    String sql = "";	// SQL returned by this function on exit.

    sql = new StringBuffer().append(sql).append(getDirectiveSQL(currentAttributes, originalAttributes, operation)).toString();

    // An empty string means nothing changed, so no block is built and callers get an empty string,
    // not an empty BEGIN/END.
    if(0 != sql.length()) {	// if any statements were created, wrap in plsql begin / end clauses
    // Order matters: the directive call must sit between creating and submitting the pending area,
    // or it has no pending area to change.
    sql = new StringBuffer().append(getBeginPLSQL()).append(getPreparePendingAreaSQL()).
              append(sql).
              append(getSubmitPendingAreaSQL()).
	      append(getEndPLSQL()).toString();
    }
    return(sql);
  }

  //get the SQL to create or edit a directive; 
  //  this begins with the base Attributes
  private String getCreateEditSQL(BaseAdminObject object, String operation) {
    String sql = "";	//return SQL from this fxn initially empty.
    // The object must be a RsrcdirBean or a ClassCastException is thrown.
    RsrcdirDirectiveBean rsrcdirDirectiveBean = ( (RsrcdirBean) object).getRsrcdirDirectiveBean();
    RsrcdirDirectiveAttributes currentAttributes = (RsrcdirDirectiveAttributes) rsrcdirDirectiveBean.getCurrentAttributes();
    RsrcdirDirectiveAttributes originalAttributes = (RsrcdirDirectiveAttributes) rsrcdirDirectiveBean.getOriginalAttributes();

    sql = new StringBuffer().append(sql).append(getPendingAreaSQL(currentAttributes, originalAttributes, operation)).toString();

    return(sql);
  } 

  //get the SQL to create a directive; 
  //  this begins with the base Attributes
  public String getCreateSQL(BaseAdminObject object) {
    return( getCreateEditSQL( object, "create") );
  }

  //get the SQL to edit the directive; 
  //  this begins with the base Attributes
  public String getEditSQL(BaseAdminObject object) {
    return( getCreateEditSQL( object, "update") );
  }

  // get a string containing the SQL required to create the directive definition
  private String getRsrcdirDirectiveDefinitionSQL( RsrcdirBean bean ) {
    String sql = "";
    RsrcdirDirectiveBean rsrcdirDirectiveBean = bean.getRsrcdirDirectiveBean();
    if( null != rsrcdirDirectiveBean ) { sql = rsrcdirDirectiveBean.getCreateSQL(); }
    return( sql );
  }

  // returns the edit SQL wrapped in a Vector
  public Vector getEditSQLs(BaseAdminObject object) {
    RsrcdirBean bean = (RsrcdirBean) object;
    String sql = getEditSQL(object);	// returns the edit SQL as a single string

    Vector result = new Vector();
    // getEditSQL never returns null, so an unchanged directive adds one empty string to the
    // Vector.
    if(null != sql) {
      result.addElement(sql);
    }
    
    return( result );
  }

  private Vector getRsrcdirDirectiveSQL( RsrcdirBean bean ) {
    Vector sqls = null;
    RsrcdirDirectiveBean rsrcdirDirectiveBean = bean.getRsrcdirDirectiveBean();
    if( null != rsrcdirDirectiveBean ) { sqls = rsrcdirDirectiveBean.getEditSQLs(); }
    // Callers always get a Vector, empty when there is no directive bean or it yields none.
    if( null == sqls ) { sqls = new Vector(); }
    return( sqls );
  }

  /**
     Generates a vector of SQL strings necessary to delete the specified
       directive.  The base Attributes can be deleted with a single call.
   *   @param object
   */
  public Vector getDropSQLs(DBObject object)
  {
    Vector sqls = new Vector();
    String sql = getDropSQL(object);
    sqls.addElement(sql);
    return sqls;
  }

  private String getDropSQL(DBObject object)
  {
    String sql = "";

    RsrcdirBean bean = (RsrcdirBean) object;
    // A null object returns an empty string, which getDropSQLs still adds as one element.
    if(null == bean) return(sql);
   
    sql = new StringBuffer().append(sql).append(getBeginPLSQL()).append(getPreparePendingAreaSQL()).
          append(dbms_rmgr).append("delete_group_directive( group_directive=> '").append(quoteLiteral(bean.getName()) ).append("' );\n").
          append(getSubmitPendingAreaSQL()).append(getEndPLSQL()).toString();

    return( sql );
  } // getDropSQL
    
} // RsrcdirSQLGenerator
