package oracle.sysman.emo.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emo.perf.hist.ExceptionLogger;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.Timestamped;
import oracle.sysman.emo.perf.metric.OrderingSpecification;
import oracle.sysman.emo.util.DbFileAttr;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

// TODO : JavaDoc
public class OraFile extends OraResource
{
  protected String m_name, m_tablespace;

  public static OraActionableWait[] getActionableWaits(OraInstance dbms, Interval interval) throws Exception
  {
    // Only waits in the "User I/O" class are considered, and only those whose resource is a file
    // are kept.
    OraWaitClass                      uio = dbms.getWaitClass("User I/O");
    OraActionableWait[]               ps = dbms.getActionableClassifiedWaits
    (
      uio, interval
    );
    ArrayList                         actWaits =
      new ArrayList(20
    );

    for (int i = 0, n = ps.length; i < n; i++)
    {
      if (ps[i].getResource() instanceof OraFile)
      {
        actWaits.add(ps[i]);
      }
    }

    // The empty typed array makes toArray return an OraActionableWait[].
    return ((OraActionableWait[])actWaits.toArray(OraActionableWait._ACTIONABLEWAIT_LIST_TYPE));
  }

  public static OraFile[] getWaitedOnFiles(OraInstance instance, Interval interval, OraWaitClass waitClass, OrderingSpecification waitOrdering) throws Exception
  {
    return ((OraFile[])getWaitedOnResources(instance, (oraFileClass == null ? (oraFileClass = classForName("oracle.sysman.emo.model.OraFile")) : oraFileClass), interval, waitClass, waitOrdering));
  }

  public static Map lookupFileNames(OraInstance instance, Timestamped timestamps, ArrayList fileNumbers)
  {
    return (instance._toFileNames(fileNumbers, timestamps));
  }

  public static void lookupAttributes(List dbFiles)
  {
    //
    // Calling the facility function if necessary
    //
    if (dbFiles != null && dbFiles.size() != 0)
    {
      OraInstance       instance = null;
      ValueResolver     valueRes = null;
      int               dbFileCount = dbFiles.size();
      int[]             fileNumbers = new int[dbFileCount];

      for (int i = 0; i < dbFileCount; i++)
      {
        OraFile dbFile = (OraFile)dbFiles.get(i);

        // File numbers are narrowed from long to int for the lookup; numbers beyond int range
        // would wrap.
        fileNumbers[i] = (int)dbFile.getNumber();
        if (instance == null)
        {
          // The instance of the first file serves the whole list; all files are assumed to belong
          // to it.
          instance = dbFile.m_instance;
        }
      }

      if (instance != null)
      {
        EMConnection  conn;

        // Select any instance.
        conn = instance._getConnection();
        try
        {
          valueRes = ValueResolver.getValueResolver(conn);
        }
        catch (Exception e)
        {
          ExceptionLogger   eLog = new ExceptionLogger("em.database.historical");

          if (eLog.isErrorEnabled())
          {
            eLog.error(e + ": " + e.getMessage());
            eLog.logStackTrace(e);
          }
        }
      }

      // If no resolver could be obtained, names and tablespaces stay as they were and are resolved
      // lazily by the getters.
      if (valueRes != null)
      {
        DbFileAttr[]  dbFileAttrs = valueRes.getHistDbFile(fileNumbers);

        for (int i = 0; i < dbFileCount; i++)
        {
          OraFile dbFile = (OraFile)dbFiles.get(i);

          // Assumes the attribute array matches the input order and length, one entry per file
          // number.
          dbFile.m_name = dbFileAttrs[i].name;
          dbFile.m_tablespace = dbFileAttrs[i].tablespaceName;
        }
      }
    }
  }

  public String getName()
  {
    if (m_name == null)
    {
      // Resolved lazily from the file number and then cached; a null result is retried on every
      // call.
      m_name = m_instance._toFileName(new Long(m_number).toString(), m_interval);
    }

    return m_name;
  }

  public String getTablespace()
  {
    if (m_tablespace == null)
    {
      m_tablespace = m_instance._toTablespaceName(new Long(m_number).toString(), m_interval);
    }

    return m_tablespace;
  }

  /**
   * Returns the file number that was observed in it's canonic form.
   * in the context on the occasion this instance was created.
   *
   * @return the file number that was observed in it's canonic form.
   * in the context on the occasion this instance was created.
   */
  public long getNumber()
  {
    return m_number;
  }

  /**
   * Returns the name of the file as observed by the database.
   *
   * The returned value may be <code>null</code>; the client should
   * always check it.
   *
   * @return name of the file as observed by the database or
   * <code>null</code> if there is none.
   */
  public String getFullName()
  {
    return getName();
  }

  public String[] getKey()
  {
    // Files key on their number, not their name, so a file built from a name alone keys on a
    // number of 0.
    return (new String[] {new Long(m_number).toString()});
  }

  OraFile(OraInstance instance, String name)
  {
    super(null, instance, null);
    m_name = name;
  }

  OraFile(OraInstance instance, long number)
  {
    super(null, instance, null);
    m_name = null;
    m_number = number;
  }

  // Static
  static Class  classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  static Class  oraFileClass;
}
