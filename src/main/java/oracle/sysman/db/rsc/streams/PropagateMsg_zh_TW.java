/*
 * Supplies display text for one locale as a ListResourceBundle, using a single static table of
 * key/value rows that is handed to the bundle machinery through getContents.
 * ResourceBundle.getBundle picks this class by its _zh_TW suffix when that locale is asked for.
 * After that, the inherited getString and getObject calls read from the table. No other state or
 * logic lives here: changing the text or adding a key means editing rows in the table.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * All lookup logic is inherited from ListResourceBundle, so the only contract this class must keep
 * is that getContents returns rows of two elements each, a String key first and its value second.
 * On the first lookup the superclass reads the rows once into a hash map. A key that is not found
 * here is looked up in the parent bundle that getBundle links, if there is one; if no bundle has
 * the key, getString throws MissingResourceException.
 */
public class PropagateMsg_zh_TW extends ListResourceBundle 
{
	/**
	 * Returns the static contents field itself rather than a new array, so every call yields the
	 * same object. ListResourceBundle calls this while it builds its lookup map and serves later
	 * getString calls from that map.
	 */
	public Object[][] getContents()
 	{
    // Because the shared field is returned as is, the table below is the one place where keys are
    // defined; adding a row is enough for a new key to resolve.
    return contents;
  	}
  	/**
  	 * Each row is {key, value}, and keys match exactly and by case. The values are written as Java
  	 * Unicode escapes, which the language turns into characters before compiling, so callers get
  	 * plain text and not backslash sequences. START_TIME has two rows with the same text; the map
  	 * keeps one of them, and the lookup result is the same either way. SCHEDULE_UPDATED and
  	 * SUCC_DROPPED hold the literal characters {0} inside double quotes, and those characters stay
  	 * in the returned string until a caller puts something in their place. ERROR_MSG_PVEINT starts
  	 * and ends with a space, and getString returns those spaces unchanged. A null key or value in
  	 * any row would make loading throw NullPointerException.
  	 */
  	static final Object[][] contents =  {
    	{"WAITING"                          ,"\u300c\u7B49\u5F85\u4E2D\u300D\u72C0\u614B\u6578\u76EE"},
    	{"READY"                            ,"\u300c\u5C31\u7DD2\u300D\u72C0\u614B\u6578\u76EE"},
    	{"EXPIRED"                          ,"\u300C\u904E\u671F\u300D\u72C0\u614B\u6578\u76EE"},
     	{"TOTAL_WAIT_TIME"                  ,"\u7B49\u5F85\u6642\u9593\u7E3D\u8A08 (\u79D2)"},
    	{"AVG_WAIT_TIME"                    ,"\u5E73\u5747\u7B49\u5F85\u6642\u9593 (\u79D2)"},
    	{"BUF_Q_MESG_COUNT"                 ,"\u76EE\u524D\u7DE9\u885D\u4F47\u5217\u4E2D\u7684\u8A0A\u606F\u7E3D\u6578"},
     	{"BUF_Q_SPL_MESG"                   ,"\u76EE\u524D\u5F9E\u7DE9\u885D\u4F47\u5217\u6EA2\u6EFF\u81F3\u78C1\u789F\u7684\u6EA2\u4F4D\u8A0A\u606F\u6578\u76EE"},
    	{"TOTAL_NUM_OF_MSG_PROPAGATED"      ,"\u7E3D\u50B3\u8F38\u7684\u8A0A\u606F\u6578\u76EE"},
     	{"TOTAL_NUM_OF_BYTE_PROPAGATED"     ,"\u7E3D\u50B3\u8F38\u7684\u4F4D\u5143\u7D44\u6578\u76EE"},
    	{"TOTAL_NUM_OF_KBYTE_PROPAGATED"    ,"\u7E3D\u50B3\u8F38\u7684 KB \u6578\u76EE"},
    	{"TOTAL_PROP_TIME"                  ,"\u7E3D\u50B3\u8F38\u6642\u9593 (\u79D2)"},
    	{"MAX_MESG_IN_PROP_WINDOW"          ,"\u50B3\u8F38\u6642\u9593\u5167\u7684\u8A0A\u606F\u6578\u76EE\u4E0A\u9650"},
    	{"AVG_MESG_IN_PROP_WINDOW"          ,"\u50B3\u8F38\u6642\u9593\u5167\u7684\u5E73\u5734\u8A0A\u606F\u6578\u76EE"},
    	{"MAX_BYTE_IN_PROP_WINDOW"          ,"\u50B3\u8F38\u6642\u9593\u5167\u7684\u4F4D\u5143\u7D44\u6578\u76EE\u4E0A\u9650"},
     	{"AVG_BYTE_IN_PROP_WINDOW"          ,"\u50B3\u8F38\u6642\u9593\u5167\u7684\u5E73\u5747\u4F4D\u5143\u7D44\u6578\u76EE"},
     	{"AVG_TIME_FOR_SINGLE_MSG"          ,"\u50B3\u8F38\u55AE\u4E00\u8A0A\u606F\u7684\u5E73\u5747\u6642\u9593 (\u79D2)"},
    	{"NUM_OF_FAILURES"                  ,"\u76EE\u524D\u50B3\u8F38\u7684\u5931\u6557\u6B21\u6578"},
     	{"LAST_ERROR_OCCURED_TIME"          ,"\u4E0A\u6B21\u932F\u8AA4\u767C\u751F\u6642\u9593"},
     	{"START_TIME"                       ,"\u958B\u59CB\u6642\u9593"},
     	{"PROCESS_NAME"                     ,"\u8655\u7406\u4F5C\u696D\u540D\u7A31"},
     	{"START_TIME"                       ,"\u958B\u59CB\u6642\u9593"},
    	{"SESSION_ID"			    ,"\u968E\u6BB5\u4F5C\u696D ID"},
     	{"CLUSTER_DB"                       ,"\u53E2\u96C6\u8CC7\u6599\u5EAB\u57F7\u884C\u8655\u7406"},
     	{"VIEW_PROP_STATS"                  ,"\u6AA2\u8996\u50B3\u8F38\u7D71\u8A08\u503C"},
     	{"QUEUE"                            ,"\u4F47\u5217"},
     	{"PROPAGATION"                      ,"\u50B3\u8F38"},
     	{"GENERAL"                          ,"\u4E00\u822C"},
     	{"FAILURES"                         ,"\u5931\u6557"},
     	{"MESG_STATS"                       ,"\u8A0A\u606F\u7D71\u8A08\u503C"},
     	{"PROP_STATS"                       ,"\u50B3\u8F38\u7D71\u8A08\u503C"},
     	{"BUFQ_STATS"                       ,"\u7DE9\u885D\u4F47\u5217\u7D71\u8A08\u503C"},
     	{"REFRESH"                          ,"\u91CD\u65B0\u6574\u7406"},
     	{"READ"                             ,"\u300c\u5C31\u7DD2\u300D\u72C0\u614B"},
     	{"WAIT"                             ,"\u300c\u7B49\u5019\u300D\u72C0\u614B"},
     	{"EXPD"                             ,"\u300c\u904E\u671F\u300D\u72C0\u614B"},
     	{"BQMC"                             ,"\u8A0A\u606F\u7E3D\u6578"},
     	{"BQSM"                             ,"\u6EA2\u6EFF\u7684\u8A0A\u606F"},
      	{"NOMSGS"			    ,"\u8A0A\u606F\u6578\u76EE"},
     	{"BUFF_Q"                           ,"\u7DE9\u885D\u4F47\u5217"},
     	{"PERS_Q"                           ,"\u6C38\u4E45\u4F47\u5217"},
     	{"CHART_INFO"                       ,"\u6B64\u300C\u6642\u9593\u5E8F\u5217\u5716\u8868\u300D\u986F\u793A\u300C\u5C31\u7DD2\u300D,\u300C\u7B49\u5019\u300D\u548C\u300C\u904E\u671F\u300D\u72C0\u614B\u7684\u300C\u8A0A\u606F\u6578\u76EE\u300D."},
     	{"STRM_MSG"                         ,"\u4E32\u6D41"},
     	{"CAPTURE"                          ,"\u64F7\u53D6"},
     	{"PROPAGATE"                        ,"\u50B3\u8F38"},
     	{"APPLY"                            ,"\u5957\u7528"},
     	{"MSGNG"                            ,"\u8A0A\u606F"},
     	{"PROPAGATE_INFO"                   ,"\u6B64\u8868\u683C\u5217\u793A\u6B64\u8CC7\u6599\u5EAB\u4E2D\u7684\u6240\u6709\u50B3\u8F38."},
     	{"VIEW"                             ,"\u6AA2\u8996"},
     	{"DELETE"                           ,"\u522A\u9664"},
     	{"STATISTICS"                       ,"\u7D71\u8A08\u503C"},
     	{"NAME"                             ,"\u540D\u7A31"},
     	{"DATABASE"                         ,"\u8CC7\u6599\u5EAB"},
     	{"PVRULESET"                        ,"\u80AF\u5B9A\u898F\u5247\u96C6"},
     	{"NVRULESET"                        ,"\u5426\u5B9A\u898F\u5247\u96C6"},
     	{"SOURCEQ"                          ,"\u4F86\u6E90\u4F47\u5217"},
     	{"DEST_DB_LINK"                     ,"\u76EE\u7684\u5730 DB \u9023\u7D50"},
     	{"STATUS"                           ,"\u72C0\u614B"},
     	{"STATE"                            ,"\u72C0\u614B"},
     	{"NO_FAIL"                          ,"\u555F\u52D5\u5F8C\u5931\u6557\u6B21\u6578"},
     	{"MOST_RECENT_ERROR"                ,"\u932F\u8AA4"},
     	{"RELATED_LINKS"                    ,"\u76F8\u95DC\u9023\u7D50"},
     	{"STREAMS_REPL_SETUP_WIZ"           ,"\u4E32\u6D41\u5168\u57DF, \u7DB1\u8981, \u8868\u683C\u548C\u5B50\u96C6\u8907\u88FD\u7CBE\u9748"},
     	{"STREAMS_TBLSPC_REPL_SETUP_WIZ"    ,"\u4E32\u6D41\u8868\u683C\u7A7A\u9593\u8907\u88FD\u7CBE\u9748"},
     	{"REM_STRM_CONF"                    ,"\u79FB\u9664\u4E32\u6D41\u7D44\u614B"},
     	{"SELECT_ONE_PROP"                  ,"\u9078\u53D6\u4E00\u500B\u300C\u50B3\u8F38\u300D"},
     	{"ERROR"                            ,"\u932F\u8AA4"},
     	{"ERROR_INFO"                       ,"\u6B64\u9801\u9762\u986F\u793A\u5305\u542B\u65E5\u671F\u548C\u6642\u9593\u7684\u300C\u6700\u8FD1\u767C\u751F\u7684\u932F\u8AA4\u300D."},
     	{"ERROR_DATE"                       ,"\u932F\u8AA4\u65E5\u671F"},
     	{"ERROR_TIME"                       ,"\u6642\u9593"},
      	{"ERROR_MSG"			    ,"\u932F\u8AA4\u8A0A\u606F"},
     	{"OK"                               ,"\u78BA\u5B9A"},
     	{"TITLE"                            ,"\u72C0\u614B"},
     	{"CURRENT_STATUS"                   ,"\u76EE\u524D\u7684\u72C0\u614B"},
     	{"ENABLED"                          ,"\u555F\u7528"},
     	{"DISABLED"                         ,"\u505C\u7528"},
     	{"IMMEDIATELY"                      ,"\u7ACB\u5373"},
     	{"LATER"                            ,"\u7A0D\u5F8C"},
     	{"DATE"                             ,"\u65E5\u671F"},
     	{"EXAMPLE"                          ,"(\u7BC4\u4F8B: 02/16/2004)"},
     	{"TIME"                             ,"\u6642\u9593"},
     	{"AM"                               ,"AM"},
     	{"PM"                               ,"PM"},
     	{"NEXT_TIME"                        ,"\u4E0B\u4E00\u6B21"},
     	{"SIMPLE"                           ,"\u7C21\u55AE"},
     	{"REPEAT_PROP"                      ,"\u91CD\u8907\u50B3\u8F38"},
     	{"BY_SECS"                          ,"\u4F9D\u79D2\u6578"},
     	{"BY_MINS"                          ,"\u4F9D\u5206\u9418"},
     	{"BY_HRS"                           ,"\u4F9D\u5C0F\u6642"},
     	{"BY_DAYS"                          ,"\u4F9D\u5929\u6578"},
     	{"FREQUENCY"                        ,"\u983B\u7387"},
     	{"ADVANCED"                         ,"\u9032\u968E"},
     	{"ADVANCED_INFO"                    ,"\u8F38\u5165\u51FD\u6578\u4F86\u8A55\u4F30\u4E0B\u6B21\u50B3\u8F38\u6642\u9593."},
     	{"DURATION_OF_PROP"                 ,"\u50B3\u8F38\u6301\u7E8C\u6642\u9593"},
     	{"INFINITE"                         ,"\u7121\u9650"},
     	{"FINITE"                           ,"\u6709\u9650"},
     	{"DURATION"                         ,"\u6301\u7E8C\u6642\u9593"},
     	{"SECS"                             ,"\u79D2"},
    	{"MINS"                             ,"\u5206\u9418"},
     	{"HOURS"                            ,"\u5C0F\u6642"},
     	{"DAYS"                             ,"\u5929"},
     	{"LATENCY"                          ,"\u5EF6\u9072"},
     	{"LATENCY_INFO"                     ,"\u5728\u50B3\u8F38\u6642\u9593\u5167, \u5982\u679C\u6C92\u6709\u8A0A\u606F\u8981\u50B3\u8F38\u81F3\u6307\u5B9A\u7684\u76EE\u7684\u5730, \u6307\u5B9A\u7684\u5EF6\u9072\u5DE5\u4F5C\u4F47\u5217\u8655\u7406\u4F5C\u696D\u4E0D\u6703\u6AA2\u67E5\u8A0A\u606F\u7684\u4F47\u5217. \u5982\u679C\u5EF6\u9072\u662F 0, \u5247\u5DE5\u4F5C\u4F47\u5217\u8655\u7406\u4F5C\u696D\u6703\u7B49\u5F85\u5C07\u76EE\u7684\u5730\u7684\u8A0A\u606F\u6392\u5165\u4F47\u5217. \u8A0A\u606F\u4E00\u6392\u5165\u4F47\u5217, \u5C31\u6703\u9032\u884C\u50B3\u8F38. \u6307\u5B9A\u6B64\u53C3\u6578\u4EE5\u6700\u4F73\u5316\u8CC7\u6E90\u6D88\u8017."},
     	{"SPECIFY_MAX_TIME"                 ,"\u6307\u5B9A\u8A0A\u606F\u6392\u5165\u4F47\u5217\u5F8C, \u5728\u50B3\u8F38\u524D\u7B49\u5F85\u7684\u6642\u9593\u4E0A\u9650."},
     	{"CANCEL"                           ,"\u53D6\u6D88"},
     	{"ERROR_MSG_PVEINT"                 ," \u4E0D\u662F\u6709\u6548\u7684\u6B63\u6574\u6578. \u8F38\u5165\u6B63\u6574\u6578\u503C\u7D66 "},
     	{"DROP_PROPAGATE_WARN"              ,"\u78BA\u5B9A\u8981\u522A\u9664\u6B64\u50B3\u8F38?"},
     	{"YES"                              ,"\u662F"},
     	{"NO"                               ,"\u5426"},
     	{"SCHEDULE_UPDATED"                 ,"\u9806\u5229\u66F4\u65B0\u50B3\u8F38\u7684 \"{0}\" \u7684\u6392\u7A0B"},
     	{"SUCC_DROPPED"                     ,"\u5DF2\u9806\u5229\u5C07\u50B3\u8F38 \"{0}\" \u522A\u9664"},
     	{"UPDATE_MSG"                       ,"\u66F4\u65B0\u8A0A\u606F"},
     	{"TIMESTAMP"                        ,"\u4E0A\u6B21\u91CD\u65B0\u6574\u7406\u6642\u9593"},
     	{"VIEW_DATA"                 	    ,"\u6AA2\u8996\u8CC7\u6599"},
     	{"NO_ITEM_FOUND"                    ,"\u627E\u4E0D\u5230\u8CC7\u6599"},
     	{"MANUALLY"                         ,"\u624B\u52D5"},
     	{"AUTOMATIC"                        ,"\u81EA\u52D5 (\u6BCF 60 \u79D2)"},
     	{"VIEW_PROP_DETAILS"                ,"\u6AA2\u8996\u50B3\u8F38\u8A73\u7D30\u8CC7\u8A0A"},
	};


}
