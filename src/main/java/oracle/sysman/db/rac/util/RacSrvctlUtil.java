/*
 * Builds Perl scripts that drive srvctl service operations and runs them on a remote host through
 * DBVerify.remoteOp, wrapping the output and exit code in a SrvctlServiceInfo. Each public
 * operation method follows the same order. createCommonScripts loads the services Perl file and
 * sets globals, an append*Scripts method adds calls that assign $errCode,
 * appendGlobalFooterScripts restores the working directory and exits with $errCode, then
 * runServiceScripts executes the text and doParse interprets the result. The dq, dqescdq and
 * escPerl helpers quote every caller value before it is placed in Perl source. The logger is the
 * only state kept between calls.
 */
package oracle.sysman.db.rac.util;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

/**
 * Utility class for srvctl wrapper
 *
 */
public class RacSrvctlUtil
{
  public static final String PERL_CMD = "%perlbin%/perl";
  /**
   * Joined to perlPath in createCommonScripts; the file's whole content is prepended to every
   * generated script, so the Perl subroutines called here (get_service_status, do_service_add and
   * the rest) must be defined in it.
   */
  public static final String SERVICES_PL = "rac_services_o.pl";


  public static SrvctlServiceInfo getServiceStatus(String version, String oHome, String dbName, String host,
                                                   String userName, String passw, Vector pServices,
                                                   String perlPath, Locale locale)
  {
    int result = 0;

    String srvcScripts = createCommonScripts(oHome, version, perlPath);

    StringBuffer sbuf = null;
    SrvctlServiceInfo info = null;

    if (version.indexOf("10.2") >= 0)
    {      
      // pServices goes straight into the status call; a null or empty vector produces a call with
      // the database name only.
      sbuf = new StringBuffer(appendServiceStatusScripts(srvcScripts, dbName, pServices));
      
      info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                           userName, passw, 1, locale);
      
      // Once the info is obtained, parse the string
      info.doParse(version);
    }
    else
    {   
      // First run fetches configuration with opType 0; its parse supplies the service names used
      // when the caller passed null.
      sbuf = new StringBuffer(appendServiceConfigScripts(srvcScripts, dbName, pServices));
      
      info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                           userName, passw, 0, locale);
      
      info.doParse(version);
      
      // Check if there is an error when retreiveing services configuration info.
      if (info.hasError()) return info;
      
      // Append service status scripts
      sbuf = null;
      // With a null list the names found by the configuration parse are used, so status covers
      // exactly the configured services; an empty non-null vector instead yields a database-only
      // status call.
      if (pServices == null)
      {
        sbuf = new StringBuffer(appendServiceStatusScripts(srvcScripts, dbName, info.getServiceNames()));
      }
      else
      {
        sbuf = new StringBuffer(appendServiceStatusScripts(srvcScripts, dbName, pServices));
      }

