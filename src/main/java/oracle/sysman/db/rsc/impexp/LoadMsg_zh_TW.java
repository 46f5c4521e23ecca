/*
 * Provides the zh_TW text for a set of string keys, such as TITLE_INTRO, CONTROL_FILE_ERROR and
 * UPLOAD_FILE_TOO_LARGE, as a java.util.ListResourceBundle. Code asks ResourceBundle.getBundle for
 * the LoadMsg family in this package, and for a zh_TW locale the class-name suffix selects this
 * class. Lookups by key then go through the two-column table in contents, which getContents hands
 * to the base class. A key missing here is searched for in whatever parent bundles ResourceBundle
 * links in, and a key found nowhere makes getString throw MissingResourceException. No value
 * contains a {0}-style placeholder, so none of them expects MessageFormat arguments.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * The class name and package must stay as they are. ResourceBundle.getBundle builds candidate
 * class names from the base name plus the language and country suffixes. After a rename or move,
 * zh_TW lookups would fall back to a less specific bundle, or throw MissingResourceException if no
 * such bundle exists. getBundle creates the instance through a public no-argument constructor, and
 * the implicit default constructor supplies it here.
 */
public class LoadMsg_zh_TW extends ListResourceBundle
{

    static final Object[][] contents = {
        
        {"TITLE_INTRO",                         "\u8F09\u5165\u8CC7\u6599: \u7C21\u4ECB" }, 
        {"TITLE_CONTROL_FILE",                  "\u8F09\u5165\u8CC7\u6599: \u63A7\u5236\u6A94"},
        {"TITLE_DATA_FILE",                     "\u8F09\u5165\u8CC7\u6599: \u8CC7\u6599\u6A94"}, 
        {"TITLE_LOAD_METHOD",                   "\u8F09\u5165\u8CC7\u6599: \u8F09\u5165\u65B9\u6CD5"},
        {"TITLE_OPTIONS",                       "\u8F09\u5165\u8CC7\u6599: \u9078\u9805"},
        {"TITLE_SCHEDULE",                      "\u8F09\u5165\u8CC7\u6599: \u6392\u7A0B"},
        {"TITLE_SUMMARY",                       "\u8F09\u5165\u8CC7\u6599: \u8907\u67E5"},
        {"CONTROL_FILE",                        "\u63A7\u5236\u6A94"},
        {"DATA_FILE",                           "\u8CC7\u6599\u6A94"},
        {"LOAD_METHOD",                         "\u8F09\u5165\u65B9\u6CD5"},
        {"LOAD",                                "\u8F09\u5165"},
        {"INTRO_TEXT",                          "\u300C\u8F09\u5165\u8CC7\u6599\u7CBE\u9748\u300D\u6703\u5354\u52A9\u60A8\u5C07\u5916\u90E8\u6A94\u6848\u7684\u8CC7\u6599\u8F09\u5165 Oracle \u8CC7\u6599\u5EAB (\u6839\u64DA\u60A8\u6307\u5B9A\u4E4B\u63A7\u5236\u6A94\u7684\u6307\u793A)."},
        {"CONTROL_FILE_IS_USED",                "\u63A7\u5236\u6A94\u662F\u7528\u65BC\u8AAA\u660E\u8981\u8F09\u5165\u7684\u9805\u76EE\u4EE5\u53CA\u8F09\u5165\u7684\u65B9\u6CD5.  \u8ACB\u6307\u5B9A\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u4E4B\u63A7\u5236\u6A94\u7684\u5B8C\u6574\u8DEF\u5F91\u548C\u540D\u7A31."},
        {"CONTROL_FILE_ERROR",                  "\u5FC5\u9808\u6307\u5B9A\u63A7\u5236\u6A94."},
        {"FILE_DOES_NOT_EXIST_ERROR",           "\u6A94\u6848\u4E0D\u5B58\u5728."},
        {"HOW_SPECIFY_DATA_FILE",               "\u60A8\u60F3\u5982\u4F55\u6307\u5B9A\u5305\u542B\u8CC7\u6599\u7684\u6A94\u6848?"},
        {"DATA_FILE_FULL_PATH",                 "\u63D0\u4F9B\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u7684\u5B8C\u6574\u8DEF\u5F91\u548C\u540D\u7A31."},
        {"DATA_FILE_IN_CONTROL_FILE",           "\u8CC7\u6599\u6A94\u662F\u5728\u63A7\u5236\u6A94\u4E2D\u6307\u5B9A"},
        {"DATA_FILE_ERROR",                     "\u5FC5\u9808\u6307\u5B9A\u8CC7\u6599\u6A94."},
        {"CONVENTIONAL_PATH",                   "\u50B3\u7D71\u8DEF\u5F91"},
        {"DIRECT_PATH",                         "\u76F4\u63A5\u8DEF\u5F91 (\u8F03\u5FEB)"},
        {"PARALLEL_DIRECT_PATH",                "\u5E73\u884C\u76F4\u63A5\u8DEF\u5F91 (\u6700\u5FEB)"},
        {"LOAD_CONVENTIONAL_PATH",              "\u57F7\u884C SQL INSERT \u6558\u8FF0\u53E5, \u5C07\u8CC7\u6599\u8F09\u5165\u8CC7\u6599\u5EAB\u8868\u683C. \u5982\u679C\u4E0B\u65B9\u7684\u9078\u9805\u90FD\u4E0D\u9069\u7528, \u8ACB\u4F7F\u7528\u6B64\u9078\u9805."},
        {"LOAD_DIRECT_PATH",                    "\u683C\u5F0F\u5316\u8CC7\u6599\u5340\u584A\u4E26\u5C07\u5B83\u5011\u76F4\u63A5\u5BEB\u5165\u8CC7\u6599\u5EAB\u6A94\u6848. \u4E0D\u6703\u5BEB\u5165\u53E2\u96C6\u5316\u8868\u683C. \u6C92\u6709\u5176\u4ED6\u9032\u884C\u4E2D\u7684\u5BEB\u5165\u76EE\u7684\u5730\u8868\u683C\u4F5C\u696D. \u63A7\u5236\u6A94\u4E2D\u6C92\u6709 SQL."},
        {"LOAD_PARALLEL_DIRECT_PATH",           "\u5C07\u8CC7\u6599\u5BEB\u5165\u4F75\u884C\u968E\u6BB5\u4F5C\u696D\u4E2D\u7684\u76F8\u540C\u8868\u683C\u6216\u76F8\u540C\u7684\u5206\u5272\u5340\u8868\u683C.  \u8CC7\u6599\u50C5\u6703\u9644\u52A0. \u89F8\u767C\u7A0B\u5F0F\u548C\u9650\u5236\u689D\u4EF6\u90FD\u6703\u505C\u7528. \u4E0D\u6703\u7DAD\u8B77\u7D22\u5F15."},
        {"ROW_SKIPPING",                        "\u7565\u904E\u8CC7\u6599\u5217"},
        {"RECORDS_TO_BE_SKIPPED",               "\u7565\u904E\u8D77\u59CB\u8CC7\u6599\u5217"},
        {"RECORDS_TO_BE_SKIPPED_LABEL",         "\u8981\u7565\u904E\u7684\u8CC7\u6599\u5217\u6578\u76EE"},
        {"LIMIT_RECORDS",                       "\u9650\u5236\u8981\u8F09\u5165\u7684\u8CC7\u6599\u5217\u6578\u76EE"},
        {"LIMIT_RECORDS_LABEL",                 "\u8981\u8F09\u5165\u7684\u8CC7\u6599\u5217\u6578\u76EE"},
        {"LOAD_TERMINATION",                    "\u8F09\u5165\u7D42\u6B62"},
        {"MAX_INSERT_ERRORS",                   "\u8F09\u5165\u7D42\u6B62\u7684\u63D2\u5165\u932F\u8AA4\u4E0A\u9650"},
        {"MAX_INSERT_ERRORS_HINT",              "\u5982\u679C\u8D85\u904E, \u8F09\u5165\u5C07\u6703\u7D42\u6B62."},
        {"LIMIT_DISCARD_RECORDS",               "\u9650\u5236\u8F09\u5165\u7D42\u6B62\u7684\u6368\u68C4\u8A18\u9304\u4E0A\u9650"},
        {"LIMIT_DISCARD_RECORDS_LABEL",         "\u6368\u68C4\u8A18\u9304\u4E0A\u9650"},
        {"INDEXES",                             "\u7D22\u5F15"},
        {"ALLOW_UNUSABLE_INDEXES",              "\u5141\u8A31\u7121\u6CD5\u4F7F\u7528\u7684\u7D22\u5F15\u6216\u7D22\u5F15\u5206\u5272\u5340"},
        {"SKIP_INDEX_MAINTENANCE",              "\u7565\u904E\u76F4\u63A5\u8DEF\u5F91\u8F09\u5165\u7684\u7D22\u5F15\u7DAD\u8B77"},
        {"ROWS_PER_COMMIT",                     "\u6BCF\u4E00\u78BA\u8A8D\u7684\u8CC7\u6599\u5217\u6578\u76EE"},
        {"MAX_SIZE_BIND_ARRAY",                 "\u9023\u7D50\u9663\u5217\u7684\u5927\u5C0F\u4E0A\u9650 (KB)"},
        {"MAX_SIZE_READ_BUFFER",                "\u8B80\u53D6\u7DE9\u885D\u5340\u7684\u5927\u5C0F\u4E0A\u9650 (KB)"},
        {"OPTIONAL_FILES",                      "\u9078\u64C7\u6027\u6A94\u6848"},
        {"GENERATE_BAD_FILE",                   "\u7522\u751F\u5132\u5B58\u5167\u542B\u932F\u8AA4\u4E4B\u8A18\u9304\u7684\u932F\u8AA4\u8A18\u9304\u6A94"},
        {"GENERATE_DISCARD_FILE",               "\u7522\u751F\u5132\u5B58\u88AB\u62D2\u7D55\u548C\u672A\u63D2\u5165\u4E4B\u8A18\u9304\u7684\u6368\u68C4\u6A94"},
        {"GENERATE_LOG_FILE",                   "\u7522\u751F\u5132\u5B58\u8A18\u9304\u65E5\u8A8C\u8CC7\u8A0A\u7684\u65E5\u8A8C\u6A94"},
        {"OVERWRITE_DEFAULT_DATA_FILE",         "\u8986\u5BEB\u66AB\u6642\u5340\u6BB5\u7684\u9810\u8A2D\u8CC7\u6599\u6A94."},
        {"BAD_FILE",                            "\u932F\u8AA4\u8A18\u9304\u6A94"},
        {"DISCARD_FILE",                        "\u6368\u68C4\u6A94"},
        {"DATABASE_FILE",                       "\u8CC7\u6599\u5EAB\u6A94\u6848"},
        {"JOB_TEXT",                            "\u6307\u5B9A\u8F09\u5165\u8CC7\u6599\u5DE5\u4F5C\u7684\u540D\u7A31\u548C\u8AAA\u660E. \u8ACB\u6307\u5B9A\u5DE5\u4F5C\u7684\u958B\u59CB\u65E5\u671F."},
        {"SUMMARY_PARAMETERS",                  "\u8F09\u5165\u8CC7\u6599\u53C3\u6578"},
        {"ERROR_SUBMIT_FAILURE_TITLE",          "\u8F09\u5165\u8CC7\u6599\u9001\u51FA\u5931\u6557"},
        {"ERROR_SUBMIT_SUCCESS_TITLE",          "\u8F09\u5165\u8CC7\u6599\u9001\u51FA\u6210\u529F"},
        {"ERROR_SUBMIT_SUCCESS_TEXT",           "\u8F09\u5165\u8CC7\u6599\u5DE5\u4F5C\u5DF2\u9001\u51FA\u6210\u529F"},

        {"BAD_FILE_ERROR",                      "\u5FC5\u9808\u6307\u5B9A\u932F\u8AA4\u8A18\u9304\u6A94."},
        {"DISCARD_FILE_ERROR",                  "\u5FC5\u9808\u6307\u5B9A\u6368\u68C4\u6A94."},
        {"DATABASE_FILE_ERROR",                 "\u5FC5\u9808\u6307\u5B9A\u8CC7\u6599\u5EAB\u6A94\u6848."},  
        {"INVALID_LOAD_LOAD_TYPE_ERR",          "\u6307\u5B9A\u7684\u8F09\u5165\u65B9\u6CD5\u7121\u6548."},        
        {"INVALID_LOAD_ROWS_ERR",               "\u7121\u6CD5\u8A2D\u5B9A\u300C\u8F09\u5165\u300D\u8CC7\u6599\u5217\u5927\u5C0F. \u6307\u5B9A\u7684\u8CC7\u6599\u5217\u5927\u5C0F\u7121\u6548."},
        {"INVALID_LOAD_BINDSIZE_ERR",           "\u7121\u6CD5\u8A2D\u5B9A\u300C\u8F09\u5165\u300D\u9023\u7D50\u5927\u5C0F. \u6307\u5B9A\u7684\u9023\u7D50\u5927\u5C0F\u7121\u6548."},
        {"INVALID_LOAD_READSIZE_ERR",           "\u7121\u6CD5\u8A2D\u5B9A\u300C\u8F09\u5165\u300D\u8B80\u53D6\u5927\u5C0F. \u6307\u5B9A\u7684\u8B80\u53D6\u5927\u5C0F\u7121\u6548."},
        {"INVALID_LOAD_CONTROL_FILE_PARAMETERFILE_ERR",  "\u7121\u6CD5\u7522\u751F\u8F09\u5165\u7684\u53C3\u6578\u6A94. \u6307\u5B9A\u7684\u63A7\u5236\u6A94\u7121\u6548."},      
        {"NO_EXECUTE_PERMISSION",               "\u4F7F\u7528\u8005\u6C92\u6709\u9032\u884C\u8F09\u5165\u7684\u6B0A\u9650."},

        {"TITLE_CONTROL_FILE_TYPE",             "\u8F09\u5165\u8CC7\u6599: \u7522\u751F\u6216\u4F7F\u7528\u73FE\u6709\u7684\u63A7\u5236\u6A94" },
        {"TITLE_FILES",                         "\u8F09\u5165\u8CC7\u6599: \u8CC7\u6599\u6A94" },
        {"TITLE_FILE_FORMAT",                   "\u8F09\u5165\u8CC7\u6599: \u8868\u683C\u548C\u6A94\u6848\u683C\u5F0F" },
        {"TITLE_FILE_ATTRIBUTES",               "\u8F09\u5165\u8CC7\u6599: \u6A94\u6848\u683C\u5F0F\u5C6C\u6027" },
        
        {"CREATE_CONTROL_FILE",                 "\u81EA\u52D5\u7522\u751F\u63A7\u5236\u6A94" },
        {"USE_EXISTING_CONTROL_FILE",           "\u4F7F\u7528\u73FE\u6709\u7684\u63A7\u5236\u6A94" },
        {"CREATE_CONTROL_FILE_TIP",             "\u5728\u60A8\u5B9A\u7FA9\u8CC7\u6599\u6A94\u7684\u7D50\u69CB\u5F8C, \u6703\u7522\u751F\u63A7\u5236\u6A94." },
        {"USE_EXISTING_CONTROL_FILE_TIP",       "\u5141\u8A31\u60A8\u4F7F\u7528\u5B9A\u7FA9\u8CC7\u6599\u6A94\u7D50\u69CB\u7684\u73FE\u6709\u63A7\u5236\u6A94." },

        {"DATA_FILE_LOCATED_ON_TARGET",         "\u300C\u8CC7\u6599\u6A94\u300D\u4F4D\u65BC\u300C\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u300D\u4E0A"},
        {"DATA_FILE_LOCATED_ON_BROWSER",        "\u300C\u8CC7\u6599\u6A94\u300D\u4F4D\u65BC\u300C\u60A8\u7684\u700F\u89BD\u5668\u6A5F\u5668\u4E0A\u300D"},
        {"FILES_DATA_FILE_TIP_ON_TARGET",       "\u8F38\u5165\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u73FE\u6709\u8CC7\u6599\u6A94\u7684\u5B8C\u6574\u8DEF\u5F91\u548C\u540D\u7A31."},
        {"FILES_DATA_FILE_TIP_ON_BROWSER",      "\u8F38\u5165\u60A8\u700F\u89BD\u5668\u6A5F\u5668\u4E0A\u73FE\u6709\u8CC7\u6599\u6A94\u7684\u5B8C\u6574\u8DEF\u5F91\u548C\u540D\u7A31. \u6CE8\u610F: \u7531\u65BC\u6548\u80FD\u4E0A\u7684\u8003\u91CF, \u6A94\u6848\u5927\u5C0F\u5FC5\u9808\u5C0F\u65BC 10MB."},
        {"DATA_FILE_ON_TARGET",                 "\u4F3A\u670D\u5668\u8CC7\u6599\u6A94"},
        {"DATA_FILE_ON_BROWSER",                "\u700F\u89BD\u5668\u8CC7\u6599\u6A94"},
        {"FILES_CONTROL_FILE_TIP",              "\u8ACB\u8F38\u5165\u8981\u5728\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u5EFA\u7ACB\u7684\u63A7\u5236\u6A94\u7684\u5B8C\u6574\u8DEF\u5F91\u548C\u540D\u7A31."},
        {"FIND_FILE",                           "\u5C0B\u627E\u6A94\u6848"},
        {"FIND_FILE_NYI",                       "\u5C1A\u672A\u5BE6\u884C\u300C\u5C0B\u627E\u6A94\u6848\u300D\u529F\u80FD."},
        {"FILES",                               "\u8CC7\u6599\u6A94"},
        {"FILE_FORMAT",                         "\u8868\u683C\u548C\u6A94\u6848\u683C\u5F0F"},
        {"FILE_ATTRIBUTES",                     "\u6A94\u6848\u683C\u5F0F\u5C6C\u6027"},
        {"TABLE_NAME",                          "\u8868\u683C\u540D\u7A31"},
        {"TABLE",                               "\u8868\u683C"},
        {"DATA_FILE_FORMAT",                    "\u8CC7\u6599\u6A94\u683C\u5F0F"},
        {"PREVIEW_CONTENTS",                    "\u9810\u89BD\u5167\u5BB9"},
        {"PREVIEW_DATA",                        "\u9810\u89BD\u8CC7\u6599"},
        
        {"TABLE_NAME_INSTR",                    "\u9078\u53D6\u73FE\u6709\u7684\u8868\u683C\u6216\u5EFA\u7ACB\u65B0\u8868\u683C\u4F86\u8F09\u5165\u8CC7\u6599."},
        {"CREATE_NEW_TABLE",                    "\u5EFA\u7ACB\u65B0\u7684\u8868\u683C"},
        {"CHARACTER_DELIMITED",                 "\u5B57\u5143\u5340\u9694"},
        {"FIXED_LENGTH",                        "\u56FA\u5B9A\u9577\u5EA6"},
        {"PREVIEW_CONTENTS_TIP",                "\u4E0A\u9762\u986F\u793A\u7684\u8CC7\u6599\u5C1A\u672A\u683C\u5F0F\u5316. \u8ACB\u6309\u4E00\u4E0B\u300C\u4E0B\u4E00\u6B65\u300D\u5957\u7528\u683C\u5F0F."},
        {"CLICK_TO_SELECT_TABLE",               "\u6309\u4E00\u4E0B\u6B64\u8655\u53EF\u9078\u53D6\u8868\u683C."},
        {"LOAD_TABLE_ERROR",                    "\u5FC5\u9808\u6307\u5B9A\u8868\u683C\u540D\u7A31."},
        {"LOAD_TABLE_EXCEPTION",                "\u9A57\u8B49\u8868\u683C\u6642\u767C\u751F\u932F\u8AA4:"},
        {"LOAD_TABLE_NOT_ACCESSIBLE",           "\u7121\u6CD5\u5B58\u53D6\u6307\u5B9A\u7684\u8868\u683C, \u6216\u8868\u683C\u4E0D\u5B58\u5728. \u8ACB\u9078\u53D6\u5176\u4ED6\u8868\u683C\u6216\u5EFA\u7ACB\u65B0\u8868\u683C."},
        {"NO_DATA_FILE_DATA",                   "\u8CC7\u6599\u6A94\u4E2D\u6C92\u6709\u8CC7\u6599."},
        {"NO_DATA_FILE_DATA_AFTER_SKIP",        "\u8CC7\u6599\u6A94\u5728\u8DF3\u904E\u6307\u5B9A\u7684\u8CC7\u6599\u5217\u6578\u76EE\u5F8C\u6C92\u6709\u8CC7\u6599."},
        {"PREVIEW_DATA_EXCEPTION",              "\u5B58\u53D6\u8CC7\u6599\u6A94\u6642\u767C\u751F\u932F\u8AA4: "},

        {"FILE_ATTRIBUTES_INSTR",               "\u6307\u5B9A\u6A94\u6848\u683C\u5F0F\u5C6C\u6027, \u7136\u5F8C\u6309\u4E00\u4E0B\u300C\u5957\u7528\u6A94\u6848\u683C\u5F0F\u5C6C\u6027\u300D\u4EE5\u9810\u89BD\u5957\u7528\u9019\u4E9B\u5C6C\u6027\u5F8C\u7684\u8CC7\u6599."},
        {"CHARACTER_DELIMITERS",                "\u5B57\u5143\u5206\u754C\u5B57\u5143"},
        {"FIELD_DELIMITER",                     "\u6B04\u4F4D\u5206\u754C\u5B57\u5143"},
        {"FIELD_ENCLOSURE",                     "\u6B04\u4F4D\u5305\u570D\u7269"},
        {"FIXED_LENGTH_DELIMITER",              "\u56FA\u5B9A\u9577\u5EA6\u5206\u754C\u5B57\u5143"},
        {"USE_RECORD_DELIMITER",                "\u4F7F\u7528\u8A18\u9304\u5206\u754C\u5B57\u5143"},
        {"USE_RECORD_LENGTH",                   "\u4F7F\u7528\u8A18\u9304\u9577\u5EA6"},
        {"FIELD_ATTRIBUTES",                    "\u6B04\u4F4D\u5C6C\u6027"},
        {"FIELD_ATTRIBUTES_START",              "\u6B04\u4F4D\u5C6C\u6027 - \u8868\u683C\u958B\u59CB\u503C"},
        {"FIELD_ATTRIBUTES_LENGTH",             "\u6B04\u4F4D\u5C6C\u6027 - \u8868\u683C\u9577\u5EA6\u503C"},
        {"DATA_FILE_ATTRIBUTES",                "\u8CC7\u6599\u6A94\u5C6C\u6027"},
        {"FIELD_ATTR_TIP_CHARACTER_DELIMITED",  "\u60A8\u53EF\u4EE5\u70BA\u6BCF\u500B\u8CC7\u6599\u6B04\u9078\u64C7\u6027\u6307\u5B9A NULLIF \u548C DEFAULTIF \u503C."},
        {"FIELD_ATTR_TIP_FIXED_LENGTH",         "\u60A8\u5FC5\u9808\u70BA\u6BCF\u500B\u8CC7\u6599\u6B04\u6307\u5B9A\u8A18\u9304\u7684\u300C\u958B\u59CB\u300D\u548C\u300C\u9577\u5EA6\u300D\u503C. \u60A8\u53EF\u4EE5\u9078\u64C7\u6027\u6307\u5B9A NULLIF \u548C DEFAULTIF \u503C."},
        {"NUM_ROWS_TO_SKIP",                    "\u8981\u7565\u904E\u7684\u8CC7\u6599\u5217\u6578\u76EE"},
        {"SPECIFY_DELIMITER",                   "\u5FC5\u9808\u6307\u5B9A\u5206\u754C\u5B57\u5143."},
        {"SPECIFY_NON_NEGATIVE_INTEGER",        "\u8ACB\u6307\u5B9A\u5927\u65BC\u6216\u7B49\u65BC 0 \u7684\u6574\u6578."},
        {"SPECIFY_INTEGER_GREATER_THAN_ZERO",   "\u8ACB\u6307\u5B9A\u5927\u65BC 0 \u7684\u6574\u6578."},
        {"MUST_START_WITH_EQUAL_SIGN",          "\u503C\u5FC5\u9808\u4EE5 = \u6216 != \u70BA\u958B\u982D."},
        {"SEE_HELP_FOR_VALUE_FORMATS",          "\u7121\u6548\u7684\u503C, \u8ACB\u53C3\u95B1\u8AAA\u660E\u4EE5\u77AD\u89E3\u503C\u7684\u683C\u5F0F."},
        {"APPLY_FILE_FORMAT_ATTRIBUTES",        "\u5957\u7528\u6A94\u6848\u683C\u5F0F\u5C6C\u6027"},

        {"NAME",                                "\u540D\u7A31"},
        {"TYPE",                                "\u985E\u578B"},
        {"NULLIF",                              "NULLIF"},
        {"DEFAULTIF",                           "DEFAULTIF"},
        {"START",                               "\u958B\u59CB"},
        {"LENGTH",                              "\u9577\u5EA6"},

        {"CONTROL_FILE_CONTENTS",               "\u63A7\u5236\u6A94\u5167\u5BB9"},
        {"TITLE_REVIEW_CONTROL_FILE_CONTENTS",  "\u8907\u67E5: \u63A7\u5236\u6A94\u5167\u5BB9"},
        {"CONTROL_FILE_CREATE_EXCEPTION",       "\u5EFA\u7ACB\u63A7\u5236\u6A94\u6642\u767C\u751F\u932F\u8AA4. \u8ACB\u6309\u4E00\u4E0B\u4E0B\u9762\u7684\u300C\u6A94\u6848\u9078\u9805\u300D\u6309\u9215\u4EE5\u89E3\u6C7A\u554F\u984C: "},
        {"CLICK_TO_SELECT_DATA_FILE",           "\u6309\u4E00\u4E0B\u4EE5\u9078\u53D6\u8CC7\u6599\u6A94"},
        {"CLICK_TO_SELECT_CTRL_FILE_DIR",       "\u6309\u4E00\u4E0B\u4EE5\u9078\u53D6\u63A7\u5236\u6A94\u76EE\u9304"},
        {"RESET_START_AND_LENGTH",              "\u91CD\u8A2D\u958B\u59CB\u548C\u9577\u5EA6\u503C"},
        {"UPLOAD_FILE_TOO_LARGE",               "\u6A94\u6848\u592A\u5927\u7121\u6CD5\u4E0A\u50B3."},
        {"UPLOAD_FILE_EXCEPTION",               "\u4E0A\u50B3\u6642\u767C\u751F\u7570\u5E38\u72C0\u6CC1: "},
        {"UPLOAD_FILE_EMPTY",                   "\u6A94\u6848\u662F\u7A7A\u7684\u6216\u7121\u6CD5\u5B58\u53D6."},
        {"UPLOAD_FILE_UNKNOWN_ERROR",           "\u4E0A\u50B3\u6A94\u6848\u6642\u767C\u751F\u672A\u77E5\u7684\u932F\u8AA4."},
        {"ERROR_MOVING_FILE_TO_TARGET",         "\u5C07\u8CC7\u6599\u6A94\u8907\u88FD\u5230\u76EE\u6A19\u6642\u767C\u751F\u932F\u8AA4: "},
        {"DEFAULT_DIR_ON_TARGET",               "\u66AB\u6642\u6A94\u4F4D\u7F6E"},
        {"FILES_DEFAULT_DIR_TIP_ON_TARGET",     "\u8F38\u5165\u8981\u8907\u88FD\u7684\u6A94\u6848\u5728\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u5B8C\u6574\u76EE\u9304\u8DEF\u5F91."},
        {"CLICK_TO_SELECT_DEFAULT_DIR",         "\u6309\u4E00\u4E0B\u4EE5\u9078\u53D6\u9810\u8A2D\u76EE\u6A19\u4E3B\u6A5F\u76EE\u9304"},
        {"CONTROL_FILE_CONTENTS_OVERWRITTEN_TITLE", "\u63A7\u5236\u6A94\u5167\u5BB9 - \u8986\u5BEB"},
        {"CONTROL_FILE_CONTENTS_OVERWRITTEN_TEXT",  "\u7531\u65BC\u57FA\u790E\u8CC7\u6599\u683C\u5F0F\u5DF2\u7D93\u8B8A\u66F4, \u4E4B\u524D\u5132\u5B58\u7684\u63A7\u5236\u6A94\u5167\u5BB9\u5DF2\u7D93\u88AB\u8986\u5BEB "},
        {"CONTROL_FILE_CONTENTS_UPDATED",           "\u5DF2\u9806\u5229\u66F4\u65B0\u63A7\u5236\u6A94\u5167\u5BB9"},

        {"REVIEW_FILE_OPTIONS",         "\u6A94\u6848\u9078\u9805"},
        {"DELETE_DATA_FILE",            "\u4F7F\u7528\u5F8C\u522A\u9664\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u8CC7\u6599\u6A94"},
        {"DELETE_DATA_FILE_HINT",       "\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u8CC7\u6599\u6A94\u5C07\u6703\u5728\u4F7F\u7528\u4E4B\u5F8C\u522A\u9664."},
        {"DELETE_CONTROL_FILE",         "\u4F7F\u7528\u5F8C\u522A\u9664\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u63A7\u5236\u6A94"},
        {"DELETE_CONTROL_FILE_HINT",    "\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u63A7\u5236\u6A94\u5C07\u5728\u4F7F\u7528\u5F8C\u522A\u9664."},
        {"TITLE_REVIEW_FILE_OPTIONS",   "\u8907\u67E5: \u6A94\u6848\u9078\u9805"},
        {"EDIT_CONTROL_FILE_TIP",       "\u53EF\u4EE5\u4FEE\u6539\u63A7\u5236\u6A94\u5167\u5BB9, \u4FEE\u6539\u9805\u76EE\u5C07\u7528\u4F86\u8F09\u5165\u8CC7\u6599. \u4F46\u662F, \u4E26\u4E0D\u6703\u9A57\u8B49\u4FEE\u6539\u904E\u7684\u63A7\u5236\u6A94\u5167\u5BB9, \u5C07\u6703\u7167\u5E38\u4F7F\u7528."},
        {"FILES_DATA_FILE_UPLOAD_TIP",  "\u5C07\u4E0A\u50B3\u300C\u8CC7\u6599\u6A94\u300D\u81F3\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668."},
        {"FILES_DATA_FILE_UPLOAD_DELAY_TIP",  "\u82E5\u60A8\u5DF2\u5728\u700F\u89BD\u5668\u6A5F\u5668\u4E0A\u6307\u5B9A\u8CC7\u6599\u6A94, \u7576\u60A8\u6309\u4E00\u4E0B\u300C\u4E0B\u4E00\u6B65\u300D\u6642\u53EF\u80FD\u6703\u7522\u751F\u5EF6\u9072. \u7576\u60A8\u6309\u4E00\u4E0B\u300C\u4E0B\u4E00\u6B65\u300D\u6642, \u6703\u5C07\u5B83\u4E0A\u50B3\u5230\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A."},

        {"CLICK_TO_SELECT_CONTROL_FILE",        "\u6309\u4E00\u4E0B\u4EE5\u9078\u53D6\u63A7\u5236\u6A94"},
        {"DATA_FILE_ON_TARGET_RESULT",          "\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u8CC7\u6599\u6A94"},
        {"DATA_FILE_ON_TARGET_RESULT_COPY",     "\u8CC7\u6599\u5EAB\u4F3A\u670D\u5668\u6A5F\u5668\u4E0A\u7684\u8CC7\u6599\u6A94\u66AB\u6642\u8907\u672C"},

        {"FILE_ATTRIBUTES_TIP",                 "NULLIF \u548C DEFAULTIF \u5C6C\u6027\u4E0D\u6703\u5957\u7528\u81F3\u300C\u9810\u89BD\u8CC7\u6599\u300D."},

        {"RECORD_DELIMITER",                    "\u8A18\u9304\u5206\u754C\u5B57\u5143"},
        {"RECORD_LENGTH",                       "\u8A18\u9304\u9577\u5EA6"}

    };

    /**
     * ListResourceBundle calls this lazily, the first time a key is looked up on an instance.
     * getString, getObject and getKeys then all read that instance's cached map, not this array.
     * The shared static array is returned itself rather than a copy. A caller that edits its rows
     * therefore changes what a not-yet-loaded bundle instance will read. Instances that have
     * already loaded keep their own map and do not see the edit.
     */
    public Object[][] getContents()
    {
        // Every value in the table is a String, so the cast inside getString always succeeds. If a
        // non-String value were added, getString would throw ClassCastException for that key,
        // while getObject would still return the value.
        return contents;
    }

}
