package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Compare two dictionary data of column values in ISO date format
 * example: "yyyy-[m]m-[d]d hh:mm:ss[.f...]"
 */
class DateComparator extends ColumnComparator
{
  public DateComparator(int columnIndex, boolean ascending)
  {
        super(columnIndex, ascending);
  }
	
  public DateComparator(int columnIndex)
  {
        super(columnIndex);
  }
	
  /*
   * override this method for special treatment of
   * compariing date / time
   */
  public int compareDataBy(String data1, String data2) 
  {
    // assume that the data fields are all dates
    try
    {
        // Date.valueOf accepts only yyyy-[m]m-[d]d and throws otherwise. In that case both values
        // are parsed as timestamps; a date-only value on either side is taken as midnight of
        // that day, so mixed date-only and date-time values still compare.
        Date date1 = Date.valueOf(data1);
        Date date2 = Date.valueOf(data2);
        // Descending order is produced by swapping the operands.
        return ascending ? date1.compareTo(date2) : date2.compareTo(date1);
    }
    catch (Throwable ee)
    {
        // not a plain date, retry as a timestamp
        Timestamp date1 = toTimestamp(data1);
        Timestamp date2 = toTimestamp(data2);
        return ascending ? date1.compareTo(date2) : date2.compareTo(date1);
    }
  }

  private static Timestamp toTimestamp(String data)
  {
    try
    {
        return Timestamp.valueOf(data);
    }
    catch (IllegalArgumentException e)
    {
        return new Timestamp(Date.valueOf(data).getTime());
    }
  }
}
