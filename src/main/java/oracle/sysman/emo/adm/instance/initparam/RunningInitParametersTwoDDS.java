/*
 * Supplies cell values, headers, comparator settings and read-only flags for the running-parameter
 * table. The layout depends on whether getDBVersion compares below "10". Older versions get nine
 * columns; newer ones get ten, with a comments column at index 4 that moves type, basic, default,
 * dynamic and category one place to the right. Header text comes from the bundle, or from fixed
 * English when no bundle is given.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.ResourceBundle;

import oracle.sysman.util.jdk.VersionUtil;

public class RunningInitParametersTwoDDS extends InitParametersTwoDDataSource
{
  public RunningInitParametersTwoDDS(InitParametersAttributesList rows, ResourceBundle bundle)
  {
    super(rows, bundle);

    // The same comparison is repeated in initRowComparators, getRowDataAt and isRowReadOnlyAt, so
    // all four must agree on the column layout.
    if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
    {
      this.columnNames = new String[9];
      if (bundle == null)
      {
        this.columnNames[0] = "Name";
        this.columnNames[1] = "Help";
        this.columnNames[2] = "Revisions";
        this.columnNames[3] = "Value";
        this.columnNames[4] = "Type";
        this.columnNames[5] = "Basic";
        this.columnNames[6] = "Default";
        this.columnNames[7] = "Dynamic";
        this.columnNames[8] = "Category";
      }
      else
      {
        this.columnNames[0] = bundle.getString("NAME");
        this.columnNames[1] = bundle.getString("HELP");
        this.columnNames[2] = bundle.getString("REVISIONS");
        this.columnNames[3] = bundle.getString("VALUE");
        this.columnNames[4] = bundle.getString("TYPE");
        this.columnNames[5] = bundle.getString("BASIC");
        this.columnNames[6] = bundle.getString("DEFAULT");
        this.columnNames[7] = bundle.getString("DYNAMIC");
        this.columnNames[8] = bundle.getString("CATEGORY");
      }
    }
    else
    {
      this.columnNames = new String[10];
      if (bundle == null)
      {
        this.columnNames[0] = "Name";
        this.columnNames[1] = "Help";
        this.columnNames[2] = "Revisions";
        this.columnNames[3] = "Value";
        this.columnNames[4] = "Comments";
        this.columnNames[5] = "Type";
        this.columnNames[6] = "Basic";
        // Without a bundle this header reads "Modified", while with a bundle the key is "DEFAULT".
        // Its cells hold the negated isDefault, which is true when the value is not the default.
        this.columnNames[7] = "Modified";
        this.columnNames[8] = "Dynamic";
        this.columnNames[9] = "Category";
      }
      else
      {
        this.columnNames[0] = bundle.getString("NAME");
        this.columnNames[1] = bundle.getString("HELP");
        this.columnNames[2] = bundle.getString("REVISIONS");
        this.columnNames[3] = bundle.getString("VALUE");
        this.columnNames[4] = bundle.getString("COMMENTS");
        this.columnNames[5] = bundle.getString("TYPE");
        this.columnNames[6] = bundle.getString("BASIC");
        this.columnNames[7] = bundle.getString("DEFAULT");
        this.columnNames[8] = bundle.getString("DYNAMIC");
        this.columnNames[9] = bundle.getString("CATEGORY");
      }
    }
    // Runs after columnNames is set, so the flip settings follow the chosen layout.
    initRowComparators();
  }

  /**
   * Sets the flip flag on the help and revisions columns and on the three Boolean columns, whose
   * indices shift by one between the two layouts.
   */
  public void initRowComparators()
  {
    super.initRowComparators();

    setComparatorFlip(1, true);
    setComparatorFlip(2, true);
    if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
    {
      setComparatorFlip(5, true);
      setComparatorFlip(6, true);
      setComparatorFlip(7, true);
    }
    else
    {
      setComparatorFlip(6, true);
      setComparatorFlip(7, true);
      setComparatorFlip(8, true);
    }
  }

  public String[] getColumnNames()
  {
    return this.columnNames;
  }

  public Object getRowDataAt(Object rowObject, int col)
  {
    OneInitParameterAttribute attr = (OneInitParameterAttribute)rowObject;
    // Help and revisions cells with nothing to show stay "". RunningInitParametersUIDS.getImageAt
    // tests for "" to decide whether to show the help icon.
    Object value = "";
    switch (col)
    {
    case 0:
      value = attr.name;
      break;
    case 1:
      if (attr.helpID != null)
        value = attr.helpID;
      break;
    case 2:
      // A count of 0 leaves the cell empty instead of showing 0.
      if (attr.historicalChanges > 0)
        value = new Integer(attr.historicalChanges);
      break;
    case 3:
      value = attr.value;
      break;
    case 4:
      if(VersionUtil.compareVersion(getDBVersion(), "10")<0)
          value = attr.type;
      else
          value = attr.updateComment;
      break;
    case 5:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        value = new Boolean(attr.isBasic);
      else
        value = attr.type;
      break;
    case 6:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        value = new Boolean(!attr.isDefault);
      else
        value = new Boolean(attr.isBasic);
      break;
    case 7:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        value = new Boolean(attr.isDynamic > 0);
      else
        value = new Boolean(!attr.isDefault);
      break;
    case 8:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        value = getMsgBundle().getString(attr.category);
      else
        value = new Boolean(attr.isDynamic > 0);
      break;
    case 9:
      value = getMsgBundle().getString(attr.category);
    }

    return value;
  }

  /**
   * Only the value column, and from version 10 on the comments column, follow the row's
   * isReadOnly; every other cell is read-only.
   */
  public boolean isRowReadOnlyAt(Object rowObject, int col)
  {
    if ((col == 3) || ((col == 4) && (VersionUtil.compareVersion(getDBVersion(), "10") >= 0)))
      return ((OneInitParameterAttribute)rowObject).isReadOnly;
    return true;
  }

  /**
   * One header per column, nine or ten entries depending on the version check.
   */
  protected String[] columnNames = null;
}
