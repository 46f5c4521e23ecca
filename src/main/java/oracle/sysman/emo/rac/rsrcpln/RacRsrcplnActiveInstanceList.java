package oracle.sysman.emo.rac.rsrcpln;

import java.util.Vector;

/**
 * This class keeps a list of instances on which a resource plan is activated
 * 
 */

public class RacRsrcplnActiveInstanceList extends Vector {
	public RacRsrcplnActiveInstanceList(Vector vec) {
		super(vec);
	}
	
	public RacRsrcplnActiveInstanceList() {
		super();
	}
	
	/**
	 * Get a list of inactive instances
	 */
	public Vector getInactiveInstanceList(Vector allInstList) {
		Vector inactiveInstList = new Vector(allInstList);
		inactiveInstList.removeAll(this);
		return inactiveInstList;
	}
	
	/**
	 * Fills toSet with new minus current and toClear with current minus new; instances in both
	 * lists appear in neither. For current [a,b] and new [b,c], toSet is [c] and toClear is [a].
	 */
	public void getChanges(RacRsrcplnActiveInstanceList newActInstList, Vector toClear, Vector toSet) {
		toSet.addAll(newActInstList);
		toSet.removeAll(this);
		toClear.addAll(this);
		toClear.removeAll(newActInstList);
	}
}
