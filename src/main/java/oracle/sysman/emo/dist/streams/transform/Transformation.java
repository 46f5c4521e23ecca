/*
 * Models a transformation as an admin object. It installs TransformationAttributes as both current
 * and original attributes, creates its SQL generator and initializer on first use, checks required
 * fields and runs DDL. It also owns the SourceObjectAttrList table bean. getTableUIBean rebuilds
 * that bean when the "to" object changes, and setExpressionDataIntoBean copies the page's
 * per-attribute choice into the ObjectExpression at the selected row. In create mode executeDDL
 * runs a create statement and then a modify statement, and drops the object if the modify fails.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class Transformation extends SchemaObject
{

  private static final Category s_log = Category
			.getInstance("eml.streams");

  private TransformationInitializer transformationInitializer = null;

  private TransformationSQLGenerator sqlGenerator = null;

  // Select Destination Objects attributes reference
  private SourceObjectAttrList sourceAttrList = null;

  // Bean Name
  private static final String SOURCE_OBJECT_ATTRIBUTE_LIST_BEAN = "sourceObjectAttrListBean";

  /**
   * Constructor
   */
  public Transformation()
  {
    super();
    // Current and original start as separate empty beans, and TransformationAttributes.equals
    // compares them field by field.
    setCurrentAttributes(new TransformationAttributes());
    setOriginalAttributes(new TransformationAttributes());
  }

  /**
   * Return sql generator.
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    // Created once per object. executeDDL casts the result back to TransformationSQLGenerator, so
    // any override must still return that type.
    if(sqlGenerator == null)
    {
      sqlGenerator = new TransformationSQLGenerator();
    }
    return sqlGenerator;
  }

  /**
   * Initialize for edit/create operation.
   * 
   * @throws AdminObjectException
   */
  public void initializeAll() throws AdminObjectException
  {
    initialize();
  }

  /**
   * Return custom initializer to initialize transformation.
   */
  public EMObjectInitializer getInitializer()
  {
    if(transformationInitializer == null)
    {
      // Built on the first call with the locale current at that time, and later calls reuse it.
      transformationInitializer = new TransformationInitializer(getLocale());
    }
    return transformationInitializer;
  }

  /**
   * <code>populateObjectExpression</code> method is used for populating the
   * source object attribute list of the Transformation object.
   * 
   * @throws SQLException
   */
  public void populateObjectExpression() throws SQLException
  {
    TransformationSQLCommandUtil objTransSQLCommandUtil = TransformationSQLCommandUtil
          .getInstance();
    // Any SQLException from the utility passes straight to the caller, for example getTableUIBean.
    objTransSQLCommandUtil.populateSourceObjectAttributesList(getEMConnection(), this);
  }
  
  /**
   * Returns the SourceObjectAttrList bean.
   * 
   * @return SourceObjectAttrList
   * @throws SQLException
   */
  public SourceObjectAttrList getTableUIBean() throws SQLException
  {
    if(s_log.isDebugEnabled())
	  {
	    s_log.debug("Transformation:getTableUIBean IN");
	  }
	  
      // The existing bean is reused only when it exists, the current "to" value is not null, and
      // that value equals the bean's stored string exactly. For example, a bean built for "HR.EMP"
      // is reused while the value stays "HR.EMP" and rebuilt once it becomes "HR.DEPT". A null
      // value rebuilds it on every call.
      boolean beanNeedsReset = true;
      TransformationAttributes transformationAttributesBean = (TransformationAttributes) getCurrentAttributes();
      
      // Select the "to" attribute
      String transformTo = null;
      if(transformationAttributesBean != null)
      {
        transformTo = transformationAttributesBean.getTransformTo();
      }
      
      SourceObjectAttrList sourceObjectAttrListBean = getSourceAttrList();

      if ((sourceObjectAttrListBean != null) && (transformTo != null))
      {
        if(s_log.isDebugEnabled())
		  {
		    s_log.debug("sourceAttrList.gettransformTo(): "+sourceObjectAttrListBean.getTransformTo()+
		               "transformTo: "+transformTo);
		  }
          if (transformTo.equals(sourceObjectAttrListBean.getTransformTo()))
        {
          beanNeedsReset = false;
        }
      }
      
      if ((sourceObjectAttrListBean == null) || (beanNeedsReset == true))
      {
    	// Outside edit mode the attribute data is queried again before the bean is built. In edit
    	// mode the existing expression list is shown as it is.
    	if(!isEditing())
    	{
          
    	  if(s_log.isDebugEnabled())
		    {
		      s_log.debug("Populating the Datastructure again... ");
		    }
    	  
    	  populateObjectExpression();
    	  
    	}
    	
    	if(s_log.isDebugEnabled())
	    {
	      s_log.debug("Populating the UIXDatasource from the Datastructure: " +
	      			"isEditing() "+isEditing());
	    }
    	
        // The new bean replaces the old one, so the selected row index goes back to 0.
        sourceObjectAttrListBean = new SourceObjectAttrList(getEMConnection(), transformTo);
        setSourceAttrList(sourceObjectAttrListBean);
        
        // Reset the bean
        sourceObjectAttrListBean.reset();
		
        // Populate the Bean
        sourceObjectAttrListBean.populate(transformationAttributesBean);
        
      }
      
      if(s_log.isDebugEnabled())
	  {
	    s_log.debug("The sourceAttrList bean returned is "+sourceObjectAttrListBean);
	  }
      
      return sourceObjectAttrListBean;
  }

  /**
   * @return Returns the sourceAttrList.
   */
  protected SourceObjectAttrList getSourceAttrList()
  {
    // Returns null until getTableUIBean has built a bean.
    return sourceAttrList;
  }

  /**
   * @param sourceAttrList
   *            The sourceAttrList to set.
   */
  private void setSourceAttrList(SourceObjectAttrList sourceAttrList)
  {
    this.sourceAttrList = sourceAttrList;
  }

  /**
   * <code>setExpressionDataIntoBean</code> method sets the Expression data into the bean
   */
  public ObjectExpression setExpressionDataIntoBean()
  {
    /**
     * Track the selected object expression and update it accordingly.
     */
    SourceObjectAttrList sourceAttrListBean = getSourceAttrList();

    // Get the selected Object expression and update this one accordingly
    int selectedAttributeIndex = sourceAttrListBean.getSelectedAttributeIndex();
    
    // Get the transformationAttributes bean
    TransformationAttributes transformationAttributesBean = (TransformationAttributes) getCurrentAttributes();
    
    // Needs getTableUIBean to have run first, or sourceAttrListBean above is null. The selected
    // row index is used directly as a list index, which relies on populate adding rows in list
    // order.
    ObjectExpression selectedSourceAttrExprBean = getObjExpressionForSelectedIndex(selectedAttributeIndex);

    String chosenExpression = transformationAttributesBean
        .getAttrTransformationExpression();

    if (selectedSourceAttrExprBean != null)
    {
      // The type is stored even when null. Then only the value that matches the type is copied.
      // For example, "sqlExpression" updates sqlExpression and leaves any earlier functionName in
      // place. A null or unknown type copies neither value.
      selectedSourceAttrExprBean.setSelectedExpressionType(chosenExpression);
      if (chosenExpression != null)
      {
        if (chosenExpression.equals("userDefinedFunction"))
        {
          selectedSourceAttrExprBean.setFunctionName(transformationAttributesBean
        	        .getAttrTransformationFunction());
        }
        else if (chosenExpression.equals("sqlExpression"))
        {
          selectedSourceAttrExprBean.setSqlExpression(transformationAttributesBean
              			.getAttrSqlExpression());
        }
      }
    }
    return selectedSourceAttrExprBean;
  }

  public ObjectExpression getObjExpressionForSelectedIndex(int selectedAttrIndex)
  {
	TransformationAttributes transformAttrs = (TransformationAttributes) getCurrentAttributes();
	Vector vctObjExpressions = transformAttrs.getObjExpressionList();
    
    ObjectExpression selectObjExpr = null;
    
    // An empty list gives null. An index that is negative or not below the size makes
    // Vector.elementAt throw ArrayIndexOutOfBoundsException.
    if(vctObjExpressions.size() > 0)
    	selectObjExpr = (ObjectExpression) vctObjExpressions.elementAt(selectedAttrIndex);
    
    return selectObjExpr;
  }
  
  public void setSelectedAttributeNumber(int attrRowIndex)
  {
      TransformationAttributes transformAttrs = (TransformationAttributes) getCurrentAttributes();
   	  // Stores the table row index as the current attributes' attributeNumber.
   	  transformAttrs.setSelectedAttributeNumber(attrRowIndex);
  }
  

  @Override
  public void validate(Hashtable errors)
  {

    if(s_log.isDebugEnabled())
	  {
	    s_log.debug("Transformation:validate:IN. Errors => "+errors);  
	  }
	  // validate common fields
	  super.validate(errors);

	  // The message class is looked up once and kept in the static transformationMsgClass field.
	  // Its name is the bundle base name, loaded for the object's locale. ResourceBundle.getBundle
	  // throws MissingResourceException if no bundle is found.
	  ResourceBundle resourceBundle = ResourceBundle.getBundle((transformationMsgClass == null
        ? (transformationMsgClass = classForName("oracle.sysman.db.rsc.streams.TransformationMsg"))
        : transformationMsgClass).getName(), getLocale());
    
    // Get the transformation Attributes bean
    TransformationAttributes transformAttrs = (TransformationAttributes) getCurrentAttributes();

    // ----- Validations for the Main bean -----
    String transformName = transformAttrs.getTransformationName();
    String schemaName = transformAttrs.getSchemaName();
    String fromObj = transformAttrs.getTransformFrom();
    String toObj = transformAttrs.getTransformTo();
    
    // Each missing value adds one message under its field key, and Hashtable.put replaces any
    // message already stored under that key.
    checkAndSetErrorForNullOrEmptyString(errors, "transformationName",
        "ERR_TRANSFORMATION_NAME", transformName, resourceBundle);
    checkAndSetErrorForNullOrEmptyString(errors, "schemaName", "ERR_SCHEMA_NAME",
        schemaName, resourceBundle);
    checkAndSetErrorForNullOrEmptyString(errors, "transformFrom", "ERR_TRANSFORMATION_FROM",
        fromObj, resourceBundle);
    checkAndSetErrorForNullOrEmptyString(errors, "transformTo", "ERR_TRANSFORMATION_TO",
        toObj, resourceBundle);
    
    if(s_log.isDebugEnabled())
	  {
	    s_log.debug("Transformation:validate:OUT. Errors => "+errors);  
	  }

  }

  private void checkAndSetErrorForNullOrEmptyString(Hashtable errors, String errorKey,
      String messageKey, String value, ResourceBundle resourceBundle)
  {
    // Whitespace-only text counts as empty, so "  " produces an error.
    if(value == null || (value.trim().length() == 0))
    {
      errors.put(errorKey, resourceBundle.getString(messageKey));
    }
  }

  /**
   * @param ddl
   * @throws SQLException
   */
  public void executeDDL(String ddl) throws SQLException
  {
  
    if (s_log.isDebugEnabled())
	  {
	    s_log.debug("$$$$$$$$$ Transformation:executeDDL() IN");
	  }
	  
	  // Edit mode hands the given DDL to the inherited method. Create mode ignores the argument
	  // and builds its own statements. In any other mode nothing runs.
	  if (isEditing())
	  {
		super.executeDDL(ddl);
	  }
	  else if (isCreating())
	  {
	    if(s_log.isDebugEnabled())
    	{
    	  s_log.debug("$$$$$$$$$  Transformation:executeDDL: CREATE MODE => "+isCreating());
    	  
    	}
	    TransformationSQLGenerator transformationSQLGenerator= (TransformationSQLGenerator)getSQLGenerator();
	    
	    // get sql for create and modify
	    String createTransSQL = transformationSQLGenerator.getCreateTransSQLForCommit(this);
        String modifyTransSQL = transformationSQLGenerator.getModifyTransSQLForCommit(this);

        // execute sql for create only if the sql string is not empty
        if ((createTransSQL != null) && (!createTransSQL.trim().equals("")))
        {
          if(s_log.isDebugEnabled())
      	  {
      	    s_log.debug("$$$$$$$$$  Transformation:executeDDL: executing createTransSQL "+createTransSQL);
      	  }
              
          EMConnection emConnection = getEMConnection();
          emConnection.executeDDL(createTransSQL);
        }
        
        // execute sql for modify only if the sql string is not empty
        try
		{
	        // Only the modify step is guarded, because only it runs after the object already
	        // exists.
	        if ((modifyTransSQL != null) && (!modifyTransSQL.trim().equals("")))
	        {
	          if(s_log.isDebugEnabled())
	      	  {
	      	    s_log.debug("$$$$$$$$$  Transformation:executeDDL: executing createTransSQL "+createTransSQL);
	      	  }
	          
			  EMConnection emConnection = getEMConnection();
			  emConnection.executeDDL(modifyTransSQL);
	        }  
		} 
		catch (SQLException e)
		{
		  // If the modify step fails, drop the transformation again
		  if(s_log.isDebugEnabled())
	  	  {
	  	    s_log.debug("$$$$$$$$$  SQLException while modifying the transformation: "+e.getLocalizedMessage());
	  	  }
			
		  // Drops the half-made object, then rethrows the original modify exception so the caller
		  // sees that failure.
		  dropTransformation();
		  
		  // Throw the Exception
		  throw e;
		}
	 
	  }
  }

  /**
   * <code>dropTransformation</code> method drops the transformation after
   * its modification failed
   */
  private void dropTransformation()
  {
	    
	    if(s_log.isDebugEnabled())
		  {
		    s_log.debug("$$$$$$$ Transformation.dropTransformation:IN");
		  }
		  
		// Delete the Transformation 
	    try {
	    	// A failed removal is only logged and never replaces the modify exception being
	    	// rethrown.
	    	super.remove();
		} 
	    catch (AdminObjectException e) 
	    {
	    
		    if(s_log.isDebugEnabled())
			  {
			    s_log.debug("$$$$$ Transformation.dropTransformation: Exception while deleting transformation: "+e.getLocalizedMessage());
			  }			
	    
		}
	
  }
  
  // Resolves a class by name, used for the message bundle lookup
  static java.lang.Class classForName(String className)
  {
	  try
	  {
		  // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
		  // validate needs no catch.
		  return Class.forName(className);
	  }
	  catch(ClassNotFoundException cnfe)
	  {
		  throw new NoClassDefFoundError(cnfe.getMessage());
	  }	  
  }  
  /**
   * Stays null until the first validate call, which caches the message class here.
   */
  static Class transformationMsgClass;

}
