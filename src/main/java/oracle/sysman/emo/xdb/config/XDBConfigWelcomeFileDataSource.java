/*
 * Supplies a two-column table of welcome file names for the XML DB configuration screen and turns
 * the edited list back into a welcome-file-list XML fragment. Rows live in a single list of
 * strings, m_arrData. setObjects fills that list, and the table methods read, edit, add, remove
 * and sort it in place. The permission value given to the constructor, through isUpdateAllowed,
 * decides whether the delete column is counted and whether cells can be edited. getDataAsXML
 * writes the non-empty names, escaped, inside a root element that carries the config namespace.
 */
package oracle.sysman.emo.xdb.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.xdb.XDBRequestParams;

public class XDBConfigWelcomeFileDataSource extends AbstractTwoDDataSource 
{

    private final static String WELCOMEFILELIST               = "welcome-file-list";                             

    private final static String WELCOMEFILELIST_XMLFRAG_BEGIN = "<welcome-file-list>";                             

    private final static String WELCOMEFILELIST_XMLFRAG_END   = "</welcome-file-list>";                             

    private final static String WELCOMEFILE_XMLFRAG_BEGIN     = "<welcome-file>";                             

    private final static String WELCOMEFILE_XMLFRAG_END       = "</welcome-file>";                             

    /**
     * Resource keys for the column headers, looked up by getResValues. Their order fixes the
     * column indexes: 0 is the file name and 1 is delete.
     */
    private static final String[]  arrColIDs     = new String[] 
                            { "XDBCONFIG_WELCOMEFILENAME",             
                              "XDBCONFIG_DELETE"
                            };
    
    /**
     * Indexed in step with arrColIDs and returned unchanged by getColumnType.
     */
    private static final int[]     arrColTypes   = new int[]
                            { 106,     //welcome file name
                              102      //delete
                            };
    
    /**
     * This array is static, so when sort writes element 0 (2 for ascending, 3 for descending) the
     * change shows in every instance's getColumnSortingStatus.
     */
    private static final int[] arrSortInfo = new int[]  // This indicates the values that should be
                            { 2, 0 };                   // displayed in sorting combo
    
    /**
     * Elements are treated as strings. getDataAt, copyData and getDataAsXML call toString on each
     * one, so a null element throws NullPointerException there.
     */
    private ArrayList m_arrData = new ArrayList();      // arrData could be obtained from DB or the
                                                        // user could have modified its value using GUI
                                                        // after obtaining data from DB.
                                                        // If nothing is there in arrData then no data has
                                                        // been obtained from db nor has user modified it
    
    private XDBRequestParams m_objReqParams = null;
    
    /**
     * Permission bits. Only the bit with value 4 is tested, by isUpdateAllowed.
     */
    private int              m_iResPermission  = 0;
    
    

    /**
     * objRequestParams must not be null, because its locale is read here. That locale later
     * selects the language of the column headers.
     */
    public XDBConfigWelcomeFileDataSource( XDBRequestParams objRequestParams, int iPermissions ) 
    {
        m_objReqParams  = objRequestParams;
        m_iResPermission = iPermissions;
        
        setLocale( m_objReqParams.getLocale() ) ;
    }
    /**
     * Stores the caller's list itself, so edits made here and edits made by the caller affect the
     * same list.
     */
    public void setObjects( ArrayList objs )
    {
        m_arrData = objs;
    }
    
    public ArrayList getObjects()
    {
        return m_arrData;
    }
    
    /**
     * Loads the message class on the first call, caches it in xdbConfigMsgClass and uses its name
     * as the bundle base name. A key missing from the bundle makes getString throw
     * MissingResourceException.
     */
    private String[] getResValues( String[] resids )
    {
        String[] resVals = new String[ resids.length ];
        ResourceBundle rb = ResourceBundle.getBundle(
            ( xdbConfigMsgClass == null
                ? ( xdbConfigMsgClass = classForName( "oracle.sysman.db.rsc.xdb.XDBConfigMsg" ) )
                : xdbConfigMsgClass ).getName(), getLocale());
        for( int iCtr=0; iCtr<resids.length; iCtr++ )
        {
            resVals[ iCtr ] = rb.getString( resids[ iCtr ] );
        }
        
        return resVals;
    }

    /**
     * Gives 2 when update is allowed and 1 otherwise, which drops the trailing delete column.
     * isValidColIndex relies on this count, so column 1 is invalid for users without update
     * rights.
     */
    public int getColumnCount() 
    {
        int iCols = arrColIDs.length;
        
        if( !isUpdateAllowed() )
        {
            --iCols;
        }
        
        return iCols;
    }

    /**
     * There is no bounds check, so an index outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    public int getColumnType( int iColIndex ) 
    {
        return arrColTypes[ iColIndex ];
    }

    /**
     * Returns a header for both columns whatever the permission.
     */
    public String[] getColumnNames() 
    {
        return getResValues( arrColIDs );
    }

