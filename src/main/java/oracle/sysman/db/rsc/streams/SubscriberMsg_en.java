/*
 * Gives English locales a bundle identical to the base SubscriberMsg texts.
 */
package oracle.sysman.db.rsc.streams;

public class SubscriberMsg_en extends SubscriberMsg {
}
