/*
 * Reads cube, dimension, measure, aggregation, fact-table and constraint metadata from the
 * database's dba_olap_* and constraint dictionary views through JDBC. Each public static method
 * picks one SQL constant and hands it to one of two private workers: getResultObject maps the
 * first row to a single object, and getResultArrayList maps every row to a list element. Both
 * workers choose how to build results by comparing the SQL text with the known query strings, so a
 * caller must pass one of those strings exactly. The marker value Fake0987654321123Value tells the
 * workers which bind positions to skip. getCubeInvalidityCause runs PL/SQL validation calls
 * instead and collects the causes they report.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.olap.FactTable;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Has only static members, so calls share no state except the constants and the class-name cache
 * at the end of the class.
 */
public class CubeDataSource
{
  /**
   * Runs before cubeDataSourceClass gets any value, because that field is declared later and has
   * no initializer. The null test therefore loads the class through classForName and caches it in
   * that field.
   */
  private static final String classname = (CubeDataSource.cubeDataSourceClass == null ? cubeDataSourceClass = classForName("oracle.sysman.emo.adm.olap.cube.CubeDataSource") : CubeDataSource.cubeDataSourceClass).getName();

  private static final Category s_log = Category.getInstance(classname);

  /**
   * Marker value that tells the workers to skip a bind position. The methods repeat the literal
   * instead of using this constant, so the constant and every copy of the literal must change
   * together.
   */
  private static final String Fake_Paramter_Value = "Fake0987654321123Value";

  /**
   * The (+) outer joins keep a cube that has no fact-level use, and its fact owner, name and type
   * then come back null. DISTINCT collapses the repeated rows that several fact-level uses of one
   * cube would otherwise produce.
   */
  public static final String SqlCubeGenInfo = "SELECT DISTINCT c.display_name, c.description, c.invalid, t.fact_table_owner, t.fact_table_name, f.table_type FROM dba_olap_cubes c, dba_olap_fact_level_uses t, dba_olap_tables f WHERE c.owner = ? AND c.cube_name = ? AND c.owner = t.owner(+) AND c.cube_name = t.cube_name(+) AND t.fact_table_owner = f.owner(+) AND t.fact_table_name = f.table_name(+)";

  /**
   * Inner joins, so a cube dimension appears only if it has a fact-level use with key columns. It
   * yields one row per key column.
   */
  public static final String SqlCubeDimInfo = "SELECT cd.dimension_name, cd.dimension_alias, cd.default_calc_hierarchy_name, cd.dimension_owner, cd.cube_dimension_use_id, cd.dependent_on_dim_use_id, fl.level_name, kc.column_name FROM dba_olap_cube_dim_uses cd,dba_olap_fact_level_uses fl, dba_olap_key_column_uses kc WHERE cd.owner = ? AND cd.cube_name = ? AND fl.owner=cd.owner  AND fl.cube_name=cd.cube_name AND fl.DIMENSION_ALIAS = cd.DIMENSION_ALIAS AND fl.foreign_key_name = kc.key_name AND fl.fact_table_owner = kc.owner AND fl.fact_table_name = kc.table_name ORDER BY cd.dimension_alias, cd.dimension_name";

  /**
   * The outer join to dba_olap_columns keeps a measure whose mapped column is not found, and its
   * data_type is then null.
   */
  public static final String SqlCubeMeasure = "SELECT /*+ ORDERED */  cm.measure_name, cm.display_name, cm.description, mm.column_name, cc.data_type FROM dba_olap_cube_measures cm, dba_olap_cube_measure_maps mm, dba_olap_columns cc WHERE cm.owner = ? AND cm.cube_name = ? AND mm.owner = cm.owner AND mm.cube_name = cm.cube_name AND mm.measure_name = cm.measure_name AND mm.column_name = cc.column_name(+) AND mm.fact_table_owner = cc.owner(+) AND mm.fact_table_name = cc.table_name(+) ORDER BY cm.measure_name";

  /**
   * The outer join to dba_olap_function_arguments gives one row per argument. A function usage
   * with no arguments gives one row with null argument columns.
   */
  public static final String SqlAggregation = "SELECT md.default_aggr_function_use_id, md.measure_name, md.dimension_owner, md.dimension_name, md.dimension_alias, fu.function_name, fa.entity_name, fa.child_entity_name, fa.PARAMETER_NAME FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+) ORDER BY md.measure_name, md.dimension_name";

  public static final String SqlFactColumns = "SELECT column_name, data_type FROM dba_olap_columns WHERE owner = ? AND table_name = ? ORDER BY 1";

  /**
   * Counts joined rows, not dimensions. Example: a measure over 3 dimensions whose functions take
   * no arguments counts 3 because the outer join keeps one row each, and if one of them has 2
   * argument rows the count is 4.
   */
  public static final String SqlOperatorCount = "SELECT count (*) FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu,dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)";

  /**
   * Has no bind parameters, so callers pass the marker as owner and getResultArrayList binds
   * nothing.
   */
  public static final String SqlOperatorFunc = "SELECT f.function_name, du.descriptor_value, fp.parameter_name FROM dba_olap_functions f, dba_olap_function_parameters fp, (SELECT d.descriptor_value, u.entity_owner, u.entity_name FROM dba_olap_descriptors d, dba_olap_entity_desc_uses u WHERE d.descriptor_id = u.descriptor_id) du WHERE f.function_name=fp.function_name(+) AND fp.function_name = du.entity_owner(+) AND fp.parameter_name = du.entity_name(+)";

  public static final String SqlFuncArgument = "SELECT fu.function_name, fa.entity_name, fa.child_entity_name, md.default_aggr_function_use_id FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND  md.dimension_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)";

  /**
   * Lists the columns of every table that backs one of the dimension's levels.
   */
  public static final String SqlArgumentCol = "SELECT column_name FROM dba_olap_columns WHERE (owner, table_name) in (SELECT level_table_owner, level_table_name FROM dba_olap_dim_levels WHERE owner = ? AND dimension_name = ? ) ORDER BY column_name";

