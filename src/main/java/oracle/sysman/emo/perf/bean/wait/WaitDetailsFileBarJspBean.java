package oracle.sysman.emo.perf.bean.wait;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;

/**
 * Rendered wait detail file bar chart
 */

public abstract class WaitDetailsFileBarJspBean
{

    protected DBMonitoringObject m_parentBean;

    protected int m_topCount;


    protected EmChartImageMapDataSource m_imageMapDataSource;


    /**
     * With start 8, ellipsis 3 and end 16, names longer than 27 characters are shortened to
     * exactly 27.
     */
    protected static final String _sELLIPSE = "...";

    // long file names are shortened to start + ellipse + end
    protected static final int _sFILENAME_START_LEN = 8;
    protected static final int _sFILENAME_ELLIPSE_LEN = _sELLIPSE.length();
    protected static final int _sFILENAME_END_LEN = 16;
    protected static final int _sFILENAME_UI_LENGTH = _sFILENAME_START_LEN +
            _sFILENAME_ELLIPSE_LEN + _sFILENAME_END_LEN;

    // number of top files; one more column is kept for the other files
    protected static int _sTOP_FILE_COUNT = 5;

    /**
     * get count data source to make a stack bar chart
     */
    public abstract ChartDataSource getCountDataSource() throws Exception;


    /**
     * get time data source
     */
    public abstract ChartDataSource getWaitTimeDataSource() throws Exception;


    /**
    * get image map source for the file names
    */
    public EmChartImageMapDataSource getImageMapSource() throws Exception
    {
        if (m_imageMapDataSource == null)
        {
            _refreshImageMapDataSource();
        }

        return m_imageMapDataSource;
    }

    /**
     * get which columns are rendered
    */
    public abstract Map getColumnRendered();



    /**
    * get the column labels for the count chart
    */
    public abstract Map getCountColumnLabel();


    /**
    * get long form column label for time stat
    **/


    public abstract Map getTimeColumnLabel();







    /**
     * get message to be displayed if no data is shown, depending on
     * whether data is available at all
     */
    public String getNoDataMessage()
    {
        if(!_isDataAvailable())
        {
            return "Data for the chosen interval is not available.";
        }
        else
        {
            return "No activity of the relevant type occurred in the chosen interval.";
        }
    }

    /**
     * access the top count
     */
    public int getTopCount()
    {
        return m_topCount;
    }

    /**
     * get the sample count message from the parent bean, if it has one
     **/
    public String getSampleCountMessage()
    {
        String sCount = null;

        if (m_parentBean instanceof WaitDetailsJspBean)
        {
            sCount = ((WaitDetailsJspBean)m_parentBean).getSampleCountMessage();
        }

        return sCount;
    }

    /**
     * whether data is available
     */
    abstract boolean _isDataAvailable();

    /**
     * refresh the client-side image maps
     */
    protected abstract void _refreshImageMapDataSource() throws Exception;


    /**
     * convert float to percentage
     */
    protected String toPercentage(float number)
    {
        return appendPercentage(number, new StringBuffer()).toString();
    }

    /**
     * append percentage to the buffer
     */
    protected StringBuffer appendPercentage(float number, StringBuffer buffer)
    {
        NumberFormat format = NumberFormat.getPercentInstance(m_parentBean.getLocale());

        format.setMaximumFractionDigits(2);

        // The argument is already a percentage; it is divided by 100 because the percent format
        // multiplies by 100, so 23.33 prints as 23.33%.
        return format.format(new Float(number / 100f), buffer, new FieldPosition(0));
    }


    /**
     * convert time to milliseconds
     */
    protected String toMilliseconds(float number)
    {
        return appendMilliseconds(number, new StringBuffer()).toString();
    }


    /**
     * append time in milliseconds to the buffer
     */
    protected StringBuffer appendMilliseconds(float number, StringBuffer buffer)
    {
        NumberFormat format = DecimalFormat.getInstance(m_parentBean.getLocale());
        format.setMaximumFractionDigits(2);


        Class msgClass = (hdmMsgClass == null)
                ? (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg"))
                : hdmMsgClass;


        ResourceBundle msg = ResourceBundle.getBundle(msgClass.getName(), m_parentBean.getLocale());


        // The input is in seconds; 0.0125 is shown as 12.5 followed by the localized millisecond
        // unit.
        return format.format(Float.valueOf(number * 1000f), buffer, new FieldPosition(0)).append(' ').append(msg.getString("MILLISEC"));
    }


    protected String formatCountFileLabel(String filename, float percentage)
    {
        StringBuffer filestr = new StringBuffer();

        formatFile(filestr, filename);

        // The label shows the file name with its share in brackets, for example "datafile
        // (23.33%)".
        appendPercentage(percentage, filestr.append(" (")).append(')');

        return filestr.toString();
    }

    protected String formatTimeFileLabel(String filename, String timestr)
    {
        StringBuffer filestr = new StringBuffer();

        formatFile(filestr, filename);

        Class msgClass = (hdmMsgClass == null)
                ? (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg"))
                : hdmMsgClass;


        ResourceBundle msg = ResourceBundle.getBundle(msgClass.getName(), m_parentBean.getLocale());
        filestr.append(" (").append(timestr).append(" ").append(msg.getString("MILLISEC")).append(")");

        return filestr.toString();
    }

    protected static void formatFile(StringBuffer buffer, String filename)
    {
        // A null name adds nothing, so the label is only the bracketed value.
        if(filename == null)
        {
            return;
        }
        else if(filename.length() > _sFILENAME_UI_LENGTH)
        {
            buffer.append(filename.substring(0, _sFILENAME_START_LEN));
            buffer.append(_sELLIPSE);
            buffer.append(filename.substring(filename.length() - _sFILENAME_END_LEN, filename.length()));
        }
        else
        {
            buffer.append(filename);
        }
    }


    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        Class convertedClass = null;

        try
        {
            convertedClass = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }

        return convertedClass;
    }


    private static Class hdmMsgClass;
}
