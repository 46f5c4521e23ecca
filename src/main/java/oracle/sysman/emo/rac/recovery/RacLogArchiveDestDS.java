/*
 * Extends the archive destination table for cluster databases so that the destination column, and
 * from version 90 the quota column, show a text field with a hint when their values differ among
 * instances. The difs and quotaDifs arrays flag differing rows, and difs also keeps trailing empty
 * rows visible when they differ. A single layout bean holding a text input and a hint is built in
 * the constructor and refilled on each cell request. Every such getDataAt call therefore returns
 * the same object, holding only the latest cell's values.
 */
package oracle.sysman.emo.rac.recovery;

import java.util.ResourceBundle;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emo.adm.instance.recovery.LogArchiveDestDS;
import oracle.sysman.emo.adm.instance.recovery.LogArchiveDestStruct;

public class RacLogArchiveDestDS extends LogArchiveDestDS
{

  /**
   * Both arrays are indexed by row in the same order as ds and must cover every row read.
   */
  protected boolean []  difs             = null;
  protected boolean []  quotaDifs        = null;
  protected String      VALUE_DIF_HINT   = null;

  protected StackLayoutBean destBean     = null;
  protected TextInputBean   textBean     = null;
  protected StyledTextBean  hintBean     = null;

  /**
   * Column 1 is typed 108 in every table, and column 2 only in the version-90 table; getDataAt
   * replaces exactly those columns with the text-field bean.
   */
  private static int[] columnTypes = new int[] 
    { 
      0, 
      108, 
      0, 
    };

  private static int[] columnTypes81 = new int[] 
    { 
      0, 
      108, 
      0,
      0, 
    };

  private static int[] columnTypes90 = new int[] 
    { 
      0, 
      108, 
      108, 
      0,
      0, 
    };

  public RacLogArchiveDestDS(int versionForArchive, LogArchiveDestStruct [] ds, boolean [] difs, boolean [] quotaDifs, 
                             ResourceBundle messageBundle)
  {
    super(versionForArchive, ds, messageBundle);

    this.difs          = difs;
    this.quotaDifs     = quotaDifs;
    // ResourceBundle.getString throws MissingResourceException if the key is absent, which aborts
    // construction.
    this.VALUE_DIF_HINT= messageBundle.getString("VALUEDIFMSG");

    // Builds the shared beans that getDataAt fills for the editable columns.
    initDestUINode();
  }

  public void setDifs(boolean [] difs, boolean [] quotaDifs)
  {
    this.difs      = difs;
    this.quotaDifs = quotaDifs;
  }

  public void initVisibleRowCount()
  {
    // With no difference flags, the parent's rule decides the count.
    if (difs == null)
      super.initVisibleRowCount(); 
    else
    {
      if (ds == null)
        visibleRowCount = 0;
      else
      {
        // Example: four rows whose last two destinations are empty; if difs[3] is true the count
        // stays 4, and if both flags are false it drops to 2.
        visibleRowCount = ds.length;
        // The last rows could be empty
        while (visibleRowCount > 0                    && 
               ds[visibleRowCount - 1].destination.equals("") && 
               !difs[visibleRowCount - 1])
          visibleRowCount --;
      }
    }
  }

  public int getColumnType(int column_index)
  {
    // Example: version 92 uses the five-entry table, 85 the four-entry one, 80 or less the
    // three-entry one; the index must fit the chosen table.
    if (versionForArchive >= 90)
      return columnTypes90[column_index];
    else if (versionForArchive > 80)
      return columnTypes81[column_index];
    else
      return columnTypes[column_index];
  }

  public Object getDataAt(int row_index, int column_index)
  {
    // The hint is passed only when difs exists and flags this row; otherwise null clears any
    // earlier hint on the shared bean.
    if (column_index == 1)
      return getDestUINode(String.valueOf(column_index), (String)super.getDataAt(row_index, column_index), 
                           (difs != null && difs[row_index] ? VALUE_DIF_HINT : null), 
                           getMaximumLength(column_index), 
                           isReadOnly(row_index, column_index));
    else if ((versionForArchive >= 90) && (column_index == 2))
      return getDestUINode(String.valueOf(column_index), (String)super.getDataAt(row_index, column_index), 
                           (quotaDifs != null && quotaDifs[row_index] ? VALUE_DIF_HINT : null), 
                           getMaximumLength(column_index), 
                           isReadOnly(row_index, column_index));
    else
      return super.getDataAt(row_index, column_index);
  }

  /**
   * Fills the shared destination bean with a text field and its hint.
   **/
  protected Object getDestUINode(String name, String value, String hint, int column, boolean readonly)
  {
    // These setters overwrite the shared beans, so values from the previous cell are replaced.
    textBean.setText(value);
    textBean.setName(name);
    textBean.setReadOnly(readonly);
    textBean.setColumns(column);
    hintBean.setText(hint);

    return destBean;
  }

  protected void initDestUINode()
  {
    destBean = new StackLayoutBean();

    textBean = new TextInputBean();
    hintBean = new StyledTextBean("OraInlineErrorText");

    // Children are added in order: text field first, then the hint.
    destBean.addIndexedChild(textBean);
    destBean.addIndexedChild(hintBean);
  }

}
