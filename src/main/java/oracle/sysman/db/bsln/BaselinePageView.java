/*
 * Holds the data a baseline page renders and exposes it through getters and setters. The
 * constructor stores the result data, state, locale and context path, resets the other fields and
 * then calls the abstract _initialize for page-specific setup. Target and baseline names come from
 * the result dictionary, unless setBaseline has supplied a BaselineView. Related links are laid
 * out in rows of two or three columns, and the example interval dates use a localized pattern.
 */
package oracle.sysman.db.bsln;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.bsln.Baseline;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The class <code>BaselinePageView</code> is the view supporting a baseline page.
 */
public abstract class BaselinePageView {

    public static final Category s_log = Category.getInstance("oracle.sysman.db.bsln.BaselinePageView");

    public static final String ATTR_BASELININGDISABLED ="baseliningDisabled";
    public static final String ATTR_BASELININGENABLED = "baseliningEnabled";
    public static final String ATTR_RESULTS = "results";
    public static final String ATTR_ENCODEDRESULTS = "encodedResults";
    public static final String ATTR_TARGETNAME = "targetName";
    public static final String ATTR_TARGETTYPE = "targetType";
    public static final String ATTR_BASELINENAME = "baselineName";
    public static final String ATTR_STATE = "state";
    public static final String ATTR_PAGETITLE = "pageTitle";
    public static final String ATTR_EXAMPLEINTERVALBEGIN = "exampleIntervalBegin";
    public static final String ATTR_EXAMPLEINTERVALEND = "exampleIntervalEnd";
    public static final String ATTR_ROWSRELATEDLINKS = "rowsRelatedLinks";
    public static final String ATTR_BASELINE = "baselineView";

    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    protected static final long _MS_PER_DAY = 1000 * 60 * 60 * 24;
    /**
     * A count of days since the epoch; multiplied by _MS_PER_DAY it gives the millisecond time
     * passed to Date for the example begin date, and the end date is 30 days later.
     */
    protected static final long _EXAMPLE_BEGIN_DAY = 12419;

    protected boolean m_baseliningDisabled;
    protected DictionaryData m_results;
    protected DataObject m_state;
    protected Locale m_locale;
    protected String m_contextPath;
    protected String m_helpTopic;
    protected Link[] m_links;
    protected BaselineView m_baselineView;

    public Boolean getBaseliningDisabled() {
        return new Boolean(m_baseliningDisabled);
    }

    public void setBaseliningDisabled(boolean disabled) {
        m_baseliningDisabled = disabled;
    }

    public Boolean getBaseliningEnabled() {
        return new Boolean(! m_baseliningDisabled);
    }

    public DataObject getResults() {
        return m_results;
    }

    /**
     * Any DataObject that is not a DictionaryData, null included, is replaced with a new empty
     * DictionaryData, so getResults returns non-null after this call.
     */
    public void setResults(DataObject results) {
        if (results instanceof DictionaryData) {
            m_results = (DictionaryData) results;
        } else {
            m_results = new DictionaryData();
        }
    }

    public DataObject getEncodedResults() {
        return m_results;
    }

    public String getTargetName() {
        return (String) getResults().selectValue(null, "tgnm");
    }

    public String getTargetType() {
        return (String) getResults().selectValue(null, "tgtp");
    }

    /**
     * A baseline view, once set, takes precedence over the bsln entry of the result data.
     */
    public String getBaselineName() {
        String bslnName;
        if (m_baselineView != null) {
            bslnName = m_baselineView.getName();
        } else {
            bslnName = (String) getResults().selectValue(null, "bsln");
        }

        return bslnName;
    }

    public DataObject getState() {
        return m_state;
    }

    public void setState(DataObject state) {
        m_state = state;
    }

    /**
     * The base version only logs an error, when that level is enabled, and returns null.
     */
    public String getPageTitle() {
        if (s_log.isEnabledFor(Priority.ERROR)) {
            s_log.error("no page title supplied");
        }
        return null;
    }

    public String getHelpTopic() {
        return m_helpTopic;
    }

