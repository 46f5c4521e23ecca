/*
 * Supplies a paged, sortable table of listeners built on CommonDataSource. setListeners stores the
 * Listeners source and calls populate, which sizes the row list with one null placeholder per
 * listener. Each placeholder is replaced with a four-column row from constructRow the first time
 * getDataAt touches it, and initializeBeforeSorting builds every missing row so sorting sees all
 * values. The add, update and delete methods keep the cached rows in step with changes made
 * elsewhere, matching listeners by the name in column 0. getUrlAt turns the name and target
 * columns into links, using the controller URL and the servlet context set beforehand.
 */
package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.db.rsc.net.common.CommonMsg;
import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.common.CommonDataSource;
import oracle.sysman.emo.net.common.TargetInfo;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;

import org.apache.log4j.Category;

public class ListenersTableUI extends CommonDataSource
{
	private static final Category s_log = Category.getInstance("emo.net");

    /**
     * Source of listener beans; rows read it by index through getListenerAt or by name through
     * getListener.
     */
    protected Listeners m_listeners;
    private ServletContext  m_servletContext;
    private HttpServletRequest m_request;
    /**
     * Set by populate and used by constructRow for the status and target texts, so rows must not
     * be built before populate has run.
     */
    private Locale m_locale;
    /**
     * Bundle keys for the column headers, in the same order as the column index constants below.
     */
    private static final String[] m_columnNameIDs = {"LISTENERS_NAME_COL", "LISTENERS_ADDRESS_COL",
                                      "LISTENER_STATUS_COL","LISTENER_ISTARGET_COL" };
    private String m_header;
    private String m_defaultControllerURL = null;
    private String m_targetType;
    

    /**
     * Column positions within each row array built by constructRow.
     */
    public static final int LISTENER_NAME = 0;
    public static final int LISTENER_PROT_ADDR = 1;
    public static final int LISTENER_STATUS = 2;
    public static final int LISTENER_IS_TARGET = 3;
    public static final int DEFBLOCKSIZE = 5;

    private static final int []m_columnTypes = {
		100,
		108,
		0,
		100 };
    
    /**
     * Passes the fixed column types up and shows five rows per page.
     */
    public ListenersTableUI() {
    	super(m_columnTypes);
    	setBlockSize(DEFBLOCKSIZE); 
    }

	public void setDefaultControllerURL(String defaultControllerURL)
	{
    	m_defaultControllerURL = defaultControllerURL;
        if (s_log.isDebugEnabled())
            s_log.debug("defaultControllerURL : "+m_defaultControllerURL);
	}

    /**
     * Stored for getUrlAt, which needs them to build the target home link; call this before
     * target-column links are requested.
     */
    public void setHomeURLContext(ServletContext servletContext,HttpServletRequest request, String targetType)
    {
        m_servletContext = servletContext;
        m_request = request;
        m_targetType = targetType;
    }
    
    public ListenersTableUI getlistenersUI()
    {
    	return this;
    }
        
    /**
     * Builds the row on first access; if the listener cannot be fetched, the placeholder stays
     * null and the next access tries again.
     */
    public Object getDataAt(int row, int col)
	{
    	if (m_rows.get(row) == null) {
    		ListenerBean bean = null;
    		try {
    			bean = m_listeners.getListenerAt(row);
			} 
			catch (Exception  e) {
	            if (s_log.isDebugEnabled())
	                s_log.debug("ListenersTableUI: Error while trying to get listener at  "+ row);
			}
			if (bean != null) {
				m_rows.set(row, constructRow(bean));
			}
		}
      return super.getDataAt(row, col);
	}

    /**
     * Sorting compares whole columns, so every placeholder is turned into a real row here; rows
     * whose listener lookup fails are left null.
     */
    public void initializeBeforeSorting(int col_index)
	{
    	if (s_log.isDebugEnabled()) {
    		s_log.debug("ListenersTableUI: initializeBeforeSorting : IN by columnIndex "+col_index);
    		s_log.debug("The row size is "+getRowCount());
    	}
    	for (int row = 0; row < m_rows.size(); row++)
    	{
        	if (m_rows.get(row) == null) {
        		if (s_log.isDebugEnabled())
        			s_log.debug("The row at "+row +" is null ");
        		ListenerBean bean = null;
        		try {
        			bean = m_listeners.getListenerAt(row);
    			} 
    			catch (Exception  e) {
    	            if (s_log.isDebugEnabled())
    	                s_log.debug("ListenersTableUI: Error while trying to get listener at  "+ row);
    			}
    			if (bean != null) {
    				m_rows.set(row, constructRow(bean));
    	            if (s_log.isDebugEnabled()) {
    					s_log.debug("The new listener bean has been set At "+ row);
    					s_log.debug("The row count now is "+getRowCount());
    	            }
    			}
    		}
    	}
        if (s_log.isDebugEnabled())
        	s_log.debug("ListenersTableUI:initializeBeforeSorting: OUT The total row count is "+getRowCount());
  	}