    public int getColumnSortingStatus( int iColIndex ) 
    {
        return arrSortInfo[ iColIndex ];
    }

    public int getRowCount() 
    {
        return m_arrData.size();
    }

    /**
     * Only column 0 holds data. The delete column and any out-of-range index return an empty
     * string.
     */
    public Object getDataAt( int iRowIndex, int iColumnIndex ) 
    {
        String data = "";
        
        if( isValidColIndex( iColumnIndex ) && isValidRowIndex( iRowIndex ) &&
            ( iColumnIndex == 0 ) )
        {
            data = m_arrData.get( iRowIndex ).toString();
        }
        
        return data;
    }

    /**
     * Writes only to column 0 of a valid row. Any other call does nothing.
     */
    public void setDataAt( int iRowIndex, int iColIndex, Object objValue ) 
    {
        if ( isValidColIndex(iColIndex) && isValidRowIndex(iRowIndex) &&
             (iColIndex == 0) )
        {
            m_arrData.set( iRowIndex, objValue );
        }
    }

    /**
     * With permissions 4, cell (0,0) of a one-row list is editable. With permissions 0, every cell
     * is read-only.
     */
    public boolean isReadOnly( int iRowIndex, int iColIndex ) 
    {
        boolean isReadOnly = true;
        if( isUpdateAllowed() && 
            isValidColIndex( iColIndex ) && 
            isValidRowIndex( iRowIndex )  )
        {
            isReadOnly = false;                         // editable only when the user may update
        }
        return isReadOnly;
    }

    /**
     * New rows are empty strings. getDataAsXML skips empty strings, so rows that are added but
     * never filled do not appear in the saved fragment.
     */
    public void addRows( int iRowCount ) 
    {
        for( int i=0; i< iRowCount; i++ )
        {
            m_arrData.add( new String() );
        }
    }

    
    /**
     * An out-of-range index is ignored. Removing by index shifts the later rows up by one.
     */
    public void removeRowAt( int iRowIndex ) 
    {
        if( isValidRowIndex( iRowIndex ) )
        {
            m_arrData.remove( iRowIndex );
        }
    }

    /**
     * Orders rows by their string value only. A null or non-String element compares as an empty
     * string, so it sorts first when ascending.
     */
    class RowComparator implements Comparator
    {
        public RowComparator( int iColIndex, boolean bAscending )
        {
            m_iColIndex = iColIndex;
            m_bAscending = bAscending;
        }
        
        /**
         * m_bAscending keeps its default of false, so a comparator built this way sorts
         * descending.
         */
        public RowComparator( int iColIndex )
        {
            m_iColIndex = iColIndex;
        }
        
        public int compare( Object obj1, Object obj2 )
        {
            String fileName1 = null;
            String fileName2 = null;
            
            if( obj1 instanceof String )
            {
                fileName1 = (String) obj1;
            }
            
            if( obj2 instanceof String )
            {
                fileName2 = (String) obj2;
            }
            
            if( fileName1 == null )
            {
                fileName1 = "";
            }
            
            if( fileName2 == null )
            {
                fileName2 = "";
            }
            
            if( m_bAscending )
            {
                // compareTo is case-sensitive and compares UTF-16 code units, so "Index.html"
                // sorts before "default.html".
                return fileName1.compareTo( fileName2 );    
            }
            else
            {
                return fileName2.compareTo( fileName1 );
            }
        }
        
        private int     m_iColIndex;            // the column index whose value is used for comparison
        private boolean m_bAscending;
    }

    /**
     * Sorts m_arrData in place, so the new order is also visible through any reference obtained
     * from getObjects.
     */
    public void sort( int iColIndex, boolean bAscending )
    {
        Collections.sort( m_arrData, new RowComparator( iColIndex, bAscending ) );
        
        arrSortInfo[0] = (bAscending)? 2:3;     // text displayed in combo should reflect ascending or descending sorting
    }

    /**
     * clear empties the list object that a caller received from getObjects or passed to setObjects
     * before a fresh list replaces it.
     */
    public void resetData() 
    {
        m_arrData.clear();

        m_arrData = new ArrayList();
    }

    /**
     * Writes one name per line, each followed by a newline. An empty list gives an empty string.
     */
    public String toString()
    {
        StringBuffer sbData = new StringBuffer();
        
        for( int i=0; i<m_arrData.size(); i++ )
        {
            sbData.append( m_arrData.get(i) + "\n" );
        }

        return sbData.toString();
    }
    
    /**
     * Copies only the row strings, into a new list on dstObj. Its request params and permissions
     * stay as they were.
     */
    public void copyData( XDBConfigWelcomeFileDataSource dstObj )
    {
        dstObj.m_arrData  = new ArrayList();
        
        int szArrData = m_arrData.size();
        
        for( int i=0; i< szArrData; i++ )
        {
            dstObj.m_arrData.add( new String( m_arrData.get(i).toString() ) );
        }
    }
    
