/*
 * Wraps a log4j category for the rconfig code and prefixes debug and error messages with the
 * thread name and the wall-clock time. When enabled, it also adds the class, method and line
 * number of the code that called the logger. The caller's location is found by printing a fresh
 * Throwable's stack trace into a string and parsing one fixed frame from it. That works only while
 * createDebugInfo is called directly from one of the public methods here. info passes its text
 * through without a prefix.
 */
package oracle.sysman.emo.util.rconfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

public class RConfigLogger
{
    private final static Category m_logger = Category.getInstance("em.rconfig");

        /**
         * Switches read by createDebugInfo: location info is on and the trailing date is off.
         */
        private static boolean  bPrintLineInfo           = true; 
        private static boolean  bPrintDate                  = false;
        private static boolean  bPackageTraceEnabled     = true;

        /**
         * Scratch objects for capturing the stack trace text; they are static, so each call
         * replaces the ones from the previous call.
         */
        private static Throwable      s_thTrace;
        private static StringWriter   s_swTrace;
        private static PrintWriter    s_pwtrace;
    
        private static StringTokenizer      s_stStringTokenizer;
        /**
         * Each character of this separator acts as a delimiter when the trace text is split into
         * lines, so blank lines are skipped.
         */
        private static String               s_strJavaNewLine        = System.getProperty( "line.separator");
        
        /**
         * Builds text such as "[main] [9:5:7:42] [OptionsCheck.evaluateLocalStorageType:71]
         * Parsed ..."; the time parts are not zero-padded, and when the location can't be found
         * the bracket reads "[line# N/A]" or is left out.
         */
        private static String createDebugInfo(String pstrDebug)
        {
            String strPrefix            = "";
            int             i;
            String        strLineInfo; 
            
            String        strClassName;
            String        strLineNumber;
            String        strTrace;
            String        strMethodName;
            String        tempStr;
            StringTokenizer stLineTokens;
            StringTokenizer stMethodDeclarationTokens;
            StringTokenizer stTraceTokens;


            // Get the current time in HH:MM:SS:mmm
            Calendar calendar = Calendar.getInstance();
            String strTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":"
                            + calendar.get(Calendar.SECOND) + ":" + calendar.get(Calendar.MILLISECOND);

            // Make a prefix with the current thread name and the time.
            strPrefix = "[" + Thread.currentThread().getName() + "] [" + strTime + "] ";
           
            if(bPrintLineInfo)
            {
                    s_thTrace       = new Throwable();
                    s_swTrace       = new StringWriter();
                    s_pwtrace       = new PrintWriter(s_swTrace, true);

                    s_thTrace.printStackTrace(s_pwtrace);
                    strTrace    = s_swTrace.toString();
                    
                    stLineTokens     = new StringTokenizer(strTrace, s_strJavaNewLine);
                    // skip the trace header and the frames of this logger to reach the caller's frame
                    i = 3;
                    // At least four lines (indices 0 to 3) must exist before the caller's frame at
                    // index 3 is read; otherwise the prefix marks the location as unknown.
                    if (stLineTokens.countTokens() < (i + 1))
                      strPrefix = strPrefix + "[line# N/A]  ";
                    else
                    {
                        for(int j=0; j<i; j++)
                            stLineTokens.nextToken();

                        strLineInfo         =  stLineTokens.nextToken();
                                            
                        stMethodDeclarationTokens = new StringTokenizer(strLineInfo);
                        if(stMethodDeclarationTokens.countTokens() < 2)
                          strPrefix = strPrefix + "[line# N/A]  ";
                        else
                        {
                            // A frame line reads like "at pkg.Class.method(File.java:42)", so the
                            // second whitespace token is the qualified method name joined to its
                            // location.
                            tempStr = stMethodDeclarationTokens.nextToken();
                            tempStr = stMethodDeclarationTokens.nextToken();

                            // use java.util.StringTokenizer to create function tokens
                            stTraceTokens = new StringTokenizer(tempStr, "(");
                            
                            try
                            {
                                // Splitting at ( gives "pkg.Class.method" and "File.java:42)", and
                                // the steps below keep "Class", "method" and "42". A frame without
                                // ( throws NoSuchElementException and gets no location. "(Native
                                // Method)" has no colon, so indexOf gives -1 and the text minus
                                // the closing parenthesis is kept.
                                strMethodName = stTraceTokens.nextToken();
                                strLineNumber = stTraceTokens.nextToken();
                                strClassName = strMethodName.substring(0, strMethodName.lastIndexOf("."));
                                strMethodName = strMethodName.substring(strMethodName.lastIndexOf(".") + 1);
                                strClassName = strClassName.substring(strClassName.lastIndexOf(".") + 1);
                                strLineNumber = strLineNumber.substring(strLineNumber.indexOf(":") + 1, strLineNumber.length() - 1);
                                strPrefix = strPrefix + "[" + strClassName + "." + strMethodName + ":" + strLineNumber + "]  ";
                            } 
                            catch(NoSuchElementException nse)
                            {   
                               // do nothing     
                               // the trace token does not have what we want; maybe it's not a trace 
                               // coming from an exception
                            } 
                        }
                    }
            } // if(bPrintLineInfo)
            
            pstrDebug = strPrefix + pstrDebug;
           
            
            if(bPrintDate)
              pstrDebug = pstrDebug + "; " + new Date();
            

            return pstrDebug;
        }

     /**
      * thTrace must not be null, since its toString is called in every case. With debug on, the
      * message and trace go to the debug level and the trace is also printed to standard error. An
      * error entry with the message and the throwable's toString is always requested as well.
      */
     public static void debug(String pstrDebug, Throwable thTrace)
    {
        if(m_logger.isDebugEnabled())
        {
            m_logger.debug(createDebugInfo(pstrDebug), thTrace); 
            thTrace.printStackTrace();
        }
        
         m_logger.error(createDebugInfo(pstrDebug)+":"+thTrace.toString()); 
        
    }
    
    /**
     * The level check comes first so that the stack-trace parsing in createDebugInfo runs only
     * when debug output is enabled.
     */
    public static void debug(String pstrDebug)
    {
        if(m_logger.isDebugEnabled())
            m_logger.debug(createDebugInfo(pstrDebug)); 
        
    }

    
        /**
         * No prefix is added, so info lines carry no thread, time or caller location.
         */
        public static void info(String pstrInfo)
    {
        if(m_logger.isInfoEnabled())
            m_logger.info( pstrInfo); 
    }

    /**
     * There is no level guard, so the prefix is built on every call, stack-trace parsing included,
     * even if log4j then drops the entry.
     */
    public static void error(String pstrError)
    {
            m_logger.error( createDebugInfo(pstrError)); 

    }

 
}
