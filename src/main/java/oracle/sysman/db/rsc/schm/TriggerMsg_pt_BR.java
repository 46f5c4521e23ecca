/*
 * Brazilian Portuguese text for the trigger editor's labels, prompts and messages, exposed through
 * java.util.ResourceBundle. getBundle selects this class for the pt_BR locale, ahead of a plain pt
 * bundle if one exists, and reads its key/value pairs through getContents; any key missing here
 * resolves through the parent chain.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Subclass of ListResourceBundle that holds no state besides the static table.
 */
public class TriggerMsg_pt_BR extends ListResourceBundle
{

  /**
   * Returns the same static array on every call.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Keys are the lookup contract shared with the other locale bundles, so a key renamed here alone
   * would make lookups of the old key fall back to the parent bundle for this locale. If these
   * values are formatted with java.text.MessageFormat, an apostrophe added to one would need
   * doubling; labels like "Tabela: " keep their trailing space so following text is separated.
   */
  static final Object[][] contents = {
    {"VIEW_TRIGGER","Exibir Trigger"},
    {"CREATE_TRIGGER","Criar Trigger"},
    {"EDIT_TRIGGER","Editar Trigger"},
    {"ENABLE","Ativar"},
    {"TRIGGER_BODY","Corpo do Trigger"},
    {"TRIGGER_ON","Trigger Em"},
    {"WHEN","Quando"},
    {"EVENT","Evento"},
    {"TRIGGER_FOR_EACH_ROW","Trigger para cada linha"},
    {"UPDATE_OF_COLUMNS","Atualização de Colunas"},
    {"REFNG_OLD_AS","Referenciando Antigo como"},
    {"REFNG_NEW_AS","Referenciando Novo como"},
    {"CONDITION","Condição"},
    {"TRIGGERING_STMT","Instrução de Trigger"},
    {"REFERENCING","Fazer Referência a"},
    {"OLD_AS","Antigo como"},
    {"NEW_AS","Novo como"},
    {"UPDATE_COL_ERROR","O nome da tabela deve ser especificado primeiro"},
    {"FIRE_TRIGGER","Disparar Trigger"},
    {"FIRE_TRIGGER_ON_EVENT","Disparar Trigger Se Evento Ocorrer"},
    {"BEFORE","Antes"},
    {"AFTER","Após"},
    {"INSERT","Inserir"},
    {"DELETE","Deletar"},
    {"UPDATE","Atualizar"},
    {"REPLACE_IF_EXISTS","Substituir Se Existir"},
    {"ON_TABLE","Tabela: "},
    {"ON_VIEW","View: "},
    {"ON_SCHEMA","Esquema: "},
    {"COLUMN","Coluna"},
    {"TRIGGER_FIRE_EVENT","Disparar Trigger?"},
    {"TRIGGER_EVENT_TYPE","Tipo de Evento"},
    {"TRIGGER_COMPILE_SUCCESS","O trigger foi compilado com sucesso."},
    {"TRIGGER_COMPILE_ERROR","O trigger foi compilado com erros."},
    {"TRIGGER_MODIFY_SUCCESS","O trigger foi modificado com sucesso."},
    {"TRIGGER_NEED_BODY","O corpo do trigger deve ser especificado."},
    {"TRIGGER_NEED_SCHEMA","Especifique o esquema."},
    {"TRIGGER_NEED_NAME","O nome do trigger deve ser especificado."},
    {"TRIGGER_NEED_EVENT","Pelo menos um evento de trigger deve ser especificado."},
    {"TRIGGER_NEED_VIEW_NAME","O nome da view deve ser especificado."},
    {"TRIGGER_NEED_TABLE_NAME","Especifique o nome da tabela."},
    {"EDIT_TRIGGER_HEADER","Editar Trigger: {0}.{1}"},
    {"VIEW_TRIGGER_HEADER","Exibir Trigger: {0}.{1}"},
    {"SUCCESS_CREATE_TRIGGER_WITH_WARNING","O trigger {0} foi criado com erros de compilação."},

  };
}