  /**
   * Six binds. The inner query finds a primary or unique key whose first column matches positions
   * 1–3, and the outer query finds a foreign key ('R') on positions 4–6 that references that key.
   */
  public static final String SqlConstraintName = "SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con1, (SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' OR con.constraint_type = 'U')) con2 WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con1.owner = col.owner AND con1.table_name = col.table_name AND col.constraint_name = con1.constraint_name AND con1.constraint_type = 'R' AND con1.r_constraint_name = con2.constraint_name";

  /**
   * Finds a primary or unique constraint whose first column is the given column.
   */
  public static final String SqlUniqueKey = "SELECT col.CONSTRAINT_NAME FROM DBA_CONS_COLUMNS col, dba_constraints con WHERE col.OWNER = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' or con.constraint_type = 'U')";

  /**
   * Differs from SqlJoinLevel only by the missing ORDER BY. The trailing space is part of the text
   * that getResultArrayList compares, so it must stay.
   */
  public static final String SqlLevelList = "SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name ";

  public static final String SqlJoinLevel = "SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name ORDER BY level_name";

  /**
   * Leaf levels: child levels that never appear as a parent within the same owner, dimension and
   * hierarchy.
   */
  public static final String SqlLowestLevel = "SELECT DISTINCT d.child_level_name FROM dba_dim_child_of d WHERE d.child_level_name NOT IN (SELECT parent_level_name FROM dba_dim_child_of WHERE owner = d.owner AND dimension_name = d.dimension_name AND hierarchy_name = d.hierarchy_name) AND d.owner = ? AND d.dimension_name = ?";

  /**
   * Has a single bind, and getResultObject skips position 2 for exactly this text.
   */
  public static final String SqlSchemaOwner = "SELECT DISTINCT owner FROM dba_tables where owner = ?";

  /**
   * Uses LIKE with a single bind. getResultObject skips position 2 for this text, and
   * getResultArrayList treats it as a string list.
   */
  public static final String SqlAvailableDimensionOwner = "SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1";

  public static final String SqlDimension = "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name = ?";

  public static final String SqlDimensionList = "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? ORDER BY 1";

  public static final String SqlSearchDimensionList = "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name like ? ORDER BY 1";

  public static final String SqlHierarchyList = "SELECT hierarchy_name FROM dba_olap_dim_hierarchies WHERE owner = ?  AND dimension_name = ?";

  public static final String SqlSchemaList = "SELECT DISTINCT owner FROM dba_tables where owner like ? ORDER BY 1";

  public static final String SqlFactSchema = "SELECT DISTINCT owner from dba_olap_tables where owner = ? AND TABLE_TYPE = ?";

  public static final String SqlFactSchemaList = "SELECT DISTINCT owner from dba_olap_tables where owner like ? AND TABLE_TYPE = ? ORDER BY 1";

  public static final String SqlFactTypeList = "SELECT DISTINCT TABLE_TYPE FROM dba_olap_tables ORDER BY 1";

  public static final String SqlFactTableList = "SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME like ? ORDER BY 1";

  /**
   * Joins dba_tables and keeps only rows with DROPPED='NO', so dropped tables are left out. It is
   * chosen when util.isVersionEqualOrHigher_10g is true.
   */
  public static final String SqlFactTableList_10g = "SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME like ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO' ORDER BY 1";

  public static final String SqlFactTable = "SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME = ?";

  /**
   * Exact-name form of SqlFactTableList_10g, also limited to tables with DROPPED='NO'.
   */
  public static final String SqlFactTable_10g = "SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME = ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO'";

  /**
   * True only when the general-property query returns a row. A null connection, an invalid owner
   * or name, or a query error all give false.
   */
  public static boolean isExistingCubeName(EMConnection conn, String cubeOwner, String cubeName)
  {
    boolean existingCubeName = false;
    try
    {
      CubeGeneralProperty oldGeneralProperty = (CubeGeneralProperty)getResultObject(conn, cubeOwner, cubeName, "SELECT DISTINCT c.display_name, c.description, c.invalid, t.fact_table_owner, t.fact_table_name, f.table_type FROM dba_olap_cubes c, dba_olap_fact_level_uses t, dba_olap_tables f WHERE c.owner = ? AND c.cube_name = ? AND c.owner = t.owner(+) AND c.cube_name = t.cube_name(+) AND t.fact_table_owner = f.owner(+) AND t.fact_table_name = f.table_name(+)");
      if (oldGeneralProperty != null)
        existingCubeName = true;
    } catch (Exception e) {
      existingCubeName = false;
    }
    return existingCubeName;
  }

  /**
   * True when getExistingConstraintName finds a name. Every failure there becomes null, so
   * failures read as false.
   */
  public static boolean isExistingConstraintName(EMConnection conn, String tableOwner, String tableName, String columnName, String parentOwner, String parentTable, String parentColumn)
  {
    boolean existingConstraintName = false;
    String oldConstraintName = getExistingConstraintName(conn, tableOwner, tableName, columnName, parentOwner, parentTable, parentColumn);
    if (oldConstraintName != null)
      existingConstraintName = true;
    return existingConstraintName;
  }

  /**
   * Binds the six values in order, so the primary or unique key is looked up with the first three
   * arguments and the referencing foreign key with the last three. Returns the first matching
   * name, or null when no row matches or anything throws.
   */
  public static String getExistingConstraintName(EMConnection conn, String tableOwner, String tableName, String columnName, String parentOwner, String parentTable, String parentColumn)
  {
    String constraintName = null;
    try
    {
      constraintName = (String)getResultObject(conn, tableOwner, tableName, columnName, parentOwner, parentTable, parentColumn, "SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con1, (SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' OR con.constraint_type = 'U')) con2 WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con1.owner = col.owner AND con1.table_name = col.table_name AND col.constraint_name = con1.constraint_name AND con1.constraint_type = 'R' AND con1.r_constraint_name = con2.constraint_name");
    } catch (Exception e) {
      constraintName = null;
    }
    return constraintName;
  }

