/*
 * Runs the queries that fill transformation beans for listing and editing, through a lazily
 * created singleton. populateTransformationsList reads transformations matching the bean's schema
 * and name filters into a table bean, stopping at 2000 rows. populateSourceObjectAttributesList
 * resets a transformation's current attributes, then lists the attributes of its target type as
 * ObjectExpression rows. Both close their statement and result set in finally, and they log and
 * rethrow SQL errors.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TransformationSQLCommandUtil
{
  private static final Category s_log = Category.getInstance("emo.streams");

  private static TransformationSQLCommandUtil thisInstance = null;

  private TransformationSQLCommandUtil() {
  }

  public static synchronized TransformationSQLCommandUtil getInstance()
  {
    if (thisInstance == null)
    {
      thisInstance = new TransformationSQLCommandUtil();
    }
    return thisInstance;
  }

  public void populateTransformationsList(EMConnection connection, TransformationsList list)
    throws SQLException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationSQLCommandUtil:populateTransformationsList : IN");
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;

    // The first half of the UNION joins each single-attribute transformation to the target type's
    // attribute to get its name. The second half returns attribute 0 rows with ENTIRE as the name,
    // and the whole result is sorted by transformation name.
    String query = "select a.name, a.owner, a.from_type, a.to_type, a.ATTRIBUTE, b.attr_name, a.attribute_transformation from sys.dba_attribute_transformations a, sys.all_type_attrs b where a.owner like ? and a.name like ? and a.ATTRIBUTE=b.ATTR_NO and a.TO_TYPE=(b.OWNER||'.'||b.TYPE_NAME) UNION select name, owner, from_type, to_type, attribute, 'ENTIRE', attribute_transformation from sys.dba_attribute_transformations where owner like ? and name like ? AND attribute = 0 ORDER BY name ";

    try
    {
      statement = connection.prepareStatement(query);

      String schemaSearchName = list.getSchemaSearchName();
      String transformationSearchName = list.getTransformationSearchName();

      // Each half of the UNION has its own owner and name placeholders, so every filter is bound
      // twice: owner at 1 and 3, name at 2 and 4. A null or empty filter becomes % and matches
      // everything.
      if ((schemaSearchName == null) || (schemaSearchName.equals("")))
      {
        statement.setString(1, "%");
        statement.setString(3, "%");
      }
      else {
        statement.setString(1, SearchKeyUtils.convertSearchKey(schemaSearchName));
        statement.setString(3, SearchKeyUtils.convertSearchKey(schemaSearchName)); }
      if ((transformationSearchName == null) || (transformationSearchName.equals("")))
      {
        statement.setString(2, "%");
        statement.setString(4, "%");
      }
      else {
        statement.setString(2, SearchKeyUtils.convertSearchKey(transformationSearchName));
        statement.setString(4, SearchKeyUtils.convertSearchKey(transformationSearchName)); }
      if (s_log.isDebugEnabled())
        s_log.debug("schemaSearchName: " + schemaSearchName + " transformationSearchName " + transformationSearchName);
      resultSet = statement.executeQuery();
      int i = -1;
      // The row cap is tested after next() has advanced the cursor, so at most 2000 rows are
      // added.
      while ((resultSet.next()) && (list.getRowCount() < 2000))
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Setting Transformation data to the bean. The list bean is " + list);
        }
        list.addARow();

        // i is the index of the row just added, starting from 0 for the first result row.
        i++;
        list.putDataAt(i, 0, resultSet.getString(1));
        list.putDataAt(i, 1, resultSet.getString(2));
        list.putDataAt(i, 2, resultSet.getString(3));
        list.putDataAt(i, 3, resultSet.getString(4));
        // The bean's columns differ from the query's order. Columns 0 to 3 hold name, owner, from
        // type and to type, column 4 the attribute name or ENTIRE, and column 5 the expression.
        // The numeric attribute goes into column 6 as an Integer.
        list.putDataAt(i, 6, new Integer(resultSet.getInt(5)));
        list.putDataAt(i, 4, resultSet.getString(6));
        list.putDataAt(i, 5, resultSet.getString(7));

        // The excess flag is set as soon as the 2000th row is added, and the loop ends at its next
        // test.
        if (list.getRowCount() != 2000)
          continue;
        list.setExcessRows(true);
      }

    }
    catch (SQLException e)
    {
      s_log.debug("SQLException in TransformationSQLCommandUtil:populateTransformationsList " + e.toString());

      throw e;
    }
    finally {
      JDBCUtil.close(statement, resultSet);
    }
  }

  public void populateSourceObjectAttributesList(EMConnection connection, Transformation transformation) throws SQLException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationSQLCommandUtil:populateSourceObjectAttributesList : IN");
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;

    String query = "SELECT attr_name, attr_no FROM sys.all_type_attrs WHERE owner=? AND type_name=? ORDER BY attr_no";

    String schema = null;
    String typeName = null;

    try
    {
      statement = connection.prepareStatement(query);

      // The cast requires the transformation's current attributes to be a
      // TransformationAttributes.
      TransformationAttributes currentAttributes = (TransformationAttributes)transformation.getCurrentAttributes();

      // The reset runs before the expression list and target type are read from the bean.
      currentAttributes.resetTransformationAttributes();

      Vector objExpressionList = currentAttributes.getObjExpressionList();

      // Passing true reads the target type, so the listed attributes are those of the type being
      // transformed to.
      String[] schemaAndObject = getTransformSchemaAndObject(currentAttributes, true);
      schema = schemaAndObject[0];
      typeName = schemaAndObject[1];

      statement.setString(1, schema);
      statement.setString(2, typeName);

      if (s_log.isDebugEnabled())
      {
        s_log.debug(" Transform To Schema " + schema + " Object: " + typeName);
      }
      resultSet = statement.executeQuery();

      int i = -1;
      while (resultSet.next())
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Setting ObjectExpression data to the bean.... ");
        }

        // These rows carry only the attribute name and number; no expression type, function or SQL
        // expression is set on them.
        ObjectExpression expression = new ObjectExpression();

        expression.setAttributeName(resultSet.getString(1));
        expression.setAttributeNumber(resultSet.getInt(2));

        objExpressionList.addElement(expression);
      }
    }
    catch (SQLException e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("SQLException in TransformationSQLCommandUtil:populateSourceObjectAttributesList " + e.toString());
      }
      throw e;
    }
    finally {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Splits the chosen type name on dots into owner at index 0 and type at index 1. A name with no
   * dot leaves index 1 null, and a null or blank name leaves both null.
   */
  private String[] getTransformSchemaAndObject(TransformationAttributes attributes, boolean useTransformTo)
  {
    String[] schemaAndObject = new String[2];

    String typeName = null;
    if (useTransformTo) {
      typeName = attributes.getTransformTo();
    }
    else
    {
      typeName = attributes.getTransformFrom();
    }
    // For a double-quoted name, the quotes are stripped before splitting and each part keeps its
    // case. Unquoted parts are upper-cased to match dictionary names. Example:
    // scott.addr_t becomes SCOTT and ADDR_T.
    boolean doubleQuoted = SearchKeyUtils.isDoubleQuoted(typeName);

    if (doubleQuoted) typeName = SearchKeyUtils.stripDoubleQuotes(typeName);

    if ((typeName != null) && (!typeName.trim().equals("")))
    {
      typeName = typeName.trim();

      StringTokenizer tokenizer = new StringTokenizer(typeName, ".");

      if (tokenizer.hasMoreTokens())
      {
        schemaAndObject[0] = tokenizer.nextToken();

        if (schemaAndObject[0] != null) {
          if (!doubleQuoted)
            schemaAndObject[0] = schemaAndObject[0].toUpperCase();
        }
      }
      if (tokenizer.hasMoreTokens())
      {
        schemaAndObject[1] = tokenizer.nextToken();

        if (schemaAndObject[1] != null) {
          if (!doubleQuoted)
            schemaAndObject[1] = schemaAndObject[1].toUpperCase();
        }
      }
    }
    return schemaAndObject;
  }
}
