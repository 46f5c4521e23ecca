/*
 * Classifies database wait events: it maps an event name to its wait class, a class to its event
 * names, and an event number to its name and back, and builds the list of events in the
 * non-discarded classes. For a connection at release 10 or higher, each lookup is handed to
 * ValueResolver. Older connections are answered from built-in per-release tables for 9.2, 9.0.1
 * and 8.1.7, while event numbers come from one v$event_name query per release family. The
 * connection-based lookups test the release from the highest threshold down and pick the matching
 * table set. All derived maps and lists are static, built on first use by synchronized getters
 * under the class lock, and then shared by every caller and connection.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emo.util.DbConst;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Callers need no instance: every entry point is static and takes either an EMConnection, whose
 * release and cluster option pick the source, or a release string that picks among the built-in
 * tables only.
 */
public class WaitsList
{
  /**
   * An instance holds no state of its own; the static members work the same whether or not one
   * exists.
   */
  public WaitsList(){}

  /**
   * Returns the shared static array itself, so a caller that writes into it changes what every
   * later caller sees; treat it as read-only. It holds twelve class names, Cluster last, and
   * unlike getNonDiscardedWaitClasses it does not depend on any connection.
   */
  public static String[] getAllWaitClasses()
  {
    return WAIT_CLASSES;
  }

  /**
   * Chooses between the two DbConst lists: a null connection, or one that isRac reports as not
   * clustered, gets NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER. The null test comes first, so isRac is
   * not consulted for a null connection, though isRac would also answer false. The chosen array is
   * returned as is, not copied.
   */
  public static String [] getNonDiscardedWaitClasses(EMConnection emcon) {
    if ((emcon == null) || !isRac(emcon)) {  // no cluster
      return NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER;
    }
    else {
      return NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER;
    }
  }

  /**
   * Returns true if the db version of the emcon instance is RAC
   * @param emcon EMConnection
   * @return boolean
   */
  public static boolean isRac(EMConnection emcon)
  {
    // A null connection answers false instead of failing, so any caller may pass null and get the
    // non-cluster behavior.
    if (emcon == null) return false;
    return emcon.isOptionSupported((short) 2);
  }

  /**
   * Returns the class name for an event and never returns null: an event found in no table, or a
   * resolver failure, yields UNKNOWN. The connection must be non-null, because its release is read
   * before anything else. Only connections below release 10 use the built-in tables; for example,
   * a 9.2 connection asking for "log file sync" gets "Commit" from the 9.2 table, while a name
   * absent from that table gives "Unknown".
   */
  public static String getWaitClass(String evName, EMConnection emcon)
  {
    String waitClass = null;
    
    // The thresholds are tested highest first because each test is "equal or higher": checking "9"
    // before "10" would send a release 10 connection to the 9.0.1 table.
    if (emcon.isVersionEqualOrHigher("10")) {

      ValueResolver rslv = null;
  
      // If getting the resolver or the lookup throws, the exception is only logged and waitClass
      // stays null, which the check after the branches turns into UNKNOWN.
      try {
        rslv = ValueResolver.getValueResolver(emcon);
        waitClass = rslv.getWaitClass(evName);
      }
      catch (Exception e) {
        s_log.error(e,e);
      } 
    }
    else if (emcon.isVersionEqualOrHigher("9.2")) {
      // Reached for releases at or above 9.2 but below 10. The static map is built on the first
      // call and returns null for names not in any 9.2 class array.
      waitClass = (String)_getWaitEventMap92().get(evName);
    }
    else if (emcon.isVersionEqualOrHigher("9")) {
      waitClass = (String)_getWaitEventMap901().get(evName);
    }
    else {
      waitClass = (String)_getWaitEventMap817().get(evName);
    }

    // One fallback covers every branch: a name missing from the chosen table, a null from the
    // resolver, and a resolver exception all end as UNKNOWN.
    if (waitClass == null) {
        waitClass = UNKNOWN;
    }
    return waitClass;
  }

  /**
   * Classifies by a release string without any database access, so no connection and no
   * ValueResolver are involved. There is no release 10 branch: any release that
   * VersionUtil.compareVersion places at or above "9.2" reads the 9.2 table, and anything not at
   * or above "9" falls to the 8.1.7 table. Like the connection variant, it returns UNKNOWN instead
   * of null.
   */
  public static String getWaitClass(String evName, String releaseType)
  {
    String waitClass;

    if (VersionUtil.compareVersion(releaseType,"9.2") >= 0) {
      waitClass = (String)_getWaitEventMap92().get(evName);
    }
    else if (VersionUtil.compareVersion(releaseType,"9") >= 0) {
      waitClass = (String)_getWaitEventMap901().get(evName);
    }
    else {
      waitClass = (String)_getWaitEventMap817().get(evName);
    }
    if (waitClass == null) {
        waitClass = UNKNOWN;
    }
    return waitClass;
  }

  /**
   * Returns the event names for a class name such as "User I/O". For releases below 10, the result
   * is the class's static array itself, shared with every caller. It is null when the name is not
   * one of the twelve keys of the release's class map, which includes UNKNOWN. The connection must
   * be non-null.
   */
  public static String[] getWaitEvents(String waitClass, EMConnection emcon)
  {
    
    if (emcon.isVersionEqualOrHigher("10")) {
      
      ValueResolver rslv = null;
  
      // When the resolver throws, the exception is logged and control leaves the if chain, so the
      // method returns the 8.1.7 table's entry for the class, not null.
      try {
        rslv = ValueResolver.getValueResolver(emcon);
        return (rslv).getWaitEvents(waitClass);
      }
      catch (Exception e) {
        s_log.error(e,e);
      } 
    }
    else if (emcon.isVersionEqualOrHigher("9.2")) {
      return (String[])_getWaitClassMap92().get(waitClass);
    }
    else if (emcon.isVersionEqualOrHigher("9")) {
      return (String[])_getWaitClassMap901().get(waitClass);
    }
    // Reached for releases below 9 and also after a resolver failure on a release 10 connection.
    return (String[])_getWaitClassMap817().get(waitClass);
  }

  /**
   * Lists every event in the classes that getNonDiscardedWaitClasses picks for this connection.
   * Below release 10, the list is built once per release family and then reused. After a resolver
   * exception the 8.1.7 builder runs, because the final return is reached.
   */
  public static String[] getNonDiscardedWaitEvents(EMConnection emcon)
  {
    if (emcon.isVersionEqualOrHigher("10")) {
      ValueResolver rslv = null;
  
      try {
        rslv = ValueResolver.getValueResolver(emcon);
        return (rslv).getNonDiscardedWaitEvents();
      }
      catch (Exception e) {
        s_log.error(e,e);
      } 
    }
    else if (emcon.isVersionEqualOrHigher("9.2")) {
      // The 9.2 builder itself calls back into getNonDiscardedWaitClasses and getWaitEvents with
      // this same connection; since the release has not changed, those calls land in the 9.2
      // branches.
      return _getNonDiscardedWaitEvents92(emcon);
    }
    else if (emcon.isVersionEqualOrHigher("9")) {
      return _getNonDiscardedWaitEvents901(emcon);
    }
    return _getNonDiscardedWaitEvents817(emcon);
  }

  /**
   * Translates an event number to its name. CPU_EVENT is answered before any database or table
   * access, so -1 yields "CPU" even on a connection that cannot be queried. Below release 10, the
   * name comes from the v$event_name map for the release family, and a number not in that map
   * gives null; there is no UNKNOWN fallback here.
   */
  public static String getEventNameFromNum(int eventNum, EMConnection emcon)
  {
    if (eventNum == CPU_EVENT) return CPU_EVENT_NAME;

    if (emcon.isVersionEqualOrHigher("10")) {

      ValueResolver rslv = null;
  
      try {
        rslv = ValueResolver.getValueResolver(emcon);
        return (rslv).getEventNameFromNum(eventNum);
      }
      catch (Exception e) {
        s_log.error(e,e);
      } 
    }
    else if (emcon.isVersionEqualOrHigher("9.2")) {
      // The key is boxed so the lookup matches the Integer keys stored by _setUpWaitMap92; Integer
      // equality is by value, so a fresh Integer finds the stored entry.
      return (String)_getEventNumToNameMap92(emcon).get(new Integer(eventNum));
    }
    else if (emcon.isVersionEqualOrHigher("9")) {
      return (String)_getEventNumToNameMap901(emcon).get(new Integer(eventNum));
    }
    return (String)_getEventNumToNameMap817(emcon).get(new Integer(eventNum));
  }

  /**
   * Inverse of getEventNameFromNum: "CPU" maps to CPU_EVENT without touching the database. Other
   * names are looked up exactly as v$event_name spells them, case and spacing included, because
   * the map keys are the returned strings.
   */
  public static int getEventNumFromName(String evName, EMConnection emcon)
  {
    if ("CPU".equals(evName)) return CPU_EVENT;

    if (emcon.isVersionEqualOrHigher("10")) {

      ValueResolver rslv = null;
  
      try {
        rslv = ValueResolver.getValueResolver(emcon);
        // When the resolver throws, the exception is logged and execution continues to the 8.1.7
        // lookup at the end of the method.
        return (rslv).getEventNumFromName(evName);
      }
      catch (Exception e) {
        s_log.error(e,e);
      } 
    }
    else if (emcon.isVersionEqualOrHigher("9.2")) {
      // Below release 10, the number comes from the name map filled by the same v$event_name load
      // that getEventNameFromNum uses, so loading through either method serves both.
      return ((Integer)_getEventNameToNumMap92(emcon).get(evName)).intValue();
    }
    else if (emcon.isVersionEqualOrHigher("9")) {
      return ((Integer)_getEventNameToNumMap901(emcon).get(evName)).intValue();
    }
    return ((Integer)_getEventNameToNumMap817(emcon).get(evName)).intValue();
  }

