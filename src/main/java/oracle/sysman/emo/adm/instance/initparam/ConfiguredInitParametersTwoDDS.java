/*
 * Presents each OneInitParameterAttribute row as cells of a configured-parameters table whose
 * layout depends on the database version. Before version 10 there are eight columns. From 10 on, a
 * Comments column sits at index 4 and pushes Type, Basic, Dynamic and Category one place right.
 * The constructor and the methods for comparators, reading, writing and read-only state each
 * compare the version with "10" on their own, so all of them must keep the same column mapping.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ResourceBundle;

import oracle.sysman.util.jdk.VersionUtil;

/**
 * TwoDDataSource implementation for the configured InitParameters table
 */
public class ConfiguredInitParametersTwoDDS extends InitParametersTwoDDataSource
{
   protected String[] columnNames = null;

  /**
   * Creates a TwoDDataSource with the given message bundle
   * 
   * @param list    InitParametersAttributesList data bean
   * @param mesg    Localized message Bundle
   */
  public ConfiguredInitParametersTwoDDS (InitParametersAttributesList list, ResourceBundle mesg)
  {
    super(list, mesg);

    // Nine names fit the layout for 10 and later; the older branch swaps in an eight-slot array. i
    // fills the headers in display order, matching the case numbers in getRowDataAt.
    columnNames = new String[9];

    int i = 0;

    if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
    {
      columnNames = new String[8];

      // Without a bundle the headers are fixed English text; with one, each header is looked up by
      // key.
      if (mesg == null)
      {
        columnNames[i++] = "Name";
        columnNames[i++] = "Help";
        columnNames[i++] = "Revisions";
        columnNames[i++] = "Value";
        columnNames[i++] = "Type";
        columnNames[i++] = "Basic";
        columnNames[i++] = "Dynamic";
        columnNames[i++] = "Category";
      }
      else
      {
        columnNames[i++] = mesg.getString("NAME");
        columnNames[i++] = mesg.getString("HELP");
        columnNames[i++] = mesg.getString("REVISIONS");
        columnNames[i++] = mesg.getString("VALUE");
        columnNames[i++] = mesg.getString("TYPE");
        columnNames[i++] = mesg.getString("BASIC");
        columnNames[i++] = mesg.getString("DYNAMIC");
        columnNames[i++] = mesg.getString("CATEGORY");
      }
    }
    else
    {
      if (mesg == null)
      {
        columnNames[i++] = "Name";
        columnNames[i++] = "Help";
        columnNames[i++] = "Revisions";
        columnNames[i++] = "Value";
        columnNames[i++] = "Comments";
        columnNames[i++] = "Type";
        columnNames[i++] = "Basic";
        columnNames[i++] = "Dynamic";
        columnNames[i++] = "Category";
      }
      else
      {
        columnNames[i++] = mesg.getString("NAME");
        columnNames[i++] = mesg.getString("HELP");
        columnNames[i++] = mesg.getString("REVISIONS");
        columnNames[i++] = mesg.getString("VALUE");
        columnNames[i++] = mesg.getString("COMMENTS");
        columnNames[i++] = mesg.getString("TYPE");
        columnNames[i++] = mesg.getString("BASIC");
        columnNames[i++] = mesg.getString("DYNAMIC");
        columnNames[i++] = mesg.getString("CATEGORY");
      }
    }
    
    initRowComparators ();
  }

  /**
   * Initialize row comparators for sorting
   */
  public void initRowComparators ()
  {
    // After the parent's setup, comparators are flipped for Help and Revisions (1, 2) and for
    // Basic and Dynamic, which are 5 and 6 before version 10 and 6 and 7 afterwards.
    super.initRowComparators();
    
    setComparatorFlip(1, true);
    setComparatorFlip(2, true);
    if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
    {
      setComparatorFlip(5, true);
      setComparatorFlip(6, true);
    }
    else
    {
      setComparatorFlip(6, true);
      setComparatorFlip(7, true);
    }
  }
  
  public String[] getColumnNames ()
  {
    return columnNames;
  }

  /**
   * Stores an edited value; only the value and, for DB 10g and later, the comment are editable
   */
  public void setRowDataAt (Object row, int col, Object value)
  {
    OneInitParameterAttribute attr = (OneInitParameterAttribute) row;

    // Only Value (3) and, from version 10, Comments (4) are stored; column 4 before 10 is Type,
    // and every other column is ignored without error.
    if (col == 3) 
    {
      attr.value = (String) value;
    }
    else if (col == 4 && VersionUtil.compareVersion(getDBVersion(), "10") >= 0) 
    {
      attr.updateComment = (String) value;
    }
  }

  /**
   * Returns the cell value for the given row object and column
   */
  public Object getRowDataAt (Object row, int col)
  {
    OneInitParameterAttribute attr = (OneInitParameterAttribute) row;
    // The empty string is the default cell, so a null help id or historicalChanges of 0 shows
    // blank rather than 0.
    Object ret = "";

    switch (col)
    {
    case 0:
      ret = attr.name;
      break;

    case 1:
      if (attr.helpID != null)
        ret = attr.helpID;
      break;

    case 2:
      if (attr.historicalChanges > 0)
        ret = new Integer(attr.historicalChanges);
      break;

    case 3:
      ret = attr.value;
      break;

    // From here on, the older layout reads the field one slot to the left: column 4 is Type before
    // 10 but the updated comment afterwards.
    case 4:
      if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
        ret = attr.type;
      else
        ret = attr.updateComment;

      break;

    case 5:
      if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
        ret = new Boolean(attr.isBasic);
      else
        ret = attr.type;

      break;

    case 6:
      if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
        ret = new Boolean(attr.isDynamic > 0);
      else
        ret = new Boolean(attr.isBasic);

      break;

    // Category holds a message key resolved through the bundle.
    case 7:
      if( VersionUtil.compareVersion(getDBVersion(), "10") < 0 )
        ret = getMsgBundle().getString(attr.category);
      else
        ret = new Boolean(attr.isDynamic > 0);

      break;
    case 8: 
      //category - DB 10g
      ret = getMsgBundle().getString(attr.category);

      break;
    default:
      break;
    }

    return ret;
  }

  /**
   * Only the value and, for DB 10g and later, the comment columns can be editable
   */
  public boolean isRowReadOnlyAt(Object row, int ind)
  {
    // Editable columns defer to the row's own isReadOnly flag; all other columns are always
    // read-only.
    if( ind == 3 || (ind == 4 && VersionUtil.compareVersion(getDBVersion(), "10") >= 0) )
      return ((OneInitParameterAttribute) row).isReadOnly;
    else
      return true;
  }
}
