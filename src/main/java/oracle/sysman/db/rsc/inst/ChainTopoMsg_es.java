package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Spanish chain topology bundle with the same thirteen keys as the base. Missing keys fall back to
 * ChainTopoMsg. Trailing spaces follow the base for PROGRAM through ACTION.
 */
public class ChainTopoMsg_es extends ListResourceBundle
{
	// Returns the contents of this ResourceBundle.
	public Object[][] getContents()
	{
		// Read once by ListResourceBundle to build the lookup map. Later changes to the array are
		// not seen.
		return contents;
	}
 	
	// The content of this ResourceBundle is a 2-dimensional array
	// of Objects.  Each row consists of two elements.
	// The first element is a String key; the second element
	// is the associated message, which may be a String or another
	// Object.
	static final Object[][] contents = 
  {
    {"GRAPHID_NOT_FOUND", "Se necesita el parámetro graphID, pero no está presente en la solicitud."},
    {"PROGRAM",               "Programa "}, 
    {"EVENT_SCHEDULE",        "Planificación de Evento "}, 
    {"SUBCHAIN",              "Subcadena "}, 
    {"CONDITION",        "Condición "}, 
    {"ACTION",         "Acción "}, 
    {"BEGIN",           "Inicio"}, 
    {"END",              "Fin" }, 
    {"CHAIN",              "Cadena" }, 
    {"COND_BEGIN",         "Condición"},
    {"RULE",         "Regla"},
    {"EXPAND_ALL",             "Ampliar Todo" }, 
    {"COLLAPSE_ALL",            "Reducir Todo" },
  };
}
