/*
 * Pairs one capture time with its capture id; getCaptureTimes builds one entry per distinct id.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.util.Date;

public class ResponseCaptureEntry
{
    public Date captureTime;
    public int captureID;
}
