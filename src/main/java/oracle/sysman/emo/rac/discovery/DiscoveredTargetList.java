/*
 * Builds a list of DiscoveredCompositeTarget wrappers from arrays of discovered TargetInstance
 * objects, then marks and filters that list against the repository. AddTargetInstanses works in
 * two passes. The first pass wraps each target that has no memberships, adding it only if no entry
 * of the same name is already listed. The second pass attaches each member target as a child of
 * the composites it belongs to, fetching a composite from the repository when it is not listed and
 * a Connection is given. checkREPStatusForCompositeTargets sets the existed-in-repository and
 * member-changed flags, and the delete and query methods filter the list by those flags, by type
 * or by cluster status.
 */
package oracle.sysman.emo.rac.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;

import org.xml.sax.SAXException;

/**
 * A vector of DiscoveredCompositeTargets.
 **/
public class DiscoveredTargetList
{
  /**
   * Holds only DiscoveredCompositeTarget elements, because every reader casts each element; any
   * other element type put in through setTargetList or the Vector constructor makes a later read
   * throw ClassCastException.
   */
  private Vector targetList = null;
  /**
   * True by default; while it is set, both passes of AddTargetInstanses skip targets of the
   * discovery-error type.
   */
  private boolean ignoreErrorTarget = true;
  private static final String RAC_DISCOVERY_ERROR_TYPE = "rac_discovery_error";

  public DiscoveredTargetList()
  {
    targetList = new Vector();
  }

  public DiscoveredTargetList(DiscoveredTargetList list)
  {
    // Copies the other list's elements into a new Vector, so adding or removing elements here does
    // not change the other list, but the DiscoveredCompositeTarget objects themselves are shared.
    targetList = new Vector(list.getTargetList());
  }

  public DiscoveredTargetList(Vector vect)
  {
    // Keeps the caller's Vector itself, so later changes made through either reference show in
    // both.
    targetList = vect;
  }

  public void setTargetList(Vector vect)
  {
    targetList = vect;
  }

  public Vector getTargetList()
  {
    return targetList;
  }

  public void setIgnoreErrorTarget(boolean inp)
  {
    ignoreErrorTarget = inp;
  }

  public boolean getIgnoreErrorTarget()
  {
    return ignoreErrorTarget;
  }

  /**
   * Returns true for null entries, and for discovery-error targets while ignoreErrorTarget is set,
   * so both passes skip them.
   */
  private boolean ignoreTarget(TargetInstance target)
  {
    if (target == null)
    {
      return true;
    }
    if (ignoreErrorTarget && RAC_DISCOVERY_ERROR_TYPE.equals(target.getType()))
    {
      return true;
    }
    return false;
  }

  /**
   * Note: always deal only with composite targets, for example a cluster, or an oracle database.
   * We don't care for standalone targets like host, node, listener, ...etc.
   * The input is an array of composite targets and standalone targets.
   **/
  public void AddTargetInstanses(TargetInstance tl[])
  {
    try
    {
      // With no connection no repository lookup is made, so a member whose composite is not
      // already in the list is dropped; the checked exceptions are swallowed here.
      AddTargetInstanses(tl, null);
    }
    catch (SQLException ne)
    {
    }
    catch (SAXException se)
    {
    }
  }

  public void AddTargetInstanses(TargetInstance tl[], Connection c) throws SQLException, SAXException
  {
    int i, j;
    // A null array leaves the list unchanged.
    if (tl == null)
    {
      return;
    }
    // Add composite targets and targets with no membership to target list
    for (i = 0; i < tl.length; i++)
    {
      if (ignoreTarget(tl[i]))
      {
        continue;
      }
      Vector memberships = tl[i].getMemberships();
      // A target with no memberships is treated as a composite; the name check keeps a composite
      // seen twice, in this array or an earlier one, to a single entry.
      if (memberships == null)
      {
        DiscoveredCompositeTarget aTarget = getTargetOfSameName(tl[i]);
        if (aTarget == null)
        {
          targetList.addElement(new DiscoveredCompositeTarget(tl[i]));
        }
      }
    }

    // After adding composite targets and targets with no membership to target list
    // Add child targets
    for (i = 0; i < tl.length; i++)
    {
      if (ignoreTarget(tl[i]))
      {
        continue;
      }
      // This pass runs after the first, so a member finds its composite even when the member comes
      // before it in the array.
      Vector memberships = tl[i].getMemberships();
      if (memberships != null)
      {
        for (j = 0; j < memberships.size(); j++)
        {
          CompositeTarget aCompositeTarget = (CompositeTarget) memberships.elementAt(j);
          DiscoveredCompositeTarget aTarget = getTargetOfSameName(aCompositeTarget);
          if (aTarget == null)
          {
            if (c != null)
            {
              // add non-discovered composite target to targetList if it's in the Enterprise
              TargetInstance ti = null;
              // The repository is searched by the composite's type and name; a hit is added with
              // existedInRep already true, so checkREPStatusForCompositeTargets does not search
              // for it again.
              ti = MemberRefreshREPUtil.getTargetFromRep(c, aCompositeTarget.getType(), aCompositeTarget.getName(), false, false);
              if (ti != null) // if null, target is not in Enterprise and we don't add to targetList
              {
                aTarget = new DiscoveredCompositeTarget(ti);
                aTarget.setExistedInRep(true);
                targetList.addElement(aTarget);
              }
            }
          }
          if (aTarget != null)
          {
            // Runs once per membership, so a target belonging to two composites becomes a child of
            // both.
            aTarget.addChildTarget(tl[i]);
          }
        }
      }
    }
  }

