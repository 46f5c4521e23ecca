package oracle.sysman.emo.perf.hist;

/**
 * Numeric data over a time interval, with arithmetic that yields new interval data.
 */
public interface IntervalData
	extends TimestampedData
{
	Interval getInterval();
	Interval getSpan();
	
	boolean isEmpty();
	
	double getDiff();			// Difference of interval data

	double getRate();			// Rate over the interval

	double getSum();			// Sum of interval data

	IntervalData times(double v);
	IntervalData dividedBy(double v);
	IntervalData add(IntervalData otherData);
	IntervalData divideBy(IntervalData otherData);
	IntervalData subset(Interval otherInterval);
}
