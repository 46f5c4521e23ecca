/*
 * Plan bean for RAC that keeps the list of instances a plan is active on inside its current
 * attributes. It formats that list for display. getActiveInstances() joins the names with ", ".
 * When the list is empty it returns the localized "NONE" text instead, looked up once with the
 * parent bean's locale and then cached.
 */
package oracle.sysman.emo.rac.rsrcpln;

import java.util.ResourceBundle;

import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanBean;

public class RacRsrcplnPlanBean extends RsrcplnPlanBean {
	private String noneStr = null;
	/**
	 * Holds the message bundle class after its first lookup by name.
	 */
	static Class racRsrcplnMsgClass;
	
	public RacRsrcplnPlanBean() {
		super();
	}
	
	protected EMObjectInitializer createInitializer() {
		return RacRsrcplnPlanInitializer.getInstance();
	}
	
	/**
	 * Fills only the attribute slots that are still null, so attributes set earlier by the parent
	 * are kept.
	 */
	protected void setCurrentAndOriginal() {
		if(null == getCurrentAttributes())
		    setCurrentAttributes(new RacRsrcplnPlanAttributes());
		if(null == getOriginalAttributes())
		    setOriginalAttributes(new RacRsrcplnPlanAttributes());
	}
	
	public String getActiveInstances() {
		String ret = getActiveInstances(", ");
		
		if(ret.equals("")) {
		 	if(noneStr == null) {
				ResourceBundle b;
		 		RsrcplnBean parent = (RsrcplnBean)getParentAdminObject();
				b = ResourceBundle.getBundle((racRsrcplnMsgClass == null ? (racRsrcplnMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacRsrcplnMsg")) : racRsrcplnMsgClass)
															 .getName(), parent.getLocale());
				noneStr = b.getString("NONE");
			}
			return noneStr;
		}
		else return ret;
		
	}
	
	/**
	 * Joins the names with the given separator, e.g. [i1, i2, i3] with "; " gives "i1; i2; i3"; a
	 * null or empty list gives "".
	 */
	public String getActiveInstances(String seperator) {
		RacRsrcplnActiveInstanceList instanceList = getActivatInstanceList();
		String result = "";
		
		if (instanceList != null && instanceList.size() > 0) {
			result = (String) instanceList.elementAt(0);
			
			for (int i = 1; i < instanceList.size(); i++) {
				result = result + seperator + (String) instanceList.elementAt(i);
			}
		}
		return result;
	}
	
	public RacRsrcplnActiveInstanceList getActivatInstanceList() {
		// Casts the current attributes, so they must be RacRsrcplnPlanAttributes or a
		// ClassCastException is thrown.
		return ((RacRsrcplnPlanAttributes)getCurrentAttributes()).actInstList;
	}
	
	public void setActivatInstanceList(RacRsrcplnActiveInstanceList instanceList) {
		((RacRsrcplnPlanAttributes)getCurrentAttributes()).actInstList = instanceList;
	}	
	
	static Class loadClass(final String className) {
	  try {
	    return Class.forName(className);
	  }
	  catch (final ClassNotFoundException cnfex) {
	    // Turns the checked lookup failure into an Error, so a missing bundle class fails the
	    // first display of an empty list.
	    throw new NoClassDefFoundError(cnfex.getMessage());
	  }
	}
}
