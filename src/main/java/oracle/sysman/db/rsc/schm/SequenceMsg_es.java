/*
 * Holds the Spanish (es) labels, headings and validation messages for creating, viewing and
 * editing a sequence. The loader matches the _es suffix of this class to a Spanish locale.
 * ListResourceBundle reads getContents once and builds a key map from it. A key missing here is
 * looked up in the parent bundle that getBundle attaches, ending in MissingResourceException if no
 * bundle has it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with Spanish properties.
 *
 */

public class SequenceMsg_es extends ListResourceBundle
{
  /**
   * Values are returned exactly as written, so the leading space on each error message and the
   * trailing space after the cycle checkbox text reach the caller unchanged. A repeated key would
   * leave only its last row in the map the base class builds.
   */
  static final Object[][] contents =
  {
    {"SEQUENCE", "Secuencia"}, 
    {"GENERAL", "General"},
    {"CREATE_SEQUENCE", "Crear Secuencia"},
    {"VIEW_SEQUENCE", "Ver Secuencia"},
    {"EDIT_SEQUENCE", "Editar Secuencia"},
    {"EDIT_SEQ_HEADER", "Editar Secuencia: {0}.{1}"},
    {"VIEW_SEQ_HEADER", "Ver Secuencia: {0}.{1}"},
    {"TYPE", "Tipo"},
    {"ASCENDING", "Ascendente"},
    {"DESCENDING", "Descendente"},
    {"MINIMUM", "Valor M\u00EDnimo"},
    {"MAXIMUM", "Valor M\u00E1ximo"},
    {"VALUE", "Valor"},
    {"UNLIMITED", "Ilimitado"},
    {"INITIAL", "Inicial"},
    {"INTERVAL", "Intervalo"},
    {"LAST_NUMBER", "\u00DAltimo N\u00FAmero"},
    {"CYCLE_VALUES_CHECKBOX", "Valores de Ciclo: La secuencia se ajustar\u00E1 al alcanzar el l\u00EDmite "},
    {"ORDER_VALUES_CHECKBOX", "Valores de Orden: Los n\u00FAmeros de se generar\u00E1n en orden"},
    {"CACHE_OPTIONS", "Opciones de Cach\u00E9"},
    {"USE_CACHE","Usar Cach\u00E9"},
    {"NO_CACHE", "Sin Cach\u00E9"},
    {"CACHE_SIZE", "Tama\u00F1o de Cach\u00E9"},
    {"CACHE_DEFAULT_OPTION", "Usar tama\u00F1o de cach\u00E9 por defecto"},
    {"CACHE_SPECIFIC_OPTION", "Usar tama\u00F1o de cach\u00E9 concreto"},
    {"CACHE_NONE_OPTION", "No usar cach\u00E9"},
    {"NO_NAME_ERROR", " Se debe especificar el nombre"},
    {"NO_SCHEMA_ERROR", " Se debe especificar el esquema"},
    {"MAXVAL_NOT_INT_ERROR", " El valor m\u00E1ximo debe ser un entero"},
    {"MINVAL_NOT_INT_ERROR", " El valor m\u00EDnimo debe ser un entero"},
    {"INITIAL_NOT_INT_ERROR", " El valor inicial debe ser un entero"},
    {"INTERVAL_NOT_INT_ERROR", " El intervalo debe ser un entero"},
    {"INTERVAL_ZERO_ERROR", " El intervalo no puede ser cero"},
    {"CACHE_NEG_ERROR", " La cach\u00E9 no debe ser un valor negativo"},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
