/*
 * Holds the SQL text used by the init parameter pages in a shared map keyed by name. The static
 * block fills the map through addSQLItem once, when the class is initialized, and callers fetch
 * text with getSQLItem; InitParamHistoryInitializer, for example, takes "paramRevisionHistory" and
 * binds the parameter name and then the target name. Most queries come in families: Select binds
 * an exact name, Search a LIKE pattern, Get takes no binds, and Where ends open so the caller
 * appends a condition and then the matching OrderBy fragment.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.HashMap;

public class InitParamSqlList
{
	/**
	 * Raw HashMap, so keys and values are plain Objects and getSQLItem casts values back to
	 * String; every key added in this file is distinct, and keys match case-sensitively.
	 */
	static HashMap map = new HashMap();

	/**
	 * Runs once, on first use of the class (for example the first getSQLItem call), before any
	 * lookup can see the map.
	 */
	static
	{
		// Columns: name truncated by substr to at most 512 characters, a type label from DECODE (a
		// single space for codes not listed), value, ISDEFAULT, ISSYS_MODIFIABLE and description.
		addSQLItem(
            "SelectInitParameters", 
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter " +
            "WHERE name = ?");
		// The caller supplies any wildcards in the bound pattern; results come back sorted by
		// name.
		addSQLItem(
            "SearchInitParameters",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter " +
            "WHERE name LIKE ? ORDER BY name");
		// No placeholders, so this returns every row of v$system_parameter.
		addSQLItem(
            "GetInitParameters",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter " +
            "ORDER BY name");
		// Ends with "WHERE " so a condition can be appended, for example this text plus "name LIKE
		// 'db%'" plus the OrderBy fragment below.
		addSQLItem(
            "WhereInitParameters",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter " +
            "WHERE ");
		// The leading space keeps ORDER from running into the last token of the appended
		// condition.
		addSQLItem(
            "WhereInitParametersOrderBy", 
            " ORDER BY name");

		// Same columns and binds as SelectInitParameters, but read from v$system_parameter2.
		addSQLItem(
            "SelectInitParameters2", 
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter2 " +
            "WHERE name = ?");
		// LIKE search on v$system_parameter2, sorted by name.
		addSQLItem(
            "SearchInitParameters2",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter2 " +
            "WHERE name LIKE ? ORDER BY name");
		// All rows of v$system_parameter2, sorted by name.
		addSQLItem(
            "GetInitParameters2",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter2 " +
            "ORDER BY name");
		// Open-ended WHERE form for v$system_parameter2.
		addSQLItem(
            "WhereInitParameters2",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512) FROM v$system_parameter2 " +
            "WHERE ");
		// Adds display_value and update_comment as columns 7 and 8, so readers of these "10g"
		// results must read past column 6.
		addSQLItem(
            "SelectInitParameters10g",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512), display_value, " +
            "update_comment FROM v$system_parameter2 " +
            "WHERE name = ?");
		// LIKE search with the two extra columns.
		addSQLItem(
            "SearchInitParameters10g",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512), display_value, " +
            "update_comment FROM v$system_parameter2 " +
            "WHERE name LIKE ? ORDER BY name");
		// All rows with the two extra columns.
		addSQLItem(
            "GetInitParameters10g",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512), display_value, " +
            "update_comment FROM v$system_parameter2 " +
            "ORDER BY name");
		// Open-ended WHERE form with the two extra columns.
		addSQLItem(
            "WhereInitParameters10g",
            "SELECT substr(name, 0, 512), " +
            "DECODE(type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "substr(value, 0, 512), ISDEFAULT, ISSYS_MODIFIABLE,substr(description,0,512), display_value, " +
            "update_comment FROM v$system_parameter2 " +
            "WHERE ");
		// Text identical to WhereInitParametersOrderBy, kept under its own key.
		addSQLItem(
            "WhereInitParameters2OrderBy", 
            " ORDER BY name");

		// Returns one row per parameter name with its count of delta rows for the bound target
		// name.
		addSQLItem(
            "revisionHistory", 
            "select name, count(name) " +
            "from mgmt$delta_init " +
            "where target_name = ? " +
            "group by name");

		// Columns 1 to 5 line up with COL_TIME, COL_OLD_VALUE, COL_NEW_VALUE, COL_ISDEFAULT and
		// COL_DATATYPE in InitParamHistoryInitializer. The inner join on name and target means a
		// parameter with no matching mgmt$db_init_params row yields no history rows at all.
		addSQLItem(
            "paramRevisionHistory", 
            "select a.delta_time, a.old_value, a.new_value, b.isdefault, b.datatype " +
            "from mgmt$delta_init a, mgmt$db_init_params b " +
            "where a.name = ? and a.name = b.name and a.target_name = ? and a.target_name = b.target_name");

		//For SPFILE
		addSQLItem(
            "SelectSPParameters", 
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND sp.name = ? AND sp.sid = ?");	//-no LIKE support
		// Joins v$spparameter to v$parameter on name; UNIQUE drops duplicate rows, and sorting by
		// name then sid keeps each parameter's per-instance entries together. Only the LIKE
		// pattern is bound, unlike the Select form, which binds name and sid.
		addSQLItem(
            "SearchSPParameters",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND sp.name LIKE ? ORDER BY sp.name, sp.sid");
		// Every SPFILE parameter joined to its type, modifiability and description.
		addSQLItem(
            "GetSPParameters",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name ORDER BY sp.name, sp.sid");
		// Ends with "AND " after the join condition, so the appended condition is combined with it
		// rather than replacing it.
		addSQLItem(
            "WhereSPParameters",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND ");
		//For SPFILE 10g
		addSQLItem(
            "SelectSPParameters10g", 
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified, sp.display_value, sp.update_comment FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND sp.name = ? AND sp.sid = ?");	//-no LIKE support
		// Adds sp.display_value and sp.update_comment as columns 8 and 9.
		addSQLItem(
            "SearchSPParameters10g",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified, sp.display_value, sp.update_comment FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND sp.name LIKE ? ORDER BY sp.name, sp.sid");
		// All SPFILE rows with the two extra columns.
		addSQLItem(
            "GetSPParameters10g",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified, sp.display_value, sp.update_comment " + 
            "FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name ORDER BY sp.name, sp.sid");
		// Open-ended form with the two extra columns, again ending in "AND ".
		addSQLItem(
            "WhereSPParameters10g",
            "SELECT UNIQUE sp.name, sp.sid, " +
            "DECODE(p.type, 1, 'Boolean', 2, 'String', 3, 'Integer', 4, 'Filename', 5, 'Reserved', 6, 'Big Integer', ' '), " +
            "sp.value, p.issys_modifiable, p.description, sp.isspecified, sp.display_value, sp.update_comment " +
            "FROM v$spparameter sp, v$parameter p " +
            "WHERE sp.name = p.name AND ");
		// Pairs with the WhereSPParameters forms; the leading space separates it from the appended
		// condition.
		addSQLItem(
            "WhereSPParametersOrderBy", 
            " ORDER BY sp.name, sp.sid");

		// The deferred form below differs from this one only by its trailing DEFERRED keyword.
		addSQLItem(
            "AlterDynamicParameters",
            "ALTER SYSTEM SET ? =  ?");

		addSQLItem(
            "AlterDeferredDynamicParameters",
            "ALTER SYSTEM SET ? =  ? DEFERRED");

		//for config param
		addSQLItem(
            "UpdateConfiguration", 
            "UPDATE  SMP_VAI_DBCONFIG " +
            "set COMMENTS = ?, LEN = ?,VALUE = ? " +
            "where DBNAME in ? " +
            "and CONFIG_NAME = ?");
		// No column list is given, so the six bound values must follow the table's own column
		// order.
		addSQLItem(
            "AddConfiguration", 
            "INSERT INTO SMP_VAI_DBCONFIG " +
            " VALUES (?,?,?,?,?,?)");
		// Reads value, len and COMMENTS for one DBNAME and CONFIG_NAME pair, bound in that order.
		addSQLItem(
            "GetConfigInformation",
            "SELECT value,len,COMMENTS " +
            "FROM SMP_VAI_DBCONFIG " +
            "where DBNAME = ? " +
            "and CONFIG_NAME = ?");
		// Returns comments and len together with the DBNAME and CONFIG_NAME keys that were bound.
		addSQLItem( //param temp 
            "GetConfigInformationTemp",
            "SELECT comments,len,DBNAME,CONFIG_NAME " +
            "FROM SMP_VAI_DBCONFIG " +
            "where DBNAME = ? " +
            "and CONFIG_NAME = ?");
		// Returns CONFIG_NAME only when the pair exists, so an empty result means no such entry.
		addSQLItem( //param temp 
            "ConfigExists",
            "SELECT CONFIG_NAME " +
            "FROM SMP_VAI_DBCONFIG " +
            "where DBNAME = ? " +
            "and CONFIG_NAME = ?");

		// Ordered by dest_id so destinations come back in a stable order.
		addSQLItem(
            "GetDefaultArchiveDest", 
            "SELECT destination " +
            "FROM v$archive_dest order by dest_id");
		// Lists only names whose ismodified is exactly 'MODIFIED'.
		addSQLItem(
            "GetModifiedInitParameters",
            "SELECT name " +
            "from v$system_parameter " +
            "where ismodified = 'MODIFIED'");
		// Name of the instance the connection is on.
		addSQLItem(
            "GetInstanceName", 
            "SELECT instance_name " +
            "FROM v$instance");
		// Reads gv$instance, so it returns one row for each instance rather than only the
		// connected one.
		addSQLItem(
            "GetRacAllInstanceNames", 
            "SELECT instance_name " +
            "FROM gv$instance");
		// DISTINCT collapses repeated SIDs; rows for '*' are excluded.
		addSQLItem( 
            "GetAllNonStarSIDSFromSPFILE",
            "SELECT distinct(sid) " +
            "FROM v$spparameter " +
            "WHERE sid <> '*'");
		// Reads the value for one bound name from v$system_parameter.
		addSQLItem(
            "GetParameterValueFromv$parameter",
            "SELECT value " +
            "FROM v$system_parameter where name = ?");
		// Each '_' in LIKE matches exactly one character, so the three patterns accept "Oracle"
		// followed by one, two or three characters and then a space.
		addSQLItem(
            "GetBanner",
            "SELECT BANNER FROM V$VERSION " +
            "WHERE BANNER LIKE '%Oracle_ %' " +
            "OR BANNER LIKE '%Oracle__ %' " +
            "OR BANNER LIKE '%Oracle___ %'");
		
		// xdb
		addSQLItem("GetXDBParameters",
				"SELECT \n" +
				" rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig" +
				"/b:sysconfig\n/b:protocolconfig/b:ftpconfig/b:ftp-port/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig" +
				"/b:sysconfig\n/b:protocolconfig/b:ftpconfig/b:logfile-path/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig" +
				"/b:sysconfig\n/b:protocolconfig/b:ftpconfig/b:log-level/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig/b:" +
				"sysconfig\n/b:protocolconfig/b:httpconfig/b:http-port/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig/b:" +
				"sysconfig\n/b:protocolconfig/b:httpconfig/b:logfile-path/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig/b:" +
				"sysconfig\n/b:protocolconfig/b:httpconfig/b:log-level/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig" +
				"/b:sysconfig\n/b:protocolconfig/b:httpconfig/b:session-timeout/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig" +
				"/b:sysconfig\n/b:protocolconfig/b:httpconfig/b:server-name/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal(),\n " +
				
				"rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig/" +
				"b:sysconfig\n/b:case-sensitive/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal() \n" +
				"FROM resource_view rv WHERE any_path = '/xdbconfig.xml'");
		
		// Reads the XDB configuration with dbms_xdb.cfg_get, rewrites one ftpconfig text node with
		// updatexml, and writes the whole document back with dbms_xdb.cfg_update.
		addSQLItem("UpdateXDBFtpParameter",
				"CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get(), '" +
				"/xdbconfig/sysconfig/protocolconfig/ftpconfig/?/text()', " +
				" ?, 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
		
		// Same read, rewrite and write sequence, but under httpconfig.
		addSQLItem("UpdateXDBHttpParameter",
				"CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get(), '" +
				"/xdbconfig/sysconfig/protocolconfig/httpconfig/?/text()', " +
				" ?, 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
		
		// The element name is fixed to session-timeout, leaving a single placeholder for the new
		// value.
		addSQLItem("UpdateXDBSessionParameter",
				"CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get(), '" +
				"/xdbconfig/sysconfig/protocolconfig/httpconfig/session-timeout/" +
				"text()', " +
				" ?, 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
		
		
		// Targets an element directly under sysconfig rather than under a protocol section.
		addSQLItem("UpdateXDBGenericParameter",
				"CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get(), '" +
				"/xdbconfig/sysconfig/?/text()', " +
				" ?, 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
		
		// Targets one child of welcome-file-list under webappconfig.
		addSQLItem("UpdateXDBWelcomeParameter",
				"CALL dbms_xdb.cfg_update(updatexml(dbms_xdb.cfg_get(), '" +
				"/xdbconfig/sysconfig/protocolconfig/httpconfig/" +
				"webappconfig/welcome-file-list/?/text()', " +
				" ?, 'xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"'))");
		
		// xmlsequence turns the extracted welcome-file fragment into one row per element, so
		// count(*) gives the number of entries.
		addSQLItem("getWelcomeFilesCount",
				"SELECT count(*) " +
				"FROM  table(xmlsequence((" +
				"SELECT dbms_xdb.cfg_get().extract('/xdbconfig/sysconfig/protocolconfig/" +
				"httpconfig/webappconfig/welcome-file-list/welcome-file') FROM dual))) c");
		
		// The placeholder in welcome-file[?] is an XPath position, which starts at 1, so callers
		// iterating up to the count from getWelcomeFilesCount run from 1 to that count.
		addSQLItem("GetXDBWelcomeFile",
				"SELECT \n" +
				" rv.res.extract('/a:Resource/a:Contents/node()/b:xdbconfig/\nb:sysconfig\n" +
				"/b:protocolconfig/b:httpconfig\n" +
				"/b:webappconfig/b:welcome-file-list/b:welcome-file[?]/text()',\n" +
				"'xmlns:a=\"?\" \nxmlns:b=\"?\"').getStringVal()\n" +
				" FROM resource_view rv WHERE any_path = '/xdbconfig.xml'");
		
		// Returns a row when any user_role_privs row has username SYS or a granted role of DBA or
		// XDBADMIN.
		addSQLItem("CanEditXDBParam",
				"SELECT username FROM user_role_privs " +
				"WHERE username='SYS' OR granted_role='DBA' OR granted_role='XDBADMIN'");
	}

	/**
	 * Package-private; HashMap.put replaces any text already stored under the same key.
	 */
	static void addSQLItem(Object key, Object sql)
	{
		map.put(key, sql);
	}

	/**
	 * Returns null for a key that was never added, and callers such as InitParamHistoryInitializer
	 * pass the result straight to prepareStatement.
	 */
	public static String getSQLItem(Object key)
	{
		return (String) map.get(key);
	}

}
