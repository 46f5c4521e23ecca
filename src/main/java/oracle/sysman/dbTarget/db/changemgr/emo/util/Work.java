/*
 * Carries one unit of parsing work: the CLOB and its length, the processor and source connection
 * to report to, and the type flags the handler needs.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.sql.Connection;

import oracle.sql.CLOB;

class Work{
	Connection m_srcConn=null;
	CLOB clob = null;
	int clobLength = 0;
	boolean isSchemaType = false;
	String oneType="";
	CMProcessor cmp;
	int flag = 0;
	int workname = 0;
	public Work(){
	}
	public Work(Connection conn,int workname,CLOB clob, CMProcessor cmprocessor, int clobLen, boolean isSchemaType, String ls_oType, int lflag){
		m_srcConn=conn;
		this.workname=workname;
		this.clob=clob;
		this.clobLength=clobLen;
		this.isSchemaType=isSchemaType;
		this.oneType=ls_oType;
		this.cmp=cmprocessor;
		flag=lflag;
	}
}
