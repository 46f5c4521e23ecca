/*
 * Supplies Traditional Chinese (Taiwan) text for the import wizard: page titles for file and
 * database-link imports, radio-button labels, hints, option descriptions and error or status
 * dialogs, all held in one key/value table. ResourceBundle.getBundle picks this class by the
 * _zh_TW suffix after the ImportMsg base name when the requested locale matches. It then reads the
 * table through getContents and answers each getString call from it. Code asks for a key such as
 * TITLE_OPTIONS and gets the text for the chosen locale. A key missing here is looked up in the
 * parent bundle chain, and getString throws MissingResourceException if no bundle in the chain
 * holds it.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a public no-argument constructor (the implicit one here),
 * because ResourceBundle.getBundle creates it by reflection. Renaming the class or moving its
 * package breaks the match between base name and locale suffix, so lookups would quietly fall back
 * to another locale's bundle.
 */
public class ImportMsg_zh_TW extends ListResourceBundle {

  /**
   * Each row is {key, value}. ListResourceBundle throws NullPointerException if any key or value
   * is null when it builds its lookup map. getString casts the value, so a non-String value would
   * throw ClassCastException. If a key appears twice, the later row replaces the earlier one. Rows
   * are grouped under page comments only for readability, and their order has no effect on lookup.
   * Four values contain a {0} slot: FILE_AT_ROW_DOES_NOT_EXIST_ERROR, TABLES_FROM_THIS_SCHEMA,
   * FILE_AT_ROW_HAS_NO_READ_PERMISSIONS and DUMP_FILE_SET_ERROR. For example, formatting the first
   * with argument 3 puts 3 where {0} stands. TABLES_FROM_THIS_SCHEMA also wraps its slot in
   * <B></B> tags.
   */
  static final Object[][] contents =
      {
          // Import Page Titles
          { "TITLE_INTRODUCTION"
          ,"\u532f\u5165: \u7c21\u4ecb"
          }
        , { "TITLE_FILES"
          ,"\u532f\u5165: \u6a94\u6848"
          }
        , { "TITLE_REORDER_FILES"
          ,"\u532f\u5165: \u91cd\u65b0\u6392\u5217\u6a94\u6848"
          }
        , { "TITLE_CREDENTIALS"
          ,"\u532f\u5165: \u8b49\u660e\u8cc7\u6599"
          }
        , { "TITLE_IMPORT_TYPE"
          ,"\u532f\u5165: \u532f\u5165\u985e\u578b"
          }
        , { "TITLE_IMPORT_READ_PROCESSING"
          ,"\u532f\u5165: \u8655\u7406: \u8b80\u53d6\u532f\u5165\u6a94\u6848"
          }
        , { "TITLE_SELECT_USERS"
          ,"\u532f\u5165: \u7db1\u8981"
          }
        , { "TITLE_SELECT_TABLES"
          ,"\u532f\u5165: \u8868\u683c"
          }
        , { "TITLE_SELECT_TABLESPACES"
          ,"\u532f\u5165: \u8868\u683c\u7a7a\u9593"
          }
        , { "TITLE_AVAILABLE_USERS"
          ,"\u532f\u5165: \u65b0\u589e\u7db1\u8981"
          }
        , { "TITLE_AVAILABLE_TABLES"
          ,"\u532f\u5165: \u65b0\u589e\u8868\u683c"
          }
        , { "TITLE_AVAILABLE_TABLESPACES"
          ,"\u532f\u5165: \u65b0\u589e\u8868\u683c\u7a7a\u9593"
          }
        , { "TITLE_USER_MAPPING"
          ,"\u532f\u5165: \u91cd\u65b0\u5c0d\u61c9"
          }
        , { "TITLE_OPTIONS"
          ,"\u532f\u5165: \u9078\u9805"
          }
        , { "TITLE_SCHEDULE"
          ,"\u532f\u5165: \u6392\u7a0b"
          }
        , { "TITLE_SUMMARY"
          ,"\u532f\u5165: \u8907\u67e5"
          }
        , { "TITLE_DIRECTORY_OBJECT_CREATE"
          ,"\u532f\u5165: \u5efa\u7acb\u76ee\u9304\u7269\u4ef6"
          }
        // Network import  Page Titles
        , { "TITLE_NETWORK_INTRODUCTION"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u7c21\u4ecb"
          }
        , { "TITLE_NETWORK_FILES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u4f86\u6e90"
          }
        , { "TITLE_NETWORK_REORDER_FILES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u91cd\u65b0\u6392\u5217\u6a94\u6848"
          }
        , { "TITLE_NETWORK_CREDENTIALS"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8b49\u660e\u8cc7\u6599"
          }
        , { "TITLE_NETWORK_IMPORT_TYPE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u532f\u5165\u985e\u578b"
          }
        , { "TITLE_NETWORK_SELECT_USERS"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u7db1\u8981"
          }
        , { "TITLE_NETWORK_SELECT_TABLES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8868\u683c"
          }
        , { "TITLE_NETWORK_SELECT_TABLESPACES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8868\u683c\u7a7a\u9593"
          }
        , { "TITLE_NETWORK_AVAILABLE_USERS"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u65b0\u589e\u7db1\u8981"
          }
        , { "TITLE_NETWORK_AVAILABLE_TABLES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u65b0\u589e\u8868\u683c"
          }
        , { "TITLE_NETWORK_AVAILABLE_TABLESPACES"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u65b0\u589e\u8868\u683c\u7a7a\u9593"
          }
        , { "TITLE_NETWORK_USER_MAPPING"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u91cd\u65b0\u5c0d\u61c9"
          }
        , { "TITLE_NETWORK_OPTIONS"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u9078\u9805"
          }
        , { "TITLE_NETWORK_ESTIMATE_PROCESSING"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8655\u7406: \u9810\u4f30\u78c1\u789f\u7a7a\u9593"
          }
        , { "TITLE_NETWORK_SCHEDULE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u6392\u7a0b"
          }
        , { "TITLE_NETWORK_SUMMARY"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8907\u67e5"
          }
        , { "TITLE_NETWORK_ESTIMATE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u9810\u4f30\u78c1\u789f\u7a7a\u9593"
          }
        , { "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u5efa\u7acb\u76ee\u9304\u7269\u4ef6"
          }
        // titles for radio buttons
        , { "IMPORT_FILES"
          ,"\u8981\u532f\u5165\u7684\u6a94\u6848"
          }
        , { "IMPORT_DBLINK"
          ,"\u532f\u5165\u8cc7\u6599\u5eab\u9023\u7d50"
          }
        , { "IMPORT_TYPE"
          ,"\u532f\u5165\u985e\u578b"
          }
        , { "USER_MAPPING"
          ,"\u91cd\u65b0\u5c0d\u61c9"
          }
        , { "DATA"
          ,"\u4f86\u6e90"
          }
        , { "IMPORT"
          ,"\u532f\u5165"
          }
        // 1st page
        , { "INTRO_TEXT"
          ,"\u300c\u532f\u5165\u7cbe\u9748\u300d\u6703\u5f9e\u5148\u524d\u532f\u51fa\u7684\u4e8c\u9032\u4f4d\u683c\u5f0f\u532f\u51fa (\u50be\u5370) \u6a94, \u64f7\u53d6\u8cc7\u6599, \u5354\u52a9\u60a8\u8907\u88fd\u8cc7\u6599\u81f3 Oracle \u8cc7\u6599\u5eab."
          }
        // 1st page - read from file
        , { "SPECIFY_IMPORT_FILES"
          ,"\u6307\u5b9a\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u6a5f\u5668\u4e0a\u4e4b\u532f\u5165\u6a94\u6848\u7684\u5b8c\u6574\u8def\u5f91\u548c\u540d\u7a31."
          }
        // 1st page - import choices prompt
        , { "SELECT_IMPORT_CHOICES"
          ,"\u8acb\u7531\u4e0b\u5217\u9078\u53d6\u532f\u5165\u9078\u9805"
          }
        // 1st page - manual radio button
        , { "IMPORT_CHOICE_MANUAL"
          ,"\u624b\u52d5\u6307\u5b9a\u8981\u532f\u5165\u7684\u9805\u76ee"
          }
        // 1st page - manual supporting text
        , { "IMPORT_CHOICE_MANUAL_MORE"
          ,"\u60a8\u5fc5\u9808\u77e5\u9053\u532f\u5165\u6a94\u7684\u5167\u5bb9\u624d\u80fd\u6b63\u78ba\u4f7f\u7528\u6b64\u9078\u9805."
          }
        // 1st page - manual supporting text for database
        , { "IMPORT_CHOICE_MANUAL_DB_MORE"
          ,"\u60a8\u5fc5\u9808\u77e5\u9053\u6b63\u5728\u532f\u5165\u4e4b\u8cc7\u6599\u5eab\u7684\u5167\u5bb9\u624d\u80fd\u6b63\u78ba\u4f7f\u7528\u6b64\u9078\u9805."
          }
        // 1st page - read from file radio button
        , { "IMPORT_CHOICE_READ_FILE"
          ,"\u8b80\u53d6\u532f\u5165\u6a94\u4e26\u9078\u53d6\u8981\u532f\u5165\u7684\u7269\u4ef6"
          }
        // 1st page - read from database radio button
        , { "IMPORT_CHOICE_READ_DB"
          ,"\u67e5\u8a62\u6b63\u5728\u532f\u5165\u7684\u8cc7\u6599\u5eab, \u7136\u5f8c\u9078\u53d6\u8981\u532f\u5165\u7684\u7269\u4ef6."
          }
        // 1st page - read from file supporting text
        , { "IMPORT_CHOICE_READ_FILE_MORE"
          ,"\u6a94\u6848\u5167\u5bb9\u662f\u4ee5\u5716\u5f62\u65b9\u5f0f\u986f\u793a, \u65b9\u4fbf\u60a8\u9078\u53d6\u8981\u532f\u5165\u7684\u7269\u4ef6."
          }
        // 1st page - read from database supporting text
        , { "IMPORT_CHOICE_READ_DB_MORE"
          ,"\u6b63\u5728\u532f\u5165\u7684\u8cc7\u6599\u5eab\u5167\u5bb9\u6703\u4ee5\u5716\u5f62\u986f\u793a, \u56e0\u6b64\u60a8\u53ef\u4ee5\u5f88\u5bb9\u6613\u7684\u9078\u53d6\u8981\u532f\u5165\u7684\u7269\u4ef6."
          }
        // 1st page - error pop up
        , { "IMPORT_FILE_ERROR"
          ,"\u81f3\u5c11\u5fc5\u9808\u6307\u5b9a\u4e00\u500b\u532f\u5165\u6a94."
          }
        , { "FILE_AT_ROW_DOES_NOT_EXIST_ERROR"
          ,"\u7b2c {0} \u5217\u7684\u6a94\u6848\u4e0d\u5b58\u5728."
          }
        // 2nd page - comma separated list
        , { "COMMA_SEPARATED_LIST"
          ,"\u7528\u6cd5: value1,value2..."
          }
        // 2nd page
        , { "WHAT_IMPORT_TYPE"
          ,"\u60a8\u8981\u57f7\u884c\u54ea\u4e00\u985e\u7684\u532f\u5165?"
          }
        // 2nd page - entire file
        , { "ENTIRE_FILE"
          ,"\u6240\u6709\u6a94\u6848"
          }
        // 2nd page - entire database
        , { "ENTIRE_DATABASE"
          ,"\u6574\u500b\u8cc7\u6599\u5eab"
          }
        // 2nd page - heading
        , { "IMPORT_USER_MANUAL"
          ,"\u5c07\u6703\u5f9e\u532f\u5165\u6a94\u532f\u5165\u6240\u9078\u7db1\u8981\u7684\u6240\u6709\u7269\u4ef6."
          }
        // 2nd page - heading
        , { "IMPORT_TABLE_MANUAL"
          ,"\u53ea\u6703\u5f9e\u532f\u5165\u6a94\u532f\u5165\u6240\u9078\u7db1\u8981\u4e2d\u5305\u542b\u7684\u8868\u683c."
          }
        // 2nd page - heading
        , { "IMPORT_TABLESPACE_MANUAL"
          ,"\u53ea\u6703\u5f9e\u532f\u5165\u6a94\u532f\u5165\u9078\u53d6\u7684\u8868\u683c\u7a7a\u9593."
          }
        // 2nd page - heading
        , { "IMPORT_TRANSPORT_TABLESPACE_MANUAL"
          ,"\u53ea\u6703\u532f\u5165\u9078\u53d6\u4e4b\u8868\u683c\u7a7a\u9593\u7684\u8cc7\u6599\u6a94."
          }
        // 2nd page - users label
        , { "USERS_COLON"
          ,"\u7db1\u8981"
          }
        // 2nd page - tables label
        , { "TABLES_COLON"
          ,"\u8868\u683c"
          }
        // 2nd page - tablespaces label
        , { "TABLESPACES_COLON"
          ,"\u8868\u683c\u7a7a\u9593"
          }
        // 2nd page - owners label
        , { "OWNERS_COLON"
          ,"\u64c1\u6709\u8005"
          }
        // 2nd page - datafiles label
        , { "DATAFILES_COLON"
          ,"\u8cc7\u6599\u6a94"
          }
        // 2nd page - missing from user error pop up
        , { "FROM_USER_ERROR"
          ,"\u81f3\u5fc5\u5fc5\u9808\u6307\u5b9a\u4e00\u500b\u7db1\u8981."
          }
        // 2nd page - missing tables error pop up
        , { "TABLES_ERROR"
          ,"\u81f3\u5c11\u5fc5\u9808\u6307\u5b9a\u4e00\u500b\u8868\u683c."
          }
        // 1st page - import database from file radio button
        , { "IMPORT_DATABASE_FILE"
          ,"\u532f\u5165\u6574\u500b\u8cc7\u6599\u5eab."
          }
        // 1st page - import user from file radio button
        , { "IMPORT_USER_FILE"
          ,"\u60a8\u53ef\u4ee5\u9078\u64c7\u4e00\u6216\u591a\u500b\u7db1\u8981, \u4e26\u532f\u5165\u9019\u4e9b\u7db1\u8981\u4e2d\u7684\u7269\u4ef6"
          }
        // 1st page - import table from file radio button
        , { "IMPORT_TABLE_FILE"
          ,"\u60a8\u53ef\u4ee5\u9078\u64c7\u4e00\u6216\u591a\u500b\u8981\u532f\u5165\u7684\u8868\u683c."
          }
        , { "IMPORT_TABLE_FILE_10I"
          ,"\u60a8\u53ef\u4ee5\u9078\u64c7\u4e00\u6216\u591a\u500b\u8981\u5f9e\u6240\u9078\u7db1\u8981\u532f\u5165\u7684\u8868\u683c."
          }
        // 1st page - import tablespace from file radio button
        , { "IMPORT_TABLESPACE_FILE"
          ,"\u53ef\u8b93\u60a8\u5f9e\u4e00\u500b\u6216\u4ee5\u4e0a\u9078\u53d6\u7684\u8868\u683c\u7a7a\u9593\u532f\u5165\u8868\u683c. \u6ce8\u610f: \u5c07\u4e0d\u6703\u532f\u5165\u8868\u683c\u7a7a\u9593\u672c\u8eab, \u4e14\u5fc5\u9808\u5b58\u5728\u65bc\u8cc7\u6599\u5eab\u4e2d."
          }
        // 1st page - import transport tablespace from file radio button
        , { "IMPORT_TRANSPORT_TABLESPACE_FILE"
          ,"\u60a8\u53ef\u4ee5\u532f\u5165\u4e00\u6216\u591a\u500b\u6240\u9078\u8868\u683c\u7a7a\u9593\u7684\u50b3\u8f38\u63cf\u8ff0\u8cc7\u6599."
          }
        // 2nd page - supporting text
        , { "IMPORT_FILES_BEING_READ"
          ,"\u6b63\u5728\u8b80\u53d6\u532f\u5165\u6a94."
          }
        // 2nd page - users supporting text
        , { "SPECIFY_USERS"
          ,"\u6307\u5b9a\u8981\u532f\u5165\u5176\u7269\u4ef6\u7684\u7db1\u8981."
          }
        // 2nd page - tables supporting text
        , { "SPECIFY_TABLES"
          ,"\u6307\u5b9a\u8981\u532f\u5165\u7684\u8868\u683c\u548c (\u6216) \u5206\u5272\u5340."
          }
        // 2nd page - tablespaces supporting text
        , { "SPECIFY_TABLESPACES"
          ,"\u6307\u5b9a\u8981\u532f\u5165\u7684\u8868\u683c\u7a7a\u9593."
          }
        // 2nd page - transport tablespaces supporting text
        , { "SPECIFY_TRANSPORT_TABLESPACES"
          ,"\u6307\u5b9a\u8981\u5728\u53ef\u50b3\u8f38\u8868\u683c\u7a7a\u9593\u6a21\u5f0f\u532f\u5165\u5176\u7269\u4ef6\u4e4b\u63cf\u8ff0\u8cc7\u6599\u7684\u8868\u683c\u7a7a\u9593."
          }
        , { "TABLES_FROM_SAME_SCHEMA"
          ,"\u8868\u683c\u5fc5\u9808\u5168\u90e8\u5c6c\u65bc\u540c\u4e00\u500b\u7db1\u8981."
          }
        , { "TABLES_FROM_THIS_SCHEMA"
          ,"\u8868\u683c\u5fc5\u9808\u5168\u90e8\u5c6c\u65bc\u540c\u4e00\u500b\u7db1\u8981. \u60a8\u5148\u524d\u662f\u5f9e <B>{0}</B> \u7db1\u8981\u9078\u53d6\u8868\u683c. \u60a8\u53ef\u4ee5\u5148\u5c07\u6240\u6709\u7269\u4ef6\u81ea\u300c\u8868\u683c\u300d\u9801\u9762\u79fb\u9664, \u7136\u5f8c\u5f9e\u5176\u4ed6\u7db1\u8981\u9078\u53d6\u8868\u683c."
          }
        // 2nd page - missing user error pop up
        , { "SELECT_USER_ERROR"
          ,"\u81f3\u5c11\u5fc5\u9808\u9078\u53d6\u4e00\u500b\u7db1\u8981."
          }
        // 2nd page - missing table error pop up
        , { "SELECT_TABLE_ERROR"
          ,"\u81f3\u5c11\u5fc5\u9808\u9078\u53d6\u4e00\u500b\u8868\u683c."
          }
        // 3rd page
        , { "SOURCE_SCHEMA"
          ,"\u4f86\u6e90\u7db1\u8981"
          }
        // 3rd page
        , { "DESTINATION_SCHEMA"
          ,"\u76ee\u7684\u5730\u7db1\u8981"
          }
        // 3rd page
        , { "YOU_CAN_MAP_SCHEMAS"
          ,"\u60a8\u53ef\u4ee5\u5c07\u4e00\u500b\u7db1\u8981\u4e2d\u7684\u8cc7\u6599\u532f\u5165\u5176\u4ed6\u7db1\u8981."
          }
        // 3rd page
        , { "REMAP_SCHEMAS_HEADER"
          ,"\u91cd\u65b0\u5c0d\u61c9\u7db1\u8981"
          }
        // 4th tablespaces page
        , { "SOURCE_TABLESPACE"
          ,"\u4f86\u6e90\u8868\u683c\u7a7a\u9593"
          }
        // 4th tablespaces page
        , { "DESTINATION_TABLESPACE"
          ,"\u76ee\u7684\u5730\u8868\u683c\u7a7a\u9593"
          }
        // 4th tablespaces page
        , { "YOU_CAN_MAP_TABLESPACES"
          ,"\u60a8\u53ef\u4ee5\u5c07\u4e00\u500b\u8868\u683c\u7a7a\u9593\u4e2d\u7684\u8cc7\u6599\u532f\u5165\u5176\u4ed6\u8868\u683c\u7a7a\u9593."
          }
        // 4th tablespaces page
        , { "REMAP_TABLESPACES_HEADER"
          ,"\u91cd\u65b0\u5c0d\u61c9\u8868\u683c\u7a7a\u9593"
          }
        // 4th datafiles page
        , { "SOURCE_DATAFILE"
          ,"\u4f86\u6e90\u8cc7\u6599\u6a94"
          }
        // 4th datafiles page
        , { "DESTINATION_DATAFILE"
          ,"\u76ee\u7684\u5730\u8cc7\u6599\u6a94"
          }
        // 4th datafiles page
        , { "YOU_CAN_MAP_DATAFILES"
          ,"\u60a8\u53ef\u4ee5\u8b8a\u66f4\u532f\u5165\u8cc7\u6599\u5eab\u4e4b DLL \u4e2d\u7684\u8cc7\u6599\u6a94\u540d\u7a31; \u76ee\u6a19\u8cc7\u6599\u6a94\u540d\u7a31\u61c9\u8a72\u8207\u5b83\u5011\u88ab\u53c3\u7167\u8655\u4e4b SQL \u6558\u8ff0\u53e5\u4e2d\u7684\u540d\u7a31\u76f8\u540c."
          }
        // 4th datafiles page
        , { "REMAP_DATAFILES_HEADER"
          ,"\u91cd\u65b0\u5c0d\u61c9\u8cc7\u6599\u6a94"
          }
        , { "DATA_FILES_REUSE"
          ,"\u91cd\u8907\u4f7f\u7528\u8cc7\u6599\u6a94"
          }
        , { "NO_OVERWRITE_DATA_FILES"
          ,"\u4e0d\u8986\u5beb\u73fe\u6709\u7684\u8cc7\u6599\u6a94"
          }
        , { "OVERWRITE_DATA_FILES"
          ,"\u8986\u5beb\u73fe\u6709\u7684\u8cc7\u6599\u6a94"
          }
        , { "OVERWRITE_DATA_FILES_HINT"
          ,"\u5efa\u7acb\u8868\u683c\u7a7a\u9593\u8207\u9810\u5148\u5b58\u5728\u7684\u6a94\u6848\u885d\u7a81\u6642\u6240\u8981\u63a1\u53d6\u7684\u52d5\u4f5c. \u9810\u8a2d\u7684\u52d5\u4f5c\u662f\u7565\u904e\u5efa\u7acb\u8868\u683c\u7a7a\u9593."
          }
        , { "OBJECT_CREATION_ERROR"
          ,"\u7269\u4ef6\u5efa\u7acb\u932f\u8aa4"
          }
        , { "REPORT_OBJECT_CREATION_ERROR"
          ,"\u5831\u8868\u7269\u4ef6\u5efa\u7acb\u932f\u8aa4"
          }
        , { "NO_REPORT_OBJECT_CREATION_ERROR"
          ,"\u5efa\u7acb\u8cc7\u6599\u5eab\u7269\u4ef6\u6642\u5ffd\u7565\u7269\u4ef6\u5efa\u7acb\u932f\u8aa4"
          }
        , { "UNUSABLE_INDEXES"
          ,"\u7121\u6cd5\u4f7f\u7528\u7684\u7d22\u5f15"
          }
        , { "NO_SKIP_UNUSABLE_INDEXES"
          ,"\u4e0d\u7565\u904e\u8a2d\u6210\u300c\u7d22\u5f15\u7121\u6cd5\u4f7f\u7528\u300d\u72c0\u614b\u7684\u7d22\u5f15"
          }
        , { "SKIP_UNUSABLE_INDEXES"
          ,"\u7565\u904e\u8a2d\u6210\u300c\u7d22\u5f15\u7121\u6cd5\u4f7f\u7528\u300d\u72c0\u614b\u7684\u7d22\u5f15"
          }
        , { "WRITE_INDEX_CREATION_COMMANDS"
          ,"\u5c07\u7d22\u5f15\u5efa\u7acb\u547d\u4ee4\u5beb\u5165\u6a94\u6848"
          }
        , { "INDEX_FILE_COLON"
          ,"\u7d22\u5f15\u6a94\u6848"
          }
        , { "PERFORM_TOID_VALIDATION"
          ,"\u57f7\u884c\u985e\u578b\u7684\u552f\u4e00 ID  (TOID) \u9a57\u8b49"
          }
        , { "SPECIFY_EXCLUDE_TOID"
          ,"\u6307\u5b9a\u8981\u5f9e\u985e\u578b\u4e4b\u552f\u4e00 ID (TOID) \u6bd4\u8f03\u6392\u9664\u7684\u985e\u578b."
          }
        , { "INDEX_FILE_ERROR"
          ,"\u5fc5\u9808\u6307\u5b9a\u4e00\u500b\u7d22\u5f15\u6a94\u6848."
          }
        , { "SQL_FILE_ERROR"
          ,"\u5fc5\u9808\u6307\u5b9a SQL \u6a94\u6848."
          }
        , { "ASSOCIATED_OBJECT_TYPES"
          ,"\u6307\u5b9a\u8981\u532f\u5165\u7684\u76f8\u95dc\u7269\u4ef6."
          }
        // 5th options page - commit
        , { "COMMIT"
          ,"\u78ba\u8a8d"
          }
        // 5th options page - commit
        , { "NO_COMMIT_EACH_INSERT"
          ,"\u6bcf\u6b21\u63d2\u5165\u9663\u5217\u5f8c\u4e0d\u78ba\u8a8d"
          }
        // 5th options page - commit
        , { "COMMIT_EACH_INSERT"
          ,"\u6bcf\u6b21\u63d2\u5165\u9663\u5217\u5f8c\u78ba\u8a8d"
          }
        // 5th options page - statistics
        , { "STATISTICS"
          ,"\u7d71\u8a08\u503c"
          }
        // 5th options page - analyze
        , { "ANALYZE"
          ,"\u5206\u6790"
          }
        // 5th options page - statistics=none
        , { "NO_EXECUTE_ANALYZE"
          ,"\u4e0d\u57f7\u884c\u5728\u532f\u5165\u6a94\u4e2d\u627e\u5230\u7684 ANALYZE \u6558\u8ff0\u53e5"
          }
        // 5th options page - statistics=analyze
        , { "EXECUTE_ANALYZE"
          ,"\u57f7\u884c\u5728\u532f\u5165\u6a94\u4e2d\u627e\u5230\u7684 ANALYZE \u6558\u8ff0\u53e5"
          }
        // 5th options page - recalculate statistics
        , { "YOU_CAN_RECALCULATE_STATISTICS"
          ,"\u5982\u679c\u60a8\u5728\u9032\u884c\u532f\u51fa\u6642\u6307\u5b9a\u8981\u5728\u532f\u51fa\u7522\u751f\u6700\u4f73\u5316\u8655\u7406\u7a0b\u5f0f\u7d71\u8a08\u503c, \u90a3\u9ebc\u60a8\u5728\u532f\u5165\u6642\u53ef\u80fd\u9700\u8981\u91cd\u65b0\u8a08\u7b97\u9019\u4e9b\u7d71\u8a08\u503c.  \u60a8\u53ef\u4ee5\u9078\u53d6\u300c\u91cd\u65b0\u8a08\u7b97\u7d71\u8a08\u503c\u300d\u9078\u9805, \u8b93\u300c\u532f\u5165\u300d\u5ffd\u7565\u300c\u532f\u51fa\u300d\u7522\u751f\u7684\u539f\u59cb\u7d71\u8a08\u503c, \u50c5\u532f\u5165 ANALYZE COMPUTE \u6558\u8ff0\u53e5. \u4f9d\u7167\u9810\u8a2d,\u300c\u532f\u5165\u300d\u6703\u76e1\u53ef\u80fd\u7684\u4f7f\u7528\u539f\u59cb\u7d71\u8a08\u503c."
          }
        // 5th options page - recalculate statistics=none
        , { "NO_RECALCULATE_STATISTICS"
          ,"\u4e0d\u91cd\u65b0\u8a08\u7b97\u7d71\u8a08\u503c"
          }
        // 5th options page - recalculate statistics=analyze
        , { "RECALCULATE_STATISTICS"
          ,"\u91cd\u65b0\u8a08\u7b97\u7d71\u8a08\u503c"
          }
        // 5th options page - generated SQL file
        , { "GENERATE_SQL_FILE"
          ,"\u7522\u751f SQL \u6a94\u6848"
          }
        // 5th options page - text for generating SQL file
        , { "GENERATE_SQL_FILE_TEXT"
          ,"\u6703\u5efa\u7acb\u5177\u6709\u5fc5\u8981\u4e4b\u547d\u4ee4\u7684 SQL \u6a94\u6848; \u4e0d\u6703\u5c07\u4efb\u4f55\u9805\u76ee\u8f09\u5165\u8cc7\u6599\u5eab."
          }
        // 6th options page, text for write row data
        , { "GENERATE_ROW_DATA_FILE"
          ,"\u5132\u5b58\u7121\u6cd5\u8f09\u5165\u6a94\u6848\u7684\u8cc7\u6599\u5217\u8cc7\u6599"
          }
        // 6th options page - parallelism text
        , { "PARALLELISM_TEXT"
          ,"\u6307\u5b9a\u532f\u5165\u5de5\u4f5c\u4e4b\u4f5c\u7528\u4e2d\u57f7\u884c\u4f5c\u696d\u7684\u7e6b\u7dda\u6578\u76ee\u4e0a\u9650. \u60a8\u53ef\u4ee5\u4f7f\u7528\u9019\u500b\u9078\u9805\u4f86\u5354\u8abf\u8cc7\u6e90\u4f7f\u7528\u548c\u7d93\u6b77\u6642\u9593. \u53ea\u6709\u300c\u4f01\u696d\u7248\u300d\u624d\u63d0\u4f9b\u5e73\u884c\u8655\u7406."
          }
        // 6th options page - parallelism label
        , { "PARALLELISM_LABEL"
          ,"\u532f\u5165\u5de5\u4f5c\u4e2d\u7684\u7e6b\u7dda\u6578\u76ee\u4e0a\u9650"
          }
        // 6th options page - operation description text
        , { "OPERATION_TEXT"
          ,"\u6307\u5b9a\u532f\u5165\u4f5c\u696d\u7684\u540d\u7a31.  \u5982\u679c\u672a\u6307\u5b9a\u540d\u7a31, \u5c07\u6703\u7522\u751f\u7cfb\u7d71\u9810\u8a2d\u540d\u7a31."
          }
        , { "ERROR_ESTIMATE_FAILURE_TITLE"
          ,"\u532f\u5165\u9810\u4f30\u5931\u6557"
          }
        , { "ESTIMATE_SUCCESS_TITLE"
          ,"\u532f\u5165\u9810\u4f30\u6210\u529f"
          }
        // STORAGE OPTIONS page - keep master label
        , { "KEEP_MASTER"
          ,"\u532f\u5165\u5b8c\u6210\u5f8c\u4fdd\u7559\u4e3b\u8981\u8868\u683c"
          }
        // Schedule Import heading - content item
        , { "ASSOCIATED_OBJECTS_LABEL"
          ,"\u532f\u5165\u5167\u5bb9"
          }
        // content to import
        , { "CONTENT_TEXT"
          ,"\u8981\u5f9e\u4f86\u6e90\u8cc7\u6599\u5eab\u532f\u5165\u54ea\u4e9b\u5167\u5bb9"
          }
        // content option all data
        , { "ALL_TEXT"
          ,"\u532f\u5165\u63cf\u8ff0\u8cc7\u6599\u548c\u8cc7\u6599"
          }
        // content option data only
        , { "DATA_ONLY_TEXT"
          ,"\u50c5\u532f\u5165\u8868\u683c\u8cc7\u6599\u5217\u8cc7\u6599"
          }
        // content option metadata only
        , { "METADATA_ONLY_TEXT"
          ,"\u50c5\u532f\u5165\u8cc7\u6599\u5eab\u7269\u4ef6\u5b9a\u7fa9"
          }
        , { "ACCESS_METHOD_TEXT"
          ,"\u6307\u5b9a\u532f\u5165\u8981\u4f7f\u7528\u7684\u7279\u5b9a\u8f09\u5165\u65b9\u6cd5."
          }
        , { "AUTOMATIC_TEXT"
          ,"\u532f\u5165\u5c07\u6703\u6311\u9078\u9069\u5408\u5404\u8868\u683c\u7684\u6700\u5feb\u901f\u65b9\u6cd5."
          }
        , { "DIRECT_PATH_TEXT"
          ,"\u4f7f\u7528\u76f4\u63a5\u8def\u5f91\u532f\u5165\u8868\u683c"
          }
        , { "EXTERNAL_TABLE_TEXT"
          ,"\u4f7f\u7528\u5916\u90e8\u8868\u683c\u532f\u5165\u8868\u683c"
          }
        , { "TABLE_EXISTS"
          ,"\u8868\u683c\u5b58\u5728\u6642\u6240\u8981\u63a1\u53d6\u7684\u52d5\u4f5c"
          }
        , { "TABLE_EXISTS_SKIP"
          ,"\u7565\u904e"
          }
        , { "TABLE_EXISTS_APPEND"
          ,"\u9644\u52a0"
          }
        , { "TABLE_EXISTS_TRUNCATE"
          ,"\u622a\u65b7"
          }
        , { "TABLE_EXISTS_REPLACE"
          ,"\u53d6\u4ee3"
          }
        , { "TABLE_EXISTS_SKIP_HINT"
          ,"\u5982\u679c\u8868\u683c\u662f\u9810\u5148\u5efa\u7acb\u7684, \u5247\u4e0d\u6703\u532f\u5165\u8868\u683c\u548c\u5b83\u7684\u6240\u6709\u5167\u5bb9\u8207\u5c6c\u6027."
          }
        , { "TABLE_EXISTS_APPEND_HINT"
          ,"\u8981\u532f\u5165\u4e4b\u8868\u683c\u5167\u6240\u542b\u7684\u8cc7\u6599\u5c07\u6703\u9644\u52a0\u81f3\u9810\u5148\u5b58\u5728\u7684\u8868\u683c\u7d50\u675f\u8655."
          }
        , { "TABLE_EXISTS_TRUNCATE_HINT"
          ,"\u5c07\u6703\u79fb\u9664\u9810\u5148\u5b58\u5728\u4e4b\u8868\u683c\u5167\u7684\u8cc7\u6599. \u6703\u4f7f\u7528\u532f\u5165\u4f86\u6e90\u4e2d\u7684\u8cc7\u6599\u4f86\u53d6\u4ee3\u9019\u4e9b\u8cc7\u6599."
          }
        , { "TABLE_EXISTS_REPLACE_HINT"
          ,"\u5c07\u6703\u522a\u9664\u9810\u5148\u5b58\u5728\u7684\u8868\u683c, \u4e26\u5f9e\u532f\u5165\u4f86\u6e90\u91cd\u65b0\u5efa\u7acb. \u6703\u5c07\u532f\u5165\u4f86\u6e90\u7684\u8cc7\u6599\u8f09\u5165\u91cd\u65b0\u5efa\u7acb\u7684\u8868\u683c\u4e2d."
          }
        , { "SPECIFY_IMPORT_FILES_10I"
          ,"\u6307\u5b9a\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u6a5f\u5668\u4e0a\u4e4b\u532f\u5165\u6a94\u6848\u7684\u76ee\u9304\u540d\u7a31\u548c\u6a94\u6848\u540d\u7a31."
          }
        , { "IMPORT_DBLINK_TEXT"
          ,"\u8cc7\u6599\u5eab\u9023\u7d50"
          }
        , { "SPECIFY_IMPORT_DBLINK"
          ,"\u6307\u5b9a\u8981\u532f\u5165\u4e4b 10g \u8cc7\u6599\u5eab\u7684\u8cc7\u6599\u5eab\u9023\u7d50."
          }
        , { "JOB_TEXT"
          ,"\u6307\u5b9a\u532f\u5165\u5de5\u4f5c\u7684\u540d\u7a31\u8207\u8aaa\u660e. \u6307\u5b9a\u958b\u59cb\u5de5\u4f5c\u7684\u65e5\u671f."
          }
        , { "SQL_FILE"
          ,"SQL \u6a94\u6848"
          }
        , { "SUMMARY_PARAMETERS"
          ,"\u532f\u5165\u53c3\u6578"
          }
        , { "SUMMARY_PL_SQL"
          ,"\u532f\u5165 PL/SQL"
          }
        , { "SUMMARY_DBL_PL_SQL"
          ,"\u5f9e\u8cc7\u6599\u5eab PL/SQL \u532f\u5165"
          }
        , { "ERROR_SUBMIT_FAILURE_TITLE"
          ,"\u532f\u5165\u9001\u51fa\u5931\u6557"
          }
        , { "ERROR_SUBMIT_SUCCESS_TITLE"
          ,"\u532f\u5165\u9001\u51fa\u6210\u529f"
          }
        , { "ERROR_SUBMIT_SUCCESS_TEXT"
          ,"\u532f\u5165\u5de5\u4f5c\u9001\u51fa\u6210\u529f"
          }
        // Read import file messages
        , { "ERROR_IMPORT_OPERATION_TITLE"
          ,"\u532f\u5165\u4f5c\u696d"
          }
        , { "ERROR_READ_FAILED_TITLE"
          ,"\u532f\u5165\u8b80\u53d6\u5931\u6557"
          }
        , { "READ_SUCCESS_TITLE"
          ,"\u532f\u5165\u8b80\u53d6\u6210\u529f"
          }
        , { "READ_SUCCESS_MSG"
          ,"\u5df2\u9806\u5229\u8b80\u53d6\u532f\u5165\u6a94."
          }
        , { "ERROR_READ_IN_PROGRESS_TITLE"
          ,"\u5df2\u7d93\u5728\u9032\u884c\u532f\u5165\u8b80\u53d6"
          }
        , { "ERROR_READ_IN_PROGRESS_MSG"
          ,"\u6b63\u5728\u8b80\u53d6\u300c\u532f\u5165\u6a94\u300d. \u8acb\u7b49\u5f85\u4f5c\u696d\u5b8c\u6210, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21."
          }
        , { "NO_DIRECTORY_OBJECTS_TITLE"
          ,"\u6c92\u6709\u76ee\u9304\u7269\u4ef6"
          }
        , { "NO_DATABASE_LINKS_TITLE"
          ,"\u6c92\u6709\u8cc7\u6599\u5eab\u9023\u7d50"
          }
        // Estimation options page
        , { "ESTIMATE_DISK_SPACE_TEXT"
          ,"\u8a08\u7b97\u532f\u5165\u5de5\u4f5c\u5c07\u6703\u4f7f\u7528\u7684\u78c1\u789f\u7a7a\u9593\u9810\u4f30 (\u4f4d\u5143\u7d44). \u9810\u4f30\u50c5\u91dd\u5c0d\u8868\u683c\u8cc7\u6599\u5217\u8cc7\u6599, \u4e0d\u5305\u62ec\u63cf\u8ff0\u8cc7\u6599."
          }
        , { "ESTIMATE_NONE"
          ,"\u9032\u884c\u532f\u5165\u4f5c\u696d\u6642\u4e0d\u81ea\u52d5\u9810\u4f30\u78c1\u789f\u7a7a\u9593\u9700\u6c42"
          }
        , { "ESTIMATE_NOW_TEXT"
          ,"\u8a08\u7b97\u5c07\u6703\u4f7f\u7528\u7684\u9810\u4f30\u7a7a\u9593, \u4f46\u4e0d\u5be6\u969b\u57f7\u884c\u532f\u5165\u4f5c\u696d. \u9019\u9805\u4f5c\u696d\u53ef\u80fd\u9700\u8981\u5e7e\u5206\u9418\u7684\u6642\u9593."
          }
        // PRE10I label
        , { "PRE10I_TEXT"
          ,"\u8981\u532f\u5165\u7684\u6a94\u6848\u8cc7\u6599\u5eab\u7248\u672c"
          }
        // PRE10I hint
        , { "PRE10I_HINT"
          ,"\u8b8a\u66f4\u7248\u672c\u6703\u5f71\u97ff\u4e0b\u65b9\u7684\u5c6c\u6027. \u6ce8\u610f: \u82e5\u6a94\u6848\u662f\u4f7f\u7528\u539f\u59cb 'exp' \u547d\u4ee4\u6240\u7522\u751f\u7684, \u8acb\u9078\u53d6\u300c10g \u4ee5\u524d\u300d\u800c\u4e0d\u8ad6\u8cc7\u6599\u5eab\u7684\u7248\u672c."
          }
        // PRE10I label
        , { "PRE10I_10I_OR_LATER"
          ,"10g \u6216\u8f03\u65b0\u7684\u7248\u672c"
          }
        // PRE10I label
        , { "PRE10I_PRIOR_TO_10I"
          ,"10g \u4e4b\u524d\u7684\u7248\u672c"
          }
        // options 10i style - read consistency label
        , { "EXPORT_READ_CONSISTENT_VIEW"
          ,"\u532f\u5165\u8cc7\u6599\u7684\u8b80\u53d6\u4e00\u81f4\u8996\u89c0\u8868"
          }
        // options 10i style - query filter text
        , { "FILTER_TEXT"
          ,"\u6307\u5b9a\u8981\u5957\u7528\u81f3\u6b63\u5728\u532f\u5165\u4e4b\u8868\u683c\u7684 SELECT \u6558\u8ff0\u53e5\u8ff0\u8a5e\u5b50\u53e5. \u5982\u679c\u672a\u63d0\u4f9b\u300c\u8868\u683c\u540d\u7a31\u300d\u7d66\u7279\u5b9a\u7684\u300c\u8ff0\u8a5e\u5b50\u53e5\u300d, \u5247\u6703\u5c07\u300c\u8ff0\u8a5e\u5b50\u53e5\u300d\u5957\u7528\u81f3 (\u800c\u4e14\u5fc5\u9808\u5408\u7406) \u6240\u6709\u6b63\u5728\u532f\u5165\u7684\u8868\u683c."
          }
        // options 10i style - available labels
        , { "AVAILABLE_USERS_TEXT"
          ,"\u9078\u53d6\u5305\u542b\u8981\u532f\u5165\u4e4b\u8868\u683c\u7684\u7db1\u8981."
          }
        // options 10i style - wildcard hint
        , { "FILE_TABLE_HINT"
          ,"\u5728\u6a94\u6848\u540d\u7a31\u4e2d\u4f7f\u7528 '%U', \u5c31\u53ef\u4ee5\u4f7f\u7528\u4e00\u7d44\u842c\u7528\u5b57\u5143\u50be\u5370\u6a94."
          }
        // label for create  database links
        , { "DBLINK_CREATE_INFO"
          ,"\u6309\u4e00\u4e0b\u4e0b\u65b9\u7684\u6309\u9215, \u5efa\u7acb\u65b0\u8cc7\u6599\u5eab\u9023\u7d50."
          }
        // label for create  database links
        , { "DBLINK_CREATE_LABEL"
          ,"\u5efa\u7acb\u8cc7\u6599\u5eab\u9023\u7d50"
          }
        // label for create  database links
        , { "DBLINK_CREATE_SUCCESS"
          ,"\u5df2\u9806\u5229\u5efa\u7acb\u8cc7\u6599\u5eab\u9023\u7d50"
          }
        // network import incremental query page title
        , { "TITLE_NETWORK_OPTIONS_FILTER"
          , "\u532f\u5165\u9078\u9805: \u65b0\u589e\u67e5\u8a62"
          }
        // exceptions for import
        , { "INVALID_IMP_INCREMENTAL_TYPE_ERR"
          , "\u6307\u5b9a\u7684\u532f\u5165\u905e\u589e\u985e\u578b\u7121\u6548."
          }
        , { "INVALID_IMP_IMPORT_TYPE_ERR"
          , "\u6307\u5b9a\u7684\u532f\u5165\u985e\u578b\u7121\u6548."
          }
        , { "READDUMP_TCL_GENERATION_ERR"
          , "\u7121\u6cd5\u7522\u751f TCL \u547d\u4ee4\u6a94. \u6307\u5b9a\u7684\u532f\u5165\u6a94\u7121\u6548."
          }
        , { "INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR"
          , "\u7121\u6cd5\u7522\u751f\u300c\u532f\u5165\u300d\u7684\u53c3\u6578\u6a94. \u6307\u5b9a\u7684\u532f\u5165\u6a94\u7121\u6548."
          }
        , { "INVALID_IMP_STATISTICS_TYPE_ERR"
          , "\u6307\u5b9a\u7684\u7d71\u8a08\u503c\u985e\u578b\u7121\u6548."
          }
        , { "INVALID_IMP_TABLE_EXISTS_ERR"
          , "\u6307\u5b9a\u7684\u8868\u683c\u985e\u578b\u7121\u6548."
          }
        //database import messages
        , { "INVALID_IMPORT_READ"
          , "\u8b80\u53d6\u6a94\u6848\u6642, \u7522\u751f IMP- \u6216 ORA- \u932f\u8aa4\u8a0a\u606f. \u53ef\u80fd\u7684\u539f\u56e0: \u60a8\u6c92\u6709\u8db3\u5920\u7684\u6b0a\u9650\u6216\u8005\u60a8\u7121\u6cd5\u532f\u5165\u6a94\u6848."
          }
        , { "FILE_HAS_NO_READ_PERMISSIONS"
          , "\u60a8\u6c92\u6709\u8b80\u53d6\u6a94\u6848\u7684\u6b0a\u9650."
          }
        , { "FILE_AT_ROW_HAS_NO_READ_PERMISSIONS"
          , "\u4f7f\u7528\u8005\u6c92\u6709\u8b80\u53d6\u5728\u8cc7\u6599\u5217 {0} \u6307\u5b9a\u4e4b\u6a94\u6848\u7684\u6b0a\u9650."
          }
        , { "DATABASE_LINK_NOT_VALID"
          , "\u8cc7\u6599\u5eab\u9023\u7d50\u7121\u6548\u6216\u8cc7\u6599\u5eab\u7248\u672c\u65e9\u65bc 10.0.0."
          }
        , { "NO_EXECUTE_PERMISSION"
          , "\u4f7f\u7528\u8005\u6c92\u6709\u9032\u884c\u532f\u5165\u7684\u6b0a\u9650."
          }
        , { "NO_DIRECTORY_OBJECTS"
          , "\u9700\u8981\u76ee\u9304\u7269\u4ef6\u624d\u80fd\u5efa\u7acb\u6a94\u6848. \u8acb\u4f7f\u7528\u300c\u5efa\u7acb\u76ee\u9304\u7269\u4ef6\u300d\u6309\u9215\u4f86\u5efa\u7acb\u9069\u7576\u7684\u76ee\u9304\u7269\u4ef6."
          }
        , { "NO_DATABASE_LINKS"
          , "\u532f\u5165\u8cc7\u6599\u5eab\u9700\u8981\u4e00\u500b\u8cc7\u6599\u5eab\u9023\u7d50. \u8acb\u4f7f\u7528\u300c\u5efa\u7acb\u8cc7\u6599\u5eab\u9023\u7d50\u300d\u6309\u9215\u4f86\u5efa\u7acb\u9069\u7576\u7684\u8cc7\u6599\u5eab\u9023\u7d50."
          }
        , { "SELECT_ANY_DICTIONARY_ERROR"
          , "\u4f7f\u7528\u8005\u6c92\u6709 SELECT ANY DICTIONARY \u6b0a\u9650. \u9700\u8981\u6709\u6b64\u6b0a\u9650\u624d\u80fd\u9032\u884c\u300c\u532f\u5165\u300d."
          }
        , { "DUMP_FILE_SET_ERROR"
          , "\u8b80\u53d6\u532f\u5165\u6a94\u6848\u767c\u751f\u554f\u984c: {0}."
          }
        , { "NO_TABLLES_TITLE"
          , "\u6c92\u6709\u53ef\u7528\u7684\u8868\u683c"
          }
        , { "NO_TABLES_READ_ERROR"
          , "\u532f\u51fa\u6a94\u4e2d\u6c92\u6709\u8868\u683c. \u8acb\u8a66\u8a66\u5176\u4ed6\u7684\u532f\u5165\u985e\u578b."
          }
        , { "NO_TABLLESPACES_TITLE"
          , "\u6c92\u6709\u53ef\u7528\u7684\u8868\u683c\u7a7a\u9593"
          }
        , { "NO_TABLESPACES_READ_ERROR"
          , "\u532f\u51fa\u6a94\u4e2d\u6c92\u6709\u8868\u683c\u7a7a\u9593. \u8acb\u5617\u8a66\u5176\u4ed6\u7684\u532f\u5165\u985e\u578b."
          },
        { "IMPORT_IN_PROGRESS"
          ,"\u532f\u5165: \u8655\u7406\u4f5c\u696d\u9032\u884c\u4e2d"
          }
        // network import
        , { "NETWORK_IN_PROGRESS"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8655\u7406\u4f5c\u696d\u9032\u884c\u4e2d"
          }
        , { "TITLE_NETWORK_READ_PROCESSING"
          ,"\u5f9e\u8cc7\u6599\u5eab\u532f\u5165: \u8655\u7406: \u8b80\u53d6\u532f\u5165\u8cc7\u6599\u5eab"
          }
        , { "ERROR_NETWORK_READ_IN_PROGRESS_TITLE"
          ,"\u8cc7\u6599\u5eab\u8b80\u53d6\u5df2\u7d93\u5728\u9032\u884c\u4e2d"
          }
        , { "ERROR_NETWORK_READ_IN_PROGRESS_MSG"
          ,"\u8cc7\u6599\u5eab\u8b80\u53d6\u5df2\u7d93\u5728\u9032\u884c\u4e2d.  \u8acb\u7b49\u5f85\u8a72\u9805\u4f5c\u696d\u5b8c\u6210, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21."
          }
        , { "NETWORK_READ_PROGRESS_DESCRIPTION"
          ,"\u6b63\u5728\u9032\u884c\u8cc7\u6599\u5eab\u8b80\u53d6. \u9019\u9805\u4f5c\u696d\u53ef\u80fd\u9700\u8981\u4e00\u4e9b\u6642\u9593."
          }
        // Read network import file messages
        , { "NETWORK_READ_SUCCESS_TITLE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u8b80\u53d6\u532f\u5165\u6210\u529f"
          }
        , { "NETWORK_READ_SUCCESS_MSG"
          ,"\u5df2\u9806\u5229\u8b80\u53d6\u532f\u5165\u8cc7\u6599\u5eab."
          }
        , { "ERROR_NETWORK_READ_FAILED_TITLE"
          ,"\u5f9e\u8cc7\u6599\u5eab\u8b80\u53d6\u532f\u5165\u5931\u6557"
          }
        // 2nd page - tables supporting text
        , { "TABLE_SCHEMA_REMAP_TIP"
          ,"\u9078\u53d6\u4e4b\u4efb\u4f55\u8868\u683c\u7684\u7db1\u8981\u5fc5\u9808\u5b58\u5728\u532f\u5165\u8cc7\u6599\u5eab\u4e2d\u6216\u91cd\u65b0\u5c0d\u61c9\u81f3\u532f\u5165\u8cc7\u6599\u5eab."
          }
        , {"TABLE_MODE_SCHEMA_IMPORT_ERROR"
          ,"\u6b64\u50be\u5370\u6a94\u6848\u96c6\u662f\u7531\u57f7\u884c\u300c\u8868\u683c\u300d\u6216\u300c\u8868\u683c\u7a7a\u9593\u300d\u985e\u578b\u532f\u51fa\u800c\u5efa\u7acb\u7684. \u4e0d\u652f\u63f4\u5f9e\u6b64\u50be\u5370\u6a94\u6848\u96c6\u532f\u5165\u7db1\u8981\u985e\u578b."}

      };

  /**
   * ListResourceBundle calls this lazily, on the first lookup or key listing. It copies every pair
   * into its own map and answers all later lookups from that map, so the array is read once per
   * bundle instance. Values such as PRE10I_HINT and FILE_TABLE_HINT contain single quotes. They
   * show as written only when read directly, because java.text.MessageFormat treats a lone single
   * quote as an escape and drops it.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same rows.
    return contents;
  }
}
