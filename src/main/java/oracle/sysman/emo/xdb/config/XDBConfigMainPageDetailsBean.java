/*
 * Holds the common, FTP and HTTP settings of the main configuration page as strings, each starting
 * as an empty string, alongside the read and update permission checks inherited from
 * XDBConfigBaseDetailsBean. Getters and setters move single values. copyData pushes the settings
 * from this bean into another bean. equals compares the eleven settings through XDBUtil.isSame,
 * and toString lists them together with the two permission results for logging.
 */
package oracle.sysman.emo.xdb.config;

import oracle.sysman.emo.xdb.XDBUtil;

/**
 * This is the bean that contains the details of the Main
 * General page details
 */
public class XDBConfigMainPageDetailsBean  extends XDBConfigBaseDetailsBean
{    
    
    // private data members for common 
    private String commonSessPoolSize="";
    /**
     * Like the other settings, this starts as an empty string rather than null, so a getter
     * returns "" until a setter runs; values are stored unparsed, so "30" and " 30" count as
     * different values.
     */
    private String commonCallTimeout  = "";
    private String commonSessTimeout  = "";
    private String commonLockTimeout  = "";
    
    // contains private data members for FTP Page
    private String ftpSessTimeout = "";    
    private String ftpPort = ""; 
    
    // contains private data members for HTTP Page
    private String httpPort = ""; 
    private String httpSessTimeout = "";
    private String httpServerName = "";
    private String httpMaxHeaderSize = "";
    private String httpMaxReqBody = "";
    
    /**
     * Constructor for the bean instance
     */
    public XDBConfigMainPageDetailsBean(int pdJob)
    {
      // The value is handed to XDBConfigBaseDetailsBean unchanged; this class keeps no field of
      // its own for it.
      super(pdJob);
    }
    
    public String getCommonSessionPoolSize()
    {
      return commonSessPoolSize;
    }
   
    /**
     * Stores the argument as the session pool size without validation; passing null replaces the
     * empty-string default.
     */
    public void setCommonSessionPoolSize(String serverPort)
    {
      this.commonSessPoolSize = serverPort;
    }

    public String getCommonCallTimeout()
    {
      return commonCallTimeout;
    }
   
    public void setCommonCallTimeout(String callTimeout)
    {
      this.commonCallTimeout = callTimeout;
    }

    public String getCommonSessionTimeout()
    {
      return commonSessTimeout;
    }
   
    public void setCommonSessionTimeout(String sessTimeout)
    {
      this.commonSessTimeout = sessTimeout;
    }

    public String getCommonLockTimeout()
    {
      return commonLockTimeout;
    }
   
    public void setCommonLockTimeout(String lockTimeout)
    {
      this.commonLockTimeout = lockTimeout;
    }
    
    public String getFtpSessionTimeout()
    {
      return ftpSessTimeout;
    }

    public void setFtpSessionTimeout(String ftpSessTimeout)
    {
      this.ftpSessTimeout = ftpSessTimeout;
    }
    
    public String getFtpPort()
    {
      return ftpPort;
    }

    public void setFtpPort(String ftpPort)
    {
      this.ftpPort = ftpPort;
    }
    
    
    public String getHttpPort()
    {
      return httpPort;
    }

    public void setHttpPort(String httpPort)
    {
      this.httpPort = httpPort;
    }

    
    public String getHttpSessionTimeout()
    {
      return httpSessTimeout;
    }

    public void setHttpSessionTimeout(String sessTimeout)
    {
      this.httpSessTimeout = sessTimeout;
    }
    
    
    public String getHttpServerName()
    {
      return httpServerName;
    }

    public void setHttpServerName(String srvName)
    {
      this.httpServerName = srvName;
    }
    
    public String getHttpMaxHdrSize()
    {
      return httpMaxHeaderSize;
    }

    public void setHttpMaxHdrSize(String hdrSize)
    {
      this.httpMaxHeaderSize = hdrSize;
    }
    
    public String getHttpMaxReqBody()
    {
      return httpMaxReqBody;
    }

    public void setHttpMaxReqBody(String reqBody)
    {
      this.httpMaxReqBody = reqBody;
    }
    