  /**
   * Each entry equals one of the class-name constants defined further down, so values taken from
   * this array work as keys for getWaitEvents.
   */
  private static final String WAIT_CLASSES[] = { "Administrative", 
                                                "Application", 
                                                "Commit", 
                                                "Concurrency", 
                                                "Configuration", 
                                                "Idle", 
                                                "Network", 
                                                "Other", 
                                                "Scheduler", 
                                                "System I/O", 
                                                "User I/O", 
                                                "Cluster" };

  // Non Discarded Wait Classes
  private static final String NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER[] = 
    DbConst.NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER;

  /**
   * Both lists are taken from DbConst, so which classes count as non-discarded is decided there;
   * getNonDiscardedWaitClasses picks one of the two using isRac.
   */
  private static final String NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER[] = 
    DbConst.NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER;

  /**
   * Public list of eleven classes: every entry of WAIT_CLASSES except Idle, arranged in a
   * different order.
   */
  public static final String RAC_NON_DISCARDED_WAIT_CLASSES[] = 
                                               { "Scheduler", 
                                                 "User I/O", 
                                                 "System I/O", 
                                                 "Concurrency", 
                                                 "Application", 
                                                 "Commit", 
                                                 "Configuration", 
                                                 "Administrative", 
                                                 "Network", 
                                                 "Cluster",
                                                 "Other" };


  /**
   * The tables for releases from 9.2 up to below 10 start here. There is one array per class, each
   * used both as the value for that class in s_waitClassMap92 and, entry by entry, as the source
   * of s_waitEventMap92. Listing an event in two arrays makes the later-loaded class win in the
   * event map, because _setUpWaitEvents92 fills classes in a fixed order.
   */
  private static final String CLASS_ADMINISTRATIVE_92[] =
  { "alter system set dispatcher",
    "background parameter adjustment",
    "buffer pool resize",
    "conversion file read",
    "index (re)build online cleanup",
    "index (re)build online merge",
    "index (re)build online start",
    "local write wait",
    "multiple dbwriter suspend/resume for file offline",
    "refresh controlfile command",
    "switch logfile command",
    "switch undo - offline",
    "wait for possible quiesce finish"
  };

  private static final String CLASS_APPLICATION_92[] =
  { "enqueue",
    "SQL*Net break/reset to client", 
    "SQL*Net break/reset to dblink",  
    "Streams: Wating for DDL to apply"  
  };

  /**
   * Cluster-class events for 9.2. They are reached through getWaitEvents("Cluster"), so they enter
   * the non-discarded event list only when the DbConst list chosen for the connection names the
   * Cluster class.
   */
  private static final String CLASS_CLUSTER_92[] =
  { "CGS wait for IPC msg",  
    "DFS db file lock",  
    "DFS lock handle",  
    "IPC busy async request",  
    "IPC send completion sync",  
    "IPC wait for name service busy",  
    "KJC: Wait for msg sends to complete",  
    "PX Nsq: PQ descriptor query",  
    "PX Nsq: PQ load info query",  
    "buffer busy global CR",  
    "buffer busy global cache",  
    "contacting SCN server or SCN lock master",  
    "gcs domain validation",  
    "gcs to be enabled",  
    "ges LMD to inherit communication channels",  
    "ges LMD to shutdown",  
    "ges LMON for send buffers to be empty",  
    "ges LMON for send queues",  
    "ges LMON to get to FTDONE",  
    "ges LMON to join CGS group",  
    "ges cached resource cleanup",  
    "ges cancel",  
    "ges cgs de-registration",  
    "ges cgs registration",  
    "ges drm deferred close",  
    "ges enter server mode",  
    "ges generic event",  
    "ges global resource directory to be frozen",  
    "ges global resource directory to be unfrozen",  
    "ges inquiry response",  
    "ges lmd and pmon to attach",  
    "ges lmd/lmses to freeze in rcfg - mrcvr",  
    "ges lmd/lmses to freeze in rcfg - srcvr",  
    "ges lmd/lmses to unfreeze in rcfg - mrcvr",  
    "ges lmd/lmses to unfreeze in rcfg - srcvr",  
    "ges master to get established for SCN op",  
    "ges pmon to exit",  
    "ges proc table latch - kjdrptref",  
    "ges process allocation",  
    "ges process with outstanding i/o",  
    "ges resource cleanout during enqueue open",  
    "ges resource cleanout during enqueue open-cvt",  
    "ges reusing os pid",  
    "ges server qs to be empty - kjbrrit",  
    "ges1 LMON to wake up LMD",  
    "ges1 LMON to wake up LMD - mrcvr",  
    "ges2 LMON to wake up LMD - mrcvr",  
    "ges2 LMON to wake up LMD - srcvr",  
    "ges2 LMON to wake up lms - mrcvr 2",  
    "global cache assume wait",  
    "global cache bg acks",  
    "global cache busy",  
    "global cache cancel wait",  
    "global cache claim wait",  
    "global cache cr cancel wait",  
    "global cache cr disk request",  
    "global cache cr request",  
    "global cache domain validation",  
    "global cache freelist wait",  
    "global cache null to s",  
    "global cache null to x",  
    "global cache open s",  
    "global cache open x",  
    "global cache pending ast",  
    "global cache pred cancel wait",  
    "global cache recovery free wait",  
    "global cache recovery quiesce wait",  
    "global cache retry prepare",  
    "global cache s to x",  
    "kjctcisnd: Queue/Send client message",  
    "kjctssqmg: quick message send wait",  
    "ksxr poll remote instances",  
    "name-service call wait",  
    "retry contact SCN lock master",  
    "wait for assert messages to be sent",  
    "wait for master scn",  
    "wait for membership synchronization",  
    "wait for message ack",  
    "wait for record update",  
    "wait for rr lock release",  
    "wait for scn from all nodes",  
    "wait for split-brain resolution",  
    "wait for sync ack",  
    "wait for tmc2 to complete",  
    "wait for verification ack",  
    "wait for votes" 
  };

  /**
   * A class may hold a single event; the maps treat a one-element array like any other.
   */
  private static final String CLASS_COMMIT_92[] =
  { 
    "log file sync" 
  };

  private static final String CLASS_CONCURRENCY_92[] =
  { "buffer busy waits", 
    "latch free", 
    "library cache load lock", 
    "library cache lock", 
    "library cache pin", 
    "pipe put", 
    "row cache lock", 
    "row cache read" 
  };

  private static final String CLASS_CONFIGURATION_92[] =
  { "checkpoint completed", 
    "free buffer waits", 
    "log buffer space", 
    "log file switch (archiving needed)", 
    "log file switch (checkpoint incomplete)", 
    "log file switch (clearing log file)", 
    "log file switch completion", 
    "log switch/archive", 
    "sort segment request", 
    "undo segment extension", 
    "undo segment tx slot", 
    "write complete waits" 
  };

  /**
   * Idle events for 9.2. WAIT_CLASSES lists Idle while RAC_NON_DISCARDED_WAIT_CLASSES does not, so
   * whether these events show up depends on which class list a caller walks.
   */
  private static final String CLASS_IDLE_92[] =
  { "PL/SQL lock timer", 
    "PX Deq Credit: need buffer", 
    "PX Deq: Execute Reply", 
    "PX Deq: Execution Msg", 
    "PX Deq: Index Merge Close", 
    "PX Deq: Index Merge Execute", 
    "PX Deq: Index Merge Reply", 
    "PX Deq: Join ACK", 
    "PX Deq: Msg Fragment", 
    "PX Deq: Par Recov Change Vector", 
    "PX Deq: Par Recov Execute", 
    "PX Deq: Par Recov Reply", 
    "PX Deq: Parse Reply", 
    "PX Deq: Table Q Normal", 
    "PX Deq: Table Q Sample", 
    "PX Deq: Txn Recovery Reply", 
    "PX Deq: Txn Recovery Start", 
    "PX Deque wait", 
    "PX Idle Wait", 
    "SQL*Net message from client", 
    "SQL*Net message from dblink", 
    "STREAMS apply coord waiting for slave message", 
    "STREAMS apply slave waiting for coord message", 
    "STREAMS capture process filter callback wait for ruleset", 
    "STREAMS fetch slave waiting for txns", 
    "dispatcher timer", 
    "gcs remote message", 
    "ges reconfiguration to start", 
    "ges remote message", 
    "jobq slave wait", 
    "parallel recovery coordinator waits for cleanup of slaves", 
    "pipe get", 
    "pmon timer", 
    "queue messages", 
    "rdbms ipc message", 
    "single-task message", 
    "smon timer", 
    "statement suspended, wait error to be cleared", 
    "virtual circuit status", 
    "wait for activate message", 
    "wait for transaction", 
    "wait for unread message on broadcast channel", 
    "wait for unread message on multiple broadcast channels", 
    "wakeup event for builder", 
    "wakeup event for preparer", 
    "wakeup event for reader", 
    "wakeup time manager" 
  };

