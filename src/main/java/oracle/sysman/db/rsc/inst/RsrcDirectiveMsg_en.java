/*
 * Gives English locales their own bundle, inheriting RsrcDirectiveMsg's table, so getBundle stops
 * here instead of trying the default locale.
 */
package oracle.sysman.db.rsc.inst;

public class RsrcDirectiveMsg_en extends RsrcDirectiveMsg
{
}
