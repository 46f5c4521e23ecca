/*
 * Narrows the inherited top-consumer table to one service. collectMetricResult copies the
 * superclass result into m_metricResult, keeping only rows whose serv value equals m_service, and
 * getTotalCount sums sample counts for that service alone. The first call takes the source's type
 * header; later calls clear the old rows in place before refilling them.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.util.ValueResolver;

public class Modules extends TopSM
{

	protected ServiceDetails m_parent;

	protected String m_service;

	public Modules(String service)
	{
		m_service = service;
	}

	public void setParent(ServiceDetails parent)
	{
		m_parent = parent;
	}

	public MetricResult collectMetricResult()
	throws Exception
	{
		Vector v_valuerow = null;
		MetricResult result = super.collectMetricResult();
		if(result != null)
		{
			if(m_metricResult == null)
			{
				m_metricResult = new MetricResult();
				m_metricResult.setTypeHdr(result.getTypeHdr());
			} else
			{
				v_valuerow = m_metricResult.getValueRows();
				if(v_valuerow != null)
					v_valuerow.removeAllElements();
			}
			m_metricResult.setComputeDate(result.getComputeDate());
			v_valuerow = result.getValueRows();
			if(v_valuerow != null)
			{
				// keep only the rows belonging to this service
				for(int i = 0; i < v_valuerow.size(); i++)
				{
					ValueRow row = (ValueRow)v_valuerow.elementAt(i);
					if(row.getValue("serv").equals(m_service))
						m_metricResult.addValueRow(row);
				}

			}
		} else
		{
			// A missing source result drops the cached one, so the next non-null result rebuilds
			// it with a fresh type header.
			m_metricResult = null;
		}
		return m_metricResult;
	}

	public boolean isColumnHidden(int col)
	{
		if(col == 0)
			return true;
		else
			return super.isColumnHidden(col);
	}

	/**
	 * Sums the counts of level-1 entries whose service, resolved to a name through m_conn, equals
	 * m_service. For example, entries of 4 and 6 for this service and 9 for another give 10.
	 */
	protected int getTotalCount(DimensionData da)
	{
		AshData didata[] = da.getLevelDataForWaitState(1, 2, AshSystemLevel.ALL_STATE_INDEX);
		int count = 0;
		for(int i = 0; i < didata.length; i++)
		{
			AshSMClassData cdata = (AshSMClassData)didata[i];
			if(m_service.equals(ValueResolver.getServiceName(cdata.getService(), m_conn)))
				count += cdata.getCount();
		}

		return count;
	}

	/**
	 * No add button is shown without a non-blank service name.
	 */
	public boolean getShowAddButton()
	{
		if(m_service == null || m_service.trim().equals(""))
			return false;
		else
			return super.getShowAddButton();
	}
}
