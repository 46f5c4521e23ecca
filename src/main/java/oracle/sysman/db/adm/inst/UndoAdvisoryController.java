package oracle.sysman.db.adm.inst;

/**
 * This is the "C" of the MVC Software model for Undo Advisory page.
 */
public class UndoAdvisoryController
	extends oracle.sysman.db.adm.inst.undo.UndoAdvisoryController
{
}
