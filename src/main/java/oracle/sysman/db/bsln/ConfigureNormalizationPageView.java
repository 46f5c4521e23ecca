package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

/**
 * A view for any baseline page which supports all aspects of metric normalization definition.
 * 
 */
public class ConfigureNormalizationPageView extends BaselinePageView
{
	/**
	 * Name of the attribute in which the interval begin date of the baseline is stored.
	 */
	public static final String ATTR_INTERVALBEGIN = "intervalBegin";

	/**
	 * Name of the attribute in which the interval end date of the baseline is stored.
	 */
	public static final String ATTR_INTERVALEND = "intervalEnd";

	/**
	 * The name of the attribute that contains the cancel URI.
	 */
	public static final String ATTR_CANCELURI = "cancelURI";



	/**
	 * Basic constructor.
	 */
	public ConfigureNormalizationPageView(MessageData messageData, DataObject webModule,
			Locale locale, String appURI)
	{
		super(messageData, webModule, locale, appURI);
		m_baselineView = null;

		m_cancelURI = "";
	}

	/**
	 * Constructor with defaults.
	 */
	public ConfigureNormalizationPageView()
	{
		this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
	}


	/**
	 * Rebuild the baseline view with the given data sources.
	 */
	public void setDataSources(DataSource[] sources)
	{
		// Does nothing until a baseline view exists; otherwise keeps the same baseline and
		// replaces only its data sources.
		if (m_baselineView != null)
		{
			BaselineView oldBaselineView = m_baselineView;
			m_baselineView = new BaselineView(this, oldBaselineView.getBaseline(), sources);
		}
	}

	/**
	 * Get the interval begin.
	 */
	public Date getIntervalBegin()
	{
		Timestamp begin = null;
		// Reads the first data source only; null when there are none.
		DataSourceView[] dsvs = m_baselineView.getDataSources().getDataSourceViews();
		if (dsvs.length > 0)
		{
			begin = dsvs[0].getDataSource().getIntervalBegin();
		}

		return begin;
	}

	/**
	 * Get the interval end.
	 */
	public Date getIntervalEnd()
	{
		Timestamp end = null;
		DataSourceView[] dsvs = m_baselineView.getDataSources().getDataSourceViews();
		if (dsvs.length > 0)
		{
			end = dsvs[0].getDataSource().getIntervalEnd();
		}

		return end;
	}



	/**
	 * Controls the cancel link.
	 */
	protected String m_cancelURI;



	/**
	 * Get the URI to be used for cancel.
	 */
	public String getCancelURI()
	{
		return m_cancelURI;
	}

	/**
	 * Set the URI to be used for cancel.
	 */
	public void setCancelURI(String cancelURI)
	{
		m_cancelURI = cancelURI;
	}



	/**
	 * Get the current selection for a category.
	 * 
	 */
	public int getSelection(String category, int row)
	{
		// Returns -1 when the category is unknown, no "mtrx" result is present, or fewer than
		// row+1 entries match.
		int selection = -1;

		// An unrecognized category leaves an empty array, so no entry can match.
		DataSource[] sources = new DataSource[0];
		if ("performance".equals(category))
		{
			sources = m_baselineView.getPerformanceCategory().getDataSources();
		}
		else if ("workload".equals(category))
		{
			sources = m_baselineView.getWorkloadCategory().getDataSources();
		}
		else if (MetricCategoryView._combineCategories("demand-inbound", "demand-outbound")
				.equals(category))
		{
			sources = m_baselineView.getDemandCategory().getDataSources();
		}


		// The "mtrx" result holds the selected data source GUIDs as one encoded list.
		String sNorms = (String) getResults().selectValue(null, "mtrx");
		if (sNorms != null && sNorms.length() > 0)
		{
			int matches = 0;
			ArrayList combinations = BaselineController._decomposeDataSourceList(sNorms);
			int count = combinations.size();
			// Entries whose GUID is not in this category are skipped and do not count toward row.
			for (int i = 0; i < count; i++)
			{
				boolean match = false;

				int j = 0;
				for (; j < sources.length; j++)
				{
					if (combinations.get(i).equals(sources[j].getGuid()))
					{
						match = true;
						break;
					}
				}

				if (match)
				{
					// Counts only matching entries: with list [A, X, B] where X is outside the
					// category, row 1 selects B.
					if (matches++ == row)
					{
						// The result is B's index within this category's sources, not its position
						// in the encoded list.
						selection = j;
						break;
					}
				}
			}
		}


		return selection;
	}

	/**
	 * Returns the page title.
	 */
	public String getPageTitle()
	{
		// The message class is looked up once and cached in baselineMsgClass.
		Class msgClass = baselineMsgClass == null ? baselineMsgClass = classForName("oracle.sysman.db.bsln.BaselineMsg") : baselineMsgClass;
		ResourceBundle rb = ResourceBundle.getBundle(msgClass.getName(), getLocale());
		return MessageFormat.format(rb.getString("TITLE_CONFIGNORMALIZATION"),
				new Object[] {m_baselineView.getName()});

	}

	/**
	 * Load the appropriate help topic.
	 */
	protected void _initialize()
	{
		m_helpTopic = "oemdba_consens_configure_normalization_metrics_page";
	}

	static Class baselineMsgClass;
  
	/**
	 * Converts String-to-Class w/out need of you catch ClassNotFoundException.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// A missing message class becomes an unchecked error so callers need no checked
			// exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