  private static final String CLASS_NETWORK_92[] =
  { "ARCH wait on ATTACH", 
    "ARCH wait on DETACH", 
    "ARCH wait on SENDREQ", 
    "LGWR wait on ATTACH", 
    "LGWR wait on DETACH", 
    "LGWR wait on LNS", 
    "LGWR wait on SENDREQ", 
    "LNS wait on ATTACH", 
    "LNS wait on DETACH", 
    "LNS wait on LGWR", 
    "LNS wait on SENDREQ", 
    "SQL*Net message to client", 
    "SQL*Net message to dblink", 
    "SQL*Net more data from client", 
    "SQL*Net more data from dblink", 
    "SQL*Net more data to client", 
    "SQL*Net more data to dblink", 
    "dispatcher listen timer", 
  };

  /**
   * Other-class events for 9.2, the largest table. _setUpWaitEvents92 fills Other before
   * Scheduler, System I/O and User I/O, so a name also placed in one of those later arrays would
   * be classed under the later one.
   */
  private static final String CLASS_OTHER_92[] =
  { "BFILE check if exists", 
    "BFILE check if open", 
    "BFILE closure", 
    "BFILE get length", 
    "BFILE get name object", 
    "BFILE get path object", 
    "BFILE internal seek", 
    "BFILE open", 
    "CGS skgxn join retry", 
    "DIAG dummy wait", 
    "L1 validation", 
    "LGWR wait for redo copy", 
    "PX Deq Credit: free buffer", 
    "PX Deq Credit: send blkd", 
    "PX Deq: OLAP Update Close", 
    "PX Deq: OLAP Update Execute", 
    "PX Deq: OLAP Update Reply", 
    "PX Deq: Signal ACK", 
    "PX Deq: Table Q Close", 
    "PX Deq: Table Q Get Keys", 
    "PX Deq: Table Q qref", 
    "PX Deq: Test for msg", 
    "PX Deq: reap credit", 
    "PX Send Wait", 
    "PX create server", 
    "PX qref latch", 
    "PX server shutdown", 
    "PX signal server", 
    "PX slave connection", 
    "PX slave release", 
    "Replication Dequeue", 
    "STREAMS capture process waiting for archive log", 
    "Wait for Dictionary Build to lock all tables", 
    "buffer deadlock", 
    "buffer exterminate", 
    "buffer latch", 
    "buffer resize", 
    "cache simulator heap", 
    "control file heartbeat", 
    "cr request retry", 
    "debugger command", 
    "dispatcher shutdown", 
    "dupl. cluster key", 
    "fib/fob latch", 
    "free global transaction table entry", 
    "free process state object", 
    "ges LMD suspend for testing event", 
    "ges LMS suspend for testing event", 
    "ges performance test completion", 
    "i/o slave wait", 
    "imm op", 
    "inactive session", 
    "inactive transaction branch", 
    "index block split", 
    "instance recovery", 
    "instance state change", 
    "kksfbc child completion", 
    "kksfbc research", 
    "kkshgnc reloop", 
    "kksscl hash split", 
    "latch activity", 
    "listen endpoint status", 
    "lock deadlock retry", 
    "lock escalate retry", 
    "null event", 
    "pending global transaction(s)", 
    "process startup", 
    "rdbms ipc message block", 
    "rdbms ipc reply", 
    "reliable message", 
    "resmgr:waiting for cschlat1", 
    "resmgr:waiting for cschlat2", 
    "resmgr:waiting for cschlat3", 
    "resmgr:waiting for cschlat4", 
    "resmgr:waiting in enter", 
    "resmgr:waiting in enter2", 
    "resmgr:waiting in shutdown", 
    "resmgr:waiting in system stop", 
    "sbtbackup", 
    "sbtclose", 
    "sbtclose2", 
    "sbtcommand", 
    "sbtend", 
    "sbterror", 
    "sbtinfo", 
    "sbtinfo2", 
    "sbtinit", 
    "sbtinit2", 
    "sbtopen", 
    "sbtpcbackup", 
    "sbtpccancel", 
    "sbtpccommit", 
    "sbtpcend", 
    "sbtpcquerybackup", 
    "sbtpcqueryrestore", 
    "sbtpcrestore", 
    "sbtpcstart", 
    "sbtpcstatus", 
    "sbtpcvalidate", 
    "sbtread", 
    "sbtread2", 
    "sbtremove", 
    "sbtremove2", 
    "sbtrestore", 
    "sbtwrite", 
    "sbtwrite2", 
    "scginq AST call", 
    "secondary event", 
    "select wait", 
    "slave TJ process wait", 
    "slave exit", 
    "slave shutdown wait", 
    "timer in sksawat", 
    "trace continue", 
    "trace unfreeze", 
    "trace writer I/O", 
    "trace writer flush", 
    "transaction", 
    "txn to complete", 
    "unbound tx", 
    "undo segment recovery", 
    "wait for EMON to spawn", 
    "wait for FMON to come up", 
    "wait for Logical Standby Apply shutdown", 
    "wait for MTTR advisory state object", 
    "wait for a paralle reco to abort", 
    "wait for a undo record", 
    "wait for another txn - rollback to savepoint", 
    "wait for another txn - txn abort", 
    "wait for another txn - undo rcv abort", 
    "wait for stopper event to be increased", 
    "wait list latch activity", 
    "wait list latch free", 
    "waiting to get CAS latch", 
    "waiting to get RM CAS latch", 
    "writes stopped by instance recovery or database suspension", 
    "file identify", 
    "file open", 
    "gcs for action", 
    "wait for name service busy" 
  };

  /**
   * The Scheduler arrays for 9.2, 9.0.1 and 8.1.7 hold the same six names, but each release keeps
   * its own array, so changing one does not change the others.
   */
  private static final String CLASS_SCHEDULER_92[] =
  { "resmgr:wait in actses run", 
    "resmgr:waiting in check", 
    "resmgr:waiting in check2", 
    "resmgr:waiting in end wait", 
    "resmgr:waiting in end wait2", 
    "resmgr:waiting in run (queued)" 
  };

  /**
   * System I/O for 9.2. Each release has a separate System I/O array; the 9.2 one differs from the
   * 9.0.1 one by "recovery read".
   */
  private static final String CLASS_SYSTEM_IO_92[] =
  { "ARCH random i/o", 
    "ARCH sequential i/o", 
    "LGWR random i/o", 
    "LGWR sequential i/o", 
    "RFS random i/o", 
    "RFS sequential i/o", 
    "async disk IO", 
    "control file parallel write", 
    "control file sequential read", 
    "control file single write", 
    "db file parallel write", 
    "io done", 
    "log file parallel write", 
    "log file sequential read", 
    "log file single write", 
    "recovery read" 
  };

  private static final String CLASS_USER_IO_92[] =
  { "BFILE read", 
    "buffer read retry", 
    "db file parallel read", 
    "db file scattered read", 
    "db file sequential read", 
    "db file single write", 
    "direct path read", 
    "direct path read (lob)", 
    "direct path write", 
    "direct path write (lob)" 
  };

  /**
   * The 9.0.1 tables, used for connections at or above release 9 but below 9.2, start here. They
   * follow the same layout as the 9.2 set and feed s_waitClassMap901 and s_waitEventMap901.
   */
  private static final String CLASS_ADMINISTRATIVE_901[] =
  { "alter system set dispatcher",
    "background parameter adjustment",
    "buffer pool resize",
    "conversion file read",
    "index (re)build online cleanup",
    "index (re)build online merge",
    "index (re)build online start",
    "local write wait",
    "multiple dbwriter suspend/resume for file offline",
    "refresh controlfile command",
    "switch logfile command",
    "switch undo - offline",
    "wait for possible quiesce finish"
  };

  private static final String CLASS_APPLICATION_901[] =
  { "SQL*Net break/reset to client",
    "SQL*Net break/reset to dblink",
    "enqueue"
  };

  /**
   * Cluster events for 9.0.1. A name is classed only by the table of the release the connection
   * falls in: "buffer busy global cache" appears only in the 9.2 table, so on a 9.0.1 connection
   * it is UNKNOWN, while this table has "buffer busy due to global cache" instead.
   */
  private static final String CLASS_CLUSTER_901[] =
  { "CGS wait for IPC msg",
    "DFS db file lock",
    "DFS lock handle",
    "IPC busy async request",
    "KJC: Wait for msg sends to complete",
    "PX Nsq: PQ descriptor query",
    "PX Nsq: PQ load info query",
    "buffer busy due to global cache",
    "contacting SCN server or SCN lock master",
    "gcs domain validation",
    "ges LMD to inherit communication channels",
    "ges LMD to shutdown",
    "ges LMON for send buffers to be empty",
    "ges LMON to get to FTDONE",
    "ges LMON to join CGS group",
    "ges cached resource cleanup",
    "ges cancel",
    "ges cgs de-registration",
    "ges cgs registration",
    "ges enter server mode",
    "ges generic event",
    "ges global resource directory to be frozen",
    "ges global resource directory to be unfrozen",
    "ges inquiry response",
    "ges lmd and pmon to attach",
    "ges master to get established for SCN op",
    "ges pmon to exit",
    "ges process allocation",
    "ges process with outstanding i/o",
    "ges resource cleanout during enqueue open",
    "ges resource cleanout during enqueue open-cvt",
    "ges reusing os pid",
    "ges1 LMON to wake up LMD",
    "global cache assume wait",
    "global cache bg acks",
    "global cache busy",
    "global cache cancel wait",
    "global cache claim wait",
    "global cache cr cancel wait",
    "global cache cr request",
    "global cache domain validation",
    "global cache freelist wait",
    "global cache null to s",
    "global cache null to x",
    "global cache open s",
    "global cache open x",
    "global cache pending ast",
    "global cache pred cancel wait",
    "global cache recovery free wait",
    "global cache recovery quiesce wait",
    "global cache retry prepare",
    "global cache s to x",
    "name-service call wait",
    "retry contact SCN lock master",
    "wait for assert messages to be sent",
    "wait for membership synchronization",
    "wait for message ack",
    "wait for record update",
    "wait for rr lock release",
    "wait for split-brain resolution",
    "wait for sync ack",
    "wait for tmc2 to complete",
    "wait for verification ack",
    "wait for votes"
  };

