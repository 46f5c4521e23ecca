/*
 * Supplies Brazilian Portuguese texts for verification and remote-operation error messages, keyed
 * by the same ERR_ identifiers as the other DBVerifyMsg bundles. ResourceBundle.getBundle picks
 * this class for the pt_BR locale by its name suffix. ListResourceBundle then calls getContents
 * once and builds its key lookup from the returned pairs. A key not found here is searched for in
 * the parent bundles of the locale chain, and getString throws MissingResourceException if none
 * has it.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Each row must be a pair of a String key and its message, and neither may be null, or
 * ListResourceBundle throws NullPointerException when it loads them. If a key were repeated, the
 * later row would win.
 */
public class DBVerifyMsg_pt_BR extends ListResourceBundle
{
	// the contents
	static final Object[][] contents = {
		{"ERR_NOREPCON",
		"O argumento de conexão com o repositório não foi definido."},
		{"ERR_NOTARGET",
		"O nome do destino ou os argumentos de tipo não foram definidos."},
		{"ERR_NOCREDENTIALS",
		"O argumento de credencial não foi definido."},
		{"ERR_NOFILE",
		"O argumento de nome de arquivo não foi definido."},
		{"ERR_NODIR",
		"O argumento de nome de diretório não foi definido."},
		{"ERR_NOURL",
	"Não foi possível recuperar o URL do repositório. Verifique o " +
	"nome do destino especificado e o tipo de destino correspondente. " +
	"Outras possíveis causas: o EMD remoto não aponta para o " +
	"servidor Web ou as informações do servidor remoto não foram " +
	"carregadas."},
		{"ERR_NOCLIENT",
		"Não foi possível criar um cliente do EMD remoto."},
		{"ERR_NO_DBNAME",
		"Propriedade de nome do banco de dados não foi definida."},
		{"ERR_NO_OH",
		"Propriedade do Oracle home não foi definida."},
		{"ERR_NO_LOCALSID",
		"A propriedade do SID local não foi definida."},
		{"ERR_REMOTEOPS",
		"A operação remota falhou. "+
		"Possíveis causas: "+
		"execução do script perl remoto falhou."},
		{"ERR_COMMEXCEPTION",
		"Foi gerada uma exceção por uma operação remota. "+
		"Possíveis causas: "+
		"o EMD remoto não está acessível."},
		{"ERR_EXTERNAL",
		"Erro do processo externo."}, 
		{"ERR_NON_EXTERNAL",
		"Erro do processo não externo."}, 
		{"ERR_NOSETUID",
		"O processamento do comando não teve setuid para raiz."}, 
		{"ERR_NOSUCHUSER",
		"O usuário especificado não existe neste sistema."}, 
		{"ERR_BADPASSWORD", 
		"Verifique se o nome do usuário e a senha estão corretos."}, 
		{"ERR_FAILEDRUN",
		"Você especificou um nome de usuário e uma senha válidos para " +
		"o host, mas o processo de login falhou por um motivo " +
		"desconhecido."}, 
		{"ERR_FAILEDFORK", 
		"Não há processos disponíveis suficientes para executar o " +
		"comando no host remoto."}, 
		{"ERR_FAILEDEXEC", 
		"Não há processos disponíveis suficientes para executar o " +
		"comando no host remoto."}, 
		{"ERR_INTERRUPTED",
		"Algo, provavelmente intervenção humana, interrompeu o " +
		"comando antes da conclusão no sistema remoto."},
		{"ERR_CONNUNKNOWN",
		"Operação remota falhou em decorrência de um motivo " +
		"desconhecido."},
		{"ERR_ARCHIVE_DIR_ACCESS", 
	"Para clonar o banco de dados RAC, todos os threads deverão "+
	"compartilhar um único destino de logs arquivados locais, ou "+
	"o destino dos logs arquivados locais para cada thread deverá "+
	"estar acessível a partir de todas as instâncias.\n\n"+
	"Saia do assistente, reconfigure o banco de dados para atender "+
	"a essa necessidade e repita a operação de clonagem."}
    };
    
    // gets the contents
    public Object [][] getContents()
    {
        // The same static array is returned on every call rather than a copy. ListResourceBundle
        // copies the pairs into its own table on first lookup, so later changes to the array do
        // not reach a bundle that is already loaded.
        return contents;
    }
}
