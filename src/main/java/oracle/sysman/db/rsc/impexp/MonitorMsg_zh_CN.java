/*
 * Supplies a fixed table of localized display strings for data pump job monitoring and for export,
 * import and load steps, each looked up by a string key. The Java resource bundle machinery calls
 * getContents to build its lookup. After that, getString or getObject with one of the keys returns
 * the matching value. The only shared data is the static contents table, which no code here writes
 * after class initialization. A key absent from this table is looked up in the parent chain, and
 * getString throws MissingResourceException only when no bundle in that chain has it.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix on the base name oracle.sysman.db.rsc.impexp.MonitorMsg is what lets
 * ResourceBundle.getBundle pick this class for the zh_CN locale. For a zh_CN request, getBundle
 * tries this class before less specific candidates and links any it finds as parents. getBundle
 * creates the instance reflectively, so the class needs a public no-argument constructor, which
 * here is the implicit one. Declaring only constructors that take arguments would make loading
 * this locale fail.
 */
public class MonitorMsg_zh_CN extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on first lookup and copies every row into its own key-to-value
	 * map, so later lookups do not scan the array again. Each row must be a two-element array
	 * holding a String key and a non-null value. A null key or value makes that loading step throw
	 * NullPointerException. If a key is repeated, only the value from the later row is kept,
	 * because it overwrites the earlier one in the map.
	 */
	public Object[][] getContents()
	{
	    return contents;
	}
		
	static final Object[][] contents = 
	{
	    { "TITLE_INTRO",		        "\u76D1\u89C6\u6570\u636E\u6CF5\u4F5C\u4E1A" },
	    { "JOB_SUMMARY_TITLE",		    "\u4F5C\u4E1A: {0}" },
	    { "DATAPUMP_JOBS_TITLE",		"\u5BFC\u51FA\u548C\u5BFC\u5165\u4F5C\u4E1A: {0}" },
	    { "MONITOR_JOB_FAILURE_TITLE",	"\u65E0\u6CD5\u76D1\u89C6\u6570\u636E\u6CF5\u4F5C\u4E1A" },
	    { "JOB_STATUS",		            "\u4F5C\u4E1A\u72B6\u6001" },
	    { "CHANGE_JOB_STATE_BUTTON",	"\u66F4\u6539\u4F5C\u4E1A\u72B6\u6001" },
	    { "PERCENT_DONE",		        "\u5B8C\u6210\u7684\u767E\u5206\u6BD4" },
	    { "ERROR_COUNT",		        "\u975E\u81F4\u547D\u9519\u8BEF\u8BA1\u6570" },
	    { "CHANGE_PARALLELISM",	        "\u66F4\u6539\u5E76\u884C\u5EA6" },
	    { "THREAD_TABLE_HEADER",	    "\u5BF9\u8C61\u5F53\u524D\u4E3A {0}" },
	    { "THREAD_TABLE_TEXT",	        "\u6B64\u8868\u7684\u884C\u6570\u4E0E\u5E76\u884C\u5EA6\u5BF9\u5E94\u3002" },
	    { "EXPORT_THREAD_TABLE_NAME",	"\u5DF2\u5BFC\u51FA" },
	    { "IMPORT_THREAD_TABLE_NAME",	"\u5DF2\u5BFC\u5165" },
	    { "FILE_TABLE_HEADER",	        "{0} \u6587\u4EF6" },
	    { "JOB_PERCENT_DONE_INFO",	    "\u5B8C\u6210\u7684\u767E\u5206\u6BD4\u4EC5\u7528\u4E8E\u8868\u6570\u636E\u3002" },
	    { "FILE_PERCENT_DONE_INFO",	    "\u6587\u4EF6\u4F7F\u7528\u7684\u767E\u5206\u6BD4\u4EC5\u7528\u4E8E\u8868\u6570\u636E\u3002" },
	    { "CHANGE_PARALLELISM_TITLE",	"\u66F4\u6539\u6570\u636E\u6CF5\u5E76\u884C\u5EA6" },
	    { "PARALLELISM_TEXT",	        "\u901A\u8FC7\u63D0\u9AD8\u5E76\u884C\u5EA6\u53EF\u8FBE\u5230\u66F4\u9AD8\u7684\u541E\u5410\u91CF, \u4F46\u662F\u4F1A\u6D88\u8017\u66F4\u591A\u8D44\u6E90\u3002\u5E76\u884C\u5EA6\u5927\u4E8E\u8F6C\u50A8\u6587\u4EF6\u6570\u5E76\u6CA1\u6709\u597D\u5904\u3002\u5355\u51FB\u201C\u786E\u5B9A\u201D\u540E\u5C06\u7ACB\u5373\u66F4\u6539\u5E76\u884C\u5EA6\u3002" },
	    { "ADD_FILE_TITLE",	            "\u6DFB\u52A0 {0} \u6587\u4EF6" },
	    { "FILE_SIZE",	                "\u6700\u5927\u6587\u4EF6\u5927\u5C0F" },
	    { "FIXED_FILE_SIZE",	        "\u56FA\u5B9A\u5927\u5C0F (MB)" },
	    { "CHANGE_JOB_STATE_TITLE",	    "\u66F4\u6539\u6570\u636E\u6CF5\u4F5C\u4E1A\u72B6\u6001" },
	    { "JOB_EDIT_TEXT",	            "\u9009\u62E9\u8981\u66F4\u6539\u5230\u7684\u4F5C\u4E1A\u72B6\u6001\u3002\u5355\u51FB\u201C\u786E\u5B9A\u201D\u540E\u5C06\u7ACB\u5373\u66F4\u6539\u4F5C\u4E1A\u72B6\u6001\u3002" },
	    { "JOB_STOP",	                "\u505C\u6B62" },
	    { "JOB_STOP_TEXT",	            "\u6570\u636E\u6CF5\u4F5C\u4E1A\u5C06\u88AB\u505C\u6B62\u4E14\u65E0\u6CD5\u91CD\u65B0\u542F\u52A8\u3002" },
	    { "JOB_SUSPEND",	            "\u6302\u8D77" },
	    { "JOB_SUSPEND_TEXT",	        "\u6570\u636E\u6CF5\u4F5C\u4E1A\u5C06\u88AB\u6302\u8D77; \u4EE5\u540E\u91CD\u65B0\u6267\u884C\u201C\u66F4\u6539\u6570\u636E\u6CF5\u4F5C\u4E1A\u72B6\u6001\u201D, \u7136\u540E\u4F7F\u7528\u201C\u6062\u590D\u201D\u9009\u9879\u5373\u53EF\u5C06\u5176\u6062\u590D\u3002" },
	    { "JOB_RESUME",		            "\u6062\u590D" },
	    { "JOB_RESUME_TEXT",	        "\u5C06\u6062\u590D\u5F53\u524D\u6302\u8D77\u7684\u6570\u636E\u6CF5\u4F5C\u4E1A\u3002" },
	    { "JOB_SKIP_CREATION",	        "\u8DF3\u8FC7\u5F53\u524D\u5BF9\u8C61\u7684\u521B\u5EFA" },
	    { "JOB_SKIP_CREATION_TEXT",     "\u7531\u4E8E\u521B\u5EFA\u5BF9\u8C61\u65F6\u51FA\u73B0\u95EE\u9898\u9020\u6210\u6570\u636E\u6CF5\u4F5C\u4E1A\u505C\u6B62\u3002\u662F\u5426\u8981\u5728\u91CD\u65B0\u542F\u52A8\u65F6\u8DF3\u8FC7\u6B64\u5BF9\u8C61?" },
	    { "INVALID_ARGUMENT_ERR",		"\u51FA\u73B0\u5185\u90E8\u9519\u8BEF\u3002\u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u8054\u7CFB\u3002" },
	    { "JOB_DOES_NOT_EXIST",		    "\u4F5C\u4E1A\u4E0D\u5B58\u5728\u3002\u53EF\u80FD\u539F\u56E0: \u4F5C\u4E1A\u5DF2\u5B8C\u6210, \u4F46\u662F\u6CA1\u6709\u4E3B\u4F53\u8868\u6765\u8BFB\u53D6\u4F5C\u4E1A\u4FE1\u606F\u3002" },
	    { "HANDLE_NOT_VALID",		    "\u65E0\u6CD5\u83B7\u53D6\u4F5C\u4E1A\u7684\u53E5\u67C4\u3002\u53EF\u80FD\u539F\u56E0: \u4F5C\u4E1A\u53EF\u80FD\u5DF2\u88AB\u6302\u8D77\u6216\u505C\u6B62, \u6216\u8005\u4F5C\u4E1A\u5DF2\u5B8C\u6210\u3002" },
	    { "ERROR_CHANGE_JOB_STATE_FAILURE_TITLE",	       "\u66F4\u6539\u4F5C\u4E1A\u72B6\u6001\u5931\u8D25" },
	    { "ERROR_CHANGE_PARALLELISM_FAILURE_TITLE",        "\u66F4\u6539\u5E76\u884C\u5EA6\u5931\u8D25" },
	    { "ERROR_ADD_FILE_FAILURE_TITLE",			        "\u6DFB\u52A0\u6587\u4EF6\u5931\u8D25" },
	    { "DATABASE_NOT_AVAILABLE",			        "\u6570\u636E\u5E93\u8FDE\u63A5\u4E0D\u53EF\u7528" },
	    { "JOB_STATE_UNKOWN",			            "\u4F5C\u4E1A\u72B6\u6001\u672A\u77E5\u3002" },
	    { "CANNOT_CHANGE_STATE",			        "\u4F5C\u4E1A\u72B6\u6001: {0}\u3002\u65E0\u6CD5\u66F4\u6539\u6B64\u4F5C\u4E1A\u7684\u72B6\u6001\u3002" },
	    { "CANNOT_ADD_FILE",			            "\u4F5C\u4E1A\u72B6\u6001: {0}\u3002\u65E0\u6CD5\u6DFB\u52A0\u6587\u4EF6\u3002" },
	    { "CANNOT_CHANGE_PARALLELISM",			    "\u4F5C\u4E1A\u72B6\u6001: {0}\u3002\u65E0\u6CD5\u66F4\u6539\u5E76\u884C\u5EA6\u3002" },
	    { "ADD_FILE_SUCCESS_TITLE",		            "\u6DFB\u52A0\u6587\u4EF6\u6210\u529F" },
	    { "ADD_FILE_SUCCESS_TEXT",		            "\u5DF2\u6210\u529F\u6DFB\u52A0\u6587\u4EF6" },
	    { "CHANGE_JOB_STATE_SUCCESS_TITLE",		    "\u66F4\u6539\u4F5C\u4E1A\u72B6\u6001\u6210\u529F" },
	    { "CHANGE_JOB_STATE_SUCCESS_TEXT",		    "\u5DF2\u6210\u529F\u66F4\u6539\u4F5C\u4E1A\u72B6\u6001" },
	    { "CHANGE_PARALLELISM_SUCCESS_TITLE",		"\u66F4\u6539\u5E76\u884C\u5EA6\u6210\u529F" },
	    { "CHANGE_PARALLELISM_SUCCESS_TEXT",		"\u5DF2\u6210\u529F\u66F4\u6539\u4F5C\u4E1A\u5E76\u884C\u5EA6" },

        { "Export_Export",                      "\u5BFC\u51FA" },
        { "Export_export_script",               "\u5BFC\u51FA\u811A\u672C" },
        { "Export_host_username",               "\u7528\u6237\u540D" },
        { "Export_host_password",               "\u53E3\u4EE4" },
        { "Export_db_username",                 "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Export_db_password",                 "\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Export_is_rac",                      "RAC \u6570\u636E\u5E93" },
        { "Export_db_role_suffix",              "\u6570\u636E\u5E93\u89D2\u8272" },
        { "Export_db_10_or_higher",             "\u6570\u636E\u5E93\u662F 10g \u6216\u66F4\u9AD8\u7248\u672C" },
        { "Export_job_name",                    "\u4F5C\u4E1A\u540D\u79F0" },

        { "Export_ExportStep",                  "\u5BFC\u51FA" },
        { "Import_Import",                      "\u5BFC\u5165" },
        { "Import_import_script",               "\u5BFC\u5165\u811A\u672C" },
        { "Import_host_username",               "\u7528\u6237\u540D" },
        { "Import_host_password",               "\u53E3\u4EE4" },
        { "Import_db_username",                 "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Import_db_password",                 "\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Import_is_rac",                      "RAC \u6570\u636E\u5E93" },
        { "Import_db_role_suffix",              "\u6570\u636E\u5E93\u89D2\u8272" },
        { "Import_db_10_or_higher",             "\u6570\u636E\u5E93\u662F 10g \u6216\u66F4\u9AD8\u7248\u672C" },
        { "Import_job_name",                    "\u4F5C\u4E1A\u540D\u79F0" },

        { "Import_ImportStep",                  "\u5BFC\u5165" },
        { "Load_Load",                          "\u52A0\u8F7D" },
        { "Load_load_script",                   "\u52A0\u8F7D\u811A\u672C" },
        { "Load_host_username",                 "\u7528\u6237\u540D" },
        { "Load_host_password",                 "\u53E3\u4EE4" },
        { "Load_db_username",                   "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Load_db_password",                   "\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Load_is_rac",                        "RAC \u6570\u636E\u5E93" },
        { "Load_db_role_suffix",                "\u6570\u636E\u5E93\u89D2\u8272" },
        { "Load_db_10_or_higher",               "\u6570\u636E\u5E93\u662F 10g \u6216\u66F4\u9AD8\u7248\u672C" },

        { "Load_LoadStep",                      "\u52A0\u8F7D" },
        { "DATAPUMP_JOB_STATUS_TIP",		    "\u5982\u679C 10g \u6570\u636E\u5E93\u7684\u5BFC\u5165\u6216\u5BFC\u51FA\u4F5C\u4E1A\u5DF2\u6302\u8D77, \u5219\u72B6\u6001\u5C06\u663E\u793A\u4E3A \"\u5931\u8D25\"\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F, \u8BF7\u53C2\u9605\u5E2E\u52A9\u3002" },
	    { "MONITOR_NOT_OWNER_ERROR",		    "\u53EA\u6709\u6570\u636E\u6CF5\u4F5C\u4E1A\u7684\u6240\u6709\u8005\u53EF\u4EE5\u76D1\u89C6\u8BE5\u4F5C\u4E1A\u3002\u8BF7\u5148\u6CE8\u9500, \u4E4B\u540E\u4EE5\u6240\u6709\u8005\u8EAB\u4EFD\u767B\u5F55\u5230\u6570\u636E\u5E93, \u76D1\u89C6\u8BE5\u4F5C\u4E1A\u3002" },

        { "MONITOR_JOBS",                       "\u76D1\u89C6\u5BFC\u51FA\u548C\u5BFC\u5165\u4F5C\u4E1A" },
        { "JOB_NAME",                           "\u6570\u636E\u6CF5\u4F5C\u4E1A" },
        { "JOB_OWNER",                          "\u6240\u6709\u8005" },
        { "VIEW_LOG_FILE",                      "\u67E5\u770B\u65E5\u5FD7\u6587\u4EF6" },
        { "LOG_FILE_CONTENTS",                  "\u65E5\u5FD7\u6587\u4EF6\u5185\u5BB9" },
        { "DELETE_DATAPUMP_JOB",                "\u5220\u9664\u6570\u636E\u6CF5\u4F5C\u4E1A" },
        { "DATAPUMP_JOBS",                      "\u5BFC\u51FA\u548C\u5BFC\u5165\u4F5C\u4E1A" },
        { "NO_DATAPUMP_JOBS_EXIST",             "\u6570\u636E\u5E93\u4E2D\u4E0D\u5B58\u5728\u6570\u636E\u6CF5\u4F5C\u4E1A" },
        { "DUMP_FILE_SET_ERROR",                "\u8BBF\u95EE\u6CF5\u6587\u4EF6\u65F6\u51FA\u73B0\u95EE\u9898: {0}\u3002" },
        { "MONITOR_JOBS_TEXT",                  "\u5728\u6570\u636E\u5E93 10g \u7248\u672C\u548C\u66F4\u9AD8\u7248\u672C\u4E2D, Enterprise Manager \u4F7F\u7528\u6570\u636E\u6CF5\u4F5C\u4E1A\u6765\u6267\u884C\u5B9E\u9645\u5BFC\u51FA\u548C\u5BFC\u5165\u64CD\u4F5C\u3002\u5C3D\u7BA1\u8FD8\u53EF\u4EE5\u4ECE\u76F8\u5E94\u7684\u201C\u4F5C\u4E1A\u6982\u8981\u201D\u9875\u76D1\u89C6 Enterprise Manager \u7684\u5BFC\u51FA\u548C\u5BFC\u5165, \u4F46\u53EA\u80FD\u4ECE\u6B64\u5904\u76D1\u89C6\u6240\u5B9A\u4E49\u7684\u9664 Enterprise Manager \u4E4B\u5916\u7684\u6570\u636E\u6CF5\u4F5C\u4E1A\u3002" },
        { "JOB_STOP_CONFIRMATION",              "\u662F\u5426\u786E\u5B9E\u8981\u505C\u6B62\u6B64\u6570\u636E\u6CF5\u4F5C\u4E1A: {0}?" },
        { "JOB_STOP_CONFIRMATION_TEXT",         "\u5DF2\u505C\u6B62\u7684\u6570\u636E\u6CF5\u4F5C\u4E1A\u4E0D\u80FD\u91CD\u65B0\u542F\u52A8\u3002\u6B64\u5916, \u5982\u679C Enterprise Manager \u4F5C\u4E1A\u4E0E\u6B64\u6570\u636E\u6CF5\u4F5C\u4E1A\u76F8\u5173\u8054, \u5219\u5FC5\u987B\u5355\u72EC\u5220\u9664\u8BE5\u4F5C\u4E1A\u3002" },
    };
}
