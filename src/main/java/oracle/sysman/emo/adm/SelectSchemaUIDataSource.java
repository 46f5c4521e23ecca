/*
 * Puts a SelectSchemaDataSource behind the SDK table UI model, showing rows from index 0. Form
 * fields are named "Schema" for column 0 and "Selected" for any other index. getLocale falls back
 * to the platform default once and caches it.
 */
package oracle.sysman.emo.adm;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class
SelectSchemaUIDataSource extends SimpleTableUIDataSource {

    private java.util.Locale m_locale = null;

    public SelectSchemaUIDataSource (SelectSchemaDataSource selectSchemaData) {
        super (selectSchemaData);
        super.indexOfFirstVisibleRow = 0;
    }

    public java.util.Locale
    getLocale () {
        if (m_locale == null) {
            m_locale = java.util.Locale.getDefault ();
        }
        return m_locale;
    }

    public void
    setLocale (java.util.Locale locale) {
        m_locale = locale;
    }

    public Object
    getDataAt (int rowIndex, int columnIndex) {
        return super.getDataAt (rowIndex, columnIndex);
    }

    public String
    getFormValueName (int columnIndex) {
        if (columnIndex == 0) {
            return "Schema";
        }
        else {
            return "Selected";
        }
    }
}
