/*
 * Signals that a database instance is not managed. The instance is identified either by database
 * id and instance number or by host and instance name, and an optional Statspack schema can be
 * attached. getMessage builds its text from whichever identity was supplied.
 */
package oracle.sysman.emo.perf.hist;

public class NoSuchInstanceException extends Exception
{
  private long m_dbId;
  private int m_instanceNum;
  private String
    m_hostName,
    m_instanceName,
    m_statspackSchema;

  public NoSuchInstanceException()
  {
    // -1 marks the numeric identity as absent, which is what getMessage tests for.
    m_dbId = -1;
    m_instanceNum = -1;
    m_hostName =
    m_instanceName = null;
  }

  public NoSuchInstanceException(long dbId, int instanceNumber)
  {
    m_dbId = dbId;
    m_instanceNum = instanceNumber;
    m_hostName =
    m_instanceName = null;
  }

  public NoSuchInstanceException
  (String hostNameInput, String instanceNameInput)
  {
    m_hostName = hostNameInput;
    m_instanceName = instanceNameInput;
    m_dbId = -1;
    m_instanceNum = -1;
  }

  public void setStatspackSchema(String statspackSchemaInput)
  { m_statspackSchema = statspackSchemaInput; }

  public String getMessage()
  {
    StringBuffer toReturn = new StringBuffer();

    // The numeric identity takes precedence over the names, and with neither the generic text is
    // used. For example, dbId 12 and instance 1 give "Database instance
    // <dbid:12,instance_number:1> is not managed".
    if (m_dbId != -1 && m_instanceNum != -1)
    {
      toReturn = new StringBuffer(
          "Database instance <dbid:" + new Long(m_dbId).toString()
          + ",instance_number:" + new Integer(m_instanceNum).toString()
          + "> is not managed");
    }
    else if (m_hostName != null && m_instanceName != null)
    {
      toReturn = new StringBuffer(
          "Database instance <host_name:" + m_hostName
          + ",instance_name:" + m_instanceName
          + "> is not managed");
    }
    else
    {
      toReturn = new StringBuffer("No single default database instance");
    }

    // An unset or empty schema adds nothing; otherwise " (Statspack schema: X)" is appended to
    // whichever message was chosen.
    if (m_statspackSchema != null && m_statspackSchema.length() > 0)
    { toReturn.append(' ').append("(Statspack schema: ")
      .append(m_statspackSchema).append(')'); }

    return toReturn.toString();
  }
}
