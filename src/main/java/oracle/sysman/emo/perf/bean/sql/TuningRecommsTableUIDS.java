/*
 * Table UI data source over a SqlRecomHistTwoDDS that starts at the first row and does not show
 * all rows at once. It hides columns 0, 3, 5 and 6, and links each row to the SQL tuning page for
 * that row's task. setSQLDetailUI must be called before getUrlAt, which takes the target and
 * context path from that bean.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;

public class TuningRecommsTableUIDS extends SimpleTableUIDataSource
{


    public TuningRecommsTableUIDS(TwoDDataSource t2dds)
    {
        super(t2dds);
        setIndexOfFirstVisibleRow(0);
        setShowAll("no");
    }

    public int getColumnType(int columnNumber)
    {
        // Types are looked up by column index; an index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return COLUMN_TYPES[columnNumber];
    }


    public void setSQLDetailUI(SQLDetailUI sqlDetailUI)
        {
            m_sqlDetailUI = sqlDetailUI;
        }

    private final static int COLUMN_TYPES[] = { 100, 100, 0, 0, 0, 1, 1};


    public String getUrlAt(int rowIdx, int columnNum)
    {
        String url = null;
        // The cast needs the wrapped data source to be a SqlRecomHistTwoDDS.
        StatementResults sr = ((SqlRecomHistTwoDDS)getTwoDDataSource()).getStatementResultsAt(rowIdx);

	Hashtable urlVals = new Hashtable();

	urlVals.put("task_id", ""+sr.getTaskId() );
        urlVals.put("target", m_sqlDetailUI.getTargetName());
	urlVals.put("type", m_sqlDetailUI.getTargetType() );
	urlVals.put("event", "view");
        // With context path "/em" this gives "/em/console/database/instance/sqltune".
        String home = m_sqlDetailUI.getContextPath() + "/" + "console" + "/" + "database" + "/" + "instance" + "/" + "sqltune";

	// The task id, target name, target type and event "view" become the query parameters of the
	// link.
	url = URLUtil.getURL(home, urlVals) ;

	return url ;

    }

public boolean isColumnHidden(int columnNumber)
    {
        if (
             (columnNumber == 3) ||
             (columnNumber == 5) ||
             (columnNumber == 6) ||
             (columnNumber == 0)
           )
        {
                return true;
        }

        return false;
    }
    private SQLDetailUI  m_sqlDetailUI;
}