  /**
   * Returns the first leaf level read, or "" when there is none or the query fails. The query has
   * no ORDER BY, so a dimension with several leaf levels may yield any one of them.
   */
  public static String getLowestLevel(EMConnection conn, String dimensionOwner, String dimensionName)
  {
    String result = "";
    try
    {
      result = (String)getResultObject(conn, dimensionOwner, dimensionName, "SELECT DISTINCT d.child_level_name FROM dba_dim_child_of d WHERE d.child_level_name NOT IN (SELECT parent_level_name FROM dba_dim_child_of WHERE owner = d.owner AND dimension_name = d.dimension_name AND hierarchy_name = d.hierarchy_name) AND d.owner = ? AND d.dimension_name = ?");
      if (result == null)
        result = "";
    } catch (Exception e) {
    }
    return result;
  }

  public static boolean isExistingUniqueKey(EMConnection conn, String tableOwner, String tableName, String columnName)
  {
    boolean isUnique = false;
    try
    {
      // Goes through the five-argument overload, so columnName is bound at position 3 and the null
      // passInItem stops further binding.
      Object uniqueKey = getResultObject(conn, tableOwner, tableName, columnName, null, "SELECT col.CONSTRAINT_NAME FROM DBA_CONS_COLUMNS col, dba_constraints con WHERE col.OWNER = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' or con.constraint_type = 'U')");
      if (uniqueKey != null)
        isUnique = true;
    }
    catch (Exception e) {
      isUnique = false;
    }
    return isUnique;
  }

  /**
   * The marker is passed as name only to pass the non-empty check in getResultObject, which does
   * not bind position 2 for this SQL. Returns true when the returned owner equals tableOwner
   * exactly, so "hr" does not match "HR".
   */
  public static boolean isValidSchemaOwner(EMConnection conn, String tableOwner)
  {
    String checkItem = "Fake0987654321123Value";
    return isValidItem(conn, tableOwner, checkItem, null, tableOwner, "SELECT DISTINCT owner FROM dba_tables where owner = ?");
  }

  public static boolean isValidFactSchema(EMConnection conn, String factOwner, String factType)
  {
    // Binds owner and type, then compares the returned owner with factOwner.
    return isValidItem(conn, factOwner, factType, null, factOwner, "SELECT DISTINCT owner from dba_olap_tables where owner = ? AND TABLE_TYPE = ?");
  }

  /**
   * The exact-name query is chosen by database version, and both forms are in the single-string
   * list of getResultObject. Returns true when the returned TABLE_NAME equals factName.
   */
  public static boolean isValidFactTable(EMConnection conn, String factOwner, String factType, String factName)
  {
    String sql = "SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME = ?";
    if (util.isVersionEqualOrHigher_10g(conn)) {
      sql = "SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME = ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO'";
    }
    return isValidItem(conn, factOwner, factType, factName, factName, sql);
  }

  public static boolean isValidDimensionObject(EMConnection conn, String dimensionOwner, String dimensionName)
  {
    // Returns true when a dimension with exactly this owner and name exists.
    return isValidItem(conn, dimensionOwner, dimensionName, null, dimensionName, "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name = ?");
  }

  /**
   * Uses the LIKE query, so only the first owner returned is compared. A pattern such as "S%"
   * fails unless an owner is literally named "S%".
   */
  public static boolean isValidDimensionOwner(EMConnection conn, String tableOwner)
  {
    String checkItem = "Fake0987654321123Value";
    return isValidItem(conn, tableOwner, checkItem, null, tableOwner, "SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1");
  }

  public static CubeGeneralProperty getGeneralProperty(EMConnection conn, String cubeOwner, String cubeName)
    throws AdminObjectException
  {
    // Returns null when owner or name fails util.isValidString or no row exists, and wraps SQL
    // errors in AdminObjectException.
    CubeGeneralProperty generalProperty = (CubeGeneralProperty)getResultObject(conn, cubeOwner, cubeName, "SELECT DISTINCT c.display_name, c.description, c.invalid, t.fact_table_owner, t.fact_table_name, f.table_type FROM dba_olap_cubes c, dba_olap_fact_level_uses t, dba_olap_tables f WHERE c.owner = ? AND c.cube_name = ? AND c.owner = t.owner(+) AND c.cube_name = t.cube_name(+) AND t.fact_table_owner = f.owner(+) AND t.fact_table_name = f.table_name(+)");
    return generalProperty;
  }

  public static FunctionArgument getFunctionArgument(EMConnection conn, String cubeOwner, String cubeName, String measureName, String dimensionName)
    throws AdminObjectException
  {
    // Only the first row is mapped. A usage with several argument rows yields the first row's
    // entity and argument names.
    FunctionArgument funcArg = (FunctionArgument)getResultObject(conn, cubeOwner, cubeName, measureName, dimensionName, "SELECT fu.function_name, fa.entity_name, fa.child_entity_name, md.default_aggr_function_use_id FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND  md.dimension_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)");
    return funcArg;
  }

  public static ArrayList getSchemaList(EMConnection conn, String owner)
    throws AdminObjectException
  {
    String checkItem = "Fake0987654321123Value";
    // Passing the marker as name makes getResultArrayList bind only the LIKE pattern at position
    // 1.
    ArrayList factSchemaList = getResultArrayList(conn, owner, checkItem, "SELECT DISTINCT owner FROM dba_tables where owner like ? ORDER BY 1");
    return factSchemaList;
  }

  public static ArrayList getFactSchemaList(EMConnection conn, String owner, String factType)
    throws AdminObjectException
  {
    // Binds the owner pattern and the fact type, and returns owner strings.
    ArrayList factSchemaList = getResultArrayList(conn, owner, factType, "SELECT DISTINCT owner from dba_olap_tables where owner like ? AND TABLE_TYPE = ? ORDER BY 1");
    return factSchemaList;
  }

