/*
 * Turns each alias into a row of display fields for the services table. The constructor picks a
 * column layout from the search object's format type: a name-only column for format 8, and name,
 * context and referenced name otherwise. getColumnTypes and getColumnNameIDs later choose between
 * the same pairs of arrays from the inherited display format. updateAt fills one row, loading the
 * full alias object only when the format is 16.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ResourceBundle;

import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.ServiceAlias;
import oracle.sysman.db.rsc.net.srvc.ServiceMsg;

import org.apache.log4j.Category;

public class AliasesUI extends ServicesUI
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    /**
     * Column name IDs run parallel to the type arrays below, so index i of each describes the same
     * column; both pairs must keep equal lengths.
     */
    private static final String[] m_columnNameOnlyFormatNameIDs = 
                                  new String[] { "ALIAS_NAME_COL" };

    private static final String[] m_columnBASICFormatNameIDs = 
                                  new String[] { "ALIAS_NAME_COL",
                                                 "CONTEXT_COL",
                                                 "REF_NAME_COL" };

    /**
     * Positions of the extra columns in the fields array that updateAt writes, after the name at
     * index 0.
     */
    public static final int CONTEXT            = 1;
    public static final int REF_NAME           = 2;

    private static final int[] m_columnNameOnlyFormatTypes = 
                           new int[] { 100 };

    private static final int[] m_columnBASICFormatTypes = 
                           new int[] { 100,
                                       0,
                                       0 };

    // Format type 8 shows names only; any other format shows all columns.
    public AliasesUI(Services command)
    {
        super(command, command.getSearchObject().getFormatType() == 8 ?
                                         m_columnNameOnlyFormatTypes : m_columnBASICFormatTypes );
    }
    
    /**
     * Reads the display format rather than the search object, so the result follows later changes
     * to that format.
     */
    public int[] getColumnTypes()
    {
        return ( m_displayFormat == 8 ) ?
                   m_columnNameOnlyFormatTypes :
                   m_columnBASICFormatTypes;
    }
    public String[] getColumnNameIDs ()
    {
        return ( m_displayFormat == 8 ) ?
                   m_columnNameOnlyFormatNameIDs :
                   m_columnBASICFormatNameIDs;

    }

    /**
     * For format 16 the fields array needs at least three slots, since indexes 1 and 2 are
     * written. For formats other than 8 and 16, three columns are reported but only the name is
     * written here.
     */
    protected void updateAt( int serviceIndex, Object[] fields )
    {
        String context = null;
        String refName = null;

        String serviceName = m_services.getNameAt( serviceIndex );

        if ( s_log.isDebugEnabled() )
        {
            s_log.debug( "AliasesUI.updateAt at [" + serviceIndex +
                         "] serviceName =" + serviceName );

        }
        // The name comes from the name list alone and is written for every format, without loading
        // the service object.
        fields[0] = serviceName;

        // Format type 16 also fills the context and referenced name columns.
        if ( m_displayFormat == 16 ) {

           // Get the real service object;
           NetObject netObject = null;
           
           // Any failure while loading is logged only at debug level, and netObject stays null,
           // which leads to the error text below.
           try {

                netObject = m_services.getServiceAt(serviceIndex);

           }
           catch ( Exception ex ) {

               if ( s_log.isDebugEnabled() ) {

                   s_log.debug( "Exception in getting service at =" + serviceIndex );
               }
           }

           if ( netObject != null ) {

               // A loaded object that is not a ServiceAlias leaves both context and referenced
               // name null.
               if ( netObject instanceof ServiceAlias ) {

                   ServiceAlias serviceAlias = (ServiceAlias )netObject;
                   context = serviceAlias.getOracleContextDN();
                   refName = serviceAlias.getAliasedName();
               }

               if ( s_log.isDebugEnabled() ) {

                   s_log.debug( "Obtained context =" + context );
               }
           }
           else {

               // The error text goes in the context column and the referenced name stays null, so
               // the row still shows the alias name.
               ResourceBundle rb = ResourceBundle.getBundle(ServiceMsg.class.getName(), m_locale);
               context = rb.getString( "ERROR_LOADING" );

               if ( s_log.isDebugEnabled() ) {

                   s_log.debug( "Setting context =" + context );
               }

            }

           fields[AliasesUI.CONTEXT]             = context;
           fields[AliasesUI.REF_NAME]            = refName;
         }

         if ( s_log.isDebugEnabled() )
         {

            s_log.debug( "AliasesUI.updateAt OUT" );

         }

    } 
}
