/*
 * Holds the SQL text used for transformations: the queries against
 * sys.dba_attribute_transformations and sys.all_type_attrs, and the DBMS_TRANSFORM call templates
 * whose %s slots TransformationSQLGenerator fills.
 */
package oracle.sysman.emo.dist.streams.transform;

public class TransformationSQLList
{
	public static final String GET_TRANSFORMATION_LIST =
		"select name, owner, from_type, to_type, attribute, attribute_transformation " +
		"from sys.dba_attribute_transformations where owner like ? and name like ? " +
		"ORDER BY name";

	/**
	 * The first branch names each attribute by joining its number to the attributes of the
	 * to_type, matched as "OWNER.TYPE_NAME". The second branch adds whole-object rows (attribute
	 * 0) labelled 'ENTIRE'. It binds four values: owner, name, owner, name.
	 */
	public static final String GET_TRANSFORMATION_LIST_WITH_ATTRIBUTES =
			"select a.name, a.owner, a.from_type, a.to_type, a.ATTRIBUTE, b.attr_name, a.attribute_transformation " +
			"from sys.dba_attribute_transformations a, sys.all_type_attrs b " +
			"where a.owner like ? and a.name like ? " +
			"and a.ATTRIBUTE=b.ATTR_NO and a.TO_TYPE=(b.OWNER||'.'||b.TYPE_NAME) " +
			"UNION " +
			"select name, owner, from_type, to_type, attribute, 'ENTIRE', attribute_transformation " +
			"from sys.dba_attribute_transformations " +
			"where owner like ? and name like ? AND attribute = 0 " +
			"ORDER BY name ";

	/**
	 * Binds owner, name and attribute number, so it returns the row for one transformation
	 * attribute.
	 */
	public static final String INITIALIZE_TRANSFORMATION_SQL =
		"select from_type, to_type, attribute_transformation " +
		"from sys.dba_attribute_transformations where owner=? and name=? and attribute=?";

	public static final String GET_SOURCE_OBJECT_ATTRIBUTES =
		"SELECT attr_name, attr_no FROM sys.all_type_attrs " +
		"WHERE owner=? AND type_name=? ORDER BY attr_no";

	/**
	 * transformation => %s is unquoted because the generator passes either an already quoted
	 * literal or null.
	 */
	public static final String CREATE_TRANSFORMATION =
		"DBMS_TRANSFORM.CREATE_TRANSFORMATION(schema => '%s', name => '%s', from_schema => '%s', from_type => '%s', to_schema => '%s', to_type => '%s', transformation => %s); ";

	/**
	 * attribute_number is unquoted so it is passed as a number; 0 targets the entire object.
	 */
	public static final String MODIFY_TRANSFORMATION =
		"DBMS_TRANSFORM.MODIFY_TRANSFORMATION(schema => '%s', name => '%s', attribute_number => %s, transformation => %s); ";

	public static final String DROP_TRANSFORMATION =
		"begin DBMS_TRANSFORM.DROP_TRANSFORMATION (schema => '%s', name => '%s'); end;";

} // end class