  public static ArrayList getFactTypeList(EMConnection conn)
    throws AdminObjectException
  {
    String checkItem = "Fake0987654321123Value";
    // The marker as owner makes getResultArrayList bind nothing, which suits this parameterless
    // query.
    ArrayList factSchemaList = getResultArrayList(conn, checkItem, checkItem, "SELECT DISTINCT TABLE_TYPE FROM dba_olap_tables ORDER BY 1");
    return factSchemaList;
  }

  public static ArrayList getFactTableList(EMConnection conn, String factOwner, String factType)
    throws AdminObjectException
  {
    // "%" matches every table name, so all tables of the owner and type are returned.
    return getFactTableList(conn, factOwner, factType, "%");
  }

  public static ArrayList getFactTableList(EMConnection conn, String factOwner, String factType, String factName)
    throws AdminObjectException
  {
    String sql = "SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME like ? ORDER BY 1";
    if (util.isVersionEqualOrHigher_10g(conn)) {
      sql = "SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME like ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO' ORDER BY 1";
    }

    // Binds three values (owner, type, name pattern). The four-argument worker is used so the
    // third value is bound.
    ArrayList factTableList = getResultArrayList(conn, factOwner, factType, factName, sql);

    return factTableList;
  }

  public static ArrayList getCubeDimension(EMConnection conn, String cubeOwner, String cubeName)
    throws AdminObjectException
  {
    // Each element is a CubeDimension. A dimension with several key columns appears once per
    // column.
    ArrayList dimensionList = getResultArrayList(conn, cubeOwner, cubeName, "SELECT cd.dimension_name, cd.dimension_alias, cd.default_calc_hierarchy_name, cd.dimension_owner, cd.cube_dimension_use_id, cd.dependent_on_dim_use_id, fl.level_name, kc.column_name FROM dba_olap_cube_dim_uses cd,dba_olap_fact_level_uses fl, dba_olap_key_column_uses kc WHERE cd.owner = ? AND cd.cube_name = ? AND fl.owner=cd.owner  AND fl.cube_name=cd.cube_name AND fl.DIMENSION_ALIAS = cd.DIMENSION_ALIAS AND fl.foreign_key_name = kc.key_name AND fl.fact_table_owner = kc.owner AND fl.fact_table_name = kc.table_name ORDER BY cd.dimension_alias, cd.dimension_name");

    return dimensionList;
  }

  public static ArrayList getCubeMeasure(EMConnection conn, String cubeOwner, String cubeName)
    throws AdminObjectException
  {
    // Each element is a CubeMeasure, ordered by measure name.
    ArrayList measureList = getResultArrayList(conn, cubeOwner, cubeName, "SELECT /*+ ORDERED */  cm.measure_name, cm.display_name, cm.description, mm.column_name, cc.data_type FROM dba_olap_cube_measures cm, dba_olap_cube_measure_maps mm, dba_olap_columns cc WHERE cm.owner = ? AND cm.cube_name = ? AND mm.owner = cm.owner AND mm.cube_name = cm.cube_name AND mm.measure_name = cm.measure_name AND mm.column_name = cc.column_name(+) AND mm.fact_table_owner = cc.owner(+) AND mm.fact_table_name = cc.table_name(+) ORDER BY cm.measure_name");
    return measureList;
  }

  public static ArrayList getAvailableDimensionOwner(EMConnection conn, String owner)
    throws AdminObjectException
  {
    String checkItem = "Fake0987654321123Value";
    // Only the LIKE pattern is bound. The result holds owner strings, or null if owner fails
    // util.isValidString.
    ArrayList ownerList = getResultArrayList(conn, owner, checkItem, "SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1");
    return ownerList;
  }

  public static ArrayList getCubeAggregation(EMConnection conn, String cubeOwner, String cubeName)
    throws AdminObjectException
  {
    // Each element is a CubeAggregation, one per measure, dimension and argument row.
    ArrayList aggregationList = getResultArrayList(conn, cubeOwner, cubeName, "SELECT md.default_aggr_function_use_id, md.measure_name, md.dimension_owner, md.dimension_name, md.dimension_alias, fu.function_name, fa.entity_name, fa.child_entity_name, fa.PARAMETER_NAME FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+) ORDER BY md.measure_name, md.dimension_name");

    return aggregationList;
  }

  public static ArrayList getFactTableSourceColumn(EMConnection conn, String factOwner, String factTable)
    throws AdminObjectException
  {
    // Each element is a FactColumn holding a column name and data type.
    ArrayList sourceColumnList = getResultArrayList(conn, factOwner, factTable, "SELECT column_name, data_type FROM dba_olap_columns WHERE owner = ? AND table_name = ? ORDER BY 1");

    return sourceColumnList;
  }

  public static ArrayList getOperatorFunction(EMConnection conn)
    throws AdminObjectException
  {
    String checkItem = "Fake0987654321123Value";
    // Both values are the marker, so no bind runs and every function and parameter row is returned
    // as an OperatorFunction.
    ArrayList operatorList = getResultArrayList(conn, checkItem, checkItem, "SELECT f.function_name, du.descriptor_value, fp.parameter_name FROM dba_olap_functions f, dba_olap_function_parameters fp, (SELECT d.descriptor_value, u.entity_owner, u.entity_name FROM dba_olap_descriptors d, dba_olap_entity_desc_uses u WHERE d.descriptor_id = u.descriptor_id) du WHERE f.function_name=fp.function_name(+) AND fp.function_name = du.entity_owner(+) AND fp.parameter_name = du.entity_name(+)");

    return operatorList;
  }

  public static ArrayList getArgumentColumn(EMConnection conn, String eachDimensionOwner, String eachDimensionName)
    throws AdminObjectException
  {
    // Returns plain column-name strings.
    ArrayList columnList = getResultArrayList(conn, eachDimensionOwner, eachDimensionName, "SELECT column_name FROM dba_olap_columns WHERE (owner, table_name) in (SELECT level_table_owner, level_table_name FROM dba_olap_dim_levels WHERE owner = ? AND dimension_name = ? ) ORDER BY column_name");

    return columnList;
  }

