package oracle.sysman.emo.model;

import java.sql.Timestamp;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.MetadataFacility;
import oracle.sysman.emo.perf.hist.ObjectArraySet;
import oracle.sysman.emo.perf.hist.OraTypeId;

import org.apache.log4j.Category;

// TODO : JavaDoc
public abstract class OraConcept implements Comparable
{
  final static String  WILDCARD_KEY = "%";

  /**
   * Method that generically returns the type of
   * the instance. The specified type identifier
   * is used for object construction.
   *
   * @return the type of the concept represented
   * by the instance.
   */
  public OraTypeId getTypeId()
  {
    return m_typeId;
  }

  /**
   * Method that generically returns the instance to which
   * this concept belongs. For an <code>OraInstance</code>
   * constructed without an instance, this is the object itself.
   *
   * @return the instance to which this concept belongs.
   */
  public OraInstance getInstance()
  {
    return m_instance;
  }

  public abstract String[] getKey();

  /**
   * @see java.lang.Comparable#compareTo(Object)
   */
  public int compareTo(Object o)
  {
    int r;

    // Objects of unrelated classes are ordered by hash code difference, which can overflow int and
    // is not a stable total order; null sorts first.
    if (!(o instanceof OraConcept) || !getClass().isInstance(o) && !o.getClass().isInstance(this))
    {
      r = (o == null ? 1 : hashCode() - o.hashCode());
    }
    else
    {
      // Related classes compare key arrays element by element.
      r = ObjectArraySet.contrast(getKey(), ((OraConcept)o).getKey());
    }

    return r;
  }

  static void logStackTrace(Throwable t)
  {
    (new ExceptionLogger(s_log)).logStackTrace(t);
  }

  protected IntervalDataSeries _encodeStartups(IntervalDataSeries ids)
  {
    Timestamp[] startups = new Timestamp[0];

    if (ids != null && m_instance != null)
    {
      try
      {
        startups = m_instance.getStartupTimestamps(ids.getInterval());
      }
      catch (Throwable t)
      {
        logStackTrace(t);
      }
      finally
      {
        // Runs even when the startup lookup fails; the array then stays empty and the series gets
        // no discontinuities.
        for (int i = 0; i < startups.length; i++)
        {
          ids.addDiscontinuity(startups[i]);
        }
      }
    }
    return ids;
  }

  protected OraConcept(OraTypeId typeId, OraInstance instance, MetadataFacility metadata)
  {
    m_typeId = typeId;
    // An OraInstance built without an instance becomes its own instance.
    m_instance = (instance == null && this instanceof OraInstance ? (OraInstance)this : instance);
    m_metadata = metadata;
  }

  protected OraConcept(OraTypeId typeId, MetadataFacility metadata)
  {
    this(typeId, null, metadata);
  }

  private OraConcept()
  {
    this(null, null, null);
  }

  // Attributes/references
  protected final OraTypeId m_typeId;
  protected final OraInstance m_instance;
  protected MetadataFacility  m_metadata;

  // Static Attributes
  final static Category s_log = Category.getInstance("em.Database.Instance.Model");
}
