/*
 * Checks host credentials for the Net pages, taken either from an OracleHomeCredsBean once
 * preferred credentials are set up through initPrefCreds, or from the user name and password
 * inherited from LoginBean. The prefCredsSupported flag decides which source validate and login
 * read. login validates first, then asks the web config context to verify the pair and, if that
 * call returns normally, stores the pair in the context.
 */
package oracle.sysman.emo.net;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.creds.OracleHomeCredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;

/**
 *   NetAdminLogin
 *
 *   Utility bean class to authenticate via Oracle host
 *   credentials for navigating within Net page.
 */
public class NetAdminLogin extends LoginBean
{
        private String m_header = null;
        private OracleHomeCredsBean hostCredsBean = null;
        private String target = null;
        private String targetType = null;
        /**
         * Becomes true only in initPrefCreds, which also creates hostCredsBean, so the
         * preferred-credentials branches never see a null bean; nothing sets it back to false.
         */
        private boolean prefCredsSupported = false;

        public NetAdminLogin()
        {
                super();
        }

        public void initPrefCreds(PageInfo pageInfo, String target,
                                        String targetType, String rests)
        {
                prefCredsSupported = true;
                this.target = target;
                this.targetType = targetType;
                // An existing bean is reused and initialised again rather than replaced.
                if (hostCredsBean == null)
                        hostCredsBean = new OracleHomeCredsBean();
                hostCredsBean.initCreds(pageInfo, target, targetType, rests);
        }

        public OracleHomeCredsBean getHostCredsBean(PageInfo pageInfo)
        {
                // Created lazily; before initPrefCreds has run, target and targetType are still
                // null when handed to the constructor.
                if (hostCredsBean == null)
                        hostCredsBean = new OracleHomeCredsBean(pageInfo, target, targetType);
                return hostCredsBean;
        }

        public void validate(Hashtable msgTable)
        {
                // Messages use the same keys and texts as LoginBean.validate; only the source of
                // the values differs.
                if (prefCredsSupported)
                {
                        ResourceBundle bundle = ResourceBundle.getBundle(
                                                                         ((netMsgClass != null) ? netMsgClass
                                                          : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),
                                                           m_locale);
                        if(hostCredsBean.getUserName() == null || hostCredsBean.getUserName().equals(""))
                        {
                                msgTable.put(getUserNameLabelID(),
                                                bundle.getString("NO_NET_LOGIN_USERNAME"));
                        }

                        if (hostCredsBean.getPassword() == null ||
                                        hostCredsBean.getPassword().equals(""))
                        {
                                msgTable.put("NET_LOGIN_PSWD",
                                                bundle.getString("NO_NET_LOGIN_PSWD"));
                        }
                }
                else
                {
                        super.validate(msgTable);
                }
        }

        public boolean login(WebConfigContext wcc,
                        Hashtable msgTable,
                        WebIOHandler whander)
        {
                boolean rval = false;

                validate(msgTable);
                // A table that already holds entries, from this validation or from earlier, stops
                // the login before any credentials are checked.
                if(!msgTable.isEmpty()) return rval;

                // do the authentication
                String[] creds = new String[2];
                // Both array slots are filled from one source; the two sources are never mixed.
                if (prefCredsSupported)
                {
                        creds[0] = hostCredsBean.getUserName();
                        creds[1] = hostCredsBean.getPassword();
                }
                else
                {
                        creds[0] = super.getUserName();
                        creds[1] = super.getPassword();
                }
                try
                {
                        // rval is whatever verifyCredentials returns; setCredentials runs only
                        // when that call did not throw, and also when it returned false.
                        rval = wcc.verifyCredentials(whander, creds);
                        wcc.setCredentials(whander, creds);
                }
                catch(Exception ex)
                {
                        // The exception's message is shown as is, or the exception itself when it has none.
                        msgTable.put("mainText", (ex.getMessage() != null) ? ex.getMessage() : ex.toString());
                }
                return rval;
        }

        public String getHeader()
        {
                // Cached after the first call, in the locale current at that moment.
                if (m_header == null)
                {
                        ResourceBundle bundle = ResourceBundle.getBundle(
                                                ((netMsgClass != null) ? netMsgClass
                                                                : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),
                                                getLocale());
                        m_header = bundle.getString("NET_LOGIN_TITLE");
                }
                return m_header;
        }
        private static Class netMsgClass;
        static Class classForName(String pkgName)
        {
                // Same lookup as LoginBean.classForName, kept as a separate copy feeding its own
                // cached netMsgClass.
                try {        
                        return Class.forName(pkgName);
                }
                catch (ClassNotFoundException cnfe)
                {
                        throw new NoClassDefFoundError(cnfe.getMessage());
                }    
        }

}