    public Locale getLocale() {
        return m_locale;
    }

    public String getContextPath() {
        return m_contextPath;
    }

    public String getExampleIntervalBegin() {
        return _getExampleDate(new Date(_EXAMPLE_BEGIN_DAY * _MS_PER_DAY));
    }

    public String getExampleIntervalEnd() {
        return _getExampleDate(new Date((_EXAMPLE_BEGIN_DAY + 30) *
                                        _MS_PER_DAY));
    }

    public void setRelatedLinks(Link[] links) {
        // Null becomes an empty array, so m_links stays non-null and the link methods can read its
        // length.
        m_links = links == null? new Link[0]: links;
    }

    public Boolean hasRelatedLinks() {
        return new Boolean(m_links.length > 0);
    }

    public DataObjectList getRowsRelatedLinks() {
        final int numLinks = m_links.length;
        final ListDataObjectList rows = new ListDataObjectList();

        if (numLinks > 0) {
            // One or two links use two columns, more use three. For 5 links: numColumns 3, numRows
            // ceil(5/3) = 2.
            final int numColumns = numLinks > 2? 3: 2;
            final int numRows = (int) Math.ceil(((double) numLinks)
                                                / numColumns);
            int i, j = 0;
            // Fills each row but the last with exactly numColumns links, leaving j at (numRows -
            // 1) * numColumns, where the last row starts. For 5 links this row holds links 0 to 2
            // and leaves j at 3.
            for (i = 0; i < numRows - 1; i ++) {
                final ListDataObjectList columns = new ListDataObjectList();
                final DictionaryData row =
                    new DictionaryData("columnsRelatedLinks", columns);

                for (j = i * numColumns; j < (i + 1) * numColumns; j ++) {
                    final DictionaryData link = new DictionaryData();

                    link.put("text", m_links[j].getText());
                    link.put("destination", m_links[j].getDestination());
                    columns.addItem(link);
                }

                rows.addItem(row);
            }

            // last row
            final ListDataObjectList columns = new ListDataObjectList();
            final DictionaryData row =
                new DictionaryData("columnsRelatedLinks", columns);

            // Takes the remaining links from j on; with one or two links the loop above never
            // runs, j is still 0 and all links land here. Only this row leaves out a null
            // destination.
            for (; j < numLinks; j ++) {
                final DictionaryData link = new DictionaryData();

                link.put("text", m_links[j].getText());

                String dest = m_links[j].getDestination();
                if (dest != null) {
                    link.put("destination", dest);
                }

                columns.addItem(link);
            }
            rows.addItem(row);
        }

        return rows;
    }

    public BaselineView getBaselineView() {
        return m_baselineView;
    }

    public void setBaseline(Baseline newBaseline) {
        m_baselineView = new BaselineView(this, newBaseline);
    }

    /**
     * The fields are reset before _initialize runs, so values it sets are kept; it runs inside
     * this constructor, before any subclass constructor body.
     */
    protected BaselinePageView(MessageData results,
                               DataObject state,
                               Locale locale,
                               String contextPath) {
        m_baseliningDisabled = false;
        m_results = results;
        m_state = state;
        m_locale = locale;
        m_contextPath = contextPath;
        m_helpTopic = null;
        m_links = new Link[0];
        m_baselineView = null;

        _initialize();
    }

    protected MessageData _getMessageData() {
        // When the result data is not a MessageData, a new empty MessageData is returned and not
        // stored in the view.
        return m_results instanceof MessageData? (MessageData) m_results:
            new MessageData();
    }

    protected abstract void _initialize();

    private String _getExampleDate(Date date) {
        // The locale is set before applyPattern so the date elements of the TIP_EXAMPLE_DATE
        // pattern are built for that locale.
        MessageFormat mf = new MessageFormat("");
        mf.setLocale(m_locale);
        mf.applyPattern(ResourceBundle.getBundle(BaselineMsg.class.getName(), m_locale).
                        getString("TIP_EXAMPLE_DATE"));

        return mf.format(new Object[] { date });
    }

    private BaselinePageView() {}

}
