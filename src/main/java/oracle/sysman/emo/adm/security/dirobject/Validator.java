/*
 * Compares two possibly null objects: both null count as equal, one null does not, and otherwise
 * o1.equals(o2) decides.
 */
package oracle.sysman.emo.adm.security.dirobject;

/**
 * Helper Class for validations
 */
public class Validator {
	public static boolean checkObjectsForEqual(Object o1, Object o2)
	{	
		if ( o1 == null && o2 == null)
 			return true;
		else if ( o1 != null )
			return o1.equals( o2 );
		else
			return false;
	}
}
