/*
 * Sends broker requests built by RequestXMLDoc to the database through SYS.DBMS_DRS.Do_Control_Raw
 * and hands the response to a StandbyXMLReader for parsing. Each request method creates a fresh
 * reader and builds a request document. It runs the document through executeAsyncXML or
 * executeSyncXML, which both end in the same fetch loop, then reads the result back from the
 * reader as a plain value, a parsed StandbyXMLDoc or error details. Failures surface as
 * VxxStandbyException, except in getStatus, which folds errors and warnings into a three-element
 * status array.
 */
package oracle.sysman.db.dg.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXException;

/**
 * Connects Standby jdbc objects to the xml objects
 */
public class StandbyImpl
{
    private static int STARTUP=1;
    private static int IMMEDIATE=2;

    protected short m_mode=0;
    private String m_msg=null;
    /**
     * Localized texts: it supplies the INACTIVE label, is passed to the reader when parsing and is
     * given to every TableInfo built here.
     */
    protected ResourceBundle m_DGBundle;


    // strings to use when calling Do_Control_Raw
    public static String DoControlRawNB = "/* SKIPDataGuard %s */ \nBEGIN \n? := SYS.DBMS_DRS.Do_Control_Raw(?); \nEND;";
    public static String GetResponseNB = "/* SKIPDataGuard %s */ \nBEGIN \n? := SYS.DBMS_DRS.get_response_raw(?, ?); \nEND;";
    public static String CancelRequest = "/* SKIPDataGuard %s */ \nBEGIN \nSYS.DBMS_DRS.cancel_request(?); \nEND;";
    public static String DeleteRequest = "/* SKIPDataGuard */ \nBEGIN \nSYS.DBMS_DRS.delete_request(?); \nEND;";

    /**
     * Its four placeholders are bound in executeSyncXML: request bytes in and out, the response
     * piece, the continuation counter and the call number. No substitution is applied, so the %s
     * stays inside the SQL comment.
     */
    public static String DoControlRaw = "/* DataGuard %s */ BEGIN SYS.DBMS_DRS.Do_Control_Raw(?, ?, ?, ?); END;";
    /**
     * The same call with a fifth, quoted argument; executeSyncXML fills it from the context
     * through StandbyUtil.doSubs.
     */
    public static String DoControlRawContext = "/* DataGuard %s */ \nBEGIN \nSYS.DBMS_DRS.Do_Control_Raw(?, ?, ?, ?,'%s'); \nEND;";


    /**
     * Constructor
     */
    public StandbyImpl(ResourceBundle resourceBundle)
    {
        m_DGBundle = resourceBundle;
    }


    /*
     * get the object ID
     */
    protected String getObjectID()
    {
        // Default object id "0"; getStatusInfo and the two-argument getProperty call this method,
        // so a subclass overriding it sends them to its own object.
        return "0";
    }

    /**
     * set the message to display
     */
    protected void setMessage(String msg)
    {
        m_msg = msg;
    }



    /*
     * get the message
     */
    protected String getMessage()
    {
        return m_msg;
    }

    /**
     * execute the xml; runs synchronously without a context
     */
    protected String executeAsyncXML(StandbyXMLReader handler, 
                                     XMLDocument xmlDOM,
                                     boolean bTimeout,
                                     OracleConnection connection) throws VxxStandbyException
    {
        // Passes a null context, so the plain DoControlRaw template is used.
        return executeSyncXML(handler, xmlDOM, null, connection);
    }

