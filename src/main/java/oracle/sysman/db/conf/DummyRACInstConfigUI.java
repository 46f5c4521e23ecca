/*
 * Builds a cluster instance configuration UI whose settings object is a DummyRACInstConfigObject
 * filled from the repository: the constructor looks up the target's properties and passes its
 * host, port and SID on. It never reports itself as initialised and returns the target name it was
 * given.
 */
package oracle.sysman.db.conf;

import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class DummyRACInstConfigUI
  extends RACInstConfigUI
{

  protected String m_target = null;


  public DummyRACInstConfigUI(String target, String type, String emdUrl, PageInfo pageInfo)
  {
    m_target = target;

    // The placeholders remain for any value not read before an exception, which is swallowed; the
    // fields are read in order, so a failure after listener is read keeps the real listener but
    // placeholder port and SID.
    String listener = "(Repository failure)";
    String port = "(Repository failure)";
    String sid = "(Repository failure)";

    try {
      ConnectionService c = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                    ConnectionService.class.getName());
      EMConnection repositoryConnection = (EMConnection)c.getConnection(pageInfo.getServletRequest());

      TargetProperties props = MemberRefreshREPUtil.getTargetFromRep(repositoryConnection, type, m_target).getProperties();
      listener = props.getValue(DBConfigConstants.MACHINENAME_ATTR);
      port = props.getValue(DBConfigConstants.DATABASE_PORT);
      sid = props.getValue(DBConfigConstants.DATABASE_SID);
    }
    catch (Exception e)
    {
    }

    m_dbconfigObj = new DummyRACInstConfigObject
      (listener, port, sid, emdUrl);
  }

  public boolean isInitied()
  {
    return false;
  }

  public String getTargetName()
  {
    return m_target;
  }
}
