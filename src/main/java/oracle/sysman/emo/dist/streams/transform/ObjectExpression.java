/*
 * Holds one source attribute's transformation choice: the attribute's name and number, plus a
 * function name or a SQL expression, with selectedExpressionType saying which one applies.
 * Transformation.setExpressionDataIntoBean fills in the type and the matching value, and
 * SourceObjectAttrList shows only the attribute name.
 */
package oracle.sysman.emo.dist.streams.transform;

public class ObjectExpression
{

  /** Initialisation **/

  private String attributeName       = null;
  private int    attributeNumber     = 0 ;
  private String functionName        = null;  
  private String sqlExpression       = null;
  /**
   * Transformation.setExpressionDataIntoBean tests for this same string, and it overwrites this
   * default with whatever type the page chose, even null.
   */
  private String selectedExpressionType = "userDefinedFunction" ; // By default select UDF check box

      
  /** Constructor **/

  public ObjectExpression()
  {

  }


  /** Getters and setters **/

  public String getAttributeName()
  {
    return attributeName;
  }

  public void setAttributeName(String attributeName)
  {
    this.attributeName = attributeName;
  }

  public String getFunctionName()
  {
    return functionName;
  }

  public void setFunctionName(String functionName)
  {
    this.functionName = functionName;
  }

  public String getSqlExpression()
  {
    return sqlExpression;
  }

  public void setSqlExpression(String sqlExpression)
  {
    this.sqlExpression = sqlExpression;
  }

  public String getSelectedExpressionType()
  {
    return selectedExpressionType;
  }

  public void setSelectedExpressionType(String selectedExpressionType)
  {
    this.selectedExpressionType = selectedExpressionType;
  }

  public int getAttributeNumber()
  {
    return attributeNumber;
  }

  public void setAttributeNumber(int attributeNumber)
  {
    this.attributeNumber = attributeNumber;
  }
  
}
