/*
 * Holds the form state of one transformation: its name, "from" and "to" objects, whole-object
 * function or SQL expression, the per-attribute ObjectExpression list, and the fields for the
 * attribute being edited. Transformation keeps two instances, current and original, and equals
 * compares them field by field to tell whether anything changed.
 * Transformation.setExpressionDataIntoBean copies the attr* fields, which hold the page's input
 * for one attribute, into the selected ObjectExpression.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

import org.apache.log4j.Category;

public class TransformationAttributes extends SchemaAttributes
{

  private static final Category s_log = Category
		.getInstance("emo.streams");
	
  // -- Initialization
  private int attributeNumber          = 0; // attributeNumber to hold what Attribute
                                            // from Table is currently being 
                                            // clicked on/being edited
  private String transformationName    = null;
  private String transformFrom         = null;
  private String transformTo           = null;
  private String transformationFunction = null;
  private String sqlExpression         = null;
  private String selectTransformationAttribute  = null;
  private String transformationExpression = null;
  /**
   * Holds one ObjectExpression per source attribute, in table row order. setObjExpressionList and
   * resetTransformationAttributes replace the Vector rather than clear it, so any reference taken
   * earlier still sees the old list.
   */
  private Vector  objExpressionList       = new Vector();
  /**
   * Not compared in equals.
   */
  private ObjectExpression expressionForEntireObj = new ObjectExpression();
  private String attrTransformationFunction = null;
  private String attrSqlExpression  = null;
  
  private String attrTransformationExpression = null;
  
  /**
   * Constructor
   */
  public TransformationAttributes()
  {
    super();
  }

  public String getTransformationName()
  {
    return transformationName;
  }

  public void setTransformationName(String transformationName)
  {
    this.transformationName = transformationName;
    // Also writes the inherited name field, so getName returns the same value. setName does not
    // update transformationName, so after setName the two can differ.
    super.name = transformationName;
  }

  public void setName(String name)
  {
    this.name = name;
  }
  public String getName()
  {
    return name;
  }
  
  public String getTransformFrom()
  {
    return transformFrom;
  }
  
   public void setTransformFrom(String transformFrom)
  {
    this.transformFrom = transformFrom;
  }
  
  public String getTransformTo()
  {
    return transformTo;
  }

  public void setTransformTo(String transformTo)
  {
    this.transformTo = transformTo;
  }
  
  public String getTransformationFunction()
  {
    return transformationFunction;
  }

  public void setTransformationFunction(String transformationFunction)
  {
    this.transformationFunction = transformationFunction;
  }
  
  public String getSqlExpression()
  {
    return sqlExpression;
  }

  public void setSqlExpression(String sqlExpression)
  {
    this.sqlExpression = sqlExpression;
  }

  public String getSelectTransformationAttribute()
  {
    return selectTransformationAttribute;
  }

  public void setSelectTransformationAttribute(String selectTransformationAttribute)
  {
    this.selectTransformationAttribute = selectTransformationAttribute;
  }

  public String getTransformationExpression()
  {
    return transformationExpression;
  }

  public void setTransformationExpression(String transformationExpression)
  {
    this.transformationExpression = transformationExpression;
  }
  
  public Vector getObjExpressionList()
  {
    return objExpressionList;
  }

  public void setObjExpressionList(Vector objExpressionList)
  {
    this.objExpressionList = objExpressionList;
  }
  public ObjectExpression getExpressionForEntireObj()
  {
    return expressionForEntireObj;
  }

  public void setExpressionForEntireObj(ObjectExpression expressionForEntireObj)
  {
    this.expressionForEntireObj = expressionForEntireObj;
  }
  
  /**
   * <code>setSelectedAttributeNumber</code> method provides a means to reset the 
   * <code>AttributeNumber</code> 
   */
  public void setSelectedAttributeNumber(int attrNumber)
  {
    // Transformation.setSelectedAttributeNumber passes a table row index here. This field takes no
    // part in equals.
    this.attributeNumber = attrNumber;
  }
  
  public int getSelectedAttributeNumber()
  {
	return this.attributeNumber;
  }
  
 
  public boolean equals(Object obj)
  {
	// Compares the current attributes with the original ones
	if(s_log.isDebugEnabled())
	{
	  s_log.debug("TransformationAttributes.equals: IN . Comapring Current and Original Attributes .....");  
	}
	  
	if(obj instanceof TransformationAttributes)
	{
	  TransformationAttributes orignalAttributes = (TransformationAttributes) obj;
	  
      // This check treats two nulls as equal but null and "" as different. The next five checks
      // (schema, from, to, sqlExpression, attrSqlExpression) use the same rule.
      if (getTransformationName() == null)
      {
    	if (orignalAttributes.getTransformationName() != null)
        {
    	  return false;
        }
      }
      else if (!getTransformationName().equals(orignalAttributes.getTransformationName()))
      {
        return false;
      }
      
      if (getSchemaName() == null)
      {
        if (orignalAttributes.getSchemaName() != null)
        {
          return false;
        }
      }
      else if (!getSchemaName().equals(orignalAttributes.getSchemaName()))
      {
        return false;
      }
      
      if (getTransformFrom() == null)
      {
        if (orignalAttributes.getTransformFrom() != null)
        {
          return false;
        }
      }
      else if (!getTransformFrom().equals(orignalAttributes.getTransformFrom()))
      {
        return false;
      }
      
      if (getTransformTo() == null)
      {
        if (orignalAttributes.getTransformTo() != null)
        {
          return false;
        }
      }
      else if (!getTransformTo().equals(orignalAttributes.getTransformTo()))
      {
        return false;
      }
      
      if (getSqlExpression() == null)
      {
        if (orignalAttributes.getSqlExpression() != null)
        {
          return false;
        }
      }
      else if (!getSqlExpression().equals(orignalAttributes.getSqlExpression()))
      {
        return false;
      }

      // Null and blank count as "no function" on both sides. For example, current "" and original
      // null match, but current "F" and original "F " do not, because only the blank test trims.
      if ((getTransformationFunction() != null) && (!getTransformationFunction().trim().equals("")))
      {
        if (!getTransformationFunction().equals(orignalAttributes.getTransformationFunction()))
        {
          return false;
        }
      }
      else if ((orignalAttributes.getTransformationFunction() != null) && 
    		  	!orignalAttributes.getTransformationFunction().trim().equals(""))
      {
    	  return false;
      }       
      
      if (getAttrSqlExpression() == null)
      {
        if (orignalAttributes.getAttrSqlExpression() != null)
        {
          return false;
        }
      }
      else if (!getAttrSqlExpression().equals(orignalAttributes.getAttrSqlExpression()))
      {
        return false;
      }
      
      
      if (getAttrTransformationFunction() == null)
      {
        if (orignalAttributes.getAttrTransformationFunction() != null)
        {
          return false;
        }
      }
      else if (!getAttrTransformationFunction().equals(orignalAttributes.getAttrTransformationFunction()) && 
    		  					!getAttrTransformationFunction().equals(""))
      {
    	  return false;
      }
      
      
      // Vector.equals compares elements with equals, and ObjectExpression does not override it. So
      // the lists match only when they hold the same instances in the same order.
      if(!getObjExpressionList().equals(orignalAttributes.getObjExpressionList()))
        	return false;    
	}
	
	if(s_log.isDebugEnabled())
	{
	  s_log.debug("TransformationAttributes.equals: OUT . Current and Original Attributes are the same. Returning TRUE");  
	}
  
	// transformationExpression, selectTransformationAttribute, attrTransformationExpression,
	// attributeNumber and expressionForEntireObj are never checked above, so they cannot make this
	// return false.
	return true;
  }

  /**
   * <code>resetTransformationAttributes</code> method replaces the object
   * expression list with an empty one.
   */
  public void resetTransformationAttributes()
  {
	// Reset the objExpressionList
	setObjExpressionList(new Vector());
	
  }


  /**
   * @return Returns the attrTransformationFunction.
   */
  public String getAttrTransformationFunction()
  {
    return attrTransformationFunction;
  }


  /**
   * @param transformationFunction The attrTransformationFunction to set.
   */
  public void setAttrTransformationFunction(String transformationFunction)
  {
    this.attrTransformationFunction = transformationFunction;
  }


  /**
   * @return Returns the attrSqlExpression.
   */
  public String getAttrSqlExpression()
  {
    return attrSqlExpression;
  }


  /**
   * @param sqlExpression The attrSqlExpression to set.
   */
  public void setAttrSqlExpression(String sqlExpression)
  {
    this.attrSqlExpression = sqlExpression;
  }


  /**
   * @return Returns the attrTransformationExpression.
   */
  public String getAttrTransformationExpression()
  {
    return attrTransformationExpression;
  }


  /**
   * @param transformationExpression The attrTransformationExpression to set.
   */
  public void setAttrTransformationExpression(String transformationExpression)
  {
    this.attrTransformationExpression = transformationExpression;
  }

}
