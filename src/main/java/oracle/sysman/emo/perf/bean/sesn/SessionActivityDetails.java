/*
 * Extends ActivityDetails with a session's SID and serial number, both held as strings, plus
 * access to its details table.
 */
package oracle.sysman.emo.perf.bean.sesn;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.perf.bean.ActivityDetails;

public interface SessionActivityDetails extends ActivityDetails
{
    public void setSid(String  m_sid);

    public void setSerialNumber(String m_serial);

    public String getSid();

    public String getSerialNumber();
    
    public TableUIDataSource getDetailsTable();
}