  public static ArrayList getLevelList(EMConnection conn, String dimensionOwner, String dimensionName)
    throws AdminObjectException
  {
    // Unordered form: elements are DimensionLevel objects in whatever order the database returns
    // them.
    ArrayList levelList = getResultArrayList(conn, dimensionOwner, dimensionName, "SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name ");

    return levelList;
  }

  public static ArrayList getJoinLevel(EMConnection conn, String dimensionOwner, String dimensionName)
    throws AdminObjectException
  {
    // Same mapping as getLevelList, ordered by level name.
    ArrayList levelList = getResultArrayList(conn, dimensionOwner, dimensionName, "SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name ORDER BY level_name");

    return levelList;
  }

  public static ArrayList getHierarchyList(EMConnection conn, String dimensionOwner, String dimensionName)
    throws AdminObjectException
  {
    // Returns hierarchy-name strings.
    ArrayList hierarchyList = getResultArrayList(conn, dimensionOwner, dimensionName, "SELECT hierarchy_name FROM dba_olap_dim_hierarchies WHERE owner = ?  AND dimension_name = ?");

    return hierarchyList;
  }

  public static ArrayList getDimensionList(EMConnection conn, String owner)
    throws AdminObjectException
  {
    String checkItem = "Fake0987654321123Value";
    // The marker as name stops binding after the owner, which is the query's only bind.
    ArrayList dimension_name_list = getResultArrayList(conn, owner, checkItem, "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? ORDER BY 1");
    return dimension_name_list;
  }

  public static ArrayList getSearchDimensionList(EMConnection conn, String owner, String searchStr)
    throws AdminObjectException
  {
    // searchStr goes straight into LIKE, so the caller supplies any % or _ wildcards.
    ArrayList dimension_name_list = getResultArrayList(conn, owner, searchStr, "SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name like ? ORDER BY 1");
    return dimension_name_list;
  }

  /**
   * Returns -1 when measureName fails util.isValidString or the query yields no Integer, for
   * example when owner or name is invalid. Otherwise it returns the row count described at
   * SqlOperatorCount.
   */
  public static int getAggregationOperatorCount(EMConnection conn, String cubeOwner, String cubeName, String measureName)
    throws AdminObjectException
  {
    int result = -1;
    Object countResult = null;

    if (util.isValidString(measureName))
    {
      // Goes through the five-argument overload, so measureName is bound at position 3 and nothing
      // after it.
      countResult = getResultObject(conn, cubeOwner, cubeName, measureName, null, "SELECT count (*) FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu,dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)");

      if ((countResult != null) && ((countResult instanceof Integer))) {
        result = ((Integer)countResult).intValue();
      }
    }
    return result;
  }

  /**
   * Runs the cube validation procedure, then calls get_next_validate_error repeatedly, turning
   * each reported cause into an InvalidityCause. Returns an empty list when the connection is null
   * or owner or name fails util.isValidString. Any exception stops collection and returns the
   * causes gathered so far.
   */
  public static ArrayList getCubeInvalidityCause(EMConnection conn, String cubeOWner, String cubeName)
    throws AdminObjectException
  {
    ArrayList resultList = new ArrayList();

    CallableStatement validateStmt = null;
    String callValidate = null;

    String isvalidate = "Y";
    String owner = null;
    String name = null;
    int invalidityCauseID = 0;

    InvalidityCause ic = null;
    try
    {
      if ((conn != null) && (util.isValidString(cubeOWner)) && (util.isValidString(cubeName)))
      {
        // Builds the call as literal text, passing owner and name through util.stringToSQLString
        // before quoting them.
        callValidate = "begin cwm_utility.validate_cube('" + util.stringToSQLString(cubeOWner) + "', '" + util.stringToSQLString(cubeName) + "', " + "FALSE" + "); end;";

        validateStmt = conn.prepareCall(callValidate);
        if (validateStmt.execute()) {
          isvalidate = validateStmt.getString(1);
        }

        // The first statement is closed before the variable is reused, so the finally block only
        // has to close the second one.
        validateStmt.close();

        // Position 1 receives the continuation flag, and positions 2–4 receive the owner, name and
        // id of one cause.
        callValidate = "begin ? := cwm_utility.get_next_validate_error(?, ?, ?); end;";
        validateStmt = conn.prepareCall(callValidate);
        // Out parameters: VARCHAR for the flag, owner and name, and INTEGER for the cause id.
        validateStmt.registerOutParameter(1, Types.VARCHAR);

        validateStmt.registerOutParameter(2, Types.VARCHAR);

        validateStmt.registerOutParameter(3, Types.VARCHAR);

        validateStmt.registerOutParameter(4, Types.INTEGER);

        validateStmt.execute();
        isvalidate = validateStmt.getString(1);

        // Stops when the flag is "N" in any case or fails util.isValidString. Every other flag
        // value means positions 2–4 hold a cause.
        while ((util.isValidString(isvalidate)) && (!isvalidate.equalsIgnoreCase("N")))
        {
          owner = validateStmt.getString(2);

          name = validateStmt.getString(3);

          invalidityCauseID = validateStmt.getInt(4);

          ic = new InvalidityCause();

          ic.setOwner(owner);

          ic.setName(name);

          ic.setIvalidityCauseID(invalidityCauseID);

          resultList.add(ic);

          // Executes the same prepared call again to fetch the next cause, reusing the registered
          // out parameters.
          validateStmt.execute();
          isvalidate = validateStmt.getString(1);
        }
      }
    }
    catch (Exception e)
    {
    }
    finally
    {
      // Close errors are ignored so that the collected list is still returned.
      if (validateStmt != null) {
        try {
          validateStmt.close();
        }
        catch (Exception e)
        {
        }
      }
    }
    return resultList;
  }

