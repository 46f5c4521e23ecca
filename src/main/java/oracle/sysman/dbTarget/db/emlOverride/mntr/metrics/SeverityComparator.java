/*
 * Orders DataObject items by the integer in their "severityCode" value, lowest first. A missing,
 * non-numeric or non-String code counts as -1, so such items sort before severity 0.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class SeverityComparator implements Comparator, Serializable
{

 public int compare(Object a, Object b)
 {
	  DataObject d1 = (DataObject)a;
	  DataObject d2 = (DataObject)b;
	  
	  
	  int severity1 = -1;
	  int severity2 = -1;
	 
	  try
	  {
	  	severity1 =  Integer.parseInt((String)d1.selectValue(null, "severityCode"));
		}
	    catch(Exception e)
	    {
		}
		try
	    {
	  		severity2 =  Integer.parseInt((String)d2.selectValue(null, "severityCode"));
	    }
	    catch(Exception e)
	    {
		}
		return severity1 - severity2;
 }
}
