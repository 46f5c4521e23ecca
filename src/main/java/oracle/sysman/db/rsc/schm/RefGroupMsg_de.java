/*
 * Gives the German texts for the refresh group page, keyed by the same RefGroupMsgID constants as
 * RefGroupMsg. ResourceBundle.getBundle chooses it for a German locale and chains RefGroupMsg as
 * its parent. A key missing from this table therefore still resolves to the English text instead
 * of throwing.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than RefGroupMsg. Missing keys are inherited only
 * through the parent chain that getBundle sets up, not when the class is created with new.
 */
public class RefGroupMsg_de extends ListResourceBundle {

  /**
   * Overrides ListResourceBundle.getContents
   */

  public Object[][] getContents() {
    return contents;
  }


  /**
   * The umlauts are literal characters in the Java source, so the compiler's source encoding must
   * match the file's encoding, or texts such as "Ändern..." come out garbled. The last two rows
   * must keep both placeholders, which are filled with two dot-joined values.
   */
  static final Object[][] contents = {
			{RefGroupMsgID.GENERAL_TITLE, "Oracle Enterprise Manager - Register Aktualisieren-Gruppe"},
			{RefGroupMsgID.REFRESH, "Aktualisieren"},
			{RefGroupMsgID.REFRESH_NOW, "Jetzt aktualisieren"},
			{RefGroupMsgID.CHANGE, "Ändern..."},
			{RefGroupMsgID.JOB_ID, "Job-ID"},
			{RefGroupMsgID.NEXT_DATE, "Nächstes Datum"},
			{RefGroupMsgID.INTERVAL, "Intervall"},
			{RefGroupMsgID.SEGMENT, "Segment"},
			{RefGroupMsgID.USE_DEFAULT_RBS, "Standard-Rollback-Segment verwenden"},
			{RefGroupMsgID.DESTROY_INST, "Gruppe löschen, nachdem letztes Member gelöscht wurde"},
			{RefGroupMsgID.DEFERRED_INST, "Änderungen vor Refresh von Mat. Views zu Master anstoßen"},
			{RefGroupMsgID.CONTINUE_INST, "Trotz Fehlern mit Refresh fortfahren"},
			{RefGroupMsgID.ADD, "Hinzufügen"},
			{RefGroupMsgID.REMOVE, "Entfernen"},
			{RefGroupMsgID.HR, "Std."},
			{RefGroupMsgID.MIN, "Min."},
			{RefGroupMsgID.SEC, "Sek."},
			{RefGroupMsgID.EVERY, "In Abständen von:"},
			{RefGroupMsgID.NOW, "Jetzt"},
			{RefGroupMsgID.CALENDAR_DATE, "Kalenderdatum"},
			{RefGroupMsgID.USER_EXPRESSION, "Benutzerausdruck"},
			{RefGroupMsgID.CREATE_HEADER, "Aktualisieren-Gruppe erstellen"},
			{RefGroupMsgID.EDIT_HEADER, "Aktualisieren-Gruppe bearbeiten:"},
			{RefGroupMsgID.VIEW_HEADER, "Aktualisieren-Gruppe anzeigen:"},
			{RefGroupMsgID.RGROUP_NEED_NAME, "Name von Aktualisieren-Gruppe muss angegeben werden."},
			{RefGroupMsgID.RGROUP_NEED_SCHEMA, "Schema muss angegeben werden."},
			{RefGroupMsgID.RGROUP_NEED_POSITIVE_INT, "Wert muss eine positive Ganzzahl sein."},
			{RefGroupMsgID.RGROUP_NEED_NONE_ZERO, "Wert darf nicht 0 sein."},
			{RefGroupMsgID.RGROUP_VALUE_REQ, "Wert muss zwischen 1 und 99999 einschließlich liegen."},
			{RefGroupMsgID.EDIT_RGROUP_HEADER,  "Aktualisieren-Gruppe bearbeiten: {0}.{1}"},
			{RefGroupMsgID.VIEW_RGROUP_HEADER,  "Aktualisieren-Gruppe anzeigen: {0}.{1}"}
  };
}
