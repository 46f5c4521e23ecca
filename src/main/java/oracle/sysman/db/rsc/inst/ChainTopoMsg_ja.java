/*
 * Japanese text for the ChainTopoMsg keys, served by ListResourceBundle from the static table that
 * getContents returns.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_ja extends ListResourceBundle
{
	// Returns the contents of this ResourceBundle.
	public Object[][] getContents()
	{
		return contents;
	}
 	/**
 	 * These values carry no trailing spaces. ICON_LEGEND_HEADER is absent, so its text comes from
 	 * the parent bundle.
 	 */
 	static final Object[][] contents = 
  {
    {"GRAPHID_NOT_FOUND", "グラフIDパラメータが必要ですが、リクエスト内にありません。"},
    {"PROGRAM",               "プログラム"}, 
    {"EVENT_SCHEDULE",        "イベント・スケジュール"}, 
    {"SUBCHAIN",              "サブチェーン"}, 
    {"CONDITION",        "条件"}, 
    {"ACTION",         "アクション"}, 
    {"BEGIN",           "開始"}, 
    {"END",              "終了" }, 
    {"CHAIN",              "チェーン" }, 
    {"COND_BEGIN",         "条件"},
    {"RULE",         "ルール"},
    {"EXPAND_ALL",             "すべてを開く" }, 
    {"COLLAPSE_ALL",            "すべて閉じる" },
  };
}
