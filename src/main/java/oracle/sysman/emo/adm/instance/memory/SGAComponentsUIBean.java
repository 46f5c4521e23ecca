/*
 * Wraps one SGAComponentsUIDataSource so a page can fetch the SGA components table through a bean
 * getter.
 */
package oracle.sysman.emo.adm.instance.memory;

public class SGAComponentsUIBean
{
    SGAComponentsUIDataSource m_table = null;

    public SGAComponentsUIBean (SGAComponentsUIDataSource table)
    {
        m_table = table;
        return;
    }

    public SGAComponentsUIDataSource getSgaComponentsTable()
    {
        return m_table;
    }
}
