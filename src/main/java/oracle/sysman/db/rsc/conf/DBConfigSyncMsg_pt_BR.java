/*
 * Supplies Brazilian Portuguese text for the dbsnmp password-change dialog and the
 * target-configuration messages around it. ResourceBundle lookup for a pt_BR locale selects this
 * class by its name suffix and builds a key table from getContents on first use. A key not listed
 * here is sought in the parent bundles. The same 21 keys appear in the zh_CN and zh_TW bundles, so
 * a new key belongs in each of them.
 */
package oracle.sysman.db.rsc.conf;

import java.util.ListResourceBundle;

/**
 * All behaviour apart from getContents comes from ListResourceBundle; the class keeps no state
 * beyond the static table.
 */
public class DBConfigSyncMsg_pt_BR extends ListResourceBundle {
    /**
     * Returns the static array itself, not a copy. ListResourceBundle reads it once to build its
     * lookup table, and each row must be a String key followed by a non-null value or that load
     * fails.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Long messages are literal pieces joined with +, which the compiler folds into one constant,
     * so each piece ends with a space to keep words apart. The {0} in UNABLE_TO_SAVE_TGT_MSG and
     * TGTS_MISSING_MON_PWD stays literal here; if a caller substitutes 3, the latter reads "A
     * Senha do Monitor está ausente para 3 destino(s) selecionado(s)." SYNC_BUTTON_INSTR separates
     * its paragraphs with two newlines. A repeated key would let the later row replace the earlier
     * one.
     */
    static final Object[][] contents = {
        {"CHANGE_DBSNMP_PWD", "Alterar Senha dbsnmp"},
        {"SYNC_DRILLDOWN_EDIT_INSTR", "Informe um nome e uma senha de usuário "+
                      "com permissão suficiente para alterar a senha dbsnmp neste "+
                      "banco de dados. Informe a nova senha dbsnmp, junto com a confirmação. "+
                      "Clique em OK para definir a nova senha dbsnmp no banco de dados "+
                      "e para ser usada pelo agente como a nova Senha do Monitor. "+
                      "Quando essa operação for concluída com sucesso, o usuário "+
                      "dbsnmp será desbloqueado."},
        {"SYNC_DRILLDOWN_ADD_INSTR", "Informe um nome e uma senha de usuário "+
                        "com permissão suficiente para alterar a senha dbsnmp neste "+
                        "banco de dados. Informe a nova senha dbsnmp, junto com a confirmação. "+
                        "Clique em OK para definir a nova senha dbsnmp no banco de dados. "+
                        "Quando esta operação for concluída com sucesso, o usuário "+
                        "dbsnmp será desbloqueado."},
        {"SYNC_BUTTON_INSTR", "A mensagem de erro mostrada anteriormente "+
                        "indica que o agente não pode monitorar este banco de dados "+
                        "pois ele não consegue efetuar logon. Para corrigir isso, a Senha "+
                        "do Monitor precisa coincidir com a senha do banco de dados correspondente "+
                        "para dbsnmp.\n\n"+
                      "Para alterar a senha do banco de dados dbsnmp e a Senha do "+
                        "Monitor, clique no botão Alterar Senha dbsnmp. Essa operação "+
                        "também desbloqueará o usuário dbsnmp."},
        {"USER_NAME", "Nome do usuário"},
        {"USER_PASSWD", "Senha"},
        {"NEW_DBSNMP_PASSWD", "Nova Senha dbsnmp"},
        {"CONFIRM_DBSNMP_PASSWD", "Confirmar Nova Senha dbsnmp"},
        {"SYNC_SUCCESS_EDIT", "A senha dbsnmp foi alterada com sucesso para "+
                        "o banco de dados e o agente. Essa nova senha também foi "+
                        "definida abaixo como a Senha do Monitor. O usuário dbsnmp "+
                        "está desbloqueado no banco de dados. Agora você pode prosseguir "+
                        "com qualquer configuração adicional. Caso contrário, para "+
                        "sair do assistente, clique em Cancelar."},
        {"SYNC_SUCCESS_ADD", "A senha dbsnmp foi alterada com sucesso no "+
                        "banco de dados. Essa nova senha também foi definida abaixo para "+
                        "ser usada como a Senha do Monitor. O usuário dbsnmp está "+
                        "desbloqueado no banco de dados. Você pode prosseguir com a "+
                        "configuração deste destino. Caso contrário, para sair do "+
                        "assistente, clique em Cancelar."},

        {"CONFIRMATION_ERROR", "A senha de confirmação não corresponde"},
        {"USERNAME_SPECIFIED", "Especifique um nome de usuário"},
        {"PWD_SPECIFIED",      "Especifique uma senha"},
        {"CONNECTION_FAILURE", "Falha na Conexão"},
        {"FAILED_CONNECTION_MSG", "Não é possível conectar-se usando as credenciais "+
                                  "especificadas"},
        {"UNABLE_TO_SAVE_TGT_MSG", " : Não é possível salvar o destino no {0}"},
        {"PARTIALLY_CONFIG_TGTS",   "Destinos Parcialmente Configurados"},
        {"TGTS_MISSING_MON_PWD", "A Senha do Monitor está ausente para {0} "+
                                 "destino(s) selecionado(s)."},

        {"REPOSITORY", "repositório"},
        {"EMD", "emd"},
        {"PARTIAL_CONFIG_LEGEND", "Destinos com este ícone de configuração "+
                              "estão configurados apenas parcialmente. Para adicionar um "+
                              "destes destinos, clique nesse ícone na coluna de configuração "+
                              "e termine a configuração."}
    };
}
