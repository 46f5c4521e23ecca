/*
 * Gives Spanish text for the statistics labels. ResourceBundle.getBundle chooses it for Spanish
 * locales through the _es suffix, and a key missing here is answered by the English parent table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class StatspackMsg_es extends ListResourceBundle
{

   /**
    * Returns the static array itself, which the base class reads to fill its key lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Rows must keep exactly the 22 keys of StatspackMsgID. The wait-class header and sample-count
    * texts keep the {0} slot; formatting the header with the value User I/O gives Detalles para
    * Clase de Espera: User I/O.
    */
   static final Object[][] contents = {

         { "STAT_NAME",      "Nombre de la Estadística"},
         { "VALUE",          "Valor"},
         { "PER_SEC",        "Por Segundo"},
         { "PER_TRANS",      "Por Transacción"},
         { "LOAD_PROFILE",   "Cargar Perfil"},
         { "REDO_SIZE",      "Tamaño de Redo"},
         { "LOGICAL_READS",  "Lecturas Lógicas"},
         { "BLOCK_CHANGES",  "Cambios de Bloques"},
         { "PHYSICAL_READS", "Lecturas Físicas"},
         { "PHYSICAL_WRITES","Escrituras Físicas"},
         { "USER_CALLS",     "Llamadas de Usuario"},
         { "PARSES",         "Análisis"},
         { "HARD_PARSES",    "Análisis de Objetos No en Conjunto Compartido"},
         { "SORTS",          "Ordenaciones"},
         { "LOGONS",         "Conexiones"},
         { "EXECUTES",       "Ejecuciones"},
         { "TRANSACTIONS",   "Transacciones"},
         { "WAITCLASS_HEADER", "Detalles para Clase de Espera: {0}"},
         { "WAITCLASS_SAMPLECOUNT_LABEL", "Recuento Total de Ejemplos: {0}"},
         { "WAITCLASS_ENTITIES_OTHER", "Otro" },
         { "WAITCLASS_DETAILHEADER_SESSIONTAB", "Sesión Principal por Evento" },
         { "WAITCLASS_DETAILHEADER_SQLTAB", "SQL Principal por Evento" }

   };

}
