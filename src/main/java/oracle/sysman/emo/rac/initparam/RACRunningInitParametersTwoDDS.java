package oracle.sysman.emo.rac.initparam;

import java.util.ResourceBundle;

import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersTwoDDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdk.VersionUtil;

/** 
 * RACRunningInitParametersTwoDDS is a table model used to store the data present in the 
 * two-dimensional helper tables that contains the data coming from the 
 * query fired against the database
 *  
 */

public class RACRunningInitParametersTwoDDS
  extends InitParametersTwoDDataSource
{
  /**
   * Header labels; the array length sets the column layout, which getRowDataAt, setRowDataAt and
   * the comparator flips must all match.
   */
  private String[] columnNames = null;


  public RACRunningInitParametersTwoDDS
      (InitParametersAttributesList parameterList,
       ResourceBundle msgBundle)
  {
    super(parameterList, msgBundle);

	// Before 10 the table has ten columns; from 10 on, Comments is inserted at index 5, so Type,
	// Basic, Default, Dynamic and Category each move one to the right.
	if(VersionUtil.compareVersion(getDBVersion(),"10")<0)     
	{
		this.columnNames = new String[10];

		int index = 0;

		// With no bundle the English labels are used; with a bundle every key must be present, or
		// getString throws and construction fails.
		if (msgBundle == null)
		{
			this.columnNames[index++] = "Instance";
			this.columnNames[index++] = "Name";
			this.columnNames[index++] = "Help";
			this.columnNames[index++] = "Revisions";
			this.columnNames[index++] = "Value";
			this.columnNames[index++] = "Type";
			this.columnNames[index++] = "Basic";
			this.columnNames[index++] = "Default";
			this.columnNames[index++] = "Dynamic";
			this.columnNames[index++] = "Category";
		}
		else
		{
			this.columnNames[index++] = msgBundle.getString("INSTANCE");
			this.columnNames[index++] = msgBundle.getString("NAME");
			this.columnNames[index++] = msgBundle.getString("HELP");
			this.columnNames[index++] = msgBundle.getString("REVISIONS");
			this.columnNames[index++] = msgBundle.getString("VALUE");
			this.columnNames[index++] = msgBundle.getString("TYPE");
			this.columnNames[index++] = msgBundle.getString("BASIC");
			this.columnNames[index++] = msgBundle.getString("DEFAULT");
			this.columnNames[index++] = msgBundle.getString("DYNAMIC");
			this.columnNames[index++] = msgBundle.getString("CATEGORY");
	
		}

	}
  else
	{
		// Layout for 10 and later: index 5 is Comments and Category ends at index 10.
		this.columnNames = new String[11];

		int index = 0;

		if (msgBundle == null)
		{
			this.columnNames[index++] = "Instance";
			this.columnNames[index++] = "Name";
			this.columnNames[index++] = "Help";
			this.columnNames[index++] = "Revisions";
			this.columnNames[index++] = "Value";
			this.columnNames[index++] = "Comments";
			this.columnNames[index++] = "Type";
			this.columnNames[index++] = "Basic";
			this.columnNames[index++] = "Default";
			this.columnNames[index++] = "Dynamic";
			this.columnNames[index++] = "Category";
		}
		else
		{
			this.columnNames[index++] = msgBundle.getString("INSTANCE");
			this.columnNames[index++] = msgBundle.getString("NAME");
			this.columnNames[index++] = msgBundle.getString("HELP");
			this.columnNames[index++] = msgBundle.getString("REVISIONS");
			this.columnNames[index++] = msgBundle.getString("VALUE");
			this.columnNames[index++] = msgBundle.getString("COMMENTS");
			this.columnNames[index++] = msgBundle.getString("TYPE");
			this.columnNames[index++] = msgBundle.getString("BASIC");
			this.columnNames[index++] = msgBundle.getString("DEFAULT");
			this.columnNames[index++] = msgBundle.getString("DYNAMIC");
			this.columnNames[index++] = msgBundle.getString("CATEGORY");
	
		}

	}
    // Called last so the flips are applied once the column layout for this version is fixed.
    initRowComparators();
  }


  public void initRowComparators()
  {
    super.initRowComparators();

    // Flip the sorting order of the Instance, Help, Revisions, Basic,
    // Default and Dynamic columns,
    // i.e. when sorting on these columns, start with highest value first.

    //Instance field
    this.setComparatorFlip(0, true);
    // Help column.
    this.setComparatorFlip(2, true);

    // Revisions column.
    this.setComparatorFlip(3, true);
	// Basic, Default and Dynamic are at 6, 7 and 8 before 10 and at 7, 8 and 9 from 10 on, because
	// Comments shifts them.
	if(VersionUtil.compareVersion(getDBVersion(),"10")<0)    
    {
    	//Basic Field
        this.setComparatorFlip(6, true);
	//DEFAULT
        this.setComparatorFlip(7, true);
	//DYNAMIC
	this.setComparatorFlip(8, true);
    }
  else
  {
        this.setComparatorFlip(7, true);
        this.setComparatorFlip(8, true);
        this.setComparatorFlip(9, true);
  }

  }

  public String[] getColumnNames()
  {
    return this.columnNames;
  }


  /**
   * Set the data of the speicified column coupled with the parameter information.
   *
   * @param param         The object in this model that this data belongs to.
   * @param theColumn     The column number of the cell being modified.
   * @param aValue        The value to be stored in the speicified cell.
   */

  public void setRowDataAt(Object param, int theColumn, Object aValue)
  {
    // Only Value, Comments (10 and later) and Instance can be written; any other column is
    // ignored.
    OneInitParameterAttribute instanceParam = (OneInitParameterAttribute) param;

    if (theColumn == 4)
    {
      instanceParam.value = (String) aValue;

    }
  else if (theColumn == 5 && (VersionUtil.compareVersion(getDBVersion(),"10")>=0))
    {
      instanceParam.updateComment = (String) aValue;
    }
    else if (theColumn == 0)
    {
      instanceParam.sid = (String) aValue;
    }
  }


  /**
   * Return the data of the specified column associated with the parameter information.
   *
   * @param param         The object in this model that this data belongs to.
   * @param theColumn     The column number of the requested data.
   *
   * @return  the value stored in the specified cell.
   */

  public Object getRowDataAt(Object param, int theColumn)
  {
    OneInitParameterAttribute instanceParam = (OneInitParameterAttribute) param;
    // Columns with nothing to show, and unknown columns, give an empty string, never null, apart
    // from fields that are null themselves.
    Object cellData = "";

    switch(theColumn)
    {
    case 0:
    cellData = instanceParam.sid;
    break;

    case 1: // Name
      cellData = instanceParam.name;
    break;

    case 2: // Help
      if (instanceParam.helpID != null)
      {
        cellData = instanceParam.helpID;
      }
    break;

    case 3: // Revisions
      // Zero revisions leaves the cell empty instead of showing 0.
      if (instanceParam.historicalChanges > 0)
      {
        cellData = new Integer(instanceParam.historicalChanges);
      }
    break;

    case 4: // Value
      cellData = instanceParam.value;
    break;

      case 5: // Type, or Comments for 10g
      {
	      // From 10 on, index 5 holds Comments and Type moves to 6.
	      if(VersionUtil.compareVersion(getDBVersion(),"10")<0)
	      {
		      cellData = instanceParam.type;
	      }
	      else
              {
                      cellData=instanceParam.updateComment;
	      }
      }
    break;

    case 6: // Basic, or Type for 10g
	{
		 if(VersionUtil.compareVersion(getDBVersion(),"10")<0)
		 {
			 cellData = new Boolean(instanceParam.isBasic);
		 }
		 else
		 {
			 cellData=instanceParam.type;
		 } 
	}		  
		 break;

	case 7: // Default, or Basic for 10g
	{
	    // The Default cell holds the inverse of isDefault, so true means the value has been
	    // changed from its default.
	    if(VersionUtil.compareVersion(getDBVersion(),"10")<0)
		    cellData = new Boolean(! instanceParam.isDefault);
	    else
		    cellData = new Boolean(instanceParam.isBasic);
	}	    
    break;
    case 8: // Dynamic, or Default for 10g
	  {
		  if(VersionUtil.compareVersion(getDBVersion(),"10")<0)
		  {
			  cellData = new Boolean(instanceParam.isDynamic > 0);
		  }
		  else
		  {
			  cellData = new Boolean(! instanceParam.isDefault);
		  }
	  }	   
    break;

    case 9: // Category, or Dynamic for 10g
	    {
		    // Category is a message key and is shown through the bundle; if the bundle is null or
		    // lacks the key, this call fails.
		    if(VersionUtil.compareVersion(getDBVersion(),"10")<0) 
			    cellData = getMsgBundle().getString(instanceParam.category);
		    else
			    cellData = new Boolean(instanceParam.isDynamic > 0);
	    }	    
    break;

    case 10: // Category
	    {
		    // Only reached in the 10 and later layout, where Category is the eleventh column.
		    cellData = getMsgBundle().getString(instanceParam.category);
	    }	    
           
    break;

    default:
      break;
    }   // switch

    return cellData;
  }


  /**
   * Return true if the data of the specified cell is read only, otherwise false
   *
   * @param param         The object in this model that this data belongs to.
   * @param theColumn     The column number of the requested data.
   *
   * @return  true if the data of specified cell is read only, otherwise false.
   */

  public boolean isRowReadOnlyAt(Object param, int theColumn)
  {
    OneInitParameterAttribute instanceParam = (OneInitParameterAttribute) param;

    // Value and, from 10 on, Comments follow the parameter's read-only flag; every other column
    // except Instance is always read-only.
    if (theColumn == 4 || (theColumn == 5 && (VersionUtil.compareVersion(getDBVersion(),"10")>=0)))
    {
      return instanceParam.isReadOnly;
    }
    // The "Instance" column is editable only for edited parameters whose
    // value uniqueness is not 2.
    else if (theColumn == 0)
    {
      // Instance is editable only when editStatus is 1 and valueUniqueness is not 2.
      return instanceParam.editStatus != 1 || instanceParam.valueUniqueness == 2;

    }
    else
    {
      return true;
    }
  }
}
