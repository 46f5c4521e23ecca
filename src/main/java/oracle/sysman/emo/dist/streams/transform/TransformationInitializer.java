/*
 * Loads an existing attribute transformation from the data dictionary into a
 * TransformationAttributes bean. initialize first calls setTransformationAttributes, which reads
 * the source type, target type and SQL expression for the selected attribute number. It then calls
 * populateObjectExpressions, which lists the attributes of the target type and appends one
 * ObjectExpression per attribute. The order matters: the second step splits the target type set by
 * the first and copies the expression type chosen by the first onto every row. SQL errors become
 * AdminObjectException, and each statement and result set is closed in a finally block.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TransformationInitializer extends EMObjectInitializer
{
  private static final Category s_log = Category.getInstance("emo.streams");

  public TransformationInitializer(Locale locale)
  {
    setLocale(locale);
  }

  public void initialize(Attributes attributes, EMConnection connection) throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer.initialize IN");
    }

    // The cast fails with ClassCastException if a different Attributes type is passed.
    TransformationAttributes transformationAttributes = (TransformationAttributes)attributes;

    setTransformationAttributes(transformationAttributes, connection);
    populateObjectExpressions(connection, transformationAttributes);

    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer.initialize  OUT");
    }
  }

  public void setTransformationAttributes(TransformationAttributes attributes, EMConnection connection)
    throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer.setTransformationAttributes  IN");
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      statement = connection.prepareStatement("select from_type, to_type, attribute_transformation from sys.dba_attribute_transformations where owner=? and name=? and attribute=?");

      statement.setString(1, attributes.getSchemaName());
      statement.setString(2, attributes.getTransformationName());
      // The lookup matches owner, transformation name and attribute number, so it returns the row
      // for one attribute only.
      statement.setInt(3, attributes.getSelectedAttributeNumber());

      if (s_log.isDebugEnabled())
      {
        s_log.debug("SchemaName: " + attributes.getSchemaName() + " TransformationName: " + attributes.getTransformationName() + " AttributeNumber: " + attributes.getSelectedAttributeNumber());
      }

      resultSet = statement.executeQuery();
      // Only the first row is read; if none matches, the bean's type and expression fields are
      // left as they were.
      if (resultSet.next())
      {
        attributes.setTransformFrom(resultSet.getString(1));
        attributes.setTransformTo(resultSet.getString(2));

        String attributeTransformation = resultSet.getString(3);

        // A non-empty stored expression marks the transformation as a SQL expression and keeps its
        // text; null or an empty string marks it as a user-defined function instead.
        if ((attributeTransformation != null) && (!attributeTransformation.equals("")))
        {
          attributes.setTransformationExpression("sqlExpression");
          attributes.setSqlExpression(attributeTransformation);
        }
        else
        {
          attributes.setTransformationExpression("userDefinedFunction");
        }
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize Transformation " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer.setTransformationAttributes  OUT");
    }
  }

  public void populateObjectExpressions(EMConnection connection, TransformationAttributes attributes)
    throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer:populateObjectExpressions : IN");
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;

    String query = "SELECT attr_name, attr_no FROM sys.all_type_attrs WHERE owner=? AND type_name=? ORDER BY attr_no";

    String schema = null;
    String typeName = null;

    try
    {
      statement = connection.prepareStatement(query);

      // The target type, e.g. SCOTT.ADDR_T, gives the owner and type name that bind the two
      // placeholders of the query.
      String[] schemaAndObject = getTransformSchemaAndObject(attributes, true);
      schema = schemaAndObject[0];
      typeName = schemaAndObject[1];

      // Rows are appended to the bean's existing list, so entries already in it stay ahead of the
      // new ones.
      Vector objExpressionList = attributes.getObjExpressionList();

      statement.setString(1, schema);
      statement.setString(2, typeName);
      resultSet = statement.executeQuery();

      int i = -1;
      while (resultSet.next())
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Setting ObjectExpressions data to the bean. ");
        }

        ObjectExpression expression = new ObjectExpression();

        expression.setAttributeName(resultSet.getString(1));
        expression.setAttributeNumber(resultSet.getInt(2));

        String expressionType = attributes.getTransformationExpression();
        expression.setSelectedExpressionType(expressionType);

        // Only the row whose number equals a positive selected attribute number gets the function
        // name or SQL expression. For example, with selected number 2 and rows 1, 2 and 3, only
        // row 2 gets it; with 0, no row does.
        if ((expressionType != null) && (attributes.getSelectedAttributeNumber() > 0) && (attributes.getSelectedAttributeNumber() == expression.getAttributeNumber()))
        {
          if (expressionType.equals("userDefinedFunction"))
          {
            expression.setFunctionName(attributes.getTransformationFunction());
          }
          else if (expressionType.equals("sqlExpression"))
          {
            expression.setSqlExpression(attributes.getSqlExpression());
          }
        }

        objExpressionList.addElement(expression);
      }
    }
    catch (SQLException e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("SQLException in TransformationInitializer:populateObjectExpressions " + e.toString());
      }
      throw new AdminObjectException("Failed initialize Transformation " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("TransformationInitializer:populateObjectExpressions : OUT");
    }
  }

  /**
   * Splits the chosen type name on dots, e.g. SCOTT.ADDR_T gives SCOTT and ADDR_T. A name with no
   * dot leaves index 1 null, and a null or blank name leaves both null. Unlike the version in
   * TransformationSQLCommandUtil, it neither strips quotes nor changes case.
   */
  private String[] getTransformSchemaAndObject(TransformationAttributes attributes, boolean useTransformTo)
  {
    String[] schemaAndObject = new String[2];

    String typeName = null;
    if (useTransformTo) {
      typeName = attributes.getTransformTo();
    }
    else {
      typeName = attributes.getTransformFrom();
    }

    if ((typeName != null) && (!typeName.trim().equals("")))
    {
      typeName = typeName.trim();

      StringTokenizer tokenizer = new StringTokenizer(typeName, ".");

      if (tokenizer.hasMoreTokens()) {
        schemaAndObject[0] = tokenizer.nextToken();
      }
      if (tokenizer.hasMoreTokens()) {
        schemaAndObject[1] = tokenizer.nextToken();
      }
    }
    return schemaAndObject;
  }
}
