package oracle.sysman.emo.adm.instance.initparam;

public class RunningInitParametersUIDS extends InitParametersUIDataSource
{

  public RunningInitParametersUIDS(RunningInitParametersTwoDDS paramRunningInitParametersTS, String paramString) {
    super(paramRunningInitParametersTS);
    this.m_targetName = paramString;
  }

  /**
   * columnTypes has 10 entries, matching the version 10 layout; any index above 9 throws.
   */
  public int getColumnType(int paramInt)
  {
    return columnTypes[paramInt];
  }

  public int getColumnAlignment(int paramInt)
  {
    if ((paramInt != 1) && (paramInt != 2) && (paramInt != 8) && (paramInt != 6) && (paramInt != 7))
      return 201;
    return 203;
  }

  public Object getDataAt(int paramInt1, int paramInt2)
  {
    // Value and comment cells become input widgets named "3" or "4"; boolean typed values get a
    // choice, values with a known list get a dropdown, everything else a 25-column text field.
    if ((paramInt2 == 3) || (paramInt2 == 4))
    {
      String localObject = String.valueOf(paramInt2);

      OneInitParameterAttribute localOneInitParameterAttribute = (OneInitParameterAttribute)this.sortingList.get(paramInt1 );
      if( (localOneInitParameterAttribute.type.equalsIgnoreCase("boolean")) && (paramInt2==3))
      {
        return getUINodeForTYPE_BOOLEAN((String)localObject,
		      	                (String)this.ds.getRowDataAt(this.sortingList.get(paramInt1), paramInt2),
				           isReadOnly(paramInt1, paramInt2));

      }
      else if( localOneInitParameterAttribute.hasValidParameterValues && paramInt2==3)
      {
         return  getUINodeForTYPE_DROPDOWN((String)localObject,
		      	                (String)this.ds.getRowDataAt(this.sortingList.get(paramInt1), paramInt2),
				                localOneInitParameterAttribute.validParameterValues,
				                isReadOnly(paramInt1, paramInt2));
      }
      else //text
      {
        return getUINodeForTYPE_TEXT((String)localObject,
		      	             (String)this.ds.getRowDataAt(this.sortingList.get(paramInt1), paramInt2),
				             25,
				             isReadOnly(paramInt1, paramInt2));
      }
    }
    Object localObject = this.ds.getRowDataAt(this.sortingList.get(paramInt1), paramInt2);
    return localObject;
  }

  public String getImageAt(int paramInt1, int paramInt2)
  {
    // Help column shows the icon only when a help ID exists.
    if (paramInt2 == 1)
    {
      if (!(getDataAt(paramInt1, paramInt2).equals("")))
        return this.HELP_ICON;
      return null;
    }

    return super.getImageAt(paramInt1, paramInt2);
  }

  public String getUrlAt(int paramInt1, int paramInt2)
  {
    StringBuffer localStringBuffer;
    if (paramInt2 == 1)
      return getHelpIconURL(((OneInitParameterAttribute)this.sortingList.get(paramInt1)).helpID);
    if (paramInt2 == 2)
    {
      OneInitParameterAttribute localOneInitParameterAttribute = (OneInitParameterAttribute)this.sortingList.get(paramInt1);

      // Revisions link is given only when at least one historical change is recorded. Name and
      // target are appended without URL encoding.
      if (localOneInitParameterAttribute.historicalChanges >= 1)
      {
        localStringBuffer = new StringBuffer();
        localStringBuffer.append("initParameterHistory?event=doLoad&target=");
        localStringBuffer.append(this.m_targetName);
        localStringBuffer.append("&type=oracle_database");
        localStringBuffer.append("&showDefault=true");
        localStringBuffer.append("&paramName=");
        localStringBuffer.append(localOneInitParameterAttribute.name);
        localStringBuffer.append("&dynamic="); localStringBuffer.append(localOneInitParameterAttribute.isDynamic);

        return localStringBuffer.toString();
      }
    }

    return null;
  }

  protected String m_targetName = null;

  /**
   * Ten entries, one per column in the version 10 layout.
   */
  protected static int[] columnTypes = { 100, 102, 100, 108, 108, 0, 101, 101, 101, 0 };
}
