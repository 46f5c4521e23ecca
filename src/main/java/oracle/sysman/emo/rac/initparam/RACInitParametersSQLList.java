/*
 * Holds SQL text for reading the initialization parameters of every instance of a cluster
 * database, each query joining gv$instance to gv$system_parameter or gv$system_parameter2 on
 * inst_id. Every query returns the same seven leading columns: instance name, parameter name, a
 * type label decoded from the numeric type (any code outside 1 to 6 yields a single space), value,
 * ISDEFAULT, ISSYS_MODIFIABLE and description, with name, value and description truncated to 512
 * characters. The "10g" variants append display_value and update_comment as columns eight and
 * nine. The variants differ only in source view, filter and sort order.
 */
package oracle.sysman.emo.rac.initparam;

/**
 *   SQL statements to get instance parameters of the selected database.
 **/

public class RACInitParametersSQLList
{
	//Get all parameters of all instances
	public static final String RACGetInitParameters =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter v2 "
		  + "WHERE v1.inst_id = v2.inst_id ORDER BY name, v2.inst_id";
	
	
	//10g variants also select display_value and update_comment
		  
	public static final String RACGetInitParameters10g =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512), display_value, update_comment "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id ORDER BY name, v2.inst_id, value";


	/**
	 * Same seven columns as RACGetInitParameters but read from gv$system_parameter2, with value
	 * added as a third sort key so rows sharing a name and instance id come back in value order.
	 */
	public static final String RACGetInitParameters2 =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id ORDER BY name, v2.inst_id, value";

	//Select parameters of selected instance
	public static final String RACSelectInitParameters =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? AND instance_name = ?";
	
	/**
	 * Takes two bind values in order, parameter name first and instance name second; a swapped
	 * order matches nothing unless both strings happen to be equal. The two extra columns follow
	 * description, so a reader fetching by index finds display_value at 8 and update_comment at 9.
	 */
	public static final String RACSelectInitParameters10g =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512), display_value, update_comment "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? AND instance_name = ?";
	
	/**
	 * Same two binds as RACSelectInitParameters but over gv$system_parameter2; it has no ORDER BY,
	 * so when several rows match, their order is whatever the database returns.
	 */
	public static final String RACSelectInitParameters2 =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? AND instance_name = ?";

	//Search parameters of all instances by name pattern
	public static final String RACSearchInitParameters =
		 "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name LIKE ? ORDER BY name, v2.inst_id";
	
	/**
	 * The single bind value is used as a LIKE pattern exactly as given; no wildcards are added
	 * here, so binding "db%" matches every name starting with "db", while a plain name matches
	 * only itself.
	 */
	public static final String RACSearchInitParameters10g =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512), display_value, update_comment "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name LIKE ? ORDER BY name, v2.inst_id, value";
	
	/**
	 * Pattern search like RACSearchInitParameters10g but without display_value and update_comment,
	 * so a caller gets only the seven shared columns.
	 */
	public static final String RACSearchInitParameters2 =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name LIKE ? ORDER BY name, v2.inst_id, value";

	/**
	 * Binds only the parameter name and returns one row per instance holding it, ordered by
	 * instance id; an unknown name gives an empty result rather than an error.
	 */
	public static final String RACSelectInitParametersByName =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? ORDER BY v2.inst_id";

	/**
	 * Name lookup over gv$system_parameter2, ordered by instance id and then value, so several
	 * rows for one instance stay grouped together.
	 */
	public static final String RACSelectInitParameters2ByName =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512) "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? ORDER BY v2.inst_id, value";

	
	/**
	 * Same name lookup and ordering as RACSelectInitParameters2ByName, plus display_value and
	 * update_comment as columns 8 and 9 after the seven shared columns.
	 */
	public static final String RACSelectInitParameters2ByName10g =
		    "SELECT "
		  + "instance_name, substr(name, 0, 512), DECODE(type, 1, 'Boolean', "
		  + "2, 'String', "
		  + "3, 'Integer', "
		  + "4, 'Filename', "
		  + "5, 'Reserved', "
		  + "6, 'Big Integer', "
		  + "' '), substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE, substr(description,0,512), display_value, update_comment "
		  + "FROM gv$instance v1, gv$system_parameter2 v2 "
		  + "WHERE v1.inst_id = v2.inst_id AND name = ? ORDER BY v2.inst_id, value";

}
