package oracle.sysman.db.rsc.inst;

// The "en" locale bundle. It defines no entries of its own; all of them
// are taken from HDMMsg.

public class HDMMsg_en extends HDMMsg

{

	/**
	 * No-argument public constructor, so that ResourceBundle can create this bundle by reflection.
	 * With no entries of its own, every lookup resolves through HDMMsg.
	 */
	public HDMMsg_en()
	{
	}

}
