package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRScript;

public class TREngObjectGrant
{
    private TREngTableWorkItem m_onTableTWI  = null;   //  object the grant is made on
    private String m_grantor = null;
    private String m_grantee = null;
    private String m_privilege = null;    //  single privilege
    private Vector m_columns = null;      //  possibly null if none specified
    private boolean m_withRegrant = false;

    private Vector m_regrants = null;      //  list of grants subsequent to this one
    /**
     * A regranted grant stays in the original list and is skipped by this flag, so removing grants
     * from that list is not needed.
     */
    private boolean m_isRegranted = false; //  to simplify holding onto original grant and processing,
                                           //  we don't physically remove Grants moved to the list of regrants,
                                           //  instead, this flag indicates regranted status and we skip it

    public TREngObjectGrant(    TREngTableWorkItem inTWI,
                                String inGrantor,
                                String inGrantee,
                                String inPrivilege,
                                boolean inWithRegrant
                            )
    {
        m_onTableTWI = inTWI;
        m_grantor = inGrantor;
        m_grantee = inGrantee;
        m_privilege = inPrivilege;
        m_withRegrant = inWithRegrant;
    }

    TREngTableWorkItem getOnTable()
    {
        return m_onTableTWI;
    }

    String getGrantor()
    {
        return m_grantor;
    }

    String getGrantee()
    {
        return m_grantee;
    }

    String getPrivilege()
    {
        return m_privilege;
    }

    Vector getColumns()
    {
        return m_columns;
    }

    boolean getWithGrantOption()
    {
        return m_withRegrant;
    }

    boolean isDirectGrant()
    {
        // A grant is direct when the grantor is the table owner; the grantor must not be null.
        return m_grantor.equals( m_onTableTWI.getSchema() );
    }

    boolean isRegranted()
    {
        return m_isRegranted;
    }

    void setRegranted( boolean inRegranted )
    {
        m_isRegranted = inRegranted;
    }


    //  This method will check whether the new grant is a subsequent grant that matches
    //  this one; if so, it is added to this or one of its regrants recursively and true is returned.
    boolean placeInGrantChain( TREngObjectGrant inGrant )
    {
        boolean rtnFlag = false;                       //  return flag

        if( sameGrant( inGrant ) )                     //  looking for grantor match plus same basics
        {
            if( m_grantee.equals( inGrant.getGrantor() ) )
            {
                if( m_withRegrant )
                {
                    addRegrant( inGrant );
                    inGrant.setRegranted( true );
                    rtnFlag = true;
                }
            }
            else if( m_regrants != null )
            {
                Enumeration eRegrants = m_regrants.elements();
                while( eRegrants.hasMoreElements() )
                {
                    TREngObjectGrant gr = (TREngObjectGrant )eRegrants.nextElement();
                    // The assignment is intended: the flag takes each result, and the loop stops
                    // at the first success.
                    if( rtnFlag = gr.placeInGrantChain( inGrant ) ) break;   //  placed further down, stop now
                }
            }
        }
        return rtnFlag;
    }


    private boolean sameGrant( TREngObjectGrant inGrant )
    {
        return inGrant.getOnTable().getSchema().equals( m_onTableTWI.getSchema() ) &&
               inGrant.getOnTable().getName().equals( m_onTableTWI.getName() ) &&
               inGrant.getPrivilege().equals( m_privilege ) &&
               columnsMatch( inGrant );
    }

    private boolean columnsMatch( TREngObjectGrant inGrant )
    {
        Vector inCols = inGrant.getColumns();
        boolean rtnFlag = false;

        // Null and empty column lists count as equal; otherwise the columns must match in the same
        // order.
        if( (inCols == null || inCols.size() == 0) && (m_columns == null || m_columns.size() == 0) )
        {
            rtnFlag = true;
        }
        else if( inCols != null && m_columns != null && inCols.size() == m_columns.size() )
        {
            rtnFlag = true;
            for( int iNum = 0; iNum < m_columns.size(); iNum++ )
            {
                if( !((String )inCols.elementAt(iNum)).equals( (String )m_columns.elementAt(iNum) ) )
                {
                    rtnFlag = false;
                    break;
                }
            }
        }
        return rtnFlag;
    }


    private void addRegrant( TREngObjectGrant inRegrant )
    {
        if( m_regrants == null ) m_regrants = new Vector();
        m_regrants.addElement( inRegrant );
    }


    void addColumn( String inColName )
    {
        if( m_columns == null ) m_columns = new Vector();
        m_columns.addElement( inColName );
    }


