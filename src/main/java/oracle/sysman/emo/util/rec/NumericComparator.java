/*
 * Orders RowWrapper rows by one column read as a BigDecimal, ascending or descending according to
 * BaseComparator's settings.
 */
package oracle.sysman.emo.util.rec;

import java.math.BigDecimal;

// ---------------------------------------------------------
class NumericComparator extends BaseComparator {

    // ---------------------------------------------------------
    public NumericComparator(final int columnIndex, final boolean isAscending) {
        super(columnIndex, isAscending);
    }

    // ---------------------------------------------------------
    public NumericComparator(final int columnIndex) {
        super(columnIndex);
    }

    // ---------------------------------------------------------
    public int compare(final Object obj1, final Object obj2) {

        String text1 = ((RowWrapper)obj1).getColumnDataAt(columnIndex);
        String text2 = ((RowWrapper)obj2).getColumnDataAt(columnIndex);
        BigDecimal number1 = null;
        BigDecimal number2 = null;

        // Null column text is treated as "0", so empty cells sort among real zeros.
        if (text1 == null) {
            text1 = "0";
        }

        if (text2 == null) {
            text2 = "0";
        }

        // Text that BigDecimal rejects also becomes zero: " 12 " trims to 12 while "n/a" becomes
        // 0, so ascending order puts "n/a" before "12". compareTo ignores scale, so "0.00" equals
        // the fallback.
        try {
            number1 = new BigDecimal(text1.trim());
        }
        catch (final NumberFormatException e) {
            number1 = new BigDecimal(0.0);
        }

        try {
            number2 = new BigDecimal(text2.trim());
        }
        catch (final NumberFormatException e) {
            number2 = new BigDecimal(0.0);
        }

        if (ascending) {
            if ((number1 == null) || (number2 == null)) {
                return (number1 == null) ? -1 : 1;
            }
            return number1.compareTo(number2);
        }

        // decending
        if ((number2 == null) || (number1 == null)) {
            return (number2 == null) ? -1 : 1;
        }

        // Descending swaps the operands: 5 against 9 gives 9.compareTo(5), which is positive, so 9
        // sorts first.
        return number2.compareTo(number1);
    }

}
