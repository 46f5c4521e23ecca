package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, since getBundle creates the
 * instance by reflection.
 */
public class ObjectTypeMsg_it extends ListResourceBundle
{
  /**
   * Returns the shared static array itself on every call. ListResourceBundle reads it only while
   * first filling its map, so later changes to the array do not reach a bundle that is already
   * loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Lookup goes by the left-hand key, so row order and the numbering markers do not matter. A null
   * key or text makes loading throw NullPointerException, and with a repeated key the later row
   * wins. Texts must stay Strings because getString casts what it finds. The {0}.{1} rows are
   * MessageFormat patterns with two arguments; in such a pattern an apostrophe like the one in
   * L'oggetto would start quoting and would have to be doubled.
   */
  static final Object[][]  contents =
  {
    { /*00*/ "NAME",           "Nome" },
    { /*01*/ "SCHEMA",         "Schema" },
    { /*02*/ "TYPE",           "Tipo" },
    { /*03*/ "LENGTH",         "Lunghezza" },
    { /*04*/ "PRECISION",      "Precisione" },
    { /*05*/ "REF",            "Ref" },
    { /*06*/ "NUMBER_PARAMS",  "Numero di parametri" },
    { /*07*/ "TYPE_REF",       "L'oggetto definito dall'utente costituirà un riferimento" },
    { /*08*/ "APPLIES_LENGTH", "Applicabile solo a CHAR, VARCHAR, NUM, FLOAT e RAW" },
    { /*09*/ "APPLIES_NUMBER", "Applicabile solo a NUMBER" },
    { /*10*/ "SCHEMA_TYPE",    "Schema.NomeTipo" },
    { /*11*/ "DIRECTION",      "Orientamento" },
    { /*12*/ "RETURN_TYPE",    "Tipo restituito" },

    { /*13*/ "GENERAL",   "Generale" },
    { /*14*/ "BODY",      "Body" },
    { /*15*/ "PRAGMA",    "Pragma" },
    { /*16*/ "PARAMETERS","Parametri" },
    { /*17*/ "METHODS",   "Metodi" }, 
    { /*18*/ "ATTRIBUTES","Attributi" },
    { /*19*/ "CREATE_OBJ_TYPE", "Crea object type" }, 

    { /*20*/ "EDIT_OBJ_TYPE", "Modifica object type: " }, 
    { /*21*/ "VIEW_OBJ_TYPE", "Visualizza object type" }, 
    { /*22*/ "OBJECT_TYPE",   "Object type" }, 
    { /*23*/ "METHOD_TYPE",   "Tipo di metodo" }, 
    { /*24*/ "PREDEF_TYPE",   "Tipo predefinito" }, 
    { /*25*/ "USER_TYPE",     "Tipo definito dall'utente" }, 
    { /*26*/ "ATTRIB_TYPE",   "Tipo di attributo" }, 
    { /*27*/ "PLSQL_TYPE",    "Tipo di PL/SQL" }, 
    { /*28*/ "PARAMETER_TYPE","Tipo di parametro" }, 

    { /*29*/ "WNDS","Stato WNDS (Writes No Database State)" }, 
    { /*30*/ "WNPS","Stato WNPS (Writes No Package State)" }, 
    { /*31*/ "RNDS","Stato RNDS (Reads No Database State)" }, 
    { /*32*/ "RNPS","Stato RNPS (Reads No Package State)" }, 

    { /*33*/ "CHOOSE_PREDEF_TYPE",      "Scegliere un tipo predefinito" }, 
    { /*34*/ "CHOOSE_USER_TYPE",        "Scegliere un object type definito dall'utente" }, 
    { /*35*/ "NOT_PROCEDURE",           "Non applicabile a PROCEDURE" }, 
    { /*36*/ "ERROR_LENGTH",            "La lunghezza deve essere un numero intero." }, 
    { /*37*/ "ERROR_PRECISION",         "La precisione deve essere un numero intero." }, 
    { /*38*/ "ERROR_TYPE",              "Il tipo deve essere specificato" }, 
    { /*39*/ "ADD_PREDEFINED_ATR",      "Aggiungi attributo del tipo predefinito" },
    { /*40*/ "ADD_USERDEFINED_ATR",     "Aggiungi attributo del tipo definito dall'utente" },
    { /*41*/ "EDIT_PREDEFINED_ATR",     "Modifica attributo del tipo predefinito" },
    { /*42*/ "EDIT_USERDEFINED_ATR",    "Modifica attributo del tipo definito dall'utente" },
    { /*43*/ "ADD_PREDEFINED_PARAM",    "Aggiungi parametro del tipo predefinito" },
    { /*44*/ "ADD_USERDEFINED_PARAM",   "Aggiungi parametro del tipo definito dall'utente" },
    { /*45*/ "ADD_PLSQL_PARAM",         "Aggiungi parametro del tipo PL/SQL" },
    { /*46*/ "ADD_METHOD",              "Aggiungi metodo" },
    { /*47*/ "EDIT_METHOD",             "Modifica metodo:" },
    { /*48*/ "MUST_SPECIFY_AT_LEAST_ONE_ATTRIB",   "L'oggetto deve avere almeno un attributo" },
    { /*49*/ "EDIT_OBJ_HEADER",         "Modifica object type: {0}.{1}" },
    { /*50*/ "VIEW_OBJ_HEADER",         "Visualizza object type: {0}.{1}" },
    { /*51*/ "EDIT_PREDEFINED_PARAM",   "Modifica parametro del tipo predefinito" },
    { /*52*/ "EDIT_USERDEFINED_PARAM",  "Modifica parametro del tipo definito dall'utente" },
    { /*53*/ "EDIT_PLSQL_PARAM",        "Modifica parametro del tipo PL/SQL" },
    { /*54*/ "EDIT_OBJ_METHOD",         "Modifica metodo: {0}" },
    { /*55*/ "INVALID_UD_TYPE_NAME",    "Questo è un nome del tipo definito dall'utente non valido" },
    { /*56*/ "COMPILATION_ERROR",       "Errore di compilazione" },
    { /*57*/ "LOSE_ATTR_WARNING",       "Si stanno per perdere tutti gli attributi e i metodi correnti a causa dei seguenti errori. Correggere gli errori e applicare le modifiche per impedire che si verifichi questa eventualità." },


  };    
}