  private static final String CLASS_COMMIT_901[] =
  {
    "log file sync"
  };

  private static final String CLASS_CONCURRENCY_901[] =
  { "buffer busy waits",
    "latch free",
    "library cache load lock",
    "library cache lock",
    "library cache pin",
    "pipe put",
    "row cache lock",
    "row cache read"
  };

  private static final String CLASS_CONFIGURATION_901[] =
  { "checkpoint completed",
    "free buffer waits",
    "log buffer space",
    "log file switch (archiving needed)",
    "log file switch (checkpoint incomplete)",
    "log file switch (clearing log file)",
    "log file switch completion",
    "log switch/archive",
    "sort segment request",
    "undo segment extension",
    "undo segment tx slot",
    "write complete waits"
  };

  private static final String CLASS_IDLE_901[] =
  { "PL/SQL lock timer",
    "PX Deq Credit: need buffer",
    "PX Deq: Execute Reply",
    "PX Deq: Execution Msg",
    "PX Deq: Index Merge Close",
    "PX Deq: Index Merge Execute",
    "PX Deq: Index Merge Reply",
    "PX Deq: Join ACK",
    "PX Deq: Msg Fragment",
    "PX Deq: Par Recov Change Vector",
    "PX Deq: Par Recov Execute",
    "PX Deq: Par Recov Reply",
    "PX Deq: Parse Reply",
    "PX Deq: Table Q Normal",
    "PX Deq: Table Q Sample",
    "PX Deq: Txn Recovery Reply",
    "PX Deq: Txn Recovery Start",
    "PX Deque wait",
    "PX Idle Wait",
    "SQL*Net message from client",
    "SQL*Net message from dblink",
    "dispatcher timer",
    "ges reconfiguration to start",
    "ges remote message",
    "jobq slave wait",
    "pipe get",
    "pmon timer",
    "queue messages",
    "rdbms ipc message",
    "single-task message",
    "smon timer",
    "statement suspended, wait error to be cleared",
    "virtual circuit status",
    "wait for activate message",
    "wait for unread message on broadcast channel",
    "wait for unread message on multiple broadcast channels",
    "wakeup event for builder",
    "wakeup event for preparer",
    "wakeup event for reader",
    "wakeup time manager"
  };

  private static final String CLASS_NETWORK_901[] =
  { "ARCH wait on ATTACH",
    "ARCH wait on DETACH",
    "ARCH wait on SENDREQ",
    "LGWR wait on ATTACH",
    "LGWR wait on DETACH",
    "LGWR wait on LNS",
    "LGWR wait on SENDREQ",
    "LNS wait on ATTACH",
    "LNS wait on DETACH",
    "LNS wait on LGWR",
    "LNS wait on SENDREQ",
    "SQL*Net message to client",
    "SQL*Net message to dblink",
    "SQL*Net more data from client",
    "SQL*Net more data from dblink",
    "SQL*Net more data to client",
    "SQL*Net more data to dblink",
    "dispatcher listen timer",
  };

  /**
   * Other events for 9.0.1. Names here are matched exactly as written, so an entry classifies as
   * Other only if it spells the event the way the database reports it; otherwise the lookup gives
   * UNKNOWN.
   */
  private static final String CLASS_OTHER_901[] =
  { "BFILE check if exists",
    "BFILE check if open",
    "BFILE closure",
    "BFILE get length",
    "BFILE get name object",
    "BFILE get path object",
    "BFILE internal seek",
    "BFILE open",
    "CGS skgxn join retry",
    "LGWR wait for redo copy",
    "PX Deq Credit: free buffer",
    "PX Deq Credit: send blkd",
    "PX Deq: Signal ACK",
    "PX Deq: Table Q Close",
    "PX Deq: Table Q Get Keys",
    "PX Deq: Table Q qref",
    "PX Deq: Test for msg",
    "PX create server",
    "PX qref latch",
    "PX server shutdown",
    "PX signal server",
    "Replication Dequeue",
    "buffer deadlock",
    "buffer exterminate",
    "buffer latch",
    "cache simulator heap",
    "control file heartbeat",
    "cr request retry",
    "debugger command",
    "dispatcher shutdown",
    "dupl. cluster key",
    "fib/fob latch",
    "free global transaction table entry",
    "free process state object",
    "ges LMD suspend for testing event",
    "ges LMS suspend for testing event",
    "i/o slave wait",
    "imm op",
    "inactive session",
    "inactive transaction branch",
    "index block split",
    "instance recovery",
    "instance state change",
    "kksfbc child completion",
    "kksfbc research",
    "kkshgnc reloop",
    "kksscl hash split",
    "latch activity",
    "listen endpoint status",
    "null event",
    "pending global transaction(s)",
    "process startup",
    "rdbms ipc message block",
    "rdbms ipc reply",
    "reliable message",
    "resmgr:waiting for cschlat1",
    "resmgr:waiting for cschlat2",
    "resmgr:waiting for cschlat3",
    "resmgr:waiting for cschlat4",
    "resmgr:waiting in enter",
    "resmgr:waiting in enter2",
    "resmgr:waiting in shutdown",
    "resmgr:waiting in system stop",
    "scginq AST call",
    "secondary event",
    "select wait",
    "slave TJ process wait",
    "slave exit",
    "slave shutdown wait",
    "timer in sksawat",
    "trace continue",
    "trace unfreeze",
    "trace writer I/O",
    "trace writer flush",
    "transaction",
    "txn to complete",
    "unbound tx",
    "undo segment recovery",
    "wait for EMON to spawn",
    "wait for Logical Standby Apply shutdown",
    "wait for a paralle reco to abort",
    "wait for a undo record",
    "wait for another txn - rollback to savepoint",
    "wait for another txn - txn abort",
    "wait for another txn - undo rcv abort",
    "wait for stopper event to be increased",
    "waiting to get CAS latch",
    "writes stopped by instance recovery or database suspension",
    "KJC Snd: Queue/Send client message",
    "KJCTS client waiting for tickets",
    "file identify",
    "file open",
    "ges LMON for server queues to be empty",
    "ges lmd to freeze in rcfg step 6",
    "ges lmd to unfreeze in rcfg step 8",
    "ges2 LMON to wake up LMD",
    "lmon waiting for lmd/lms to freeze in step 14",
    "lmon waiting for lmd/lms to unfreeze in step 14",
    "wait for name service busy",
    "wait to be enabled",
    "waiting for slave message"
  };

  private static final String CLASS_SCHEDULER_901[] =
  { "resmgr:wait in actses run",
    "resmgr:waiting in check",
    "resmgr:waiting in check2",
    "resmgr:waiting in end wait",
    "resmgr:waiting in end wait2",
    "resmgr:waiting in run (queued)"
  };

  private static final String CLASS_SYSTEM_IO_901[] =
  { "ARCH random i/o",
    "ARCH sequential i/o",
    "LGWR random i/o",
    "LGWR sequential i/o",
    "RFS random i/o",
    "RFS sequential i/o",
    "async disk IO",
    "control file parallel write",
    "control file sequential read",
    "control file single write",
    "db file parallel write",
    "io done",
    "log file parallel write",
    "log file sequential read",
    "log file single write"
  };

  private static final String CLASS_USER_IO_901[] =
  { "BFILE read",
    "buffer read retry",
    "db file parallel read",
    "db file scattered read",
    "db file sequential read",
    "db file single write",
    "direct path read",
    "direct path read (lob)",
    "direct path write",
    "direct path write (lob)"
  };

  /**
   * The 8.1.7 tables start here. They are used for every connection below release 9 and for any
   * release string that does not compare at or above "9".
   */
  private static final String CLASS_ADMINISTRATIVE_817[] = 
  { "conversion file read", 
    "local write wait", 
    "multiple dbwriter suspend/resume for file offline", 
    "refresh controlfile command", 
    "switch logfile command" 
  };

  private static final String CLASS_APPLICATION_817[] = 
  { "SQL*Net break/reset to client", 
    "SQL*Net break/reset to dblink", 
    "enqueue" 
  };

  private static final String CLASS_CLUSTER_817[] = 
  { "DFS db file lock", 
    "DFS lock handle", 
    "buffer busy due to global cache", 
    "global cache bg acks", 
    "global cache cr request", 
    "global cache freelist wait", 
    "global cache pending ast", 
    "global cache retry prepare", 
    "name-service call wait", 
    "retry contact SCN lock master" 
  };

  private static final String CLASS_COMMIT_817[] = 
  { 
    "log file sync" 
  };

  private static final String CLASS_CONCURRENCY_817[] = 
  { "buffer busy waits", 
    "latch free", 
    "library cache load lock", 
    "library cache lock", 
    "library cache pin", 
    "pipe put", 
    "row cache lock", 
  };

