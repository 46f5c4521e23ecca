/*
 * Presents an array of baselines as a UIX DataObjectList, one BaselineView per baseline, with an
 * optional empty entry inserted at list position m_addedEmpty for an empty select-one choice.
 * getItem, getLength and getSelectedBaseline translate list positions to array indexes by shifting
 * positions past the empty entry down by one, and setSelectedBaseline shifts the other way.
 * m_selection holds a list position, not an array index.
 */
package oracle.sysman.db.bsln;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emo.bsln.Baseline;

public class BaselinesView extends BaselineContentView implements DataObjectList {
   public static final String ATTR_SELECTION = "selection";

   public BaselinesView(BaselinePageView pageView, Baseline[] baselines)
   {
      super(pageView);
      m_selection = 0;
      // -1 means no empty entry is inserted.
      m_addedEmpty = -1;

      setBaselines(baselines);
   }

   public BaselinesView(BaselinePageView pageView)
   {
      this(pageView, new Baseline[0]);
   }

   public Baseline[] getBaselines()
   {
      int length = m_baselineViews.length;
      Baseline[] result = new Baseline[length];
      for (int i = 0; i < length; i++) {
         result[i] = m_baselineViews[i].getBaseline();
      }
      return result;
   }

   /**
    * Rebuilds every BaselineView, each without data sources; null gives an empty array.
    * m_selection and m_addedEmpty are left as they were.
    */
   public void setBaselines(Baseline[] baselines)
   {
      if (baselines != null) {
         int length = baselines.length;
         m_baselineViews = new BaselineView[length];
         for (int i = 0; i < length; i++) {
            m_baselineViews[i] = new BaselineView(m_pageView, baselines[i]);
         }
      }
      else {
         m_baselineViews = new BaselineView[0];
      }
   }

   public BaselineView[] getBaselineViews()
   {
      return m_baselineViews;
   }

   public String getTarget()
   {
      return m_pageView.getTargetName();
   }

   public String getType()
   {
      return m_pageView.getTargetType();
   }

   public Integer getSelection()
   {
      return new Integer(m_selection);
   }

   public BaselineView getSelectedBaseline()
   {
      BaselineView result = null;
      boolean addedEmpty = _hasAddedEmpty();
      // With 3 baselines and m_addedEmpty 1, position 0 gives view 0, 1 gives null for the empty
      // entry, 2 gives view 1, 3 gives view 2, and 4 or a negative position gives null.
      if (0 <= m_selection && m_selection - (addedEmpty ? 1 : 0) < m_baselineViews.length) {
         if (addedEmpty && m_selection >= m_addedEmpty) {
            if (m_selection == m_addedEmpty) {
               result = null; // empty select-one
            }
            else {
               result = m_baselineViews[m_selection - 1];
            }
         }
         else {
            result = m_baselineViews[m_selection];
         }
      }
      return result;
   }

   /**
    * Matches against the localized getName() label, scanning from the end, so with duplicate
    * labels the last one wins. An unmatched name leaves the selection at 0 with no shift for the
    * empty entry.
    */
   public void setSelectedBaseline(String baselineName)
   {
      if (baselineName != null && baselineName.length() > 0) {
         m_selection = 0;
         int length = m_baselineViews.length;
         int i = -1;
         if (length > 0) {
            for (i = length - 1; i >= 0; --i) {
               if (baselineName.equals(m_baselineViews[i].getName())) {
                  m_selection = i;
                  break;
               }
            }
         }

         // adjust for added empty
         if (i >= 0 && _hasAddedEmpty()) {
            if (m_selection >= m_addedEmpty) {
               m_selection += 1;
            }
         }
      }
      else // select the added empty if no name is given
      {
         // With no empty entry, an empty or null name leaves the selection unchanged.
         if (_hasAddedEmpty()) {
            m_selection = m_addedEmpty;
         }
      }
   }

   // position (in selections list) of added empty (-1 if none added)
   public int getAddedEmpty()
   {
      return m_addedEmpty;
   }

   public void setAddedEmpty(int addedEmpty)
   {
      m_addedEmpty = addedEmpty;
   }

   // DataObjectList
   public DataObject getItem(int i)
   {
      DataObject result = null;
      boolean addedEmpty = _hasAddedEmpty();
      // Uses the same position mapping as getSelectedBaseline, but returns a new empty
      // DictionaryData for the empty entry.
      if (0 <= i && i - (addedEmpty ? 1 : 0) < m_baselineViews.length) {
         if (addedEmpty && i >= m_addedEmpty) {
            if (i == m_addedEmpty) {
               result = new DictionaryData(); // empty select-one
            }
            else {
               result = m_baselineViews[i - 1].getDataObject();
            }
         }
         else {
            result = m_baselineViews[i].getDataObject();
         }
      }
      return result;
   }

   // DataObjectList
   public int getLength()
   {
      int length = m_baselineViews.length;
      if (_hasAddedEmpty()) {
         length++;
      }
      return length;
   }

   private boolean _hasAddedEmpty()
   {
      // Positions 0 through the array length are valid, so the empty entry may sit after the last
      // baseline; any other value, including one left behind when setBaselines shrinks the array,
      // counts as no empty entry.
      return m_addedEmpty >= 0 && m_addedEmpty <= m_baselineViews.length;
   }

   private BaselinesView()
   {
      super(null);
   }

   protected BaselineView[] m_baselineViews;

   protected int m_selection;

   protected int m_addedEmpty;
}
