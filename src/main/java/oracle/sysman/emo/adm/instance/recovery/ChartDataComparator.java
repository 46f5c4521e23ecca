/*
 * Sorts Object arrays largest first by the Double held at index 1.
 */
package oracle.sysman.emo.adm.instance.recovery;

import java.util.Comparator;

class ChartDataComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		Object[] chartArray1 = (Object[]) o1;
		Object[] chartArray2 = (Object[]) o2;
		
		// longValue truncates, so 2.9 and 2.1 both become 2 and compare equal.
		double thisVal = ((Double)chartArray1[1]).longValue();
		double anotherVal = ((Double)chartArray2[1]).longValue();

		// Descending order
		return (thisVal<anotherVal ? 1 : (thisVal==anotherVal ? 0 : -1));
	}
}
