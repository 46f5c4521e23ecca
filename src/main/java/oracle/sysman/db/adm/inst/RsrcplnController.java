/*
 * Exposes the rsrcmgr plan controller under this package, adding no behavior.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.db.adm.inst.rsrcmgr.RsrcmgrPlnController;

public class RsrcplnController 
  extends RsrcmgrPlnController
{
}
