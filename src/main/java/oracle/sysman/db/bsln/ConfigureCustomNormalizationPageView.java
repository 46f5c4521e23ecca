package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

/**
 * A view for any baseline page which supports all aspects of metric normalization definition.
 */
public class ConfigureCustomNormalizationPageView extends BaselinePageView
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
	 * Name of the attribute in which the set of hours is stored.
	 */
	public static final String ATTR_HOURS = "hours";

	/**
	 * The name of the attribute that contains the cancel URI.
	 */
	public static final String ATTR_CANCELURI = "cancelURI";



	/**
	 * Basic constructor.
	 */
	public ConfigureCustomNormalizationPageView(MessageData messageData, DataObject webModule,
			Locale locale, String appURI)
	{
		super(messageData, webModule, locale, appURI);
		m_baselineView = null;

		// Starts empty rather than null until a caller sets a cancel target.
		m_cancelURI = "";
	}

	/**
	 * Constructor with defaults.
	 */
	public ConfigureCustomNormalizationPageView()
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
		// The interval is read from the first data source only; with no data sources the result is
		// null.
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
		// Same rule as the begin date: first data source only, null when there are none.
		Timestamp end = null;
		DataSourceView[] dsvs = m_baselineView.getDataSources().getDataSourceViews();
		if (dsvs.length > 0)
		{
			end = dsvs[0].getDataSource().getIntervalEnd();
		}

		return end;
	}



	/**
	 * Generate an object containing the valid list of hour values.
	 * 
	 */
	public DataObjectList getHours()
	{
		ListDataObjectList hours = new ListDataObjectList();

		Locale locale = getLocale();
		Calendar calendar = Calendar.getInstance(locale);
		// The message class is looked up once and cached in baselineMsgClass; later calls reuse
		// it.
		String pattern = ResourceBundle.getBundle(
				(baselineMsgClass == null ? baselineMsgClass = classForName(
						"oracle.sysman.db.bsln.BaselineMsg") : baselineMsgClass).getName(),
				locale).getString("PATTERN_HOUROFDAY");
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);

		// Builds one entry per hour, 0 to 23; only HOUR_OF_DAY is changed, so minutes and the date
		// stay at the current time and the pattern decides what shows.
		for (int i = 0; i < 24; i++)
		{
			calendar.set(Calendar.HOUR_OF_DAY, i);

			DictionaryData dict = new DictionaryData();
			dict.put("text", formatter.format(calendar.getTime()));
			// The stored value is the plain hour number, so a selection maps back to 0..23
			// whatever text the locale produces.
			dict.put("value", new Integer(i));

			hours.addItem(dict);
		}

		return hours;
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
	 * Returns the page title.
	 */
	public String getPageTitle()
	{
		// Shares the cached class with getHours, so whichever runs first loads it.
		Class msgClass = baselineMsgClass == null ? baselineMsgClass = classForName("oracle.sysman.db.bsln.BaselineMsg") : baselineMsgClass;
		ResourceBundle rb = ResourceBundle.getBundle(msgClass.getName(), getLocale());
		// The baseline name fills the first placeholder of the localized title pattern.
		return MessageFormat.format(rb.getString("TITLE_CONFIGCUSTOMNORMALIZATION"),
				new Object[] {m_baselineView.getName()});

	}

	 /**
	 * Load the appropriate help topic.
	 */
	protected void _initialize()
	{
		m_helpTopic = "oemdba_consens_normalized_metrics_page";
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
			// A missing message class is turned into an unchecked error so callers need no checked
			// exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
