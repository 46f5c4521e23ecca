/*
 * Runs the log switch statement over a VerifyBean's primary connection in a separate thread and
 * reports back through that bean's fields. m_doneLogSwitch is set true on success, and
 * m_logSwitchValid is set false when anything is thrown.
 */
package oracle.sysman.db.dg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This thread runs the log switch statement on the primary without
 * blocking the user.
 */
class VerifyBeanClosure
	extends Thread
{

	private final oracle.sysman.db.dg.VerifyBean verifyBean;

	VerifyBeanClosure(oracle.sysman.db.dg.VerifyBean bean)
	{
		super();
		verifyBean = bean;
	}

	public void run()
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		if(StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info("VerifyBean.getCurrentLog: Switching log file start...");
		try
		{
			pstmt = verifyBean.m_primaryConn.prepareStatement(oracle.sysman.db.dg.VerifyBean.switchsql);
			pstmt.executeUpdate();
			// The flag is set only after executeUpdate returns without throwing.
			verifyBean.m_doneLogSwitch = true;
			if(StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("VerifyBean.getCurrentLog: Switching log file done...");
		}
		catch(Throwable thr)
		{
			String tmp = thr.getMessage();
			if(tmp == null)
				tmp = thr.toString();
			verifyBean.m_logSwitchValid = false;
			StandbyUtil.logger.error("VerifyBean.getCurrentLog: Exception " + tmp);
		}
		finally
		{
			// The statement is closed on both the success and failure paths.
			JDBCUtil.close(pstmt, rs);
		}
	}
}
