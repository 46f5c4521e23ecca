/*
 * Provides Brazilian Portuguese strings for the refresh group pages as key/value rows that
 * getContents hands to ListResourceBundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * A pt_BR request matches this class directly. A pt_PT request checks its own candidate names,
 * pt_PT and pt, and neither is this class.
 */
public class RefGroupMsg_pt_BR extends ListResourceBundle
{
    public Object[][] getContents() 
    {
        return contents;
    }
	
	/**
	 * Values are looked up by key, so row order and the blank lines between groups have no effect;
	 * a key left out here comes from the parent bundle.
	 */
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - Atualizar P\u00E1gina de Grupo"},
		{"REFRESH","Atualizar"},
		{"REFRESH_NOW","Atualizar Agora"},
		{"CHANGE", "Alterar..."},
		{"JOB_ID", "ID do Job"},
		{"NEXT_DATE", "Pr\u00F3xima Data"},
		{"INTERVAL","Intervalo"},
		{"SEGMENT", "Segmento"},
		{"USE_DEFAULT_RBS", "Usar segmento de rollback default"},
		{"DESTROY_INST", "Deletar grupo quando o \u00FAltimo membro for deletado"},
		{"DEFERRED_INST","Submeter altera\u00E7\u00F5es das views materializadas ao mestre antes da renova\u00E7\u00E3o"},
		{"CONTINUE_INST", "Continuar a atualizar apesar dos erros"},
		{"ADD", "Adicionar"},
		{"REMOVE", "Remover"},
		{"HR",  "H"},
		{"MIN", "Min"},

		{"SEC", "Seg"},
		{"EVERY", "A cada:"},
		{"NOW", "Agora"},
		{"CALENDAR_DATE", "Data Calend\u00E1rio"},

		{"USER_EXPRESSION", "Express\u00E3o de Usu\u00E1rio"},
		{"CREATE_HEADER", "Criar Grupo de Atualiza\u00E7\u00E3o"},
		{"EDIT_HEADER","Editar Grupo de Atualiza\u00E7\u00E3o:"},
		{"VIEW_HEADER", "Exibir Grupo de Atualiza\u00E7\u00E3o:"},

		{"RGROUP_NEED_NAME","O nome do grupo de atualiza\u00E7\u00E3o deve ser especificado."},
		{"RGROUP_NEED_SCHEMA","Especifique o esquema."},
		{"RGROUP_NEED_POSITIVE_INT", "O valor deve ser um inteiro positivo."},
		{"RGROUP_NEED_NONE_ZERO", "O valor n\u00E3o pode ser 0."},

		{"RGROUP_VALUE_REQ", "O valor deve estar entre 1 e 99999 inclusive."},

		{"EDIT_RGROUP_HEADER", "Editar Grupo de Atualiza\u00E7\u00E3o: {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "Exibir Grupo de Atualiza\u00E7\u00E3o: {0}.{1}"}
      };
}