  private static final String CLASS_CONFIGURATION_817[] = 
  { "checkpoint completed", 
    "free buffer waits", 
    "log buffer space", 
    "log file switch (archiving needed)", 
    "log file switch (checkpoint incomplete)", 
    "log file switch (clearing log file)", 
    "log file switch completion", 
    "log switch/archive", 
    "sort segment request", 
    "undo segment extension", 
    "undo segment tx slot", 
    "write complete waits" 
  };

  private static final String CLASS_IDLE_817[] = 
  { "PL/SQL lock timer", 
    "PX Deq Credit: need buffer", 
    "PX Deq: Execute Reply", 
    "PX Deq: Execution Msg", 
    "PX Deq: Index Merge Close", 
    "PX Deq: Index Merge Execute", 
    "PX Deq: Index Merge Reply", 
    "PX Deq: Join ACK", 
    "PX Deq: Msg Fragment", 
    "PX Deq: Par Recov Change Vector", 
    "PX Deq: Par Recov Execute", 
    "PX Deq: Par Recov Reply", 
    "PX Deq: Parse Reply", 
    "PX Deq: Table Q Normal", 
    "PX Deq: Table Q Sample", 
    "PX Deq: Txn Recovery Reply", 
    "PX Deq: Txn Recovery Start", 
    "PX Deque wait", 
    "PX Idle Wait", 
    "SQL*Net message from client", 
    "SQL*Net message from dblink", 
    "dispatcher timer", 
    "pipe get", 
    "pmon timer", 
    "queue messages", 
    "rdbms ipc message", 
    "single-task message", 
    "smon timer", 
    "virtual circuit status", 
    "wakeup time manager" 
  };

  private static final String CLASS_NETWORK_817[] = 
  { 
    "SQL*Net message to client", 
    "SQL*Net message to dblink", 
    "SQL*Net more data from client", 
    "SQL*Net more data from dblink", 
    "SQL*Net more data to client", 
    "SQL*Net more data to dblink", 
    "dispatcher listen timer", 
  };

  /**
   * Other events for 8.1.7. "file identify" and "file open" are listed both here and in
   * CLASS_SYSTEM_IO_817. getWaitEvents returns them for both classes, while getWaitClass reports
   * System I/O, because that class is loaded into the event map after Other.
   */
  private static final String CLASS_OTHER_817[] = 
  { "BFILE check if exists", 
    "BFILE check if open", 
    "BFILE closure", 
    "BFILE get length", 
    "BFILE get name object", 
    "BFILE get path object", 
    "BFILE internal seek", 
    "BFILE open", 
    "LGWR wait for redo copy", 
    "PX Deq Credit: free buffer", 
    "PX Deq Credit: send blkd", 
    "PX Deq: Signal ACK", 
    "PX Deq: Table Q Close", 
    "PX Deq: Table Q Get Keys", 
    "PX Deq: Table Q qref", 
    "PX Deq: Test for msg", 
    "PX create server", 
    "PX qref latch", 
    "PX server shutdown", 
    "PX signal server", 
    "Replication Dequeue", 
    "buffer deadlock", 
    "buffer latch", 
    "debugger command", 
    "dispatcher shutdown", 
    "dupl. cluster key", 
    "free global transaction table entry", 
    "free process state object", 
    "imm op", 
    "inactive session", 
    "inactive transaction branch", 
    "index block split", 
    "instance recovery", 
    "instance state change", 
    "latch activity", 
    "listen endpoint status", 
    "pending global transaction(s)", 
    "process startup", 
    "rdbms ipc message block", 
    "rdbms ipc reply", 
    "reliable message", 
    "resmgr:waiting in enter", 
    "resmgr:waiting in enter2", 
    "resmgr:waiting in shutdown", 
    "resmgr:waiting in system stop", 
    "secondary event", 
    "slave exit", 
    "trace continue", 
    "trace unfreeze", 
    "trace writer I/O", 
    "trace writer flush", 
    "transaction", 
    "unbound tx", 
    "undo segment recovery", 
    "wait for EMON to spawn", 
    "waiting to get CAS latch", 
    "writes stopped by instance recovery or database suspension", 
    "Cache simulator heap", 
    "Contacting SCN server or SCN lock master", 
    "DLM generic wait event", 
    "IO clients wait for LMON to join GMS group", 
    "KSIM GDS request cancel", 
    "LMON wait for LMD to inherit communication channels", 
    "Null event", 
    "Wait for a paralle reco to abort", 
    "Wait for a undo record", 
    "Wait for stopper event to be increased", 
    "alter system set mts_dispatcher", 
    "file identify", 
    "file open", 
    "global cache lock busy", 
    "global cache lock cleanup", 
    "global cache lock null to s", 
    "global cache lock null to x", 
    "global cache lock open s", 
    "global cache lock open x", 
    "global cache lock s to x", 
    "global cache multiple locks", 
    "global cache pending asts", 
    "global cache retry request", 
    "lock manager wait for dlmd to shutdown", 
    "lock manager wait for remote message", 
    "pmon rdomain attach", 
    "slave wait", 
    "unread message", 
    "unread message", 
    "wait for DLM latch", 
    "wait for DLM process allocation", 
    "wait for DLM reconfiguration to complete", 
    "wait for LMON to get to FTDONE", 
    "wait for cached resource cleanup by LMON", 
    "wait for checking DLM domain", 
    "wait for gms de-registration", 
    "wait for gms registration", 
    "wait for influx DLM latch", 
    "wait for inquiry response", 
    "wait for lmd and pmon to attach DLM", 
    "wait for lock db to become frozen", 
    "wait for lock db to unfreeze", 
    "wait for master to get estableshed for SCN op", 
    "wait for ownership of group-owned lock", 
    "wait for pmon to exit", 
    "wait for process with outstanding i/o", 
    "wait for reconfiguration to start", 
    "wait for recovery domain attach", 
    "wait for recovery domain latch in kjpr", 
    "wait for recovery validate to complete", 
    "wait for register recovery to complete", 
    "wait for res latch in recovery", 
    "wait for resource cleanout during lock open", 
    "wait for resource cleanout during lock open-cvt", 
    "wait for reusing os pid", 
    "wait for send buffers to send DLM message", 
    "wait for tickets to send DLM message", 
    "wait in DLM enter server mode", 
    "wait in DLM lock cancel" 
  };

  private static final String CLASS_SCHEDULER_817[] = 
  { "resmgr:wait in actses run", 
    "resmgr:waiting in check", 
    "resmgr:waiting in check2", 
    "resmgr:waiting in end wait", 
    "resmgr:waiting in end wait2", 
    "resmgr:waiting in run (queued)" 
  };

  /**
   * Holds "file identify" and "file open" as well, which are also in the 8.1.7 Other table; the
   * event map resolves them to this class.
   */
  private static final String CLASS_SYSTEM_IO_817[] = 
  { "control file parallel write", 
    "control file sequential read", 
    "control file single write", 
    "db file parallel write", 
    "file identify", 
    "file open", 
    "io done", 
    "log file parallel write", 
    "log file sequential read", 
    "log file single write" 
  };

  private static final String CLASS_USER_IO_817[] = 
  { "BFILE read", 
    "buffer read retry", 
    "db file parallel read", 
    "db file scattered read", 
    "db file sequential read", 
    "db file single write", 
    "direct path read", 
    "direct path read (lob)", 
    "direct path write", 
    "direct path write (lob)" 
  };

  /**
   * Class-name values written into the event-to-class maps. Each spelling matches a key of the
   * class-to-events maps, so a name returned by getWaitClass can be passed back to getWaitEvents.
   * UNKNOWN is the exception, since no class map has it as a key.
   */
  public static final String ADMINISTRATIVE = "Administrative";
  public static final String APPLICATION    = "Application";
  public static final String CLUSTER        = "Cluster";
  public static final String COMMIT         = "Commit";
  public static final String CONCURRENCY    = "Concurrency";
  public static final String CONFIGURATION  = "Configuration";
  public static final String IDLE           = "Idle";
  public static final String NETWORK        = "Network";
  public static final String OTHER          = "Other";
  public static final String SCHEDULER      = "Scheduler";
  public static final String SYSTEM_IO      = "System I/O";
  public static final String USER_IO        = "User I/O";
  public static final String UNKNOWN        = "Unknown";
  
  // ----------------------------
  // 10g event numbers & names.
  // ----------------------------

  public final static int    CPU_EVENT      = -1;
  /**
   * CPU_EVENT and CPU_EVENT_NAME are the one pair that getEventNameFromNum and getEventNumFromName
   * translate without any table or database access.
   */
  public final static String CPU_EVENT_NAME = "CPU";
  /**
   * Further sentinel number and name pairs alongside CPU_EVENT; the lookup methods in this class
   * give them no special handling.
   */
  public final static int    INVALID_EVENT  = -10;
  public final static String INVALID_EVENT_NAME  = "invalid event";
  public final static int    ALL_EVENT      = -11; 
  public final static String ALL_EVENT_NAME = "all event"; 
  //==========================================================================================
  
