/*
 * Supplies the Italian display text for the dimension editor screens, each string looked up by a
 * fixed key: labels, page titles, delete confirmations, selection prompts and validation errors.
 * The class plugs into java.util.ResourceBundle, whose getBundle picks it by the _it suffix for an
 * Italian locale. For keys it lacks, getBundle falls back along the parent chain. All pairs sit in
 * one static table, which getContents hands to ListResourceBundle; ListResourceBundle builds its
 * lookup map from that table on the first request. There is no other state, and no call order
 * matters beyond loading the bundle before reading strings.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor (here the implicit one),
 * because ResourceBundle.getBundle creates it by reflection from its name. That name must remain
 * the base name plus "_it". If either side is renamed, the match is lost and lookups quietly fall
 * back to a less specific bundle rather than failing. For a key missing here, getString asks the
 * parent bundle and throws MissingResourceException only if no bundle in the chain has the key.
 */
public class DimensionMsg_it extends ListResourceBundle {

    
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle calls this the first
	 * time it needs a key and copies every pair into a hash map, so later changes to the array are
	 * not seen by that bundle instance. A null key or value in any pair makes that first load
	 * throw NullPointerException. If a key appeared twice, the later pair would replace the
	 * earlier one.
	 */
	public Object[][] getContents() {
		return contents;
	}

	
	/**
	 * Each inner array is one pair: index 0 is the key the code asks for and index 1 is the
	 * Italian text; the order of pairs does not matter. Values containing {0}, {1} or {2} use
	 * java.text.MessageFormat placeholders, filled by position. For example,
	 * MSG_DELETE_CONFIRMATION_LEVEL_QUESTION takes name, type and table, in that order. In that
	 * syntax a doubled apostrophe, as in "l\'\'attributo", prints as one, and in Java source \' is
	 * just '. ERR_HIERARCHY_MIN_LEVEL and ERR_MIN_LEVEL hold the same text under separate keys, so
	 * editing one leaves the other unchanged.
	 */
	static final Object[][] contents = {

			{
				"ATTRIBUTES",
				"Attributi"
			},

			{
				"HIERARCHIES",
				"Gerarchie"
			},

			{
				"OLAP_OPTIONS",
				"Opzioni OLAP"
			},

			{
				"JOIN_KEYS",
				"Chiavi di join"
			},

			{
				"DETAILS",
				"Dettagli"
			},

			{
				"LEVELS",
				"Livelli"
			},

			{
				"TABLE",
				"Tabella"
			},

			{
				"COLUMNS",
				"Colonne"
			},

			{
				"HIERARCHICAL",
				"Gerarchico"
			},

			{
				"LEVEL",
				"Livello"
			},

			{
				"HIERARCHY",
				"Gerarchia"
			},

			{
				"ATTRIBUTE",
				"Attributo"
			},

			{
				"ASCENDING",
				"Crescente"
			},

			{
				"DESCENDING",
				"Decrescente"
			},

			{
				"COMP",
				"Componente"
			},

			{
				"TYPE",
				"Tipo"
			},

			{
				"DISP_NAME",
				"Nome visualizzato"
			},

			{
				"DESCR",
				"Descrizione"
			},

			{
				"ATTRIB_SRC_COL",
				"Colonna di origine attributi"
			},

			{
				"LEVEL_SRC_COLS",
				"Livello [colonna di origine attributi]"
			},

			{
				"PARENT",
				"Livello padre"
			},

			{
				"CHILD",
				"Livello figlio"
			},

			{
				"LEVEL_PAIR",
				"Coppia livello padre/figlio"
			},

			{
				"PARENT_COL",
				"Colonna padre"
			},

			{
				"CHILD_COL",
				"Colonna figlio"
			},

			{
				"DISP_LEVELS",
				"Visualizza livelli"
			},

			{
				"DISP_LEV_JKS",
				"Visualizza livelli e chiavi di join"
			},

			{
				"MODIFY_LEVELS",
				"Modifica livelli gerarchia"
			},

			{
				"DISP_JOIN_COLS",
				"Visualizza colonne di join"
			},

			{
				"ADD_HIER",
				"Aggiungi gerarchia"
			},

			{
				"ADD_LEVEL",
				"Aggiungi livello"
			},

			{
				"ADD_ATTR",
				"Aggiungi attributo"
			},

			{
				"EDIT_HIER",
				"Modifica gerarchia"
			},

			{
				"EDIT_LEVEL",
				"Modifica livello"
			},

			{
				"EDIT_ATTR",
				"Modifica attributo"
			},

			{
				"MODIFY_JKS",
				"Modifica chiavi di join"
			},

			{
				"LEVELS_FOR",
				"Livelli per {0}"
			},

			{
				"JOINS_FOR_PAR_LEV",
				"Join per livello padre {0}"
			},

			{
				"VALID",
				"Valido"
			},

			{
				"NOT_VALID",
				"Non valido"
			},

			{
				"DATA_MODEL",
				"Modello dati"
			},

			{
				"DISP_NAME_DESC",
				"Visualizza nomi e descrizioni"
			},

			{
				"NORMAL",
				"Normale"
			},

			{
				"TIME",
				"Ora"
			},

			{
				"LEVEL_NAME",
				"Nome livello"
			},

			{
				"HIER_NAME",
				"Nome gerarchia"
			},

			{
				"ATTRIB_TYPE",
				"Tipo di attributo"
			},

			{
				"PLURAL_NAME",
				"Nome plurale"
			},

			{
				"DEF_DISP_HIER",
				"Gerarchia di visualizzazione predefinita"
			},

			{
				"PRIMARY_ORDER",
				"Ordine principale"
			},

			{
				"SECONDARY_ORDER",
				"Ordine secondario"
			},

			{
				"NO_LEVEL_ATTRS",
				"Nessun attributo di livello"
			},

			{
				"CREATE_DIM",
				"Crea dimensione"
			},

			{
				"EDIT_DIM",
				"Modifica dimensione: {0}"
			},

			{
				"VIEW_DIM",
				"Visualizza dimensione: {0}"
			},

			{
				"TITLE_GENERAL",
				"Oracle Enterprise Manager - Dimensione: Generale"
			},

			{
				"TITLE_LEVELS",
				"Oracle Enterprise Manager - Livelli dimensione"
			},

			{
				"TITLE_ATTRIBUTES",
				"Oracle Enterprise Manager - Attributi dimensione"
			},

			{
				"TITLE_HIERARCHIES",
				"Oracle Enterprise Manager - Gerarchie dimensione"
			},

			{
				"TITLE_OLAP_OPTIONS",
				"Oracle Enterprise Manager - Opzioni OLAP dimensione"
			},

			{
				"TITLE_JOIN_KEYS",
				"Oracle Enterprise Manager - Chiavi di join dimensione"
			},

			{
				"TITLE_MODIFY_JKS",
				"Oracle Enterprise Manager - Modifica chiavi di join"
			},

			{
				"TITLE_ADD_HIER",
				"Oracle Enterprise Manager - Aggiungi gerarchia"
			},

			{
				"TITLE_ADD_LEVEL",
				"Oracle Enterprise Manager - Aggiungi livello"
			},

			{
				"TITLE_ADD_ATTR",
				"Oracle Enterprise Manager - Aggiungi attributo"
			},

			{
				"TITLE_MOD_HIER_LEVELS",
				"Oracle Enterprise Manager - Modifica livelli gerarchia"
			},

			{
				"TITLE_VIEW",
				"Oracle Enterprise Manager - Dimensione"
			},

			{
				"TITLE_DELETE_ATTRIBUTE",
				"Elimina attributo"
			},

			{
				"TITLE_DELETE_HIERARCHY",
				"Elimina gerarchia"
			},

			{
				"TITLE_DELETE_LEVEL",
				"Elimina livello"
			},

			{
				"MESSAGE_TYPE_CONFIRMATION",
				"Conferma"
			},

			{
				"MESSAGE_TYPE_INFORMATION",
				"Informazioni"
			},

			{
				"MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY",
				"Se si elimina un attributo, l\'attributo e tutti i relativi dati associati a questa dimensione verranno rimossi."
			},

			{
				"MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION",
				"Si è certi di voler eliminare l\'\'attributo \"{0} (tipo: {1})\"?"
			},

			{
				"MSG_DELETE_CONFIRMATION_HIERARCHY_BODY",
				"Se si elimina una gerarchia, la gerarchia e tutti i relativi dati associati a questa dimensione verranno rimossi."
			},

			{
				"MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION",
				"Si è certi di voler eliminare la gerarchia \"{0} (livelli: {1})\"?"
			},

			{
				"MSG_DELETE_CONFIRMATION_LEVEL_BODY",
				"Se si elimina un livello, il livello e tutti i relativi dati associati a questa dimensione verranno rimossi."
			},

			{
				"MSG_DELETE_CONFIRMATION_LEVEL_QUESTION",
				"Si è certi di voler eliminare il livello \"{0} (tipo: {1}, tabella:{2})\"?"
			},

			{
				"MSG_DIMENSION_ATTRIBUTE_ONE_LONG",
				"È possibile specificare un solo attributo come tipo di descrizione estesa per la dimensione."
			},

			{
				"MSG_DIMENSION_ATTRIBUTE_ONE_SHORT",
				"È possibile specificare un solo attributo come tipo di descrizione breve per la dimensione."
			},

			{
				"MSG_TEXT_CONFIRM_TIP",
				"Ciò genererà l\'istruzione SQL per questa operazione. L\'istruzione SQL verrà eseguita solo dopo aver fatto clic sul pulsante \"Applica\" nella pagina delle proprietà della dimensione."
			},

			{
				"BUTTON_NO",
				"No"
			},

			{
				"BUTTON_YES",
				"Sì"
			},

			{
				"ATTRIBUTE_NORMAL",
				"Normale"
			},

			{
				"ATTRIBUTE_LONG_DESCRIPTION",
				"Descrizione estesa"
			},

			{
				"ATTRIBUTE_SHORT_DESCRIPTION",
				"Descrizione breve"
			},

			{
				"ATTRIBUTE_TYPE_END_DATE",
				"Data di fine"
			},

			{
				"ATTRIBUTE_TYPE_TIME_SPAN",
				"Arco di tempo"
			},

			{
				"TIME_DIMENSION_LEVEL_DAY",
				"Giorno"
			},

			{
				"TIME_DIMENSION_LEVEL_MONTH",
				"Mese"
			},

			{
				"TIME_DIMENSION_LEVEL_QUARTER",
				"Trimestre"
			},

			{
				"TIME_DIMENSION_LEVEL_YEAR",
				"Anno"
			},

			{
				"TIME_DIMENSION_ATTRIBUTE_END_DATE",
				"End_Date"
			},

			{
				"TIME_DIMENSION_ATTRIBUTE_TIME_SPAN",
				"Time_Span"
			},

			{
				"SELECT_TABLE",
				"Seleziona tabella"
			},

			{
				"SELECT_A_TABLE",
				"Seleziona una tabella"
			},

			{
				"SELECT_TABLE_FROM_LIST",
				"Selezionare una tabella dalla seguente lista."
			},

			{
				"SELECT_COLUMNS",
				"Seleziona colonne"
			},

			{
				"SELECT_COLUMNS_FROM_LIST",
				"Selezionare le colonne dalla seguente lista."
			},

			{
				"SELECTED_COLUMNS",
				"Colonne selezionate"
			},

			{
				"AVAILABLE_COLUMNS",
				"Colonne disponibili"
			},

			{
				"POPULATE_COLUMNS",
				"Inserisci dati nelle colonne"
			},

			{
				"SELECTED_ATTRIBUTES",
				"Attributi selezionati"
			},

			{
				"AVAILABLE_ATTRIBUTES",
				"Attributi disponibili"
			},

			{
				"LEVEL_ATTRIBUTE",
				"Attributo di livello"
			},

			{
				"SELECT_LEVELS",
				"Seleziona livelli"
			},

			{
				"SELECT_LEVELS_FROM_LIST",
				"Selezionare i livelli dalla seguente lista."
			},

			{
				"SELECTED_LEVELS",
				"Livelli selezionati"
			},

			{
				"AVAILABLE_LEVELS",
				"Livelli disponibili"
			},

			{
				"NONE",
				"Nessuno"
			},

			{
				"BUTTON_GO",
				"Vai"
			},

			{
				"MSG_TEXT_SEARCH_ITEM",
				"Per trovare l\'elemento, immettere una parola nel campo di testo, quindi selezionare il pulsante \"Vai\". Per visualizzare una lista di tutti gli elementi, cancellare il testo nella casella di ricerca e fare clic sul pulsante \"Vai\"."
			},

			{
				"MSG_TEXT_SEARCH_TABLE",
				"Cerca tabella"
			},

			{
				"ERR_DIMENSION_EXISTS",
				"Una dimensione con il nome specificato esiste già."
			},

			{
				"ERR_LEVEL_EXISTS",
				"Un livello con il nome specificato esiste già."
			},

			{
				"ERR_HIERARCHY_EXISTS",
				"Una gerarchia con il nome specificato esiste già."
			},

			{
				"ERR_ATTRIBUTE_EXISTS",
				"Un attributo con il nome specificato esiste già."
			},

			{
				"ERR_HIERARCHY_MIN_LEVEL",
				"Ogni gerarchia deve contenere almeno un livello padre e un livello figlio. Specificare almeno due livelli per la gerarchia."
			},

			{
				"ERR_MSG_INVALID_SCHEMA",
				"Voce non valida. È necessario specificare un nome dello schema valido."
			},

			{
				"ERR_NO_NEW_LEVEL_ATTRIBUTE",
				"Non sono disponibili nuovi livelli per l\'attributo da aggiungere."
			},

			{
				"ERR_NO_ATTRIBUTE_SOURCE_COLUMN",
				"È necessario selezionare una colonna di origine attributi."
			},

			{
				"ERR_NO_DIM_NAME",
				"Specificare un nome dimensione."
			},

			{
				"ERR_NO_HIER_NAME",
				"Specificare un nome gerarchia."
			},

			{
				"ERR_NO_LEVEL_NAME",
				"Specificare un nome livello."
			},

			{
				"ERR_NO_ATTR_NAME",
				"Specificare un nome attributo."
			},

			{
				"ERR_DIM_INIT",
				"Inizializzazione dell''oggetto dimensione non riuscita: {0}."
			},

			{
				"ERR_CLIENT_LOCALE",
				"Errore: valore nullo restituito per NLSUtil.getClientLocale()"
			},

			{
				"ERR_GENERAL",
				"Errore durante l'elaborazione dell'oggetto dimensione."
			},

			{
				"ERR_METADATA",
				"Questa dimensione non dispone dei metadati completi necessari per l\'utilizzo tramite Oracle OLAP Services. Ciò è dovuto al fatto che è stata creata in una versione precedente del database Oracle o da un\'applicazione diversa dalla console EM. La console EM genererà automaticamente i metadati predefiniti per la dimensione rendendoli validi per Oracle OLAP Services. Verificare le modifiche dei metadati, apportare ulteriori modifiche, se necessario, e fare clic su \"Applica\" per sottomettere le modifiche."
			},

			{
				"ERR_MIN_LEVEL",
				"Ogni gerarchia deve contenere almeno un livello padre e un livello figlio. Specificare almeno due livelli per la gerarchia."
			},
			{
				"ERR_INVALID_NUMBER_OF_LEVEL",
				"La dimensione deve disporre di almeno un livello."
			},{
				"ERR_INVALID_LEVELS_FOR_HIER",
				"I livelli per la gerarchia {0} non sono validi."
			},
			{
				"ERR_INVALID_JOINKEYS_FOR_HIER",
				"Le chiavi di join per la gerarchia {0} non sono valide"
			},
			{
				"ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL",
				"Ciascun livello deve disporre di almeno  una colonna."
			},
			{
				"ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER",
				"Esistono più livelli di tipo {0} nella gerarchia {1} e questo non è valido. Apportare le modifiche necessarie."
			}

	};
	

}
