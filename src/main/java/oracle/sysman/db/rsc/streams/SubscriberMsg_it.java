package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg_it extends ListResourceBundle {
  /**
   * Exposes the static table to ListResourceBundle, which turns it into its lookup map on first
   * use. getString then reads only that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows use the same SubscriberMsgID keys as the English table. Several texts are split across
   * literals joined with +, so the space where two pieces meet must sit in one of them. For
   * example, "se si assegna un valore al " + "database link. " gives "al database link." Dropping
   * that space would fuse the words. Keys must match exactly, and a null key or text throws
   * NullPointerException on the first lookup.
   */
  static final Object[][] contents = {
  {SubscriberMsgID.SUBSCRIBERS , "Sottoscrittori"},
  {SubscriberMsgID.SUBSCRIBER , "Sottoscrittore"},
  {SubscriberMsgID.NAME  , "Nome"},
  {SubscriberMsgID.ADDRESS  , "Indirizzo"},
  {SubscriberMsgID.DBLINK  , "Database link"},
  {SubscriberMsgID.RULE  , "Regola"},
  {SubscriberMsgID.TRANSFORMATION  , "Trasformazione"},
  {SubscriberMsgID.ADDRESS_HINT , " Specificare la coda di destinazione nel formato schema.nomecoda"},
  {SubscriberMsgID.CREATE_DBLINK , "Crea database link"},
  {SubscriberMsgID.DEST_DB , "Database di destinazione"},
  {SubscriberMsgID.LOCAL_DB , "Database locale"},
  {SubscriberMsgID.REMOTE_DB , "Database remoto"},
  {SubscriberMsgID.RULE_HINT , "Specificare la regola per una sottoscrizione basata su regole"},
  {SubscriberMsgID.ADD_A_ROW , "Aggiungi un'altra riga"},
  {SubscriberMsgID.NP_SUBSCRIBERS_INSTR , "In questa pagina \u00e8 possibile gestire i sottoscrittori per questa " +
  "coda non persistente. I sottoscrittori per una coda non persistente devono essere " +
  "locali. Le code non persistenti non supportano la propagazione."
  },
  {SubscriberMsgID.NO_SUBSCRIBERS_FOUND , "Nessun sottoscrittore trovato"},
  {SubscriberMsgID.ERR_ADDRESS_NAME , "Occorre specificare anche l'indirizzo se si assegna un valore al " +
  "database link. "
  },
  {SubscriberMsgID.SUBSCRIBER_SEARCH_INSTR , "Immettere un nome per filtrare la lista di sottoscrittori " +
  "visualizzati nella tabella."
  },
  {SubscriberMsgID.USER_MESSAGE , "Specificare un utente da associare a questo sottoscrittore della coda " +
  "protetta"
  },
  {SubscriberMsgID.LOCAL_DBLINK_MESSAGE , "Specificare un valore per utilizzare il database link con loopback"
  },
  {SubscriberMsgID.CREATE_SUBSCRIBER_INSTR , "Questa pagina consente la creazione di sottoscrittori per la " +
  "coda selezionata. Il database di destinazione pu\u00f2 essere un database remoto o " +
  "locale. Se si seleziona un database locale come database di destinazione, l'utente " +
  "specificato verr\u00e0 associato solo per le code protette. La selezione di database " +
  "locale con database link indica un database link con loopback."
  },
  {SubscriberMsgID.ERR_SECURE_USER_NAME , "Il campo per il nome utente non pu\u00f2 essere vuoto"},
  {SubscriberMsgID.ERR_NAME_AND_ADDRESS , "Fornire il nome o l'indirizzo. Non \u00e8 possibile che entrambi i campi " +
  "siano vuoti."
  },
  {SubscriberMsgID.ERR_ADDRESS_FORMAT , "L'indirizzo deve avere il formato Schema.Queuename."},
  {SubscriberMsgID.ERR_SECURE_USER_PRIVILEGE , "L'utente non \u00e8 autorizzato a concedere privilegi di oggetto a " +
  "se stesso"
  },
  {SubscriberMsgID.CREATE_SUBSCRIBER , "Crea sottoscrittore"},
  {SubscriberMsgID.SUBSCRIBERS_LIST, "Tabella lista di sottoscrittori"}
  };

}
