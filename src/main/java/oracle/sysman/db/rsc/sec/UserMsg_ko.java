/*
 * Provides the Korean-locale text for the user-administration screens as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects it by the _ko suffix on the base
 * name and creates it with the public no-argument constructor. It then reads the key table through
 * getContents a single time and serves getString(key) from that. Keys not present fall through to
 * whatever parent bundles getBundle chained behind it.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Its 61 keys mirror the _ja bundle one for one and in the same order. A key added to only one of
 * the two files resolves from that file for one locale and from the fallback chain for the other.
 */
public class UserMsg_ko extends ListResourceBundle
{
    /**
     * Kept public with no parameters so that getBundle can create the instance by reflection. It
     * has no body to run, because the text is held in the static table below.
     */
    public UserMsg_ko()
    {
    }

    /**
     * ListResourceBundle invokes this once, when the first lookup or key listing happens, and
     * copies the rows into its internal map. Later requests never come back here.
     */
    public Object[][] getContents()
    {
        // Hands back the one static array, not a copy, so the rows are shared by every instance of
        // this bundle class.
        return contents;
    }

    /**
     * Rows follow the {String key, value} layout that ListResourceBundle requires. A null in
     * either position raises NullPointerException when the table loads, and a repeated key keeps
     * only its last value. The {0} in EDIT_USER and the {0} and {1} in MOD_MSG, EXPIRE_MOD_MSG and
     * CONFIRM_CASCADE_DELETE follow java.text.MessageFormat indexing. With arguments (a, b),
     * MOD_MSG shows a at {0} and b at {1}; the Korean text may place them in a different word
     * order than other locales. The two tablespace keys with empty values still count as present,
     * so no fallback occurs for them.
     */
    static final Object contents[][] = {
        {
            "USER", "\uC0AC\uC6A9\uC790"
        },
        {
            "CREATE_USER", "\uC0AC\uC6A9\uC790 \uC0DD\uC131"
        },
        {
            "EDIT_USER", "\uC0AC\uC6A9\uC790 \uD3B8\uC9D1: {0}"
        },
        {
            "AUTHENTICATION", "\uC778\uC99D"
        },
        {
            "PASSWORD", "\uC554\uD638"
        },
        {
            "EXTERNAL", "\uC678\uBD80"
        },
        {
            "GLOBAL", "\uC804\uC5ED"
        },
        {
            "ENTER_PASSWORD", "\uC554\uD638 \uC785\uB825"
        },
        {
            "CONFIRM_PASSWORD", "\uC554\uD638 \uD655\uC778"
        },
        {
            "DEFAULTTABLESPACE", "\uAE30\uBCF8 \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4"
        },
        {
            "DEFAULTTABLESPACE_ERROR", "\uAE30\uBCF8 \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."
        },
        {
            "TEMPORARYTABLESPACE", "\uC784\uC2DC \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4"
        },
        {
            "PROFILE", "\uD504\uB85C\uD30C\uC77C"
        },
        {
            "EXTERNAL_MSG", "[\uC678\uBD80]\uB97C \uC120\uD0DD\uD558\uB294 \uACBD\uC6B0 \uB864\uC740 \uC6B4\uC601 \uCCB4\uC81C, \uB124\uD2B8\uC6CC\uD06C \uB610\uB294 \uAE30\uD0C0 \uC678\uBD80 \uC18C\uC2A4\uC5D0 \uC758\uD574 \uC778\uC99D\uB429\uB2C8\uB2E4."
        },
        {
            "GLOBAL_MSG", "[\uC804\uC5ED]\uC744 \uC120\uD0DD\uD558\uB294 \uACBD\uC6B0 \uB864\uC740 \uC5D4\uD130\uD504\uB77C\uC774\uC988 \uB514\uB809\uD1A0\uB9AC \uC11C\uBE44\uC2A4\uC5D0 \uC758\uD574 \uC804\uC5ED\uC73C\uB85C \uC778\uC99D\uB429\uB2C8\uB2E4."
        },
        {
            "ADD_OBJ_PRIV_MSG", "\uAD8C\uD55C\uC744 \uCD94\uAC00\uD560 \uAC1D\uCCB4\uC758 \uBC94\uC8FC \uC120\uD0DD "
        },
        {
            "TABLESPACE_COLUMN_INDEX", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4"
        },
        {
            "QUOTASIZE_COLUMN_INDEX", "\uD560\uB2F9\uB7C9"
        },
        {
            "VALUE_COLUMN_INDEX", "\uAC12"
        },
        {
            "UNITS_COLUMN_INDEX", "\uB2E8\uC704"
        },
        {
            "NONE", "\uC5C6\uC74C"
        },
        {
            "UNLIMITED", "\uBB34\uC81C\uD55C"
        },
        {
            "VALUE", "\uAC12"
        },
        {
            "KBYTES", "KB"
        },
        {
            "MBYTES", "MB"
        },
        {
            "OEM_QUOTA_TITLE", "Oracle Enterprise Manager - \uD560\uB2F9\uB7C9"
        },
        {
            "QUOTA_TITLE", "\uD560\uB2F9\uB7C9"
        },
        {
            "QUOTA_HEADER", "\uD560\uB2F9\uB7C9"
        },
        {
            "QUOTA_TAB", "\uD560\uB2F9\uB7C9"
        },
        {
            "PROXY_TAB", "Proxy \uC0AC\uC6A9\uC790"
        },
        {
            "PROXYFOR_TAB", "\uC0AC\uC6A9\uC790\uC5D0 \uB300\uD574 Proxy\uB97C \uC0AC\uC6A9\uD568"
        },
        {
            "PROXY_TITLE", "Proxy \uC0AC\uC6A9\uC790"
        },
        {
            "NOT_SAME_ERROR", "\uC554\uD638\uC640 \uD655\uC778\uC744 \uC704\uD574 \uC785\uB825\uD55C \uC554\uD638\uB294 \uB3D9\uC77C\uD574\uC57C \uD568"
        },
        {
            "BLANK_PASSWD_ERROR", "\uC554\uD638\uB294 \uBE44\uC6CC\uB458 \uC218 \uC5C6\uC74C"
        },
        {
            "CONFIRMATION_TITLE", "\uD655\uC778"
        },
        {
            "EXPIRE_PASSWORD_NOW", "\uC9C0\uAE08 \uC554\uD638 \uB9CC\uAE30"
        },
        {
            "LOCKED", "\uC7A0\uAE40"
        },
        {
            "UNLOCKED", "\uC7A0\uAE08 \uD574\uC81C\uB428"
        },
        {
            "USERS_WHO_CAN_PROXY", "\uC774 \uC0AC\uC6A9\uC790\uC5D0 \uB300\uD574 Proxy\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 \uC0AC\uC6A9\uC790\uC784"
        },
        {
            "WHO_THIS_USER_CAN_PROXY", "\uC774 \uC0AC\uC6A9\uC790\uAC00 Proxy\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC788\uB294 \uC0AC\uC6A9\uC790\uC784"
        },
        {
            "AVAILABLE_USERS", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC0AC\uC6A9\uC790"
        },
        {
            "PROXY_USERS", "Proxy \uC0AC\uC6A9\uC790"
        },
        {
            "USERS_PROXIED_FOR", "Proxy\uB97C \uC0AC\uC6A9\uD558\uB294 \uC0AC\uC6A9\uC790"
        },
        {
            "TABLESPACE_SYSTEM_ASSIGNED", ""
        },
        {
            "TABLESPACE_SELECT", ""
        },
        {
            "PASSWORD_STATUS", "\uC554\uD638 \uC0C1\uD0DC"
        },
        {
            "X500NAME", "X.500 \uC2DD\uBCC4 \uC774\uB984"
        },
        {
            "BLANK_DNAME_ERROR", "\uC2DD\uBCC4 \uC774\uB984\uC740 \uBE44\uC6CC\uB458 \uC218 \uC5C6\uC74C"
        },
        {
            "EXPIREINFO", "\uC554\uD638\uAC00 \uB9CC\uAE30\uB418\uC9C0 \uC54A\uB3C4\uB85D \uC554\uD638 \uC785\uB825 \uBC0F \uD655\uC778"
        },
        {
            "MOD_MSG", "{0} \uC0AC\uC6A9\uC790\uAC00 \uC131\uACF5\uC801\uC73C\uB85C {1}\uB428"
        },
        {
            "SELUSERS", "\uC0AC\uC6A9\uC790 \uC120\uD0DD"
        },
        {
            "REMOVE", "\uC81C\uAC70"
        },
        {
            "QUOTAUNLIMITED", "\uB9AC\uC18C\uC2A4 \uB864 \uB610\uB294 \uBB34\uC81C\uD55C \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC2DC\uC2A4\uD15C \uAD8C\uD55C\uC774 \uBD80\uC5EC\uB428"
        },
        {
            "EXPIRE_MOD_MSG", "{0} \uC0AC\uC6A9\uC790\uC5D0 \uB300\uD55C \uC554\uD638\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uB9CC\uAE30\uB428"
        },
        {
            "CONFIRM_CASCADE_DELETE", "{0} \uC0AC\uC6A9\uC790\uAC00 \uC5EC\uC804\uD788 \uAC1D\uCCB4\uB97C \uC18C\uC720\uD558\uACE0 \uC788\uC2B5\uB2C8\uB2E4. CASCADE \uC635\uC158\uC744 \uC0AC\uC6A9\uD558\uC5EC {1} \uC0AC\uC6A9\uC790\uC640 \uAC1D\uCCB4\uB97C \uD568\uAED8 \uC81C\uAC70\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
        },
        {
            "PUBLIC_USER_GRP", "PUBLIC \uC0AC\uC6A9\uC790 \uADF8\uB8F9\uC740 \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790\uAC00 \uC561\uC138\uC2A4\uD560 \uC218 \uC788\uC73C\uBBC0\uB85C PUBLIC\uC5D0 \uBD80\uC5EC\uB41C \uBAA8\uB4E0 \uAD8C\uD55C\uACFC \uB864\uB3C4 \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790\uAC00 \uC561\uC138\uC2A4\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. PUBLIC\uC5D0 \uAD8C\uD55C\uC774\uB098 \uB864\uC744 \uBD80\uC5EC\uD558\uB824\uBA74 \uD574\uB2F9 \uD0ED\uC744 \uB204\uB974\uC2ED\uC2DC\uC624."
        },
        {
            "NO_OP_ON_PUBLIC_USER_GRP", "PUBLIC \uC0AC\uC6A9\uC790 \uADF8\uB8F9\uC5D0\uC11C \uC218\uD589\uD560 \uC218 \uC5C6\uB294 \uC791\uC5C5\uC785\uB2C8\uB2E4."
        },
        {
            "USER_LOCK_OP_MSG", "\uC7A0\uAE08"
        },
        {
            "USER_UNLOCK_OP_MSG", "\uC7A0\uAE08 \uD574\uC81C"
        },
        {
            "USER_EXPIRE_OP_MSG", "\uC554\uD638 \uB9CC\uAE30"
        },
        {
            "PASSWORD_MSG", "[\uC554\uD638]\uB97C \uC120\uD0DD\uD558\uB294 \uACBD\uC6B0 \uB864\uC740 \uC554\uD638\uB97C \uD1B5\uD574 \uC778\uC99D\uB429\uB2C8\uB2E4."
        }
    };
}
