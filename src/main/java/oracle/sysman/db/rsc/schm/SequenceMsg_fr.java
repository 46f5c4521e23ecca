/*
 * Gives the French (fr) wording for the sequence dialogs: titles, type and limit labels, cache
 * choices, and the messages shown when the name, the schema or a numeric field is invalid. As a
 * ListResourceBundle subclass, it hands its table to the base class through getContents. The base
 * class turns the pairs into a lookup map on first use, and ResourceBundle.getBundle selects this
 * class when the requested locale is French.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with French properties.
 *
 */

public class SequenceMsg_fr extends ListResourceBundle
{
  /**
   * Keys match those in the other locale tables of this package, and a key left out here is looked
   * up in the parent bundle instead. The EDIT and VIEW headers keep the {0}.{1} slots for two
   * arguments, so "HR" and "S1" render as "HR.S1".
   */
  static final Object[][] contents =
  {
    {"SEQUENCE", "S\u00E9quence"}, 
    {"GENERAL", "G\u00E9n\u00E9ral"},
    {"CREATE_SEQUENCE", "Cr\u00E9er une s\u00E9quence"},
    {"VIEW_SEQUENCE", "Visualiser la s\u00E9quence"},
    {"EDIT_SEQUENCE", "Modifier la s\u00E9quence"},
    {"EDIT_SEQ_HEADER", "Modifier la s\u00E9quence : {0}.{1}"},
    {"VIEW_SEQ_HEADER", "Visualiser la s\u00E9quence : {0}.{1}"},
    {"TYPE", "Type"},
    {"ASCENDING", "Croissant"},
    {"DESCENDING", "D\u00E9croissant"},
    {"MINIMUM", "Valeur minimale"},
    {"MAXIMUM", "Valeur maximale"},
    {"VALUE", "Valeur"},
    {"UNLIMITED", "Illimit\u00E9"},
    {"INITIAL", "Initial"},
    {"INTERVAL", "Intervalle"},
    {"LAST_NUMBER", "Dernier num\u00E9ro"},
    {"CYCLE_VALUES_CHECKBOX", "Valeurs de cycle - La s\u00E9quence revient au d\u00E9but quand la limite est atteinte "},
    {"ORDER_VALUES_CHECKBOX", "Valeurs de tri - Les num\u00E9ros de s\u00E9quence seront g\u00E9n\u00E9r\u00E9s dans l'ordre "},
    {"CACHE_OPTIONS", "Options de cache"},
    {"USE_CACHE","Utiliser un cache"},
    {"NO_CACHE", "Sans cache"},
    {"CACHE_SIZE", "Taille du cache"},
    {"CACHE_DEFAULT_OPTION", "Utiliser la taille de cache par d\u00E9faut"},
    {"CACHE_SPECIFIC_OPTION", "Utiliser une taille de cache sp\u00E9cifique"},
    {"CACHE_NONE_OPTION", "Ne pas utiliser de cache"},
    {"NO_NAME_ERROR", " Vous devez indiquer un nom"},
    {"NO_SCHEMA_ERROR", " Vous devez indiquer un sch\u00E9ma"},
    {"MAXVAL_NOT_INT_ERROR", " La valeur maximale doit \u00EAtre un entier"},
    {"MINVAL_NOT_INT_ERROR", " La valeur minimale doit \u00EAtre un entier"},
    {"INITIAL_NOT_INT_ERROR", " La valeur initiale doit \u00EAtre un entier"},
    {"INTERVAL_NOT_INT_ERROR", " L'intervalle doit \u00EAtre un entier"},
    {"INTERVAL_ZERO_ERROR", " L'intervalle ne peut pas \u00EAtre \u00E9gal \u00E0 z\u00E9ro"},
    {"CACHE_NEG_ERROR", " Le cache ne peut pas \u00EAtre n\u00E9gatif"},
  };

  /**
   * The base class calls this to load the table, and it returns the static array itself.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
