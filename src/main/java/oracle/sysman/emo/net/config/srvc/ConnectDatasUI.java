/*
 * Turns a ConnectDatas collection into a two-column table model for display. The constructor only
 * records the collection and passes the column type array to the CommonDataSource superclass.
 * populate must then be called to fill the inherited m_columnNames and m_rows fields. Headings
 * come from a resource bundle in the locale of the collection's parent NetworkObject, and each
 * connect data entry becomes one row summarizing its service name, SID and address count.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emo.net.common.CommonDataSource;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * This class contains UI related code for presenting a
 * <code>ConnectDatas</code> in tabular form.
 */
public class ConnectDatasUI extends CommonDataSource
{
  private static final Category s_log =
    Category.getInstance("emo.net.config.srvc");

  /**
   * Resource keys for the column headings, in display order; there are two of them, matching the
   * two entries of m_columnTypes and the two values built for each row.
   */
  private static String m_columnNameIDs[] =
  {
    "CONNECT_COL",
    "CONN_DETAIL_COL"
  };

  private ConnectDatas m_connectDatas;

  private final static int[] m_columnTypes =
    new int[]
    {
      0,
      0
    };


  /**
   *
   * Creates an instance of <code>ConnectDatasUI</code>
   * for the specified <code>ConnectDatas</code>.
   * @param connectDatas the <code>ConnectDatas</code> the table should
   *    reflect.
   */
  public ConnectDatasUI(ConnectDatas connectDatas)
  {
    super(m_columnTypes);
    m_connectDatas = connectDatas;
  }

  /**
   * Populates the table; initializing the rows and columns
   * based on the <code>ConnectDatas</code> provided in the 
   * constructor.
   *
   */
  public void populate()
  {
    // The parent is cast to NetworkObject only to obtain the locale for the headings; a parent of
    // another type would throw ClassCastException here.
    NetworkObject parentObj =
      (NetworkObject)m_connectDatas.getParentAdminObject();
    m_columnNames = new String[m_columnNameIDs.length];

    ResourceBundle bundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),
                               parentObj.getLocale());

    for (int i = 0;i<m_columnNameIDs.length;i++)
    {
      m_columnNames[i] = bundle.getString(m_columnNameIDs[i]);
    }

    ArrayList rowValuesList = new ArrayList();

    int iCount =this.m_connectDatas.getConnectDatasCount();
     
    if(s_log.isDebugEnabled())
        s_log.debug("Connect data count : "+iCount);

    for (int i=0; i <iCount ; i++)
    {
        ConnectDataAttributes cdAttr = 
           this.m_connectDatas.getConnectDataAt(i);

       if (s_log.isDebugEnabled())
         s_log.debug("Connect data At:  "+i+" : "+cdAttr.toString());

        // Index i always equals the list's current size at this point, so add(i, ...) appends.
        // Each row is an Object array holding the connect summary followed by the address count.
        rowValuesList.add(i,new Object[]
                       {
                         "Service Name:"+cdAttr.m_connectData.getSERVICE_NAME()+"SID:"+cdAttr.m_connectData.getSID()+" Pat this needs change -->Address",
                         "Num of address: "+cdAttr.m_addresses.m_addressList.getNumAddresses() 
                       });
    }

    // The sort status and comparators are set up only after both the column names and the rows
    // have been assigned.
    m_rows = rowValuesList;
    initializeColumnSortStatus();
    setColumnComparators();
  }
  
  /**
   * Resolves a class by name to get its fully qualified name for the ResourceBundle lookup,
   * rethrowing ClassNotFoundException as the unchecked NoClassDefFoundError.
   */
  static Class classForName(String s)
   {
     try
     {
       return Class.forName(s);
     }
     catch (ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
