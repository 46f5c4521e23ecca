/*
 * Supplies the traditional Chinese text for the job class pages as a ListResourceBundle.
 * ResourceBundle.getBundle chooses it for the zh_TW locale and takes lookups for keys not listed
 * here from the parent bundle. The static block builds the table once per class load, and
 * getContents passes it to the base class. The base class then answers getString and getObject
 * from its own map.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ClassMsg_zh_TW extends ListResourceBundle
{

  /**
   * Static and final, so it is set exactly once in the initializer below and every lookup after
   * that reads the same rows.
   */
  static final Object[][] contents;

  /**
   * The base class calls this to build its key map. Any key not present in the returned rows is
   * resolved through the parent chain instead.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static
  {
    contents = (new Object[][] {
      {
        "JOB_CLASSES", "\u6392\u7A0B\u5668\u5DE5\u4F5C\u985E\u5225"
      }, {
        "JOB_CLASS", "\u5DE5\u4F5C\u985E\u5225"
      }, {
        "CREATE_JOB_CLASS", "\u5EFA\u7ACB\u5DE5\u4F5C\u985E\u5225"
      }, {
        "VIEW", "\u6AA2\u8996"
      }, {
        "EDIT", "\u7DE8\u8F2F"
      }, {
        "DELETE", "\u522A\u9664"
      }, {
        "CREATE_LIKE", "\u5EFA\u7ACB\u76F8\u540C\u5167\u5BB9"
      }, {
        "NAME", "\u540D\u7A31"
      }, {
        "RSC_CON_GRP", "\u8CC7\u6E90\u7528\u6236\u7FA4\u7D44"
      }, {
        "SERVICE", "\u670D\u52D9\u540D\u7A31"
      }, {
        "COMMENTS", "\u8A3B\u89E3"
      }, {
        "EDIT_JOB_CLASS", "\u7DE8\u8F2F\u5DE5\u4F5C\u985E\u5225:"
      }, {
        "VIEW_JOB_CLASS", "\u6AA2\u8996\u5DE5\u4F5C\u985E\u5225:"
      }, {
        "RELATED_LINK", "\u76F8\u95DC\u9023\u7D50: "
      }, {
        "JOBS", "\u5DE5\u4F5C"
      }, {
        "GENERAL", "\u4E00\u822C"
      }, {
        "ERROR", "ERROR"
      }, {
        "NO_ITEM_FOUND", "\u627E\u4E0D\u5230\u9805\u76EE."
      }, {
        "NAME_SPECIFY", "\u5FC5\u9808\u6307\u5B9A\u540D\u7A31"
      }, {
        "CLASS_DESC", "\u5DE5\u4F5C\u985E\u5225\u6703\u5B9A\u7FA9\u57F7\u884C\u5DE5\u4F5C\u7684\u8CC7\u6E90\u7528\u6236\u7FA4\u7D44. \u5728\u8996\u7A97\u4E2D\u4F7F\u7528\u8CC7\u6E90\u898F\u5283, DBA \u53EF\u4EE5\u5728\u4E0D\u540C\u7684\u8CC7\u6E90\u7FA4\u7D44\u548C\u5DE5\u4F5C\u985E\u5225\u4E4B\u9593\u914D\u7F6E\u8CC7\u6E90."
      }, {
        "SEARCH_SEL_RSCGRP", "\u641C\u5C0B\u8207\u9078\u53D6: \u8CC7\u6E90\u7528\u6236\u7FA4\u7D44"
      }, {
        "FORCE_DROP", "\u5F37\u5236\u522A\u9664"
      }, {
        "NO_CLASSES_FOUND", "\u627E\u4E0D\u5230\u985E\u5225"
      }, {
        "SEL_RCG_DESC", "\u6309\u4E00\u4E0B\u9078\u53D6\u8CC7\u6E90\u7528\u6236\u7FA4\u7D44"
      }, {
        "CREATE", "\u5EFA\u7ACB"
      }, {
        "DESCRIPTION", "\u8AAA\u660E"
      }, {
        "LOGGING_LEVEL", "\u8A18\u9304\u65E5\u8A8C\u5C64\u6B21"
      }, {
        "OFF", "\u7121\u8A18\u9304\u65E5\u8A8C (\u95DC)"
      }, {
        "RUNS", "\u50C5\u8A18\u9304\u5DE5\u4F5C\u57F7\u884C (\u57F7\u884C)"
      }, {
        "FULL", "\u8A18\u9304\u6240\u6709\u8CC7\u6599 (\u5B8C\u6574)"
      }, {
        "FORCE_YES", "\u522A\u9664\u985E\u5225\u4E26\u5C07\u505C\u7528\u6240\u6709\u76F8\u4F9D\u7269\u4EF6."
      }, {
        "FORCE_NO", "\u5982\u679C\u6709\u76F8\u4F9D\u7269\u4EF6, \u5C31\u4E0D\u6703\u5C07\u5B83\u522A\u9664."
      }, {
        "LOG_HISTORY", "\u65E5\u8A8C\u4FDD\u7559\u671F\u9593 (\u5929)"
      }, {
        "SEARCH_SEL_SERVICE", "\u641C\u5C0B\u4E26\u9078\u53D6: \u670D\u52D9"
      }, {
        "SEL_SERVICE_DESC", "\u6309\u4E00\u4E0B\u4EE5\u9078\u53D6\u670D\u52D9"
      }
    });
  }
}
