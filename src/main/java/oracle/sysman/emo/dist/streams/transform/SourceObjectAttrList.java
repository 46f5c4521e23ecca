/*
 * Serves as a one-column, sortable table data source that lists the attribute names of a
 * transformation's object expressions and tracks which row the user picked.
 * Transformation.getTableUIBean builds it with the "to" object string, resets it, then calls
 * populate with the current attributes. The page renderer then reads values through selectValue by
 * key name. Setting the "to" or "from" string also splits it at dots into its schema and object
 * fields.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SourceObjectAttrList extends UIXDataSource {

	
	private static final Category s_log = Category
	.getInstance("emo.streams");
	
	private String selectedAttribute = null;
	private EMConnection emConnection = null;
	
	private String transformFromSchema = null;
	private String transformFromObject = null;
	private String transformFrom = null;

	private String transformTo = null;
	private String transformToSchema = null;
	private String transformToObject = null;
	
	/**
	 * Row index of the selected attribute. selectValue("selected") writes it while rows render,
	 * and Transformation.setExpressionDataIntoBean reads it to pick the ObjectExpression to
	 * update. It starts at 0, the first row.
	 */
	private int selectedAttributeIndex = 0;
	
	private static final int NUM_COLS = 1;
	public static final int ATTRIBUTE_NAME = 0;

	// Column type per column: 0 = string, 1 = long
	private static int[] m_colTypes = { 0 };
	
	
	public SourceObjectAttrList(EMConnection emConnection, String transform)
	{
		super(NUM_COLS);
	    // Shows 5 rows per page. setTransformTo also runs setTransformSchemaAndObject(true), so
	    // the "to" schema and object are filled in before the constructor returns.
	    setBlockSize(5);
	    
	    if(s_log.isDebugEnabled())
	    	s_log.debug(" SourceObjectAttrList:SourceObjectAttrList() ");
		
		setEmConnection(emConnection);
		setTransformTo(transform);
		
	    // Canned UI bean methods.
		for (int i = 0; i < NUM_COLS; ++i)
	      {
	        // The comparator for each column is chosen by its entry in m_colTypes, and 0 selects
	        // the string comparator.
	        setColumnSortingStatus(i, 1);
	        if (m_colTypes[i] == 1)
	          setComparator(i, new UIXDataSourceComparatorLong(i));
	        else
	          setComparator(i, new UIXDataSourceComparatorString(i));
	      }
	    // This overrides the status the loop just set for the ATTRIBUTE_NAME column, which is the
	    // only column since NUM_COLS is 1.
	    setColumnSortingStatus(SourceObjectAttrList.ATTRIBUTE_NAME, 2);

	}
	
	
	// This method populates the UIXDataSource from the underlying data structure
	public void populate(TransformationAttributes transformAttrBean)
	{
	 
    	// Adds one row per ObjectExpression in list order, so row i shows element i.
    	// Transformation.getObjExpressionForSelectedIndex relies on this to use a row index
    	// straight as a list index.
    	Vector vctObjExpressionList = transformAttrBean.getObjExpressionList();

    	for(int i = 0; i < vctObjExpressionList.size(); i ++)
    	{
    			if(s_log.isDebugEnabled())
    				s_log.debug("Setting sourceAttrList data to the bean. The transformAttr is "+transformAttrBean);
    			
    			ObjectExpression objExprBean = (ObjectExpression) vctObjExpressionList.elementAt(i);
    			
    			// Add a row and set the attributeName into it.
    			addARow();      	    	
    	    	// Writing at index i assumes the bean started with no rows, because addARow
    	    	// appends. getTableUIBean calls populate only on a new bean it has just reset.
    	    	putDataAt(i, SourceObjectAttrList.ATTRIBUTE_NAME, objExprBean.getAttributeName());
		}
	}
	
		
	public Object selectValue(RenderingContext context, Object name)
	{
	    Object ret = null;
	    
	      // select attribute name
	      if (name.equals("ATTRIBUTE_NAME"))
	      {
	        // m_rowIndex is the inherited index of the row currently being rendered.
	        ret = getDataAt(m_rowIndex, SourceObjectAttrList.ATTRIBUTE_NAME);
	      }
	      else if(name.equals("SelectedRow"))
	      {
	    	// Get the selected table row and set the
	  		// radio button in the table rendered accordingly        	
	          int rowIndex = getSelectedAttributeIndex();          
	    	  // A negative index, for example -1, becomes 0, so the first row's radio button is
	    	  // selected.
	    	  if(rowIndex <  0) rowIndex = 0;          
	          ret = new Integer (rowIndex);         
	          setSelected(rowIndex);
	          
	      }
	      else if (name.equals("blockTab"))
	      {
	        ret = super.getBlockSizeInteger();
	      }
	      else if (name.equals("numRows"))
	      {
	        ret = new Integer(getRowCount());
	      }
	      else if (name.equals("startIndex"))
	      {
	        ret = new Integer(getStartIndex());
	      }
	      else if (name.equals("selected"))
	      {
	    	 // This is an identity test, so it matches only when the stored value is the
	    	 // Boolean.TRUE instance itself. This branch records the row but leaves ret null. Any
	    	 // key not handled here also returns null.
	    	 if(super.getSelected(m_rowIndex) == Boolean.TRUE)
	    	 {
	    	    // Track the row in the DataStructure			 
	        	 setSelectedAttributeIndex(this.m_rowIndex);                                          
	    	 }
	      }
	      else if (name.equals("rowData"))
	      {
	    	  ret = getRowData();
		  }
 
	      return ret;
	}
	
	
	/**
   * Stores the data at a location with <code>rowNum</code> as row and
   * <code>colNum</code> as column.
   */
  public void putDataAt(int rowNum, int colNum, Object data)
  {
	  if(s_log.isDebugEnabled())
		  s_log.debug("SourceObjectAttrList:putDataAt. Adding data at "+rowNum+" "+colNum+"   "+data);
	  
	  setDataAt(rowNum, colNum, data);
  }
  
  public void addARow()
  {
	  addRows(1);
  }
  
  /**
   * Each call splits the new value again into the "from" schema and object. Calling the separate
   * schema or object setters does not change transformFrom.
   */
  public void setTransformFrom(String transformFrom)
	{
		this.transformFrom = transformFrom;
		
		setTransformSchemaAndObject(false);
	}
	
	public String getTransformFrom()
	{
		return transformFrom;
	}
	
	public String getTransformFromSchema()
	{
		return transformFromSchema;
	}
	
	public void setTransformFromSchema(String transformFromSchema)
	{
		this.transformFromSchema = transformFromSchema;
	}
	

	public String getTransformFromObject()
	{
		return transformFromObject;
	}
	
	public void setTransformFromObject(String transformFromObject)
	{
		this.transformFromObject = transformFromObject;
	}
	
	
	public EMConnection getEmConnection()
	{
		return emConnection;
	}

	public void setEmConnection(EMConnection emConnection)
	{
		this.emConnection = emConnection;
	}
	

	
	public int getSelectedAttributeIndex()
	{
		return this.selectedAttributeIndex;
	}

	public void setSelectedAttributeIndex(int selectedAttributeIndex)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("SourceObjectAttrList:setSelectedAttributeIndex => Selected Attribute index: "+selectedAttributeIndex);
		this.selectedAttributeIndex = selectedAttributeIndex;
	}
	
	public void reset()
	{
		  super.reset();
	}
	

  public String getTransformTo()
  {
    return transformTo;
  }


  public void setTransformTo(String transformTo)
  {
    this.transformTo = transformTo;
    
		setTransformSchemaAndObject(true);
  }
  
  public String getTransformToSchema()
  {
    return transformToSchema;
  }


  public void setTransformToSchema(String transformToSchema)
  {
    this.transformToSchema = transformToSchema;
  }


  public String getTransformToObject()
  {
    return transformToObject;
  }


  public void setTransformToObject(String transformToObject)
  {
    this.transformToObject = transformToObject;
  }

  /**
   * Takes the first two dot-separated tokens of the trimmed string. For example, " HR.EMP " gives
   * schema "HR" and object "EMP". "HR" gives "HR" and null. "A.B.C" ignores "C". ".EMP" gives
   * schema "EMP" and object null, because StringTokenizer skips empty tokens.
   */
  private void setTransformSchemaAndObject(boolean isToAttribute)
  {
	
		String transform = null;
		String schema = null; 
		String object = null;
		if (isToAttribute)
		{
			transform = getTransformTo();
		}
		else
		{
			transform = getTransformFrom();
		}
		
		// A null or blank string leaves both parts null, which clears any earlier values when they
		// are written below.
		if (transform != null && !transform.trim().equals(""))
		{
			transform = transform.trim();
			StringTokenizer st = new StringTokenizer(transform, ".");
	
			if (st.hasMoreTokens())
			{
				schema = st.nextToken();
			}
			if (st.hasMoreTokens())
			{
				object = st.nextToken();
			}
		}
		
		if (isToAttribute)
		{
			setTransformToSchema(schema);
			setTransformToObject(object);
		}
		else
		{
			setTransformFromSchema(schema);
			setTransformFromObject(object);
		}
  }
  	
}
