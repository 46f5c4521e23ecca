/*
 * Builds a SQL profile recommendation from only the first element of a vector of Recommendations.
 * It copies that element's task id, task name, benefit, findings and rationales. It also forms a
 * dbms_sqltune.accept_sql_profile call text from the task name and the first action's second
 * attribute. For a null or empty vector, the hint set stays null, the benefit stays -1 and there
 * are no rationales.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.util.Vector;

public class HintsetRecommendation extends Recommendation
{
    private String hintset;
    private Vector rationales = new Vector();

        HintsetRecommendation(Vector tasks)
    {
        init(tasks);
    }

    private void init(Vector tasks)
    {
        if (tasks == null || tasks.size() == 0)
        {
            return;
        }

        m_taskId = ((Recommendation) tasks.elementAt(0)).getTaskId();
        m_taskName = ((Recommendation) tasks.elementAt(0)).getTaskName();
        setBenefit(((Recommendation) tasks.elementAt(0)).getBenefit());
        addFindings(((Recommendation) tasks.elementAt(0)).getFindings());

        Vector actions = ((Recommendation) tasks.elementAt(0)).getActions();
        if (actions != null && actions.size() != 0)
        {
            Action action = (Action) actions.elementAt(0);
            // With task name T1 and attr2 "5" this gives
            // "dbms_sqltune.accept_sql_profile(task_name=>'T1', object_id=>5)".
            hintset = "dbms_sqltune.accept_sql_profile(task_name=>'" +
                m_taskName + "', " + "object_id=>" +
                action.getAttr2() + ")";
        }

        // This local hides the field; the loop copies into this.rationales.
        Vector rationales = ((Recommendation) tasks.elementAt(0)).getRationales();
        if (rationales != null )
        {
            int rnum = rationales.size();
            for (int j = 0; j < rnum; j++)
            {
                Rationale rationale = (Rationale) rationales.elementAt(j);
                this.rationales.addElement(rationale);
            }
        }
    }

    public String getHintset() { return hintset; }

    public Vector getRationales() { return rationales; }
 }