    /**
     * Builds one comma-separated line of every setting followed by the two base-class permission
     * results, for example "...,ftpPort is: 2100,...". It therefore shows permission state that
     * equals does not compare.
     */
    public String toString()
    {
        StringBuffer objDesc = new StringBuffer();
        objDesc.append("Contents of MainPageDetailsBean ");
        objDesc.append("commonSessPoolSize is: " + commonSessPoolSize);
        objDesc.append(",commonCallTimeout is: " + commonCallTimeout);
        objDesc.append(",commonSessTimeout is: " + commonSessTimeout);
        objDesc.append(",commonLockTimeout is: " + commonLockTimeout);

        objDesc.append(",ftpSessTimeout is: " + ftpSessTimeout);
        objDesc.append(",ftpPort is: " + ftpPort);

        objDesc.append(",httpPort is: " + httpPort);
        objDesc.append(",httpSessTimeout is: " + httpSessTimeout);
        objDesc.append(",httpServerName is: " + httpServerName);
        objDesc.append(",httpMaxHeaderSize is: " + httpMaxHeaderSize);
        objDesc.append(",httpMaxReqBody is: " + httpMaxReqBody);

        objDesc.append(",update permission is: " + isUpdateAllowed());
        objDesc.append(",read permission is: " + isReadAllowed());
        
        return objDesc.toString();
    }
    
    /**
     * Copies this bean's settings into objData and overwrites its fields, so the argument is the
     * target, not the source. A null argument throws NullPointerException at the first assignment,
     * and base-class permission state is not copied.
     */
    public void copyData(XDBConfigMainPageDetailsBean objData)
    {    
        objData.commonCallTimeout = this.commonCallTimeout;
        objData.commonLockTimeout = this.commonLockTimeout;
        objData.commonSessPoolSize = this.commonSessPoolSize;
        objData.commonSessTimeout = this.commonSessTimeout;
        
         
        objData.ftpSessTimeout = this.ftpSessTimeout;
        objData.ftpPort = this.ftpPort;

        
        objData.ftpSessTimeout = this.ftpSessTimeout;        
        objData.httpMaxHeaderSize = this.httpMaxHeaderSize;
        objData.httpMaxReqBody = this.httpMaxReqBody;
        objData.httpServerName = this.httpServerName;
        objData.httpSessTimeout = this.httpSessTimeout;
        objData.httpPort = this.httpPort;
        
    }
    
    /**
     * Two beans match when they are the same reference, or when the argument is of this type and
     * all eleven settings match under XDBUtil.isSame. Permissions are not compared, and a null or
     * differently typed argument yields false.
     */
    public boolean equals(Object obj)
    {
      boolean bMatch = false;
      
      // 1. See if two references are equal
      if (this == obj)
      {
        bMatch = true;
      }
      // 2. If the objects are of the same type
      else if (obj instanceof XDBConfigMainPageDetailsBean)
      {
         XDBConfigMainPageDetailsBean objData =
          (XDBConfigMainPageDetailsBean) obj;
          
         // Comparison stops at the first differing setting, because && short-circuits.
         if (
             XDBUtil.isSame(commonSessPoolSize, objData.commonSessPoolSize) &&
             XDBUtil.isSame(commonCallTimeout, objData.commonCallTimeout) &&
             XDBUtil.isSame(commonSessTimeout, objData.commonSessTimeout) &&
             XDBUtil.isSame(commonLockTimeout, objData.commonLockTimeout) &&
             
             XDBUtil.isSame(ftpSessTimeout,objData.ftpSessTimeout) &&
             XDBUtil.isSame(ftpPort, objData.ftpPort) &&
             
             XDBUtil.isSame(httpPort, objData.httpPort) && 
             XDBUtil.isSame(httpSessTimeout, objData.httpSessTimeout) && 
             XDBUtil.isSame(httpServerName, objData.httpServerName) && 
             XDBUtil.isSame(httpMaxHeaderSize, objData.httpMaxHeaderSize) && 
             XDBUtil.isSame(httpMaxReqBody, objData.httpMaxReqBody)            
             
             )
         {
            bMatch = true;
         }
      }
      return bMatch;
   }
     
}
