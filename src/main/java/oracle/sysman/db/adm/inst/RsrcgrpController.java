/*
 * Exposes the rsrcmgr group controller under this package, adding no behavior.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.db.adm.inst.rsrcmgr.RsrcmgrGrpController;

public class RsrcgrpController 
  extends RsrcmgrGrpController
{
}
