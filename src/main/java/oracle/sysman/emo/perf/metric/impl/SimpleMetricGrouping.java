/*
 * Groups measurables under a name that also selects the query signature a data source runs for
 * them. Each computeMetrics call looks up that signature, builds an input list to match its
 * parameter types, queries the data source, and wraps the result together with the grouping and
 * the sample time or interval in an OpaqueComputation. For intervals on snapshot data sources, the
 * inputs bind the interval's bounding snapshots and the caller's strings to the signature's
 * parameters in order. A static helper finds the measurables for a dotted target name by loading a
 * categorization class through reflection.
 */
package oracle.sysman.emo.perf.metric.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emo.perf.ds.DataSource;
import oracle.sysman.emo.perf.ds.QuerySignature;
import oracle.sysman.emo.perf.ds.StandardQueryCriteria;
import oracle.sysman.emo.perf.ds.StructuredResult;
import oracle.sysman.emo.perf.ds.hist.SnapshotDescriptor;
import oracle.sysman.emo.perf.ds.hist.SnapshotSQLDataSource;
import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.DeltaMetricComputation;
import oracle.sysman.emo.perf.metric.Measurable;
import oracle.sysman.emo.perf.metric.MetricComputation;
import oracle.sysman.emo.perf.metric.MetricGrouping;

