/*
 * Korean text for the materialized view log screens, which ResourceBundle.getBundle finds through
 * the _ko suffix when the requested locale is Korean. The non-ASCII text is stored as backslash-u
 * escapes. ListResourceBundle reads the table returned by getContents once, and getString then
 * returns the value stored under a key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Holds no fields besides the static table, and inherits all of its lookup behaviour.
 */
public class MViewLogMsg_ko extends ListResourceBundle
{

    public MViewLogMsg_ko()
    {
    }

    /**
     * A request for a key that is absent from this array gets null from the inherited
     * handleGetObject. ResourceBundle then tries the parent bundle before it throws
     * MissingResourceException.
     */
    public Object[][] getContents()
    {
        // Returns the same array on each call. The inherited code copies the pairs into a map, so
        // the order of the rows does not affect lookups.
        return contents;
    }

    /**
     * Keys are matched exactly and case-sensitively, so a key such as MVLOG_NEED_TBSP_NAME spelled
     * differently here than by its reader is simply not found. The two header values keep the
     * {0}.{1} placeholders after the Korean words, so with MessageFormat and the arguments HR and
     * EMPLOYEES they end in ': HR.EMPLOYEES'. Dropping a placeholder would leave that argument out
     * of the text.
     */
    static final Object contents[][] = {
        {
            "SCHEMA_TABLE_LABEL", "\uC2A4\uD0A4\uB9C8.\uD14C\uC774\uBE14"
        }, {
            "LOG_TABLE", "\uB85C\uADF8 \uD14C\uC774\uBE14"
        }, {
            "MASTER_TABLE", "\uB9C8\uC2A4\uD130 \uD14C\uC774\uBE14"
        }, {
            "REFRESH_TYPES", "\uC0C8\uB85C \uACE0\uCE68 \uC720\uD615"
        }, {
            "VALUE_OPTIONS", "\uAC12 \uC635\uC158"
        }, {
            "SELECT_COLUMN_INST", "\uC18C\uC2A4 \uD14C\uC774\uBE14 \uC5F4 \uBAA9\uB85D\uC5D0\uC11C \uD544\uD130\uB9C1\uD574\uC57C \uD560 \uC5F4 \uC120\uD0DD"
        }, {
            "SELECT_TABLE_INST", "\uC190\uC804\uB4F1 \uC544\uC774\uCF58\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB9C8\uC2A4\uD130 \uD14C\uC774\uBE14\uC744 \uC120\uD0DD\uD55C \uB2E4\uC74C [\uC2E4\uD589] \uB2E8\uCD94\uB97C \uB20C\uB7EC \uC801\uC808\uD55C \uC0C1\uD0DC\uB97C \uC124\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "ROW_ID", "\uD589 ID"
        }, {
            "PRIMARY_KEY", "\uAE30\uBCF8 \uD0A4"
        }, {
            "INCLUDE_NEW_VALUES", "\uC0C8 \uAC12 \uD3EC\uD568"
        }, {
            "WITH_SEQUENCE_VALUES", "\uC2DC\uD000\uC2A4 \uAC12 \uBCF4\uC720"
        }, {
            "FILTER_COLUMNS", "\uC5F4 \uD544\uD130"
        }, {
            "DEFAULT", "\uAE30\uBCF8\uAC12"
        }, {
            "CREATE_HEADER", "\uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8 \uC0DD\uC131"
        }, {
            "EDIT_HEADER", "\uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8 \uD3B8\uC9D1:"
        }, {
            "VIEW_HEADER", "\uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8 \uBCF4\uAE30:"
        }, {
            "PARALLEL_OPTION", "\uBCD1\uB82C - \uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8\uB97C \uC0DD\uC131\uD558\uACE0 \uBCD1\uB82C\uB85C \uB85C\uB4DC\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "LOGGING_OPTION", "\uB85C\uAE45 - \uB9AC\uB450 \uB85C\uADF8\uB97C \uC0DD\uC131\uD569\uB2C8\uB2E4. \uAC31\uC2E0 \uC18D\uB3C4\uB294 \uB290\uB9AC\uC9C0\uB9CC \uBCF5\uAD6C\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
        }, {
            "CACHE_OPTION", "\uCE90\uC2DC - \uC790\uC8FC \uC561\uC138\uC2A4\uB418\uB294 \uB370\uC774\uD130\uB97C \uBC84\uD37C \uCE90\uC2DC\uC758 \uCD5C\uC0C1\uC704\uC5D0 \uB461\uB2C8\uB2E4."
        }, {
            "MVLOG_NEW_VALUE_OPT", "\uC0C8\uB85C\uC6B4 \uD544\uD130 \uC5F4\uC774 \uCD94\uAC00\uB418\uC9C0 \uC54A\uC73C\uBA74 \uC0C8 \uAC12 \uC0AC\uC6A9 \uC635\uC158\uC744 \uBCC0\uACBD\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
        }, {
            "MVLOG_NEED_MTABLE_NAME", "\uB9C8\uC2A4\uD130 \uD14C\uC774\uBE14 \uC774\uB984\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "MVLOG_NEED_SCHEMA_NAME", "\uC2A4\uD0A4\uB9C8 \uC774\uB984\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "MVLOG_NEED_TBSP_NAME", "\uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uC774\uB984\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "MVLOG_NEED_REFRESH_TYPE", "\uC0C8\uB85C \uACE0\uCE68 \uC720\uD615 \uC911 \uC801\uC5B4\uB3C4 \uD558\uB098\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."
        }, {
            "MVLOG_NEED_FILTER_COLUMNS", "\uD544\uD130 \uC5F4\uC744 \uBA3C\uC800 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "MVLOG_POPULATE_COLUMNS", "\uC5F4 \uCC44\uC6B0\uAE30"
        }, {
            "EDIT_MVLOG_HEADER", "\uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8 \uD3B8\uC9D1: {0}.{1}"
        }, {
            "VIEW_MVLOG_HEADER", "\uAD6C\uCCB4\uD654\uB41C \uBDF0 \uB85C\uADF8 \uBCF4\uAE30: {0}.{1}"
        }
    };
}
