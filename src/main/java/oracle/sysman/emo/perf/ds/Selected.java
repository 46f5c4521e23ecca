package oracle.sysman.emo.perf.ds;

/** Objects with a <code>return name</code>. */
public interface Selected
{
	/**
	 * The name of the return column this object belongs to.
	 */
	public String getReturnName();
}
