/*
 * Italian text for the ChainTopoMsg keys as a ListResourceBundle; getContents returns the static
 * table that ListResourceBundle loads into its map on the first lookup.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_it extends ListResourceBundle
{
	// Returns the contents of this ResourceBundle.
	public Object[][] getContents()
	{
		return contents;
	}
 	/**
 	 * Trailing spaces, as in PROGRAM and ACTION, are part of the values. There is no
 	 * ICON_LEGEND_HEADER row, so that key resolves through the parent bundle.
 	 */
 	static final Object[][] contents = 
  {
    {"GRAPHID_NOT_FOUND", "Il parametro graphID è obbligatorio, ma non è presente nella richiesta."},
    {"PROGRAM",               "Programma "}, 
    {"EVENT_SCHEDULE",        "Pianificazione eventi "}, 
    {"SUBCHAIN",              "Concatenamento secondario "}, 
    {"CONDITION",        "Condizione "}, 
    {"ACTION",         "Azione "}, 
    {"BEGIN",           "inizio"}, 
    {"END",              "Fine" }, 
    {"CHAIN",              "Concatena" }, 
    {"COND_BEGIN",         "Condizione"},
    {"RULE",         "Regola"},
    {"EXPAND_ALL",             "Espandi tutto" }, 
    {"COLLAPSE_ALL",            "Comprimi tutto" },
  };
}
