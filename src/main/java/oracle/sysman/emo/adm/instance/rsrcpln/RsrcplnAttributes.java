/*
 * Holds a resource plan's attributes as one plan-attributes object, created in the constructor,
 * plus four lists of available directives, plan names, group names and group directive names.
 * clone replaces the copy's plan attributes and each list with copies taken from this object, so
 * the copy does not share these fields with the original.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * <p>Title: RsrcplnAttributes.java</p>
 *
 * <p>Description: Contains attributes of a resource plan object.</p>
 *
 */

public class RsrcplnAttributes extends Attributes
{
    public RsrcplnPlanAttributes m_rsrcplnPlanAttributes = null;

    public Vector availDirectives  = new Vector();
    public Vector availPlanNames  = new Vector();
    public Vector availGroupNames  = new Vector();
    public Vector availGroupDirectiveNames  = new Vector();

    public RsrcplnAttributes()
    {
      m_rsrcplnPlanAttributes = new RsrcplnPlanAttributes();
    }

    /**
    * Returns a clone with copies of the plan attributes and lists
    */
    public Object clone()
    {
      RsrcplnAttributes clone = null;
      clone = (RsrcplnAttributes) super.clone();

      if (null != clone.m_rsrcplnPlanAttributes)
      {
        clone.m_rsrcplnPlanAttributes =
              (RsrcplnPlanAttributes)m_rsrcplnPlanAttributes.clone();
      }

      clone.availDirectives = RsrcplnPlanAttributes.directivesClone(availDirectives);
      // Vector.clone makes a new list that holds the same elements, so adding or removing names in
      // the copy leaves this object's lists unchanged.
      clone.availPlanNames = (Vector) availPlanNames.clone();
      clone.availGroupNames = (Vector) availGroupNames.clone();
      clone.availGroupDirectiveNames = (Vector) availGroupDirectiveNames.clone();

      return clone;
    }

}
