/*
 * Draws the pie of top sessions for a wait class, labelling each slice "user(session id)" and
 * linking it to that session's details page. setData stores the slices through the superclass and
 * then loads user names for every slice's user id into the ValueResolver of the parent's
 * connection, so the labels can be resolved later. Labels and URLs read m_pieData with each entry
 * cast to AshSessionClassData, so setData must run before the chart data source is built.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSessionClassData;
import oracle.sysman.emo.util.ValueResolver;

public class WaitDetailsSessionPie extends WaitDetailsPie
{

  public WaitDetailsSessionPie(DBMonitoringObject parentBean)
  {
    super(parentBean);
  }

  /**
   * Method called by getPieDataSource to get the key display value for a
   * given index in the pieData.
   */
  protected String getKeyDisplayValue(int index)
  {
    // Any failure, including a resolver error, gives an empty label instead of an exception.
    try
    {
      String username = _getUserName(index);
      String sessionId = String.valueOf(((AshSessionClassData)m_pieData[index]).getSessionId());

      // E.g. user HR with session id 42 gives "HR(42)".
      return(username+"("+sessionId+")");
    }catch(Exception e)
    {
      return("");
    }
  }

  /**
   * Returns the header.
   */
  public String getHeader()
  {
    // The parent's wait class fills the placeholder in the bundle text.
    return(MessageFormat.format(getBundle().getString("TOP_SESS_FOR_CLASS"),
                                new Object[]{((WaitDetails)m_parentBean).getWaitClass()}));
  }

  /**
   * Method called by getPieDataSource to get the URL for a given index in the
   * pieData
   */
  protected String getUrlForKey(int index)
  {
    String sessionId = String.valueOf(((AshSessionClassData)m_pieData[index]).getSessionId());
    String sessionSerial = String.valueOf(((AshSessionClassData)m_pieData[index]).getSessionSerialNumber());
    // Stays null for session id 0, which leaves that slice without a link.
    String sessionURL = null;

    // Don't give a URL for sessions with id==0
    if (!(sessionId == null || "0".equals(sessionId)))
       sessionURL = LinkingUtil.getSessionDetailsURL(m_parentBean.getContextPath(),
                                                     sessionId,
                                                     sessionSerial,
                                                     m_parentBean.getTargetName(),
                                                     m_parentBean.getTargetType());

    return(sessionURL);
  }

  /**
   * Returns false both when the lookup throws and when it finds no name.
   */
  private boolean _hasUserName(int index)
  {
    String username = null;
    long userId = ((AshSessionClassData)m_pieData[index]).getUserId();

    try
    {
      username = _getValueResolver().getUserName(userId);
    }catch(Exception e)
    {}

    if (username == null)
      return(false);
    else
      return(true);
  }

  private String _getUserName(int index)
    throws Exception
  {
    long userId = ((AshSessionClassData)m_pieData[index]).getUserId();

    String username = _getValueResolver().getUserName(userId);

    // A null name means the resolver does not know the user id, so the DROPPED_USER text is shown;
    // exceptions go to getKeyDisplayValue.
    if (username == null)
      username = getBundle().getString("DROPPED_USER");

    return(username);

  }

  private long[] _getUserIDs()
  {
    // One id per slice in slice order; duplicate ids are passed on as they are.
    long[] userIds = new long[m_pieData.length];
    for (int i=0; i<m_pieData.length; i++)
      userIds[i] = ((AshSessionClassData)m_pieData[i]).getUserId();

    return(userIds);
  }

  /**
   *  Method to initialize the bean
   */
  public void setData(AshData[] pie_data, int sample_count, int top_count)
  {
    super.setData(pie_data, sample_count, top_count);

    // Initialize the list of users
    try
    {
      // A failed preload is ignored; each label still asks the resolver for its name.
      _getValueResolver().updateUsersMap(_getUserIDs(), m_parentBean.getConnection());
    }catch(Exception e)
    {}

  }

  private ValueResolver _getValueResolver()
    throws Exception
    {
      // The resolver is fetched on every call for the parent's current connection.
      return(ValueResolver.getValueResolver(m_parentBean.getConnection()));
    }
}
