/*
 * Supplies the default English display texts for the subscriber pages as a Java resource bundle,
 * keyed by the constants in SubscriberMsgID. ResourceBundle.getBundle returns this class when no
 * locale-specific subclass matches. When the German, Spanish, French or Italian bundle is loaded
 * through getBundle, this class becomes its parent, so a key that bundle lacks is answered from
 * the table here. Callers fetch a text with getString and one of the key constants.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg extends ListResourceBundle {
  /**
   * ListResourceBundle calls this once, on the first lookup, and builds its own key-to-text map
   * from the pairs returned. Every later getString is answered from that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and the key must equal a SubscriberMsgID value exactly, case
   * included. A null key or text makes the first lookup throw NullPointerException, and if a key
   * is listed twice the later row wins. Texts written as several literals joined with + are
   * constant expressions and form a single string.
   */
  static final Object[][] contents = {
  {SubscriberMsgID.SUBSCRIBERS , "Subscribers"},
  {SubscriberMsgID.SUBSCRIBER , "Subscriber"},
  {SubscriberMsgID.NAME  , "Name"},
  {SubscriberMsgID.ADDRESS  , "Address"},
  {SubscriberMsgID.DBLINK  , "Database Link"},
  {SubscriberMsgID.RULE  , "Rule"},
  {SubscriberMsgID.TRANSFORMATION  , "Transformation"},
  {SubscriberMsgID.ADDRESS_HINT , " Specify the destination queue in the form schema.queuename"},
  {SubscriberMsgID.CREATE_DBLINK , "Create Database Link"},
  {SubscriberMsgID.DEST_DB , "Destination Database"},
  {SubscriberMsgID.LOCAL_DB , "Local Database"},
  {SubscriberMsgID.REMOTE_DB , "Remote Database"},
  {SubscriberMsgID.RULE_HINT , "Specify the rule for a rule based subscription"},
  {SubscriberMsgID.ADD_A_ROW , "Add Another Row"},
  {SubscriberMsgID.NP_SUBSCRIBERS_INSTR , "This page allows managing Subscribers for this Non-Persistent queue." +
  "Subscribers for a Non-Persistent Queue must be local. " +
  "Non-Persistent Queues do not support propagation"
  },
  {SubscriberMsgID.NO_SUBSCRIBERS_FOUND , "No Subscribers Found"},
  {SubscriberMsgID.ERR_ADDRESS_NAME , "Address should also be specified if database link is given a value. "},
  {SubscriberMsgID.SUBSCRIBER_SEARCH_INSTR , "Enter a name to filter the list of subscribers displayed in the table."},
  {SubscriberMsgID.USER_MESSAGE , "Specify a user to associate with this secure queue subscriber"},
  {SubscriberMsgID.LOCAL_DBLINK_MESSAGE , "Specify a value to use a loop back database link"},
  {SubscriberMsgID.CREATE_SUBSCRIBER_INSTR , "This page allows creation of subscribers for the selected queue. " +
  "The destination database can either be a remote database or a local database. " +
  "If a local database is selected as the destination database, then the specified user " +
  "will be associated only for secure queues. " +
  "Selecting Local Database with Database Link " +
  "denotes a loop back database link."
  },
  {SubscriberMsgID.ERR_SECURE_USER_NAME , "User name cannot be blank"},
  {SubscriberMsgID.ERR_NAME_AND_ADDRESS , "Either Name or Address should be provided. Both cannot be blank"},
  {SubscriberMsgID.ERR_ADDRESS_FORMAT , "Address should be of the form Schema.Queuename"},
  {SubscriberMsgID.ERR_SECURE_USER_PRIVILEGE , "User is not allowed to grant object privileges to self"},
  {SubscriberMsgID.CREATE_SUBSCRIBER , "Create Subscriber"},
  {SubscriberMsgID.SUBSCRIBERS_LIST, "Subscribers List Table"}
  };

}
