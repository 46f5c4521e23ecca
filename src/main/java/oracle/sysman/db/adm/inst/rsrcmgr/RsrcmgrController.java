package oracle.sysman.db.adm.inst.rsrcmgr;

import oracle.sysman.db.adm.DBController;

public abstract class RsrcmgrController extends DBController
{
}
