/*
 * Wraps a single CMProcessor.initObjID call as a Runnable so it can run on another thread; the
 * side, result set, object ID and context are fixed at construction.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.sql.ResultSet;
import java.sql.SQLException;

class InitObjRun implements Runnable {
	CMProcessor cmp;
	int side;
	ResultSet seq;
	CMDBObjID cmo;
	Object context;
	
	InitObjRun(CMProcessor cmp, int side, ResultSet rs, CMDBObjID cmo, Object context )
	{
		this.cmp=cmp;
		this.side=side;
		this.seq=rs;
		this.cmo=cmo;
		this.context=context;
	}
	
	public void run()
	{
		try {
			cmp.initObjID(side, seq, cmo, context);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
