/*
 * Keeps the selected and available directive lists behind a CPU allocation table. The selected
 * list lives on the plan bean and the available list on the parent bean. setSelDirectives also
 * hands the selected list to the table's data source once that data source exists. The plan and
 * parent beans must be set before most methods run, because those methods use them without null
 * checks. getCpuAllocTable enforces the OTHER_GROUPS constraints, then builds the table models on
 * first use or refreshes them afterwards.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcplnCpuAllocBean extends AdminObject
{
   private EMConnection                m_emConnection = null;
   private String                      m_destination = null;

   private Vector                      m_directives = null;

   private RsrcplnCpuAllocDataSource   m_cpuAllocDataSource   = null;
   private RsrcplnCpuAllocUIDataSource m_cpuAllocUIDataSource = null;
   /**
    * Holds the selected directive list; getSelDirectives returns its Vector, so the add and remove
    * methods below change that Vector in place.
    */
   private RsrcplnPlanBean             m_planBean = null;
   private RsrcplnBean                 m_parentBean = null;

   public RsrcplnCpuAllocBean()
   {
   }

   public void setEMConnection(EMConnection conn)
   {
      m_emConnection = conn;
   }

   public String getDestination()
   {
      return m_destination;
   }

   public void setDestination(String dest)
   {
      m_destination = dest;
   }

   public void setPageName(String pageName)
   {
   }

   /**
    * Indexes the selected list directly, so an index outside 0..size-1 throws from Vector.get.
    */
   public RsrcplnDirectiveAttributes getSelDirective(int idx)
   {
      return (RsrcplnDirectiveAttributes) getSelDirectives().get(idx);
   }

   /**
    * Passes the same Vector to the plan bean and, once the table exists, to the data source, so
    * both see the same rows.
    */
   public void setSelDirectives(Vector sel)
   {
      if (null != m_planBean)
         m_planBean.setSelDirectives(sel);

      if (null != m_cpuAllocDataSource)
         m_cpuAllocDataSource.setDirectives(sel);
   }

   public Vector getSelDirectives()
   {
      return m_planBean.getSelDirectives();
   }

   public void setAvailDirectives(Vector avl)
   {
      m_parentBean.setAvailDirectives(avl);
   }

   public Vector getAvailDirectives()
   {
      return m_parentBean.getAvailDirectives();
   }

   /**
    * Reset available directive with a Vector of names. If a name is in the current
    * selected directive list and includeSelected is false, that name is not added
    * to the new available list.
    * @param names Vector-of-String new directive names.
    * @param includeSelected if true, names are added to available list regardless of them
    * being in selected list.
    */
   public void setAvailDirectiveNames(Vector names, boolean includeSelected)
   {
      // The available list is rebuilt from scratch, so names not in the argument are dropped.
      setAvailDirectives(new Vector());

      Enumeration e = names.elements();
      while (e.hasMoreElements())
      {
         String name = (String) e.nextElement();

         // With names [A, B], B already selected and includeSelected false, the available list
         // becomes [A].
         int selIdx = RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), name);
         if (!includeSelected  &&  -1 != selIdx)
            continue;

         addAvailDirective(name);
      }
   }

   public void setAvailDirectiveNames(Vector names)
   {
      setAvailDirectiveNames(names, false);
   }

   public Vector getAvailDirectiveNames()
   {
      return getDirectiveNames(getAvailDirectives());
   }

   public void setSelDirectiveNames(Vector names)
   {
      Vector oldSel = getSelDirectives();
      // The clone is taken before the selected list is replaced, so existing directive objects and
      // their CPU values can be reused below; it is shallow, so the elements are shared.
      Vector currentSel = (Vector) oldSel.clone();
      Vector directives = null;

      // OTHER_GROUPS survives every reset: the existing entry is copied if present, otherwise a
      // new one is made for this plan.
      int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(oldSel, "OTHER_GROUPS");
      RsrcplnDirectiveAttributes dirOthers;
      if (-1 == idx)
         dirOthers = new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), "OTHER_GROUPS", m_planBean.hasUnlimited());
      else
         dirOthers = (RsrcplnDirectiveAttributes) oldSel.get(idx);

      directives = new Vector();
      directives.addElement((RsrcplnDirectiveAttributes) dirOthers.clone());

      setSelDirectives(directives);

      Enumeration e = names.elements();
      while (e.hasMoreElements())
      {
         String name = (String) e.nextElement();
         // Names already selected keep their old attributes, new names get fresh directives, and
         // selected names missing from the argument are dropped. For example, old [OTHER_GROUPS,
         // X(40)] with names [X, Y] gives OTHER_GROUPS, X(40) and a new Y.
         idx = RsrcplnDirectiveAttributes.getDirectiveIndex(currentSel, name);

         if (-1 == idx)
            addSelDirective(name);
         else
            addSelDirective(currentSel.get(idx));
      }
   }

   public Vector getSelDirectiveNames()
   {
      return getDirectiveNames(getSelDirectives());
   }

   /**
    * Convert vector of Directives into a vector of String names, ignoring OTHER_GROUPS
    * and the Plan name.
    */
   private Vector getDirectiveNames(Vector dirAttrs)
   {
      // m_planBean may be null
      String plan_name = "";
      // The empty-string default lets this run before a plan bean is set.
      if (   null != m_planBean
          && null != m_planBean.getPlanName())
         plan_name = m_planBean.getPlanName();

      Vector vec = new Vector();
      Enumeration e = dirAttrs.elements();
      while (e.hasMoreElements())
      {
         RsrcplnDirectiveAttributes dirAttr = (RsrcplnDirectiveAttributes) e.nextElement();
         String name = dirAttr.group_or_subplan;

         // OTHER_GROUPS and the plan's own name are never offered as choices; the result is sorted
         // case-insensitively.
         if (   name.equals("OTHER_GROUPS")
             || name.equals(plan_name))
            continue;

         vec.addElement(name);
      }

      Collections.sort(vec, String.CASE_INSENSITIVE_ORDER);

      return vec;
   }

   public void addSelDirective(String subplanName_or_groupName)
   {
      RsrcplnDirectiveAttributes dirAttr =
         new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), subplanName_or_groupName, m_planBean.hasUnlimited());
      // The directive is flagged as a subplan when its name appears among the parent's available
      // plans.
      dirAttr.setIsPlan(m_parentBean.getAvailPlans().contains(subplanName_or_groupName));

      addSelDirective(dirAttr);
   }

   /**
    * Add another selected directive.
    * @param args the RsrcplnDirectiveAttributes to add; anything else is ignored.
    */
   public void addSelDirective(Object args)
   {
      if (   null != args
          && args instanceof RsrcplnDirectiveAttributes)
      {
         RsrcplnDirectiveAttributes dirAttr = (RsrcplnDirectiveAttributes)args;

         Vector it = getSelDirectives();
         it.addElement(dirAttr);

         // The list is re-sorted on column 0 after every add, so row order always follows the name
         // comparator.
         Collections.sort(it, new StringComparator(0));

         setSelDirectives(it);
      }
   }

   /**
    * Remove a selected directive.
    * @param subplanName_or_groupName name of the selected directive to remove.
    */
   public void removeSelDirective(String subplanName_or_groupName)
   {
      int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), subplanName_or_groupName);
      if (-1 != idx)
      {
         // Once the table exists, the row is removed through the data source and its Vector is
         // pushed back, so the plan bean and the table stay in step.
         if (null != m_cpuAllocDataSource)
         {
            m_cpuAllocDataSource.removeRowAt(idx);

            setSelDirectives(m_cpuAllocDataSource.getDirectives());
         }
         else
            getSelDirectives().removeElementAt(idx);
      }
   }

   public void addAvailDirective(String subplanName_or_groupName)
   {
      RsrcplnDirectiveAttributes dirAttr =
         new RsrcplnDirectiveAttributes(m_planBean.getPlanName(), subplanName_or_groupName, m_planBean.hasUnlimited());

      Vector it = getAvailDirectives();
      it.addElement(dirAttr);
      setAvailDirectives(it);
   }

   /**
    * Remove an available directive.
    * @param subplanName_or_groupName name of the available directive to remove.
    */
   public void removeAvailDirective(String subplanName_or_groupName)
   {
      Vector it = getAvailDirectives();

      int idx = RsrcplnDirectiveAttributes.getDirectiveIndex(it, subplanName_or_groupName);
      if (-1 != idx)
      {
         it.removeElementAt(idx);
         setAvailDirectives(it);
      }
   }

   public RsrcplnCpuAllocUIDataSource getCpuAllocTable(boolean viewOnly)
   {
      // make sure that the OTHER_GROUPS level attributes have the required constraints
      Vector allSelDirs = getSelDirectives();

      String plan_name = "";
      if (   null != m_planBean
          && null != m_planBean.getPlanName())
         plan_name = m_planBean.getPlanName();

      // OTHER_GROUPS constraints are applied before the table reads the list, so the first display
      // already shows them.
      RsrcplnDirectiveAttributes.forceOtherGroups(allSelDirs, plan_name, m_parentBean.hasUnlimited());
      setSelDirectives(allSelDirs);

      // The data source and its UI wrapper are created once and reused; later calls only update
      // the view mode and the row list.
      if (null == m_cpuAllocUIDataSource)
      {
         m_cpuAllocDataSource = new RsrcplnCpuAllocDataSource(getSelDirectives(), this);
         m_cpuAllocDataSource.setViewOnly(viewOnly);

         m_cpuAllocUIDataSource = new RsrcplnCpuAllocUIDataSource(m_cpuAllocDataSource);
      }
      else
      {
         m_cpuAllocDataSource.setViewOnly(viewOnly);
         m_cpuAllocDataSource.setDirectives(getSelDirectives());
      }

      return m_cpuAllocUIDataSource;
   }

   public RsrcplnCpuAllocUIDataSource getCpuAllocTable()
   {
      return getCpuAllocTable(false);
   }

   public RsrcplnCpuAllocUIDataSource getCpuAllocViewTable()
   {
      return getCpuAllocTable(true);
   }

   /**
    * Registers this bean with the plan bean, so the link runs in both directions.
    */
   public void setPlanBean(RsrcplnPlanBean bean)
   {
      m_planBean = bean;
      if (null != m_planBean)
         m_planBean.setCpuAllocBean(this);
   }

   public void setParentBean(RsrcplnBean bean)
   {
      m_parentBean = bean;
   }

   public RsrcplnBean getParentBean()
   {
      return m_parentBean;
   }

   /**
    * Column headers in the data source are resolved through this lookup, which uses the parent
    * bean.
    */
   public String getString(String key)
   {
      return m_parentBean.getString(key);
   }
}
