/*
 * Supplies em2go-specific page paths for the listener confirm and progress steps by redefining
 * getActionConfirmPage and getActionProgressPage; each prints a trace line to standard output and
 * returns its path constant.
 */
package oracle.sysman.db.net.listener.em2go;

import oracle.sysman.db.net.listener.ListenerController;

import org.apache.log4j.Category;

public class ListenerControllerEm2go extends ListenerController
{
     private static final Category s_log    = Category.getInstance("eml.net");

		  protected String
     getActionConfirmPage()
     {	
     	System.out.println("In Em2go Listener ");
       return ACTION_CONFIRM_PAGE;
     }


		 protected String
     getActionProgressPage()
     {
     	System.out.println("In Em2go Listener ");
       return ACTION_PROGRESS_PAGE;
     }


 		/**
 		 * These paths are non-final statics, so any reassignment is seen by the getters on their
 		 * next call.
 		 */
 		protected static String ACTION_PROGRESS_PAGE
       = "/net/listener/em2go/actionProgress";
   	
			protected static String ACTION_CONFIRM_PAGE
       = "/net/listener/em2go/actionConfirm";
}
