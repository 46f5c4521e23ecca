package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * This class contains the information we need about a resource plan to create
 * or update it on the system.
 *
 */
public class RsrcplnPlanAttributes extends ComponentAttributes
{
  /** The associated resource plan's name */
  public String planName = null;

  /** The associated resource plan's active_status */
  public String activeStatus = null;

  /** The associated resource plan's description */
  public String description = null;

  /** True iff we are to activate this plan upon creation */
  public boolean activated = false;

  /** The associated resource plan's CPU method */
  public String cpu_mth = null;

  /** The associated resource plan's active_sess_pool_mth*/
  public String active_sess_pool_mth = null;

  /** Specifies whether this plan is automatically switched. */
  public boolean autoSwitchPlans = false;

  /** List of directives available to use in creating the plan */
  public Vector availDirectives = new Vector();

  /** List of directives to be used in creating the plan */
  public Vector selDirectives = new Vector();

  /**
   * Creates a new default resource plan attributes.
   */
  public RsrcplnPlanAttributes()
  {
    // allow the bean to set defaults
    RsrcplnPlanBean.setDefaults(this);
  }

  public Object clone()
  {
    RsrcplnPlanAttributes tmp = null;
    // super.clone() copies fields shallowly. Both vectors are replaced below so the copy does not
    // share directive objects with this one.
    tmp = (RsrcplnPlanAttributes)super.clone();

    // deep clone directives vectors
    tmp.availDirectives = directivesClone(availDirectives);

    tmp.selDirectives = directivesClone(selDirectives);
    return tmp;
  }

  /**
   * A null vector gives null back. Every element must be a RsrcplnDirectiveAttributes, or the cast
   * throws ClassCastException.
   */
  public static Vector directivesClone(Vector directives)
  {
    // we'll have to deep clone
    if (null == directives)
      return null;
    Vector tmpdirectives = new Vector();

    // point to head of directives vector
    Enumeration e = directives.elements();
    // for each element
    while ( e.hasMoreElements() )
    {
      tmpdirectives.addElement(
        ((RsrcplnDirectiveAttributes)e.nextElement()).clone());
    }
    return tmpdirectives;
  }

  // cleans up avail and sel directives
  public void reconcileDirectives()
  {
    // Matching is by group_or_subplan in both directions: selected against available, then
    // available against selected.
    reconcileSelectedAvailable(selDirectives, availDirectives);
  }

  // returns true if deleted; removes the first directive with the same
  // group_or_subplan and stops iterating right after the removal
  private static boolean removeDirective(Vector directives, Object element)
  {
    boolean returnVal = false;

    if ((null != directives) && (!directives.isEmpty()) )
    {
      RsrcplnDirectiveAttributes directiveToDelete =
          (RsrcplnDirectiveAttributes)element;

      // position within the vector
      int i = 0;

      // point to head of directives vector
      Enumeration e = directives.elements();
      // for each element
      while ( e.hasMoreElements() )
      {
        // Each directive's group_or_subplan must be non-null, since equals is called on it.
        String group_or_subplan =
            ((RsrcplnDirectiveAttributes)e.nextElement())
            .group_or_subplan;

        // if we found a match, get ourselves out of here
        if (group_or_subplan.equals(directiveToDelete.group_or_subplan))
        {
          returnVal = true;
          // Removing while enumerating is only tolerated because the loop breaks right after. Only
          // the first match is removed, so a duplicate entry survives one call.
          directives.remove(i);
          
          break;
        }
        // advance to next position in directives vector
        i++;
      }
    }
    return returnVal;
  }

  // removes directives present in both the selected and available vectors
  private void reconcileSelectedAvailable(Vector selected, Vector available)
  {
    // have we a NULL pointer?
    if ((null == selected) || (null == available))
      return;

    // sanity check!
    // have we a zero-length collection?
    if (selected.isEmpty())
      return;
    // If either vector is empty, nothing can match, so both are left unchanged.
    if (available.isEmpty())
      return;

    Object directiveToDelete = null;

    // point to head of selected vector
    Enumeration e = selected.elements();
    // for each element....
    while ( e.hasMoreElements() )
    {
      // Elements that are not directives are skipped rather than cast.
      directiveToDelete = e.nextElement();

      // the elements of this vector, saved or unsaved must be of type
      // directive  - else, do nothing
      if (false == (directiveToDelete instanceof RsrcplnDirectiveAttributes))
      {

      }
      else
      {
        // remove from avail if matching sel directive found
        removeDirective(available,  directiveToDelete);
      }
    }
    // Second pass from the other side: any available directive still matching a selected one is
    // taken out of the selected vector.
    e = available.elements();
    while ( e.hasMoreElements() )
    {
      directiveToDelete = e.nextElement();
      // the elements of this vector, saved or unsaved must be of type
      // directive  - else, do nothing
      if (false == (directiveToDelete instanceof RsrcplnDirectiveAttributes))
      {
      }
      else
      {
        // remove from selected if matching avail directive found
        removeDirective(selected, directiveToDelete);
      }
    }
  }
}
