/*
 * Serves the servlet context it was built with, and the request's HTTP session, through
 * getService. Each service class is resolved by name on first use and cached in a static field.
 */
package oracle.sysman.emo.adm;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.PageBroker;

public class OurBajaContext extends BaseBajaContext
{
   private ServletContext _servletContext;

   public OurBajaContext(
      ServletContext servletContext,
      PageBroker pageBroker,
      HttpServletRequest request,
      HttpServletResponse response)
   {
      // The superclass receives null, and the servlet context is kept in this class's own field,
      // which getServletContext and getService read.
      super(null, pageBroker, request, response);
      _servletContext = servletContext;
   }

   public ServletContext getServletContext()
   {
      return _servletContext;
   }

   /**
    * Supplies the servlet context and the HTTP session; any other service
    * type yields null.
    */
   public Object getService(
      Class serviceType,
      Object options)
   {
      if (serviceType == (servletContextClass == null
               ? (servletContextClass = classForName("javax.servlet.ServletContext"))
               : servletContextClass)
            )
      {
         return _servletContext;
      }

      if (serviceType == (httpSessionClass == null
               ? (httpSessionClass = classForName("javax.servlet.http.HttpSession"))
               : httpSessionClass)
            )
      {
         // getSession(true) creates a session when the request has none yet, so asking for the
         // session service can start a new session.
         return getServletRequest().getSession(true);
      }

      return null;
   }

   /**
    * A missing class is rethrown as NoClassDefFoundError, an Error, so the callers above need no
    * checked-exception handling.
    */
   static Class classForName(String s)
   {
      try
      {
         return Class.forName(s);
      }
      catch (ClassNotFoundException ex)
      {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   static Class servletContextClass;
   static Class httpSessionClass;
}