  private static Object getResultObject(EMConnection conn, String owner, String name, String sql)
    throws AdminObjectException
  {
    // Fills the four optional binds with null, so only owner and name can be bound.
    return getResultObject(conn, owner, name, null, null, null, null, sql);
  }

  /**
   * Runs a single-row query and returns true only when the first column equals checkItem as a
   * String. Any exception, including a ClassCastException when the SQL maps to a non-String, gives
   * false.
   */
  private static boolean isValidItem(EMConnection conn, String owner, String name, String secondInputItem, String checkItem, String sql)
  {
    boolean isValid = false;
    Object item = null;
    try {
      // Positions 4–6 are null, so at most three values are bound.
      item = getResultObject(conn, owner, name, secondInputItem, null, null, null, sql);
      if (item != null)
        isValid = ((String)item).equals(checkItem);
    }
    catch (Exception e)
    {
    }

    return isValid;
  }

  private static Object getResultObject(EMConnection conn, String owner, String name, String secondInputItem, String passInItem, String sql)
    throws AdminObjectException
  {
    return getResultObject(conn, owner, name, secondInputItem, passInItem, null, null, sql);
  }

  /**
   * Returns the first row mapped by SQL text: a CubeGeneralProperty, an Integer count, a
   * FunctionArgument, or the first column as a String. Any other SQL gives null even when a row
   * exists. Binding stops at the first optional value that fails util.isValidString, so later
   * values are ignored.
   */
  private static Object getResultObject(EMConnection conn, String owner, String name, String secondInputItem, String passInItem, String passInItem2, String passInItem3, String sql)
    throws AdminObjectException
  {
    PreparedStatement sz = null;
    ResultSet rslt = null;

    Object resultObject = null;

    // When owner or name fails util.isValidString, no query runs and null is returned.
    if ((util.isValidString(owner)) && (util.isValidString(name)))
      try {
        if (conn == null) {
          // This is not a SQLException, so the catch below passes it through unchanged, and the
          // finally block still runs.
          throw new AdminObjectException("TBD... connection null pointer");
        }
        sz = conn.prepareStatement(sql);

        sz.setString(1, owner);
        // These two queries have a single placeholder, so binding name at position 2 would exceed
        // their parameter count.
        if ((!sql.equals("SELECT DISTINCT owner FROM dba_tables where owner = ?")) && (!sql.equals("SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1")))
        {
          sz.setString(2, name);
        }
        if (util.isValidString(secondInputItem)) {
          sz.setString(3, secondInputItem);
          if (util.isValidString(passInItem)) {
            sz.setString(4, passInItem);
            if (util.isValidString(passInItem2)) {
              sz.setString(5, passInItem2);
              if (util.isValidString(passInItem3)) {
                sz.setString(6, passInItem3);
              }
            }
          }
        }
        rslt = sz.executeQuery();

        // Only the first row is read, and any further rows are ignored.
        if (rslt.next()) {
          if (sql.equals("SELECT DISTINCT c.display_name, c.description, c.invalid, t.fact_table_owner, t.fact_table_name, f.table_type FROM dba_olap_cubes c, dba_olap_fact_level_uses t, dba_olap_tables f WHERE c.owner = ? AND c.cube_name = ? AND c.owner = t.owner(+) AND c.cube_name = t.cube_name(+) AND t.fact_table_owner = f.owner(+) AND t.fact_table_name = f.table_name(+)"))
          {
            CubeGeneralProperty cgp = new CubeGeneralProperty();
            resultObject = cgp;

            // Owner and name come from the arguments, not from the row.
            cgp.setCubeOwner(owner);

            cgp.setCubeName(name);

            cgp.setDisplayName(rslt.getString(1));

            cgp.setDescription(rslt.getString(2));

            // The invalid column is converted by util.stringToBoolean and stored as the status.
            cgp.setStatus(util.stringToBoolean(rslt.getString(3)));
            // Because of the outer joins in SqlCubeGenInfo, the fact table's owner, name and type
            // may all be null.
            FactTable eachTable = new FactTable();

            eachTable.setOwner(rslt.getString(4));

            eachTable.setName(rslt.getString(5));

            eachTable.setType(rslt.getString(6));

            cgp.setFactTable(eachTable);
          }
          else if (sql.equals("SELECT count (*) FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu,dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)"))
          {
            // Boxed so that getAggregationOperatorCount can check the type with instanceof.
            Integer funcArgCount = new Integer(rslt.getInt(1));
            resultObject = funcArgCount;
          }
          else if (sql.equals("SELECT fu.function_name, fa.entity_name, fa.child_entity_name, md.default_aggr_function_use_id FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.measure_name= ? AND  md.dimension_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+)"))
          {
            FunctionArgument eachFuncArg = new FunctionArgument();
            resultObject = eachFuncArg;

            eachFuncArg.setFunctionName(rslt.getString(1));

            eachFuncArg.setEntityName(rslt.getString(2));

            eachFuncArg.setArgumentName(rslt.getString(3));
          }
          else if ((sql.equals("SELECT DISTINCT owner FROM dba_tables where owner = ?")) || (sql.equals("SELECT DISTINCT owner from dba_olap_tables where owner = ? AND TABLE_TYPE = ?")) || (sql.equals("SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME = ?")) || (sql.equals("SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME = ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO'")) || (sql.equals("SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name = ?")) || (sql.equals("SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1")) || (sql.equals("SELECT DISTINCT d.child_level_name FROM dba_dim_child_of d WHERE d.child_level_name NOT IN (SELECT parent_level_name FROM dba_dim_child_of WHERE owner = d.owner AND dimension_name = d.dimension_name AND hierarchy_name = d.hierarchy_name) AND d.owner = ? AND d.dimension_name = ?")) || (sql.equals("SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con1, (SELECT col.constraint_name FROM dba_cons_columns col, dba_constraints con WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' OR con.constraint_type = 'U')) con2 WHERE col.owner = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con1.owner = col.owner AND con1.table_name = col.table_name AND col.constraint_name = con1.constraint_name AND con1.constraint_type = 'R' AND con1.r_constraint_name = con2.constraint_name")) || (sql.equals("SELECT col.CONSTRAINT_NAME FROM DBA_CONS_COLUMNS col, dba_constraints con WHERE col.OWNER = ? AND col.table_name = ? AND col.column_name = ? AND col.position = '1' AND con.owner = col.owner AND con.table_name = col.table_name AND col.constraint_name = con.constraint_name AND (con.constraint_type = 'P' or con.constraint_type = 'U')")))
          {
            // Used for every single-value lookup. Callers compare this String or test it for null.
            resultObject = rslt.getString(1);
          }
        }
      }
      catch (SQLException sex) {
        MessageFormat format = new MessageFormat("{0}.{1}: ");
        // Prefixes the driver message with owner and name. Owner "HR" and name "SALES_CUBE" give
        // "HR.SALES_CUBE: " followed by the SQLException text.
        String errorMessage = format.format(new Object[] { owner, name });

        throw new AdminObjectException(errorMessage + sex.getMessage());
      }
      finally {
        // Runs on every path through the try, including the null-connection throw.
        JDBCUtil.close(sz, rslt);
      }
    else
      rslt = null;
    return resultObject;
  }

