/*
 * Supplies the top-SQL pie slices for one wait class on the wait details page, reading each slice
 * from the AshSqlClassData in m_pieData. The parent's isSvrMan flag decides both the slice label,
 * which is the SQL id or else the plan hash, and which SQL details link builder is used.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.text.MessageFormat;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshSqlClassData;

public class WaitDetailsSqlPie extends WaitDetailsPie
{
	public WaitDetailsSqlPie(final DBMonitoringObject parentBean)
	{
		super(parentBean);
	}

	protected String getKeyDisplayValue(final int index)
	{
		AshSqlClassData data = (AshSqlClassData) m_pieData[index];
		if (((WaitDetails) m_parentBean).isSvrMan())
			return String.valueOf(data.getSqlId());
		else
			return String.valueOf(data.getSqlPlanHash());
	}

	public String getHeader()
	{		
		return MessageFormat.format(getBundle().getString("TOP_SQL_FOR_CLASS"),
				new Object[]{((WaitDetails) m_parentBean).getWaitClass()});
	}

	protected String getUrlForKey(final int index)
	{
		final String sqlId = ((AshSqlClassData) m_pieData[index]).getSqlId();
		final String planHash = String
				.valueOf(((AshSqlClassData) m_pieData[index]).getSqlPlanHash());
		String url = null;
		// A null or "0" SQL id leaves the URL null, so that slice gets no link.
		if (sqlId != null && !"0".equals(sqlId) && planHash != null)
		{
			final WaitEventAreaChart chart = ((WaitDetails) m_parentBean).getWaitAreaChart();
			final String duration = ((WaitDetails) m_parentBean).getRefreshChoice();
			final long sliderLeft = ((Long) chart.getSliderLeft()).longValue();
			final long sliderRight = ((Long) chart.getSliderRight()).longValue();
			// The isSvrMan builder receives the slider window and refresh choice; the other
			// builder receives the plan hash, SQL id and refresh choice but no slider bounds.
			if (((WaitDetails) m_parentBean).isSvrMan())
			{
				url = LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(),
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), sqlId,
						planHash, duration, null, null, String.valueOf(sliderLeft), String
								.valueOf(sliderRight), null,
						"2");
			}
			else
			{
				url = LinkingUtil.getRTSQLDetailsURLPre10g(m_parentBean.getContextPath(),
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), null, planHash,
						sqlId, null, null, duration, null, null);
			}
		}
		return url;
	}
}
