/*
 * Supplies the German (de) text for the sequence create, view and edit screens, their cache
 * options and their input-validation messages. ResourceBundle.getBundle picks this class by its
 * _de suffix. ListResourceBundle calls getContents on the first lookup and indexes the returned
 * pairs by key. getString then answers from that index, and any key this table lacks goes to the
 * parent bundle the loader links in.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with German properties.
 *
 */

public class SequenceMsg_de extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"SEQUENCE", "Sequence"}, 
    {"GENERAL", "Allgemein"},
    {"CREATE_SEQUENCE", "Sequence erstellen"},
    {"VIEW_SEQUENCE", "Sequence anzeigen"},
    {"EDIT_SEQUENCE", "Sequence bearbeiten"},
    {"EDIT_SEQ_HEADER", "Sequenz bearbeiten: {0}.{1}"},
    {"VIEW_SEQ_HEADER", "Sequenz anzeigen: {0}.{1}"},
    {"TYPE", "Typ"},
    {"ASCENDING", "Aufsteigend"},
    {"DESCENDING", "Absteigend"},
    {"MINIMUM", "Mindestwert"},
    {"MAXIMUM", "H\u00F6chstwert"},
    {"VALUE", "Wert"},
    {"UNLIMITED", "Unbegrenzt"},
    {"INITIAL", "Anf\u00E4nglich"},
    {"INTERVAL", "Intervall"},
    {"LAST_NUMBER", "Letzte Nummer"},
    {"CYCLE_VALUES_CHECKBOX", "Cycle-Werte - Sequence nimmt bei Erreichen von Grenzwert Umbruch vor"},
    {"ORDER_VALUES_CHECKBOX", "Sortierwerte - Sequence-Nummern werden folgerichtig generiert"},
    {"CACHE_OPTIONS", "Cache-Optionen"},
    {"USE_CACHE","Cache verwenden"},
    {"NO_CACHE", "Kein Cache"},
    {"CACHE_SIZE", "Cache-Gr\u00F6\u00DFe"},
    {"CACHE_DEFAULT_OPTION","Cache-Standardgr\u00F6\u00DFe verwenden"},
    {"CACHE_SPECIFIC_OPTION", "Bestimmte Cache-Gr\u00F6\u00DFe verwenden"},
    {"CACHE_NONE_OPTION", "Keinen Cache verwenden"},
    {"NO_NAME_ERROR", " Name muss angegeben werden"},
    {"NO_SCHEMA_ERROR", " Schema muss angegeben werden"},
    {"MAXVAL_NOT_INT_ERROR", " H\u00F6chstwert muss eine Ganzzahl sein"},
    {"MINVAL_NOT_INT_ERROR", " Mindestwert muss eine Ganzzahl sein"},
    {"INITIAL_NOT_INT_ERROR", " Anf\u00E4nglicher Wert muss eine Ganzzahl sein"},
    {"INTERVAL_NOT_INT_ERROR", " Intervall muss eine Ganzzahl sein"},
    {"INTERVAL_ZERO_ERROR", " Intervall darf nicht null sein"},
    {"CACHE_NEG_ERROR", " Cache muss nicht-negativ sein"},
  };

  /**
   * Returns the shared static table itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
