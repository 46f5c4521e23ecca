/*
 * Carries Italian text for the ProgramMsgID keys. getBundle selects it for an Italian locale and
 * sets ProgramMsg as its parent, so a key left out of this table is served from the English
 * defaults rather than raising MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Inherits only the lookup machinery of ListResourceBundle, not ProgramMsg's rows. Fallback
 * happens through the parent bundle.
 */
public class ProgramMsg_it extends ListResourceBundle
{

  /**
   * ListResourceBundle pulls these pairs once and indexes them by key, so repeated lookups do not
   * re-read the array.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows map each key to Italian text, in any order. Literals such as È and apostrophes in
   * un'altra are stored as written; the accented letters rely on the compiler reading the source
   * in its saved encoding. DEL_QUES keeps the {0} slot and two line breaks.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "Programmi Scheduler"},
    { ProgramMsgID.PROGRAM_TEXT, "Di seguito sono riportati i programmi che definiscono le operazioni da eseguire nei job."},
    { ProgramMsgID.NO_PROGRAM, "Nessun programma trovato."},
    { ProgramMsgID.RELATED_LINK, "Collegamento correlato:"},
    { ProgramMsgID.JOBS, "Job"},
    { ProgramMsgID.ARGUMENTS, "Argomenti"},
    { ProgramMsgID.PLSQL_PROC, "Procedura PL/SQL"},
    { ProgramMsgID.NO_ACTION_ERROR, "È necessario specificare l'azione"},
    { ProgramMsgID.COMMENT, "Descrizione"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "Di seguito sono riportati gli argomenti del programma."},
    { ProgramMsgID.ADD_ARGUMENT, "Aggiungi un'altra riga"},
    { ProgramMsgID.INVALID_ORDER, "Ordine non valido"},
    { ProgramMsgID.INVALID_NAME, "Nome non valido"},
    { ProgramMsgID.FORCE_DROP, "Forza eliminazione"},
    { ProgramMsgID.EXECUTABLE_NAME, "Nome eseguibile"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "Recupero dell'origine della procedura non riuscito."},
    { ProgramMsgID.VIEW_DETAIL, "Visualizza dettaglio"},
    { ProgramMsgID.INVALID_PROC_NAME, "Nome della procedura non valido."},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "Caricamento degli argomenti della procedura selezionata non riuscito."},
    { ProgramMsgID.LOAD_PROC_ARG, "Carica argomenti procedura"},
    { ProgramMsgID.NO_ARG, "Non sono stati definiti argomenti."},
    { ProgramMsgID.IN_OUT, "IN/OUT"},
    { ProgramMsgID.SELECT_PROC, "Seleziona procedura"},
    { ProgramMsgID.VIEW_PROC, "Visualizza procedura"},
    { ProgramMsgID.NO_PROC_ARG, "Nessun argomento per la procedura selezionata"},
    { ProgramMsgID.INC_FULL_PATH, "Includi percorso completo"},
    { ProgramMsgID.IN, "IN"},
    { ProgramMsgID.OUT, "OUT"},
    { ProgramMsgID.DEL_QUES, "Si è certi di voler eliminare il programma {0}?\n\nI seguenti job dipendono da questo programma:"},
    { ProgramMsgID.DEL_MSG, "Se si elimina il programma, questi job non funzioneranno più."},
  };
}
