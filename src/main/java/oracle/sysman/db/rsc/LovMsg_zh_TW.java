/*
 * Supplies a fixed table of key-to-text pairs for the zh_TW locale through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle finds this class from the base name plus
 * the locale suffix and creates it with the public no-argument constructor. On the first lookup
 * the base class calls getContents and builds its lookup table from the rows. All pairs live in
 * the single static array below, in groups for dialog titles, column labels, button captions, a
 * no-results message and search help text. Callers fetch values with getString or getObject and
 * the exact key, so a key spelled differently from the one a caller passes is never found here.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/*===========================================================================+
 |  DESCRIPTION
 |    This class contains strings used for LOVs
 |
 +===========================================================================*/
public class LovMsg_zh_TW extends ListResourceBundle
{

    /**
     * Must stay public and take no parameters, because ResourceBundle.getBundle creates bundle
     * classes by reflection through such a constructor. Making it non-public or adding parameters
     * would stop the class from loading as a bundle. Nothing needs setting up here, since every
     * value comes from the static table and no instance state exists.
     */
    public LovMsg_zh_TW()
    {
    }

    /**
     * ListResourceBundle calls this and turns the rows into its internal lookup table keyed by the
     * first element of each row. Every row must therefore be a two-element array whose first
     * element is a String key and whose second element is the value. A lookup for a key not
     * present here moves on to the parent bundle, if one was set. getString throws
     * MissingResourceException when no bundle in the chain holds the key, so removing a row can
     * break any screen that still asks for it.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance shares one array.
        // The base class reads it once per instance while building its lookup table, so later
        // changes to the array are not seen by an instance that has already loaded. Keys are
        // matched exactly and case-sensitively: getString("BUTTON_GO") finds the BUTTON_GO row,
        // but "button_go" does not. Values split across lines with + are constant expressions
        // joined into one string at compile time. The trailing space inside the SEARCH_FOR value
        // is part of the stored text, so trimming it changes what callers get back.
        return contents;
    }

    /*---------------------------------------------------------------------------+
     |  ListResourceBundle's internal array format.
     +---------------------------------------------------------------------------*/
    static final Object[][] contents =
    {


        //titles
        { "TITLE_GENERIC",                  "\u641C\u5C0B\u4E26\u9078\u53D6" },
        { "TITLE_DIMENSION_OBJECT",    "\u641C\u5C0B\u4E26\u9078\u53D6: \u7DAD\u5EA6\u7269\u4EF6" },
        { "TITLE_DIMENSION_OWNER",     "\u641C\u5C0B\u4E26\u9078\u53D6: \u7DAD\u5EA6\u64C1\u6709\u8005" },
        { "TITLE_FACT_SCHEMA",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u4E8B\u5BE6\u7DB1\u8981" },
        { "TITLE_FACT_TABLE",          "\u641C\u5C0B\u4E26\u9078\u53D6: \u4E8B\u5BE6\u8868\u683C" },
        { "TITLE_SCHEMA",              "\u641C\u5C0B\u4E26\u9078\u53D6: \u7DB1\u8981" },
        { "TITLE_SCHEMA_TABLE",        "\u641C\u5C0B\u4E26\u9078\u53D6: \u7DB1\u8981\u548C\u8868\u683C" },
        { "TITLE_USER_OPEN",                     "\u641C\u5C0B\u4E26\u9078\u53D6: \u4F7F\u7528\u8005" },
        { "TITLE_RESTORE_POINT",        "\u641C\u5C0B\u4E26\u9078\u53D6: \u56DE\u5FA9\u9EDE" },
        { "TITLE_TAG",                      "\u641C\u5C0B\u4E26\u9078\u53D6: \u6A19\u8A18" },
        { "TITLE_BACKUP_JOB",           "\u641C\u5C0B\u4E26\u9078\u53D6: \u5099\u4EFD\u5DE5\u4F5C" },
        { "TITLE_TABLESPACE",          "\u641C\u5C0B\u4E26\u9078\u53D6: \u8868\u683C\u7A7A\u9593" },
		{ "TITLE_SCHEMA_TRANSFORMATION",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u8F49\u63DB" },
		{ "TITLE_SCHEMA_DBLINK",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u8CC7\u6599\u5EAB\u9023\u7D50" },
		{ "TITLE_SCHEMA_QTABLE",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u4F47\u5217\u8868\u683C" },
		{ "TITLE_QUEUE",               "\u641C\u5C0B\u4E26\u9078\u53D6: \u4F47\u5217" },
		{ "TITLE_PROXY_USER",          "\u641C\u5C0B\u4E26\u9078\u53D6: \u4EE3\u7406\u4E3B\u6A5F\u4F7F\u7528\u8005" },
		{ "TITLE_DIRECTORY",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u76EE\u9304" },
		{ "TITLE_TABLE",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u8868\u683C" },
		{ "TITLE_CONTEXT",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883" },
		{ "TITLE_VIEW",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u8996\u89C0\u8868" },
		{ "TITLE_SEQUENCE",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u9806\u5E8F" },
		{ "TITLE_PROCEDURE",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u7A0B\u5E8F" },
		{ "TITLE_FUNCTION",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u51FD\u6578" },
		{ "TITLE_PACKAGE",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u5957\u88DD\u7A0B\u5F0F" },
		{ "TITLE_MVIEW",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u5177\u9AD4\u5316\u8996\u89C0\u8868" },
		{ "TITLE_LIBRARY",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u7A0B\u5F0F\u5EAB" },
		{ "TITLE_OBJECTTYPE",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u7269\u4EF6\u985E\u578B" },
		{ "TITLE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u540C\u7FA9\u5B57" },
		{ "TITLE_TABLE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u8868\u683C\u540C\u7FA9\u5B57" },
		{ "TITLE_VIEW_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u8996\u89C0\u8868\u540C\u7FA9\u5B57" },
		{ "TITLE_SEQUENCE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u9806\u5E8F\u540C\u7FA9\u5B57" },
		{ "TITLE_PROCEDURE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u7A0B\u5E8F\u540C\u7FA9\u5B57" },
		{ "TITLE_FUNCTION_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u51FD\u6578\u540C\u7FA9\u5B57" },
		{ "TITLE_PACKAGE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u5957\u88DD\u7A0B\u5F0F\u540C\u7FA9\u5B57" },
		{ "TITLE_MVIEW_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u5177\u9AD4\u5316\u8996\u89C0\u8868\u540C\u7FA9\u5B57" },
		{ "TITLE_ARRAYTYPE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u9663\u5217\u985E\u578B\u540C\u7FA9\u5B57" },
		{ "TITLE_OBJECTTYPE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u7269\u4EF6\u985E\u578B\u540C\u7FA9\u5B57" },
		{ "TITLE_TABLETYPE_SYNONYM",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u8868\u683C\u985E\u578B\u540C\u7FA9\u5B57" },
		{ "TITLE_CLUSTER",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u53E2\u96C6" },
                { "TITLE_ALL_PROCEDURES",  "\u641C\u5C0B\u4E26\u9078\u53D6: \u7a0b\u5e8f" },
                { "TITLE_STRM_TYPE",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u985E\u578B" },
                { "TITLE_RULESET",         "\u641C\u5C0B\u4E26\u9078\u53D6: \u898f\u5247\u96C6" },



        //strings
		{ "DIMENSION_OBJECT",         "\u7DAD\u5EA6\u7269\u4EF6" },
        { "DIMENSION_OWNER",          "\u7DAD\u5EA6\u64C1\u6709\u8005" },
        { "EXTENT_MANAGEMENT",         "\u64F4\u5145\u5340\u584A\u7BA1\u7406" },
        { "FACT_SCHEMA",           "\u4E8B\u5BE6\u7DB1\u8981" },
        { "FACT_TABLE",           "\u4E8B\u5BE6\u8868\u683C" },
        { "FACT_TYPE",            "\u4E8B\u5BE6\u985E\u578B" },
        { "SCHEMA",                "\u7DB1\u8981" },
        { "USER",                             "\u4F7F\u7528\u8005" },
        { "RESTORE_POINT_NAME",             "\u56DE\u5FA9\u9EDE\u540D\u7A31" },
        { "CREATION_TIME",      "\u5EFA\u7ACB\u6642\u9593" },
        { "GUARANTEED",                "\u4FDD\u8B49" },
        { "STORAGE_SIZE",                   "\u5132\u5B58\u9AD4\u5927\u5C0F" },
        { "CREATION_SCN",                   "\u5EFA\u7ACB SCN" },
        { "TAG",                            "\u6A19\u8A18" },
        { "BACKUP_JOB_NAME",                "\u5099\u4EFD\u5DE5\u4F5C\u540D\u7A31" },
        { "START_TIME",                 "\u958B\u59CB\u6642\u9593" },
        { "SESSION_KEY",                    "\u968E\u6BB5\u4F5C\u696D\u7D22\u5F15\u9375" },
        { "SEGMENT_MANAGEMENT",         "\u5340\u6BB5\u7BA1\u7406" },
        { "STATUS",                            "\u72C0\u614B" },
        { "OWNER",                                "\u64C1\u6709\u8005" },
        { "TABLE",                                "\u8868\u683C" },
        { "TABLE_NAME",                           "\u8868\u683C\u540D\u7A31" },
        { "TABLESPACE",    "\u8868\u683C\u7A7A\u9593" },
        { "TABLESPACE_NAME",    "\u8868\u683C\u7A7A\u9593\u540D\u7A31" },
		{ "TYPE",    "\u985E\u578B" },
		{ "TRANSFORMATION",    "\u8F49\u63DB" },
		{ "DBLINK",    "\u8CC7\u6599\u5EAB\u9023\u7D50" },
		{ "QTABLE",    "\u4F47\u5217\u8868\u683C" },
		{ "QUEUE",    "\u4F47\u5217" },
		{ "PROXY",    "\u4EE3\u7406\u4E3B\u6A5F" },
		{ "CLIENT",    "\u5F9E\u5C6C\u7AEF" },
		{ "NAME",    "\u540D\u7A31" },
		{ "NAMESPACE",    "\u547D\u540D\u7A7A\u9593" },
		{ "PACKAGE",    "\u5957\u88DD\u7A0B\u5F0F" },
		{ "PATH",    "\u8DEF\u5F91" },
		{ "OBJECT_SCHEMA", "\u7269\u4EF6\u7DB1\u8981" },
		{ "REF_OBJECT_NAME", "\u53C3\u7167\u7269\u4EF6\u540D\u7A31" },
		{ "REF_OBJECT_TYPE","\u53C3\u7167\u7269\u4EF6\u985E\u578B" },

        // Buttons
       { "BUTTON_GO", "\u57F7\u884C" },
       { "BUTTON_CANCEL", "\u53D6\u6D88" },
       { "BUTTON_SELECT", "\u9078\u53D6" },

        // Error Messages
       { "MSG_NO_ITEMS_FOUND", "\u627E\u4E0D\u5230\u9805\u76EE." },

        // Miscellaneous
       { "MSG_TEXT_SEARCH_ITEM", "\u8981\u7BE9\u9078\u6E05\u55AE\u6216\u641C\u5C0B\u6E05\u55AE\u4E2D\u7684\u7279\u5B9A\u9805\u76EE, "
                 + "\u5728\u6587\u5B57\u6B04\u4F4D\u4E2D\u8F38\u5165\u6587\u5B57, \u7136\u5F8C\u6309\u4E00\u4E0B"
                 + "\u300C\u57F7\u884C\u300D. \u8981\u67E5\u770B\u6240\u6709\u9805\u76EE, \u6E05\u9664\u641C\u5C0B\u65B9\u584A, \u7136\u5F8C"
                 + "\u6309\u4E00\u4E0B\u300C\u57F7\u884C\u300D." },

        { "MSG_TEXT_SEARCH_TIP", "\u4F9D\u7167\u9810\u8A2D, \u641C\u5C0B\u6703\u4EE5\u5168\u90E8\u5927\u5BEB\u50B3\u56DE\u7B26\u5408"
                + "\u4EE5\u60A8\u8F38\u5165\u7684\u5B57\u4E32\u70BA\u958B\u982D\u7684\u7D50\u679C. \u82E5"
                + "\u8981\u57F7\u884C\u78BA\u5BE6\u6216\u5340\u5206\u5927\u5C0F\u5BEB\u7684\u641C\u5C0B, \u8ACB\u7528"
                + "\u96D9\u5F15\u865F\u62EC\u4F4F\u641C\u5C0B\u5B57\u4E32. \u60A8\u53EF\u4EE5\u5728\u96D9"
                + "\u5F15\u865F\u62EC\u4F4F\u7684\u5B57\u4E32\u4E2D\u4F7F\u7528\u842C\u7528\u5B57"
                + "\u5143\u7B26\u865F (%, *)." },

       { "SEARCH_FOR", "\u641C\u5C0B " },
       { "SEARCH_FOR_FACT_SCHEMA", "\u641C\u5C0B\u4E8B\u5BE6\u7DB1\u8981" },
       { "SEARCH_FOR_FACT_TABLE", "\u641C\u5C0B\u4E8B\u5BE6\u8868\u683C" },
       { "SEARCH_FOR_SCHEMA", "\u641C\u5C0B\u7DB1\u8981" },
       { "SEARCH_FOR_TABLESPACE", "\u641C\u5C0B\u8868\u683C\u7A7A\u9593" },
        { "SEARCH","\u641C\u5C0B" },
        { "SELECT","\u9078\u53D6" },
        { "RESULT","\u7D50\u679C" },
        // disk groups
        { "SEARCH_SELECT_DISKGROUP","\u641C\u5C0B\u4E26\u9078\u53D6: \u78C1\u789F\u7FA4\u7D44" },
        { "SEARCH_DISKGROUP","\u641C\u5C0B\u78C1\u789F\u7FA4\u7D44" },
        { "DISK_GROUP_NAME","\u78C1\u789F\u7FA4\u7D44" },
        { "STATE","\u72C0\u614B" },
        { "REDUNDANCY","\u5197\u9918" },
        { "SIZE_MB","\u5927\u5C0F (MB)" },
        { "PHYSICAL_FREE","\u5BE6\u9AD4\u53EF\u7528 (MB)" },
        { "LOGICAL_FREE","\u908F\u8F2F\u53EF\u7528 (MB)" },
        //strings
        { "SEARCH_SELECT_DIRECTORY_OBJECT",  "\u641C\u5C0B\u4E26\u9078\u53D6: \u76EE\u9304\u7269\u4EF6" },
        { "SEARCH_DIRECTORY_OBJECT",         "\u641C\u5C0B\u76EE\u9304\u7269\u4EF6" },
        { "DIRECTORY_NAME",                  "\u76EE\u9304\u540D\u7A31" },
        { "DIRECTORY_PATH",                  "\u76EE\u9304\u8DEF\u5F91" },
        { "STRM_TYPE",     "\u985E\u578B" },
        { "STRM_OWNER",    "\u64C1\u6709\u8005" },
        { "RULESET_OWNER", "\u898F\u5247\u96C6\u64C1\u6709\u8005" },
        { "RULESET_NAME",  "\u898F\u5247\u96C6\u540D\u7A31" },

        { "ERROR_LOV_DESC",                  "\u7121\u6548\u7684 LOV \u96C6\u5408" },



        { "XDBRES",  "XML \u8CC7\u6599\u5EAB\u8CC7\u6E90" },
        { "XDBRES_OWNER", "\u7DB1\u8981\u540D\u7A31" },
        { "XDBRES_TYPE", "\u985E\u578B" },

        { "XDBRES_FILE", "XML \u8CC7\u6599\u5EAB\u8CC7\u6E90\u6A94" },
        { "XDBRES_FOLDER", "XML \u8CC7\u6599\u5EAB\u8CC7\u6E90\u8CC7\u6599\u593E" },
        { "XDBRES_SCHEMAURL", "XML \u7DB1\u8981 URL" },
        { "XDBACL_PRINCIPAL_NAME", "\u4E3B\u8981\u9805\u76EE\u540D\u7A31" },
        { "XDBACL_PRINCIPAL_TYPE", "\u4E3B\u8981\u9805\u76EE\u985E\u578B" },
        { "TITLE_XDBRES",  "\u641C\u5C0B\u4E26\u9078\u53D6: XML \u8CC7\u6599\u5EAB\u8CC7\u6E90" },
        { "TITLE_XDBRES_FILE",  "\u641C\u5C0B\u4E26\u9078\u53D6: XML \u8CC7\u6599\u5EAB\u8CC7\u6E90\u6A94" },
        { "TITLE_XDBRES_FOLDER", "\u641C\u5C0B\u4E26\u9078\u53D6: XML \u8CC7\u6599\u5EAB\u8CC7\u6E90\u8CC7\u6599\u593E"},
        { "TITLE_XDBRES_XMLSCH", "\u641C\u5C0B\u4E26\u9078\u53D6: XML \u7DB1\u8981" },
        { "TITLE_XDBACL_PRINCIPAL", "\u641C\u5C0B\u4E26\u9078\u53D6: \u4E3B\u8981\u9805\u76EE" },
        { "XDBRES_DISPNAME", "\u986F\u793A\u540D\u7A31" },



        { "OWNER_NAME", "\u64C1\u6709\u8005\u540D\u7A31" },
        { "OBJECT_NAME", "\u7269\u4EF6\u540D\u7A31" },
        { "PROCEDURE_NAME", "\u7A0B\u5E8F" },


        /*====== Oracle Scheduler objects ===========*/
        { "TITLE_PROGRAM_OPEN",    "\u641C\u5C0B\u4E26\u9078\u53D6: \u7A0B\u5F0F" },
        { "PROGRAM",               "\u7A0B\u5F0F" },

	    { "TITLE_CHAIN_OPEN",    "\u641C\u5C0B\u4E26\u9078\u53D6: \u93C8\u7D50" },
	    { "CHAIN",               "\u93C8\u7D50" },

        { "TITLE_EVSCHD_OPEN",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u4E8B\u4EF6\u6392\u7A0B" },
        { "EVENT_SCHEDULE",               "\u4E8B\u4EF6\u6392\u7A0B" },


        /* TITLES */
        { "TITLE_USERS",               "\u641C\u5C0B\u4E26\u9078\u53D6: \u4F7F\u7528\u8005" },
        { "TITLE_STS",                 "\u641C\u5C0B\u4E26\u9078\u53D6: SQL \u8ABF\u6574\u96C6" },
        { "DESCRIPTION",               "\u8AAA\u660E" },
        { "TITLE_USER_WORKLOAD",       "\u641C\u5C0B\u4E26\u9078\u53D6: \u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u5DE5\u4F5C\u8CA0\u8F09" }


    };//contents

}//zh_tw
