package oracle.sysman.emo.perf.bean.sqlt;

import java.util.Vector;

import org.apache.log4j.Category;

public class StatisticsRecommendation extends Recommendation
{
    static final Category s_log = Category.getInstance("em.db.perf.sql");
    Vector tables = new Vector();

    /**
     * A null vector leaves an empty table list and the default benefit.
     */
    StatisticsRecommendation(Vector recs)
    {
      init(recs);
    }
    
    private void init(Vector recs)
    {
      if (recs == null)
        return;
        
      int num = recs.size();
      // Stays -1 when the vector is empty or every benefit is below zero.
      int benefit = -1;

      // We take the max of the benefits as opposed to just picking up the first one
      for (int i = 0; i < num; i++)
      {
        Recommendation rec = (Recommendation) recs.elementAt(i);
        if (rec.getBenefit() > benefit)
          benefit = rec.getBenefit();

        Vector actions = rec.getActions();
        // Each recommendation adds at most one owner.table name, taken from its first action;
        // duplicates are kept.
        if (actions.size() > 0)
        {
          Action action = (Action)actions.elementAt(0); // just the first one
          tables.addElement(action.attr1+"."+action.attr2);
        }
        
        // Findings are merged from every recommendation, but rationales only from the first.
        if (i == 0) // only pick up the rationales of the first recommendation
        {
          Vector rationales = rec.getRationales();
          int numRationales = rationales.size();
          for (int j = 0; j < numRationales; j++)
          {
            addRationale((Rationale) rationales.elementAt(j));
          }
        }
        
        addFindings(rec.getFindings());
      }
      
      setBenefit(benefit);
    }
    
    public Vector getTablesToAnalyze()
    {
      return tables;
    }
}
