/*
 * Supplies a ScheduleType with its context from a SchemaObject. The connection, locale, creating
 * flag and display name are all read from that object on each call, so the object given to the
 * constructor must not be null.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

public class JobScheduleType extends ScheduleType
{

    private SchemaObject m_schemaObject = null;

    private ScheduleTypeAttributes m_curAttr = null;

    public JobScheduleType(SchemaObject schemaObject, ScheduleTypeAttributes attributes)
    {
        super(attributes);
        m_schemaObject = schemaObject;
    }

    public EMConnection getEMConnection()
    {
        return m_schemaObject.getEMConnection();
    }

    public Locale getLocale()
    {
        return m_schemaObject.getLocale();
    }

    /**
     * A null schema name yields an empty string. Any other name is passed through
     * BeanUtils.prepForDisplay before being returned.
     */
    public String getObjectName()
    {
        String name = m_schemaObject.getName();
        if(name == null)
        {
            String empty = "";
            return "";
        } else
        {
            return BeanUtils.prepForDisplay(name);
        }
    }

    public boolean isCreating()
    {
        return m_schemaObject.isCreating();
    }
}
