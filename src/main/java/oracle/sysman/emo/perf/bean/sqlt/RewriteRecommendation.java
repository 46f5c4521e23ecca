/*
 * Merges a vector of rewrite recommendations. Findings are gathered from every task. The benefit,
 * the recommendation text (first action's message) and the rationale text (first rationale's
 * message) are each overwritten as the loop moves on. For a null or empty vector, both texts stay
 * null and the benefit stays -1.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.util.Vector;

public class RewriteRecommendation extends Recommendation
{
    private String recommendationText;
    private String rationaleText;

        RewriteRecommendation(Vector tasks)
    {
        init(tasks);
    }

    private void init(Vector tasks)
    {
        if (tasks == null || tasks.size() == 0)
        {
            return;
        }
        int taskNo = tasks.size();
        int b = -1;
        for (int i = 0; i < taskNo; i++)
        {
            // Overwritten on each pass, so the last task decides: benefits 40 then 10 give 10.
            b = ((Recommendation)tasks.elementAt(i)).getBenefit();

            Vector actions = ((Recommendation)tasks.elementAt(i)).getActions();
            if (actions != null && actions.size() != 0)
            {
                // Tasks with no actions leave the text from an earlier task in place.
                recommendationText = ((Action)actions.elementAt(0)).getMessage();
            }

            Vector rationales =((Recommendation)tasks.elementAt(i)).getRationales();
            if (rationales != null && rationales.size() != 0)
            {
                rationaleText = ((Rationale)rationales.elementAt(0)).getMessage();
            }

            addFindings(((Recommendation)tasks.elementAt(i)).getFindings());
        }
        setBenefit(b);
    }

    public String getRecommendationText() { return recommendationText; }

    public String getRationaleText() { return rationaleText; }
}
