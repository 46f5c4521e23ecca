/*
 * Holds the editable state of a grantee: the five lists of granted roles and of system, object,
 * column and consumer-group privileges, plus vectors and flags used while editing object and
 * column grants. The constructor creates every list and vector empty, so only versionWkspc starts
 * null. copyTo copies chosen lists into another instance by bit mask, and clone gives a copy with
 * its own five lists, which Grantee.postCommitRefresh uses to keep a baseline apart from the
 * current state.
 */
package oracle.sysman.emo.adm.security;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

public abstract class GranteeAttributes extends Attributes
{

    public SysPrivList sysPrivList;
    public ObjPrivList objPrivList;
    public RoleItemList roleList;
    public ColumnPrivList columnPrivList;
    public ConsumerGroupPrivList consumerGroupPrivList;
    public Vector columnPrivsLst;
    public Vector alreadyAddedColumnPrivs;
    public Vector objPrivsGrantables;
    public String versionWkspc;
    public String defaultconsgrp;
    public boolean adminOption;
    /**
     * Takes one of the three values below; Grantee.objGranteePrivEnabled sets 0 or 1, and the
     * constructor starts it at 2, unknown.
     */
    public short granteeObjPrivEnabled;
    public static final short ADMIN_OPTION_SET = 0;
    public static final short ADMIN_OPTION_UNSET = 1;
    public static final short ADMIN_OPTION_UNKNOWN = 2;
    public boolean bAvailableRoleAdminOption;
    public boolean bAvailableRoleDefaultOption;
    public boolean bAvailableSysPrivAdminOption;
    public boolean bAvailableObjPrivGrantableOption;
    public boolean bAvailableColumnPrivGrantableOption;
    public boolean bAvailableConsumerGroupPrivGrantableOption;
    public boolean bAvailableConsumerGroupPrivInitialGroupOption;
    public boolean ignoreRevokesInCompare;
    public ColumnPrivList grantedColPrivsList;
    public ObjPrivList revokedObjPrivsList;
    public Vector revokedPrivToBeGranted;
    public Vector revokedObjPrivToBeGranted;
    public Vector toGrantObjPrivs;
    public Vector objColumnList;

    public GranteeAttributes()
    {
        columnPrivsLst = new Vector();
        alreadyAddedColumnPrivs = new Vector();
        objPrivsGrantables = new Vector();
        versionWkspc = null;
        defaultconsgrp = "None";
        adminOption = false;
        granteeObjPrivEnabled = 2;
        // Every option starts available.
        bAvailableRoleAdminOption = true;
        bAvailableRoleDefaultOption = true;
        bAvailableSysPrivAdminOption = true;
        bAvailableObjPrivGrantableOption = true;
        bAvailableColumnPrivGrantableOption = true;
        bAvailableConsumerGroupPrivGrantableOption = true;
        bAvailableConsumerGroupPrivInitialGroupOption = true;
        ignoreRevokesInCompare = false;
        grantedColPrivsList = new ColumnPrivList();
        revokedObjPrivsList = new ObjPrivList();
        revokedPrivToBeGranted = new Vector();
        revokedObjPrivToBeGranted = new Vector();
        toGrantObjPrivs = new Vector();
        objColumnList = new Vector();
        sysPrivList = new SysPrivList();
        objPrivList = new ObjPrivList();
        roleList = new RoleItemList();
        columnPrivList = new ColumnPrivList();
        consumerGroupPrivList = new ConsumerGroupPrivList();
    }

    /**
     * Each mask bit is the matching Grantee init flag; 0x30 replaces the target's role and system
     * privilege lists with clones of this object's and leaves the rest alone. Any other bit, such
     * as XDB_RES_PRIVS_INIT (0x200), copies nothing.
     */
    public void copyTo(Attributes attrib, int i)
    {
        GranteeAttributes granteeattributes = (GranteeAttributes)attrib;
        if((i & 0x10) > 0)
            granteeattributes.roleList = (RoleItemList)roleList.clone();
        if((i & 0x20) > 0)
            granteeattributes.sysPrivList = (SysPrivList)sysPrivList.clone();
        if((i & 0x40) > 0)
            granteeattributes.objPrivList = (ObjPrivList)objPrivList.clone();
        if((i & 0x80) > 0)
            granteeattributes.columnPrivList = (ColumnPrivList)columnPrivList.clone();
        if((i & 0x100) > 0)
            granteeattributes.consumerGroupPrivList = (ConsumerGroupPrivList)consumerGroupPrivList.clone();
    }

    public Object clone()
    {
        // Only the five lists are cloned here; the vectors and flags stay as super.clone leaves
        // them.
        GranteeAttributes granteeattributes = (GranteeAttributes)super.clone();
        granteeattributes.roleList = (RoleItemList)roleList.clone();
        granteeattributes.sysPrivList = (SysPrivList)sysPrivList.clone();
        granteeattributes.objPrivList = (ObjPrivList)objPrivList.clone();
        granteeattributes.columnPrivList = (ColumnPrivList)columnPrivList.clone();
        granteeattributes.consumerGroupPrivList = (ConsumerGroupPrivList)consumerGroupPrivList.clone();
        granteeattributes.defaultconsgrp = defaultconsgrp;
        return granteeattributes;
    }

}
