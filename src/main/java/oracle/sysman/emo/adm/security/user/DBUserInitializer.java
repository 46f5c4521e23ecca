/*
 * Loads a database user's attributes from the data dictionary into a UserAttributes object through
 * one shared initializer. The two-argument initialize runs the general, quota and proxy loaders in
 * turn and then the superclass. The three-argument form runs the general loader only when bit 1 of
 * initType is set. The general loader may rewrite attrs.name by stripping surrounding quotes, and
 * the later loaders bind that name, so it runs first. SQL failures surface as
 * AdminObjectException, except in the tablespace listing.
 */
package oracle.sysman.emo.adm.security.user;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.security.DBGranteeInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBUserInitializer extends DBGranteeInitializer
{
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static DBUserInitializer s_instance = null;

    public static DBUserInitializer getInstance()
    {
        if ( s_instance == null )
            s_instance = new DBUserInitializer();

        return s_instance;
    }

    private DBUserInitializer()
    {
    }


    /**
     * Method initialize
     *
     * @param attributes
     * @param conn
     * @param initType
     * @exception AdminObjectException
     *
     */
    public void initialize( Attributes attributes,
                            EMConnection conn,
                            int initType  )
            throws AdminObjectException
    {
        UserAttributes attrs = (UserAttributes)attributes;

        // Tests bit 1 only: initType 3 gives 3 & 1 = 1 and loads the general attributes, while 2
        // gives 0 and skips them; the superclass call runs in both cases.
        if ( (initType & 1) > 0 )
        {
            initializeGeneral(attrs, conn);
        }
        super.initialize(attributes,conn,initType);
    }

    public void initialize( Attributes attributes,
                            EMConnection conn  )
            throws AdminObjectException
    {
        UserAttributes attrs = (UserAttributes) attributes;


        // Must come first, since it may strip quotes from attrs.name, which the quota and proxy
        // queries then bind.
        initializeGeneral(attrs, conn);
        initializeQuotas(attrs, conn);
        initializeProxies(attrs, conn);
        super.initialize(attributes,conn);
    }

    
    /**
     * Method initializeQuotas
     *
     * @param attrs
     * @param conn
     * @exception AdminObjectException
     *
     */
    private void initializeQuotas( UserAttributes attrs, EMConnection conn )
            throws AdminObjectException
    {
        PreparedStatement st = null;
        ResultSet         rs = null;
        try {
            int bindvarIndex = 1;
            st = conn.prepareStatement(
                "SELECT tablespace_name, max_bytes FROM dba_ts_quotas where username = ? and max_blocks != 0"
            );

            st.setString(bindvarIndex++, attrs.name);
            rs = st.executeQuery();
            // Cleared only after the query has run, so a failed prepare or execute leaves the
            // earlier quota list as it was.
            attrs.quotaList.removeAllElements();

            while (rs.next())
            {
                QuotaItem item = new QuotaItem();
                item.tablespace =  rs.getString(1);
                long tempsize = rs.getLong(2);

                // A max_bytes of -1 is kept as -1; any other value is integer-divided by 1024 with
                // sizeUnit 2, so 10485760 becomes 10240.
                if (tempsize == -1 )
                {
                    item.size = -1;
                }
                else
                {
                    item.size = (int) (tempsize / 1024L);
                    item.sizeUnit = 2;
                }
                attrs.quotaList.insertElement(item);
            }
        }
        catch ( SQLException ex ) {
            throw new AdminObjectException(ex.getMessage());
        }
        finally {
            JDBCUtil.close(st, rs);
        }
        try {
        // Second pass adds each non-INVALID tablespace that has no quota row yet, with size 0 and
        // sizeUnit 3.
        st = conn.prepareStatement(
            "SELECT tablespace_name FROM sys.dba_tablespaces WHERE STATUS != 'INVALID' ORDER BY tablespace_name"
        );
        rs = st.executeQuery();

        boolean  finded = false;

        while (rs.next())
        {
                QuotaItem item = new QuotaItem();
                item.tablespace =  rs.getString(1);
                item.size = 0;
                item.sizeUnit = 3;

                // Matching ignores case, so a tablespace already listed from dba_ts_quotas is not
                // added twice.
                for (int i=0; i<attrs.quotaList.size(); i++)
                {
                    if (((QuotaItem)attrs.quotaList.elementAt(i)).tablespace
                         .equalsIgnoreCase(item.tablespace))
                        {
                            finded = true;
                            break;
                        }
                }
                if (!finded)
                    attrs.quotaList.insertElement(item);

                // Reset for each row; without it every tablespace after the first match would be
                // skipped.
                finded = false;
        }
        }
        catch ( SQLException ex ) {
            // A failure here returns quietly, keeping the quota rows from the first query in the
            // list.
            return;
        }
        finally {
            JDBCUtil.close(st, rs);
        }
    }

    /**
     * Method initializeProxies
     *
     * @param attrs
     * @param conn
     * @exception AdminObjectException
     *
     */
    private void initializeProxies( UserAttributes attrs, EMConnection conn )
            throws AdminObjectException
    {
        PreparedStatement st = null;
        ResultSet         rs = null;
        ResultSet         rsUsersProxiedFor = null;
        try {
            int bindvarIndex = 1;
            st = conn.prepareStatement(
                "SELECT proxy from proxy_users WHERE client = ?"
            );
            st.setString(bindvarIndex++, attrs.name);
            rs = st.executeQuery();
            attrs.proxyUsersList.removeAllElements();

            while (rs.next())
            {
                ProxyUserItem item = new ProxyUserItem();
                item.name =  rs.getString(1);
                attrs.proxyUsersList.insertElement(item);
            }

            // The first statement is closed here because st is reassigned below and the finally
            // block closes only the last one; the first result set rs stays open until the finally
            // block.
            try {
                if (st != null)      st.close();
            }
            catch (SQLException closeEx) {
            }
            
            //
            // Find list of users that are proxied for by the user passed in
            //
            bindvarIndex = 1;
            st = conn.prepareStatement(
                "SELECT client FROM sys.proxy_users WHERE proxy = ?"
            );
            st.setString(bindvarIndex++, attrs.name);
            // The usersProxiedFor list should contain a list of all users that
            // are proxied for by the user in attrs
            rsUsersProxiedFor = st.executeQuery();
            // Holds the clients that attrs.name acts as proxy for, the reverse direction of
            // proxyUsersList.
            attrs.usersProxiedForList.removeAllElements();
            
            while (rsUsersProxiedFor.next())
            {
                ProxyUserItem item = new ProxyUserItem();
                item.name =  rsUsersProxiedFor.getString(1);
                attrs.usersProxiedForList.insertElement(item);
            }
        }
        catch ( SQLException ex ) {
            throw new AdminObjectException(ex.getMessage());
        }
        finally {
            JDBCUtil.close(st, rs);
            JDBCUtil.close(rsUsersProxiedFor);
        }
    }

        /**
         * Method initializeGeneral
         *
         * @param attrs
         * @param conn
         * @exception AdminObjectException
         *
         */
    private void initializeGeneral( UserAttributes attrs, EMConnection conn )
            throws AdminObjectException
    {
        PreparedStatement st = null;
        ResultSet         rs = null;
        try {
            int bindvarIndex = 1;
            // A null connection is raised as SQLException so it reaches the caller as
            // AdminObjectException like any query failure.
            if (null == conn)
                throw new SQLException();
            st = conn.prepareStatement(
                this.getPasswordInitSQL()
            );

            // strip quotes, if present
            if (attrs.name.startsWith("\"")) {
                // Drops the first and last character and writes the result back to attrs.name, so
                // a name given with quotes as "SCOTT" is bound and kept as SCOTT.
                String finalName = attrs.name.substring(
                    1,
                    attrs.name.length() -1
                );
                st.setString(bindvarIndex++, finalName);
                attrs.name = finalName;
            }
            else {
                st.setString(bindvarIndex++, attrs.name);
            }

            rs = st.executeQuery();

            // Only the first row is read; if the user has no row, attrs keeps its existing values.
            if (rs.next())
            {
                this.initializeGeneral( rs,
                                        attrs,
                                        conn
                );
            }
        }
        catch ( SQLException ex ) {
            throw new AdminObjectException(ex.getMessage());
        }
        finally {
            JDBCUtil.close(st, rs);
        }
    }

    /**
     * Method initializeGeneral
     *
     * @param rs
     * @param attrs
     * @param conn
     * @exception AdminObjectException
     *
     */
    private static void initializeGeneral( ResultSet rs,
                                           UserAttributes attrs,
                                           EMConnection conn )
            throws AdminObjectException
    {
        try {
            // Status and expiry fields are set only when the connection reports version 8.0 or
            // higher; otherwise they keep their existing values.
            boolean  bOrcle8 = conn.isVersionEqualOrHigher("8.0");
            String authType    = rs.getString(1);
            if (authType == null)
                authType = "";

            // Column 1 is trimmed and compared: GLOBAL gives type 2 and reads column 7 into
            // dnName, EXTERNAL gives type 1, and anything else, null included, gives type 0 with a
            // masked password copied into the confirmation field.
            if (authType.trim().equals("GLOBAL"))
            {
                attrs.authenticationType = 2;
                attrs.dnName = rs.getString(7);
            }
            else if (authType.trim().equals("EXTERNAL"))
            {
                attrs.authenticationType = 1;
                
            }
            else
            {
                attrs.authenticationType = 0;
                attrs.password = "********";
                attrs.confirmePassword = attrs.password;
            }

            attrs.defaulttablespace = rs.getString(2);
            attrs.temptablespace    = rs.getString(3);
            attrs.profileType       = rs.getString(4);

            if ( bOrcle8 == true ) {
                String sValue = rs.getString(5); // get account_status
            
                // Both checks are substring tests, so an account_status of EXPIRED & LOCKED sets
                // status to LOCK and expirepassword to EXPIRE.
                if ( sValue.indexOf("LOCKED") != -1 )
                {
                        attrs.status = "LOCK";
                }
                else
                        attrs.status = "UNLOCK";
                                     
                if ( sValue.indexOf("EXPIRED") != -1 )
                {
                        attrs.expirepassword = "EXPIRE";
                }
                else
                        attrs.expirepassword = "";
            }
        }
        catch ( SQLException ex ) {
            throw new AdminObjectException(ex.getMessage());
        }

    }



    /**
     * Method getPasswordInitSQL
     *
     * @return String
     *
     */
    protected String getPasswordInitSQL()
    {
        // The static initializeGeneral reads these columns by position (1 password, 2 default
        // tablespace, 3 temporary tablespace, 4 profile, 5 account_status, 7 external_name), so an
        // override must keep this order.
        return "SELECT password, default_tablespace, temporary_tablespace, profile, account_status, expiry_date, external_name FROM sys.dba_users WHERE username = ?";
    }

}
