/*
 * Provides the zh_CN strings for the refresh group pages as key/value rows that getContents passes
 * to ListResourceBundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class for zh_CN; a zh_TW request checks zh_TW and zh, so it does not
 * reach this class by name.
 */
public class RefGroupMsg_zh_CN extends ListResourceBundle
{
    /**
     * Returns the shared static table itself; ListResourceBundle reads it once to build a map and
     * answers later getString calls from that map.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
	
	/**
	 * Each row is {key, value}, and a null in either slot makes the first lookup throw
	 * NullPointerException. Non-ASCII text is escaped so the source compiles under any encoding,
	 * while the {0}.{1} placeholders and the digits in RGROUP_VALUE_REQ stay plain ASCII.
	 */
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - \u5237\u65B0\u7EC4\u9875"},
		{"REFRESH","\u5237\u65B0"},

		{"REFRESH_NOW","\u7ACB\u5373\u5237\u65B0"},
		{"CHANGE", "\u66F4\u6539..."},
		{"JOB_ID", "\u4F5C\u4E1A ID"},
		{"NEXT_DATE", "\u4E0B\u4E00\u65E5\u671F"},

		{"INTERVAL","\u65F6\u95F4\u95F4\u9694"},
		{"SEGMENT", "\u6BB5"},
		{"USE_DEFAULT_RBS", "\u4F7F\u7528\u9ED8\u8BA4\u56DE\u9000\u6BB5"},

		{"DESTROY_INST", "\u5220\u9664\u6700\u540E\u4E00\u4E2A\u6210\u5458\u540E\u5220\u9664\u7EC4"},
		{"DEFERRED_INST","\u5237\u65B0\u524D\u5C06\u66F4\u6539\u4ECE\u5B9E\u4F53\u5316\u89C6\u56FE\u63A8\u5165\u4E3B\u4F53"},
		{"CONTINUE_INST", "\u5FFD\u7565\u9519\u8BEF, \u7EE7\u7EED\u5237\u65B0"},
		{"ADD", "\u6DFB\u52A0"},

		{"REMOVE", "\u79FB\u53BB"},
		{"HR",  "\u5C0F\u65F6"},
		{"MIN", "\u5206\u949F"},
		{"SEC", "\u79D2"},

		{"EVERY", "\u6BCF:"},
		{"NOW", "\u7ACB\u5373"},
		{"CALENDAR_DATE", "\u65E5\u5386\u65E5\u671F"},
		{"USER_EXPRESSION", "\u7528\u6237\u8868\u8FBE\u5F0F"},

		{"CREATE_HEADER", "\u521B\u5EFA\u5237\u65B0\u7EC4"},
		{"EDIT_HEADER","\u7F16\u8F91\u5237\u65B0\u7EC4:"},
		{"VIEW_HEADER", "\u67E5\u770B\u5237\u65B0\u7EC4:"},

		{"RGROUP_NEED_NAME","\u5FC5\u987B\u6307\u5B9A\u5237\u65B0\u7EC4\u540D\u3002"},
		{"RGROUP_NEED_SCHEMA","\u5FC5\u987B\u6307\u5B9A\u65B9\u6848\u3002"},
		{"RGROUP_NEED_POSITIVE_INT", "\u503C\u5FC5\u987B\u662F\u6B63\u6574\u6570\u3002"},
		{"RGROUP_NEED_NONE_ZERO", "\u503C\u4E0D\u80FD\u662F 0\u3002"},

		{"RGROUP_VALUE_REQ", "\u503C\u5FC5\u987B\u4ECB\u4E8E 1 \u5230 99999 \u4E4B\u95F4 (\u5305\u542B\u7AEF\u70B9)\u3002"},

		{"EDIT_RGROUP_HEADER", "\u7F16\u8F91\u5237\u65B0\u7EC4: {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "\u67E5\u770B\u5237\u65B0\u7EC4: {0}.{1}"}
      };
}
