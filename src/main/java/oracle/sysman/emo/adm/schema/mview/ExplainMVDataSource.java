/*
 * Presents the explain rows of an MView bean as a four-column table. Headers are localized from a
 * resource bundle, and cell values are taken straight from each ExplainMV. Row count and cells are
 * read from the bean's list on every call, so the table follows changes to that list.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class ExplainMVDataSource

    extends AbstractTwoDDataSource

{

    MView m_theMViewBean;



    private static final String[] columnNames =

        { 

            "ENABLED",

            "NAME_OF_CAPABILITY",

            "EXPLANATION",

            "RELATED_INFORMATION"

        };



    // first column boolean, the rest strings

    private static final int[] columnTypes =

        {

            3, 

            0,

            0,

            0

        };

    /**
     * Caches the message bundle class once it is loaded; all instances share it.
     */
    static Class mViewMsgClass;



    public ExplainMVDataSource(MView theMViewBean)

    {

        m_theMViewBean = theMViewBean; 

    }



    public int getColumnCount()

    {

        // Fixed at 4, which must match the lengths of columnNames and columnTypes.
        return 4;

    }



    public String[] getColumnNames()

    {

        String[] columnHeaders = new String[columnNames.length];



        // The message class is loaded only on first use; loadClass turns a missing class into
        // NoClassDefFoundError.
        Class msgClass = mViewMsgClass != null ? mViewMsgClass : (mViewMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewMsg"));

        ResourceBundle rb =

                ResourceBundle.getBundle(msgClass.getName(), getLocale());



        for (int i = 0;i < columnNames.length;i++)

        {

            // An empty key gives an empty header with no bundle lookup; any other key must exist
            // in the bundle, or getString throws MissingResourceException.
            if (columnNames[i].equals(""))

                columnHeaders[i] = "";



            else

                columnHeaders[i] = rb.getString(columnNames[i]);

        }



        return columnHeaders;

    }



    public int getRowCount()

    {

        return m_theMViewBean.getExplainMVList().size();

    }



    public Object getDataAt(int row, int column)

    {



        ExplainMV explainMV = (ExplainMV) m_theMViewBean.getExplainMVList().get(row);



        switch(column)

        {

            case 0:

                return explainMV.m_disabled;



            case 1:

                return explainMV.m_capability;



            case 2:

                return explainMV.m_explanation;



            case 3:

                return explainMV.m_relatedInfo;



            // Columns outside 0 to 3 yield null here, but getColumnType indexes its array directly
            // and throws ArrayIndexOutOfBoundsException for them.
            default:

                return null;

        }

    }



    public int getColumnType(int column)

    {

        return columnTypes[column]; 

    }



    static Class loadClass(String className)

    {

        try

        {

            return Class.forName(className);

        }

        catch (ClassNotFoundException e)

        {

            throw new NoClassDefFoundError(e.getMessage());

        }

    }



}