  private static ArrayList getResultArrayList(EMConnection conn, String owner, String name, String sql)
    throws AdminObjectException
  {
    // Passes the marker as the third value, so position 3 is never bound for two-value queries.
    return getResultArrayList(conn, owner, name, "Fake0987654321123Value", sql);
  }

  /**
   * Maps every row to a list element of a type chosen by SQL text. Returns null, not an empty
   * list, when any of owner, name or pass_in_item fails util.isValidString, so callers must handle
   * both. SQL errors become AdminObjectException prefixed with owner.name.
   */
  private static ArrayList getResultArrayList(EMConnection conn, String owner, String name, String pass_in_item, String sql)
    throws AdminObjectException
  {
    ArrayList resultList = new ArrayList();
    PreparedStatement sz = null;
    ResultSet rslt = null;
    CubeDimension eachDimension = null;
    CubeMeasure eachMeasure = null;
    CubeAggregation eachAggregation = null;
    FactColumn eachColumn = null;
    OperatorFunction newOperator = null;
    DimensionLevel eachLevel = null;
    // Each flag is an exact text comparison with one query constant. At most one flag can be true
    // for a given SQL, because the texts differ.
    boolean dimensionQueryFlag = sql.equals("SELECT cd.dimension_name, cd.dimension_alias, cd.default_calc_hierarchy_name, cd.dimension_owner, cd.cube_dimension_use_id, cd.dependent_on_dim_use_id, fl.level_name, kc.column_name FROM dba_olap_cube_dim_uses cd,dba_olap_fact_level_uses fl, dba_olap_key_column_uses kc WHERE cd.owner = ? AND cd.cube_name = ? AND fl.owner=cd.owner  AND fl.cube_name=cd.cube_name AND fl.DIMENSION_ALIAS = cd.DIMENSION_ALIAS AND fl.foreign_key_name = kc.key_name AND fl.fact_table_owner = kc.owner AND fl.fact_table_name = kc.table_name ORDER BY cd.dimension_alias, cd.dimension_name");

    boolean cubeMeasureFlag = sql.equals("SELECT /*+ ORDERED */  cm.measure_name, cm.display_name, cm.description, mm.column_name, cc.data_type FROM dba_olap_cube_measures cm, dba_olap_cube_measure_maps mm, dba_olap_columns cc WHERE cm.owner = ? AND cm.cube_name = ? AND mm.owner = cm.owner AND mm.cube_name = cm.cube_name AND mm.measure_name = cm.measure_name AND mm.column_name = cc.column_name(+) AND mm.fact_table_owner = cc.owner(+) AND mm.fact_table_name = cc.table_name(+) ORDER BY cm.measure_name");

    boolean cubeAggregationFlag = sql.equals("SELECT md.default_aggr_function_use_id, md.measure_name, md.dimension_owner, md.dimension_name, md.dimension_alias, fu.function_name, fa.entity_name, fa.child_entity_name, fa.PARAMETER_NAME FROM dba_olap_cube_measure_dim_uses md, dba_olap_function_usages fu, dba_olap_function_arguments fa WHERE md.owner = ? AND md.cube_name = ? AND md.default_aggr_function_use_id = fu.function_usage_id AND md.default_aggr_function_use_id = fa.function_usage_id(+) ORDER BY md.measure_name, md.dimension_name");

    boolean factColumnFlag = sql.equals("SELECT column_name, data_type FROM dba_olap_columns WHERE owner = ? AND table_name = ? ORDER BY 1");

    boolean operatorFunctionFlag = sql.equals("SELECT f.function_name, du.descriptor_value, fp.parameter_name FROM dba_olap_functions f, dba_olap_function_parameters fp, (SELECT d.descriptor_value, u.entity_owner, u.entity_name FROM dba_olap_descriptors d, dba_olap_entity_desc_uses u WHERE d.descriptor_id = u.descriptor_id) du WHERE f.function_name=fp.function_name(+) AND fp.function_name = du.entity_owner(+) AND fp.parameter_name = du.entity_name(+)");

    // Both level queries, with and without ORDER BY, map to DimensionLevel.
    boolean levelListFlag = (sql.equals("SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name ORDER BY level_name")) || (sql.equals("SELECT dl.level_name,  dl.level_table_name, kc.column_name FROM dba_olap_dim_levels dl, dba_olap_level_key_column_uses kc WHERE dl.owner = ? AND dl.dimension_name = ? AND dl.owner = kc.owner AND dl.dimension_name = kc.dimension_name AND dl.level_name = kc.level_name "));

    // Queries whose rows are reduced to their first column as a String.
    boolean resultStringArrayListFlag = (sql.equals("SELECT column_name FROM dba_olap_columns WHERE (owner, table_name) in (SELECT level_table_owner, level_table_name FROM dba_olap_dim_levels WHERE owner = ? AND dimension_name = ? ) ORDER BY column_name")) || (sql.equals("SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? ORDER BY 1")) || (sql.equals("SELECT hierarchy_name FROM dba_olap_dim_hierarchies WHERE owner = ?  AND dimension_name = ?")) || (sql.equals("SELECT DISTINCT owner FROM dba_tables where owner like ? ORDER BY 1")) || (sql.equals("SELECT DISTINCT owner from dba_olap_tables where owner like ? AND TABLE_TYPE = ? ORDER BY 1")) || (sql.equals("SELECT DISTINCT TABLE_TYPE FROM dba_olap_tables ORDER BY 1")) || (sql.equals("SELECT TABLE_NAME from dba_olap_tables where owner = ? and TABLE_TYPE = ? AND TABLE_NAME like ? ORDER BY 1")) || (sql.equals("SELECT o.TABLE_NAME from dba_olap_tables o, dba_tables t where o.OWNER = ? And o.TABLE_TYPE = ? AND o.TABLE_NAME like ? AND t.OWNER=o.OWNER AND t.TABLE_NAME=o.TABLE_NAME AND t.DROPPED='NO' ORDER BY 1")) || (sql.equals("SELECT dimension_name FROM dba_olap_dimensions WHERE owner = ? AND dimension_name like ? ORDER BY 1")) || (sql.equals("SELECT DISTINCT owner FROM sys.dba_dimensions where owner like ? ORDER BY 1"));

    if ((util.isValidString(owner)) && (util.isValidString(name)) && (util.isValidString(pass_in_item)))
      try
      {
        if (conn == null) {
          throw new AdminObjectException("TBD... connection null pointer");
        }
        sz = conn.prepareStatement(sql);
        // Binding stops at the first marker. getDimensionList(owner, marker) binds only position
        // 1, and getFactTypeList passes the marker as owner and binds nothing.
        if (!owner.equals("Fake0987654321123Value"))
        {
          sz.setString(1, owner);
          if (!name.equals("Fake0987654321123Value"))
          {
            sz.setString(2, name);
            if (!pass_in_item.equals("Fake0987654321123Value"))
            {
              sz.setString(3, pass_in_item);
            }
          }
        }
        rslt = sz.executeQuery();

        // Each row goes to the first flag that is true. A SQL matching no flag still reads every
        // row but returns an empty list.
        while (rslt.next()) {
          if (dimensionQueryFlag) {
            eachDimension = new CubeDimension();
            eachDimension.setDimensionName(rslt.getString(1));

            eachDimension.setDimensionAlias(rslt.getString(2));

            eachDimension.setCalculationHierarchy(rslt.getString(3));

            eachDimension.setDimensionOwner(rslt.getString(4));

            // Id columns are read as strings, not numbers.
            eachDimension.setCubeDimensionUseID(rslt.getString(5));

            eachDimension.setDependentOnDimUseID(rslt.getString(6));

            eachDimension.setLevelName(rslt.getString(7));

            eachDimension.setColumnName(rslt.getString(8));

            resultList.add(eachDimension);
          }
          else if (cubeMeasureFlag) {
            eachMeasure = new CubeMeasure();
            eachMeasure.setMeasureName(rslt.getString(1));

            eachMeasure.setDisplayName(rslt.getString(2));

            eachMeasure.setDescription(rslt.getString(3));

            eachMeasure.setColumnName(rslt.getString(4));

            eachMeasure.setDataType(rslt.getString(5));

            resultList.add(eachMeasure);
          }
          else if (cubeAggregationFlag) {
            eachAggregation = new CubeAggregation();
            eachAggregation.setCubeAggregationUseID(rslt.getString(1));

            eachAggregation.setMeasureName(rslt.getString(2));

            eachAggregation.setDimensionOwner(rslt.getString(3));

            eachAggregation.setDimensionName(rslt.getString(4));

            eachAggregation.setDimensionAlias(rslt.getString(5));

            eachAggregation.setFunctionName(rslt.getString(6));

            eachAggregation.setEntityName(rslt.getString(7));

            eachAggregation.setArgumentName(rslt.getString(8));

            eachAggregation.setParameterName(rslt.getString(9));

            resultList.add(eachAggregation);
          }
          else if (factColumnFlag) {
            eachColumn = new FactColumn();
            eachColumn.setColumnName(rslt.getString(1));

            eachColumn.setDataType(rslt.getString(2));

            resultList.add(eachColumn);
          }
          else if (operatorFunctionFlag) {
            newOperator = new OperatorFunction();
            newOperator.setFunctionName(rslt.getString(1));

            newOperator.setDescriptorValue(rslt.getString(2));

            newOperator.setParameterName(rslt.getString(3));

            resultList.add(newOperator);
          }
          else if (resultStringArrayListFlag) {
            String returnString = rslt.getString(1);

            resultList.add(returnString);
          }
          else if (levelListFlag) {
            eachLevel = new DimensionLevel();
            eachLevel.setLevelName(rslt.getString(1));

            eachLevel.setLevelTableName(rslt.getString(2));

            eachLevel.setColumnName(rslt.getString(3));

            resultList.add(eachLevel);
          }
        }

      }
      catch (SQLException sex)
      {
        MessageFormat format = new MessageFormat("{0}.{1}: ");
        // Same owner.name prefix format as in getResultObject.
        String errorMessage = format.format(new Object[] { owner, name });

        throw new AdminObjectException(errorMessage + sex.getMessage());
      }
      finally {
        JDBCUtil.close(sz, rslt);
      }
    else {
      // Signals that the inputs were rejected, as distinct from a query that returned no rows.
      resultList = null;
    }
    return resultList;
  }

  /**
   * Class cache filled during the static initialization of classname.
   */
  static Class cubeDataSourceClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the static
   * initializer can propagate it.
   */
  static Class classForName(String s) {
    Class class1 = null;
    try {
      class1 = Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return class1;
  }
}