  private static HashMap s_waitClassMap92;
  /**
   * Like s_waitClassMap92 above, the class-to-events maps for the older tables stay null until
   * their getter first runs and are never rebuilt afterwards.
   */
  private static HashMap s_waitClassMap901;
  private static HashMap s_waitClassMap817;
  /**
   * Event-to-class maps, inverted from the class arrays; null until first use, then fixed.
   */
  private static HashMap s_waitEventMap92;
  private static HashMap s_waitEventMap901;
  private static HashMap s_waitEventMap817;
  /**
   * Cached non-discarded event lists, one per release family; once set, they are returned to every
   * caller regardless of which connection is passed.
   */
  private static String[] s_nonDiscardedWaitEvents92;
  private static String[] s_nonDiscardedWaitEvents901;
  private static String[] s_nonDiscardedWaitEvents817;

  /**
   * Number-to-name and name-to-number maps loaded from v$event_name. Each pair is replaced
   * together by the matching _setUpWaitMap method, and an empty map counts as not loaded.
   */
  private static HashMap s_waitEventNumToNameMap92;
  private static HashMap s_waitEventNameToNumMap92;

  private static HashMap s_waitEventNumToNameMap901;
  private static HashMap s_waitEventNameToNumMap901;

  private static HashMap s_waitEventNumToNameMap817;
  private static HashMap s_waitEventNameToNumMap817;

  //------------
  // 92 Methods
  //------------
  private static synchronized HashMap _getEventNumToNameMap92(EMConnection emcon)
  {
    // The setup is a no-op once the map is filled; the class lock held here is what makes the
    // check-then-build safe.
    _setUpWaitMap92(emcon);
    return s_waitEventNumToNameMap92;
  }

  /**
   * Shares the load with _getEventNumToNameMap92: whichever runs first fills both maps, so the
   * second finds the number map filled and skips the query.
   */
  private static synchronized HashMap _getEventNameToNumMap92(EMConnection emcon)
  {
    _setUpWaitMap92(emcon);
    return s_waitEventNameToNumMap92;
  }

  /**
   * Built from the static arrays once. Unlike the v$event_name maps there is no query to fail, so
   * a non-null map is complete and is never rebuilt.
   */
  private static synchronized HashMap _getWaitClassMap92()
  {
    if (s_waitClassMap92 == null) _setUpWaitClasses92();
    return s_waitClassMap92;
  }

  //-------------
  // 901 Methods
  //-------------

  private static synchronized HashMap _getEventNumToNameMap901(EMConnection emcon)
  {
    // Same pattern as the 9.2 getters: the load runs under the class lock and is skipped while the
    // number-to-name map is non-empty.
    _setUpWaitMap901(emcon);
    return s_waitEventNumToNameMap901;
  }

  private static synchronized HashMap _getEventNameToNumMap901(EMConnection emcon)
  {
    _setUpWaitMap901(emcon);
    return s_waitEventNameToNumMap901;
  }

  //------------
  // 817 Methods
  //------------

  private static synchronized HashMap _getEventNumToNameMap817(EMConnection emcon)
  {
    // The 8.1.7 maps come from the same v$event_name query into their own fields. The first
    // connection of the family fills the pair, and later connections of that family reuse it.
    _setUpWaitMap817(emcon);
    return s_waitEventNumToNameMap817;
  }

  private static synchronized HashMap _getEventNameToNumMap817(EMConnection emcon)
  {
    _setUpWaitMap817(emcon);
    return s_waitEventNameToNumMap817;
  }

  //-------------
  // 901 Methods
  //-------------

  private static synchronized HashMap _getWaitClassMap901()
  {
    // Checked and built under the class lock, so two first callers cannot both build the map.
    if (s_waitClassMap901 == null) _setUpWaitClasses901();
    return s_waitClassMap901;
  }

  //----------------------------------
  // 8.1.7 Methods
  //----------------------------------

  private static synchronized HashMap _getWaitClassMap817()
  {
    if (s_waitClassMap817 == null) _setUpWaitClasses817();
    return s_waitClassMap817;
  }

  private static synchronized HashMap _getWaitEventMap92()
  {
    // Event-to-class map for 9.2, inverted from the class arrays on first use; getWaitClass reads
    // it both for 9.2 connections and for release strings at or above 9.2.
    if (s_waitEventMap92 == null) _setUpWaitEvents92();
    return s_waitEventMap92;
  }

  private static synchronized HashMap _getWaitEventMap901()
  {
    if (s_waitEventMap901 == null) _setUpWaitEvents901();
    return s_waitEventMap901;
  }

  private static synchronized HashMap _getWaitEventMap817()
  {
    if (s_waitEventMap817 == null) _setUpWaitEvents817();
    return s_waitEventMap817;
  }

  /**
   * Builds the 9.2 non-discarded list once. It is reached only through getNonDiscardedWaitEvents
   * for a 9.2 connection, so the getWaitEvents calls below take the 9.2 branch, and the nested
   * synchronized getters reenter the class lock this method already holds. The first connection
   * fixes the result: whether it is clustered decides which DbConst list is walked, and later
   * calls with other connections get the same array.
   */
  private static synchronized String[] _getNonDiscardedWaitEvents92(EMConnection emcon)
  {
    if (s_nonDiscardedWaitEvents92 == null) {

      ArrayList ndwEvents = new ArrayList();

      String[] classes = (String[])null;
      String[] events = (String[])null;

      classes = WaitsList.getNonDiscardedWaitClasses(emcon);
      // Classes are walked in the order the DbConst list gives, and each class's events are
      // appended in table order, so the result keeps that grouping. Names are not de-duplicated:
      // an event listed under two of the chosen classes appears twice.
      for (int i = 0; i < classes.length; ++i) {
        events = WaitsList.getWaitEvents(classes[i], emcon);
        // A class name with no entry in the 9.2 class map returns null and adds nothing, rather
        // than failing.
        if (events != null) {
            for(int evObj=0; evObj<events.length; evObj++) {
                ndwEvents.add(events[evObj]);
            }
        }
      }
      // The array is sized exactly to the collected events. An empty list yields a zero-length
      // array, which is non-null and so is not rebuilt on later calls.
      s_nonDiscardedWaitEvents92 = new String[ndwEvents.size()];
      ndwEvents.toArray(s_nonDiscardedWaitEvents92);
    }

    return s_nonDiscardedWaitEvents92;
  }

  /**
   * Same build as the 9.2 version, for connections from release 9 to below 9.2, cached in its own
   * field.
   */
  private static synchronized String[] _getNonDiscardedWaitEvents901(EMConnection emcon)
  {
    if (s_nonDiscardedWaitEvents901 == null) {

      ArrayList ndwEvents = new ArrayList();

      String[] classes = (String[])null;
      String[] events = (String[])null;

      classes = WaitsList.getNonDiscardedWaitClasses(emcon);
      for (int i = 0; i < classes.length; ++i) {
        events = WaitsList.getWaitEvents(classes[i], emcon);
        if (events != null) {
            for(int evObj=0; evObj<events.length; evObj++) {
                ndwEvents.add(events[evObj]);
            }
        }
      }

      s_nonDiscardedWaitEvents901 = new String[ndwEvents.size()];
      ndwEvents.toArray(s_nonDiscardedWaitEvents901);
    }

    return s_nonDiscardedWaitEvents901;
  }

  /**
   * 8.1.7 version of the same build. It is also what getNonDiscardedWaitEvents falls back to after
   * a resolver exception on a release 10 connection; in that case the nested getWaitEvents calls
   * go to the resolver again, and the result is cached in the 8.1.7 field.
   */
  private static synchronized String[] _getNonDiscardedWaitEvents817(EMConnection emcon)
  {
    if (s_nonDiscardedWaitEvents817 == null) {

      ArrayList ndwEvents = new ArrayList();

      String[] classes = (String[])null;
      String[] events = (String[])null;

      classes = WaitsList.getNonDiscardedWaitClasses(emcon);
      for (int i = 0; i < classes.length; ++i) {
        events = WaitsList.getWaitEvents(classes[i], emcon);
        if (events != null) {
            for(int evObj=0; evObj<events.length; evObj++) {
                ndwEvents.add(events[evObj]);
            }
        }
      }

      s_nonDiscardedWaitEvents817 = new String[ndwEvents.size()];
      ndwEvents.toArray(s_nonDiscardedWaitEvents817);
    }

    return s_nonDiscardedWaitEvents817;
  }

