/*
 * Plain holder of public mutable fields for one task run: its id (default "-1"), findings list,
 * period as dates and strings, and a recommendation count.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.util.ArrayList;
import java.util.Date;

public class  HDMTaskCommonAttributes {
        public ArrayList      m_findingsList  = new ArrayList();

        public String         m_taskID        = "-1";
        public Date           m_startPeriodDate,
                              m_endPeriodDate;

        public String         m_startPeriod,
                              m_endPeriod,
                              m_recCount;

        public String         m_periodDuration= "";
}
