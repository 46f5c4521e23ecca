/*
 * Passes user-facing messages from one request to a later one through the HTTP session. The set
 * methods build a Hashtable holding a title resolved from the resource bundle and the message id,
 * and store it in the session under one of four type keys. sendMessage later moves each stored
 * table into request attributes and clears it from the session, and resetMessage clears all four.
 * Because the key is the type alone, each type holds at most one pending message and a newer set
 * replaces an older one.
 */
package oracle.sysman.emo.adm.olap;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;

public class Message
{
    /**
     * Type strings double as session and request attribute names, so each names one slot for a
     * pending message.
     */
    public static final String MESSAGE_TYPE_ERROR         = "error";
    public static final String MESSAGE_TYPE_INFORMATION   = "info";
    public static final String MESSAGE_TYPE_WARNING       = "warning";
    public static final String MESSAGE_TYPE_CONFIRMATION  = "confirmation";

    /**
     * Keys written into the message Hashtable and the request; a caller's params entry under the
     * title or main text key is overwritten.
     */
    private static final String KEYWORD_TITLE_TEXT        = "titleText";
    private static final String KEYWORD_MAIN_TEXT         = "mainText";
    private static final String KEYWORD_MESSAGE_TYPE      = "messageType";


    //-----------------------------------------------------------------------
    public static void sendMessage(PageInfo pageInfo)
    {

        // Each call that finds a message sets the messageType request attribute, so the last type
        // found wins: with both an error and a warning pending, both tables are copied and the
        // request ends with messageType "warning".
        Message.sendMessage(pageInfo, MESSAGE_TYPE_ERROR);
        Message.sendMessage(pageInfo, MESSAGE_TYPE_WARNING);
        Message.sendMessage(pageInfo, MESSAGE_TYPE_CONFIRMATION);
        Message.sendMessage(pageInfo, MESSAGE_TYPE_INFORMATION);

        return;
    }

    //-----------------------------------------------------------------------
    public static boolean sendMessage(PageInfo pageInfo, String messageType)
    {
        // Returns true only when a table of this type was pending and has been moved; a null
        // pageInfo or type, or nothing stored, gives false.
        boolean value= false;
        if (pageInfo != null && messageType != null) {
            HttpServletRequest servletRequest= pageInfo.getServletRequest();
            // getSession(true) creates a session if none exists, so the lookup never runs on a
            // null session.
            HttpSession sessionObject= servletRequest.getSession(true);
            Object attribute;
            if ((attribute= sessionObject.getAttribute(messageType)) != null) {
                servletRequest.setAttribute(messageType, attribute);
                servletRequest.setAttribute(KEYWORD_MESSAGE_TYPE, messageType);
                // Clearing the session slot after copying makes the message reach one request
                // only; a second call in the same session returns false.
                sessionObject.setAttribute(messageType, null);
                value= true;
            }
        }
        return value;
    }

    //-----------------------------------------------------------------------
    public static void resetMessage(PageInfo pageInfo)
    {
        // Unlike sendMessage this has no null check, so pageInfo must not be null.
        HttpSession sessionObject= pageInfo.getServletRequest().getSession(true);
        sessionObject.setAttribute(MESSAGE_TYPE_ERROR, null);
        sessionObject.setAttribute(MESSAGE_TYPE_WARNING, null);
        sessionObject.setAttribute(MESSAGE_TYPE_CONFIRMATION, null);
        sessionObject.setAttribute(MESSAGE_TYPE_INFORMATION, null);
        return;
    }

