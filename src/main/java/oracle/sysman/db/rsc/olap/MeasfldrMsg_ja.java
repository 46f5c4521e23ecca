package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Selected by the _ja suffix. A key missing here falls back to the parent bundle. Looking up a key
 * that is absent from the whole chain throws MissingResourceException.
 */
public class MeasfldrMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this table into its own map when it first builds its lookup. Changes
   * to the contents array after that point do not change what lookups return.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0}, {1} and {2} markers are MessageFormat argument indexes, not positions in the text. A
   * translation may therefore place them anywhere in the sentence while callers pass the same
   * arguments. The deletion question takes schema, cube and measure as {0}, {1} and {2}, just as
   * the Italian one does. ERR_MEASFLDR_INIT and the success message each take one argument, and
   * plain labels and button texts take none.
   */
  static final Object[][] contents =
  {
    {"CREATE_MEASFLDR", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u4f5c\u6210"},
    {"EDIT_MEASFLDR", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u7de8\u96c6: {0}"},
    {"VIEW_MEASFLDR", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u8868\u793a: {0}"},
    {"TITLE_GENERAL", "Oracle Enterprise Manager - \u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u4e00\u822c"},
    {"TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - \u30e1\u30b8\u30e3\u30fc\u306e\u5909\u66f4"},
    {"TITLE_VIEW", "Oracle Enterprise Manager - \u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0"},
    {"MODIFY_MEASURES", "\u30e1\u30b8\u30e3\u30fc\u306e\u5909\u66f4"},
    {"SELECTED_MEASURES", "\u9078\u629e\u6e08\u30e1\u30b8\u30e3\u30fc"},
    {"AVAILABLE_MEASURES", "\u4f7f\u7528\u53ef\u80fd\u30e1\u30b8\u30e3\u30fc"},
    {"ROOT", "<root>"},
    {"ADD_MEASURES", "\u30e1\u30b8\u30e3\u30fc\u306e\u8ffd\u52a0"},
    {"DELETE_MEASURE", "\u30e1\u30b8\u30e3\u30fc\u306e\u524a\u9664"},
    {"HEADER_SQL", "SQL"},
    {"MESSAGE_TYPE_CONFIRMATION", "\u78ba\u8a8d"},
    {"MESSAGE_TYPE_ERROR", "\u30a8\u30e9\u30fc"},
    {"MESSAGE_TYPE_INFORMATION", "\u60c5\u5831"},
    {"MESSAGE_TYPE_WARNING", "\u8b66\u544a"},
    {"MESSAGE_TYPE_VALIDATION_ERROR", "\u691c\u8a3c\u30a8\u30e9\u30fc"},
    {"MESSAGE_TYPE_EXCEPTION_ERROR", "\u4f8b\u5916\u30a8\u30e9\u30fc"},
    {"BUTTON_ADD", "\u8ffd\u52a0"},
    {"BUTTON_CANCEL", "\u53d6\u6d88"},
    {"BUTTON_DELETE", "\u524a\u9664"},
    {"BUTTON_GO", "\u5b9f\u884c"},
    {"BUTTON_NO", "\u3044\u3044\u3048"},
    {"BUTTON_OK", "OK"},
    {"BUTTON_SELECT", "\u9078\u629e"},
    {"BUTTON_YES", "\u306f\u3044"},
    {"COL_HEADER_CUBE_NAME", "\u30ad\u30e5\u30fc\u30d6\u540d"},
    {"COL_HEADER_MEASURE_NAME", "\u30e1\u30b8\u30e3\u30fc\u540d"},
    {"COL_HEADER_SCHEMA", "\u30b9\u30ad\u30fc\u30de"},
    {"COL_HEADER_STATE", "\u72b6\u614b"},
    {"LABEL_DESCRIPTION", "\u8aac\u660e"},
    {"LABEL_DESCRIPTION_LONG", "\u8a73\u7d30"},
    {"LABEL_DESCRIPTION_SHORT", "\u6982\u7565"},
    {"LABEL_MEASURE", "\u30e1\u30b8\u30e3\u30fc"},
    {"LABEL_NAME", "\u540d\u524d"},
    {"LABEL_PARENT_FOLDER", "\u89aa\u30d5\u30a9\u30eb\u30c0"},
    {"LABEL_SEARCH", "\u691c\u7d22"},
    {"ERROR_MSG_CORRECT_ERROR", "\u6b21\u306e\u30a8\u30e9\u30fc\u3092\u4fee\u6b63\u3057\u3066\u304f\u3060\u3055\u3044:"},
    {"ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
    {"ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u540d\u304c\u3001\u540c\u3058\u89aa\u30d5\u30a9\u30eb\u30c0\u306b\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"},
    {"MSG_DELETE_CONFIRMATION_MEASURE_BODY", "\u30e1\u30b8\u30e3\u30fc\u3092\u524a\u9664\u3059\u308b\u3068\u3001\u3053\u306e\u30d5\u30a9\u30eb\u30c0\u304b\u3089\u30e1\u30b8\u30e3\u30fc\u304c\u524a\u9664\u3055\u308c\u307e\u3059\u3002"},
    {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "\u30e1\u30b8\u30e3\u30fc(\u30b9\u30ad\u30fc\u30de: {0}, \u30ad\u30e5\u30fc\u30d6: {1}, \u30e1\u30b8\u30e3\u30fc: {2})\u3092\u524a\u9664\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"},
    {"MSG_NO_OBJECT_FOUND", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},
    {"MSG_STATE_NEW", "\u65b0\u898f"},
    {"MSG_TEXT_CONFIRM_TIP", "\u3053\u308c\u306b\u3088\u3063\u3066\u3053\u306e\u64cd\u4f5c\u7528\u306eSQL\u304c\u751f\u6210\u3055\u308c\u307e\u3059\u3002SQL\u306f\u3001\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30da\u30fc\u30b8\u3067\u300c\u9069\u7528\uff63\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u307e\u3067\u5b9f\u884c\u3055\u308c\u307e\u305b\u3093\u3002"},
    {"MSG_TEXT_SEARCH_ITEM", "\u9805\u76ee\u3092\u691c\u7d22\u3059\u308b\u306b\u306f\u3001\u30c6\u30ad\u30b9\u30c8\u30fb\u30d5\u30a3\u30fc\u30eb\u30c9\u306b\u5358\u8a9e\u3092\u5165\u529b\u3057\u3066\u300c\u5b9f\u884c\u300d\u30dc\u30bf\u30f3\u3092\u9078\u629e\u3057\u307e\u3059\u3002\u3059\u3079\u3066\u306e\u9805\u76ee\u306e\u30ea\u30b9\u30c8\u3092\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u3059\u3079\u3066\u306e\u691c\u7d22\u30dc\u30c3\u30af\u30b9\u306b\u4f55\u3082\u5165\u529b\u305b\u305a\u306b\u300c\u5b9f\u884c\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"},
    {"MSG_TEXT_SUCCESSFUL_MODIFIED", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0{0}\u304c\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002"},
    {"MSG_TEXT_SUCCESSFUL_SQL", "PL/SQL\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002"},
    {"ERR_MEASFLDR_INIT", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u521d\u671f\u5316\u306b\u5931\u6557\u3057\u307e\u3057\u305f: {0}\u3002"},
    {"ERR_CLIENT_LOCALE", "\u30a8\u30e9\u30fc - NLSUtil.getClientLocale()\u306b\u5bfe\u3057\u3066NULL\u304c\u8fd4\u3055\u308c\u307e\u3057\u305f"},
    {"ERR_GENERAL", "\u30e1\u30b8\u30e3\u30fc\u30fb\u30d5\u30a9\u30eb\u30c0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u51e6\u7406\u4e2d\u306e\u30a8\u30e9\u30fc\u3002"},
  };
}
