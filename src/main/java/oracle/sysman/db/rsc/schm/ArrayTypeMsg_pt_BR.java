/*
 * Gives the Brazilian Portuguese text for the array-type keys. getBundle matches this class only
 * for the pt_BR locale. A bare "pt" locale does not match it and falls back to other candidates,
 * ending at the default ArrayTypeMsg table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_pt_BR extends ListResourceBundle

{

/**
 * Returns the static table below, which ListResourceBundle reads lazily to build its key map.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * Each key constant appears once in this table, and only the text differs from the default table.
 * The two header rows keep "{0}.{1}" so the arguments "HR" and "NUMS" produce "Editar Tipo de
 * Array: HR.NUMS".
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "Tamanho"},
   {ArrayTypeMsgID.DATATYPE,                       "Tipo de Dados"},
   {ArrayTypeMsgID.TYPE,                           "Tipo"},
   {ArrayTypeMsgID.LENGTH,                         "Tamanho"},
   {ArrayTypeMsgID.PRECISION,                      "Precisão"},
   {ArrayTypeMsgID.TYPE_REF,                       "O objeto definido pelo usuário será uma referência (REF)"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "Tipo Predefinido"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "Tipo de Objeto Definido pelo Usuário"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "Criar Tipo de Array"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "Editar Tipo de Array"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "Exibir Tipo de Array"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "Aplica-se somente a CHAR, VARCHAR, NUM, FLOAT e RAW"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "Aplica-se somente a NUMBER"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "Tamanho deve ser um inteiro"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "Tamanho deve estar entre 0 e 32767"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "Tamanho deve estar entre 0 e 126"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "Tamanho deve estar entre 0 e 38"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "Precisão deve estar entre 84 e 127"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "O tipo de array criado tem erros de compilação. Um objeto temporário INCOMPLETE com o nome que você especificou aqui foi criado no seu banco de dados."},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "Editar Tipo de Array: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "Exibir Tipo de Array: {0}.{1}"}
};


}
