/*
 * Supplies the Brazilian Portuguese display text for the resource consumer group dialogs as key
 * and string pairs. ResourceBundle.getBundle chooses this class for locale pt_BR by its class-name
 * suffix, trying pt_BR, then pt, then the base name. ListResourceBundle serves getString calls
 * from the pairs returned by getContents. Keys missing here fall through that chain, which ends in
 * MissingResourceException if no bundle defines them.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This file is the Resource Group dialogs' resource bundle for locale pt_BR
 * for gui related strings.
 */

public class RsrcGroupMsg_pt_BR extends ListResourceBundle
{
    /**
     * Returns the static table without copying, so the caller gets the live array.
     * ListResourceBundle loads it into a lookup map on the first key request rather than on every
     * call.
     */
    public Object [][] getContents()
    {
        return contents;
    }

    /**
     * Rows are {key, text}. When ListResourceBundle loads them, a row whose key or text is null
     * makes it throw NullPointerException, and a key listed twice keeps its later text.
     * NUM_SELECTED_TIP carries a {0} slot for java.text.MessageFormat: formatting it with 7 gives
     * Você selecionou 7 linhas. If this text is formatted with MessageFormat, any apostrophe would
     * have to be doubled, and none of these strings contain one.
     */
    static final Object[][] contents =
    {
        {"GENERAL",                         "Geral"},
        {"ROLES",                           "Atribuições"},
        {"ROLES_PROMPT",                    "Atribuições"},
        {"CONSUMER_GROUP",                  "Grupo de Consumidores"},
        {"CONSUMER_GROUP_NAME",             "Nome do Grupo de Consumidores"},
        {"CONSUMER_GROUP_PROMPT",           "Grupo de Consumidores"},
        {"DESCRIPTION_PROMPT",              "Descrição"},
        {"USER",                            "Usuário"},
        {"ADMIN_OPTION",                    "Opção Admin"},
        {"INITIAL_GROUP",                   "Grupo Inicial"},
        {"CURR_INITIAL_GROUP",              "Grupo Inicial Atual"},
        {"CURR_INIT_CONS_GROUP",            "Grupo de Consumidores Inicial Atual"},
        {"AVAILABLE_ROLES",                 "Atribuições Disponíveis"},
        {"SELECTED_ROLES",                  "Atribuições Selecionadas"},
        {"AVAILABLE_USERS",                 "Usuários Disponíveis"},
        {"SELECTED_USERS",                  "Usuários Selecionados"},
        {"USERS",                           "Usuários"},
        {"SELECT_USERS_HDR",                "Selecionar Usuários"},
        {"SELECT",                          "Selecionar"},
        {"ADD",                             "Adicionar"},
        {"DELETE",                          "Deletar"},
        {"REMOVE",                          "Remover"},
        {"NAME_ERROR",                      "Um nome de grupo deve ser especificado."},
        {"NAME_SPACE_ERROR",                "O nome do grupo não pode conter espaços."},
        {"NAME_QUOTE_ERROR",                "O nome do grupo não pode conter aspas simples."},
        {"NAME_LEAD_NUMBER_ERROR",          "O nome do grupo não pode começar por um número."},
        {"DUP_NAME_ERROR",                  "Já existe um grupo com esse nome."},
        {"GROUP_DELETE_ERROR",              "Um grupo que pertence a um plano não pode ser deletado."},
        {"MANDATORY_GROUP_DELETE_ERROR",    "Um grupo obrigatório não pode ser deletado."},
        {"GROUP_MODIFIED_MSG",              "O grupo de recursos foi modificado com sucesso."},
        {"ENTER_SEARCH_FILTER_MSG",         "Informe critérios de pesquisa para filtrar os dados exibidos na tabela."},
        {"NUM_SELECTED_TIP",                "Você selecionou {0} linhas dos registros visualizados anteriormente."},
        {"RSRC_CONS_GROUP_MGMT",            "Gerenciamento de Grupos de Consumidores de Recursos"},
        {"RSRC_GROUP_SELECT_USERS_TITLE",   "Oracle Enterprise Manager - Seleção de Usuários do Grupo de Consumidores de Recursos"},
        {"RSRC_GROUP_GENERAL_TITLE",        "Oracle Enterprise Manager - Grupo de Consumidores de Recursos - Geral"},
        {"RSRC_GROUP_ROLES_TITLE",          "Oracle Enterprise Manager - Atribuições do Grupo de Consumidores de Recursos"},
        {"RSRC_GROUP_VIEW_TITLE",           "Oracle Enterprise Manager - View do Grupo de Consumidores de Recursos"},
        {"RSRC_GROUP_ROLES_INSTR",          "Concede às atribuições selecionadas o privilégio de executar sessões neste grupo de consumidores."},
        {"RSRC_GROUP_SCHED_POLICY_INSTR",   "Selecione uma política de programação para especificar como a CPU é distribuída entre as sessões do grupo de consumidores."},
        {"SCHEDULING_POLICY",               "Política de Programação"},
        {"ROUND_ROBIN",                     "Round Robin"},
        {"RUN_TO_COMPLETION",               "Executar até a Conclusão"}
    };
}
