/*
 * German text for the temporary tablespace group screens, served through
 * java.util.ListResourceBundle when getBundle resolves a German locale. It covers the same
 * TmptbsgrpMsgID keys as the base TmptbsgrpMsg, which getBundle sets as its parent, so a key left
 * out here would show the English text instead.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The class must keep the _de suffix on the base name TmptbsgrpMsg for getBundle to find it.
 */
public class TmptbsgrpMsg_de extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the static table itself to index.
   */
  public Object[][] getContents()
	{  
	return contents; 
	}
	
  /**
   * The caller fills the {0} in IMPLICIT_DELETE and SUCCESS_IMPLICIT_DELETE. The \" escapes put
   * literal quotes around the operation name in FAILED_TO_CREATELIKE.
   */
  static final Object contents[][] =
	{
	  { TmptbsgrpMsgID.CHECK_DEFAULT_TEMP_GRP ,
		  "Als temporäre Standardgruppe festlegen"},
		  /* Group creation strings */
	  {TmptbsgrpMsgID.ADD_DEL_BTN ,
		   "Hinzufügen/Entfernen"},
	  {TmptbsgrpMsgID.TMPTBS ,
		   "Temporäre Tablespaces"},
	  {TmptbsgrpMsgID.TBSNAME_COLUMN , "Name"},
	  {TmptbsgrpMsgID.AVAILTBS,
		   "Verfügbare Tablespaces"},	  
	  {TmptbsgrpMsgID.CONFIRMATION_MSG, 
		   " Möchten Sie diesen Vorgang wirklich ausführen?"},
	  {TmptbsgrpMsgID.SELTBS ,
		   "Ausgewählte Tablespaces"},
	  {TmptbsgrpMsgID.SIZE,
		   "Größe (MB)"},  
	  {TmptbsgrpMsgID.CONFIRMATION_TITLE , "Bestätigung"},
		/* Add tablespace */
	  {TmptbsgrpMsgID.ADD_TBS_TITLE , 
		   "Oracle Enterprise Manager - Temporäre Tablespaces hinzufügen/entfernen"},
	  {TmptbsgrpMsgID.ADD_TBS_HEADER ,
		   "Temporäre Tablespaces hinzufügen/entfernen"},
	  {TmptbsgrpMsgID.NO_TBS_SELECTED, 
		  "Keine Tablespaces ausgewählt"},	
	  { TmptbsgrpMsgID.TBSLIST_EMPTY_ERROR, 
				"Um eine temporäre Tablespace-Gruppe zu erstellen, muss mindestens ein temporärer Tablespace dieser Gruppe zugeordnet sein."},
	  {TmptbsgrpMsgID.OBJECT_CREATED_MSG, 
				". Ein Gruppe könnte implizit gelöscht worden sein, wenn alle Tablespaces, die dieser Gruppe zugewiesen waren, in diese neue Gruppe verschoben wurden."},
	  /*failed to create like*/
	  {TmptbsgrpMsgID.FAILED_TO_CREATELIKE, 
				"Eine Gruppe mit temporären Tablespaces als Default kann für den Vorgang \"Ähnliche erstellen\" nicht ausgewählt werden, weil die neu erstellte Gruppe die Standardgruppe implizit löscht. Dies ist nicht zulässig."},
	  {TmptbsgrpMsgID.IMPLICIT_DELETE, 
				"Tablespace-Gruppe {0} enthält keine temporären Tablespaces und wird implizit gelöscht."},
	  {TmptbsgrpMsgID.SUCCESS_IMPLICIT_DELETE, 
				"Temporäre Tablespace-Gruppe {0} wurde erfolgreich gelöscht."}
	};
}
