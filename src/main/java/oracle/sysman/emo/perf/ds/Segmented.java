package oracle.sysman.emo.perf.ds;

/**
 * Objects whose content is broken into specific key components with each
 * of which is associated a {@link #getReturnName() return name}.
 * One of the components can be identified as the index of the segment
 * to which the object belongs.
 */
public interface Segmented
	extends Dimensioned
{

	/**
	 * Return the subset of string components of this object which designate
	 * it as part of a family, i.e. the segment of its "memberhood."
	 * @return the array of components
	 */
	public String[] getSegmentComponents();

}
