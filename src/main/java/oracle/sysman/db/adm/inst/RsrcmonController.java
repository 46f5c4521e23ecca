/*
 * Exposes the rsrcmgr monitoring controller under this package, adding no behavior.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.db.adm.inst.rsrcmgr.RsrcmgrMonController;

public class RsrcmonController 
  extends RsrcmgrMonController
{
}
