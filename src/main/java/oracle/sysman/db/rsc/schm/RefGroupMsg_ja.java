/*
 * Provides the Japanese strings for the refresh group pages under the same keys as the other
 * locale classes here. getContents hands the static table to ListResourceBundle, which builds its
 * lookup map from it on the first request.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle takes this class for ja locales; ja_JP, for example, resolves here when
 * no ja_JP class is found. The class must stay public with its implicit no-argument constructor so
 * getBundle can create it.
 */
public class RefGroupMsg_ja extends ListResourceBundle
{
    /**
     * Class-based bundles need no properties-file decoding; values come back as the String objects
     * compiled from the table.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
	
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - \u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30DA\u30FC\u30B8"},
		{"REFRESH","\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"},
		{"REFRESH_NOW","\u4ECA\u3059\u3050\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"},
		{"CHANGE", "\u5909\u66F4"},

		{"JOB_ID", "\u30B8\u30E7\u30D6ID"},
		{"NEXT_DATE", "\u6B21\u306E\u65E5\u4ED8"},
		{"INTERVAL","\u9593\u9694"},
		{"SEGMENT", "\u30BB\u30B0\u30E1\u30F3\u30C8"},

		{"USE_DEFAULT_RBS", "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30ED\u30FC\u30EB\u30D0\u30C3\u30AF\u30FB\u30BB\u30B0\u30E1\u30F3\u30C8\u306E\u4F7F\u7528"},
		{"DESTROY_INST", "\u6700\u5F8C\u306E\u30E1\u30F3\u30D0\u30FC\u524A\u9664\u6642\u306B\u30B0\u30EB\u30FC\u30D7\u3092\u524A\u9664"},
		{"DEFERRED_INST","\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u524D\u306B\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30FB\u30D3\u30E5\u30FC\u304B\u3089\u5909\u66F4\u3092\u30DE\u30B9\u30BF\u30FC\u306B\u9001\u4FE1"},
		{"CONTINUE_INST", "\u30A8\u30E9\u30FC\u3092\u7121\u8996\u3057\u3066\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u3092\u7D9A\u884C"},

		{"ADD", "\u8FFD\u52A0"},
		{"REMOVE", "\u524A\u9664"},
		{"HR",  "\u6642"},
		{"MIN", "\u5206"},

		{"SEC", "\u79D2"},
		{"EVERY", "\u6BCE:"},
		{"NOW", "\u73FE\u5728"},
		{"CALENDAR_DATE", "\u30AB\u30EC\u30F3\u30C0\u65E5\u4ED8"},

		{"USER_EXPRESSION", "\u30e6\u30fc\u30b6\u30fc\u5f0f"},
		{"CREATE_HEADER", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u4F5C\u6210"},
		{"EDIT_HEADER","\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u7DE8\u96C6:"},
		{"VIEW_HEADER", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u8868\u793A:"},

		{"RGROUP_NEED_NAME","\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
		{"RGROUP_NEED_SCHEMA","\u30B9\u30AD\u30FC\u30DE\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
		{"RGROUP_NEED_POSITIVE_INT", "\u5024\u306F\u3001\u6B63\u306E\u6574\u6570\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
		{"RGROUP_NEED_NONE_ZERO", "\u5024\u306B\u30010\u306F\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002"},

		{"RGROUP_VALUE_REQ", "\u5024\u306F\u30011\u304B\u308999999\u306E\u9593\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},

		{"EDIT_RGROUP_HEADER", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u7DE8\u96C6: {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u8868\u793A: {0}.{1}"}
      };
}
