/*
 * Supplies the Italian text for the XML schema screens as a list-based resource bundle. The _it
 * suffix on the class name lets ResourceBundle.getBundle pick it for an Italian locale, and
 * lookups by key then read the static key/text table that getContents hands back. That table is
 * the only state and is fixed when the class loads. Strings carrying {0} come back with the
 * placeholder unfilled, so substituting the value is the caller's job.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Its keys must match those used by the other locale variants of this bundle family, such as the
 * Japanese one. A key missing here is looked up in the parent bundle, if the family has one;
 * otherwise getString throws MissingResourceException.
 */
public class XDBSchemaMsg_it extends ListResourceBundle {

   /**
    * ListResourceBundle calls this the first time any key is looked up and copies the pairs into
    * its own lookup map. A null key or value in the table raises NullPointerException at that
    * point rather than when the class loads.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Each row is a two-element pair, key first and localized text second; row order does not
    * affect lookup, and if a key appeared twice the later row would win in the map. Example:
    * getString("XMLSCHEMA_DELETE_HEADER") returns "Elimina schema XML {0}", with {0} still to be
    * replaced by the caller.
    */
   static final Object[][] contents = {
      {"SELECT_XML_SCHEMA", "Seleziona schema XML"},
      {"SPECIFY_STORAGE", "Specificare dettagli di memorizzazione"},
      {"XML_SCHEMA_DETAILS", "Dettagli schema XML"},
      {"ELEMENT", "Elemento"},
      {"NON_SCHEMA_BASED", "Non basato su schema XML"},
      {"SCHEMA_BASED", "Basato su schema XML"},
      {"STORE_CLOB", "Memorizzare come CLOB"},
      {"STORE_SCHEMA", "Memorizzare come definito dallo schema XML"},
      {"XML_SCHEMA", "Schema XML"},
      {"PARSE_XML_SCHEMA", "Analizza schema XML"},
      {"TYPE", "Tipo"},
      {"STORAGE_TYPE", "Tipo di memorizzazione"},
      {"XML_SCHEMA_INSTR", "Le tabelle, le viste e le colonne XMLType possono essere conformi a uno schema XML registrato. Specificare lo schema XML e l'elemento in esso contenuto ai quali deve essere vincolata questa tabella, vista o colonna XMLType."},
      {"ERR_XML_SCHEMA_NULL", "Nessuno schema XML specificato. Specificare l'URL di uno schema XML."},
      {"ERR_PARSE_XML_SCHEMA", "Fare clic su Analizza schema XML e selezionare l'elemento dall'elenco a discesa."},
      {"ERR_XPATH_EXPR_NULL", "Specificare un'espressione XPath."},
      {"ERR_NO_SCHEMA_ELEMENTS", "Nessun elemento trovato per lo schema XML {0}."},
      {"OBJ_IDENT_DEFAULT", "Utilizza il valore predefinito se la query su vista si basa su object table"},
      {"OBJ_IDENT_XPATH", "Specificare in base all'espressione XPath nella struttura dell'elemento"},
      {"OBJ_IDENT", "Specifica identificativo oggetto"},
      {"VIEW_OBJ_IDENT", "Identificativo oggetto"},
      {"VIEW_EXPR", "Espressione"},
      {"VIEW_OBJ_DEFAULT", "Impostazione predefinita: la query si basa su object table"},
      {"VIEW_OBJ_XPATH", "In base all'espressione XPath nella struttura dell'elemento"},
      {"XMLSCHEMA_CREATE_HEADER", "Crea schema XML"},
      {"XMLSCHEMA_DELETE_HEADER", "Elimina schema XML {0}"},
      {"XMLSCHEMA_VIEW_HEADER", "Visualizza schema XML {0}"},
      {"XMLSCHEMA_SCOPE", "Ambito"},
      {"XMLSCHEMA_PUBLIC", "Pubblico"},
      {"XMLSCHEMA_PRIVATE", "Privato"},
      {"XMLSCHEMA_USEFROM_XMLDB", "Utilizza una risorsa di database XML esistente"},
      {"XMLSCHEMA_OPT_GENOBJTYPES", "Generare object type in base a questo schema XML"},
      {"XMLSCHEMA_OPT_GENTABLES", "Generare le tabelle in base a questo schema XML"},
      {"XMLSCHEMA_OPT_REGSCHEMA", "Registra questo schema XML senza tenere conto di eventuali errori"},
      {"XMLSCHEMA_SCH_URL", "URL dello schema"},
      {"XMLSCHEMA_DEL_RESTRICT", "Eliminare questo schema XML solo se non esistono elementi dipendenti."},
      {"XMLSCHEMA_DEL_INVALIDATE", "Eliminare questo schema XML e contrassegnare gli elementi dipendenti come non validi."},
      {"XMLSCHEMA_DEL_CASCADE", "Eliminare questo schema XML e gli elementi dipendenti solo se non ci sono dati di istanza conformi a questo schema XML."},
      {"XMLSCHEMA_DEL_CASCADE_FORCE", "Eliminare questo schema XML e gli elementi dipendenti anche se ci sono dati di istanza conformi a questo schema XML."},
      {"XMLSCHEMA_DELETE_TEXT", "Si è certi di voler eliminare lo schema XML {0}?"},
      {"XMLSCHEMA_DELETE_OBJECTS_TEXT", "Si è certi di voler eliminare gli schemi XML riportati di seguito? {0}"},
      {"XMLSCHEMA_SCHEMATEXT", "Testo dello schema"},
      {"XMLSCHEMA_LINKTEXT", "Fare clic per visualizzare lo schema XML formattato"}
   };

}
