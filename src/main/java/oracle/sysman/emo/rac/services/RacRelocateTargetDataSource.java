/*
 * Builds a read-only, three-column list of instances that a service could be relocated to from a
 * given source instance. The caller sets the service name, the source instance name and the
 * service info, then calls initTargetInstList. Every row accessor, as well as hasTargetInsts and
 * getTargetInstAt, reads the vector that method builds. A stopped instance becomes a candidate
 * when it is not disabled and has the opposite role to the source: available instances when the
 * source is preferred, and preferred instances otherwise.
 */
package oracle.sysman.emo.rac.services;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacRelocateTargetDataSource extends SimpleTableUIDataSource
{
    private String m_servName;
    private String m_fromInstName;
    private SrvctlServiceInfo m_serviceInfo;
    /**
     * Candidate instance names in row order; null until initTargetInstList runs.
     */
    private Vector m_targetInsts;
    private ResourceBundle m_racMsgBundle;
    

    public static final int INSTNAMECOL = 0;
    public static final int STATUSCOL   = 1;
    public static final int TYPECOL     = 2;

    public RacRelocateTargetDataSource(ResourceBundle msgBundle)
    {
        super();
        
        m_racMsgBundle = msgBundle;
    }

    /**
     * Message keys for the headers, resolved through the bundle by getColumnNames.
     */
    private static final String[] columnNameID = 
            {
                "INSTANCENAME", "STATUS", "CONFIGURATION"
            };
    private static final int[] columnTypes = 
            { 
                0, 0, 0
            };
    
    public String[] getColumnNames()
    {
        String columnNames[] = new String[columnNameID.length];
        
        for(int i=0; i < columnNameID.length; i++)
            if(columnNameID[i].equals(""))
                columnNames[i] = "";
            else
                columnNames[i] = m_racMsgBundle.getString(columnNameID[i]);
        return columnNames;
    }
    
    public Object getDataAt(int row, int column)
    {
        if(column == INSTNAMECOL)
        {
            return (String) m_targetInsts.elementAt(row);
        }
        else if(column == STATUSCOL)
        {
            // Every listed target was chosen from the stopped instances, so the status column is
            // the fixed literal "Stopped" rather than a bundle string.
            return new String("Stopped");
        }
        else if(column == TYPECOL)
        {
            // The role is returned as an English literal; an instance that is neither preferred
            // nor available gives an empty cell.
            if(m_serviceInfo.isInstPref(m_servName,(String)m_targetInsts.elementAt(row)))
                return "Preferred";
            else if(m_serviceInfo.isInstAvail(m_servName,(String)m_targetInsts.elementAt(row)))
                return "Available";
            else
                return "";
        }
        else
        {
            return "";
        }
    }
    
    public void initTargetInstList()
    {
        //
        // Now populate the table
        //
        m_targetInsts = new Vector();
        // Rebuilds the list from scratch, so calling this again after changing the service or
        // source instance replaces the old rows.
        Vector stoppedInsts = m_serviceInfo.getStoppedInsts(m_servName);
        
        
        //
        // and now add in the stopped, enabled instances: available
        // instances if the source instance is a preferred instance,
        // preferred instances otherwise.
        //
        boolean instPref = m_serviceInfo.isInstPref(m_servName, m_fromInstName);
        // Example: if the source is preferred and the stopped instances are a (available, enabled)
        // and b (preferred), only a is added.
        for(int i=0; i < stoppedInsts.size(); i++)
        {
            if(instPref)
            {
                if(m_serviceInfo.isInstAvail(m_servName, (String)stoppedInsts.elementAt(i)) && (!m_serviceInfo.isInstDisabled(m_servName, i)))
                    m_targetInsts.add(stoppedInsts.elementAt(i));
            }
            else
            {
                if(m_serviceInfo.isInstPref(m_servName, (String)stoppedInsts.elementAt(i)) && (!m_serviceInfo.isInstDisabled(m_servName, i)))
                    m_targetInsts.add(stoppedInsts.elementAt(i));
            }
        }
    }

    
    
    public int getColumnCount()
    {
        return columnNameID.length;
    }

    public int getRowCount()
    {
        return m_targetInsts.size();
    }

    public int getColumnType(int column)
    {
        return columnTypes[column];
    }

    public boolean isReadOnly(int row, int column)
    {
        return true;
    }
    
    public void setServiceName(String servName)
    {
        m_servName = servName;
    }
    
    public String getServiceName()
    {
        return m_servName;
    }

    public void setFromInstName(String fromInstName)
    {
        m_fromInstName = fromInstName;
    }
    
    public String getFromInstName()
    {
        return m_fromInstName;
    }
    
    public void setServiceInfo(SrvctlServiceInfo serviceInfo)
    {
        m_serviceInfo = serviceInfo;
        // The null is still stored; only a log entry records it.
        if(m_serviceInfo == null && s_log.isEnabledFor(Priority.ERROR))
            s_log.error("RacRelocateTargetDataSource.setServiceInfo: serviceInfo set to null");
    }
    
    public SrvctlServiceInfo getServiceInfo()
    {
        return m_serviceInfo;
    }
    
    /**
     * Requires initTargetInstList to have run, since it reads the vector's size.
     */
    public boolean hasTargetInsts()
    {
        return (m_targetInsts.size() > 0);
    }
    
    public String getTargetInstAt(int index)
    {
        return (String)m_targetInsts.elementAt(index);
    }
    
    private static Category s_log = Category.getInstance("em.rac.services");
}
