/*
 * Base bean carrying the text of a message page (title, header, body and go-back destination) plus
 * debug logging. All instances and subclasses share one log4j Category named after this class.
 */
package oracle.sysman.db.eusr;

import org.apache.log4j.Category;

public class EuserBean
{
    String pageTitle;     // Title to be used in <title></title> tags.
    String pageHeader;    // Header to be used in banner at top of page.
    String message;       // Text to be displayed in body of page.

    String goBackDestination;

    public EuserBean()
    {
    }

    public void setPageHeader( String header )
    {
        pageHeader = header;
    }

    public String getPageHeader()
    {
        return pageHeader;
    }

    public void setPageTitle( String title )
    {
        pageTitle = title;
    }

    public String getPageTitle()
    {
        return pageTitle;
    }

    public void setMessage( String msg )
    {
        message = msg;
    }

    public String getMessage()
    {
        return message;
    }

    public void setGoBackDestination( String value )
    {
        goBackDestination = value;
    }

    public String getGoBackDestination()
    {
        return goBackDestination;
    }

    public void debug( String msg )
    {
        s_log.debug( msg );
    }

    /**
     * The message is logged first, and then the stack trace goes to standard error; a null e
     * throws NullPointerException after the message is logged.
     */
    public void debug( String msg,
                       Exception e )
    {
        debug( msg );
        e.printStackTrace();
    }

    static Class euserBeanClass;
    /**
     * Resolved once during class initialization, so subclasses such as DirectoryBean log under
     * this class's category.
     */
    private static final Category s_log = Category.getInstance( (euserBeanClass == null) ? (euserBeanClass = lookupClass("oracle.sysman.db.eusr.EuserBean")) : euserBeanClass );
    /**
     * Turns a lookup failure into NoClassDefFoundError, which surfaces during static
     * initialization.
     */
    static Class lookupClass(String className) {
        try {
          return Class.forName(className); } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
}
