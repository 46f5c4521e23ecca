/*
 * Supplies Brazilian Portuguese display strings for the synonym screens; for a pt_BR locale,
 * getBundle tries this class before SynonymMsg_pt and the base SynonymMsg.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SynonymMsg_pt_BR extends ListResourceBundle {

	/**
	 * Returns the same static array on every call rather than a copy, so the table is built once
	 * per class load.
	 */
	public Object[][] getContents() {
		return contents;
	}


	static final Object[][] contents =
	{
		{ "SYNONYM", "Sinônimo" },
		{ "CREATE_SYNONYM", "Criar Sinônimo" },
		{ "EDIT_SYNONYM",   "Editar Sinônimo" },
		{ "VIEW_SYNONYM",   "Exibir Sinônimo" },
		{ "AS_ALIAS_FOR",   "Como Apelido para" },
		{ "PUBLIC",         "Público" },
		{ "LOCAL",          "Local" },
		{ "LINK",           "Link" },
		{ "REMOTE",         "Remoto" },
		{ "SERVICE_NAME",   "Nome do Serviço" },
		{ "REFERENCING_OBJECT", "Objeto (Schema.Object)" },
		{ "SEL_REF_SCHEMA_OBJECT_HEADER", "Pesquisar e Selecionar: Esquema Referenciado e Objeto" },
		{ "SEARCH_SCHEMA_OBJECT_INST", "Para localizar seu item, selecione um tipo de objeto e, opcionalmente, informe um nome de esquema e de objeto para filtrar os dados exibidos no seu conjunto de resultados e, em seguida, pressione o botão \"Ir\"." },
		{ "SYNONYM_NEED_DEST_OBJECT", "O nome do objeto de destino deve ser especificado." },
		{ "SYNONYM_NEED_SERVICE_NAME", "O nome do serviço de banco de dados remoto deve ser especificado." },
		{ "SYNONYM_NEED_SCHEMA_NAME", "Especifique o esquema." },
		{ "SYNONYM_NEED_OBJECT_NAME", "O nome do sinônimo deve ser especificado." },
		{ "EDIT_SYNONYM_HEADER", "Editar Sinônimo: {0}.{1}" },
	    { "VIEW_SYNONYM_HEADER", "Exibir Sinônimo: {0}.{1}" },
	       	        
	};
}
