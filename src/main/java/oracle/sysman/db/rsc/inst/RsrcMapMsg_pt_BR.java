/*
 * Supplies the Brazilian Portuguese texts for the resource consumer group mapping pages as a
 * ListResourceBundle: each row of the static table pairs a string key with a translated label,
 * title or message. ResourceBundle.getBundle picks this class when the requested locale is pt_BR,
 * and a key absent here is looked up in the parent bundles it chains. The keys match those of the
 * zh_CN and zh_TW tables in this package, so a key added or renamed in one must change in each of
 * them.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_pt_BR extends ListResourceBundle
{
   /**
    * Returns the shared static table itself, not a copy; ListResourceBundle reads it when it first
    * builds its key-to-value map, and a null key or value there makes that lookup throw
    * NullPointerException.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each inner array is {key, text}, and the key must be a String. DUPLICATE_IN_COLUMN_MSG and
    * EMPTY_IN_COLUMN_MSG keep a {0} slot for a column name: formatted with java.text.MessageFormat
    * and the argument Usuário, the duplicate message reads A coluna Usuário não deverá conter
    * valores duplicados.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {  "GENERAL", "Geral"},
      {  "VIEW", "Exibir"},
      {  "CONSUMER_GROUP_MAPPING", "Mapeamento de Grupos de Consumidores de Recursos"},
      {  "SESSION_LOGIN_ATTRIBUTE_MAPPING", "Mapeamento de Atributo de Login da Sessão"},
      {  "SESSION_RUNTIME_ATTRIBUTE_MAPPING", "Mapeamento de Atributo de Runtime da Sessão"},
      {  "ATTRIBUTE_MAPPINGS", "Mapeamentos de Atributos"},
      {  "CONSUMER_GROUP", "Grupo de Consumidores"},
      {  "CONSUMER_GROUP_NAME", "Nome do Grupo de Consumidores"},
      {  "AVAILABLE_USERS", "Usuários Disponíveis"},
      {  "USER", "Usuário"},
      {  "ORACLE_USER_MAP", "Mapa de Usuários do Oracle"},
      {  "CLIENT_OS_USER_MAP", "Mapa de Usuários do SO Cliente"},
      {  "CLIENT_PROGRAM_MAP", "Mapa do Programa Cliente"},
      {  "CLIENT_MACHINE_MAP", "Mapa da Máquina Cliente"},
      {  "SERVICE_NAME_MAP", "Mapa do Serviço"},
      {  "MODULE_NAME_MAP", "Mapa do Módulo"},
      {  "MODULE_NAME_AND_ACTION_MAP", "Módulo e Mapa de Ações"},
      {  "EXPLICIT_MAP", "Mapa Explícito"},
      {  "ORACLE_USER", "Usuário do Oracle"},
      {  "CLIENT_OS_USER", "Usuário do SO Cliente"},
      {  "CLIENT_PROGRAM", "Programa Cliente"},
      {  "CLIENT_MACHINE", "Máquina Cliente"},
      {  "SERVICE_NAME", "Serviço"},
      {  "MODULE_NAME", "Módulo"},
      {  "SERVICE_MODULE", "Serviço e Módulo"},
      {  "MODULE_NAME_AND_ACTION", "Módulo e Ação"},
      {  "SERVICE_MODULE_ACTION", "Serviço, Módulo e Ação"},
      {  "EXPLICIT", "Explícito"},
      {  "PRIORITIES", "Prioridades"},
      {  "PRIORITY_REORDER_TEXT", "Reordene a lista de mapeamentos para definir prioridades. Os mapeamentos no início da lista recebem a prioridade mais alta."},
      {  "EXPLICIT_PRIORITY_MSG", "'Explícito' sempre deve ter a prioridade mais elevada."},
      {  "ADD", "Adicionar"},
      {  "REMOVE", "Remover"},
      {  "ADD_ROW", "Adicionar Outra Linha"},
      {  "MAP_MODIFIED_MSG", "Os Mapeamentos do Grupo de Consumidores de Recursos foram modificados com sucesso."},
      {  "DUPLICATE_IN_COLUMN_MSG", "A coluna {0} não deverá conter valores duplicados."},
      {  "EMPTY_IN_COLUMN_MSG", "A coluna {0} não deverá conter valores vazios."},
      {  "RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - Mapeamento de Grupos de Consumidores de Recursos"},
      {  "RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - Mapeamento de Grupos de Consumidores de Recursos - Geral"},
      {  "RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - Mapeamento de Grupos de Consumidores de Recursos - View"},
      {  "SERVICE_MODULE_MAP", "Mapa de Serviço e Módulo"},
      {  "SERVICE_MODULE_ACTION_MAP", "Mapa de Serviço, Módulo e Ação"},
      {  "ACTION_NAME", "Ação"},
      {  "AVAILABLE_SERVICES", "Serviços Disponíveis"},
      {  "RSRC_MAPPING_INSTR","Configura o Resource Manager para designar automaticamente grupos de consumidores a sessões, fornecendo mapeamentos entre atributos de sessão e grupos de consumidores."}
   };
}
