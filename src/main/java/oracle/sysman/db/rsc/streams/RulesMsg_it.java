/*
 * Supplies the Italian texts for the same rule set and rule management screens: headings, labels,
 * tips, confirmation prompts, success notices and validation errors. ResourceBundle.getBundle
 * selects this ListResourceBundle for an Italian locale by its _it suffix, and getString with a
 * key returns the text paired with that key in contents. Keys match those used in the French
 * bundle, such as RULE_DELETE_CONFIRMATION and INVALID_FUNC, so the same calling code can show
 * either language. Texts with {0} or {1} slots follow MessageFormat syntax.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Only the pairs are defined here; key lookup and key listing come from ListResourceBundle. When a
 * key is not in contents, the lookup moves on to the parent bundles that ResourceBundle.getBundle
 * chains behind this one. When no bundle in the chain holds the key, getString throws
 * MissingResourceException. Any key added to a screen therefore needs a row here or in a parent
 * bundle before the Italian locale can show it.
 */
public class RulesMsg_it extends ListResourceBundle {
	/**
	 * Returns the static array as it is. ListResourceBundle reads it to build its key map on the
	 * first lookup against this bundle. A null key or null text in any row makes that load throw
	 * NullPointerException, so both entries of each row must be set.
	 */
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{
					"EDIT_POSITIVE_RS",
					"Gestisci set di regole" },
			{
					"EDIT_NEGATIVE_RS",
					"Gestisci set di regole" },
			{
					"RS_DEFINITION",
					"Il set di regole contiene una o pi\u00f9 regole, come indicato nella tabella riportata di seguito. Le regole nel set di regole positivo determinano gli elementi da includere. Questa pagina consente di gestire le regole nel set. \u00c8 possibile aggiungere, modificare ed eliminare le regole in questo set di regole." },
			{
					"NAME",
					"Nome" },
			{
					"OWNER",
					"Proprietario" },
			{
					"RULE_TYPE",
					"Tipo di regola" },
			{
					"STREAMS_RULE_TYPE",
					"Tipo di regola Streams" },
			{
					"OBJECT",
					"Oggetto" },
			{
					"EVALUATION_CTX",
					"Contesto di valutazione" },
			{
					"REMOVE",
					"Rimuovi" },
			{
					"DELETE",
					"Elimina" },
			{
					"SELECT",
					"Seleziona" },
			{
					"RULE_SET",
					"Set di regole" },
			{
					"RULE_DROP_CONFIRMATION",
					"Si \u00e8 certi di voler rimuovere la regola \"{0}\" dal set di regole \"{1}\"?" },
			{
					"RULE_DELETE_CONFIRMATION",
					"Questa operazione implica l''eliminazione della regola dal database. Si \u00e8 certi di voler eliminare la regola \"{0}\"?" },
			{
					"EDIT_RULE",
					"Modifica regola" },
			{
					"ADD_RULES",
					"Aggiungi regole" },
			{
					"RULE_NAME",
					"Nome regola" },
			{
					"RULE_CONDITION",
					"Condizione regola" },
			{
					"ASSOCIATED_TRANSFORMATION",
					"Trasformazione associata" },
			{
					"ADD",
					"Aggiungi" },
			{
					"CREATE",
					"Crea" },
			{
					"EDIT",
					"Modifica" },
			{
					"CREATE_RULE",
					"Crea regola" },
			{
					"CREATE_RULES",
					"Crea regole" },
			{
					"GLOBAL_RULE",
					"Regola globale" },
			{
					"GLOBAL_RULE_DEF",
					"Specificare un task Streams relativo all'intero database" },
			{
					"SCHEMA_RULE",
					"Regola dello schema" },
			{
					"SCHEMA_RULE_DEF",
					"Specificare un task Streams relativo a uno schema" },
			{
					"TABLE_RULE",
					"Regola della tabella" },
			{
					"TABLE_RULE_DEF",
					"Specificare un task Streams relativo a una singola tabella" },
			{
					"SUBSET_RULE",
					"Regola del subset" },
			{
					"SUBSET_RULE_DEF",
					"Specificare un task Streams che rappresenta un tipo speciale di regola della tabella per le modifiche DML" },
			{
					"MESG_PROP_RULE",
					"Regola di propagazione dei messaggi" },
			{
					"MESG_PROP_RULE_DEF",
					"Regola di propagazione dei messaggi" },
			{
					"MESG_RULE",
					"Regola del messaggio" },
			{
					"MESG_RULE_DEF",
					"Specificare un task Streams relativo solo a un evento accodato dall'utente di un tipo di messaggio specifico" },
			{
					"CANCEL",
					"Annulla" },
			{
					"OK",
					"OK" },
			{
					"BELONGS_TO_RULE_SET",
					"Appartiene al set di regole" },
			{
					"ADD_USER_DEFINED_CONDITION",
					"Aggiungi condizione definita dall'utente" },
			{
					"REM_DEL_RULE_TIP",
					"\"Rimuovi\" rimuove la regola dal set di regole, mentre \"Elimina\" elimina la regola dal database" },
			{
					"CONFIRMATION",
					"Conferma" },
			{
					"YES",
					"S\u00ec" },
			{
					"NO",
					"No" },
			{
					"REMOVE_SUC_MSG",
					"Rimozione della regola \"{0}\" completata." },
			{
					"DELETE_SUC_MSG",
					"Eliminazione della regola \"{0}\" completata." },
			{
					"NO_ITEMS_FOUND",
					"Nessun elemento trovato" },
			{
					"RULE_SUMMARY",
					"In questa tabella \u00e8 elencato il set di regole." },
			{
					"SCHEMA_SUMMARY",
					"In questa tabella vengono riportati tutti gli schemi." },
			{
					"SN",
					"Schema" },
			{
					"TN",
					"Tabella" },
			{
					"TABLE",
					"TABLE" },
			{
					"SCHEMA",
					"SCHEMA" },
			{
					"GLOBAL",
					"GLOBAL" },
			{
					"OP_TYPE",
					"Tipo di operazione" },
			{
					"DML_CHNG",
					"Modifiche DML" },
			{
					"DDL_CHNG",
					"Modifiche DDL" },
			{
					"UDC",
					"Condizione definita dall'utente" },
			{
					"CREATE_USER_DEF_RULES",
					"Crea regole definite dall'utente" },
			{
					"RELATED_LINKS",
					"Collegamenti correlati" },
			{
					"GLOBAL_RULE_SUC",
					"Creazione della regola globale completata." },
			{
					"ADD_RULE_SUC",
					"Aggiunta delle regole al set di regole completata." },
			{
					"SCHEMA_RULE_SUC",
					"Creazione della regola dello schema completata." },
			{
					"TABLE_RULE_SUC",
					"Creazione della regola della tabella completata." },
			{
					"MESG_PROP_RULE_SUC",
					"Creazione della regola di propagazione dei messaggi completata." },
			{
					"MESG_RULE_SUC",
					"Creazione della regola del messaggio completata. " },
			{
					"SUBSET_RULE_SUC",
					"Creazione della regola del subset completata. " },
			{
					"ERROR",
					"Errore" },
			{
					"SCHEMA_SEARCH_MSG",
					"Per trovare l'elemento, immettere una parola nel campo di testo, quindi selezionare il pulsante \"Vai\". Per visualizzare una lista di tutti gli elementi, cancellare il testo nella casella di ricerca e fare clic sul pulsante \"Vai\"." },
			{
					"MT",
					"Tipo messaggio" },
			{
					"RC",
					"Condizione regola" },
			{
					"MESG_RULE_DEFINITION",
					"Una regola per specificare un task Streams rilevante solo per un evento accodato dall'utente di un determinato tipo di messaggio per il quale si sta specificando una regola. La condizione della regola varia in base al tipo di messaggio scelto dall'utente. \u00c8 necessario che tutti i nomi di variabile per le condizioni nella condizione della regola inizino con \":msg\"." },
			{
					"MESG_PROP_RULE_DEFINITION",
					"La regola di propagazione dei messaggi consente all'utente di specificare un tipo di messaggio e una condizione della regola. La condizione della regola varia in base al tipo di messaggio scelto dall'utente. \u00c8 necessario che tutti i nomi di variabile per le condizioni nella condizione della regola inizino con \":msg\"." },
			{
					"MISSING_MESG_TYPE",
					"Il campo del tipo di messaggio non pu\u00f2 essere vuoto." },
			{
					"MISSING_RULE_COND",
					"Il campo della condizione della regola non pu\u00f2 essere vuoto." },
			{
					"SUBSET_COND",
					"Condizione di subset" },
			{
					"ASSC_TRANS",
					"Trasformazione associata" },
			{
					"PLSQL_FUNC",
					"Crea funzioni PL/SQL" },
			{
					"RULE_SUC",
					"Creazione della regola completata. " },
			{
					"RULE_EDIT_SUC",
					"Modifica della regola \"{0}\" completata." },
			{
					"TRANS_TIP",
					"Associare una funzione PL/SQL come una trasformazione per questa regola" },
			{
					"SHOW_ALL_SK",
					"Mostra tutte" },
			{
					"SCHEMA_SK",
					"Schema" },
			{
					"TABLE_SK",
					"Tabella" },
			{
					"GLOBAL_SK",
					"Globale" },
			{
					"NO_RULE_CONDITION",
					"Il campo della condizione della regola non pu\u00f2 essere vuoto." },
			{
					"RULE_NOT_UPDATED",
					"Le condizioni della regola sono le stesse, quindi la regola non \u00e8 stata aggiornata." },
			{
					"UPDATE_MSG",
					"Messaggio di aggiornamento" },
			{
					"INVALID_FUNC",
					"La funzione di trasformazione non \u00e8 valida." },

	};
}
