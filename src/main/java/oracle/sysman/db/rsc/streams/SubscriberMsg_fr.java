package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg_fr extends ListResourceBundle {
  /**
   * Gives ListResourceBundle the table below, which it reads once on the first lookup to fill its
   * lookup map. Every later getString on this instance uses that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys come from SubscriberMsgID, so a typo in a key name fails the build instead of silently
   * missing a row. If the same key appeared twice, the later row would replace the earlier one
   * when the map is built. Multi-literal texts rely on spaces inside the pieces. For example, the
   * create-page instructions join four literals into one paragraph, and "de " + "destination"
   * becomes "de destination". A null text in any row would make the first lookup throw
   * NullPointerException.
   */
  static final Object[][] contents = {
  {SubscriberMsgID.SUBSCRIBERS , "Abonn\u00e9s"},
  {SubscriberMsgID.SUBSCRIBER , "Abonn\u00e9"},
  {SubscriberMsgID.NAME  , "Nom"},
  {SubscriberMsgID.ADDRESS  , "Adresse"},
  {SubscriberMsgID.DBLINK  , "Lien de base de donn\u00e9es"},
  {SubscriberMsgID.RULE  , "R\u00e8gle"},
  {SubscriberMsgID.TRANSFORMATION  , "Transformation"},
  {SubscriberMsgID.ADDRESS_HINT , " Indiquez la file d'attente de destination au format schema.queuename"},
  {SubscriberMsgID.CREATE_DBLINK , "Cr\u00e9er un lien de base de donn\u00e9es"},
  {SubscriberMsgID.DEST_DB , "Base de donn\u00e9es de destination"},
  {SubscriberMsgID.LOCAL_DB , "Base de donn\u00e9es locale"},
  {SubscriberMsgID.REMOTE_DB , "Base de donn\u00e9es distante"},
  {SubscriberMsgID.RULE_HINT , "Indiquer la r\u00e8gle pour un abonnement bas\u00e9 sur une r\u00e8gle"},
  {SubscriberMsgID.ADD_A_ROW , "Ajouter une autre ligne"},
  {SubscriberMsgID.NP_SUBSCRIBERS_INSTR , "Cette page permet de g\u00e9rer les abonn\u00e9s de cette file d'attente non persistante. " +
  "Les abonn\u00e9s d'une file d'attente non persistante doivent \u00eatre des abonn\u00e9s locaux. " +
  "Les files d'attente non persistantes ne prennent pas en charge la propagation"
  },
  {SubscriberMsgID.NO_SUBSCRIBERS_FOUND , "Aucun abonn\u00e9 n'a \u00e9t\u00e9 trouv\u00e9"},
  {SubscriberMsgID.ERR_ADDRESS_NAME , "Vous devez \u00e9galement indiquer une adresse si le lien de base de donn\u00e9es a une valeur. "},
  {SubscriberMsgID.SUBSCRIBER_SEARCH_INSTR , "Entrez un nom pour filtrer la liste des abonn\u00e9s affich\u00e9s dans la table."},
  {SubscriberMsgID.USER_MESSAGE , "Indiquer l'utilisateur \u00e0 associer \u00e0 cet abonn\u00e9 \u00e0 la file d'attente s\u00e9curis\u00e9e"},
  {SubscriberMsgID.LOCAL_DBLINK_MESSAGE , "Sp\u00e9cifier une valeur pour utiliser un lien de rebouclage de base de donn\u00e9es"
  },
  {SubscriberMsgID.CREATE_SUBSCRIBER_INSTR , "Cette page permet de cr\u00e9er des abonn\u00e9s pour la file d'attente s\u00e9lectionn\u00e9e. " +
  "La base de donn\u00e9es de destination peut \u00eatre une base de donn\u00e9es distante ou locale. Si vous choisissez une base locale comme base de donn\u00e9es de " +
  "destination, l'utilisateur indiqu\u00e9 ne sera associ\u00e9 que pour les files d'attente s\u00e9curis\u00e9es. " +
  "Si vous s\u00e9lectionnez Base de donn\u00e9es locale avec lien de base de donn\u00e9es, un lien de rebouclage de base de donn\u00e9es est mis en place."
  },
  {SubscriberMsgID.ERR_SECURE_USER_NAME , "Le nom utilisateur ne peut pas \u00eatre vide"},
  {SubscriberMsgID.ERR_NAME_AND_ADDRESS , "Vous devez fournir le nom ou l'adresse. Ces deux \u00e9l\u00e9ments ne peuvent pas \u00eatre vides simultan\u00e9ment"},
  {SubscriberMsgID.ERR_ADDRESS_FORMAT , "L'adresse doit \u00eatre au format Schema.Queuename"},
  {SubscriberMsgID.ERR_SECURE_USER_PRIVILEGE , "L'utilisateur n'est pas autoris\u00e9 \u00e0 s'auto-accorder des privil\u00e8ges d'objet"},
  {SubscriberMsgID.CREATE_SUBSCRIBER , "Cr\u00e9er un abonn\u00e9"},
  {SubscriberMsgID.SUBSCRIBERS_LIST, "Table Liste des abonn\u00e9s"}
  };

}
