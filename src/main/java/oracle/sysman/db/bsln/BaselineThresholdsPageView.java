/*
 * Specializes the baseline page view for the Baseline Thresholds page. It sets the help topic in
 * _initialize, holds a manage-baselines URI that defaults to empty, and can rebuild the baseline
 * view with data sources.
 */
package oracle.sysman.db.bsln;

import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

/**
 * The class <code>BaselineThresholdsPageView</code> is the view supporting
 * the Baseline Thresholds page.
 */
public class BaselineThresholdsPageView extends BaselinePageView {

    public static final String ATTR_MANAGEURI = "manageBaselinesURI";

    protected String m_manageURI;

    public BaselineThresholdsPageView(MessageData results,
                                      DataObject state,
                                      Locale locale,
                                      String contextPath) {
        super(results, state, locale, contextPath);
        m_manageURI = ""; // the default
    }

    /**
     * Defaults: an empty MessageData result, an empty DictionaryData state, the JVM default locale
     * and the em/ context path.
     */
    public BaselineThresholdsPageView() {
        this(new MessageData(), new DictionaryData(), Locale.getDefault(),
             "em/");
    }

    public void setDataSources(DataSource[] dss) {
        // Does nothing until setBaseline has created a view; the existing view's baseline is
        // reused with the given data sources.
        if (m_baselineView != null) {
            m_baselineView = new BaselineView(this,
                                              m_baselineView.getBaseline(),
                                              dss);
        }
    }

    public String getManageBaselinesURI() {
        return m_manageURI;
    }

    public void setManageBaselinesURI(String uri) {
        m_manageURI = uri;
    }

    protected void _initialize() {
        m_helpTopic = "oemdba_consens_manage_adaptive_thresholds_page";
    }

}
