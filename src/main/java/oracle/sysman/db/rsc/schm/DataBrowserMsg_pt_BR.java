/*
 * Provides the Brazilian Portuguese texts for the DataBrowserMsgID keys. For locale pt_BR,
 * ResourceBundle tries DataBrowserMsg_pt_BR, then DataBrowserMsg_pt, then DataBrowserMsg. It
 * resolves this class first.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_pt_BR extends ListResourceBundle
{

    /**
     * Returns the static table itself; ListResourceBundle reads it once.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The accented letters are plain source characters, so the compiler's source encoding must
     * match. Every size warning keeps {0} for the name and {1} for the count, as the default does.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Refinar Consulta para {0}: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "Exibir Dados para {0}: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "A tabela " + "{0}" +
                        " contém mais de " + "{1}" +
                        " linhas. Exibir todas as colunas e linhas da tabela pode demorar algum tempo." },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY, "A view " + "{0}" +
                        " contém " + "{1}" +
                        " linhas. Exibir todas as colunas e linhas da view pode demorar algum tempo."
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "Gostaria de: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "As seguintes colunas não estão em um formato visível ou o tamanho é grande demais para exibição, " +
          "e recomendamos que elas sejam excluídas do conjunto de resultados : {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Selecione pelo menos uma coluna para exibição." }
    };

}
