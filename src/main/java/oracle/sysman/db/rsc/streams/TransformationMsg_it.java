/*
 * Supplies the Italian text for the Streams transformation screens as a list resource bundle:
 * labels, help messages, table captions and validation errors, each looked up by a fixed string
 * key. java.util.ResourceBundle.getBundle picks this class by its _it suffix when asked for the
 * TransformationMsg family with an Italian locale. ListResourceBundle then calls getContents and
 * builds its key map from the returned pairs, and keys absent here resolve through the parent
 * bundle chain instead.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Every value is a plain String, so callers can read entries with getString as well as getObject.
 * Some values quote others: ERR_INDIVIDUAL_ATTRIBUTES names the option label stored under
 * TRANSFORMATION_INDIVIDUAL_ATTRIBUTE, and ERR_TRANSFORMATION_FROM and ERR_TRANSFORMATION_TO
 * repeat the TRANSFORM_FROM and TRANSFORM_TO labels. Rewording a label therefore means rewording
 * the matching error text too.
 */
public class TransformationMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a key and turns the pairs into a lookup
   * table, with each inner array holding a key at index 0 and its value at index 1. A pair with a
   * null key or value makes that step throw a NullPointerException.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself rather than a copy, so any change a caller makes
    // to it is seen by every later reader of this field.
    return contents;
  }

  /**
   * Keys must match the base bundle and the other locales exactly. A key repeated within this
   * array keeps only the later value. "ANONYMOUS" is left untranslated here just as in the other
   * locales. As in the other locales, SQL_EXPRESSION_MSG keeps the source.user_data form
   * untranslated.
   */
  static final Object[][] contents = {

        {"TRANSFORMATION","Trasformazione"},
        {"TRANSFORMATIONS","Trasformazioni"},
        {"ATTRIBUTE_NUM","Attributo n."},
        {"FROM_TYPE","Da tipo"},
        {"SCHEMA","Schema"},
        {"TO_TYPE","A tipo"},
        {"TRANSFORMATION_EXPRESSION","Espressione di trasformazione"},
        {"ATTRIBUTE_EXPRESSION","Espressione di attributo"},
        {"TRANSFORMATION_MESSAGE","La trasformazione è un mapping da un tipo di dati Oracle a un altro, rappresentato da una funzione SQL che prende i tipi di dati di origine come input e restituisce un oggetto del tipo di dati di destinazione. Se si specifica una trasformazione con un consumer remoto, il messaggio viene trasformato prima che venga propagato sulla coda di destinazione."},
        {"TRANSFORMATION_SEARCH_INSTR" , "Immettere il nome dello schema per filtrare la lista di trasformazioni visualizzate nella tabella."},
        {"TRANSFORMATION_NAME","Nome della trasformazione"},
        {"NO_TRANSFORMATIONS_FOUND","Nessuna trasformazione trovata"},
        {"TRANSFORMATION_NAME_MSG", "Nome della trasformazione"},
        {"TRANSFORM_FROM","Trasforma da"},
        {"TRANSFORM_FROM_MSG", "Object type dal quale eseguire la trasformazione"},
        {"TRANSFORM_TO","Trasforma in"},
        {"TRANSFORM_TO_MSG" , "Object type in cui eseguire la trasformazione" },
        {"ANONYMOUS","ANONYMOUS"},
        {"SCHEMA_NAME_MSG" , "Schema della trasformazione" },
        {"CREATE_TRANSFORMATION", "Crea trasformazione"},
        {"ATTRIBUTE_NAME", "Nome attributo"},
        {"SET_EXPRESSION","Imposta espressione"},
        {"SPECIFY_TRANSFORMATION", "Specifica espressione di trasformazione" },
        {"TRANSFORMATION_ENTIRE_OBJECT","Specifica trasformazione per l'intero object type"},
        {"TRANSFORMATION_INDIVIDUAL_ATTRIBUTE", "Specifica trasformazione per attributi singoli" },
        {"TRANSFORMATION_ENTIRE_OBJECT_MSG", "Specificare una funzione definita dall'utente o un'espressione SQL che eseguirà la trasformazione."},
        {"USER_DEFINED_FUNCTION", "Funzione definita dall'utente"},
        {"FUNCTION", "Funzione"},
        {"FUNCTION_MSG", "Funzione che eseguirà la trasformazione"},
        {"SQL_EXPRESSION", "Espressione SQL"},
        {"SQL_EXPRESSION_MSG" , "Espressione del tipo di oggetto, che si riferisce al tipo di origine. Tutti i riferimenti al tipo di origine devono essere nel formato source.user_data."},
        {"FINISH", "Fine"},
        {"TRANSFORMATION_EXPRESSION_MSG", "La trasformazione può essere un'espressione singola del tipo di oggetto o anche essere definita come espressione separata per ogni attributo del tipo di oggetto. Se l'espressione di trasformazione non viene specificata per alcuni attributi del tipo di oggetto, questi attributi vengono considerati nulli quando viene applicata la trasformazione."},
        {"ERR_TRANSFORMATION_NAME", "Il campo per il nome della trasformazione non può essere vuoto"},
        {"ERR_SCHEMA_NAME", "Il campo per il nome dello schema non può essere vuoto"},
        {"ERR_TRANSFORMATION_FROM", "Il campo Trasforma da non può essere vuoto"},
        {"ERR_TRANSFORMATION_TO", "Il campo Trasforma in non può essere vuoto"},
        {"ERR_INDIVIDUAL_ATTRIBUTES", "Selezionare 'Specifica trasformazione per attributi singoli' per procedere. "},
        {"TRANSFORMATION_LIST_TABLE", "Tabella lista di trasformazioni"},
        {"ATTRIBUTE_TABLE", "Tabella lista di attributi"}
  };
}
