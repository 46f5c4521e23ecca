package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Holds no state besides the static table. ListResourceBundle builds its key lookup from
 * getContents on first use.
 */
public class TmptbsgrpMsg_ko extends ListResourceBundle
{
    /**
     * Returns the same static array on every call.
     */
    public Object[][] getContents() { return contents; }

    /**
     * In FAILED_TO_CREATELIKE, each \" is an escaped literal quote mark that becomes part of the
     * stored text. OBJECT_CREATED_MSG begins with ". " and CONFIRMATION_MSG with a space, both
     * kept in the returned value. In IMPLICIT_DELETE and SUCCESS_IMPLICIT_DELETE, {0} is followed
     * directly by other characters with no space. Text substituted by MessageFormat therefore runs
     * straight into them, for example an argument "G1" is placed right against the next character.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "\uAE30\uBCF8 \uC784\uC2DC \uADF8\uB8F9\uC73C\uB85C \uC124\uC815" },
            { "ADD_DEL_BTN", "\uCD94\uAC00/\uC81C\uAC70" },
            { "TMPTBS", "\uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4" },
            { "TBSNAME_COLUMN", "\uC774\uB984" },
            { "AVAILTBS", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4" },
            { "CONFIRMATION_MSG", " \uC774 \uC791\uC5C5\uC744 \uC218\uD589\uD558\uACA0\uC2B5\uB2C8\uAE4C?" },
            { "SELTBS", "\uC120\uD0DD\uB41C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4" },
            { "SIZE", "\uD06C\uAE30(MB)" },
            { "CONFIRMATION_TITLE", "\uD655\uC778" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - \uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uCD94\uAC00/\uC81C\uAC70" },
            { "ADD_TBS_HEADER", "\uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uCD94\uAC00/\uC81C\uAC70" },
            { "NO_TBS_SELECTED", "\uC120\uD0DD\uB41C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC5C6\uC74C" },
            { "TBSLIST_EMPTY_ERROR", "\uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uADF8\uB8F9\uC744 \uC0DD\uC131\uD558\uB824\uBA74 \uD574\uB2F9 \uADF8\uB8F9\uC5D0 \uC801\uC5B4\uB3C4 \uD55C \uAC1C\uC758 \uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uC9C0\uC815\uB418\uC5B4 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4." },
            { "OBJECT_CREATED_MSG", ". \uADF8\uB8F9\uC5D0 \uC9C0\uC815\uB41C \uBAA8\uB4E0 \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uAC00 \uC774 \uC0C8 \uADF8\uB8F9\uC73C\uB85C \uC774\uB3D9\uB41C \uACBD\uC6B0 \uD574\uB2F9 \uADF8\uB8F9\uC774 \uC554\uC2DC\uC801\uC73C\uB85C \uC0AD\uC81C\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4." },
            { "FAILED_TO_CREATELIKE", "\uC0C8\uB85C \uC0DD\uC131\uB41C \uADF8\uB8F9\uC740 \uD5C8\uC6A9\uB418\uC9C0 \uC54A\uB294 \uAE30\uBCF8 \uADF8\uB8F9\uC744 \uC554\uC2DC\uC801\uC73C\uB85C \uC0AD\uC81C\uD558\uBBC0\uB85C \"\uB2E4\uC74C\uACFC \uAC19\uC774 \uC0DD\uC131\" \uC791\uC5C5\uC744 \uC704\uD574 \uAE30\uBCF8 \uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uADF8\uB8F9\uC744 \uC120\uD0DD\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
            { "IMPLICIT_DELETE", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uADF8\uB8F9 {0}\uC740(\uB294) \uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uB97C \uD3EC\uD568\uD558\uC9C0 \uC54A\uC73C\uBA70 \uC554\uC2DC\uC801\uC73C\uB85C \uC0AD\uC81C\uB429\uB2C8\uB2E4." },
            { "SUCCESS_IMPLICIT_DELETE", "\uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uADF8\uB8F9 {0}\uC774(\uAC00) \uC131\uACF5\uC801\uC73C\uB85C \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }
        };
}
