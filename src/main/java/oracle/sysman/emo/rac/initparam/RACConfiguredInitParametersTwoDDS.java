/*
 * Turns a list of initialization parameter attribute objects for the instances of a cluster
 * database into a two-dimensional table, with one row per attribute object and one column per
 * property. The column layout depends on the database version. Below "10" there are nine columns.
 * From "10" on, a Comments column is inserted at index 4, which moves Type, Constraint, Basic,
 * Dynamic and Category one place to the right. The constructor builds the header names and then
 * sets up the comparators, and the getter, setter and read-only methods each re-check the version
 * so that an index maps to the same field in every method.
 */
package oracle.sysman.emo.rac.initparam;

import java.util.ResourceBundle;

import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersTwoDDataSource;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdk.VersionUtil;

public class RACConfiguredInitParametersTwoDDS extends InitParametersTwoDDataSource
{

  /**
   * Header labels in display order; the array length (9 or 10) must agree with the index mapping
   * in getRowDataAt and with the comparator indices.
   */
  private String[] columnNames = null;

  public RACConfiguredInitParametersTwoDDS(InitParametersAttributesList initParamAttrList, ResourceBundle msgBundle)
  {
    // The superclass is built first because the version branch below reads getDBVersion() from it.
    super(initParamAttrList, msgBundle);

    // columnNames will be different based on the db version
    if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
    {
      // Nine columns for versions that compare below "10", for example "9.2".
      columnNames = new String[9];
      int i = 0;

      // TODO: Externalise
      if (msgBundle == null)
      {
        // Without a bundle, fixed English labels are used; index 2 carries the parameter's help
        // id.
        columnNames[i++] = "Instance";      
        columnNames[i++] = "Name";
        columnNames[i++] = "Help";  // Place holder
        columnNames[i++] = "Value";
        columnNames[i++] = "Type";
        columnNames[i++] = "Constraint";
        columnNames[i++] = "Basic";
        columnNames[i++] = "Dynamic";
        columnNames[i++] = "Category";
      }
      else
      {
        // ResourceBundle.getString throws MissingResourceException if any of these keys is absent,
        // which aborts construction.
        columnNames[i++] = msgBundle.getString("INSTANCE");      
        columnNames[i++] = msgBundle.getString("NAME");
        columnNames[i++] = msgBundle.getString("HELP");  // Place holder
        columnNames[i++] = msgBundle.getString("VALUE");
        columnNames[i++] = msgBundle.getString("TYPE");
        columnNames[i++] = msgBundle.getString("CONSTRAINT");
        columnNames[i++] = msgBundle.getString("BASIC");
        columnNames[i++] = msgBundle.getString("DYNAMIC");
        columnNames[i++] = msgBundle.getString("CATEGORY");
      }
    }
    else
    {
      // Ten columns; Comments is index 4.
      columnNames = new String[10];
      int i = 0;

      // TODO: Externalise
      if (msgBundle == null)
      {
        columnNames[i++] = "Instance";      
        columnNames[i++] = "Name";
        columnNames[i++] = "Help";  // Place holder
        columnNames[i++] = "Value";
        columnNames[i++] = "Comments";
        columnNames[i++] = "Type";
        columnNames[i++] = "Constraint";
        columnNames[i++] = "Basic";
        columnNames[i++] = "Dynamic";
        columnNames[i++] = "Category";
      }
      else
      {
        columnNames[i++] = msgBundle.getString("INSTANCE");      
        columnNames[i++] = msgBundle.getString("NAME");
        columnNames[i++] = msgBundle.getString("HELP");  // Place holder
        columnNames[i++] = msgBundle.getString("VALUE");
        columnNames[i++] = msgBundle.getString("COMMENTS");
        columnNames[i++] = msgBundle.getString("TYPE");
        columnNames[i++] = msgBundle.getString("CONSTRAINT");    
        columnNames[i++] = msgBundle.getString("BASIC");
        columnNames[i++] = msgBundle.getString("DYNAMIC");
        columnNames[i++] = msgBundle.getString("CATEGORY");
      
      }
    }

    // Runs only after columnNames is filled, and uses the same version test to flip the Basic and
    // Dynamic indices.
    initRowComparators();
  }


  /**
   * Starts from the superclass comparators, then marks columns 0 (Instance) and 2 (Help) as
   * flipped, plus Basic and Dynamic at their version-specific positions.
   */
  public void initRowComparators()
  {
    super.initRowComparators();
    setComparatorFlip(0, true);
    setComparatorFlip(2, true);

    if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
    {
      // Basic and Dynamic sit at 6 and 7 in the nine-column layout and at 7 and 8 once Comments is
      // inserted.
      setComparatorFlip(6, true); setComparatorFlip(7, true);
    }
    else
    {
      setComparatorFlip(7, true); setComparatorFlip(8, true);
    }

  }

