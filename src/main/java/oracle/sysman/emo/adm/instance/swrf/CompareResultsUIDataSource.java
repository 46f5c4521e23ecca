/*
 * Adapts the comparison table for display and draws display columns 1 and 2 as horizontal bars
 * made of images. For each bar cell it asks the bound CompareResults for the row's ratio of the
 * matching sign and for the maximum ratio. getSimpleCigarData turns that pair into image sources,
 * widths and heights in a Hashtable. The image lookups rebuild that table on every call. Which
 * rate columns are hidden follows the bean's selected rate type, and the bean, context path and
 * locale must be set before use.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class CompareResultsUIDataSource extends SimpleTableUIDataSource {

    public static final int UI_COLUMN_NAME = 0;

    public static final int UI_COLUMN_FIRST_COMPARE = 1;

    public static final int UI_COLUMN_SECOND_COMPARE = 2;

    public static final int UI_COLUMN_FIRST_VALUE = 3;

    public static final int UI_COLUMN_SECOND_VALUE = 4;

    public static final int UI_COLUMN_FIRST_SEC = 5;

    public static final int UI_COLUMN_SECOND_SEC = 6;

    public static final int UI_COLUMN_FIRST_TRANS = 7;

    public static final int UI_COLUMN_SECOND_TRANS = 8;

    private String m_contextPath = "";

    private Locale m_locale;

    private CompareResults m_bean = null;

    public static final int BLOCKSIZE = 25;

    /**
     * Starts with no visible row index; CompareResults sets it to 0 right after construction.
     */
    public CompareResultsUIDataSource(CompareResultsDataSource tableDataSource) {
        super(tableDataSource);
        indexOfFirstVisibleRow = -1;
    }

    public void setContextPath(String aContextPath) {
        m_contextPath = aContextPath;
    }

    public void setBean(CompareResults aBean) {
        m_bean = aBean;
    }

    /**
     * Null until setLocale runs; getShortDescAt passes it to ResourceBundle.getBundle, which
     * rejects a null locale.
     */
    protected Locale getLocale() {
        return m_locale;
    }

    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    public Object getDataAt(int row, int col) {
        return (super.getDataAt(row, col));
    }

    public String getFormValueName(int row) {
        return ("Object");
    }

    /*
     * Return to the correct image according to the baseline and compare columns.
     * If the current AWR baseline value is higher than the one being compared to,
     * return the information for the mugwump that goes left. If the current AWR
     * baseline value is lower than the one being compared to, return the
     * information for the mugwump that goes right.
     */
    public String getImageAt(int row, int column, int imageIndex) {
        Hashtable cigar_info = new Hashtable();
        String value = "0";

        // Column 1 takes the ratio where the first value is larger and any other column the one
        // where the second is larger; the opposite sign comes back as "0", which draws no bar.
        if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
            value = m_bean.getRatioValue(row, false);
        else
            value = m_bean.getRatioValue(row, true);
        getSimpleCigarData(m_contextPath, cigar_info, value, m_bean.getMaxRatioValue());
        // In column 1 images 0 and 1 trade places, so the spacer comes first and the bar ends at
        // the right edge; column 2 puts the bar first. Indexes 2 and 3 have no entries and return
        // null, and img1 entries are absent when the bar width is zero.
        switch (imageIndex) {
        case 0:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img1Src"));
            return ((String) cigar_info.get("img0Src"));
        case 1:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img0Src"));
            return ((String) cigar_info.get("img1Src"));
        case 2:
            return ((String) cigar_info.get("img2Src"));
        case 3:
            return ((String) cigar_info.get("img3Src"));
        }
        return (null);
    }

    /**
     * Same lookup and column 1 swap as getImageAt, returning widths as strings.
     */
    public String getImageWidthAt(int row, int column, int imageIndex) {
        Hashtable cigar_info = new Hashtable();
        String value = "0";

        if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
            value = m_bean.getRatioValue(row, false);
        else
            value = m_bean.getRatioValue(row, true);
        getSimpleCigarData(m_contextPath, cigar_info, value, m_bean.getMaxRatioValue());
        switch (imageIndex) {
        case 0:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img1Width"));
            return ((String) cigar_info.get("img0Width"));
        case 1:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img0Width"));
            return ((String) cigar_info.get("img1Width"));
        case 2:
            return ((String) cigar_info.get("img2Width"));
        case 3:
            return ((String) cigar_info.get("img3Width"));
        }
        return (null);
    }

    /**
     * Heights are always 15; the same swap keeps each height paired with its image.
     */
    public String getImageHeightAt(int row, int column, int imageIndex) {
        Hashtable cigar_info = new Hashtable();
        String value = "0";

        if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
            value = m_bean.getRatioValue(row, false);
        else
            value = m_bean.getRatioValue(row, true);

        getSimpleCigarData(m_contextPath, cigar_info, value, m_bean.getMaxRatioValue());
        switch (imageIndex) {
        case 0:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img1Height"));
            return ((String) cigar_info.get("img0Height"));
        case 1:
            if (column == CompareResultsUIDataSource.UI_COLUMN_FIRST_COMPARE)
                return ((String) cigar_info.get("img0Height"));
            return ((String) cigar_info.get("img1Height"));
        case 2:
            return ((String) cigar_info.get("img2Height"));
        case 3:
            return ((String) cigar_info.get("img3Height"));
        }
        return (null);
    }

    /**
     * Four image slots per bar column, matching the four cases in the image methods; -1 for other
     * columns.
     */
    public int getItemCount(int col) {
        if ((col == 2) || (col == 1))
            return 4;
        return (-1);
    }

    public int getItemSpacing(int col) {
        return (0);
    }

    public int getItemType(int row, int col) {
        return 101;
    }

    /**
     * The offset of 2 maps display columns onto the UI_COLUMN_* constants. Columns 5 and 6
     * (per-second rates) are hidden when per-transaction is selected, and 7 and 8 (per-transaction
     * rates) are hidden when it is not; columns 3 and 4 always show.
     */
    public boolean isColumnHidden(int column) {
        if ((column - 2 == CompareResultsUIDataSource.UI_COLUMN_FIRST_VALUE) || (column - 2 == CompareResultsUIDataSource.UI_COLUMN_SECOND_VALUE)) {
            if (m_bean.getTransSelected().booleanValue() == true)
                return true;
        } else if ((column - 2 == CompareResultsUIDataSource.UI_COLUMN_FIRST_SEC) || (column - 2 == CompareResultsUIDataSource.UI_COLUMN_SECOND_SEC)) {
            if (m_bean.getTransSelected().booleanValue() == false)
                return true;
        }
        return false;
    }

    public int getColumnAlignment(int col) {
        if (col == UI_COLUMN_SECOND_COMPARE)
            return 201;
        else
            return 200;
    }

    /**
     * Only bar cells get a tooltip. They get it only when both calls return "0", meaning the
     * stored ratio is neither positive nor negative; otherwise the result is null.
     */
    public String getShortDescAt(int row, int column, int imageIndex) {
        if ((column == 1) || (column == 2)) {
            ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale());
            if ("0".equals(m_bean.getRatioValue(row, true)) && "0".equals(m_bean.getRatioValue(row, false))) {
                return rb.getString("VALUE_SAME");
            }
        }
        return null;
    }

    /**
     * Returns false and writes nothing when either string is null, empty or unparsable, or when
     * the bar would be wider than the total.
     */
    public static boolean getSimpleCigarData(String aContextPath, Hashtable aHtBean, String aValue, String aMaxValue) {
        String contextPath;
        String cigar_mugwumpLeft;
        String cigar_mugwumpRight;
        String cigar_gifTransparent;

        cigar_mugwumpLeft = "/images/bar2.gif";
        cigar_mugwumpRight = "/cabo/images/t.gif";
        cigar_gifTransparent = "/cabo/images/t.gif";

        if ((aValue == null) || (aValue.length() == 0) || (aMaxValue == null) || (aMaxValue.length() == 0))
            return false;

        float value = 0, totaleVal = 0;

        try {
            value = Float.valueOf(aValue).floatValue();
            totaleVal = Float.valueOf(aMaxValue).floatValue();
        } catch (Exception e) {
            return false;
        }
        contextPath = aContextPath + "/";

        int cigarLeftSize, cigarRightSize, cigarTotalSize;

        // The bar width is the value scaled to 150 pixels against the maximum and rounded. E.g.
        // value 0.5 and maximum 2 give 0.5*75+0.5 = 38.0, so 38 pixels of bar and 112 of spacer.
        // Value and maximum both 0 give 0 times infinity, NaN, which the int cast turns into 0.
        cigarTotalSize = 150;
        cigarLeftSize = (int) (value * ((float) cigarTotalSize / totaleVal) + 0.5);
        cigarRightSize = cigarTotalSize - cigarLeftSize;

        // A zero-width bar becomes one transparent image of the full width, with no img1 entries.
        if (cigarLeftSize == 0) {
            aHtBean.put("img0Src", contextPath + cigar_gifTransparent);
            aHtBean.put("img0Width", IntegerUtils.getString(cigarTotalSize));

            aHtBean.put("img0Height", IntegerUtils.getString(15));
        } else if (cigarLeftSize > cigarTotalSize) {
            return false;
        } else {
            // The right piece uses cigar_mugwumpRight, whose path is the same as the transparent
            // image.
            aHtBean.put("img0Src", contextPath + cigar_mugwumpLeft);
            aHtBean.put("img0Width", IntegerUtils.getString(cigarLeftSize));
            aHtBean.put("img0Height", IntegerUtils.getString(15));
            aHtBean.put("img1Src", contextPath + cigar_mugwumpRight);
            aHtBean.put("img1Width", IntegerUtils.getString(cigarRightSize));
            aHtBean.put("img1Height", IntegerUtils.getString(15));
        }
        return true;
    }

}
