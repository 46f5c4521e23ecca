package oracle.sysman.emo.perf.bean.sesn.em2go;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.perf.bean.sesn.TopSessions;

import org.apache.log4j.Category;

/**
 * This class represents the list of the top most active sessions. This is
 * the em2go extension of TopSessions.
 */
public class TopSessionsEm2go extends TopSessions
{
    private static final Category m_log = Category.getInstance("em.db.perf.session.em2go");

	public TopSessionsEm2go()
	{
		super();
		// The default view and statistic category are looked up from the bundle, so they follow
		// the locale of that bundle.
		m_viewBy = getBundle().getString("TS_CPU");
		m_selectedStatCategory = getBundle().getString("USER");
		// Paging starts at the first row each time a bean is built.
		setIndexOfFirstVisibleRow(0);
	}
	
	public String getUrlAt(int row, int column)
	{
        // the SID data is in the first column if we are not displaying the instance
		if ((showInstName() && column == 1) || 
            (!showInstName() && column == 0))
		{
			String url =LinkingUtil.getSessionDetailsURL(
				getContextPath(),
				"/console/database/em2go/instance/sessionDetails",
				"doLoad",
				getTargetName(),
				getTargetType(),
				(String)getDataAt(row, 0),
				"topSessions","1");		
			return url;
		}
		else
			return null;
	}
}
