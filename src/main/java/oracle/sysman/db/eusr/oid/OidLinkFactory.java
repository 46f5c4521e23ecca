/*
 * Supplies the navigator path for pages registered under euser/oid. getNavigatorPath chooses by
 * the suffix of the current link's name. The home and performance pages get only the target links,
 * while the new-instance, configuration-set and security-event pages also get a sub link to the
 * page itself. Target links are a fixed /, targets, pref trio followed by whatever TargetUtil
 * appends, with the prefLink flag passed through. A null or unmatched name gives an empty array.
 */
package oracle.sysman.db.eusr.oid;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class OidLinkFactory extends BaseLinkFactory implements OidConstants,
                                                               OidMsgID 
{
  public OidLinkFactory()
  {
    super();
    // This name is the euser/oid namespace, the same prefix that addSubLink puts in front of each
    // page when it builds destinations.
    setName("euser/oid");
  }

  /**
   *  Returns the path of the link specified.  
   * <p>
   * For LDAP 
   * <li> Target Static Navigator </li>
   * <li> New Instance Static Navigator </li>
   * <li> Config Set Static Navigator </li>
   * <li> Security Event Detail Static Navigator </li>
   */
  public Link[] getNavigatorPath ( ServletContext servletContext
                                 , HttpServletRequest httpServletRequest
                                 , Link defaultLink
                                 ) 
  {
    // Define a vector for Navigation IDs (page names)
    Vector<Link> linkVector  = new Vector<Link>();

    String linkName      = defaultLink.getName();

    if ( linkName != null )
    {
      // Matching is by suffix, so a name such as euser/oid/oidHome matches; branches are checked
      // in order and only the first match runs.
      if ( linkName.endsWith ("oidHome") || linkName.endsWith ("oidPerformance")) 
      {
        // Home and performance pass prefLink false; the other pages use the overload that passes
        // true.
        addTargetLinks( servletContext, httpServletRequest, defaultLink, linkVector, false);
      }
      else if ( linkName.endsWith ("newInstance") )
      {
        addTargetLinks( servletContext, httpServletRequest, defaultLink, linkVector);     
        // The sub link is added after the target links, so it ends the path.
        addSubLink ( servletContext, httpServletRequest, defaultLink, linkVector, 
                     new OidMsg().getString ("LABEL_NEW_INSTANCE"), "newInstance");
      }
      else if ( linkName.endsWith ("oidConfigSet") )
      {
        addTargetLinks( servletContext, httpServletRequest, defaultLink, linkVector);     
        addSubLink ( servletContext, httpServletRequest, defaultLink, linkVector, 
                     new OidMsg().getString ("LABEL_CONFIG_SET"), "oidConfigSet");
      }
      else if ( linkName.endsWith ("securityEvents") )
      {
        addTargetLinks( servletContext, httpServletRequest, defaultLink, linkVector);   
        addSubLink ( servletContext, httpServletRequest, defaultLink, linkVector, 
                     new OidMsg().getString ("LABEL_SECURITY_EVENT_DETAIL"), "securityEvents");
      }
    }
    
    // Construct Link array from Vector
    Link[] dsPathList = new Link[linkVector.size()];
    // copyInto keeps insertion order, which is the order of the path.
    linkVector.copyInto(dsPathList);

    return dsPathList;
  }


  /**
   * A utility function to add the targets link 
   */
  private static void addTargetLinks( ServletContext servletContext, HttpServletRequest httpServletRequest, Link defaultLink, Vector<Link> linkVector)
  {
    // Sets prefLink to true.
    addTargetLinks(servletContext,httpServletRequest,defaultLink,linkVector, true);
  }
  
  /**
   * A utility function to add the targets link 
   */
  private static void addTargetLinks( ServletContext servletContext, HttpServletRequest httpServletRequest, Link defaultLink, Vector<Link> linkVector, boolean prefLink)
  {
    Link links [] = null;
    LinkFactoryManager linkFactoryManager = (LinkFactoryManager) 
    ServiceUtil.getService( servletContext
                          , "oracle.sysman.emSDK.nav.LinkFactoryManager"
                          );

    // If no all targets links are defined,
    // then add only "/", "targets" and "pref" links
    if((links == null) || (links.length == 0))
    {
      // These three names go in before the target links, in this order.
      Link defaultTgtLink = new Link();
      defaultTgtLink.setName("/");
      linkVector.addElement(defaultTgtLink);
      
      defaultTgtLink = new Link();
      defaultTgtLink.setName("targets");
      linkVector.addElement(defaultTgtLink);
      
      defaultTgtLink = new Link();
      defaultTgtLink.setName("pref");
      linkVector.addElement(defaultTgtLink);
    }
    else
    {
      // Include whatever else is defined
      for (int i = 0; i < links.length; i++)
      {
        linkVector.addElement(links[i]);
      }
    }
    
    // Add links for targets that exist on this system (from the targets service)
    TargetUtil.addTargetLinks( servletContext
      , httpServletRequest
      , defaultLink 
      , linkVector
      , prefLink
      );
  }  
  
  private static void addSubLink(ServletContext servletContext, HttpServletRequest httpServletRequest, 
                                 Link defaultLink, Vector<Link> linkVector, String linkText, String page)
  {
    String linkName   = defaultLink.getName();
    // The sub link's context starts as a copy of the current link's context; target and type are
    // then set from the current link's properties, and since Hashtable rejects null, a null
    // property value throws NullPointerException.
    Map contextMap  = ContextUtil.getContext(defaultLink);
    Link subLink    = new Link();
    String hrefName = ServletUtil.getServletContextPath (httpServletRequest,"euser/oid/"+page);
    Hashtable contextValues = new Hashtable();
    ContextUtil.setContext((Map) contextValues, contextMap);
    contextValues.put("target", defaultLink.getProperty("target"));
    contextValues.put("type", defaultLink.getProperty("type"));
    Hashtable<String, String> requestParameters = new Hashtable<String, String> (1);
    // Every sub link asks the target page for its doLoad event.
    requestParameters.put("event", "doLoad");
    subLink.setDestination(PageUtil.getDestination( hrefName, contextValues, requestParameters));    
    // The sub link reuses the current link's name but carries its own localized text.
    subLink.setName(linkName);
    subLink.setText(linkText);
    linkVector.addElement(subLink);
  }

}
