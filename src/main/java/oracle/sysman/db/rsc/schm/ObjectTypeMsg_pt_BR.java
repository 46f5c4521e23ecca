/*
 * Supplies Brazilian Portuguese text for the object type editor screens as key and text pairs.
 * ResourceBundle.getBundle returns this class for the pt_BR locale under the base name
 * oracle.sysman.db.rsc.schm.ObjectTypeMsg. ListResourceBundle calls getContents, copies the pairs
 * into its own lookup map, and answers getString from that map. Only the values are translated;
 * the keys must equal the ones callers pass, so a renamed key no longer matches and the lookup
 * falls back to a parent bundle or fails.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Portuguese (BR) messages for ObjectTypeMsg.
 */
public class ObjectTypeMsg_pt_BR extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this the first time the bundle is asked for a key or its key set,
   * then loads the pairs into a HashMap. A key listed twice keeps its later text, and a null key
   * or value throws NullPointerException during that load.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so writing into its rows
    // alters the text that every later instance of this class loads.
    return contents;
  }

  /**
   * Each row is {key, text}. EDIT_OBJ_HEADER, VIEW_OBJ_HEADER and EDIT_OBJ_METHOD hold
   * java.text.MessageFormat patterns, so formatting EDIT_OBJ_HEADER with "HR" and "ADDR_T" yields
   * "Editar Tipo de Objeto: HR.ADDR_T". A single quote added to such a pattern would have to be
   * doubled to print, because MessageFormat treats it as a quoting mark. The keys are the same as
   * in the zh_CN and zh_TW tables.
   */
  static final Object[][] contents = {
  {"NAME",                     "Nome"},
  {"SCHEMA",                   "Esquema"},
  {"TYPE",                     "Tipo"},
  {"LENGTH",                   "Tamanho"},
  {"PRECISION",                "Precisão"},
  {"REF",                      "Ref."},
  {"NUMBER_PARAMS",            "Número de Parâmetros"},
  {"TYPE_REF",                 "O objeto definido pelo usuário será uma referência"},
  {"APPLIES_LENGTH",           "Aplica-se somente a CHAR, VARCHAR, NUM, FLOAT e RAW"},
  {"APPLIES_NUMBER",           "Aplica-se somente a NUMBER"},
  {"SCHEMA_TYPE",              "Esquema.Nome_do_Tipo"},
  {"DIRECTION",                "Direção"},
  {"RETURN_TYPE",              "Tipo de Retorno"},
  {"GENERAL",                  "Geral"},
  {"BODY",                     "Corpo do Texto"},
  {"PRAGMA",                   "Pragma"},
  {"PARAMETERS",               "Parâmetros"},
  {"METHODS",                  "Métodos"},
  {"ATTRIBUTES",               "Atributos"},
  {"CREATE_OBJ_TYPE",          "Criar Tipo de Objeto"},
  {"EDIT_OBJ_TYPE",            "Editar Tipo de Objeto: "},
  {"VIEW_OBJ_TYPE",            "Exibir Tipo de Objeto\r\n"},
  {"OBJECT_TYPE",              "Tipo de objeto"},
  {"METHOD_TYPE",              "Tipo de método"},
  {"PREDEF_TYPE",              "Tipo predefinido"},
  {"USER_TYPE",                "Tipo definido pelo usuário"},
  {"ATTRIB_TYPE",              "Tipo de atributo"},
  {"PLSQL_TYPE",               "Tipo de PL/SQL"},
  {"PARAMETER_TYPE",           "Tipo de parâmetro"},
  {"WNDS",                     "Não Gravar Estado do Banco de Dados (NGEBD)"},
  {"WNPS",                     "Não Gravar Estado do Package (NGEP)"},
  {"RNDS",                     "Não Ler Estado do Banco de Dados (NLEBD)"},
  {"RNPS",                     "Não Ler Estado do Package (NLEP)"},
  {"CHOOSE_PREDEF_TYPE",       "Escolher um tipo predefinido"},
  {"CHOOSE_USER_TYPE",         "Escolher um tipo de objeto definido pelo usuário"},
  {"NOT_PROCEDURE",            "Não se aplica a PROCEDURE"},
  {"ERROR_LENGTH",             "O tamanho deve ser um número inteiro"},
  {"ERROR_PRECISION",          "A precisão deve ser um número inteiro"},
  {"ERROR_TYPE",               "O tipo deve ser especificado"},
  {"ADD_PREDEFINED_ATR",       "Adicionar Atributo de Tipo Predefinido"},
  {"ADD_USERDEFINED_ATR",      "Adicionar Atributo de Tipo Definido pelo Usuário"},
  {"EDIT_PREDEFINED_ATR",      "Editar Atributo de Tipo Predefinido"},
  {"EDIT_USERDEFINED_ATR",     "Editar Atributo de Tipo Definido pelo Usuário"},
  {"ADD_PREDEFINED_PARAM",     "Adicionar Parâmetro de Tipo Predefinido"},
  {"ADD_USERDEFINED_PARAM",    "Adicionar Parâmetro de Tipo Definido pelo Usuário"},
  {"ADD_PLSQL_PARAM",          "Adicionar Parâmetro de Tipo PL/SQL"},
  {"ADD_METHOD",               "Adicionar Método"},
  {"EDIT_METHOD",              "Editar Método:"},
  {"MUST_SPECIFY_AT_LEAST_ONE_ATTRIB",  "O objeto deverá ter pelo menos um atributo"},
  {"EDIT_OBJ_HEADER",          "Editar Tipo de Objeto: {0}.{1}"},
  {"VIEW_OBJ_HEADER",          "Exibir Tipo de Objeto: {0}.{1}"},
  {"EDIT_PREDEFINED_PARAM",    "Editar Parâmetro de Tipo Predefinido"},
  {"EDIT_USERDEFINED_PARAM",   "Editar Parâmetro de Tipo Definido pelo Usuário"},
  {"EDIT_PLSQL_PARAM",         "Editar Parâmetro de Tipo PL/SQL"},
  {"EDIT_OBJ_METHOD",          "Editar Método: {0}"},
  {"INVALID_UD_TYPE_NAME",     "Este é um nome de tipo inválido definido pelo usuário"},
  {"COMPILATION_ERROR",        "Erro de Compilação"},
  {"LOSE_ATTR_WARNING",        "Você está prestes a perder todos os atributos e métodos atuais devido aos erros a seguir. Corrija-os e aplique as alterações para evitar que isso ocorra."}
};

}
