package oracle.sysman.emo.perf.bean.sql;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emo.adm.TimeInterval;

/*
 *   Wrapper of those attributes who belongs to SQLDetail OBJECT.
 *
 *   DESCRIPTION
   SQL Detail object is required to be cloned on the bean cache.

   This holding class avoids repeated coding of all var in the bean again.
*/
public class SQLDetailAttributes implements Cloneable, Serializable
{

	////////////////////////////////

	public String m_sqlText = null;
	/**
	 * Every field is public and read and written directly by SQLDetail; clone() copies the
	 * references, not the collections.
	 */
	public String m_sqlId = null;
	public String m_planHashValue = null;

	/**
	 * Holds strings, sorted ascending and free of duplicates, maintained by SQLDetail.addPlanHash.
	 */
	public ArrayList       m_planHashList = new ArrayList();
	/**
	 * Maps a plan hash value string to an ExecutionPlan.
	 */
	public HashMap         m_plans = new HashMap();
	
	//sig for sql profile for sql
	public String m_sigForProfile = null;
	
	public String m_sigForOutln = null;
	public ArrayList m_tuningRecomms = null;
	public ArrayList m_sqlPOutlns = null;
	
	public boolean		   m_isAsh = true;
	public Vector          m_execActivityData = new Vector();
	
	public String m_hashValue = null;
	public String m_address = null;
	public String m_childNumber = null;
	
	public String m_sqlTextSubset = null;
	
	public String m_dbUser = null;
	////////////////////////////////
	// real-time member

	// SqlEntity discovered during SQL detail page init process
	public SqlEntity m_rtSql = new SqlEntity();
	// real-time time interval for this SQL
	public TimeInterval m_rtDetailTimeInterval = null;

	///////////////////////////////
	// historical data
	// SqlEntity for historical data only
	public SqlEntity m_histSql = new SqlEntity();
	// master historical interval
	public TimeInterval m_histMaterTimeInterval = null;
	// detial historical interval
	public TimeInterval m_histDetailTimeInterval = null;
	// Detail Begin Snapshot Identifier
	public long m_beginSnapId = -1;
	// Detail End Snapshot Identifier
	public long m_endSnapId = -1;
	
	public int m_commandType = -1;
	
	public String m_sqlTypeName = null;

	// Shallow copy; returns null if cloning is not supported
	public Object clone(){
		Object clonedDetail = null;
		try{
			// Because this class implements Cloneable, the catch branch never runs in practice.
			// The copy shares its lists, maps and entities with the original.
			clonedDetail = super.clone();
		}
		catch(CloneNotSupportedException cne){
			//DO nothing
		}
		return clonedDetail;
	}

}
