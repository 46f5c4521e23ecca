package oracle.sysman.db.rsc.clone;

   /**
  * English Resource bundle for common messages for clone
  * 
 */

public class DBCloneCommonMsg_en extends DBCloneCommonMsg
{
}
