// Stand-in for the network object library's alias: a name that points at another directory entry.
package oracle.net.common.netObject;

public class ServiceAlias extends NetObject
{
  private String m_aliasedName;
  private String m_contextDN;

  public ServiceAlias(String name, String aliasedName, String oracleContextDN)
  {
    super(name);
    m_aliasedName = aliasedName;
    m_contextDN = oracleContextDN;
  }

  public String getAliasedName() { return m_aliasedName; }
  public void setAliasedName(String v) { m_aliasedName = v; }
  public String getOracleContextDN() { return m_contextDN; }

  public String toValueString()
  {
    return "(ALIAS=(ALIASED_OBJECT_NAME=" + m_aliasedName + ")(ORACLE_CONTEXT=" + m_contextDN + "))";
  }

  public String toString()
  {
    return m_name + "=" + toValueString();
  }
}
