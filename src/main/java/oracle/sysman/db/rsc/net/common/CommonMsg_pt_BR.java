/*
 * Holds the Brazilian Portuguese display text for the shared network message keys. The values
 * include protocol names such as "TCP/IP com SSL", field labels such as "Porta" and "Chave", and
 * tooltips. getBundle matches this class only when the requested locale is pt_BR, since a plain pt
 * request looks for CommonMsg_pt instead. Lookup works the same as in the other locale classes:
 * the table is read on first use, and missing keys fall back to the parent.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * The language and country suffix _pt_BR in the class name is what ties this bundle to the Brazil
 * locale.
 */
public class CommonMsg_pt_BR extends ListResourceBundle
{
    /**
     * Returns the static table unchanged; the table's rows are the only source of these strings.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * DISC_TIP_TEXT names 1521 as the usual discriminator number. NO_PARAM_VALUE, "O valor de {0}
     * não pode estar em branco.", needs one formatting argument, as does ADDR_PAGE_HDR_EDIT.
     */
    static final Object[][] contents = {
        {"PROTOCOL", "Protocolo"}, 
        {"TCP", "TCP/IP"}, 
        {"TCPS", "TCP/IP com SSL"}, 
        {"NAMED_PIPES", "Named Pipes"}, 
        {"IPC", "IPC"}, 
        {"VI", "VI"}, 
        {"SDP", "SDP (Socket Direct Protocol)"}, 
        {"BEQ", "Bequeath"}, 
        {"TCP_DETAIL", "TCP/IP (Protocolo de Internet)"}, 
        {"TCPS_DETAIL", "TCP/IP com SSL (Secure Internet Protocol)"}, 
        {"NAMED_PIPES_DETAIL", "Named Pipes (Redes Microsoft)"}, 
        {"IPC_DETAIL", "IPC (Banco de Dados com Valores Locais)"}, 
        {"VI_DETAIL", "VI (Protocolo de Internet)"}, 
        {"SDP_DETAIL", "SDP (Socket Direct Protocol)"}, 
        {"BEQ_DETAIL", "Bequeath (Bancos de Dados com Valores Locais)"}, 
        {"ADVANCE_PARAMETERS_DESC", "Os par\u00e2metros a seguir foram introduzidos no Oracle vers\u00e3o 10g."}, 
        {"ADVANCE_PARAMETERS", "Par\u00e2metros Avan\u00e7ados"}, 
        {"SHOW_ADVANCE_PARAMETERS", "Mostrar Par\u00e2metros Avan\u00e7ados"}, 
        {"HIDE_ADVANCE_PARAMETERS", "Ocultar Par\u00e2metros Avan\u00e7ados"}, 
        {"TOTAL_SEND_BUF_FIELD", "Tamanho Total do Buffer de Envio (Bytes)"}, 
        {"TOTAL_SEND_BUF_TIP_TEXT", "Tamanho cumulativo para todas as opera\u00e7\u00f5es de envio."}, 
        {"TOTAL_RECV_BUF_FIELD", "Tamanho Total do Buffer de Recebimento (Bytes)"}, 
        {"TOTAL_RECV_BUF_TIP_TEXT", "Tamanho cumulativo para todas as opera\u00e7\u00f5es de recebimento."}, 
        {"HOST_FIELD", "Host"}, 
        {"HOST_TIP_TEXT", "O nome do host ou o endere\u00e7o IP do computador."}, 
        {"PORT_FIELD", "Porta"}, 
        {"PORT_TIP_TEXT", "O n\u00famero da porta de listening para o protocolo."}, 
        {"KEY_FIELD", "Chave"}, 
        {"KEY_TIP_TEXT", "O nome da chave \u00e9 exclusivo para o servi\u00e7o. A Oracle Corporation recomenda a utiliza\u00e7\u00e3o do nome do servi\u00e7o ou o Oracle SID (System Identifier) do servi\u00e7o."}, 
        {"SERVER_FIELD", "Nome do Computador"}, 
        {"SERVER_TIP_TEXT", "O nome DNS do computador servidor."}, 
        {"PIPE_FIELD", "Pipe"}, 
        {"PIPE_TIP_TEXT", "Use a mesma palavra-chave PIPE especificada no servidor com Named Pipes."}, 
        {"DISC_FIELD", "Discriminador"}, 
        {"DISC_TIP_TEXT", "Tamb\u00e9m \u00e9 necess\u00e1rio um n\u00famero discriminador VI. Em geral, o n\u00famero discriminador para bancos de dados Oracle \u00e9 1521. Normalmente, voc\u00ea n\u00e3o precisaria especificar outro n\u00famero discriminador."}, 
        {"PROGRAM_FIELD", "Nome do Programa"}, 
        {"ARGV0_FIELD", "Argumento Zero do Programa"}, 
        {"QUEUESIZE", "QUEUESIZE"}, 
        {"NO_PARAM_VALUE", "O valor de {0} n\u00e3o pode estar em branco."}, 
        {"ADDR_PAGE_HDR_CREATE", "Adicionar Endere\u00e7o"}, 
        {"ADDR_PAGE_HDR_EDIT", "Editar Endere\u00e7o: {0}"}, 
        {"ERROR_TITLE", "Mensagem de Erro"}
    };
}
