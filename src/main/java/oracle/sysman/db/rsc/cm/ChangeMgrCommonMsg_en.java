package oracle.sysman.db.rsc.cm;

 /**
  * English  Resource bundle for ChangeMgr common messages.
  *
  * 
 */

public class  ChangeMgrCommonMsg_en extends ChangeMgrCommonMsg
{
}