    /**
     * Two instances are equal when their row lists hold equal elements in the same order.
     * Permissions and request params are not compared.
     */
    public boolean equals( Object objReserved )
    {
        boolean bEquals = false;
        
        if( this == objReserved )
        {
            bEquals = true;
        }
        else if (objReserved instanceof XDBConfigWelcomeFileDataSource )
        {
            bEquals =  ((XDBConfigWelcomeFileDataSource) objReserved).m_arrData.equals( m_arrData );
        }
        
        return bEquals;
    }

    /**
     * For rows ["index.html", "", "a&b.html"] the result is the opening tag with xmlns, then
     * <welcome-file>index.html</welcome-file> and <welcome-file>a&amp;b.html</welcome-file> on
     * separate lines, then the closing tag. The empty row adds nothing.
     */
    public String getDataAsXML()
    {
        
        int szData            = m_arrData.size();
        StringBuffer sbXMLData = new StringBuffer();
        
        appendPreXMLTags( sbXMLData );
        
        for( int i=0; i < m_arrData.size(); i++ )
        {
            String welcomefileVal  = m_arrData.get( i ).toString();          
            if( welcomefileVal.length() > 0 )
            {
                sbXMLData.append(  WELCOMEFILE_XMLFRAG_BEGIN );
                sbXMLData.append(  escapeXmlText( welcomefileVal ) );
                sbXMLData.append(  WELCOMEFILE_XMLFRAG_END );
                sbXMLData.append("\n");   
            }
        }
        
        appendPostXMLTags( sbXMLData );
        return sbXMLData.toString();
    }
    
    public XDBRequestParams getRequestParams()
    {
        return m_objReqParams;
    }
    
    
    /** 
        get the permissions with which the user gets to access the resource in 
        the context of the target resource
    */
    
    public int getPermissions()
    {
        return m_iResPermission;
    }
    
    /**
        find out whether user can update the data
    */
    
    public boolean isUpdateAllowed()
    {
        // Tests only the bit with value 4. For example, permissions 6 allow update and permissions
        // 3 do not.
        return (m_iResPermission & 4)
                                                            ==4; 
    }
    
    /**
       Overriding so that we display upto maximum char of 30
    */
    public int getMaximumLength(int iCol) {
    	// Entries in column 0 are limited to 30 characters. Other columns use the base class
    	// limit.
    	if(0 == iCol)
    		return 30;
    	else
    		return super.getMaximumLength(iCol);
    }
private boolean isValidRowIndex( int iRowIndex )
    {
        // Valid rows run from 0 to size minus 1, so an empty list has no valid row.
        return (iRowIndex > -1) && (iRowIndex < m_arrData.size());
    }
    
    private boolean isValidColIndex( int iColIndex )
    {
        return (iColIndex > -1) && (iColIndex < getColumnCount());
    }

    /**
     * Writes <welcome-file-list xmlns="..."> with the namespace from XDBConfigSQLList, so the
     * child elements fall into the config namespace.
     */
    private void appendPreXMLTags( StringBuffer sbXML )
    {
        sbXML.append( "<" );                            // Begins welcome-file-list tag
        sbXML.append( WELCOMEFILELIST );
        sbXML.append( " " );
        sbXML.append( XDBConfigSQLList.XDBCONFIG_NAMESPACE_VAL );
        sbXML.append( ">\n" );                                 
    }


    /**
     * Escapes the five XML special characters so a file name such as a&b.html keeps the fragment
     * well formed, for example a&amp;b.html.
     */
    private static String escapeXmlText( String strValue )
    {
        StringBuffer sbEscaped = new StringBuffer( strValue.length() );
        for( int i=0; i < strValue.length(); i++ )
        {
            char ch = strValue.charAt( i );
            switch( ch )
            {
                case '&':  sbEscaped.append( "&amp;" );  break;
                case '<':  sbEscaped.append( "&lt;" );   break;
                case '>':  sbEscaped.append( "&gt;" );   break;
                case '"':  sbEscaped.append( "&quot;" ); break;
                case '\'': sbEscaped.append( "&apos;" ); break;
                default:   sbEscaped.append( ch );
            }
        }
        return sbEscaped.toString();
    }

    private void appendPostXMLTags( StringBuffer sbXML )
    {
        sbXML.append( "</" );                           // Ends welcome-file-list tag
        sbXML.append( WELCOMEFILELIST );
        sbXML.append( ">\n" );                                 
    }
    
    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so getResValues needs
     * no throws clause.
     */
    static Class classForName( String name )
    {
        try 
        {
            return Class.forName( name );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Stays null until getResValues first loads the message class.
     */
    static Class xdbConfigMsgClass;

}
