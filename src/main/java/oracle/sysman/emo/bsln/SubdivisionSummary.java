/*
 * Holds the statistics for one weekly subdivision: the sample count, min and max, mean and
 * standard deviation, percentiles from 25 to 99, and a tail projection with a fit value and 99.9
 * and 99.99 estimates, plus a pass flag for a data significance check. The main constructor stores
 * its arguments through three private initializers. After that, only the flag changes, through the
 * package-private setter. The one-argument constructor builds a placeholder in which every number
 * is zero.
 */
package oracle.sysman.emo.bsln;

/** Summary statistical aggregation for a subdivision of an epoch metric.
 */
public class SubdivisionSummary
{
  /**
   * Arguments are positional and not in stored order: min, avg, stddev and max come before the
   * percentiles, and tailSamples sits between pct99 and fit. Swapping two doubles therefore
   * compiles without error and silently stores the wrong statistics.
   */
  public SubdivisionSummary(WeeklySubdivision subdivision, 
                            long              samples, 
                            double            min, 
                            double            avg, 
                            double            stddev, 
                            double            max, 
                            double            pct25, 
                            double            pct50, 
                            double            pct75, 
                            double            pct90, 
                            double            pct95, 
                            double            pct99, 
                            long              tailSamples,
                            double            fit, 
                            double            pct999, 
                            double            pct9999)
  { 
    super();
    m_subdivision = subdivision;
    // Both observation initializers assign m_samples from the same argument, so the second
    // assignment leaves it unchanged.
    _initializeObservation(
                           samples, min, pct25, pct50, pct75, pct90, pct95, pct99, max);
    _initializeObservation(
                           samples, avg, stddev);
    // Also resets the significance flag to false, so every new summary fails the check until
    // _setDataOkSignificanceLevel(true) is called.
    _initializeProjection(
                          tailSamples, fit, pct999, pct9999);
  } // SubdivisionSummary()
  
  /** Creates a summary container for the given (weekly) subdivision.
   */
  public SubdivisionSummary(WeeklySubdivision subdivision)
  { 
    // All counts and statistics are zero, and the flag starts as false.
    this(subdivision, 
         0L,
         0.0d,
         0.0d,
         0.0d,
         0.0d,
         0.0d, 
         0.0d, 
         0.0d, 
         0.0d, 
         0.0d, 
         0.0d, 
         0L, 
         0.0d, 
         0.0d, 
         0.0d);
  } // SubdivisionSummary()

  public WeeklySubdivision getSubdivision()
  { return m_subdivision; }

  public long getSamples()
  { return m_samples; }

  public double getPct25()
  { return m_pct25; }

  public double getPct50()
  { return m_pct50; }

  public double getPct75()
  { return m_pct75; }

  public double getPct90()
  { return m_pct90; }

  public double getPct95()
  { return m_pct95; }

  public double getPct99()
  { return m_pct99; }

  public double getPct999()
  { return m_pct999; }

  public double getPct9999()
  { return m_pct9999; }

  public double getFit()
  { return m_fit; }

  /**
   * Returns false until package code has marked the data as passing.
   */
  public boolean getDataOkSignificanceLevel()
  { return m_siglvlDataOk; }

  /**
   * Package-private, so only classes in this package can change the flag after construction.
   */
  void _setDataOkSignificanceLevel(boolean pass)
  { m_siglvlDataOk = pass; }

  private void _initializeObservation(long   samples,
                                      double min,
                                      double pct25, 
                                      double pct50, 
                                      double pct75, 
                                      double pct90, 
                                      double pct95, 
                                      double pct99, 
                                      double max)
  {
    m_samples = samples;
    m_min     = min;
    m_pct25   = pct25;
    m_pct50   = pct50;
    m_pct75   = pct75;
    m_pct90   = pct90;
    m_pct95   = pct95;
    m_pct99   = pct99;
    m_max     = max;
  } // _initializeObservation()

  private void _initializeObservation(long   samples,
                                      double avg,
                                      double stddev)
  {
    m_samples = samples;
    m_avg     = avg;
    m_stddev  = stddev;
  } // _initializeObservation()

  private void _initializeProjection(long   tailSamples,
                                     double fit,
                                     double t_999, 
                                     double t_9999)
  {
    m_tailSamples = tailSamples;
    m_fit         = fit;
    m_pct999      = t_999;
    m_pct9999     = t_9999;
    // Ties the flag's reset to construction, so a newly built summary always starts unmarked.
    m_siglvlDataOk = false;
  } // _initializeProjection()

  /**
   * Fields are protected and have no setters besides the flag's; min, max, avg, stddev and
   * tailSamples are stored but have no getters here.
   */
  protected WeeklySubdivision m_subdivision;
  protected long              m_samples;
  protected double            m_min;
  protected double            m_pct25;
  protected double            m_pct50;
  protected double            m_pct75;
  protected double            m_pct90;
  protected double            m_pct95;
  protected double            m_pct99;
  protected double            m_max;
  protected double            m_avg;
  protected double            m_stddev;
  protected long              m_tailSamples;
  protected double            m_fit;
  protected double            m_pct999;
  protected double            m_pct9999;
  protected boolean           m_siglvlDataOk;
}
