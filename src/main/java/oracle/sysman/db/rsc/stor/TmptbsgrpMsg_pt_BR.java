/*
 * Supplies the Brazilian Portuguese strings for the temporary tablespace group screen under the
 * same keys as the other bundles shown. The suffix pt_BR names both language and country. For a
 * Locale of pt with country BR, ResourceBundle.getBundle tries this class before the language-only
 * candidate, while a pt locale with no country does not select it.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all the work. This subclass only supplies the key/value table.
 */
public class TmptbsgrpMsg_pt_BR extends ListResourceBundle
{
    /**
     * Returns the static array directly, which the superclass reads once when it builds its lookup
     * table.
     */
    public Object[][] getContents() { return contents; }

    /**
     * CONFIRMATION_MSG here has no leading space, while the other shown bundles begin that value
     * with one, so any text a caller puts before it gets no separator. Joined pieces such as "pelo
     * " + "menos" rely on the trailing space to keep words apart. Each {0} is replaced by the
     * first argument when the value is passed to MessageFormat.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "Definir como grupo tempor\u00E1rio default" },
            { "ADD_DEL_BTN", "Adicionar/Remover" },
            { "TMPTBS", "Tablespaces Tempor\u00E1rios" },
            { "TBSNAME_COLUMN", "Nome" },
            { "AVAILTBS", "Tablespaces Dispon\u00EDveis" },
            { "CONFIRMATION_MSG", "Tem certeza de que deseja fazer isto?" },
            { "SELTBS", "Tablespaces Selecionados" },
            { "SIZE", "Tamanho (MB)" },
            { "CONFIRMATION_TITLE", "Confirma\u00E7\u00E3o" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - Adicionar/Remover Tablespaces Tempor\u00E1rios" },
            { "ADD_TBS_HEADER", "Adicionar/Remover Tablespaces Tempor\u00E1rios" },
            { "NO_TBS_SELECTED", "N\u00E3o foram selecionados tablespaces" },
            { "TBSLIST_EMPTY_ERROR", "Para criar um grupo de tablespaces tempor\u00E1rios, pelo " +
                        "menos um tablespace tempor\u00E1rio dever\u00E1 ser atribu\u00EDdo a esse grupo." },
            { "OBJECT_CREATED_MSG", ". Um grupo pode ter sido implicitamente deletado se todos os " +
                        "tablespaces designados a esse grupo tiverem sido movidos para um novo grupo." },
            { "FAILED_TO_CREATELIKE", "O grupo de tablespaces tempor\u00E1rios default n\u00E3o pode ser " +
                        "selecionado para a opera\u00E7\u00E3o \"criar como\" porque o grupo rec\u00E9m-criado " +
                        "deletar\u00E1 implicitamente o grupo default, o que n\u00E3o \u00E9 permitido." },
            { "IMPLICIT_DELETE", "O grupo de tablespaces {0} n\u00E3o cont\u00E9m tablespaces tempor\u00E1rios e ser\u00E1 " +
                        "implicitamente deletado." },
            { "SUCCESS_IMPLICIT_DELETE", "O grupo de Tablespaces Tempor\u00E1rios {0} foi deletado com sucesso." }
        };
}
