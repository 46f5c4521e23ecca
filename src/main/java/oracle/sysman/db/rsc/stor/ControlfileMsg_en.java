/*
 * Serves English locales with whatever ControlfileMsg provides, overriding nothing.
 */
package oracle.sysman.db.rsc.stor;

public class ControlfileMsg_en extends ControlfileMsg
{
}