  public DiscoveredCompositeTarget getTargetAt(int index)
  {
    return (DiscoveredCompositeTarget) targetList.elementAt(index);
  }

  /**
   * Returns the first cluster in list order, or null if there is none.
   */
  public DiscoveredCompositeTarget getClusterTarget()
  {
    DiscoveredCompositeTarget aTarget = null;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.isCluster())
      {
        return aTarget;
      }
    }
    return null;
  }

  /**
   * The index moves on only when nothing is removed, so the element shifted into slot i is checked
   * next; for example, with [cluster, racdb, db] it removes at index 0 twice, keeps db and stops.
   */
  public void deleteAllClusterTargets()
  {
    if (targetList == null)
    {
      return;
    }
    DiscoveredCompositeTarget aTarget = null;
    int i = 0;
    while (i < targetList.size())
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.isCluster() || aTarget.isRACDatabase())
      {
        targetList.removeElementAt(i);
      }
      else
      {
        i++;
      }
    }
  }

  public int size()
  {
    return targetList.size();
  }

  /** Return DiscoveredCompositeTarget from targetList, with given target CompositeTarget **/
  public DiscoveredCompositeTarget getTargetOfSameName(CompositeTarget target)
  {
    DiscoveredCompositeTarget aTarget = null;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.hasNameOf(target.getType(), target.getName()))
      {
        return aTarget;
      }
    }
    return null;
  }

  /** Return DiscoveredCompositeTarget from targetList, with given TargetInstance **/
  public DiscoveredCompositeTarget getTargetOfSameName(TargetInstance ti)
  {
    DiscoveredCompositeTarget aTarget = null;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.hasNameOf(ti))
      {
        return aTarget;
      }
    }
    return null;
  }

  /**
   * Checks only composites with children, and searches the repository only when
   * isExistedInRepSet() is false. For composites found in the repository, memberChanged is set to
   * true when a discovered child is missing from the repository's child list.
   */
  public void checkREPStatusForCompositeTargets(Connection c) throws SQLException, SAXException
  {
    DiscoveredCompositeTarget aTarget;
    TargetInstance ti;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.hasChildTargets())
      {
        if (aTarget.isExistedInRepSet() == false)
        {
          ti = MemberRefreshREPUtil.getTargetFromRep(c, aTarget.getTargetType(), aTarget.getTargetName(), false, false);
          aTarget.setExistedInRep((ti != null));
        }
        if (aTarget.existedInRep())
        {
          Vector childs = MemberRefreshREPUtil.getChildTargetsFromRep(c, aTarget.getTargetType(), aTarget.getTargetName(), false, false);
          aTarget.setMemberChanged(compareMembers(aTarget.getChildTargets(), childs));
        }
      }
    }
  }

  /**
   * Returns true when some element of a has no type-and-name match in b; for example, a=[db1,db2]
   * with b=[db1] gives true, while a=[db1] with b=[db1,db2] gives false, and a null or empty a
   * gives false.
   */
  public boolean compareMembers(Vector a, Vector b)
  {
    if (a == null || a.size() == 0)
    {
      return false;
    }
    for (int i = 0; i < a.size(); i++)
    {
      if (isTargetNew((TargetInstance) a.elementAt(i), b))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * A null or empty a makes every target count as new; otherwise the type and name of ti must be
   * non-null, since equals is called on them.
   */
  private boolean isTargetNew(TargetInstance ti, Vector a)
  {
    if (a == null || a.size() == 0)
    {
      return true;
    }
    String type = ti.getType();
    String name = ti.getName();
    TargetInstance tmp = null;
    for (int i = 0; i < a.size(); i++)
    {
      tmp = (TargetInstance) a.elementAt(i);
      if (type.equals(tmp.getType()) && name.equals(tmp.getName()))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Uses the same remove-or-advance loop as deleteAllClusterTargets, keeping only composites whose
   * existedInRep flag is false.
   */
  public void deleteExistingTargets()
  {
    DiscoveredCompositeTarget aTarget;
    int i = 0;
    while (i < targetList.size())
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.existedInRep())
      {
        targetList.removeElementAt(i);
      }
      else
      {
        i++;
      }
    }
  }

  /**
   * Returns a new Vector that holds the same element objects as the list.
   */
  public Vector getMemberChangedTargets()
  {
    Vector tmp = new Vector();
    DiscoveredCompositeTarget aTarget;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (aTarget.memberChanged())
      {
        tmp.addElement(aTarget);
      }
    }
    return tmp;
  }

  /**
   * Keys are target types and each value is a Vector of composites in list order; for example, two
   * clusters and one database give two keys.
   */
  public Hashtable categorizeByType()
  {
    Hashtable tmp = new Hashtable();
    String type;
    DiscoveredCompositeTarget aTarget;
    Vector vect;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      type = aTarget.getTargetType();
      vect = (Vector) tmp.get(type);
      if (vect == null)
      {
        vect = new Vector();
        tmp.put(type, vect);
      }
      vect.addElement(aTarget);
    }
    return tmp;
  }

  public Vector getDiscoveredTargetsByTypes(Vector types)
  {
    Vector results = new Vector();
    DiscoveredCompositeTarget aTarget;
    for (int i = 0; i < targetList.size(); i++)
    {
      aTarget = (DiscoveredCompositeTarget) targetList.elementAt(i);
      if (types.contains(aTarget.getTargetType()))
      {
        results.addElement(aTarget);
      }
    }
    return results;
  }
}
