package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_zh_TW extends ListResourceBundle
{

    /**
     * Hands ListResourceBundle the static table directly, so every instance of this bundle shares
     * one array. ListResourceBundle reads it once while building its map. A row with a null key or
     * a null text would make that step throw NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Rows map ArrayTypeMsgID constants to texts, and a repeated key keeps the last row's text.
     * The header rows keep the {0}.{1} pattern, so a formatter fills two arguments around the dot
     * exactly as for zh_CN. The numeric bounds inside the range messages (for example 0 to 32767,
     * and -84 to 127) must keep matching the limits that their key names state.
     */
    static final Object contents[][] =
        {
            {ArrayTypeMsgID.SIZE, "\u5927\u5C0F"},
            {ArrayTypeMsgID.DATATYPE, "\u8CC7\u6599\u985E\u578B"},
            {ArrayTypeMsgID.TYPE, "\u985E\u578B"},
            {ArrayTypeMsgID.LENGTH, "\u9577\u5EA6"},
            {ArrayTypeMsgID.PRECISION, "\u7CBE\u6E96\u5EA6"},
            {ArrayTypeMsgID.TYPE_REF,
                "\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u7269\u4EF6\u5C07\u4F5C\u70BA\u53C3\u7167 (REF)"},
            {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE, "\u9810\u5148\u5B9A\u7FA9\u7684\u985E\u578B"},
            {ArrayTypeMsgID.CHOOSE_USER_TYPE,
                "\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u7269\u4EF6\u985E\u578B"},
            {ArrayTypeMsgID.CREATE_ARRAYTYPE, "\u5EFA\u7ACB\u9663\u5217\u985E\u578B"},
            {ArrayTypeMsgID.EDIT_ARRAYTYPE, "\u7DE8\u8F2F\u9663\u5217\u985E\u578B"},
            {ArrayTypeMsgID.VIEW_ARRAYTYPE, "\u6AA2\u8996\u9663\u5217\u985E\u578B"},
            {ArrayTypeMsgID.APPLIES_LENGTH,
                "\u50C5\u9069\u7528\u65BC CHAR, VARCHAR, NUM, FLOAT \u548C RAW"},
            {ArrayTypeMsgID.APPLIES_NUMBER, "\u50C5\u9069\u7528\u65BC NUMBER"},
            {ArrayTypeMsgID.MUST_BE_NUMBER, "\u9577\u5EA6\u5FC5\u9808\u662F\u6574\u6578"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,
                "\u9577\u5EA6\u5FC5\u9808\u4ECB\u65BC 0 \u5230 32767 \u4E4B\u9593"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,
                "\u9577\u5EA6\u5FC5\u9808\u4ECB\u65BC 0 \u5230 126 \u4E4B\u9593"},
            {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,
                "\u9577\u5EA6\u5FC5\u9808\u4ECB\u65BC 0 \u5230 38 \u4E4B\u9593"},
            {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,
                "\u7CBE\u6E96\u5EA6\u5FC5\u9808\u4ECB\u65BC -84 \u5230 127 \u4E4B\u9593"},
            {ArrayTypeMsgID.COMPILE_ERROR_MSG,
                "\u5EFA\u7ACB\u7684\u9663\u5217\u985E\u578B\u6709\u7DE8\u8B6F\u932F\u8AA4. \u5DF2\u5728\u60A8\u7684\u8CC7\u6599\u5EAB\u4E2D\u5EFA\u7ACB\u60A8\u5728\u6B64\u8655\u6307\u5B9A\u4E4B\u540D\u7A31\u7684 INCOMPLETE \u66AB\u6642\u7269\u4EF6."},
            {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,
                "\u7DE8\u8F2F\u9663\u5217\u985E\u578B: {0}.{1}"},
            {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,
                "\u6AA2\u8996\u9663\u5217\u985E\u578B: {0}.{1}"}
        };

}