    //  This routine makes a grant element, and calls its list of regrants to do the same.
    //  It does not perform checks - up to the controlling routine to decide if grants should be made.
    void makeGrant( TRScript inScript, boolean inDrop ) throws TRDBAccessException
    {
        String qObjName = m_onTableTWI.getQuotedObjName();
        StringBuffer sb;

        //  First, do the nested grants if do-drops.  If do-creates, do them after.
        if( inDrop ) makeRegrants( inScript, inDrop );

        //  Now our grant statement.
        sb = new StringBuffer( 500 );
        if( inDrop )
        {  //                          REVOKE SELECT (COL1, COL2) ON TABLE.TABNAM FROM SCOTT
            sb.append( "REVOKE " );
            sb.append( m_privilege );
            sb.append( getQuotedColList() );
            sb.append( " ON " );
            sb.append( qObjName );
            sb.append( " FROM \"" );
            sb.append( m_grantee );
            sb.append( '\"' );      // WITH GRANT OPTION doesn't apply to REVOKE
        }
        else
        {            //               GRANT SELECT (COL1, COL2) ON TABLE.TABNAM TO SCOTT WITH GRANT OPTION
            sb.append( "GRANT " );
            sb.append( m_privilege );
            sb.append( getQuotedColList() );
            sb.append( " ON " );
            sb.append( qObjName );
            sb.append( " TO \"" );
            sb.append( m_grantee );
            sb.append( (m_withRegrant ? "\" WITH GRANT OPTION" : "\"") );
        }

        // Run as the grantor, since a regrant can only be issued by the user who holds the grant.
        inScript.putStep( "SQL", sb.toString(), 4, m_grantor );

        //  Now, do the nested grants as per normal behaviour of creates after the parent object creation.
        if( !inDrop ) makeRegrants( inScript, inDrop );
    }


    //  This routine will call the regrant's makeGrant() method, which itself calls its sub-regrants, if any.
    private void makeRegrants( TRScript inScript, boolean inDrop ) throws TRDBAccessException
    {
        if( m_regrants != null )
        {
            Enumeration eRegrants = m_regrants.elements();
            while( eRegrants.hasMoreElements() )
            {
                ((TREngObjectGrant )eRegrants.nextElement()).makeGrant( inScript, inDrop );
            }
        }
    }


    //  This method appends the GRANT statement on the given object name and its grantor to the vector,
    //  followed by those of its regrants.
    void addOnlineGrantsToVector( Vector inV, String inOrigObjName )
    {
        // Each grant adds two elements, the statement then its grantor, and regrants follow depth
        // first, so readers take the list in pairs.
        StringBuffer sb = new StringBuffer( 500 );

        sb.append( "GRANT " );
        sb.append( m_privilege );
        sb.append( getQuotedColList() );
        sb.append( " ON " );
        sb.append( inOrigObjName );
        sb.append( " TO \"" );
        sb.append( m_grantee );
        sb.append( (m_withRegrant ? "\" WITH GRANT OPTION" : "\"") );
        inV.addElement( sb.toString() );
        inV.addElement( m_grantor );

        //  Now, do the nested grants as per normal behaviour of creates after the parent object creation.
        addOnlineRegrantsToVector( inV, inOrigObjName );
    }


    //  This routine will call the regrant's addOnlineGrantsToVector() method, which itself calls its sub-regrants, if any.
    private void addOnlineRegrantsToVector( Vector inV, String inOrigObjName )
    {
        if( m_regrants != null )
        {
            Enumeration eRegrants = m_regrants.elements();
            while( eRegrants.hasMoreElements() )
            {
                ((TREngObjectGrant )eRegrants.nextElement()).addOnlineGrantsToVector( inV, inOrigObjName );
            }
        }
    }


    private String getQuotedColList()
    {
        StringBuffer sb = new StringBuffer( 500 );

        // A null list gives an empty string for a whole-object grant; an empty non-null list would
        // give " ()".
        if( m_columns != null )
        {
            sb.append( " (" );
            boolean isFrst = true;                  //  flag for first iteration, no comma at front for that one!
            Enumeration eColNams = m_columns.elements();
            while( eColNams.hasMoreElements() )
            {
                if( !isFrst ) sb.append( ", " );
                isFrst = false;
                sb.append( '\"' );
                sb.append( (String )eColNams.nextElement() );
                sb.append( '\"' );
            }
            sb.append( ")" );
        }
        return sb.toString();
    }


}
