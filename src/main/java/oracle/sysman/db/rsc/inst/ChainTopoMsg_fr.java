package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * French chain topology bundle. The accented text is written as literal characters, so the source
 * must be compiled with an encoding that holds them. Missing keys fall back to ChainTopoMsg.
 */
public class ChainTopoMsg_fr extends ListResourceBundle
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
    {"GRAPHID_NOT_FOUND", "Le paramètre graphID est obligatoire mais ne figure pas dans la demande."},
    {"PROGRAM",               "Programme "}, 
    {"EVENT_SCHEDULE",        "Programmation d'événement "}, 
    {"SUBCHAIN",              "Sous-chaîne "}, 
    {"CONDITION",        "Condition "}, 
    {"ACTION",         "Action "}, 
    {"BEGIN",           "début"}, 
    {"END",              "fin" }, 
    {"CHAIN",              "Chaîne" }, 
    {"COND_BEGIN",         "Condition"},
    {"RULE",         "Règle"},
    {"EXPAND_ALL",             "Tout développer" }, 
    {"COLLAPSE_ALL",            "Tout réduire" },
  };
}
