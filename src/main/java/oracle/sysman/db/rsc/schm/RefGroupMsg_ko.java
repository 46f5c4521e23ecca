/*
 * Provides the Korean strings for the refresh group pages as key/value rows, keyed like the other
 * locale classes here, and exposes them through getContents for ListResourceBundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class through the _ko suffix, so ko_KR resolves here unless a ko_KR class
 * exists; keys missing here fall through to the parent bundle.
 */
public class RefGroupMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once and caches a map, so each later getString is a hash
     * lookup rather than a scan of the array.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
	
	/**
	 * Escaped text keeps the source ASCII. ASCII pieces sit unescaped between the escapes, such as
	 * the digits 1 and 99999 in RGROUP_VALUE_REQ and the {0}.{1} MessageFormat placeholders, and
	 * they must survive edits intact.
	 */
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - \uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uD398\uC774\uC9C0"},
		{"REFRESH","\uC0C8\uB85C \uACE0\uCE68"},
		{"REFRESH_NOW","\uC9C0\uAE08 \uC0C8\uB85C \uACE0\uCE68"},
		{"CHANGE", "\uBCC0\uACBD..."},

		{"JOB_ID", "\uC791\uC5C5 ID"},
		{"NEXT_DATE", "\uB2E4\uC74C \uB0A0\uC9DC"},
		{"INTERVAL","\uAC04\uACA9"},
		{"SEGMENT", "\uC138\uADF8\uBA3C\uD2B8"},

		{"USE_DEFAULT_RBS", "\uAE30\uBCF8 \uB864\uBC31 \uC138\uADF8\uBA3C\uD2B8 \uC0AC\uC6A9"},
		{"DESTROY_INST", "\uB9C8\uC9C0\uB9C9 \uBA64\uBC84\uAC00 \uC0AD\uC81C\uB418\uBA74 \uADF8\uB8F9 \uC0AD\uC81C"},
		{"DEFERRED_INST","\uC0C8\uB85C \uACE0\uCE58\uAE30 \uC804\uC5D0 \uAD6C\uCCB4\uD654\uB41C \uBDF0\uC5D0\uC11C \uB9C8\uC2A4\uD130\uB85C \uBCC0\uACBD \uC0AC\uD56D \uBC18\uC601"},
		{"CONTINUE_INST", "\uC624\uB958\uAC00 \uC788\uC5B4\uB3C4 \uACC4\uC18D \uC0C8\uB85C \uACE0\uCE68"},

		{"ADD", "\uCD94\uAC00"},
		{"REMOVE", "\uC81C\uAC70"},
		{"HR",  "\uC2DC\uAC04"},
		{"MIN", "\uBD84"},

		{"SEC", "\uCD08"},
		{"EVERY", "\uB9E4:"},
		{"NOW", "\uC9C0\uAE08"},
		{"CALENDAR_DATE", "\uB2EC\uB825 \uB0A0\uC9DC"},

		{"USER_EXPRESSION", "\uC0AC\uC6A9\uC790 \uD45C\uD604\uC2DD"},
		{"CREATE_HEADER", "\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uC0DD\uC131"},
		{"EDIT_HEADER","\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uD3B8\uC9D1:"},
		{"VIEW_HEADER", "\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uBCF4\uAE30:"},

		{"RGROUP_NEED_NAME","\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uC774\uB984\uC744 \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
		{"RGROUP_NEED_SCHEMA","\uC2A4\uD0A4\uB9C8\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4."},
		{"RGROUP_NEED_POSITIVE_INT", "\uAC12\uC740 \uC591\uC758 \uC815\uC218\uC5EC\uC57C \uD569\uB2C8\uB2E4."},
		{"RGROUP_NEED_NONE_ZERO", "\uAC12\uC740 0\uC774 \uB420 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},

		{"RGROUP_VALUE_REQ", "\uAC12\uC740 1\uACFC 99999 \uC0AC\uC774(\uACBD\uACC4\uAC12 \uD3EC\uD568)\uC5D0 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4."},

		{"EDIT_RGROUP_HEADER", "\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uD3B8\uC9D1: {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "\uC0C8\uB85C \uACE0\uCE68 \uADF8\uB8F9 \uBCF4\uAE30: {0}.{1}"}
      };
}
