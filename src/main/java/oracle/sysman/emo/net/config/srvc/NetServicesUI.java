/*
 * Shows net services as a table whose columns depend on the display format: format 8 gives a
 * single name column, any other format gives name, destination type, destination value and hosts.
 * The constructor picks the column types from the search object's format type, and getColumnTypes
 * and getColumnNameIDs make the same choice from m_displayFormat. For each row updateAt fills the
 * name and, only for format 16, reads the service to fill destination and hosts with labels from
 * the ServiceMsg bundle. The private builders lay out hosts, a destination or an error message as
 * label-value nodes.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.netObject.NetObject;

import org.apache.log4j.Category;

/**
 * This file contains NetServicesUI class
 */
public class NetServicesUI extends oracle.sysman.emo.net.config.srvc.ServicesUI
{
  private static final Category s_log = Category.getInstance("emo.net.config.srvc");

  /**
   * Static so the name column ID can be used in the column ID arrays below, which both begin with
   * it.
   */
  protected static String getNameColumn(){
	return "NET_SERVICE_NAME_COL";
  }
  /**
   * Column1: Net Service Name
   */
  private static final String[] m_columnNameOnlyFormatNameIDs =
  {
    getNameColumn()
  };

/**
 * Column IDs for every format other than 8; DEST_TYPE, DEST_VALUE and HOSTS index into this array.
 */
private final static String[] m_columnBASICFormatNameIDs =
{
  getNameColumn(),"DEST_TYPE_COL", "DEST_VALUE_COL", "HOST_COL"
};


   /**
    * Column index of the destination type
    */
   public static final int DEST_TYPE = 1;


   /**
    * Column index of the destination value
    */
   public static final int DEST_VALUE = 2;

   /**
    * Hosts
    */
   public static final int HOSTS     = 3;

  //**********************************************************************
  //							NET SERVICE QUERY UI COLUMN TYPES
  //**********************************************************************
  protected static final int[] m_columnNameOnlyFormatTypes =
  {
    100
  };

  /**
   * Column types for the four-column layout, matching the IDs above one to one.
   */
  protected static final int[] m_columnBASICFormatTypes =
  {
    100
    ,0
    ,0
    ,0
  };

  /**
   * ServiceMsg bundle class, resolved on first use and cached for updateAt and the node builders.
   */
  static Class serviceMsgClass;

  /**
   * constructor
   * @param services Services
   */
  public NetServicesUI (Services services)
  {
    // Reads the format from the services' search object, so services must not be null here.
    super(services, (services.getSearchObject().getFormatType() == 8 ?  m_columnNameOnlyFormatTypes: m_columnBASICFormatTypes));
  }

  /**
   * It returns the column types
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnTypes
   * @return the column types
   */
  public int[] getColumnTypes()
  {
    // Same test as getColumnNameIDs, so the type and ID arrays returned always have equal lengths,
    // one or four.
    return (m_displayFormat == 8 ?  m_columnNameOnlyFormatTypes: m_columnBASICFormatTypes);
  }

  /**
   * It returns the column names
   * @return Strings of column name IDs
   */
  public String[] getColumnNameIDs()
  {
    return (m_displayFormat == 8 ?  m_columnNameOnlyFormatNameIDs: m_columnBASICFormatNameIDs);
  }

  public void populate(Locale locale) throws DataStoreException {
  	super.populate(locale);
  }

  /**
   * @see ServicesUI#itemAdded
   */
  public void itemAdded()
  {
    super.itemAdded();
  }

  /**
   * @see ServicesUI#updateAt
   * @param row
   * @param col
   */
  protected void updateAt(int row, Object[] col)
  {
    Object expanded = null;
    // update name
    String serviceName = m_services.getNameAt(row);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesUI.updateAt at ["+row+"] serviceName ="+serviceName);
    }
    // The name column is filled for every format.
    col[0] = serviceName;

