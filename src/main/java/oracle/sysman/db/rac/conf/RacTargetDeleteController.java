/*
 * Builds a confirmation page for removing a cluster, a RAC database or a database instance target,
 * and carries out the removal. handleEvent reads target, type and event from the request. It then
 * puts two message bundles, a delete message, a removability flag and bulleted lists of components
 * or unreachable agents onto request attributes. After that it shows the default page (refresh),
 * deletes the target and redirects (continue), or redirects without deleting (cancel). The return
 * URL is stored in the session on refresh so that later events can fall back to it, and the bundle
 * classes are loaded once and cached in static fields.
 */
package oracle.sysman.db.rac.conf;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.BulletedListBean;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * 
 * This class is the controller for RAC target deletion
 * 
 */
public class RacTargetDeleteController extends PageHandler
{
   
   protected  String getDefaultPage()
   {
      return "/rac/conf/delete";
   }

   /**
    * The type-specific attributes are set before the event is checked, so a continue or cancel
    * request still builds them first. Any event other than refresh, continue or cancel leaves page
    * null, and the method returns null without choosing a file.
    */
   protected PageForward handleEvent(PageInfo pageInfo) 
     throws ServletException, IOException 
   {
      pageInfo.getServletContext();
      HttpServletRequest                      request = pageInfo.getServletRequest();
      HttpSession                             session = request.getSession();
      String                                   target = request.getParameter("target");
      String   type = request.getParameter("type");
      // The class is looked up through classForName only while dbMsgClass is null; after that the
      // cached Class object is reused, and only its name is passed to NLSUtil.
      request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(
                                                       (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
      request.setAttribute("racMsgBundle", new BundleDataObject(NLSUtil.getBundle(
                                                       (racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request)));

      String                                   event = request.getParameter("event");

      // A request without an event parameter is treated as the first display of the page.
      if (event == null)
      {
         event = "refresh";
      }

      boolean                              agentDown = false;
      boolean                              forceDelete = false;

      DictionaryData compositeData  = new DictionaryData();
      ResourceBundle                             rb = NLSUtil.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), request);
      String                              deleteMsg = "";
      
         // The type parameter must be present: a null type throws NullPointerException here. A
         // type other than the three handled leaves deleteMsg empty and sets no notRemoveable
         // attribute.
         if (type.equals("cluster"))
         {

            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), 
                                                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
            // The cached object removed is keyed by target + type + "Components", for example
            // "c1clusterComponents" for target c1, and this happens before the components are
            // read.
            cacheMgr.removeCachedObject(target + type + "Components");

            Vector                                components = RacTargetUtil.getComps(pageInfo, target, type);

            // A cluster with no components is marked removable; otherwise it is marked not
            // removable and its members are listed in instList.
            if (components == null || components.size() == 0)
            {
               deleteMsg = MessageFormat.format(rb.getString("CLUSTER_READY_DELETE"), target);
               request.setAttribute("notRemoveable", "false");
            }
            else
            {
               request.setAttribute("notRemoveable", "true");
               deleteMsg = MessageFormat.format(rb.getString("CLUSTER_DELETE"), target);
               request.setAttribute("instList", getBulletedList(components));
            }
         }
         else if (type.equals("oracle_database"))
         {
            // An instance's message names both the instance and its parent target, and this branch
            // always marks it not removable.
            String             clusterTarget;
            clusterTarget = RacTargetUtil.getParent(pageInfo, target, type);
            deleteMsg = MessageFormat.format(rb.getString("RAC_INSTANCE_DELETE"), 
                                                       target, clusterTarget);
            request.setAttribute("notRemoveable", "true");
         }
         else if (type.equals("rac_database"))
         {
            BulletedListBean               componentList = null;
            request.setAttribute("notRemoveable", "false");
            // getCompsList returns null when the database has no components, so instList can be
            // set to null.
            componentList = getCompsList(pageInfo, target, type);
            deleteMsg = MessageFormat.format(rb.getString("RAC_DATABASE_DELETE"), target);

            request.setAttribute("instList", componentList);

            BulletedListBean                      downEMDs = getDownEmdsList(pageInfo, target, type);

            // Only a non-empty list of agents that do not answer sets agentDown; forced starts as
            // false, so the delete is not forced until the user asks for it.
            if ((downEMDs != null) && (downEMDs.getRows() != 0))
            {
               agentDown = true;
               request.setAttribute("downEmdList", downEMDs);
               request.setAttribute("agentDown", "true");
               request.setAttribute("forced", new Boolean(false));
               
            }
         }

         if (agentDown)
         {
            request.setAttribute("agentMsg", rb.getString("RAC_COMP_DELETE_AGENT_ERROR_MSG"));
         }
         else 
         {
            // An empty string is stored when every agent answered, so agentMsg is set for every
            // type.
            request.setAttribute("agentMsg", "");
         }

         request.setAttribute("deleteMsg", deleteMsg);
      String                            returnUrl = request.getParameter("returnUrl");

      String                                   page = null;

      // Only refresh saves returnUrl in the session. Continue and cancel use the request parameter
      // first and fall back to the saved value.
      if (event.equals("refresh"))
      {
         page = getDefaultPage();
         session.setAttribute("returnUrl", returnUrl);
      }
      else if (event.equals("continue"))
      {
         // For an oracle_database target, continue deletes nothing and only redirects back.
         if (!type.equals("oracle_database"))
         {
            if (type.equals("rac_database"))
            {
               String                                forced = request.getParameter("forced");

               // The value "on" is what a checked HTML checkbox submits, and it selects the forced
               // delete.
               if ((forced != null) && forced.equals("on"))
               {
                  RacTargetUtil.deleteRacTarget(pageInfo, target, true);
               }
               else
               {
                  RacTargetUtil.deleteRacTarget(pageInfo, target);
               }
            }
            else if (type.equals("cluster"))
            {
               RacTargetUtil.deleteClusterTarget(pageInfo, target);
            }
         }

         if (returnUrl == null)
         {
            returnUrl = (String)session.getAttribute("returnUrl");
         }

         return new PageForward(URLUtil.getURL(request.getContextPath()
                                               + request.getServletPath() + "/" + returnUrl, null), true);
      }
      else if (event.equals("cancel"))
      {
         if (returnUrl == null)
         {
            returnUrl = (String)session.getAttribute("returnUrl");
         }

         return new PageForward(URLUtil.getURL(request.getContextPath()
                                               + request.getServletPath() + "/" + returnUrl, null), true);
      }

      // Only the refresh branch reaches this point with a page set.
      if (page != null)
         pageInfo.setFileName(page);

      return null;    
   }

