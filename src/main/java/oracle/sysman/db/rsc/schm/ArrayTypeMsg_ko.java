/*
 * Gives the Korean text for the array-type keys, and getBundle selects it for Korean locales. It
 * lists every ArrayTypeMsg key, so lookups of these keys are answered here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_ko extends ListResourceBundle

{

/**
 * Returns the static table, which ListResourceBundle indexes by key on first use.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * As with the Japanese table, the Hangul text depends on compiling with the file's actual
 * encoding. The header rows keep "{0}.{1}" so MessageFormat can fill them, for example as "배열 유형
 * 편집: HR.NUMS".
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "크기"},
   {ArrayTypeMsgID.DATATYPE,                       "데이터 유형"},
   {ArrayTypeMsgID.TYPE,                           "유형"},
   {ArrayTypeMsgID.LENGTH,                         "길이"},
   {ArrayTypeMsgID.PRECISION,                      "전체 자릿수"},
   {ArrayTypeMsgID.TYPE_REF,                       "사용자 정의 개체는 참조(REF)됨"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "미리 정의된 유형"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "사용자 정의 개체 유형"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "배열 유형 생성"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "배열 유형 편집"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "배열 유형 보기"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "CHAR, VARCHAR, NUM, FLOAT 및 RAW에만 적용됨"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "NUMBER에만 적용됨"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "길이는 정수여야 함"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "길이는 0과 32767 사이여야 함"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "길이는 0과 126 사이여야 함"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "길이는 0과 38 사이여야 함"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "전체 자릿수는 -84와 127 사이여야 함"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "생성된 배열 유형에 컴파일 오류가 있습니다. 여기에서 지정한 이름을 가진 불완전한 임시 개체가 데이터베이스에 생성되었습니다."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "배열 유형 편집: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "배열 유형 보기: {0}.{1}"}
};

}
