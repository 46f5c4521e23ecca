/*
 * Generic table model for wait-detail breakdowns: setData flattens one- or two-dimensional arrays
 * of AshData into m_ashDataList along with the total sample count, and every accessor reads rows
 * from that list by index. Column 0 shows each row's share of samples as a percentage, and column
 * 1 shows a key whose text, link, column name and sort order come from abstract methods that
 * subclasses implement. Grouped cells render either a percentage or a stacked bar whose segments
 * take colors from the parent's chart and link to wait histogram or wait detail pages. After reset
 * the list is null, getRowCount returns 0 and _isDataAvailable returns false.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.ash.AshClassData;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshDataList;
import oracle.sysman.emo.perf.metric.ash.AshEventData;
import oracle.sysman.emo.perf.metric.ash.AshHelper;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Category;

public abstract class WaitDetailsTable extends WaitDetailsTableJspBean
{

	private static Category   s_log          = Category.getInstance("em.db.perf.session");
	/**
	 * Table rows; null until setData and again after reset. _doSort reorders it in place, so row
	 * indexes follow the current sort order.
	 */
	protected AshDataList m_ashDataList;

	public WaitDetailsTable(DBMonitoringObject parentBean)
	{
		super(parentBean);
	}

	/**
	 * Replaces any earlier list with a new one in array order; initTwoDDataSource runs last so it
	 * sees both the new list and the new sample count.
	 */
	void setData(AshData[] ashDataList, int sampleCount)
	{
		m_ashDataList = new AshDataList();
		for (int i = 0; i < ashDataList.length; i++)
			m_ashDataList.add(ashDataList[i]);

		this.m_sampleCount = sampleCount;
		initTwoDDataSource();

	}

	/**
	 * Flattens row by row, e.g. [[a, b], [c]] becomes a, b, c.
	 */
	void setData(AshData[][] ashClasses, int sampleCount)
	{
		m_ashDataList = new AshDataList();
		for (int i = 0; i < ashClasses.length; i++)
		{
			for (int j = 0; j < ashClasses[i].length; j++)
				m_ashDataList.add(ashClasses[i][j]);
		}
		this.m_sampleCount = sampleCount;
		initTwoDDataSource();

	}

	public String getSampleCountMessage()
	{
		return MessageFormat.format(this.getBundle().getString("TOTAL_SAMPLE_COUNT"),
									new Object[]
									{ new Integer(this.m_sampleCount) });
	}

	void reset()
	{
		super.reset();
		this.m_ashDataList = null;

	}

	/**
	 * Maps a wait event number to its name using the parent's connection.
	 */
	protected String _getEventNameFromNum(int eventNum)
	{
		return WaitsList.getEventNameFromNum(eventNum, m_parentBean.getConnection());

	}

	protected boolean _isDataAvailable()
	{
		return m_ashDataList != null;
	}

	/**
	 * Default comparator for sort columns 0 and 1; any other column returns 0, which leaves the
	 * order unchanged because Collections.sort is stable. Null rows go last in either direction.
	 */
	protected int _compareEvents(Object baseKey, Object compKey, boolean isAscending,
			int sortedColumns)
	{
		if (baseKey == null && compKey == null)
			return 0;
		if (baseKey == null && compKey != null)
			return 1; // move null's to bottom except in case of both null
		if (baseKey != null && compKey == null)
			return -1; // move null's to bottom except in case of both null

		AshKeyAndData baseData = (AshKeyAndData) baseKey;
		AshKeyAndData compData = (AshKeyAndData) compKey;
		int retVal = 0;

		switch (sortedColumns)
		{
			case 0:
				// Ascending 5 versus 3 gives 1; descending gives -1.
				int baseCount = baseData.getTotalCount();
				int compCount = compData.getTotalCount();

				if (isAscending)
					retVal = (baseCount > compCount) ? 1 : ((baseCount < compCount) ? -1 : 0);
				else
					retVal = (compCount > baseCount) ? 1 : ((compCount < baseCount) ? -1 : 0);
				break;

			case 1:
				retVal = compareKeys(baseData.getFirstAshData(), compData.getFirstAshData(),
						isAscending);
				break;

		}

		return retVal;
	}

	public int getRowCount()
	{
		return this.m_ashDataList == null ? 0 : m_ashDataList.size();
	}

	/**
	 * A list with exactly one row is left as is and false is returned; a null list also returns
	 * false, while an empty list counts as sorted.
	 */
	protected boolean _doSort(int col, boolean isAscending)
	{
		boolean sort = false;
		// we don't want to sort only one row
		if (this.m_ashDataList != null && this.m_ashDataList.size() != 1)
		{
			Collections.sort(this.m_ashDataList, this.getRowComparator(col, isAscending));
			sort = true;
		}

		return sort;
	}

	protected abstract String getUrlForKey(int row);

	protected abstract String getDisplayValueForKey(int row);

	protected abstract String getColumnNameForKey();

	protected abstract int compareKeys(AshData baseData, AshData compData, boolean isAscending);

	/**
	 * Only the key column carries a link; other columns return null.
	 */
	public String getUrlAt(int row, int col)
	{
		String retVal = null;

		switch (col)
		{
			case 1:
				retVal = getUrlForKey(row);
				break;
		}

		return retVal;
	}

	public Object getDataAt(int row, int col)
	{
		String val = null;

		switch (col)
		{
			// Share of samples, e.g. a count of 30 out of 120 samples gives 25.0 before
			// _formatData; with no samples "0.0" is returned to avoid dividing by zero.
			case 0:
				if (this.m_sampleCount > 0)
					val = String
							.valueOf(_formatData(100.0 * ((AshEventData) this.m_ashDataList
									.getAshData(row)).getCount() / m_sampleCount));
				else
					val = "0.0";
				break;

			case 1:
				val = this.getDisplayValueForKey(row);
				break;

		}

		return val;
	}

	public Object getDataAt(int row, int col, int groupIdx)
	{
		Object val = null;

		// Group 1 shows the row's total count as a percentage; any other group renders a stacked
		// bar of the row's entries.
		if (groupIdx == 1)
		{
			if (m_sampleCount > 0)
			{
				val = String
						.valueOf(_formatData(100.0 * (float) m_ashDataList.getCount(row) / m_sampleCount));
			}
			else
			{
				val = "0.0";
			}
		}
		else
		{
			ArrayList colArr = new ArrayList();
			ArrayList legendValues = new ArrayList();
			int totalValue = 0;

			ArrayList ashdata = this.m_ashDataList.getAshDataList(row);
			// The type of the list's first entry decides event or class mode for every row.
			boolean isAshEvent = (this.m_ashDataList.getAshData(0) instanceof AshEventData)
					? true : false;
			// First pass: builds a legend entry and a segment value for each entry and sums them
			// into totalValue for the bar width.
			for (int j = 0; j < ashdata.size(); j++)
			{
				if (isAshEvent)
					legendValues.add(new ChartLegendEntry(((AshEventData) ashdata.get(j))
							.getWaitEvent(), null, null));
				else
					legendValues
							.add(new ChartLegendEntry(AshHelper
									.getClassForWaitStateIndex(((AshClassData) ashdata.get(j))
											.getWaitStateIdx()), null, null));
				colArr.add(new Integer(((AshData) ashdata.get(j)).getCount()));
				totalValue = totalValue + (((AshData) ashdata.get(j)).getCount());
			}

			double[] valArr = new double[colArr.size()];
			for (int i = 0; i < valArr.length; i++)
				valArr[i] = ((Integer) colArr.get(i)).doubleValue();

			ArrayList dataSource = new ArrayList(1);
			dataSource.add(valArr);

			String[] chipString = new String[valArr.length];
			HashMap colors = ((WaitDetailsJspBean) this.m_parentBean).getMasterChartColors();

			ArrayList colorTable = ((WaitDetailsJspBean) this.m_parentBean).getWaitAreaChart()
					.getWaitColorsTable();

			int stckIdx = 0;
			EmChartImageMapItem[][] shortMap = new EmChartImageMapItem[1][valArr.length];
			// Second pass: picks each segment's color, link and tooltip in the same order as the
			// values.
			for (int j = 0; j < ashdata.size(); j++)
			{
				int waitStateIdx = -1;
				int dataCount = ((AshData) ashdata.get(j)).getCount();
				String legend = null;
				Integer colorIdx = null;
				if (isAshEvent)
				{
					legend = ((AshEventData) ashdata.get(j)).getWaitEvent();
					colorIdx = (Integer) colors.get(legend);
				}
				else
				{
					waitStateIdx = ((AshClassData) ashdata.get(j)).getWaitStateIdx();
					legend = AshHelper.getClassForWaitStateIndex(waitStateIdx);
					colorIdx = (Integer) colors.get(new Integer(waitStateIdx));
				}
				Color color = null;

				// The parent's color map is keyed by event name or by wait-state index; when there
				// is no entry, the segment's position j in the color table is used instead.
				if (colorIdx != null)
					color = (Color) colorTable.get(colorIdx);
				else
					color = (Color) colorTable.get(j);

				chipString[stckIdx] = ChartColorTable.getDefault().getColorChip(color);
				String linkForWaitEvent = null;
				if (isAshEvent)
				{
					// no histogram link for the SGA data source
					if (!"SGA".equals(m_parentBean.getServletRequest().getParameter("datasource")))
					{
						if(m_parentBean.getConnection().isVersionEqualOrHigher(
								"10"))
						{
							linkForWaitEvent = LinkingUtil.getWaitHistogramURL(m_parentBean
									.getContextPath(), m_parentBean.getTargetName(),
									m_parentBean.getTargetType(), legend);
						}
				    }
				} // end if isAshEvent
				else
				{
					WaitEventAreaChart chart = ((WaitDetails) this.m_parentBean)
							.getWaitAreaChart();
					// The slider window is added to the link only when both bounds are Long;
					// otherwise the link carries no window.
					if (chart.getSliderLeft() instanceof Long
							&& chart.getSliderRight() instanceof Long)
						linkForWaitEvent = LinkingUtil.getWaitDetailsURL(m_parentBean
								.getContextPath(), m_parentBean.getTargetName(), m_parentBean
								.getTargetType(), legend, ((WaitDetails) this.m_parentBean)
								.getTabName(), ((Long) chart.getSliderLeft()).longValue(),
								((Long) chart.getSliderRight()).longValue());
					else
						linkForWaitEvent = LinkingUtil.getWaitDetailsURL(m_parentBean
								.getContextPath(), m_parentBean.getTargetName(), m_parentBean
								.getTargetType(), legend);
				}

				// Tooltip text, e.g. 10 of 80 samples gives "legend (12.5%)" after formatting.
				shortMap[0][stckIdx++] = new EmChartImageMapItem(legend + " ("
						+ String.valueOf(_formatData(100.0 * dataCount / m_sampleCount)) + "%)",
						linkForWaitEvent);
			}
			StackedCigar cigar = new StackedCigar(dataSource);
			cigar.setColumns(legendValues);

			cigar.setSegmentColorChips(chipString);
			// Width is scaled against the largest row using integer division: a total of 40
			// against a maximum of 80 gives 75.
			cigar.setColumnWidth(150 * totalValue
					/ m_ashDataList.getMaximumCount());
			cigar.setLegendLabel("dummy");

			cigar.setSegmentDescriptors(shortMap);
			val = cigar.getCigar(0);
		}
		return val;
	}

	/**
	 * Draws a single-segment bar in barColor, with a percentage tooltip and no link; group 1 is
	 * handled as in the three-argument overload.
	 */
	public Object getDataAt(int row, int col, int groupIdx, Color barColor)
	{
		Object val = null;

		if (groupIdx == 1)
		{
			if (m_sampleCount > 0)
			{
				val = String
						.valueOf(_formatData(100.0 * (float) m_ashDataList.getCount(row) / m_sampleCount));
			}
			else
			{
				val = "0.0";
			}
		}
		else
		{
			ArrayList legendValues = new ArrayList();

			double[] valArr = new double[1];
			valArr[0] = m_ashDataList.getCount(row);
			legendValues.add(new ChartLegendEntry(" ", null, null));

			ArrayList dataSource = new ArrayList(1);
			dataSource.add(valArr);

			String[] chipString = new String[valArr.length];

			EmChartImageMapItem[][] shortMap = new EmChartImageMapItem[1][valArr.length];
			int stckIdx = 0;
			int dataCount = m_ashDataList.getCount(row);

			chipString[stckIdx] = ChartColorTable.getDefault().getColorChip(barColor);

			shortMap[0][stckIdx++] = new EmChartImageMapItem(
					String.valueOf(_formatData(100.0 * dataCount / m_sampleCount)) + "%", null);

			StackedCigar cigar = new StackedCigar(dataSource);
			cigar.setColumns(legendValues);

			cigar.setSegmentColorChips(chipString);
			// Same scaling as the stacked bar, here using the row's count alone.
			cigar.setColumnWidth(150 * dataCount
					/ m_ashDataList.getMaximumCount());
			cigar.setLegendLabel("dummy");

			cigar.setSegmentDescriptors(shortMap);
			val = cigar.getCigar(0);
		}
		return val;
	}

	/**
	 * Resolver for the parent's connection; it may throw, so callers wrap the call in try blocks.
	 */
	protected ValueResolver _getValueResolver() throws Exception
	{
		return ValueResolver.getValueResolver(m_parentBean.getConnection());
	}

}
