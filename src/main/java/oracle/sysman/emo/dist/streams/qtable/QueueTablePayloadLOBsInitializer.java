/*
 * Fills the queue table's payload-LOB attribute list with one entry per LOB item, based on the
 * payload type. A RAW payload gets a single USER_DATA entry. An object-type payload is looked up
 * in the data dictionary, and each attribute of that type whose own type is CLOB, BLOB or NCLOB
 * adds a quoted entry. Entries are appended in place to the list held by the queue table
 * attributes, and nothing is returned.
 */
package oracle.sysman.emo.dist.streams.qtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Object initializer for payload LOBs for the queue table.
 */
public class QueueTablePayloadLOBsInitializer extends EMObjectInitializer
{

  /** Log4j logger */
  private static final Category s_log = Category.getInstance("emo.streams") ;

  public QueueTablePayloadLOBsInitializer()
  {
  }
  /**
 	 * Builds the list of payload LOB items of the queue table
	 * from its payload type.
 	 */

  public void initialize(Attributes bufferQueueAttrs,  EMConnection c)
    throws AdminObjectException
  {
    QueueTableAttributes qTableAttrs				= (QueueTableAttributes)  bufferQueueAttrs;

    QueueTablePayloadLOBsAttributes lobAttrs		= qTableAttrs.getQueueTablePayloadLOBsAttributes();

    // Only 0 and 1 are handled; any other payload type leaves the list unchanged.
    int qtPayloadType                               = qTableAttrs.getPayloadType();
    String payloadObjectType                   = null;

    /* 0: RAW payload, 1: object type payload */
    if ( qtPayloadType == 0)
    {
     QueueTableOnePayloadLOBAttributes lobAttr = new QueueTableOnePayloadLOBAttributes();
     lobAttr.setLobAttrName("USER_DATA");

     // addLob appends and also moves the selected index to this new last entry.
     lobAttrs.addLob( lobAttr);

    }
    else if ( qtPayloadType == 1)
    {
      payloadObjectType = qTableAttrs.getPayloadObjectType();
      // A null or blank object type adds nothing and runs no query.
      if( payloadObjectType != null && !payloadObjectType.trim().equals(""))
      {
        PreparedStatement stmt					= null;
        ResultSet rsl							= null;
        QueueTableOnePayloadLOBAttributes lobAttr = null;

        try
        {
          // The owner test also matches when both the attribute type owner and the type owner are
          // null.
          stmt = c.prepareStatement("SELECT A.ATTR_NAME FROM SYS.DBA_TYPE_ATTRS A,"+
                                    "SYS.DBA_TYPES T WHERE A.OWNER = ? AND A.TYPE_NAME = ? AND "+
                                    "( (A.ATTR_TYPE_OWNER = T.OWNER) OR "+
                                    "(A.ATTR_TYPE_OWNER IS NULL AND T.OWNER IS NULL)) AND "+
                                    "A.ATTR_TYPE_NAME = T.TYPE_NAME AND T.TYPECODE IN "+
                                    "('CLOB', 'BLOB', 'NCLOB')");
          String typeOwner = null;
          String typeName = null;
          // "APP.MSG_T" gives owner APP and name MSG_T; any other token count, such as "MSG_T" or
          // "A.B.C", keeps the whole string as the name and uses the connection's user as owner.
          StringTokenizer strTok = new StringTokenizer(payloadObjectType,".");
          if( strTok.countTokens() == 2 )
          {
            typeOwner = strTok.nextToken();
            typeName  = strTok.nextToken();
          }
          else
          {
            typeName = payloadObjectType;
            typeOwner = c.getUsername();
          }
          stmt.setString(1,typeOwner);
          stmt.setString(2,typeName );
          rsl = stmt.executeQuery();
          while( rsl.next() )
          {
           lobAttr = new QueueTableOnePayloadLOBAttributes();
           // An attribute named BODY becomes "USER_DATA"."BODY", a quoted path under the payload
           // column.
           lobAttr.setLobAttrName("\"USER_DATA\".\""+rsl.getString(1)+"\"");

           lobAttrs.addLob( lobAttr);
          }
        }
        catch( SQLException sqlEx )
        {
          throw new AdminObjectException("Failed initialize QueueTablePayloadLOBs object: "+sqlEx.getMessage());
        }
        finally
        {
          // Closes the statement and result set whether or not the query failed.
          JDBCUtil.close(stmt,rsl);
        }

      }
    }
  }

}
