/*
 * Merges every index recommendation in a vector into one. The benefit is the largest benefit of
 * all the tasks. Each action becomes a create-index command string from TuningSQL, and all
 * rationales and findings are gathered.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.util.Vector;

public class IndexRecommendation extends Recommendation
{
    Vector m_tables = new Vector();

        IndexRecommendation(Vector tasks)
    {
        init(tasks);
    }

    private void init(Vector tasks)
    {

        if (tasks == null)
        {
            return;
        }

        // check all index recommendations
        int b = -1;
        int tn = tasks.size();
        for (int i = 0; i < tn; i++)
        {
            Recommendation task = (Recommendation) tasks.elementAt(i);

            int benefit = task.getBenefit();
            if (benefit > b)
            {
                b = benefit;
            }

            // add create index command to m_tables
            Vector actions = task.getActions();
            // Each task's actions and rationales vectors are read without a null check.
            int an = actions.size();
            for (int k = 0; k < an; k++)
            {
                Action action = (Action) actions.elementAt(k);
                String createIndexCmd = TuningSQL.getIndexCreateCommand(action);
                m_tables.addElement(createIndexCmd);
            }

            // Add rationales (for each action)
            Vector rationales = task.getRationales();
            int rn = rationales.size();
            for (int k = 0; k < rn; k++)
            {
                addRationale((Rationale) rationales.elementAt(k));
            }

            // add findings
            addFindings(task.getFindings());
        }   // for

        setBenefit(b);
    }

    public Vector getTablesForIndexRecommendation() { return m_tables; }
}