    protected String executeSyncXML(StandbyXMLReader handler, 
                                    XMLDocument xmlDOM,
                                    String sContext,
                                    OracleConnection connection)  throws VxxStandbyException
    {
        // inputByteStream holds the serialized request; myByteStream collects the response pieces
        // across calls.
        ByteArrayOutputStream inputByteStream = new ByteArrayOutputStream();
        String requestTxt="";
        ByteArrayOutputStream myByteStream = new ByteArrayOutputStream();

        OracleCallableStatement cstmt = null;

        try
        {
            xmlDOM.print(inputByteStream);
        }
        catch (IOException e)
        {
            StandbyUtil.logger.error("xml print error: ");
            throw new VxxStandbyException(0, "INTERNAL_ERROR", new String[0]);
        }

        try
        {
            requestTxt = inputByteStream.toString();
            if (StandbyUtil.logger.isInfoEnabled())
            {
                // The request is flattened to one line only when info logging is on, so the
                // returned string depends on the log level.
                requestTxt = requestTxt.trim().replace('\n',' ');
                StandbyUtil.logger.info("Request: " + requestTxt);
            }
            String sCallableString = DoControlRaw;
            if (sContext != null)
            {
                if (StandbyUtil.logger.isInfoEnabled())
                    StandbyUtil.logger.info("VboStandbyImpl:executeXML: adding context "+sContext);

                Vector v = new Vector();
                v.add(sContext);
                sCallableString = StandbyUtil.doSubs(v, DoControlRawContext);
            }
            cstmt = (OracleCallableStatement)connection.prepareCall(sCallableString);

            cstmt.setString(1, requestTxt);
            byte[] inputBytes = inputByteStream.toByteArray();
            // Each call offers a 4096-byte buffer for the response piece; the buffer is then
            // replaced by whatever bytes the call returned.
            byte[] resultBytes = new byte[4096];
            int fetchDoc = 0;
            int callNum = 1;
            // Clears errors left on the reader from an earlier use before this response is parsed.
            handler.clearPrevErrors();

            // keep fetching response pieces while the server reports more to come
            do
            {
                if (callNum > 1)
                {
                    if (StandbyUtil.logger.isInfoEnabled())
                        StandbyUtil.logger.info("VboStandbyImpl:executeXML: Sending XML string one more time");

                    // From the second call on, parameters are cleared and rebound so the same
                    // statement can be executed again.
                    cstmt.clearParameters();
                }
                cstmt.setBytes(1, inputBytes);
                cstmt.registerOutParameter(1, Types.BINARY);
                cstmt.setBytes(2, resultBytes);
                cstmt.registerOutParameter(2, Types.BINARY);

                // The first call passes NULL for the counter; later calls send back the value the
                // server returned.
                if (fetchDoc == 0)
                    cstmt.setNull(3, Types.INTEGER);
                else
                    cstmt.setInt(3, fetchDoc);

                cstmt.registerOutParameter(3, Types.INTEGER);
                cstmt.setInt(4, callNum);
                cstmt.registerOutParameter(4, Types.INTEGER);

                cstmt.execute();
                resultBytes = cstmt.getBytes(2);
                myByteStream.write(resultBytes);
                // A positive counter means more of the response remains; for example, if the first
                // call returns 2 and the second returns 0, two calls run and both pieces are
                // appended in order.
                fetchDoc =  cstmt.getInt(3);
                callNum++;
            }
            while (fetchDoc > 0);

            // Parsing happens once, on the joined pieces, so a response split across calls is
            // never parsed in fragments.
            handler.parseDocFromByteArray(myByteStream.toByteArray(), m_DGBundle);
        }
        catch (VxxStandbyException e)
        {
            StandbyUtil.logError("StandbyImpl.executeAsyncXML: VxxStandbyException "+e.getMessage());
            // Rethrown with the same id and message but without the original arguments.
            throw new VxxStandbyException(e.exceptionId,e.getMessage(),new String[0]);
        }
        catch (XMLParseException e)
        {
            StandbyUtil.logger.error("StandbyImpl.executeAsyncXML: xml parse error: ");
            // Parse errors carry the request and the raw response, separated by a blank line, as
            // the exception argument.
            String sErrorText = requestTxt+"\n\n"+ myByteStream.toString();
            throw new VxxStandbyException(0, "Invalid XML: "+e.getMessage(), new String[]{sErrorText});
        }
        catch (SQLException e)
        {
            StandbyUtil.logError("StandbyImpl.executeAsyncXML: SQLException: "+e.getMessage());
            // SQL failures, like SAX failures below, carry only the request text as the argument.
            throw new VxxStandbyException(0, "SQL Exception: "+e.getMessage(), new String[]{requestTxt});
        }
        catch (SAXException e)
        {
            StandbyUtil.logger.error("StandbyImpl.executeAsyncXML: SAXException: ");
            throw new VxxStandbyException(0, "Invalid XML: "+e.getMessage(), new String[]{requestTxt});
        }
        catch (IOException e)
        {
            StandbyUtil.logger.error("StandbyImpl:executeAsyncXML: IOException");
            throw new VxxStandbyException(0, e.getMessage(), new String[0]);
        }
        finally
        {
            // The statement is closed on every path; an error while closing is ignored, so it does
            // not replace the outcome of the call.
            try { if (cstmt != null) cstmt.close(); } catch (SQLException e1) {}
        }
        // Returns the request text, not the response; callers read results from the handler.
        return requestTxt;
    }

    protected StandbyXMLDoc getXMLDoc(StandbyXMLReader handler)
    {
        return handler.getXMLDoc();
    }


    protected String getValue(StandbyXMLReader handler)
    {
        return handler.getValue();
    }

    protected String getValueErrorText(StandbyXMLReader handler)
    {
        return handler.getValueErrorText();
    }


    /*
     * get specified properties of a given object
     */
    public String getPropertyUsingID(String sType, String id, OracleConnection connection) throws VxxStandbyException
    {
        return getProperty(sType, id, connection);

    }