    /**
     * Order matters: m_listeners is set before populate, which reads the listener count from it,
     * and the header comes last. The header fills LISTENERS_HDR with the TNS admin directory, or
     * an empty string when there is none.
     */
    public void setListeners(Listeners listeners, Locale locale)
    {
         m_columnNames = new String[m_columnNameIDs.length];
         ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), locale);
         for (int i = 0; i < m_columnNameIDs.length; i++)
            m_columnNames[i] = rb.getString(m_columnNameIDs[i]);

         m_listeners = listeners;
    	  
    	 populate(locale);

    	 MessageFormat msgFormat = new MessageFormat(rb.getString("LISTENERS_HDR"));
		 String []s = new String[1];
		 String tnsAdmin = listeners.getTNSAdmin();
		 if(tnsAdmin != null)
			 s[0] = tnsAdmin;
		 else
			 s[0] = "";
		 m_header = msgFormat.format(s);
    }

	/**
	 * Only rows already built are searched, since placeholders carry no name; the first
	 * case-insensitive match is removed and the search stops.
	 */
	public void deleteListener(String name) {
		for (int i = 0; i < m_rows.size(); i++) {
			String listenerName = null;
			if (m_rows.get(i) != null) {
				listenerName = (String)((Object[]) m_rows.get(i))[0];
			}
			if (listenerName!= null && listenerName.equalsIgnoreCase(name)) {
				removeItemAt(i);
	    		if (s_log.isDebugEnabled())
	    			s_log.debug("ListenersUI : Listener "+name+" removed from UI");
				break;
			}
		}
	}
	
	/**
	 * Rebuilds the first built row whose name matches, ignoring case, from a fresh lookup; a
	 * failed or null lookup leaves the old row in place.
	 */
	public void updateListener(String name) {
		for (int i = 0; i < m_rows.size(); i++) {
			String listenerName = null;
			if (m_rows.get(i) != null) {
				listenerName = (String)((Object[]) m_rows.get(i))[0];
			}
			if (listenerName!= null && listenerName.equalsIgnoreCase(name)) {
	    		ListenerBean bean = null;
	    		try {
	    			bean = m_listeners.getListener(name);
	    			if (bean != null) {
	    				m_rows.set(i, constructRow(bean));
	    	    		if (s_log.isDebugEnabled())
	    	    			s_log.debug("Selectively updating the listener "+name);
	    			}
				} 
				catch (Exception  e) {
		            if (s_log.isDebugEnabled())
		                s_log.debug("ListenersTableUI: Error while trying to get listener "+ name);
				}
	    		break;
			}
		}
	}

	/**
	 * Appends a fully built row at the end, so the new listener never goes through the lazy path.
	 */
	public void addListener(ListenerBean bean ) {
		if(s_log.isDebugEnabled())
			s_log.debug("Adding row for listener "+bean.getName());
		m_rows.add(constructRow(bean));
	}

	/**
	 * Row layout: name, a layout node listing the addresses, STARTED or STOPPED text from
	 * getState, and the target name, or NO_LSN_TARGET when the listener has no target info.
	 */
	private Object[] constructRow(ListenerBean bean) {
        ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), m_locale);
        UINode pa= getAddressUINodes(bean.getAddresses(),m_locale);
        TargetInfo targetInfo = bean.getTargetInfo();
        
		return new Object[] 
								  { bean.getName(),
                                    pa,
                                    bean.getState() ? rb.getString("LISTENER_STATUS_STARTED") : rb.getString("LISTENER_STATUS_STOPPED"),
                                    targetInfo!=null ?(targetInfo.m_targetName):  rb.getString("NO_LSN_TARGET")
								  };
	}
	
	 /**
	  * For the name column the link is the controller URL plus the id and an edit event:
	  * controller "/lsnr" and name "LISTENER" give "/lsnr?id=LISTENER&event=edit". The target
	  * column links to the target home through TargetUtil only when the listener has target info;
	  * every other case returns null.
	  */
	 public String getUrlAt(int row, int col)
	    {
	    	if ((col == LISTENER_NAME))
	    	{
	    		if (s_log.isDebugEnabled())
	    		  s_log.debug("Edit URL= "+ m_defaultControllerURL+"?id="+getDataAt(row, col));

	    		return m_defaultControllerURL+"?id="+getDataAt(row, col)+"&event="+"edit";
	    	}
	    	else if ((col == LISTENER_IS_TARGET)) {
				ListenerBean bean = null;
	    		try {
	    			// The listener is looked up by the name in column 0 of the same row, which
	    			// getDataAt builds first if needed.
	    			String name = (String)getDataAt(row, LISTENER_NAME);
		    		bean = m_listeners.getListener(name);
				} 
				catch (Exception  e) {
		            if (s_log.isDebugEnabled())
		                s_log.debug("ListenersTableUI: Error while trying to get listener at  "+ row);
				}
	    		if (bean != null) {
					if (bean.getTargetInfo()!= null)	{
						if(s_log.isDebugEnabled())
							s_log.debug("Target listener");
			    		return TargetUtil.getTargetDest(m_servletContext,m_request,null, bean.getTargetInfo().m_targetName,m_targetType,null);
					}
					else {
						if(s_log.isDebugEnabled())
							s_log.debug("NOT A Target listener");
	    			}
	    		}
	    	}
		  	return null;
		}
	
	/**
	 * Resets the rows to count null placeholders, discarding any rows built before, then resets
	 * the sort state. The address column is excluded from sorting because it holds a UI node
	 * rather than text.
	 */
	public void populate(Locale locale)
	{    
		m_locale = locale;
        int count = m_listeners.getListenersCount();
		if (s_log.isDebugEnabled())
	    	  s_log.debug("listener count : "+count);
		// rows are filled lazily on first access
		m_rows = new ArrayList(count);
		for (int i = 0;i < count; i++)
			m_rows.add(null);
		initializeColumnSortStatus();
		
		setNotSortableColumns(new int[] { LISTENER_PROT_ADDR });
		setColumnComparators();
   }
        
    /**
     * Produces one stacked entry per address. Each entry is a labelled grid with the protocol
     * first and then one label and value pair per parameter, with labels taken from CommonMsg by
     * parameter ID. Entries after the first get a spacer of height 4 ahead of them, and an empty
     * vector yields an empty stack.
     */
    private UINode getAddressUINodes(Vector addresses, Locale locale)
    {
        ResourceBundle rb = ResourceBundle.getBundle(CommonMsg.class.getName(), locale);
        UINode []uiNodes = new UINode[1];
        StackLayoutBean stackLayoutBean = new StackLayoutBean();
        for(int i = 0;i < addresses.size();i++)
        {
            ProtocolAddress pa = (ProtocolAddress) addresses.elementAt(i);
            FlowLayoutBean flowLayoutBean = new FlowLayoutBean();

            if(i > 0)
                flowLayoutBean.addIndexedChild(new SpacerBean(0,4));

            LabeledFieldLayoutBean layoutBean = new LabeledFieldLayoutBean();
            layoutBean.setLabelWidth("25%");
            layoutBean.setFieldWidth("80%");

            layoutBean.addIndexedChild(new StyledTextBean(rb.getString("PROTOCOL"),"OraPromptText"));
            layoutBean.addIndexedChild(new StyledTextBean(pa.getProtocolString(),"OraDataText"));

            String  []addrParams = pa.getParams();
            String  []paramIDs = pa.getParamIDs();
            // Parameter names and their message IDs are read by the same index, so both arrays
            // must be in matching order.
            for(int j = 0;j < addrParams.length;j++)
            {
                layoutBean.addIndexedChild(new StyledTextBean(rb.getString(paramIDs[j]),"OraPromptText"));
                layoutBean.addIndexedChild(new StyledTextBean(pa.getParam(addrParams[j]),"OraDataText"));
            }

            flowLayoutBean.addIndexedChild(layoutBean);
            stackLayoutBean.addIndexedChild(flowLayoutBean);
        }
        return(stackLayoutBean);
    }

    /**
     * Same as the login title: SDKUIMsg in the default locale, with the header as argument {0} of
     * TITLE.
     */
    public String getTitle()
    {
        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        Object []val = new Object[1];
        val[0] = getHeader();
        MessageFormat mf = new MessageFormat(rb.getString("TITLE"));
        return mf.format(val);
    }

    public String getHeader()
    {
        return m_header;
    }
}
