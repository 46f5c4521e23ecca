package oracle.sysman.emo.adm.instance.initparam;

import java.util.ResourceBundle;

import oracle.sysman.util.jdk.VersionUtil;

/**
 * Column layout depends on database version: below 10 there are 9 columns, from 10 on a Comments
 * column is inserted at 4, shifting Type and later columns up by one.
 */
public class RunningInitParametersTwoDDS extends InitParametersTwoDDataSource
{
  public RunningInitParametersTwoDDS(InitParametersAttributesList paramInitParametersAttributesList, ResourceBundle paramResourceBundle)
  {
    super(paramInitParametersAttributesList, paramResourceBundle);

    if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
    {
      this.columnNames = new String[9];
      if (paramResourceBundle == null)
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
        this.columnNames[0] = paramResourceBundle.getString("NAME");
        this.columnNames[1] = paramResourceBundle.getString("HELP");
        this.columnNames[2] = paramResourceBundle.getString("REVISIONS");
        this.columnNames[3] = paramResourceBundle.getString("VALUE");
        this.columnNames[4] = paramResourceBundle.getString("TYPE");
        this.columnNames[5] = paramResourceBundle.getString("BASIC");
        this.columnNames[6] = paramResourceBundle.getString("DEFAULT");
        this.columnNames[7] = paramResourceBundle.getString("DYNAMIC");
        this.columnNames[8] = paramResourceBundle.getString("CATEGORY");
      }
    }
    else
    {
      this.columnNames = new String[10];
      if (paramResourceBundle == null)
      {
        this.columnNames[0] = "Name";
        this.columnNames[1] = "Help";
        this.columnNames[2] = "Revisions";
        this.columnNames[3] = "Value";
        this.columnNames[4] = "Comments";
        this.columnNames[5] = "Type";
        this.columnNames[6] = "Basic";
        // The default label here is "Modified" while the bundle key is "DEFAULT"; the column shows
        // the negation of isDefault.
        this.columnNames[7] = "Modified";
        this.columnNames[8] = "Dynamic";
        this.columnNames[9] = "Category";
      }
      else
      {
        this.columnNames[0] = paramResourceBundle.getString("NAME");
        this.columnNames[1] = paramResourceBundle.getString("HELP");
        this.columnNames[2] = paramResourceBundle.getString("REVISIONS");
        this.columnNames[3] = paramResourceBundle.getString("VALUE");
        this.columnNames[4] = paramResourceBundle.getString("COMMENTS");
        this.columnNames[5] = paramResourceBundle.getString("TYPE");
        this.columnNames[6] = paramResourceBundle.getString("BASIC");
        this.columnNames[7] = paramResourceBundle.getString("DEFAULT");
        this.columnNames[8] = paramResourceBundle.getString("DYNAMIC");
        this.columnNames[9] = paramResourceBundle.getString("CATEGORY");
      }
    }
    // Called after columnNames is set so the comparators see the final column count.
    initRowComparators();
  }

  public void initRowComparators()
  {
    super.initRowComparators();

    // Help, revisions and the boolean columns get flipped comparators; the flipped indexes follow
    // the version-dependent layout.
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

  /**
   * Returns "" for an empty help ID or zero revisions, and for indexes outside 0..9.
   */
  public Object getRowDataAt(Object paramObject, int paramInt)
  {
    OneInitParameterAttribute localOneInitParameterAttribute = (OneInitParameterAttribute)paramObject;
    Object localObject = "";
    switch (paramInt)
    {
    case 0:
      localObject = localOneInitParameterAttribute.name;
      break;
    case 1:
      if (localOneInitParameterAttribute.helpID != null)
        localObject = localOneInitParameterAttribute.helpID;
      break;
    case 2:
      if (localOneInitParameterAttribute.historicalChanges > 0)
        localObject = new Integer(localOneInitParameterAttribute.historicalChanges);
      break;
    case 3:
      localObject = localOneInitParameterAttribute.value;
      break;
    case 4:
      if(VersionUtil.compareVersion(getDBVersion(), "10")<0)
          localObject = localOneInitParameterAttribute.type;
      else
          localObject = localOneInitParameterAttribute.updateComment;
      break;
    case 5:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        localObject = new Boolean(localOneInitParameterAttribute.isBasic);
      else
        localObject = localOneInitParameterAttribute.type;
      break;
    case 6:
      // Shows true when the value is not the default, matching the "Modified" label.
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        localObject = new Boolean(!localOneInitParameterAttribute.isDefault);
      else
        localObject = new Boolean(localOneInitParameterAttribute.isBasic);
      break;
    case 7:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        localObject = new Boolean(localOneInitParameterAttribute.isDynamic > 0);
      else
        localObject = new Boolean(!localOneInitParameterAttribute.isDefault);
      break;
    case 8:
      if (VersionUtil.compareVersion(getDBVersion(), "10") < 0)
        localObject = getMsgBundle().getString(localOneInitParameterAttribute.category);
      else
        localObject = new Boolean(localOneInitParameterAttribute.isDynamic > 0);
      break;
    case 9:
      localObject = getMsgBundle().getString(localOneInitParameterAttribute.category);
    }

    return localObject;
  }

  public boolean isRowReadOnlyAt(Object paramObject, int paramInt)
  {
    // Only the value column, and from version 10 the comment column, can be editable, and then
    // only if the parameter is not read-only.
    if ((paramInt == 3) || ((paramInt == 4) && (VersionUtil.compareVersion(getDBVersion(), "10") >= 0)))
      return ((OneInitParameterAttribute)paramObject).isReadOnly;
    return true;
  }

  protected String[] columnNames = null;
}