    /*
     * get specified properties of this site object
     */
    protected String getProperty(String sType, 
                                 String sObjectId, 
                                 OracleConnection connection) throws VxxStandbyException
    {
        StandbyXMLReader handler = new StandbyXMLReader(); 

        // calling the sync version
        executeAsyncXML(handler, 
                        RequestXMLDoc.buildPropertyRequest(sType,sObjectId), 
                        false,
                        connection);

        // The single value the reader extracted from the PROPERTY response.
        return getValue(handler);
    }

    /*
     * get a status of the site
     */
    public String[] getStatusInfo(OracleConnection dbConn)
    {
        return getStatus(getObjectID(), dbConn);
    }


    /*
     * get a status of the object
     */
    public String[] getStatusInfoID(String id, OracleConnection dbConn)
    {
        return getStatus(id, dbConn);
    }

    


    public TableInfo getStatusDetails(OracleConnection connection, String id) throws VxxStandbyException
    {
        StandbyXMLReader handler = new StandbyXMLReader(); 
        // Asks for the StatusSummary property; a TableXMLDoc response yields its TableInfo, and
        // anything else yields an empty TableInfo built from the bundle.
        executeAsyncXML(handler, 
                        RequestXMLDoc.buildPropertyRequest("StatusSummary", id), 
                        true, connection);
        StandbyXMLDoc xmlDoc = getXMLDoc(handler);
        TableInfo tableInfo = new TableInfo(m_DGBundle);
        if ((xmlDoc != null) && (xmlDoc instanceof TableXMLDoc))
            tableInfo = ((TableXMLDoc)xmlDoc).getInfoObject();
        else
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("VboStandbyImpl::getStatusDetails - returning an empty table");
        
        return tableInfo;
    }

    /*
     * get the status. Handles the INACTIVE state
     */
    public String[] getStatus(String sObjectId, OracleConnection dbConn)
    {
        // Starts from the success defaults: severity, text and error number.
        String[] sArray = new String[3];
        sArray[0] = "SUCCESS";
        sArray[1] = "Normal";
        sArray[2] = "0";
        StandbyXMLReader handler = new StandbyXMLReader(); 
        XMLDocument xmlDOM = RequestXMLDoc.buildGetStatusRequest(sObjectId);

        try
        {
            executeAsyncXML(handler, xmlDOM, true, dbConn);
        }
        catch (VxxStandbyException ve)
        {
            // On failure the three slots come from the reader; broker error id 16555 turns the
            // text into the localized INACTIVE label and the severity into Unknown.
            sArray[0] = handler.getSeverity();
            sArray[1] = handler.getValueErrorText();
            sArray[2] = Integer.toString(handler.getErrorNum());
            // handle the inactive state
            if (ve.exceptionId == 16555)
            {
                sArray[1] = m_DGBundle.getString("INACTIVE");
                sArray[0] = "Unknown";
            }
        }

        // a warning may carry an inactive error; handle it here
        if (handler.IsWarning())
        {
            // This check runs after the catch, so a warning overrides whatever the exception
            // branch set; here inactivity is detected by "ORA-16555" in the text rather than by
            // the exception id.
            sArray[0] = handler.getSeverity();
            sArray[1] = handler.getValueErrorText();
            sArray[2] = Integer.toString(handler.getErrorNum());
            // handle the inactive state
            if (sArray[1].indexOf("ORA-16555") != -1)
            {
                sArray[1] = m_DGBundle.getString("INACTIVE");
                sArray[0] = "Unknown";
            }
        }


        return sArray;
    }
    
    /*
     * get a property of this sites
     */
    public String getProperty(String sType, OracleConnection connection) throws VxxStandbyException
    {
        return getProperty(sType, getObjectID(), connection);
    }

    
    public TableInfo enable(OracleConnection connection, String id) throws VxxStandbyException
    {
        StandbyXMLReader handler = new StandbyXMLReader(); 
        // A DO_COMMAND with no args attribute; the response becomes a TableInfo the same way as in
        // getStatusDetails.
        XMLDocument xmlDoc = RequestXMLDoc.buildDoCommandRequest("Enable", id);
        executeSyncXML(handler, xmlDoc, null, connection);

        StandbyXMLDoc xmlDocResp = getXMLDoc(handler);
        TableInfo tableInfo = new TableInfo(m_DGBundle);
        if ((xmlDocResp != null) && (xmlDocResp instanceof TableXMLDoc))
            tableInfo = ((TableXMLDoc)xmlDocResp).getInfoObject();
        else
            if (StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("VboStandbyImpl::enable - returning an empty table");
        
        return tableInfo;
    }

    public void verifyObject(OracleConnection connection) throws VxxStandbyException
    {
        StandbyXMLReader handler = new StandbyXMLReader(); 
        // Verifies object "0" at level minor; the response is not read back, so only failures
        // reach the caller, as exceptions.
        executeSyncXML(handler, RequestXMLDoc.buildVerifyRequest("0"),null, connection);
    }


  
};
