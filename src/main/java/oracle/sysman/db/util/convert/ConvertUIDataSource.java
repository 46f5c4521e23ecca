/*
 * Adapts a ConvertDataSource to a table UI. The constructor records the table type, and
 * isColumnHidden uses that type with the source's hide-to-location flag to choose hidden columns.
 * Read-only state, the hide flag and per-cell URLs are passed on to that same source.
 */
package oracle.sysman.db.util.convert;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * <code>ConvertUIDataSource</code> is the table UI data source for the
 * file tables of the convert pages.
 */
public class ConvertUIDataSource extends SimpleTableUIDataSource 
                  implements ConvertUIConstants
{
  /**
   * Set once in the constructor; isColumnHidden calls equals on it, so a null type there raises a
   * NullPointerException.
   */
  private String type = null;

  private boolean getHideToLocation()
  {
    return ((ConvertDataSource)twoDDataSource).getHideToLocation();
  }
  /**
   * Constructor
   * @param dataSource
   */
  public ConvertUIDataSource(TwoDDataSource dataSource)
  {
    super(dataSource);

    setIndexOfFirstVisibleRow(0);
    // The cast requires the argument to be a ConvertDataSource, or a ClassCastException is thrown.
    type = ((ConvertDataSource)dataSource).getType();
  }

  public boolean isColumnHidden(int i)
  {
    if (type.equals(ConvertUIConstants.DF_TABLE)  && (i == 5)) {
        return true;
    }

    if (type.equals(ConvertUIConstants.TF_TABLE) && (i== 4 || i >= 5)) {
        return true;
    }
    
    if (type.equals(ConvertUIConstants.LF_TABLE) && (i == 4 || 
                (getHideToLocation() && i == 3))) {
        return true;
    }
    if (type.equals(ConvertUIConstants.CF_TABLE) && (i == 2 ||
                (getHideToLocation() && i == 1))) {
        return true;
    }
    
    if (type.equals(ConvertUIConstants.RF_TABLE) && (getHideToLocation() && i == 3)) {
        return true;
    }
    return false;
  }

  public String getFormValueName(int i)
  {
    return super.getFormValueName(i);
  }

  public void setReadOnly(boolean readOnly)
  {
    ((ConvertDataSource)twoDDataSource).setReadOnly(readOnly);
  }

  public void setHideToLocation(boolean hideToLocation)
  {
    ((ConvertDataSource)twoDDataSource).setHideToLocation(hideToLocation);
  }

  public String getUrlAt(int i, int j)
  {
    return ((ConvertDataSource)twoDDataSource).getUrlAt(i,j);
  }
  /**
   * A cell's click handler is simply its URL from the data source.
   */
  public String getOnClickAt(int i, int j)
  {
    return getUrlAt(i, j);
  }
}
