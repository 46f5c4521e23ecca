/*
 * Supplies the Brazilian Portuguese texts for the measure-folder screens: page titles,
 * message-type names, button and column labels, validation errors, and confirmation and status
 * messages. As a java.util.ListResourceBundle, ResourceBundle.getBundle can return it for the
 * pt_BR locale, and each text is found by the string key in the first column of contents. Texts
 * holding {0}, {1} or {2} are patterns whose arguments are filled in by index when the caller
 * formats them.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own; ListResourceBundle turns the pairs from getContents into its lookup
 * table the first time a key is requested.
 */
public class MeasfldrMsg_pt_BR extends ListResourceBundle
{
  /**
   * Hands back the same static array on every call rather than a copy.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each row is a {key, text} pair: a null in either slot makes the first lookup fail, and a key
   * listed twice keeps only its later text. The keys match those of the zh_CN and zh_TW bundles,
   * so one key resolves in each language. MSG_DELETE_CONFIRMATION_MEASURE_QUESTION expects schema,
   * cube and measure as arguments 0, 1 and 2, and the \" escapes put literal quotes around button
   * names in the tip texts.
   */
  static final Object[][] contents =
  {
    { "CREATE_MEASFLDR", "Criar Pasta de Medidas" },
    { "EDIT_MEASFLDR", "Editar Pasta de Medidas: {0}" },
    { "VIEW_MEASFLDR", "Exibir Pasta de Medidas: {0}" },
    { "TITLE_GENERAL", "Oracle Enterprise Manager - Informações Gerais Sobre Pasta de Medidas" },
    { "TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - Modificar Medidas" },
    { "TITLE_VIEW", "Oracle Enterprise Manager - Pasta de Medidas" },
    { "MODIFY_MEASURES", "Modificar Medidas" },
    { "SELECTED_MEASURES", "Medidas Selecionadas" },
    { "AVAILABLE_MEASURES", "Medidas Disponíveis" },
    { "ROOT", "<raiz>" },

    { "ADD_MEASURES", "Adicionar Medidas" },

    { "DELETE_MEASURE", "Deletar Medida" },
    { "HEADER_SQL", "SQL" },

    { "MESSAGE_TYPE_CONFIRMATION", "Confirmação" },
    { "MESSAGE_TYPE_ERROR", "Erro" },
    { "MESSAGE_TYPE_INFORMATION", "Informações" },
    { "MESSAGE_TYPE_WARNING", "Advertência" },
    { "MESSAGE_TYPE_VALIDATION_ERROR", "Erro de Validação" },
    { "MESSAGE_TYPE_EXCEPTION_ERROR", "Erro de Exceção" },
    { "BUTTON_ADD", "Adicionar" },
    { "BUTTON_CANCEL", "Cancelar" },
    { "BUTTON_DELETE", "Deletar" },
    { "BUTTON_GO", "Ir" },
    { "BUTTON_NO", "Não" },
    { "BUTTON_OK", "Ok" },
    { "BUTTON_SELECT", "Selecionar" },
    { "BUTTON_YES", "Sim" },

    { "COL_HEADER_CUBE_NAME", "Nome do Cubo" },
     { "COL_HEADER_MEASURE_NAME", "Nome da Medida" },
    { "COL_HEADER_SCHEMA", "Esquema" },
    { "COL_HEADER_STATE", "Estado" },
    { "LABEL_DESCRIPTION", "Descrição" },
    { "LABEL_DESCRIPTION_LONG", "Descrição Longa" },
    { "LABEL_DESCRIPTION_SHORT", "Descrição Breve" },
    { "LABEL_MEASURE", "Medida" },
    { "LABEL_NAME", "Nome" },
    { "LABEL_PARENT_FOLDER", "Pasta Mãe" },
    { "LABEL_SEARCH", "Pesquisa" },

    { "ERROR_MSG_CORRECT_ERROR", "Corrija o seguinte erro:" },
    { "ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "Um nome de pasta de medidas deve ser especificado." },
    { "ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "O nome da pasta de medida já existe na mesma pasta mãe." },

    { "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "A deleção de uma medida remove a medida desta pasta." },
    { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "Tem certeza de que deseja deletar a medida (Esquema:{0}, Cubo:{1}, Medida: {2})?" },
    { "MSG_NO_OBJECT_FOUND", "Não foram encontrados objetos." },
    { "MSG_STATE_NEW", "Novo" },
    { "MSG_TEXT_CONFIRM_TIP", "Isso gerará o código SQL para esta operação. O código SQL não será executado até você clicar no botão \"Aplicar\" na página de propriedades."},
    { "MSG_TEXT_SEARCH_ITEM", "Para encontrar seu item, informe uma palavra no campo de texto e, em seguida, clique no botão \"Ir\". Para ver uma lista de todos os itens, remova o conteúdo de todas as caixas de pesquisa e clique no botão \"Ir\"." },
    { "MSG_TEXT_SUCCESSFUL_MODIFIED", "A Pasta de Medidas {0} foi modificada com sucesso." },
    { "MSG_TEXT_SUCCESSFUL_SQL", "Procedure PL/SQL concluído com sucesso." },

    { "ERR_MEASFLDR_INIT", "Falha ao inicializar objeto da pasta de medidas: {0}." },
    { "ERR_CLIENT_LOCALE", "Erro - retorno de um valor nulo para NLSUtil.getClientLocale()" },
    { "ERR_GENERAL", "Erro ao processar o objeto da pasta de medidas." }
  } ;

}
