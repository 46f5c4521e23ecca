/*
 * Wraps a measurable together with the name of the result column that holds its value. The name is
 * answered through Selected, and every Measurable call (name, units and both forms of quantify) is
 * forwarded unchanged to the wrapped measurable.
 */
package oracle.sysman.emo.perf.metric.impl;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.ds.Selected;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalData;
import oracle.sysman.emo.perf.hist.TimestampedData;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.MeasuredTarget;
import oracle.sysman.emo.perf.metric.UnitType;

public
class SelectedMetricAdapter
implements Measurable, Selected {
  protected Measurable m_measurable;
  protected String     m_returnName;

  public
  SelectedMetricAdapter(
    Measurable measurable,
    String     rc) {
    m_measurable = measurable;
    m_returnName = rc;
  }

  // Implementation of Selected
  public
  String getReturnName() {
    return m_returnName;
  }


  // Implementation of Measurable
  public
  String getName() {
    return m_measurable.getName();
  }

  public
  UnitType getUnits() {
    return m_measurable.getUnits();
  }

  public
  TimestampedData quantify(
    MeasuredTarget target,
    Timestamp      timestamp,
    String[]       params)
    throws Exception {
    return m_measurable.quantify(target, timestamp, params);
  }

  public
  IntervalData quantify(
    MeasuredTarget target,
    Interval       interval,
    String[]       params)
    throws Exception {
    return m_measurable.quantify(target, interval, params);
  }

  /**
   * equals hands the comparison to the wrapped measurable and hashCode is the wrapped
   * measurable's, so this adapter's return name plays no part in either.
   */
  public
  boolean equals(Object otherObject) {
    return m_measurable.equals( otherObject);
  }

  public
  int hashCode() {
    return m_measurable.hashCode();
  }

  private
  SelectedMetricAdapter() {
  }
}
