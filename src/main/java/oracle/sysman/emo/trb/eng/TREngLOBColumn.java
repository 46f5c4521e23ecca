/*
 * Wraps a LOB column name, kept in the inherited subobject name field.
 */
package oracle.sysman.emo.trb.eng;

public class TREngLOBColumn extends TREngSubobject
{
    public TREngLOBColumn(String columnName)
    {
        super(columnName);
    }

    public String getColumnName()
    {
        return m_soName;
    }
}
