/*
 * Supplies Brazilian Portuguese text for the window manager's labels, prompts, confirmations and
 * log-detail captions as a ListResourceBundle. The class-name suffix pt_BR follows the standard
 * ResourceBundle naming rule, so a lookup for that locale resolves here. Calls to getString or
 * getObject on the bundle trigger a single call to getContents, whose rows are copied into a
 * lookup map. Keys missing from this array are looked up in the parent bundle of the resolution
 * chain, if one exists.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/*-------------------------------------------------------------------
   WindowMsg_pt_BR.java - CLASS                            
   DESCRIPTION                        
      Resource bundle for Window manager                                       
--------------------------------------------------------------------*/
public class WindowMsg_pt_BR extends ListResourceBundle
{
	/**
	 * The base class requires this override. It is the only source of entries for this bundle, and
	 * it hands back the static contents array as it stands.
	 */
	public Object[][] getContents() 
	{
		// The same array object is returned on every call. ListResourceBundle consults it only
		// when it first builds its lookup map, so later edits to the array would not reach
		// callers.
		return contents;
	}
	
	/**
	 * Each inner array holds exactly a key and a value, and ListResourceBundle throws
	 * NullPointerException if either is null. Entries with a {0} marker, such as OPEN_WINDOW_BIND,
	 * are returned verbatim: getString("OPEN_WINDOW_BIND") yields "Abrir Janela: {0}", so any
	 * substitution of a window name happens outside this class. The "\n\n" inside DEL_QUES puts a
	 * blank line between the question and the list of dependent jobs. The comma after the last row
	 * is legal in a Java array initializer and adds no element.
	 */
	static final Object[][] contents = 
	{
		{ "WINDOWS","Janelas do Scheduler"},
		{ "START_DATE","Data Inicial"},
		{ "NEXT_START_DATE","Próxima Data de Abertura"},
		{ "END_DATE","Data Final"},
		{ "DURATION","Duração (mín.)"},
		{ "WINDOW_TEXT",
		"A seguir, apresentamos as janelas do sistema que especificam limites para utilização de recursos com base nas janelas de tempo."},	
		{ "NO_WINDOW","Nenhuma janela do sistema foi encontrada."},
		{ "WINDOW","Janela"},
		{ "SCHEDULE","Programação"},
		{ "PRIORITY","Prioridade"},
		{ "COMMENTS","Descrição"},
		{ "HIGH","Alto"},
		{ "LOW","Baixo"},		
		{ "SCHE_CAL","Usar um calendário"},
		{ "SCHE_NAME","Usar uma programação existente"},
		{ "JOBS","Jobs"},		
		{ "SCHEDULE_TYPE","Tipo de Programação"},
		{ "HOURS","hora(s)"},	
		{ "MINUTES","minuto(s)"},			
		{ "CREATE_RESOURCE_PLAN","Criar Plano de Recursos"},	
		{ "FORCE_DROP","Impor Eliminação"},		
		{ "OPEN","Aberto"},
		{ "CLOSE","Fechar"},
		{ "OPEN_WINDOW","Abrir Janela"},
		{ "OPEN_WINDOW_TEXT","Abre uma janela prematura e imediatamente pelo tempo especificado. O próximo horário de abertura não será atualizado e será determinado pela abertura programada anteriormente. Se a opção Impor Abertura não estiver especificada e uma janela atual estiver ativa, a operação falhará, a menos que a janela esteja aberta no momento. Se a janela aberta no momento equivaler a window_name, o tempo de fechamento será definido como a data do sistema mais a duração específica. Por exemplo, o tempo de fechamento da janela atual aumenta ou diminui, mas nenhum job é interrompido."},
		{ "CLOSE_WINDOW","Fechar Janela"},
		{ "CLOSE_WINDOW_TEXT","Fecha prematuramente a janela ativa no momento. Serão interrompidos quaisquer jobs que utilizem uma janela como programa, que tenham sido iniciados no início dessa janela devido a esse programa e que tenham indicado que eles devem ser interrompidos no fechamento da janela."},		
		{ "FORCE_CLOSE","Impor Fechamento"},
		{ "OPEN_WINDOW_BIND","Abrir Janela: {0}"},
		{ "CLOSE_WINDOW_BIND","Fechar Janela: {0}"},		
		{ "SCHEDULE_NAME","Nome da Programação"},
		{ "VIEW_RESOURCE_PLAN","Exibir Plano de Recursos"},			
		{ "CREATE_SCHEDULE","Criar Programação"},
		{ "SELECT_SCHEDULE","Selecionar Programação"},
		{ "FAILED_TO_LOAD_SCH_DETAIL","Falha ao carregar as informações de detalhe da programação selecionada."},
		{ "DETAILS","Detalhes"},
		{ "ACTIVE","Ativo"},
		{ "FORCE_OPEN","Impor Abertura"},
		{ "DEL_QUES","Tem certeza de que deseja deletar a janela {0}?\n\nOs jobs a seguir dependem dessa janela:"},
		{ "DEL_MSG","Se você deletar a janela, esses jobs não funcionarão mais."},
		{ "PURGE_LOG","Expurgar Log"},
		{ "PURGE_ALL_LOGS","Expurgar Todos os Logs"},
		{ "SURE_PURGE_ALL","Deseja expurgar todos os logs? "}, 
		{ "SURE_PURGE","Quantos logs você deseja expurgar para o Job {0}? "},
		{ "PURGE_ALL","Expurgar Tudo"}, 
		{ "PURGE_PART","Número de dias para manter logs"}, 
		{ "WIN_PURGE","Log da Janela {0} expurgado."},
		{ "WIN_PURGE_ALL","Todos os logs foram expurgados."},
		{ "OP_DETAIL","Detalhe da Operação"},
		{ "LOG_ID","ID do Log"},
		{ "LOG_DATE","Data do Log"},	
		{ "NAME","Nome"},
		{ "OPERATION","Operação"},		
		{ "STATUS","Status"},
		{ "USER_NAME","Nome de Usuário"},			
		{ "LOG_INFO","Informações sobre o Log"},			
		{ "REQ_START_DATE","Data Inicial da Solicitação"},
		{ "ACT_START_DATE","Data de Início Real"},
		{ "WINDOW_DURATION","Duração da Janela"},	
		{ "ACT_DURATION","Duração Real"},							
		{ "INSTANCE_ID","ID da Instância"},	
		{ "OK","OK"},
		{ "GENERAL","Geral"},
		{ "VIEW","Exibir"},		
	};
}