    // Destination and hosts are worked out only for format 16; for other formats the remaining
    // cells are not touched.
    if (m_displayFormat == 16)
    {
      NetObject netObj = null;
      // If the service can't be fetched, netObj stays null and columns 1 to 3 become empty
      // strings.
      try
      {
        // get service
        netObj = m_services.getServiceAt(row);
      }
      catch(Exception ex)
      {
        if (s_log.isDebugEnabled())
        {
          s_log.debug("Exception in getting service at ="+row);
        }
      }
      StringBuffer hosts = new StringBuffer();
      StringBuffer destinationType = new StringBuffer();
      StringBuffer destinationValue = new StringBuffer();

      // handle destination and hosts
      if (netObj != null)
      {
        try
        {
          //handle destination information
          String serviceNameAtThisRow = m_services.getServiceNameAt(row);
          ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :serviceMsgClass).getName(), m_locale);
          // A null or blank service name means the destination is shown as the SID, labelled from
          // the SID key; otherwise it is shown as the service name.
          if ( (serviceNameAtThisRow == null) || (serviceNameAtThisRow.trim().length() <=0 ) )
          {
            //no service name: display result in terms of sid
            String sidAtThisRow = m_services.getSidAt(row);
            destinationType.append(rb.getString("SID"));
            destinationValue.append(sidAtThisRow);
          }
          else
          {
            //otherwise display result in terms of serviceName
            destinationType.append(rb.getString("SERVICE_NAME"));
            destinationValue.append(serviceNameAtThisRow);
          } 
          if (s_log.isDebugEnabled())
          {
            s_log.debug("destinationType ="+destinationType.toString());
            s_log.debug("destinationValue="+destinationValue.toString());
          }

          // handle location Information, skipping repeated hosts
          String hostsNames[] = m_services.getHostsAt(row);
	  if(hostsNames != null){
          	ArrayList hostsList = new ArrayList(hostsNames.length);
          	for (int i = 0; i < hostsNames.length; i++) {
          	  if(!hostsList.contains(hostsNames[i])){
          	    hostsList.add(hostsNames[i]);
          	    if(i!=0)
          	  	hosts.append( " , ");
          	      	hosts.append(hostsNames[i]);
          	  }
          	}
	  }
        }
        catch( Exception ex) {
          // An exception here keeps whatever the buffers already hold; the columns are still
          // written below.
          if (s_log.isDebugEnabled()) {
	  	s_log.debug("exception", ex);
	  }
        }
      }
      // Written even when empty, so format 16 rows never keep earlier destination or host values.
      col[1] = destinationType.toString();
      col[2] = destinationValue.toString();
      col[3] = hosts.toString();

      if (s_log.isDebugEnabled())
      {
        s_log.debug("DEST_TYPE ="+destinationType.toString());
        s_log.debug("DEST_VALUE ="+destinationValue.toString());
        s_log.debug("HOSTS ="+hosts.toString());
      }
    }//else no need of other details

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesUI.updateAt OUT");
    }
  }

  private UINode getErrorUINode(String exMsg)
  {
    UINode[] podErrNode = new UINode[1];
    BaseMutableUINode errlvNode = getLabelValueLayoutUINode();
    // Only a non-null message is added; otherwise an empty layout node is returned.
    if(exMsg != null) addValue(errlvNode, exMsg);
    return errlvNode;
  }

  private UINode getHostUINode(String hostAsHostPort[], Locale locale)
  {
    ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :serviceMsgClass).getName(), locale);

    //single service node creation
    UINode[] srvcNodes = new UINode[1];
    BaseMutableUINode srvcNode = getLabelValueLayoutUINode();

    // Each host string becomes one value in a single label-value node; a null array yields an
    // empty node.
    if (hostAsHostPort != null)
    {
      for(int j =0; j<hostAsHostPort.length; j++)
      {
        addValue(srvcNode, hostAsHostPort[j]);
      }
    }

    return srvcNode;

  }

  private UINode getDestUINodes(String destValue, String destTypeLabel, Locale locale) 
  {
      ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :serviceMsgClass).getName(), locale);

      //single service node creation
      UINode[] srvcNodes = new UINode[1];
      BaseMutableUINode srvcNode = getLabelValueLayoutUINode();

      // The label comes from the bundle key passed as destTypeLabel; a null or blank value leaves
      // the node empty.
      if ( destValue != null && destValue.trim().length() > 0) {
         String aliasList = rb.getString( destTypeLabel );
         addLabelValue(srvcNode, aliasList, destValue );
      } 
      return srvcNode;
  }

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
     */
    static Class classForName(String cname){
        try{
            return Class.forName(cname);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