  private static void _setUpWaitMap92(EMConnection emcon)
  {
    // Reloads when the map was never built or is empty, which covers both a failed query and a
    // query that returned no rows. Only the number-to-name map is tested, since its partner is
    // always replaced alongside it.
    if (s_waitEventNumToNameMap92 == null || s_waitEventNumToNameMap92.isEmpty()) {

      // The maps are assigned before the query runs. If the query fails, they stay empty and the
      // load is tried again on the next lookup.
      s_waitEventNumToNameMap92 = new HashMap();
      s_waitEventNameToNumMap92 = new HashMap();

      PreparedStatement ps    = (PreparedStatement)null;
      ResultSet         rs    = (ResultSet)null;

      // Every release family runs this same query; the rows supply event numbers and names, and no
      // release-specific filtering is applied.
      String sql = "select event#, name from v$event_name";

      try {
        ps = emcon.prepareStatement(sql);
        // Fetch size is a JDBC hint for how many rows each round trip brings back; it does not
        // limit how many rows are read.
        ps.setFetchSize(100);
        rs = ps.executeQuery();

        // Each row (n, s) adds n to s in one map and s to n in the other. Duplicate keys keep the
        // last row seen: two rows with the same name leave the name map with the later number,
        // while the number map keeps both entries.
        while (rs.next()) {
          int     eventNum = rs.getInt(1);
          String  evName   = rs.getString(2);

          s_waitEventNumToNameMap92.put(new Integer(eventNum), evName);
          s_waitEventNameToNumMap92.put(evName, new Integer(eventNum));
        }
      }
      catch (SQLException se) {
        // A SQLException is logged, not rethrown. Callers then get whatever rows were read before
        // the failure, or an empty map; if some rows were read, the map is non-empty and the next
        // lookup does not query again.
        if (s_log.isEnabledFor(Priority.ERROR)) {
            s_log.error(se, se);
        }
      }
      finally {
        // Runs on success and on failure, so the statement and result set are handed to
        // JDBCUtil.close in both cases; either may still be null if prepareStatement or
        // executeQuery threw.
        JDBCUtil.close(ps, rs);
      }
    }
  }
  /**
   * 9.0.1 copy of _setUpWaitMap92, filling the 901 pair of maps. Callers must hold the class lock,
   * as the synchronized getters do.
   */
  private static void _setUpWaitMap901(EMConnection emcon)
  {
    if (s_waitEventNumToNameMap901 == null || s_waitEventNumToNameMap901.isEmpty()) {

      s_waitEventNumToNameMap901 = new HashMap();
      s_waitEventNameToNumMap901 = new HashMap();

      PreparedStatement ps    = (PreparedStatement)null;
      ResultSet         rs    = (ResultSet)null;

      String sql = "select event#, name from v$event_name";

      try {
        ps = emcon.prepareStatement(sql);
        ps.setFetchSize(100);
        rs = ps.executeQuery();

        while (rs.next()) {
          int     eventNum = rs.getInt(1);
          String  evName   = rs.getString(2);

          s_waitEventNumToNameMap901.put(new Integer(eventNum), evName);
          s_waitEventNameToNumMap901.put(evName, new Integer(eventNum));
        }
      }
      catch (SQLException se) {
        if (s_log.isEnabledFor(Priority.ERROR)) {
            s_log.error(se, se);
        }
      }
      finally {
        JDBCUtil.close(ps, rs);
      }
    }
  }

  /**
   * 8.1.7 copy of the same load; like the others it is not synchronized itself and relies on its
   * synchronized callers.
   */
  private static void _setUpWaitMap817(EMConnection emcon)
  {
    // Same load as _setUpWaitMap92: a failed query leaves the maps empty and is tried again.
    if (s_waitEventNumToNameMap817 == null || s_waitEventNumToNameMap817.isEmpty()) {

      s_waitEventNumToNameMap817 = new HashMap();
      s_waitEventNameToNumMap817 = new HashMap();

      PreparedStatement ps    = (PreparedStatement)null;
      ResultSet         rs    = (ResultSet)null;

      String sql = "select event#, name from v$event_name";

      try {
        ps = emcon.prepareStatement(sql);
        ps.setFetchSize(100);
        rs = ps.executeQuery();

        while (rs.next()) {
          int     eventNum = rs.getInt(1);
          String  evName   = rs.getString(2);

          s_waitEventNumToNameMap817.put(new Integer(eventNum), evName);
          s_waitEventNameToNumMap817.put(evName, new Integer(eventNum));
        }
      }
      catch (SQLException se) {
        if (s_log.isEnabledFor(Priority.ERROR)) {
            s_log.error(se, se);
        }
      }
      finally {
        JDBCUtil.close(ps, rs);
      }
    }
  }

  /**
   * Keys are written as literals that equal the class-name constants, twelve in all, with no
   * UNKNOWN key. Each value is the static array itself, so getWaitEvents hands callers the shared
   * arrays.
   */
  private static void _setUpWaitClasses92()
  {
    s_waitClassMap92 = new HashMap();
    s_waitClassMap92.put("Administrative", CLASS_ADMINISTRATIVE_92);
    s_waitClassMap92.put("Application", CLASS_APPLICATION_92);
    s_waitClassMap92.put("Cluster", CLASS_CLUSTER_92);
    s_waitClassMap92.put("Commit", CLASS_COMMIT_92);
    s_waitClassMap92.put("Concurrency", CLASS_CONCURRENCY_92);
    s_waitClassMap92.put("Configuration", CLASS_CONFIGURATION_92);
    s_waitClassMap92.put("Idle", CLASS_IDLE_92);
    s_waitClassMap92.put("Network", CLASS_NETWORK_92);
    s_waitClassMap92.put("Other", CLASS_OTHER_92);
    s_waitClassMap92.put("Scheduler", CLASS_SCHEDULER_92);
    s_waitClassMap92.put("System I/O", CLASS_SYSTEM_IO_92);
    s_waitClassMap92.put("User I/O", CLASS_USER_IO_92);
  }

  /**
   * Inverts the 9.2 class arrays into a map from event name to class name. Classes are loaded in
   * the order below and a later put replaces an earlier one, so an event listed in two arrays ends
   * up under the class loaded later.
   */
  private static void _setUpWaitEvents92()
  {
    s_waitEventMap92 = new HashMap();

    for (int i = 0; i < CLASS_ADMINISTRATIVE_92.length; ++i)
      s_waitEventMap92.put(CLASS_ADMINISTRATIVE_92[i], ADMINISTRATIVE);

    for (int i = 0; i < CLASS_APPLICATION_92.length; ++i)
      s_waitEventMap92.put(CLASS_APPLICATION_92[i], APPLICATION);

    for (int i = 0; i < CLASS_CLUSTER_92.length; ++i)
      s_waitEventMap92.put(CLASS_CLUSTER_92[i], CLUSTER);

    for (int i = 0; i < CLASS_COMMIT_92.length; ++i)
      s_waitEventMap92.put(CLASS_COMMIT_92[i], COMMIT);

    for (int i = 0; i < CLASS_CONCURRENCY_92.length; ++i)
      s_waitEventMap92.put(CLASS_CONCURRENCY_92[i], CONCURRENCY);

    for (int i = 0; i < CLASS_CONFIGURATION_92.length; ++i)
      s_waitEventMap92.put(CLASS_CONFIGURATION_92[i], CONFIGURATION);

    for (int i = 0; i < CLASS_IDLE_92.length; ++i)
      s_waitEventMap92.put(CLASS_IDLE_92[i], IDLE);

    for (int i = 0; i < CLASS_NETWORK_92.length; ++i)
      s_waitEventMap92.put(CLASS_NETWORK_92[i], NETWORK);

    for (int i = 0; i < CLASS_OTHER_92.length; ++i)
      s_waitEventMap92.put(CLASS_OTHER_92[i], OTHER);

    for (int i = 0; i < CLASS_SCHEDULER_92.length; ++i)
      s_waitEventMap92.put(CLASS_SCHEDULER_92[i], SCHEDULER);

    for (int i = 0; i < CLASS_SYSTEM_IO_92.length; ++i)
      s_waitEventMap92.put(CLASS_SYSTEM_IO_92[i], SYSTEM_IO);

    // User I/O is loaded last, so it wins any overlap with earlier classes.
    for (int i = 0; i < CLASS_USER_IO_92.length; ++i)
      s_waitEventMap92.put(CLASS_USER_IO_92[i], USER_IO);

  }

  /**
   * Same layout as _setUpWaitClasses92, built from the 9.0.1 arrays.
   */
  private static void _setUpWaitClasses901()
  {
    s_waitClassMap901 = new HashMap();
    s_waitClassMap901.put("Administrative", CLASS_ADMINISTRATIVE_901);
    s_waitClassMap901.put("Application", CLASS_APPLICATION_901);
    s_waitClassMap901.put("Cluster", CLASS_CLUSTER_901);
    s_waitClassMap901.put("Commit", CLASS_COMMIT_901);
    s_waitClassMap901.put("Concurrency", CLASS_CONCURRENCY_901);
    s_waitClassMap901.put("Configuration", CLASS_CONFIGURATION_901);
    s_waitClassMap901.put("Idle", CLASS_IDLE_901);
    s_waitClassMap901.put("Network", CLASS_NETWORK_901);
    s_waitClassMap901.put("Other", CLASS_OTHER_901);
    s_waitClassMap901.put("Scheduler", CLASS_SCHEDULER_901);
    s_waitClassMap901.put("System I/O", CLASS_SYSTEM_IO_901);
    s_waitClassMap901.put("User I/O", CLASS_USER_IO_901);
  }

  /**
   * Same inversion and last-loaded-wins order as _setUpWaitEvents92, over the 9.0.1 arrays.
   */
  private static void _setUpWaitEvents901()
  {
    s_waitEventMap901 = new HashMap();

    for (int i = 0; i < CLASS_ADMINISTRATIVE_901.length; ++i)
      s_waitEventMap901.put(CLASS_ADMINISTRATIVE_901[i], ADMINISTRATIVE);

    for (int i = 0; i < CLASS_APPLICATION_901.length; ++i)
      s_waitEventMap901.put(CLASS_APPLICATION_901[i], APPLICATION);

    for (int i = 0; i < CLASS_CLUSTER_901.length; ++i)
      s_waitEventMap901.put(CLASS_CLUSTER_901[i], CLUSTER);

    for (int i = 0; i < CLASS_COMMIT_901.length; ++i)
      s_waitEventMap901.put(CLASS_COMMIT_901[i], COMMIT);

    for (int i = 0; i < CLASS_CONCURRENCY_901.length; ++i)
      s_waitEventMap901.put(CLASS_CONCURRENCY_901[i], CONCURRENCY);

    for (int i = 0; i < CLASS_CONFIGURATION_901.length; ++i)
      s_waitEventMap901.put(CLASS_CONFIGURATION_901[i], CONFIGURATION);

    for (int i = 0; i < CLASS_IDLE_901.length; ++i)
      s_waitEventMap901.put(CLASS_IDLE_901[i], IDLE);

    for (int i = 0; i < CLASS_NETWORK_901.length; ++i)
      s_waitEventMap901.put(CLASS_NETWORK_901[i], NETWORK);

    for (int i = 0; i < CLASS_OTHER_901.length; ++i)
      s_waitEventMap901.put(CLASS_OTHER_901[i], OTHER);

    for (int i = 0; i < CLASS_SCHEDULER_901.length; ++i)
      s_waitEventMap901.put(CLASS_SCHEDULER_901[i], SCHEDULER);

    for (int i = 0; i < CLASS_SYSTEM_IO_901.length; ++i)
      s_waitEventMap901.put(CLASS_SYSTEM_IO_901[i], SYSTEM_IO);

    for (int i = 0; i < CLASS_USER_IO_901.length; ++i)
      s_waitEventMap901.put(CLASS_USER_IO_901[i], USER_IO);

  }

