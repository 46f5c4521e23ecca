package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg_de extends ListResourceBundle {
  /**
   * Hands back the static table itself. ListResourceBundle reads it once to fill its lookup map,
   * and all later lookups use that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows cover the same keys as the English table, in the same order, though order has no effect
   * on lookup. A row added to the English bundle but not here shows English text to German users
   * instead of failing. Where a text is split over literals, each piece carries the space at the
   * join, so "zu filtern, " + "die in" reads "zu filtern, die in".
   */
  static final Object[][] contents = {
  {SubscriberMsgID.SUBSCRIBERS , "Abonnenten"},
  {SubscriberMsgID.SUBSCRIBER , "Abonnent"},
  {SubscriberMsgID.NAME  , "Name"},
  {SubscriberMsgID.ADDRESS  , "Adresse"},
  {SubscriberMsgID.DBLINK  , "Datenbank-Link"},
  {SubscriberMsgID.RULE  , "Regel"},
  {SubscriberMsgID.TRANSFORMATION  , "Transformation"},
  {SubscriberMsgID.ADDRESS_HINT , " Geben Sie die Ziel-Queue in Form von schema.queuename an"},
  {SubscriberMsgID.CREATE_DBLINK , "Datenbank-Link erstellen"},
  {SubscriberMsgID.DEST_DB , "Zieldatenbank"},
  {SubscriberMsgID.LOCAL_DB , "Lokale Datenbank"},
  {SubscriberMsgID.REMOTE_DB , "Remote-Datenbank"},
  {SubscriberMsgID.RULE_HINT , "Geben Sie die Regel f\u00fcr eine regelbasierte Subscription an"},
  {SubscriberMsgID.ADD_A_ROW , "Weitere Zeile hinzuf\u00fcgen"},
  {SubscriberMsgID.NP_SUBSCRIBERS_INSTR , "Auf dieser Seite k\u00f6nnen Abonnenten f\u00fcr diese nicht-persistente Queue verwaltet werden. " +
  "Abonnenten f\u00fcr eine nicht-persistente Queue m\u00fcssen lokal sein. " +
  "Nicht-persistente Queues unterst\u00fctzen die Propagierung nicht."
  },
  {SubscriberMsgID.NO_SUBSCRIBERS_FOUND , "Keine Abonnenten gefunden"},
  {SubscriberMsgID.ERR_ADDRESS_NAME , "Adresse muss auch angegeben werden, wenn dem Datenbank-Link ein Wert zugewiesen wird."},
  {SubscriberMsgID.SUBSCRIBER_SEARCH_INSTR , "Geben Sie einen Namen ein, um die Liste mit Abonnenten zu filtern, " +
  "die in der Tabelle angezeigt wird."},
  {SubscriberMsgID.USER_MESSAGE , "Geben Sie einen Benutzer an, der mit dem Abonnenten dieser " +
  "sicheren Queue verkn\u00fcpft werden soll."},
  {SubscriberMsgID.LOCAL_DBLINK_MESSAGE , "Geben Sie einen Wert zur Benutzung eines Loop Back-Datenbank-Links an"},
  {SubscriberMsgID.CREATE_SUBSCRIBER_INSTR , "Auf dieser Seite k\u00f6nnen Abonnenten f\u00fcr die ausgew\u00e4hlte Queue erstellt werden. " +
  "Bei der Zieldatenbank kann es sich um eine Remote-Datenbank oder eine lokale Datenbank handeln. " +
  "Wenn eine lokale Datenbank als Zieldatenbank ausgew\u00e4hlt ist, wird der angegebene Benutzer nur " +
  "f\u00fcr sichere Queues verkn\u00fcpft. Durch Auswahl von Lokale Datenbank mit Datenbank-Link wird ein " +
  "Loop Back-Datenbank-Link angegeben."
  },
  {SubscriberMsgID.ERR_SECURE_USER_NAME , "Benutzername darf nicht leer sein"},
  {SubscriberMsgID.ERR_NAME_AND_ADDRESS , "Entweder Name oder Adresse muss angegeben werden. Nicht beide d\u00fcrfen leer sein."},
  {SubscriberMsgID.ERR_ADDRESS_FORMAT , "Adresse muss die Form schema.queuename haben"},
  {SubscriberMsgID.ERR_SECURE_USER_PRIVILEGE , "Benutzer darf sich selbst keine Objektberechtigungen erteilen"},
  {SubscriberMsgID.CREATE_SUBSCRIBER , "Abonnent erstellen"},
  {SubscriberMsgID.SUBSCRIBERS_LIST, "Abonnenten-Listentabelle"}
  };

}