    //-----------------------------------------------------------------------
    public static void setConfirmationMessage(PageInfo pageInfo,
                                              String messageId)
    {
        // The short forms pass a fresh Hashtable, so the stored table holds only the title and
        // main text keys.
        setConfirmationMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setConfirmationMessage(PageInfo pageInfo,
                                              String messageId,
                                              Hashtable params)
    {
        // The title comes from the bundle key MESSAGE_TYPE_CONFIRMATION in the request locale,
        // while messageId is stored as the main text unchanged.
        setMessage(pageInfo,
                   messageId,
                   params,
                   Message.getString(pageInfo, "MESSAGE_TYPE_CONFIRMATION"),
                   MESSAGE_TYPE_CONFIRMATION
                   );
        return;
    }

    //-----------------------------------------------------------------------
    public static void setErrorMessage(PageInfo pageInfo, String messageId)
    {
        setErrorMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setErrorMessage(PageInfo pageInfo,
                                       String messageId,
                                       Hashtable params)
    {
        // Same path as confirmation with the error title and the error slot; exception, validation
        // and SQL errors share that slot, so any of them replaces a pending error.
        setMessage(pageInfo,
                   messageId,
                   params,
                   Message.getString(pageInfo, "MESSAGE_TYPE_ERROR"),
                   MESSAGE_TYPE_ERROR
                   );
        return;
    }

    //-----------------------------------------------------------------------
    public static void setSQLErrorMessage(PageInfo pageInfo,
                                          String messageId)
    {
        // Has no params form; the title uses the ERROR_MSG_SQL_ERROR key and the message goes into
        // the error slot.
        setMessage(pageInfo,
                   messageId,
                   new Hashtable(),
                   Message.getString(pageInfo, "ERROR_MSG_SQL_ERROR"),
                   MESSAGE_TYPE_ERROR
                   );
        return;
    }

    //-----------------------------------------------------------------------
    public static void setExceptionErrorMessage(PageInfo pageInfo,
                                                String messageId)
    {
        setExceptionErrorMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setExceptionErrorMessage(PageInfo pageInfo,
                                                String messageId,
                                                Hashtable params)
    {
        // Differs from setErrorMessage only in its title key; the error slot is shared.
        setMessage(pageInfo,
            messageId,
            params,
            Message.getString(pageInfo, "MESSAGE_TYPE_EXCEPTION_ERROR"),
            MESSAGE_TYPE_ERROR
            );
        return;
    }
    //-----------------------------------------------------------------------
    public static void setValidationErrorMessage(PageInfo pageInfo,
                                                String messageId)
    {
        setValidationErrorMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setValidationErrorMessage(PageInfo pageInfo,
                                                String messageId,
                                                Hashtable params)
    {
        // Title from MESSAGE_TYPE_VALIDATION_ERROR, stored in the same error slot as the other
        // errors.
        setMessage(pageInfo,
            messageId,
            params,
            Message.getString(pageInfo, "MESSAGE_TYPE_VALIDATION_ERROR"),
            MESSAGE_TYPE_ERROR
            );
        return;
    }


    //-----------------------------------------------------------------------
    public static void setInformationMessage(PageInfo pageInfo,
                                             String messageId)
    {
        setInformationMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setInformationMessage(PageInfo pageInfo,
                                             String messageId,
                                             Hashtable params)
    {
        // Title from MESSAGE_TYPE_INFORMATION, stored in the information slot.
        setMessage(pageInfo,
                   messageId,
                   params,
                   Message.getString(pageInfo, "MESSAGE_TYPE_INFORMATION"),
                   MESSAGE_TYPE_INFORMATION
                   );
        return;
    }

    //-----------------------------------------------------------------------
    public static void setWarningMessage(PageInfo pageInfo,
                                         String messageId)
    {
        setWarningMessage(pageInfo, messageId, new Hashtable());
        return;
    }
    //-----------------------------------------------------------------------
    public static void setWarningMessage(PageInfo pageInfo,
                                         String messageId,
                                         Hashtable params)
    {
        setMessage(pageInfo,
                   messageId,
                   params,
                   Message.getString(pageInfo, "MESSAGE_TYPE_WARNING"),
                   MESSAGE_TYPE_WARNING
                   );
        return;
    }

    //-----------------------------------------------------------------------
    public static void setMessage(PageInfo pageInfo,
                                  String mainText,
                                  Hashtable params,
                                  String titleText,
                                  String messageType
                                 )
    {
        // Writes the title and main text into the caller's own table, so a reused params table
        // keeps these keys afterwards; Hashtable rejects null values, so a null title or main text
        // throws NullPointerException here.
        if (pageInfo != null && messageType != null && params != null) {
            params.put(KEYWORD_TITLE_TEXT,  titleText );
            params.put(KEYWORD_MAIN_TEXT,   mainText  );
            setMessage(pageInfo, params, messageType);
        }
        return;
    }

    //-----------------------------------------------------------------------
    public static void setMessage(PageInfo pageInfo,
                                  Hashtable params,
                                  String    messageType)
    {
        if (pageInfo != null && messageType != null && params != null) {
            HttpSession sessionObject= pageInfo.getServletRequest().getSession(true);
            // Stores the table under the type name, replacing any message of that type not yet
            // sent; null arguments make the method do nothing.
            sessionObject.setAttribute(messageType, params);
        }
        return;
    }

    //-----------------------------------------------------------------------
    // cached resource bundle class, loaded on first use
    static Class m_Rsc = null;

    public static String getString(PageInfo pageInfo, String str) {
        // look up the string in the resource bundle for the request locale
        String b = "";
        // A null or blank key returns "" without touching the bundle.
        if(str != null && str.trim().length() > 0) 
        {

        // Uses the request's locale when pageInfo is given, else the JVM default locale.
        Locale locale = (pageInfo != null ? pageInfo.getServletRequest().getLocale() : Locale.getDefault());
        // The bundle class is resolved once and cached in m_Rsc; only its name goes to
        // ResourceBundle.getBundle, which does its own locale lookup. An unresolvable class raises
        // NoClassDefFoundError from loadClass.
        ResourceBundle rb= ResourceBundle.getBundle(
                   (( m_Rsc != null) ? m_Rsc : (m_Rsc = loadClass("oracle.sysman.db.rsc.olap.CubeMsg"))).getName(), 
                   locale );       
       
        // ResourceBundle.getString throws MissingResourceException when the key is absent, so
        // callers get no fallback text.
        b = rb.getString(str);
        
        }
        return b;
    }

    static Class loadClass(String classDescriptor)
    {
        try {
        return Class.forName(classDescriptor);
        }
        catch(ClassNotFoundException ex) {
        // Turns the checked ClassNotFoundException into an Error so getString can call this
        // without declaring or catching it.
        throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