   /**
    * Maps metric column names to the wait event each column is reported under; null until
    * getMetricColumnToWaitEvent or setMetricColumnToWaitEvent first runs.
    */
   private static HashMap metricColumnToWaitEvent;
   
   /**
    * Builds the map on first call and returns the shared instance afterwards, so callers must not
    * modify it; the lookup is by exact column-name string.
    */
   public static synchronized HashMap getMetricColumnToWaitEvent()
   {
       if (metricColumnToWaitEvent == null)
           setMetricColumnToWaitEvent();
     
       return metricColumnToWaitEvent;
     
   }

    /**
     * Replaces the map with a freshly built one on every call, and a caller still holding the
     * previous map keeps reading that one. Because it is synchronized on the same class lock as
     * the getter, it cannot interleave with a first-use build.
     */
    public static synchronized void setMetricColumnToWaitEvent()
    {
        metricColumnToWaitEvent = new HashMap();
        metricColumnToWaitEvent.put("buffer_busy_waits_pct", "buffer busy waits");
        metricColumnToWaitEvent.put("db_file_scattered_read_pct", "db file scattered read");
        metricColumnToWaitEvent.put("db_file_sequential_read_pct", "db file sequential read");
        metricColumnToWaitEvent.put("db_file_single_write_pct", "db file single write");
        metricColumnToWaitEvent.put("direct_path_read_lob_pct", "direct path read (lob)");
        metricColumnToWaitEvent.put("direct_path_read_pct", "direct path read");
        metricColumnToWaitEvent.put("direct_path_write_lob_pct", "direct path write (lob)");
        metricColumnToWaitEvent.put("direct_path_write_pct", "direct path write");
        // Seven enqueue columns share the value "enqueue", so the mapping is many-to-one and
        // cannot be inverted into a column lookup by event without losing keys.
        metricColumnToWaitEvent.put("enqueue_alloc_itl_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_dml_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_hw_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_row_lock_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_st_pct", "enqueue");
        metricColumnToWaitEvent.put("enqueue_userdef_pct", "enqueue");
        metricColumnToWaitEvent.put("free_buffer_waits_pct", "free buffer waits");
        // Five latch columns likewise all map to "latch free".
        metricColumnToWaitEvent.put("latch_cache_buffer_chains_pct", "latch free");
        metricColumnToWaitEvent.put("latch_free_pct", "latch free");
        metricColumnToWaitEvent.put("latch_library_cache_pct", "latch free");
        metricColumnToWaitEvent.put("latch_redo_copy_pct ", "latch free");
        metricColumnToWaitEvent.put("latch_shared_pool_pct", "latch free");
        metricColumnToWaitEvent.put("library_cache_load_lock_pct", "library cache load lock");
        metricColumnToWaitEvent.put("library_cache_lock_pct", "library cache lock");
        metricColumnToWaitEvent.put("library_cache_pin_pct", "library cache pin");
        metricColumnToWaitEvent.put("local_write_wait_pct", "local write wait");
        metricColumnToWaitEvent.put("log_buffer_space_pct", "log buffer space");
        metricColumnToWaitEvent.put("log_file_switch_arch_pct", "log file switch (archiving needed)");
        metricColumnToWaitEvent.put("log_file_switch_ckpt_pct", "log file switch (checkpoint incomplete)");
        metricColumnToWaitEvent.put("log_file_switch_complete_pct", "log file switch completion");
        metricColumnToWaitEvent.put("log_file_sync_pct", "log file sync");
        metricColumnToWaitEvent.put("log_switch_arch_pct", "log switch/archive");
        metricColumnToWaitEvent.put("net_more_from_client_pct", "SQL*Net more data from client");
        metricColumnToWaitEvent.put("net_more_from_dblink_pct", "SQL*Net more data from dblink");
        metricColumnToWaitEvent.put("net_more_to_client_pct", "SQL*Net more data to client");
        metricColumnToWaitEvent.put("net_more_to_dblink_pct", "SQL*Net more data to dblink");
        metricColumnToWaitEvent.put("net_msg_to_client_pct", "SQL*Net message to client");
        metricColumnToWaitEvent.put("net_msg_to_dblink_pct", "SQL*Net message to dblink");
        metricColumnToWaitEvent.put("net_reset_to_client_pct", "SQL*Net break/reset to client");
        metricColumnToWaitEvent.put("net_reset_to_dblink_pct", "SQL*Net break/reset to dblink");
        metricColumnToWaitEvent.put("pipe_put_pct", "pipe put");
        metricColumnToWaitEvent.put("row_cache_lock_pct", "row cache lock");
        metricColumnToWaitEvent.put("write_complete_waits_pct", "write complete waits");
    }
    
  /**
   * Class-to-events map for 8.1.7, with the same twelve literal keys as the other releases.
   */
  private static void _setUpWaitClasses817()
  {
    s_waitClassMap817 = new HashMap();
    s_waitClassMap817.put("Administrative", CLASS_ADMINISTRATIVE_817);
    s_waitClassMap817.put("Application", CLASS_APPLICATION_817);
    s_waitClassMap817.put("Cluster", CLASS_CLUSTER_817);
    s_waitClassMap817.put("Commit", CLASS_COMMIT_817);
    s_waitClassMap817.put("Concurrency", CLASS_CONCURRENCY_817);
    s_waitClassMap817.put("Configuration", CLASS_CONFIGURATION_817);
    s_waitClassMap817.put("Idle", CLASS_IDLE_817);
    s_waitClassMap817.put("Network", CLASS_NETWORK_817);
    s_waitClassMap817.put("Other", CLASS_OTHER_817);
    s_waitClassMap817.put("Scheduler", CLASS_SCHEDULER_817);
    s_waitClassMap817.put("System I/O", CLASS_SYSTEM_IO_817);
    s_waitClassMap817.put("User I/O", CLASS_USER_IO_817);
  }

  /**
   * Same inversion and last-loaded-wins order as the other releases, over the 8.1.7 arrays.
   */
  private static void _setUpWaitEvents817()
  {
    s_waitEventMap817 = new HashMap();

    for (int i = 0; i < CLASS_ADMINISTRATIVE_817.length; ++i)
      s_waitEventMap817.put(CLASS_ADMINISTRATIVE_817[i], ADMINISTRATIVE);

    for (int i = 0; i < CLASS_APPLICATION_817.length; ++i)
      s_waitEventMap817.put(CLASS_APPLICATION_817[i], APPLICATION);

    for (int i = 0; i < CLASS_CLUSTER_817.length; ++i)
      s_waitEventMap817.put(CLASS_CLUSTER_817[i], CLUSTER);

    for (int i = 0; i < CLASS_COMMIT_817.length; ++i)
      s_waitEventMap817.put(CLASS_COMMIT_817[i], COMMIT);

    for (int i = 0; i < CLASS_CONCURRENCY_817.length; ++i)
      s_waitEventMap817.put(CLASS_CONCURRENCY_817[i], CONCURRENCY);

    for (int i = 0; i < CLASS_CONFIGURATION_817.length; ++i)
      s_waitEventMap817.put(CLASS_CONFIGURATION_817[i], CONFIGURATION);

    for (int i = 0; i < CLASS_IDLE_817.length; ++i)
      s_waitEventMap817.put(CLASS_IDLE_817[i], IDLE);

    for (int i = 0; i < CLASS_NETWORK_817.length; ++i)
      s_waitEventMap817.put(CLASS_NETWORK_817[i], NETWORK);

    for (int i = 0; i < CLASS_OTHER_817.length; ++i)
      s_waitEventMap817.put(CLASS_OTHER_817[i], OTHER);

    for (int i = 0; i < CLASS_SCHEDULER_817.length; ++i)
      s_waitEventMap817.put(CLASS_SCHEDULER_817[i], SCHEDULER);

    for (int i = 0; i < CLASS_SYSTEM_IO_817.length; ++i)
      s_waitEventMap817.put(CLASS_SYSTEM_IO_817[i], SYSTEM_IO);

    for (int i = 0; i < CLASS_USER_IO_817.length; ++i)
      s_waitEventMap817.put(CLASS_USER_IO_817[i], USER_IO);

  }

  /**
   * Declared last, but it is still set during class initialization, before any static method can
   * be called from outside. The earlier static initializers only build arrays and read DbConst
   * fields, and none of them log.
   */
  private static Category s_log = Category.getInstance("em.db.perf.wait");
}
