/*
 * Gives French text for the scheduler program keys. When a French locale is requested, getBundle
 * loads this class and chains it to ProgramMsg, so a lookup that misses here continues in the
 * English base table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Derives from ListResourceBundle directly, so the English rows are not inherited. The parent
 * chain built at lookup time supplies them.
 */
public class ProgramMsg_fr extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle when the bundle first needs its map. The returned static array is
   * shared by every instance of this class.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Values follow French typography, with a space before colons and question marks. Apostrophes
   * such as in n'a are ordinary characters to getString. DEL_QUES, the one text carrying {0},
   * contains none, so a MessageFormat-style pass would not treat them as quote marks there.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "Programmes de la fonction de programmation"},
    { ProgramMsgID.PROGRAM_TEXT, "Vous trouverez ci-après les programmes définissant les éléments à exécuter dans les travaux."},
    { ProgramMsgID.NO_PROGRAM, "Aucun programme n'a été trouvé."},
    { ProgramMsgID.RELATED_LINK, "Lien associé :"},
    { ProgramMsgID.JOBS, "Travaux"},
    { ProgramMsgID.ARGUMENTS, "Arguments"},
    { ProgramMsgID.PLSQL_PROC, "Procédure PL/SQL"},
    { ProgramMsgID.NO_ACTION_ERROR, "Vous devez indiquer une action"},
    { ProgramMsgID.COMMENT, "Description"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "Voici les arguments de programme."},
    { ProgramMsgID.ADD_ARGUMENT, "Ajouter une autre ligne"},
    { ProgramMsgID.INVALID_ORDER, "Ordre non valide"},
    { ProgramMsgID.INVALID_NAME, "Nom non valide"},
    { ProgramMsgID.FORCE_DROP, "Forcer la suppression"},
    { ProgramMsgID.EXECUTABLE_NAME, "Nom d'exécutable"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "Echec de l'obtention de la source de la procédure."},
    { ProgramMsgID.VIEW_DETAIL, "Visualiser le détail"},
    { ProgramMsgID.INVALID_PROC_NAME, "Nom de procédure non valide."},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "Echec du chargement des arguments de la procédure sélectionnée."},
    { ProgramMsgID.LOAD_PROC_ARG, "Charger les arguments de procédure"},
    { ProgramMsgID.NO_ARG, "Aucun argument n'a été défini."},
    { ProgramMsgID.IN_OUT, "IN/OUT"},
    { ProgramMsgID.SELECT_PROC, "Sélectionner une procédure"},
    { ProgramMsgID.VIEW_PROC, "Visualiser une procédure"},
    { ProgramMsgID.NO_PROC_ARG, "(aucun argument pour la procédure sélectionnée)"},
    { ProgramMsgID.INC_FULL_PATH, "Inclure le chemin complet"},
    { ProgramMsgID.IN, "IN"},
    { ProgramMsgID.OUT, "OUT"},
    { ProgramMsgID.DEL_QUES, "Souhaitez-vous supprimer le programme {0} ?\n\nLes travaux suivants en dépendent :"},
    { ProgramMsgID.DEL_MSG, "Si vous supprimez le programme, ces travaux ne pourront plus s'exécuter."},
  };
}