   /** Return the breadcrumb location path to the page */
   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      // RacLinkFactory fills the vector with tab links, and they are copied into an array of the
      // same size for the breadcrumb.
      Vector<Object>                             v = new Vector<Object>();
      RacLinkFactory.addTabsInfo(pageInfo.getServletContext(), 
                                  pageInfo.getServletRequest(), null, v);

      Link                              tabs[] = new Link[v.size()];
      v.copyInto(tabs);
      return tabs;
   }

 /** Return a bulleted list of the components of this composite */
   public BulletedListBean getCompsList(PageInfo pageInfo, String cluster,
                                        String type)
   {
      return getBulletedList(RacTargetUtil.getComps(pageInfo, cluster, type));
   }

   /** Return a bulleted list of the agents of this composite that do not respond */
   public BulletedListBean getDownEmdsList(PageInfo pageInfo, String cluster, 
                                           String type)
   {
      return getBulletedList(getDownEmds(pageInfo, cluster, type));
   }

   /**
    * Returns null for a null or empty vector. Otherwise it creates one OraDataText text bean per
    * name, so three instance names give rows set to 3 and three indexed children.
    */
   private BulletedListBean getBulletedList(Vector<String> targets)
   {
      if ((targets != null) && (targets.size() != 0))
      {
         BulletedListBean                            componentList;
         componentList = new BulletedListBean();
         componentList.setRows(targets.size());
         for (int i = 0; i < targets.size(); i++)
         {
            StyledTextBean                            text = new StyledTextBean();
            String                                    instName = targets.elementAt(i);
            text.setText(instName);
            text.setStyleClass("OraDataText");
            componentList.addIndexedChild(text);
         }

         return componentList;
      }
      else
      {
         return null;
      }
   }

   /**
    * Each agent URL from ClusterUtil.getAllEMDs is pinged in turn, and a negative ping result
    * counts as down. The result is an empty vector, not null, when all agents answer.
    */
   private Vector<String> getDownEmds(PageInfo pageInfo, String cluster, String type)
   {
      Vector<String>                             downEMDs = new Vector<String>();
      Vector<String>                             emds = ClusterUtil.getAllEMDs(pageInfo.getServletContext(), 
                                                                   pageInfo.getServletRequest(), cluster, type);

      for (int i = 0; i < emds.size(); i++)
      {
         String                              emdUrl = emds.elementAt(i);

         if (ClusterUtil.pingEMDURL(emdUrl) < 0) 
         {
            downEMDs.addElement(emdUrl);
         }
      }

      return downEMDs;
   }
   /**
    * Filled on first use by handleEvent and shared by every instance of the controller.
    */
   static Class dbMsgClass;
   static Class racCommonMsgClass;
   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the inline lookups
    * in handleEvent need no try block.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe)
      {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
