package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;

/**

 <p>
 This class holds the apply servers related queue stats information
 <p>

 */

public class ServerStatsBean implements Cloneable {
    /** Apply Process Name */
    private String applyName;

    /** UI data source of the servers table */
    private ServerUIDataSource uiDataSource = null;

    /** locale for NLS related actions */
    private Locale locale = null;

    /**
     * Constructor
     * @param applyName_
     */
    public ServerStatsBean(String applyName_) {
        super();
        applyName = applyName_;
    }

    /**
     * get the Apply Name
     */
    public String getApplyName() {
        return applyName;
    }

    /**
     * set the locale of this data source
     * @param locale_
     */
    public void setLocale(Locale locale_) {
        locale = locale_;
    }

    /**
     * get locale
     * @return locale
     */
    public Locale getLocale() {
        return locale;
    }

    public ServerUIDataSource getDataSource()
    {
      if (uiDataSource == null)
      {
        // A new data source with no rows is built here, and no code in this class ever populates
        // it.
        ServerDataSource dsData = new ServerDataSource(locale);

        // the UI data source used by the table bean
         uiDataSource = new ServerUIDataSource(dsData);
      }

      return uiDataSource;
    }

    public String getServerID(int index) {
        // The index is relative to the first visible row. For example, with the first visible row
        // at 25 and index 2, this reads row 27. A row out of range gives "", and the cast then
        // depends on prepForDisplay returning a String.
        return (String)getDataSource().getDataAt(uiDataSource.getIndexOfFirstVisibleRow() + index, 0);
    }

}
