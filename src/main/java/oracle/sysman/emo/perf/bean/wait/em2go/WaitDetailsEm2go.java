/*
 * Reuses the base wait-details bean, but on first use of the SQL dimension it builds the em2go SQL
 * table next to the standard SQL pie; m_isSqlInit makes sure both are created only once.
 */
package oracle.sysman.emo.perf.bean.wait.em2go;

import oracle.sysman.emo.perf.bean.wait.WaitDetails;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsJspBean;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsSqlPie;

public class WaitDetailsEm2go extends WaitDetails implements WaitDetailsJspBean
{

    public WaitDetailsEm2go()
    {
    }

    protected void _initSqlDimension()
    {
        if (!m_isSqlInit)
        {
            m_sqlPie = new WaitDetailsSqlPie(this);
            m_sqlTable = new WaitDetailsSqlTableEm2go(this);
            m_isSqlInit = true;
        }
    }
}