public
class SimpleMetricGrouping
implements MetricGrouping {
  protected final String m_name;
  /**
   * Holds a private copy of the constructor's set; getMeasurables hands out a fresh copy each
   * time, so callers cannot change it.
   */
  protected Set          m_measurables;

  public
  SimpleMetricGrouping(String name) {
    m_name = name;
    m_measurables = new HashSet();
  }

  public
  SimpleMetricGrouping(
    String name,
    Set    measurables) {
    this(name);

    // Copies the given set instead of keeping it; a null set throws NullPointerException.
    m_measurables.addAll(measurables);
  }

  public
  QuerySignature getQuerySignature(DataSource dataSource) {
    return dataSource.getQuerySignature(m_name);
  }

  public
  String getName() {
    return m_name;
  }

  public
  Set getMeasurables() {
    return new HashSet(m_measurables);
  }

  public
  Measurable getMeasurable(String measurableName) {
    // A linear search that returns the first measurable whose name matches exactly, or null for a
    // null name or no match; if two measurables share a name, HashSet iteration order decides
    // which one comes first.
    Measurable result = null;

    if (measurableName != null) {
      for (Iterator it = m_measurables.iterator(); it.hasNext();) {
        Measurable current = (Measurable) it.next();

        if (measurableName.equals(current.getName())) {
          result = current;
          break;
        }
      }
    }

    return result;
  }


  protected
  ArrayList _marshalInputs(
    DataSource dataSource,
    Timestamp  timestamp,
    String[]   stringValues) {
    // The two-argument form returns an empty list sized for the signature's parameters, so the
    // result is just the string values in their given order.
    ArrayList inputs = _marshalInputs(dataSource, timestamp);

    if (stringValues != null) {
      for (int i = 0; i < stringValues.length; i++) {
        inputs.add(stringValues[i]);
      }
    }

    return inputs;
  }


  protected
  ArrayList _marshalInputs(
    DataSource dataSource,
    Timestamp  timestamp) {
    QuerySignature sig = getQuerySignature(dataSource);
    int typesLength = sig.getParamTypes().length;
    ArrayList inputs = new ArrayList(typesLength);

    return inputs;
  }

  protected
  ArrayList _marshalInputs(
    DataSource dataSource,
    Interval   interval,
    String[]   stringValues)
    throws Exception {
    QuerySignature sig = getQuerySignature(dataSource);
    short[] paramTypes = sig.getParamTypes();
    // A null array counts as no strings, so the length read below is zero.
    if (stringValues == null) {
      stringValues = new String[] {
      };
    }
    int stringValuesLength = stringValues.length;
    int typesLength = paramTypes.length;
    ArrayList inputs = new ArrayList(typesLength);

    // Data sources other than SnapshotSQLDataSource get an empty list, whatever the signature's
    // parameters.
    if (dataSource instanceof SnapshotSQLDataSource) {
      // The bounding snapshots fill at most two parameters; if the signature has two
      // snapshot-typed parameters but fewer than two snapshots come back, indexing throws
      // ArrayIndexOutOfBoundsException.
      SnapshotDescriptor[] boundingSnaps =
        ((SnapshotSQLDataSource) dataSource).getBoundingSnapshots(interval);
      int intInputs = 0, otherInputs = 0;

      // the first two parameters of type 12 or 68 are bound to the bounding snapshots
      for (int i = 0; i < typesLength; i++) {
        if ((paramTypes[i] == 12 || paramTypes[i] == 68) &&
            intInputs < 2) {
          inputs.add(boundingSnaps[intInputs++]);
        }
        else if (paramTypes[i] != 0 &&
            otherInputs < stringValuesLength) {
          // Any other nonzero type takes the next caller string until the strings run out, and
          // every remaining slot gets null; for example, types {12, 1, 68, 1} with strings {"x"}
          // give [snap0, "x", snap1, null].
          inputs.add(stringValues[otherInputs++]);
        }
        else {
          inputs.add(null);
        }
      }
    }

    return inputs;
  }


  protected
  ArrayList _marshalInputs(
    DataSource dataSource,
    Interval   interval)
    throws Exception {
    return _marshalInputs(dataSource, interval, new String[] {
      });
  }


  protected
  MetricComputation _marshalOutputs(
    Timestamp        sampleTime,
    StructuredResult result) {
    // Wraps the result with this grouping and the sample time; the interval overload below does
    // the same with the interval.
    return new OpaqueComputation(this, result, sampleTime);
  }


  protected
  DeltaMetricComputation _marshalOutputs(
    Interval         interval,
    StructuredResult result) {
    return new OpaqueComputation(this, result, interval);
  }


  static
  Set _getMeasurablesFor(
    String targetName,
    String version) {
    HashSet measurables = new HashSet();
    // The first dot-separated token names the categorization class and the second names the
    // category; for example, "OraWait.system_event" loads OraWaitMeasurables and asks it for
    // system_event.
    StringTokenizer tokenizer = new StringTokenizer(targetName, ".");

    // An empty target name has no tokens and gives an empty set without any lookup.
    if (tokenizer.hasMoreTokens()) {
      Object measurableCategorization = null;
      StringBuffer categorizationClassName =
        new StringBuffer("oracle.sysman.emo.perf.metric.impl.");
      categorizationClassName.append(tokenizer.nextToken()).append(
          "Measurables");

      try {
        // The factory is invoked with a null receiver, so the named class must declare
        // getMeasurableCategorization(String) as a static method.
        measurableCategorization =
          Class.forName(categorizationClassName.toString())
          .getDeclaredMethod("getMeasurableCategorization",
              new Class[] {
            String.class
          })
          .invoke(null, new String[] {
            version
          });

        // A result that is not a MeasurablesCategorization is ignored, and a missing category
        // token becomes the empty string.
        if (measurableCategorization instanceof MeasurablesCategorization) {
          String category = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";

          measurables.addAll(
              ((MeasurablesCategorization) measurableCategorization)
              .getMeasurablesFor(category));
        }
      }
      catch (Exception swallow) {
        // Any failure to load, find or invoke the factory is logged at error level with its stack
        // trace, and the empty set is returned instead of an exception.
        ExceptionLogger logger =
          new ExceptionLogger("em.Database.Measurables");
        if (logger.isErrorEnabled()) {
          StringBuffer msg = new StringBuffer();
          msg.append("unable to get measurables for ");
          msg.append(targetName).append(", version ").append(version);
          logger.error(msg.toString());
          logger.logStackTrace(swallow);
        }
      }
    }

    return measurables;
  }

  public
  MetricComputation computeMetrics(
    DataSource dataSource,
    Timestamp  timestamp,
    String[]   stringValues)
    throws Exception {
    QuerySignature sig = getQuerySignature(dataSource);
    ArrayList inputs = _marshalInputs(dataSource, timestamp, stringValues);
    // The inputs are bound according to the signature's own parameter types.
    StructuredResult result =
      inputs == null ?
      dataSource.query(sig, new StandardQueryCriteria()) :
      dataSource.query(sig, new StandardQueryCriteria(inputs,
          sig.getParamTypes()));

    return _marshalOutputs(timestamp, result);
  }

  public
  DeltaMetricComputation computeMetrics(
    DataSource     dataSource,
    Interval       interval,
    String[]       stringValues)
    throws Exception {
    QuerySignature sig = getQuerySignature(dataSource);
    // Unlike the point-in-time form, the interval inputs begin with the bounding snapshots when
    // the source is a SnapshotSQLDataSource.
    ArrayList inputs = _marshalInputs(dataSource, interval, stringValues);
    StructuredResult result =
      inputs == null ?
      dataSource.query(sig, new StandardQueryCriteria()) :
      dataSource.query(sig, new StandardQueryCriteria(inputs,
          sig.getParamTypes()));

    return _marshalOutputs(interval, result);
  }
}
