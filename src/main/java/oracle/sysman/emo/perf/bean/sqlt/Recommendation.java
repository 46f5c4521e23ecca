/*
 * Base record for a tuning recommendation: task id and name, recommendation id, a benefit that
 * defaults to -1, and vectors of actions, rationales and findings. Package code fills it through
 * addAction and addRationale. The subclasses merge vectors of these records through the finding
 * and benefit methods. The getters return the live vectors, so callers share and can change them.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.util.Vector;

public class Recommendation
{
    // recommendation properties
    int m_taskId;
    String m_taskName;
    /**
     * -1 marks a benefit that has not been set.
     */
    int m_benefit = -1;
    Vector actions = new Vector();
    Vector rationales = new Vector();
    Vector m_findings = new Vector();

    int recId;

        Recommendation()
    {

    }

    public Recommendation(int taskId, String taskName,
                          int recId, int benefit)
    {
        this.m_taskId = taskId;
        this.m_taskName = taskName;
        this.recId = recId;
        this.m_benefit = benefit;
    }

        void addAction(Action action)
    {
        actions.addElement(action);
    }

        void addRationale(Rationale rationale)
    {
        rationales.addElement(rationale);
    }

    public Vector getActions() { return actions; }

    public Vector getRationales() { return rationales; }

    public void setBenefit(int b) { m_benefit = b; }

    public int getBenefit() { return m_benefit; }

    public int getTaskId() { return m_taskId; }

    public String getTaskName() { return m_taskName; }

    public Vector getFindings() { return m_findings; }

    public void addFinding(String finding) { m_findings.addElement(finding); }

    /**
     * Appends every element of the given vector to the findings, after any already present.
     */
    public void addFindings(Vector findings) { m_findings.addAll(findings); }

    /**
     * Returns the command of the first action, or null when there are no actions.
     */
    public String getType() {
        String type = null;
        Vector actions = getActions();
        if (actions != null)
        {
            if (actions.size() > 0)
            {
                type = ((Action) actions.get(0)).getCommand();
            }
        }
        return type;
    }

    public int getRecId() { return recId; }

}
