package oracle.sysman.emo.perf.bean.hdm;

import java.util.ArrayList;

/**
 * Node in a tree of findings. Level is set by the caller and is not derived from the tree, so
 * getFinding only prunes correctly if each child's level is greater than its parent's.
 */
public class Finding
{
  /**
   * Raw list that getChildAt casts back to Finding, so only Finding objects may be added.
   */
  protected ArrayList     m_children = new ArrayList();
  protected Finding       m_parent;
  protected int           m_findingID;
  protected String        m_message;
  protected double        m_impact;
  protected int           m_level;
  /**
   ** The formatted additional information
   ** for the finding.
   */
  protected String        m_additionalInfo;

  public Finding()
  {
  }

  public void setParent(Finding parentFinding)
  {
    m_parent = parentFinding;
  }

  public void setImpact(double impact)
  {
    m_impact = impact;
  }

  public double getImpact()
  {
    return m_impact;
  }

  public void addChild(Finding childFinding)
  {
    m_children.add(childFinding);
  }

  public void setMessage(String m)
  {
    m_message = m;
  }

  public String getMessage()
  {
    return m_message;
  }

  public void setLevel(int level)
  {
    m_level = level;
  }

  public int getLevel()
  {
    return m_level;
  }

  public void setFindingID(int findingID)
  {
    m_findingID = findingID;
  }

  public int getFindingID()
  {
    return m_findingID;
  }

  public void setAdditionalInfo(String addInf)
  {
    m_additionalInfo = addInf;
  }

  public String getAdditionalInfo()
  {
    return m_additionalInfo;
  }

  public int getNumChildren()
  {
    return m_children.size();
  }

  /**
   * Returns the live list, not a copy, so callers that add to it change the tree.
   */
  public ArrayList getChildren()
  {
    return m_children;
  }

  public Finding getChildAt(int i)
  {
    return (Finding)m_children.get(i);
  }

  /**
   ** Searches the finding tree for a finding
   ** with the specified finding id and level.
   **
   ** @param findingID The finding id to be searched for.
   ** @param level The level to be searched for.
   ** @return The found finding object, or null if not found.
   */
  public Finding getFinding(int findingID, int level)
  {
    Finding retValue = null;
    // A node deeper than the target level cannot have the match below it, so the whole subtree is
    // skipped.
    if (m_level > level)
    {
      // Pruning
      return (Finding)null;
    }
    else if (m_level == level)
    {
      // At the target level only this node is checked. Its children are never searched, even if
      // one has the same id.
      if (m_findingID == findingID)
      {
        return this;
      }
      else
      {
        return (Finding)null;
      }
    }
    else
    {
      // Search all the children
      for (int i=0; i<getNumChildren(); i++)
      {
        Finding child = getChildAt(i);
        retValue = child.getFinding(findingID, level);
        if (retValue != null)
        {
          return retValue;
        }
      }
    }
    return retValue;
  }
}
