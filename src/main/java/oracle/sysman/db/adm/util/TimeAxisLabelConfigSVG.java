/*
 * Plain data holder of visibility flags and step counts for minute, hour and date labels.
 */
package oracle.sysman.db.adm.util;

class TimeAxisLabelConfigSVG
{

    boolean minuteLabelsVisible;
    boolean hourLabelsVisible;
    boolean dateLabelsVisible;
    int minuteLabelStep;
    int hourLabelStep;
    int dateLabelStep;
}
