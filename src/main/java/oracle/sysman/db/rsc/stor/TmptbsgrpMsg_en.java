/*
 * Empty English variant that inherits every TmptbsgrpMsg entry unchanged.
 */
package oracle.sysman.db.rsc.stor;

public class TmptbsgrpMsg_en extends TmptbsgrpMsg
{
}
