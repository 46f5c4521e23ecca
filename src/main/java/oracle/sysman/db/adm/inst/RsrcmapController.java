/*
 * Exposes the rsrcmgr mapping controller under this package, adding no behavior.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.db.adm.inst.rsrcmgr.RsrcmgrMapController;

public class RsrcmapController 
  extends RsrcmgrMapController
{
}
