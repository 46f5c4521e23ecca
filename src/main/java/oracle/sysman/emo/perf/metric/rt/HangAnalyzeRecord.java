/*
 * Holds one session entry parsed from hang analysis text, plus the time it was computed and a
 * blocker sid that is assigned after parsing.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

//Encapsulates one session entry of the hang analysis output
public class HangAnalyzeRecord
{
	private String nodeNum;
        private String sid;
	private String serialNo;
	private String session;
	private String blockerNum;
	private String blockerSid;
        private String ospid;
	private long computeTime;

	private static Category s_log;
          
	public HangAnalyzeRecord(String tokenizedSession, long computeTime)
	{
          try
          {
		// Commas and square brackets all split tokens, so text such as 1,[12,34],S,none,99 yields
		// node 1, sid 12, serial 34, session S, blocker none and ospid 99. An entry with too few
		// tokens is logged, and every field from the missing token on keeps its default: null for
		// the strings and 0 for computeTime.
		StringTokenizer tk = new StringTokenizer(tokenizedSession,",[]");
		nodeNum = tk.nextToken();
		sid = tk.nextToken();
		serialNo = tk.nextToken();
		session = tk.nextToken();
		blockerNum = tk.nextToken();
		// A blocker of none is replaced with the interned literal, so every such record shares one
		// string instance.
		if(blockerNum.equals("none"))
			blockerNum = "none".intern();
		ospid = tk.nextToken();
		this.computeTime = computeTime;
          }
          catch(NoSuchElementException nse)
          {
		s_log.error(nse,nse);
          }
	}

public String getOSPid()
{
return ospid;
}

public String getSid()
{
return sid;
}

	public String getNodeNum()
	{
		return nodeNum;
	}

	public String getSerialNo()
	{
		return serialNo;
	}

	public String getBlockerNum()
	{
		return blockerNum;
	}

	public String getSession()
	{
		return session;
	}

	public String getBlockerSid()
	{
		return blockerSid;
	}

	public long getComputeTime()
	{
		return computeTime;
	}
	
	public void setBlockerSid(String blckr)
	{
		blockerSid = blckr;
	}

	public String toString()
	{
		return new StringBuffer().append("sid: ").append(sid).append(" nodenum: ").append(nodeNum).append(" blocker: ").append(blockerNum).toString();
	}	

	/**
	 * Hashing and equality both use the toString text, so two records match when their sid, node
	 * number and blocker number match, whatever their other fields hold.
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}

	public boolean equals(Object o)
	{
		if(o == null)
			return false;

		if(! (o instanceof HangAnalyzeRecord))
			return false;

		return (o.hashCode() == this.hashCode());
			
	}//equals()

	static
	{
		s_log = Category.getInstance("em.db.perf.session");
	}
}
