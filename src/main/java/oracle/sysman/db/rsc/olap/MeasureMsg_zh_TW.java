package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Property resource bundle for Measure_zh_TW
 *
 */
public class MeasureMsg_zh_TW extends ListResourceBundle
{

  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // getContents hands back the shared static array itself, so a caller writing into it changes
    // the strings for every later lookup.
    return contents;
  }

  /**
   * Keys must match the base bundle; an absent key resolves through the parent bundle instead of
   * throwing.
   */
  static final Object[][] contents =
  {

    {"MEASURE", "計量"},

    {"ERR_MEASURE_INIT", "無法起始計量物件: {0}."}

  }; // end contents

} // end MeasureMsg_zh_TW