  public String[] getColumnNames()
  {
    return columnNames;
  }


  /**
   * Writes an edited cell back into the attribute for Value (3) and Instance (0), and for Comments
   * (4) only from version "10" on; below that, index 4 is Type and the edit is dropped. Other
   * columns are ignored, and a non-String colData throws ClassCastException.
   */
  public void setRowDataAt(Object rowData, int columnIndex, Object colData)
  {
    OneInitParameterAttribute attr = (OneInitParameterAttribute) rowData;

    if (columnIndex == 3) //Value
      attr.value = (String) colData;

    else if (columnIndex == 0)  //instance name
      attr.sid = (String) colData;
    
    // if data for comments is set
    else if (columnIndex == 4) 
    {
      // if we are above 10
      if (VersionUtil.compareVersion(getDBVersion(), "10") >= 0)
        attr.updateComment = (String) colData;
    }

    // TODO: Handle other cases
  }

  /**
   * Maps a column index to a field of the row's attribute; past index 3 the mapping shifts by one
   * from version "10" on. Example: index 6 gives Basic as a Boolean below "10", but the uniqueness
   * label from "10" on. ret starts as "", so an unknown index or unmatched code returns an empty
   * string.
   */
  public Object getRowDataAt(Object rowId, int columnIndex)
  {

    OneInitParameterAttribute rowData = (OneInitParameterAttribute) rowId;

    Object ret = "";

    switch (columnIndex)
    {
      case 0:
        ret = rowData.sid;
      break;
      case 1:
        ret = rowData.name;
      break;
      case 2:

        // A null help id leaves "", which marks a row with no help.
        if (rowData.helpID != null)
          ret = rowData.helpID;
      break;
      case 3:
        ret = rowData.value;
      break;
      case 4:
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        {
          ret = rowData.type;
        }
        else
        {
          ret = rowData.updateComment;
        }
      break;
      case 5:
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        {
          // Uniqueness codes 0, 1 and 2 become None, Unique and Identical; any other code leaves
          // "".
          switch (rowData.valueUniqueness)
          {
            case 0:
              ret = "None";
            break;
            case 1:
              ret = "Unique";
            break;
            case 2:
              ret = "Identical";
            break;
          }
        }
        else
        {
          ret = rowData.type;
        }
      break;
      case 6:
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        {
          ret = new Boolean(rowData.isBasic);
        }
        else
        {
          switch (rowData.valueUniqueness)
          {
            case 0:
              ret = "None";
            break;
            case 1:
              ret = "Unique";
            break;
            case 2:
              ret = "Identical";
            break;
          }
        }
      break;
      case 7:
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        {
          // isDynamic is numeric; any value above zero reads as true.
          ret = new Boolean((rowData.isDynamic > 0));
        }
        else
        {
          ret = new Boolean(rowData.isBasic);
        }
      break;
      case 8:
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        {
          // category holds a resource key that is resolved through the message bundle.
          ret = getMsgBundle().getString(rowData.category);       
        }
        else
        {
          ret = new Boolean((rowData.isDynamic > 0));
        }
      break;
      case 9: //CATEGORY (10g and above)
        ret = getMsgBundle().getString(rowData.category);       
      break;
    } //end switch over the various columns

    return ret;

  }


  /**
   * Only three columns can be editable. Value (3) is editable when the attribute is neither
   * read-only nor unspecified. Comments (4) follows the same rule from version "10" on. Instance
   * (0) is editable when editStatus is 1 and uniqueness is not Identical.
   */
  public boolean isRowReadOnlyAt(Object rowData, int columnIndex)
  {

    boolean returnValue = true;

    // Read-onlyness depends on the edit status and uniqueness of the parameter
    OneInitParameterAttribute attr = (OneInitParameterAttribute) rowData;

    switch (columnIndex)
    {
      case 3:
        returnValue = (attr.isReadOnly || !attr.isSpecified);
      break;
      case 4:
        // comments are only editable for 10g and above, and only if the parameter value is editable
        if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
          returnValue = true;
        else
          returnValue = (attr.isReadOnly || !attr.isSpecified);
      break;
      case 0:
        // Example: editStatus 1 with uniqueness 1 gives false (editable); with uniqueness 2 it
        // gives true.
        returnValue = (attr.editStatus != 1 || attr.valueUniqueness == 2);
      break;
      default:
        returnValue = true;

    }


    return returnValue;
  }





}
