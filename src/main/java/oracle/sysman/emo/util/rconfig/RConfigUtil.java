/*
 * Runs rconfig steps on the target's host through the management agent client.
 * performSynchronousOp is the driver: it finds the agent for the target, refreshes the SID for
 * cluster databases and serializes the step to XML. It then copies the key file across with
 * performRemotePut, runs the command through performRemoteOp and maps the response into the
 * caller's error and warning tables. performRemoteOp catches every Exception and turns it into a
 * Response with exit value 2 and a message. The two property lookups run queries from
 * RconfigSQLList and read their answer from a fixed entry of the result list.
 */
package oracle.sysman.emo.util.rconfig;

import HTTPClient.ProtocolNotSuppException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RConfigUtil
{
    public static final String EXISTING = "existing";
    public static final String NEW = "new";
    public static final String WINDOWS = "Windows";
    public static final String LINUX = "Linux";
        
    /**
     * Credentials and the command come from the RconfigObject. inXML is sent as the input stream
     * of the remote command, encoded with the platform default charset by getBytes(). Every path
     * through the try and catch blocks assigns a Response.
     */
    public static Response performRemoteOp(EMDClient client, RconfigObject jobParser, String inXML)
    {
        Response response = null;
        RemoteOperationInputStream ris  = null;
        
        String userName = jobParser.getHostUserName();
        String passWord = jobParser.getHostPassword();
        
        ResourceBundle msgBundle = jobParser.getMsgBundle();
        
        try
        {
                RConfigLogger.debug("NOT Using rconfig_agent from agent home");
                String cmdString = jobParser.getRConfigCommand();
                String[] environment = {"EMRCONFIG", jobParser.getOracleHome(), "SYNCJOB", jobParser.getInvoker() };
                byte[] inData = inXML.toString().getBytes();
                ByteArrayInputStream fis0 = new ByteArrayInputStream(inData, 0, inData.length);
                byte[] b = null;
                ris = client.remoteOperation(userName, passWord, cmdString, environment, fis0);
                b = null;
    
                // A null stream becomes an error Response rather than an exception.
                if(ris != null)
                {
                    b   = new byte[RconfigConstants.BUFFER_SIZE];
    
                    int nRead;
                    String strResponse = "";
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Reads in chunks of BUFFER_SIZE (1024 bytes) until read returns 0 or less; a
                    // 2500-byte reply may arrive, for example, as 1024, 1024 and 452 bytes.
                    for(nRead = 0; (nRead = ris.read(b, 0, b.length)) > 0; b = new byte[RconfigConstants.BUFFER_SIZE])
                    {
                        // Chunks are collected as raw bytes and decoded once after the loop.
                        bos.write(b, 0, nRead);
                    }
    
                    
                    // Trim the responses from the Remote Agent
                    strResponse = new String(bos.toByteArray(), "UTF-8").trim();

                    RConfigLogger.debug("START OF Response from Remote Agent:\n" +  strResponse);
                    RConfigLogger.debug(" END Of Response from Remote Agent\n" );
                    
                    // instantiate the response object.
                    response = new Response(strResponse);
                    // The exit value is taken from the stream only after all of its output has
                    // been read.
                    response.setExitValue(ris.getExitVal());

                    RConfigLogger.debug("remoteOp succeeded with no exception");
                }else
                {
                
                    response = new Response( 2, "ResponseStream is not available");
                }
            }
            catch (RemoteOperationException roe)
            {
               
               RConfigLogger.debug( "RemoteOperation ERROR:", roe);
               // The agent's message is followed by the ORAHOME_ERROR text from the message
               // bundle, with no separator added.
               String errMsg = roe.getErrMsg().trim() + msgBundle.getString("ORAHOME_ERROR");
               response = new Response( 2, errMsg);
            }
            catch(CommException ce)
            {
                RConfigLogger.debug( "RemoteOperation ERROR:", ce);
                response = new Response( 2, ce.getMessage());
            } catch (IOException e)
            {
                RConfigLogger.debug( "RemoteOperation ERROR:", e);
                response = new Response( 2, e.getMessage());      
            }catch(Exception e)
            {
                RConfigLogger.debug( "RemoteOperation ERROR:", e);
                response = new Response( 2, e.getMessage());

            }
            finally
            {
                // The stream is closed whatever the outcome; a failure to close is only logged and
                // does not replace the response already built.
                if (ris != null)
                {
                    try
                    {
                        ris.close();
                    }
                    catch (Exception ce)
                    {
                        RConfigLogger.debug( "RemoteOperation ERROR:", ce);
                    }
                }
            }
        return response;
    }
    

    /**
     * The caller's emConn is closed in the finally block, so the caller must not use it
     * afterwards. Outcomes go into pageError and pageWarning. Only MalformedURLException,
     * ProtocolNotSuppException and StepExecutionException are caught; any other exception
     * propagates after the connection is closed.
     */
    public static void performSynchronousOp(EMConnection emConn, Step step, RconfigObject jobParser, Hashtable pageError, Hashtable pageWarning)
    {
        Response response = null;
        EMDClient emdClient = null;
        String outXML   = null;
        
        ResourceBundle msgBundle = jobParser.getMsgBundle();
        RConfigLogger.debug("Start step.toXML ");
        
        try
        {
            emdClient = getAgent(emConn, jobParser);
            // A null client becomes a StepExecutionException so that it lands in pageError like
            // any other step failure.
            if (emdClient == null) throw new StepExecutionException("EMDClient not available");
            // EMD client in hand now update SID of the target
            if (jobParser.getTargetType().equalsIgnoreCase("rac_database"))
            {
                    RConfigLogger.debug("EMDURL for Agent="+ emdClient.getEMDUrl());
                    // Done before toXML, so the request is serialized after the SID update.
                    jobParser.setTargetSID(emConn, emdClient.getHost(),step ); // update SID        
            }
            outXML = step.toXML();
            RConfigLogger.debug("Enter preCheck pageInfo=  inXML = " + outXML);
            
            // The key file copy must succeed before the operation runs; a failed copy throws
            // StepExecutionException and the remote call is skipped.
            performRemotePut(emdClient, jobParser, step.getDBCredentials().getLocalKeyFile(),step.getDBCredentials().getRemoteKeyFile());
            response = performRemoteOp(emdClient, jobParser, outXML);

            // Checked in this order: the response exception, then the client exception, then a
            // parsed document. Only the first non-null one is acted on, and a response with none
            // of them adds nothing to either table.
            if ( response.getException() != null )
            {
                pageError.put(msgBundle.getString("VALIDATION_ERROR"), response.getException());
            }
            else if ( null != response.getClientException( ) )
            {
                pageError.put(msgBundle.getString("VALIDATION_ERROR"), response.getClientException( ));
            }
            else if (response.getDocument( ) != null)
            {
                // Parsing fills the step's own error and warning state; when the step reports an
                // error, its warnings are not copied.
                step.parseDocument(response.getDocument());
                
                if (step.getError( ) != null )
                {
                    pageError.put(msgBundle.getString("VALIDATION_ERROR"), step.getError( ));
                }
                else
                {
                    if(step.getWarnings() != null){
                        List warnings=step.getWarnings();
                        RConfigLogger.debug("Warnings.size=" + warnings.size());
                        RConfigLogger.debug("Servlet warnings="+pageWarning);
                        Iterator warningIterator=warnings.iterator();
                        RConfigLogger.debug("Iterator for list of warnings=" +warningIterator);
                        while(warningIterator.hasNext()){
                             String warnString= (String)warningIterator.next();
                             RConfigLogger.debug("warnings.next()="+warnString);
                             pageWarning.put(msgBundle.getString("VALIDATION_WARNING"),warnString);   
                        }   
                        RConfigLogger.debug("Done with warnings");
                    }
                }
            }
                               
        } catch (MalformedURLException e)
        {
            RConfigLogger.debug("Got Exception="+e.getMessage());
            pageError.put(msgBundle.getString("VALIDATION_ERROR"), e.getMessage());
        } catch (ProtocolNotSuppException e)
        {
            RConfigLogger.debug("Got Exception="+e.getMessage());
            pageError.put(msgBundle.getString("VALIDATION_ERROR"), e.getMessage());
        } catch (StepExecutionException e)
        {
            RConfigLogger.debug("Got Exception="+e.getMessage());
            pageError.put(msgBundle.getString("VALIDATION_ERROR"), e.getMessage());
        } finally
        {
            RConfigLogger.debug("In finally");
            if(emConn != null) 
            JDBCUtil.close(emConn);     
            
        }
        RConfigLogger.debug("Leave preCheck error = "+pageError+ " warnings = "+pageWarning);
    }

    /**
     * Any failure, including the agent's RemoteOperationException, is logged and then wrapped in
     * StepExecutionException, so callers handle a single exception type.
     */
    public static void performRemotePut(EMDClient client, RconfigObject jobParser, String fileSource, String fileDest) throws StepExecutionException
    {
        Response response = null;
        
        String userName = jobParser.getHostUserName();
        String passWord = jobParser.getHostPassword();

        try
        {
            RConfigLogger.debug("Copy key from location= " + fileSource);
            RConfigLogger.debug("Copy key to target location= " + fileDest);
            client.remotePut(userName, passWord, fileSource, fileDest);
       }
        catch (RemoteOperationException roe)
        {
               RConfigLogger.debug( "RemoteOperation ERROR:", roe);
             throw new StepExecutionException(roe);
        }catch(Exception e)
        {
            RConfigLogger.debug("RemoteOperation ERROR:", e );
            throw new StepExecutionException(e);
        }
    }

  
    /**
     * SQL failures from the lookup are wrapped in StepExecutionException; a null client is
     * returned as is, for the caller to check.
     */
    public static EMDClient getAgent(EMConnection emConn, RconfigObject jobParser ) throws StepExecutionException
    {
        EMDClient client = null;
        try
        {
            String targetName = jobParser.getTargetName();
            String targetType = jobParser.getTargetType();
            client = DBVerify.createRemoteEMDClient(emConn, targetName, targetType);
        } catch (SQLException e)
        {
            RConfigLogger.debug("RemoteOperation ERROR:", e);
            throw new StepExecutionException(e);
        }
         return client;
    }

    /**
     * Binds targetName, targetType and propertyname, in that order, to GET_TARGET_PROPS. The list
     * must hold more than three entries, and the value is the first column of the entry at index
     * 3. E.g. four entries give row 3's first column, while three or fewer, or a null list, give
     * null.
     */
    public static String getPropForTarget(OracleConnection conn, String targetName, String targetType, String propertyname) throws SQLException
    {
        String propertyvalue=null;
                RConfigLogger.debug("targetName="+targetName+" targetType="+targetType+ " propertyName="+propertyname);
                ArrayList propertyBeanArray= ConvertUtil.executeQuery(conn,RconfigSQLList.GET_TARGET_PROPS, new String[] {targetName, targetType,propertyname});

                if (propertyBeanArray != null && propertyBeanArray.size()>3)
                { 
                        String[] currRow=(String[])propertyBeanArray.get(3);
                        propertyvalue = currRow[0];
                        RConfigLogger.debug("propertyValue="+propertyvalue);
                }else
                {
                        RConfigLogger.debug("Not able to get actual sid for a given target");
                        propertyvalue=null;
                }

        return propertyvalue;
    }
    
    /**
     * Same lookup shape as getPropForTarget, using GET_AGENT_HOME with targetName and targetType
     * bound in that order; again only the first column of the entry at index 3 is read.
     */
    public static String getAgentHome(OracleConnection conn, String targetName, String targetType) throws SQLException
    {
        String propertyvalue=null;
                RConfigLogger.debug("targetName="+targetName+" targetType="+targetType);
                ArrayList propertyBeanArray= ConvertUtil.executeQuery(conn,RconfigSQLList.GET_AGENT_HOME, new String[] {targetName, targetType});

                if (propertyBeanArray != null && propertyBeanArray.size()>3)
                { 
                        String[] currRow=(String[])propertyBeanArray.get(3);
                        propertyvalue = currRow[0];
                        RConfigLogger.debug("AgentHome="+propertyvalue);
                }else
                {
                        RConfigLogger.debug("Not able to get oracle home for a given target");
                        propertyvalue=null;
                }

        return propertyvalue;
    }

}
