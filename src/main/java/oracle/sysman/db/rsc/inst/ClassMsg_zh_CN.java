/*
 * Supplies the simplified Chinese text for the job class pages as a ListResourceBundle. The table
 * is built once when the class initializes and is served through getContents.
 * ResourceBundle.getBundle picks this class for the zh_CN locale, and keys absent here fall back
 * to the parent bundle. Its keys match the Portuguese and Traditional Chinese bundles one for one,
 * including ERROR, whose text is the unchanged English word.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ClassMsg_zh_CN extends ListResourceBundle
{

  /**
   * Shared by every instance, since it is static and assigned once in the static block below.
   * ListResourceBundle copies its rows into a HashMap, so a duplicated key silently keeps the
   * later text.
   */
  static final Object[][] contents;

  /**
   * Returns the static table itself, not a copy, each time ListResourceBundle asks for it.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static
  {
    contents = (new Object[][] {
      {
        "JOB_CLASSES", "\u8C03\u5EA6\u7A0B\u5E8F\u4F5C\u4E1A\u7C7B"
      }, {
        "JOB_CLASS", "\u4F5C\u4E1A\u7C7B"
      }, {
        "CREATE_JOB_CLASS", "\u521B\u5EFA\u4F5C\u4E1A\u7C7B"
      }, {
        "VIEW", "\u67E5\u770B"
      }, {
        "EDIT", "\u7F16\u8F91"
      }, {
        "DELETE", "\u5220\u9664"
      }, {
        "CREATE_LIKE", "\u7C7B\u4F3C\u521B\u5EFA"
      }, {
        "NAME", "\u540D\u79F0"
      }, {
        "RSC_CON_GRP", "\u8D44\u6E90\u4F7F\u7528\u8005\u7EC4"
      }, {
        "SERVICE", "\u670D\u52A1\u540D"
      }, {
        "COMMENTS", "\u6CE8\u91CA"
      }, {
        "EDIT_JOB_CLASS", "\u7F16\u8F91\u4F5C\u4E1A\u7C7B:"
      }, {
        "VIEW_JOB_CLASS", "\u67E5\u770B\u4F5C\u4E1A\u7C7B:"
      }, {
        "RELATED_LINK", "\u76F8\u5173\u94FE\u63A5: "
      }, {
        "JOBS", "\u4F5C\u4E1A"
      }, {
        "GENERAL", "\u4E00\u822C\u4FE1\u606F"
      }, {
        "ERROR", "ERROR"
      }, {
        "NO_ITEM_FOUND", "\u672A\u627E\u5230\u4EFB\u4F55\u9879\u3002"
      }, {
        "NAME_SPECIFY", "\u5FC5\u987B\u6307\u5B9A\u540D\u79F0"
      }, {
        "CLASS_DESC", "\u4F5C\u4E1A\u7C7B\u5B9A\u4E49\u4E86\u8FD0\u884C\u4F5C\u4E1A\u7684\u8D44\u6E90\u4F7F\u7528\u8005\u7EC4\u3002\u901A\u8FC7\u4F7F\u7528\u7A97\u53E3\u4E2D\u7684\u8D44\u6E90\u8BA1\u5212, DBA \u53EF\u4EE5\u5728\u4E0D\u540C\u8D44\u6E90\u7EC4\u548C\u4E0D\u540C\u4F5C\u4E1A\u7C7B\u4E4B\u95F4\u5206\u914D\u8D44\u6E90\u3002"
      }, {
        "SEARCH_SEL_RSCGRP", "\u641C\u7D22\u548C\u9009\u62E9: \u8D44\u6E90\u4F7F\u7528\u8005\u7EC4"
      }, {
        "FORCE_DROP", "\u5F3A\u5236\u5220\u9664"
      }, {
        "NO_CLASSES_FOUND", "\u627E\u4E0D\u5230\u7C7B"
      }, {
        "SEL_RCG_DESC", "\u5355\u51FB\u4EE5\u9009\u62E9\u8D44\u6E90\u4F7F\u7528\u8005\u7EC4"
      }, {
        "CREATE", "\u521B\u5EFA"
      }, {
        "DESCRIPTION", "\u8BF4\u660E"
      }, {
        "LOGGING_LEVEL", "\u4E8B\u4EF6\u8BB0\u5F55\u7EA7\u522B"
      }, {
        "OFF", "\u65E0\u4E8B\u4EF6\u8BB0\u5F55 (OFF)"
      }, {
        "RUNS", "\u53EA\u8FD0\u884C\u65E5\u5FD7\u4F5C\u4E1A (RUNS)"
      }, {
        "FULL", "\u8BB0\u5F55\u6240\u6709\u4E8B\u4EF6 (FULL)"
      }, {
        "FORCE_YES", "\u5220\u9664\u7C7B\u5E76\u7981\u7528\u6240\u6709\u4ECE\u5C5E\u5BF9\u8C61\u3002"
      }, {
        "FORCE_NO", "\u5982\u679C\u5B58\u5728\u4ECE\u5C5E\u5BF9\u8C61, \u5C31\u4E0D\u4F1A\u5C06\u5176\u5220\u9664\u3002"
      }, {
        "LOG_HISTORY", "\u65E5\u5FD7\u4FDD\u7559\u671F (\u5929)"
      }, {
        "SEARCH_SEL_SERVICE", "\u641C\u7D22\u548C\u9009\u62E9: \u670D\u52A1"
      }, {
        "SEL_SERVICE_DESC", "\u5355\u51FB\u4EE5\u9009\u62E9\u670D\u52A1"
      }
    });
  }
}