      // Retreive status information for services
      SrvctlServiceInfo servStatusInfo = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                                           userName, passw, 1, locale);
      
      // Update the original info to include status information     
      info.setOutputStr(servStatusInfo.getResultStr());
      // The status run's output and exit code replace those of the configuration run on the same
      // object, so only the last exit code survives.
      info.setExitCode(servStatusInfo.getExitCode());
      // Switched to 1, the value the status runs above use, before the object is parsed again.
      info.setOpType(1);
      
      // Parse both the configuration and status information
      info.doParse(version);      
    }

    return info;
  }
  
  
  /**
   * Adds the service and, when startService is true, starts it in the same script, reporting under
   * opType 7. The script does not test $errCode between the two calls, so the footer exits with
   * whichever value was assigned last.
   */
  public static SrvctlServiceInfo doServiceAdd(String version, String serviceName, Vector preferredInst,
                                               Vector availableInst, String failoverPolicy, 
                                               boolean startService, String oHome, String dbName,
                                               String host, String userName, String passw,
                                               String perlPath, Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceAddScripts(perlCommonScripts, dbName, serviceName,
                                                    preferredInst, availableInst, failoverPolicy, startService));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 7, locale);
    info.doParse(version);

    return info;
  }
  
  /**
   * Same shape as doServiceAdd without the optional start, reported under opType 8.
   */
  public static SrvctlServiceInfo doServiceModify(String version, String serviceName, Vector preferredInst,
                                                  Vector availableInst, String failoverPolicy, String oHome,
                                                  String dbName, String host, String userName, String passw, 
                                                  String perlPath, Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceModifyScripts(perlCommonScripts, dbName, serviceName, 
                                                       preferredInst, availableInst, failoverPolicy));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 8, locale);
    info.doParse(version);

    return info;
  }
  
  /**
   * The script always contains a stop call before the remove call; stopService only decides
   * whether that stop call carries the remove flag. Reported under opType 9.
   */
  public static SrvctlServiceInfo doServiceRemove(String version, String serviceName, boolean stopService, 
                                                  String oHome, String dbName, String host, String userName,
                                                  String passw, String perlPath, Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceRemoveScripts(perlCommonScripts, dbName, serviceName, stopService));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 9, locale);
    info.doParse(version);

    return info;
  }
  
  
  /**
   * With onAllInst true, or no instances given, one database-wide enable call is sent; otherwise
   * one call per instance. Reported under opType 4.
   */
  public static SrvctlServiceInfo doServiceEnable(String version, String serviceName, Vector instances,
                                                  String oHome, String dbName, String host, String userName,
                                                  String passw, boolean onAllInst, String perlPath,
                                                  Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceEnableScripts(perlCommonScripts, dbName, serviceName, instances, onAllInst));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 4, locale);
    info.doParse(version);

    return info;
  }
  
  
  /**
   * Mirrors doServiceEnable with disable calls, reported under opType 5.
   */
  public static SrvctlServiceInfo doServiceDisable(String version, String serviceName, Vector instances,
                                                   String oHome, String dbName, String host, String userName,
                                                   String passw, boolean onAllInst, String perlPath,
                                                   Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceDisableScripts(perlCommonScripts, dbName, serviceName, instances, onAllInst));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 5, locale);
    info.doParse(version);
    
    return info;
  }
  
  /**
   * Mirrors doServiceEnable with start calls, reported under opType 2.
   */
  public static SrvctlServiceInfo doServiceStart(String version, String serviceName, Vector instances,
                                                 String oHome, String dbName, String host, String userName,
                                                 String passw, boolean onAllInst, String perlPath,
                                                 Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceStartScripts(perlCommonScripts, dbName, serviceName, instances, onAllInst));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 2, locale);
    info.doParse(version);

    return info;
  }
  
  
  /**
   * Passes false for removeService, so stop calls never carry the remove flag here. Reported under
   * opType 3.
   */
  public static SrvctlServiceInfo doServiceStop(String version, String serviceName, Vector instances,
                                                 String oHome, String dbName, String host, String userName,
                                                 String passw, boolean onAllInst, String perlPath,
                                                 Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceStopScripts(perlCommonScripts, dbName, serviceName, instances, onAllInst, false));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 3, locale);
    info.doParse(version);

    return info;
  }
  
  /**
   * Relocates between two named instances in one call, reported under opType 6.
   */
  public static SrvctlServiceInfo doServiceRelocate(String version, String serviceName, String oldInst,
                                                    String newInst, String oHome, String dbName, String host,
                                                    String userName, String passw, String perlPath, 
                                                    Locale locale)
  {
    StringBuffer sbuf = null;
    int rslt = 0;
    String perlCommonScripts = null;

    perlCommonScripts = createCommonScripts(oHome, version, perlPath);

    sbuf = new StringBuffer(appendServiceRelocateScripts(perlCommonScripts, dbName, serviceName, oldInst, newInst));

    SrvctlServiceInfo info = runServiceScripts(appendGlobalFooterScripts(sbuf.toString()), host,
                                               userName, passw, 6, locale);
    info.doParse(version);

    return info;
  }
  
  /**
   * Example: dbName "orcl" and services [s1, s2] append
   * $errCode=get_service_status("orcl","\"s1,s2\""); followed by a newline. The names are joined
   * raw and the joined string is escaped once as a whole, so a name containing a comma reads as
   * two names.
   */
  public static String appendServiceStatusScripts(String script, String dbName, Vector pServices)
  {
    int i = 0;
    String tmpStr = null;
    StringBuffer sbuf = new StringBuffer(script);
    StringBuffer serviceListBuf = new StringBuffer();

    sbuf.append("$errCode=get_service_status(" + dq(dbName));
    if (pServices != null && pServices.size() > 0)
    {
      tmpStr = (String) pServices.elementAt(0);
      serviceListBuf.append(tmpStr);
      for (i = 1; i < pServices.size(); i++)
      {
        tmpStr = (String) pServices.elementAt(i);
        serviceListBuf.append("," + tmpStr);
      }
            
      // dqescdq makes the Perl value carry literal double quotes around the list, not just the
      // list text.
      sbuf.append("," + dqescdq(new String(serviceListBuf)));
    }
    
    sbuf.append(");\n");
    
    return (sbuf.toString());
  }
  
  public static String appendServiceConfigScripts(String script, String dbName, Vector pServices)
  {
    int i = 0;
    String tmpStr = null;
    StringBuffer sbuf = new StringBuffer(script);
    StringBuffer serviceListBuf = new StringBuffer();

    // A null list and an empty list both produce the database-only call; only a non-empty list
    // adds the quoted comma-joined names.
    if (pServices == null)
    {
      sbuf.append("$errCode=get_service_config(" + dq(dbName) + ");\n");
    }    
    else if (pServices.size() > 0)
    {
      tmpStr = (String) pServices.elementAt(0);
      serviceListBuf.append(tmpStr);
      for (i = 1; i < pServices.size(); i++)
      {
        tmpStr = (String) pServices.elementAt(i);
        serviceListBuf.append("," + tmpStr);
      }
      
      sbuf.append("$errCode=get_service_config(" + dq(dbName)+",");
      sbuf.append(dqescdq(new String(serviceListBuf)) + ");\n");      
    }
    else
    {
      sbuf.append("$errCode=get_service_config(" + dq(dbName) + ");\n");
    }
    
    return (sbuf.toString());
  }
  
  
  /**
   * avInstVec must not be null because its size is read directly, while prefInstVec may be null
   * since createFlatList returns an empty string for it.
   */
  public static String appendServiceAddScripts(String oldScripts, String dbName, String serviceName, Vector prefInstVec,
                                               Vector avInstVec, String failOverPolicy, boolean startService)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);
    String tmpStr = null;

    sbuf.append("$errCode=do_service_add(" + dq(dbName) + "," + dq(serviceName) + ",");

    // Compose preffered instances flat list
    tmpStr = createFlatList(prefInstVec, ",");
    // An empty preferred list still passes through dqescdq, so the Perl argument holds just a pair
    // of quote characters.
    sbuf.append(dqescdq(tmpStr) + ",");

    if (avInstVec.size() > 0)
    {
      // Compose available instances flat list    
      tmpStr = createFlatList(avInstVec, ",");
      sbuf.append(dqescdq(tmpStr) + ",");
    }
    else
    {
      // An empty available list is written as a plain empty Perl string, unlike the preferred list
      // above.
      sbuf.append("\"\",");
    }

    sbuf.append(dq(failOverPolicy) + ");\n");
    
    if (startService)
    {            
      // Null instances with startOnAllInst true force the single database-wide start call for the
      // new service.
      sbuf = new StringBuffer(appendServiceStartScripts(sbuf.toString(), dbName, serviceName, null, true));      
    }

    return (sbuf.toString());
  }
  
  public static String appendServiceModifyScripts(String oldScripts, String dbName, String serviceName, Vector prefInstVec,
                                                  Vector avInstVec, String failOverPolicy)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);
    String tmpStr = null;

    sbuf.append("$errCode=do_service_modify(" + dq(dbName) + "," + dq(serviceName) + ",");

    // Compose preffered instances flat list
    tmpStr = createFlatList(prefInstVec, ",");
    sbuf.append(dqescdq(tmpStr) + ",");

    if (avInstVec.size() > 0)
    {
      // Compose available instances flat list    
      tmpStr = createFlatList(avInstVec, ",");
      sbuf.append(dqescdq(tmpStr) + ",");
    }
    else
    {
      sbuf.append("\"\",");
    }

    sbuf.append(dq(failOverPolicy) + ");\n");

    return (sbuf.toString());
  }
  
  public static String appendServiceRemoveScripts(String oldScripts, String dbName, String serviceName, boolean stopService)
  {
    // The stop call is built with stopOnAllInst true and no instances, so it is always the single
    // database-wide form. Example: stopService true gives do_service_stop("db","svc","",1); false
    // gives do_service_stop("db","svc").
    StringBuffer sbuf = new StringBuffer(appendServiceStopScripts(oldScripts, dbName, serviceName, null, true, stopService));

    sbuf.append("$errCode=do_service_remove(" + dq(dbName) + "," + dq(serviceName));
    sbuf.append(");\n");

    return (sbuf.toString());
  }
  
  public static String appendServiceEnableScripts(String oldScripts, String dbName, String serviceName,
                                                  Vector serviceInsts, boolean enableOnAllInst)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // The all-instances flag wins over any list passed; a null or empty list also falls back to
    // the single call without an instance argument.
    if (enableOnAllInst || (serviceInsts == null) || (serviceInsts.size() < 1))
    {
      sbuf.append("$errCode=do_service_enable(" + dq(dbName) + "," + dq(serviceName) + ");\n");
    }
    else
    {
      // Example: instances [i1, i2] emit two lines, each ending in ,"\"i1\"" or ,"\"i2\"" so the
      // instance value carries literal quotes in Perl.
      for (int i = 0; i < serviceInsts.size(); i++)
      {
        String inst = (String) serviceInsts.elementAt(i);
        sbuf.append("$errCode=do_service_enable(" + dq(dbName) + "," + dq(serviceName) + "," + dqescdq(inst) + ");\n");
      }
    }
    
    return (sbuf.toString());
  }
  
  public static String appendServiceDisableScripts(String oldScripts, String dbName, String serviceName,
                                                   Vector serviceInsts, boolean disableOnAllInst)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // Same rule as enable: the flag, a null list or an empty list give one database-wide disable
    // call.
    if (disableOnAllInst || (serviceInsts == null) || (serviceInsts.size() < 1))
    {
      sbuf.append("$errCode=do_service_disable(" + dq(dbName) + "," + dq(serviceName) + ");\n");
    }
    else
    {
      for (int i = 0; i < serviceInsts.size(); i++)
      {
        String inst = (String) serviceInsts.elementAt(i);
        sbuf.append("$errCode=do_service_disable(" + dq(dbName) + "," + dq(serviceName) + "," + dqescdq(inst) + ");\n");
      }
    }
    
    return (sbuf.toString());
  }
  
  public static String appendServiceStartScripts(String oldScripts, String dbName, String serviceName,
                                                 Vector serviceInsts, boolean startOnAllInst)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // Same rule as enable: the flag, a null list or an empty list give one database-wide start
    // call.
    if (startOnAllInst || (serviceInsts == null) || (serviceInsts.size() < 1))
    {
      sbuf.append("$errCode=do_service_start(" + dq(dbName) + "," + dq(serviceName) + ");\n");
    }
    else
    {
      for (int i = 0; i < serviceInsts.size(); i++)
      {
        String inst = (String) serviceInsts.elementAt(i);
        sbuf.append("$errCode=do_service_start(" + dq(dbName) + "," + dq(serviceName) + "," + dqescdq(inst) + ");\n");
      }
    }
    
    return (sbuf.toString());    
  }
  
  public static String appendServiceStopScripts(String oldScripts, String dbName, String serviceName,
                                                 Vector serviceInsts, boolean stopOnAllInst, boolean removeService)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // removeService is written only in the database-wide branch; per-instance stop calls never
    // carry it.
    if (stopOnAllInst || (serviceInsts == null) || (serviceInsts.size() < 1))
    {
      sbuf.append("$errCode=do_service_stop(" + dq(dbName) + "," + dq(serviceName));

      if (removeService)
      {
        // The empty third argument fills the instance position so the flag lands fourth, written
        // as 1 by convBool.
        sbuf.append(",\"\"," + convBool(removeService) + ");\n");
      }
      else
      {
        sbuf.append(");\n");
      }
    }
    else
    {
      for (int i = 0; i < serviceInsts.size(); i++)
      {
        String inst = (String) serviceInsts.elementAt(i);
        // Instance stop calls take the same three-argument form as the per-instance enable,
        // disable and start calls.
        sbuf.append("$errCode=do_service_stop(" + dq(dbName) + "," + dq(serviceName) + "," + dqescdq(inst) + ");\n");
      }
    }
    
    return (sbuf.toString());   
  }
  
  public static String appendServiceRelocateScripts(String oldScripts, String dbName, String serviceName,
                                                    String oldInst, String newInst)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // Both instance names go through dq, so their Perl values hold no extra quote characters,
    // unlike instance arguments built with dqescdq elsewhere.
    sbuf.append("$errCode=do_service_relocate(" + dq(dbName) + "," + dq(serviceName) + "," + dq(oldInst));
    sbuf.append("," + dq(newInst) + ");\n");

    return (sbuf.toString());    
  }
  
  /**
   * Appends the portions of perl scripts that check for status of the 
   * execution of the main perl script.
   *
   * @param oldScripts The previous set of perl scripts
   * @return The new/aggregated perl scripts
   */
  public static String appendLocalFooterScripts(String oldScripts)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);

    // The text ends without a newline, so anything appended afterwards continues on the same Perl
    // line.
    sbuf.append("if ($errCode != 0) {exit $errCode;}");

    return (sbuf.toString());
  }
  
  /**
   * Appends the script footer that restores the original working directory
   * and exits with the error code.
   */
  public static String appendGlobalFooterScripts(String oldScripts)
  {
    StringBuffer sbuf = new StringBuffer(oldScripts);
    // $orgCWD is assigned by the createCommonScripts prologue, so this footer expects that
    // prologue at the start of the script; chdir runs only when the variable is non-empty.
    sbuf.append("if ($orgCWD ne \"\")\n").append("{\n");
    sbuf.append("    chdir($orgCWD);\n").append("}\n");

    // The Perl exit value becomes the exit value read back by runServiceScripts through
    // RemoteOperationResult.
    sbuf.append("exit ($errCode);");

    return (sbuf.toString());
  }
  
  /**
   * Returns basic common scripts for all the service operations.
   * It loads the services perl file, sets up some globals, then changes
   * the CWD for srvctl if necessary.
   */
  public static String createCommonScripts(String oHome, String version, String perlPath)
  {
    StringBuffer scripts = new StringBuffer();
    
    // Uses the separator of the JVM building the script, since the file is read locally and its
    // text, not its path, is sent.
    String servScriptFilePath = perlPath + System.getProperty("file.separator") + SERVICES_PL;
    
    if (s_log.isDebugEnabled())
      s_log.debug("In RacSrvctlUtil.createCommonScripts: services_pl_path = "+servScriptFilePath);
    
    try
    {
      // The entire file is inlined ahead of the generated calls so its subroutines exist when
      // those calls run.
      scripts.append(DBVerify.getFileContent(servScriptFilePath));
    }
    catch (IOException e)
    {
      // On a read failure the error is logged and the script is still built and returned without
      // the file's content.
      s_log.error("Could not locate services perl file");
    }

    // Set up the common globals
    scripts.append("$ENV{ORACLE_HOME} = '" + escPerlSq(oHome) + "';\n");
    // Removing these variables means srvctl runs without any values for them inherited from the
    // remote environment; ORACLE_HOME above is set inside single quotes via escPerlSq, so a value
    // C:\oh becomes 'C:\\oh'.
    scripts.append("delete $ENV{JAVA_HOME};\n");
    scripts.append("delete $ENV{LD_LIBRARY_PATH};\n");
    scripts.append("$version=" + dq(version) + ";\n");
    // The returned previous directory is what the global footer changes back to.
    scripts.append("$orgCWD = changeCWDForSrvctlIfNecessary($ENV{ORACLE_HOME}, $version);\n");    
    
    return (scripts.toString());
  }
  
  public static SrvctlServiceInfo runServiceScripts(String serviceScripts, String host, String userName, 
                                                    String passw, int opType, Locale locale)
  {        
    // The credentials and the full script text go to remoteOp together with PERL_CMD in one call
    // per run.
    RemoteOperationResult res = DBVerify.remoteOp(host, userName, passw, PERL_CMD, null,
                                            serviceScripts, locale, true);

    // Only the raw output, exit value and caller's opType are stored; nothing is parsed until the
    // caller invokes doParse.
    SrvctlServiceInfo srvcInfo = new SrvctlServiceInfo(res.getOutput(), res.getExitVal(),
                                                       opType);
    
    return (srvcInfo);
  }
  
  /**
   * Returns the physical location of services perl file in the OMS machine.
   *
   * @return String The perl file path
   */
  public static String getServicesPerlPath(PageInfo pi)
  {
    // Locates the services file under the db/rac segments of the OMS Perl directory; the result is
    // the perlPath the operation methods expect.
    return (DBVerify.getOMSPerlPath(pi, new String[] {"db", "rac"}));
  }
  
  /**
   * Checks URL, Oracle home and database name in that order and returns at the first failure, so
   * only one message is reported. Whitespace-only values count as missing. A failure yields empty
   * output, exit code -1, error type 5 and a localized message; success yields empty output with
   * exit code 0, and doParse is never called on either.
   */
  public static SrvctlServiceInfo verifyDBProperties(String emdURL, String oHome, String dbName, Locale locale)
  {
    // Nullcheck for emdURL
    if (emdURL == null || emdURL.trim().equals(""))
    {
      s_log.error("RacSrvctlUtil.verifyDBProperties: EMD URL was null or empty.");
      
      SrvctlServiceInfo srvcInfo = new SrvctlServiceInfo("", -1, 0);
      srvcInfo.setErrorType(5);
      srvcInfo.setErrorMsg(DBVerify.getMessage(locale, "ERR_NOURL"));
      
      return (srvcInfo);
    }

    // Nullcheck for oracle home
    if (oHome == null || oHome.trim().equals(""))
    {
      s_log.error("RacSrvctlUtil.verifyDBProperties: ORACLE_HOME was null or empty.");
      
      SrvctlServiceInfo srvcInfo = new SrvctlServiceInfo("", -1, 0);
      srvcInfo.setErrorType(5);
      srvcInfo.setErrorMsg(DBVerify.getMessage(locale, "ERR_NO_OH"));
      
      return (srvcInfo);
    }

    // Nullcheck for oracle database name
    if (dbName == null || dbName.trim().equals(""))
    {
      s_log.error("RacSrvctlUtil.verifyDBProperties: dbName was null or empty.");
      
      SrvctlServiceInfo srvcInfo = new SrvctlServiceInfo("", -1, 0);
      srvcInfo.setErrorType(5);
      srvcInfo.setErrorMsg(DBVerify.getMessage(locale, "ERR_NO_DBNAME"));
      
      return (srvcInfo);
    }

    return new SrvctlServiceInfo("", 0, 0);
  }
  
  public static String escdq(String strg)
  {
    // Example: ab becomes \"ab\", escaped quotes that dqescdq then wraps in a real pair.
    return ("\\\"" + escPerlDq(strg) + "\\\"");
  }

  public static String dq(String strg)
  {
    // Example: a"b becomes "a\"b", a Perl double-quoted literal whose value is exactly the input.
    return ("\"" + escPerlDq(strg) + "\"");
  }

  public static String dqescdq(String strg)
  {
    // Example: ab becomes "\"ab\"", whose Perl value is ab surrounded by literal quote characters.
    return ("\"" + escdq(strg) + "\"");
  }

  private static String escPerlDq(String strg)
  {
    // String.valueOf turns a null argument into the text "null", so a null value reaches the
    // script as that word rather than raising an exception.
    String src = String.valueOf(strg);
    StringBuffer sbuf = new StringBuffer(src.length());
    for (int i = 0; i < src.length(); i++)
    {
      char c = src.charAt(i);
      // Escaping $ and @ stops Perl from interpolating variables inside the double-quoted literal;
      // escaping backslash and quote keeps the literal closed where intended. Example: a$b becomes
      // a\$b.
      if (c == '\\' || c == '"' || c == '$' || c == '@')
      {
        sbuf.append('\\');
      }
      sbuf.append(c);
    }
    return (sbuf.toString());
  }

  private static String escPerlSq(String strg)
  {
    String src = String.valueOf(strg);
    StringBuffer sbuf = new StringBuffer(src.length());
    for (int i = 0; i < src.length(); i++)
    {
      char c = src.charAt(i);
      // Inside Perl single quotes only backslash and the quote itself are special, so no other
      // character needs escaping.
      if (c == '\\' || c == '\'')
      {
        sbuf.append('\\');
      }
      sbuf.append(c);
    }
    return (sbuf.toString());
  }

  public static int convBool(boolean val)
  {
    // Perl receives the flag as 1 or 0 because it is written into the script as a number.
    return (val ? 1 : 0);
  }
  
  /**
   * Example: [a, b, c] with "," gives "a,b,c"; the separator never follows the last element, and a
   * null or empty vector gives an empty string.
   */
  public static String createFlatList(Vector inputVec, String separator)
  {
    StringBuffer sbuf = new StringBuffer();

    if (inputVec != null && inputVec.size() > 0)
    {
      for (int i = 0; i < inputVec.size() - 1; i++)
      {
        String tmpStr = (String) inputVec.elementAt(i);
        sbuf.append(tmpStr + separator);
      }

      String tmpStr = (String) inputVec.elementAt(inputVec.size() - 1);
      sbuf.append(tmpStr);
    }

    return (sbuf.toString());
  }

    /**
     * Shared by createCommonScripts and verifyDBProperties under the "db.rac" category.
     */
    private static Category s_log = Category.getInstance("db.rac");

}
