/*
 * Orders RowWrapper rows by parsing one column's text as a date with a DateFormat, using the
 * column index and direction kept by BaseComparator. Both constructors fall back to the default
 * locale's date-time format when none is given. Any text that cannot be parsed is treated as a
 * missing date.
 */
package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.Date;

// ---------------------------------------------------------
class DateComparator extends BaseComparator {

    protected DateFormat df = null;

    // ---------------------------------------------------------
    public DateComparator(final int columnIndex, final boolean isAscending, final DateFormat df) {
        super(columnIndex, isAscending);
        // A null format falls back to DateFormat.getDateTimeInstance(), so df is set after
        // construction and compare does not need to check it.
        if (df == null) {
            this.df = DateFormat.getDateTimeInstance();
        }
        else {
            this.df = df;
        }
    }

    // ---------------------------------------------------------
    public DateComparator(final int columnIndex, final DateFormat df) {
        super(columnIndex);
        if (df == null) {
            this.df = DateFormat.getDateTimeInstance();
        }
        else {
            this.df = df;
        }
    }

    // ---------------------------------------------------------
    public int compare(final Object obj1, final Object obj2) {

        final String text1 = ((RowWrapper)obj1).getColumnDataAt(columnIndex);
        final String text2 = ((RowWrapper)obj2).getColumnDataAt(columnIndex);

        Date date1 = null;
        Date date2 = null;

        // Any exception from parse, including one caused by null column text, is swallowed and
        // leaves the date null, so unreadable text and an empty cell compare alike.
        try {
            date1 = df.parse(text1);
        }
        catch (final Exception e) {
        }

        try {
            date2 = df.parse(text2);
        }
        catch (final Exception e) {
        }

        if ((date1 == null) && (date2 == null)) {
            return 0;
        }

        if (ascending) {
            // In ascending order an unparsable date sorts before a parsed one; when both are
            // unparsable, they compare as equal.
            if ((date1 == null) || (date2 == null)) {
                return (date1 == null) ? -1 : 1;
            }
            return date1.compareTo(date2);
        }

        // decending
        if ((date2 == null) || (date1 == null)) {
            return (date2 == null) ? -1 : 1;
        }

        return date2.compareTo(date1);
    }

}
