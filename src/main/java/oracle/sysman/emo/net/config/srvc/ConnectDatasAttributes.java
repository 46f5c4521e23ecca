/*
 * Holds the list of connect data attribute entries for a service. Cloning copies every entry as
 * well, so a cloned list can be edited without changing the original's entries.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

import org.apache.log4j.Category;

public class ConnectDatasAttributes extends ComponentAttributes
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    public ConnectDatasAttributes()
    {
         super();
    }

    /**
     * The list is rebuilt with a clone of each ConnectDataAttributes entry; m_connectDatas must be
     * non-null, or size() throws.
     */
    public Object clone()
    {
        Object result = null;

        ConnectDatasAttributes connectDatasAttrs = (ConnectDatasAttributes)super.clone();
 
        connectDatasAttrs.m_connectDatas = new Vector();
        int size = m_connectDatas.size();

        for (int count = 0; count < size; count++)
        {
            ConnectDataAttributes connectDataAttrs = (ConnectDataAttributes)
                        m_connectDatas.elementAt(count);

            connectDatasAttrs.m_connectDatas.addElement(connectDataAttrs.clone());
        }

        result = connectDatasAttrs;
 
        return result;
 
    }

    /**
     * Holds ConnectDataAttributes entries. The constructor leaves it null, so it must be assigned
     * before use.
     */
    public Vector m_connectDatas;


}
