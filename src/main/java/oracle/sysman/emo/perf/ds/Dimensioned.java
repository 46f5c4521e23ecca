package oracle.sysman.emo.perf.ds;

/**
 * Objects whose content is broken into specific key components with each
 * of which is associated a {@link #getReturnName() return name}.
 */
public interface Dimensioned
	extends Selected
{
	/**
	 * Return the string components of the content of the object.
	 * Using {@link #getReturnName()}, the return name associated with each
	 * index can be found.
	 * @return the array of key components
	 */
	public String[] getKeyComponents();	
}
