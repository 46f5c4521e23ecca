/*
 * Exposes the rsrcmgr directory controller under this package, adding no behavior.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.db.adm.inst.rsrcmgr.RsrcmgrDirController;

public class RsrcdirController 
  extends RsrcmgrDirController
{
}
