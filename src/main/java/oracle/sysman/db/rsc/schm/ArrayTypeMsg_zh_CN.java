package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_zh_CN extends ListResourceBundle
{

    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, the
     * first time it builds its key-to-text map. A null key or a null text in any row makes that
     * build throw NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs one ArrayTypeMsgID key with its text. If a key appears twice, the later row's
     * text replaces the earlier one when the map is built. The two header rows carry {0} and {1}
     * joined by a dot, so any code that formats them must still pass two arguments. The bounds
     * written in the range rows (0 and 32767, 0 and 126, 0 and 38, -84 and 127) repeat the numbers
     * in their key names. Keep the text and the key name in step if either changes.
     */
    static final Object contents[][] =
        {
            {ArrayTypeMsgID.SIZE, "\u5927\u5C0F"},
            {ArrayTypeMsgID.DATATYPE, "\u6570\u636E\u7C7B\u578B"},
            {ArrayTypeMsgID.TYPE, "\u7C7B\u578B"},
            {ArrayTypeMsgID.LENGTH, "\u957F\u5EA6"},
            {ArrayTypeMsgID.PRECISION, "\u7CBE\u5EA6"},
            {ArrayTypeMsgID.TYPE_REF,
                "\u7528\u6237\u5B9A\u4E49\u7684\u5BF9\u8C61\u5C06\u6210\u4E3A\u4E00\u4E2A\u5F15\u7528 (REF)"},
            {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE, "\u9884\u5B9A\u4E49\u7C7B\u578B"},
            {ArrayTypeMsgID.CHOOSE_USER_TYPE, "\u7528\u6237\u5B9A\u4E49\u7684\u5BF9\u8C61\u7C7B\u578B"},
            {ArrayTypeMsgID.CREATE_ARRAYTYPE, "\u521B\u5EFA\u6570\u7EC4\u7C7B\u578B"},
            {ArrayTypeMsgID.EDIT_ARRAYTYPE, "\u7F16\u8F91\u6570\u7EC4\u7C7B\u578B"},
            {ArrayTypeMsgID.VIEW_ARRAYTYPE, "\u67E5\u770B\u6570\u7EC4\u7C7B\u578B"},
            {ArrayTypeMsgID.APPLIES_LENGTH,
                "\u53EA\u9002\u7528\u4E8E CHAR, VARCHAR, NUM, FLOAT \u548C RAW"},
            {ArrayTypeMsgID.APPLIES_NUMBER, "\u53EA\u9002\u7528\u4E8E NUMBER"},
            {ArrayTypeMsgID.MUST_BE_NUMBER, "\u957F\u5EA6\u5FC5\u987B\u4E3A\u6574\u6570"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,
                "\u957F\u5EA6\u5FC5\u987B\u5728 0 \u548C 32767 \u4E4B\u95F4"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,
                "\u957F\u5EA6\u5FC5\u987B\u5728 0 \u548C 126 \u4E4B\u95F4"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,
                "\u957F\u5EA6\u5FC5\u987B\u5728 0 \u548C 38 \u4E4B\u95F4"},
            {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,
                "\u7CBE\u5EA6\u5FC5\u987B\u5728 -84 \u548C 127 \u4E4B\u95F4"},
            {ArrayTypeMsgID.COMPILE_ERROR_MSG,
                "\u521B\u5EFA\u7684\u6570\u7EC4\u7C7B\u578B\u6709\u7F16\u8BD1\u9519\u8BEF\u3002\u6570\u636E\u5E93\u4E2D\u5DF2\u521B\u5EFA\u4E86\u5177\u6709\u5728\u6B64\u5904\u6307\u5B9A\u540D\u79F0\u7684 INCOMPLETE \u4E34\u65F6\u5BF9\u8C61\u3002"},
            {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,
                "\u7F16\u8F91\u6570\u7EC4\u7C7B\u578B: {0}.{1}"},
            {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,
                "\u67E5\u770B\u6570\u7EC4\u7C7B\u578B: {0}.{1}"}
        };

}
