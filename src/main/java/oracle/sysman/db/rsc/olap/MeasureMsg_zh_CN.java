package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Property resource bundle for Measure_zh_CN
 *
 */
public class MeasureMsg_zh_CN extends ListResourceBundle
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
   * The {0} placeholder in ERR_MEASURE_INIT must stay, since the caller fills it with the failure
   * detail when formatting.
   */
  static final Object[][] contents =
  {

    {"MEASURE", "度量"},

    {"ERR_MEASURE_INIT", "无法初始化度量对象: {0}。"}

  }; // end contents

} // end MeasureMsg_zh_CN
