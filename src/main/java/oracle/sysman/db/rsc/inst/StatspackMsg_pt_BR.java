/*
 * Maps the Statspack message keys to Brazilian Portuguese labels. Because the class name carries
 * both language and country, ResourceBundle matches it only for the pt_BR locale, and other
 * Portuguese locales do not pick it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 *  Statspack resource Brazilian Portuguese bundle.
 */

public class StatspackMsg_pt_BR extends ListResourceBundle {

    /**
     * ListResourceBundle reads these rows once and caches them in a map, so a key listed twice
     * would keep the value from its later row.
     */
    public Object[][] getContents() {
        // Keys absent here resolve through the parent bundle.
        return contents;
    }

  //LOCALIZE THE TEXT ON RHS
    static final Object[][] contents = {
        // TEXT LABELS
        {"STAT_NAME", "Nome da Estatística" },
        {"VALUE", "Valor" },
        {"PER_SEC", "Por Segundo" },
        {"PER_TRANS", "Por Transação" },
        {"LOAD_PROFILE", "Carregar Perfil" },
        {"REDO_SIZE", "Tamanho redo" },
        {"LOGICAL_READS", "Leituras lógicas" },
        {"BLOCK_CHANGES", "Alterações no bloco" },
        {"PHYSICAL_READS", "Leituras físicas" },
        {"PHYSICAL_WRITES", "Gravações físicas" },
        {"USER_CALLS", "Chamadas de usuário" },
        {"PARSES", "Parses" },
        {"HARD_PARSES", "Parses incondicionais" },
        {"SORTS", "Classificações" },
        {"LOGONS", "Logons" },
        {"EXECUTES", "Executa" },
        {"TRANSACTIONS", "Transações" },
        {"WAITCLASS_HEADER", "Detalhes para Classe de Espera: {0}" },
        {"WAITCLASS_SAMPLECOUNT_LABEL", "Contagem Total de Amostras: {0}" },
        {"WAITCLASS_ENTITIES_OTHER", "Outro"},
        {"WAITCLASS_DETAILHEADER_SESSIONTAB", "Principais Sessões por Evento"},
        {"WAITCLASS_DETAILHEADER_SQLTAB", "Principais Instruções SQL por Evento" }
      };
}
