/*
 * Traditional Chinese (Taiwan) text for a screen that picks the instances a plan is active on,
 * served by key through the ListResourceBundle lookup over one static key/value table.
 */
package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

public class RacRsrcplnMsg_zh_TW extends ListResourceBundle
{
   /**
    * ResourceBundle.getBundle creates bundle classes by reflection, so this public no-argument
    * constructor must stay.
    */
   public RacRsrcplnMsg_zh_TW()
   {
   }
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy.
      return contents;
   }
   /**
    * Each row pairs a key with its text; translations must keep the {0} to {2} placeholders
    * intact.
    */
   static final Object[][] contents = 
   {
      // LOCALIZE THIS
      {"ACTIVERSPLNTITLE",                     "編輯執行處理"},
      // LOCALIZE THIS
      {"ACTIVERSPLNTITLE_1",                     "作用中/停用中計劃: {0}"},
      // LOCALIZE THIS
      {"CONFIRMATIONTITLE",                     "確認"},
      {"ACT_DESC",   "若要啟動「計劃」, 請選取要套用的執行處理. 若要停止「計劃」, 請取消選取所有執行處理."},
      {"VALIDATEMSG1",                            "執行處理 {0} 目前使用 {1} 作為它的作用中計劃. 確定要將它的作用中計劃變更成 {2}?"},
      {"VALIDATEMSG2",                            "執行處理 {0} 目前使用 {1} 作為它們個別的作用中計劃. 確定要將它們的作用中計劃變更成 {2}?"},
      // LOCALIZE THIS
      {"AVAILABLEINSTS",                      "可用的執行處理"},
      // LOCALIZE THIS
      {"ACTIVEINSTS",                      "選取的執行處理"},
      // LOCALIZE THIS
      {"INSTANCES",                      "執行處理"},
      {"ACT_INST_HINT",         "會為此清單中的所有執行處理啟用「計劃」."},
      // LOCALIZE THIS
      {"EDITACTINST",                      "編輯"},
      // LOCALIZE THIS
      {"NONE",                      "(無)"},
      // LOCALIZE THIS
      {"CHANGE_MADE_MSG",                    "已順利進行變更."}
      // END OF MATERIAL TO LOCALIZE
   };
}
