/*
 * Supplies Japanese text for the same keys. getBundle loads it for a Japanese locale with
 * ProgramMsg as parent, so unlisted keys come back in English.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * A standalone ListResourceBundle; it does not subclass ProgramMsg.
 */
public class ProgramMsg_ja extends ListResourceBundle
{
  /**
   * Consulted once, lazily, when the bundle first builds its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * IN, OUT and IN_OUT are rendered in katakana here rather than kept as Latin text. Every value
   * is non-ASCII, so the file must be compiled with the encoding it was saved in.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "スケジューラのプログラム"},
    { ProgramMsgID.PROGRAM_TEXT, "次に示すプログラムは、ジョブで実行されることを定義するプログラムです。"},
    { ProgramMsgID.NO_PROGRAM, "プログラムが見つかりません。"},
    { ProgramMsgID.RELATED_LINK, "関連リンク:"},
    { ProgramMsgID.JOBS, "ジョブ"},
    { ProgramMsgID.ARGUMENTS, "引数"},
    { ProgramMsgID.PLSQL_PROC, "PL/SQLプロシージャ"},
    { ProgramMsgID.NO_ACTION_ERROR, "アクションを指定する必要があります"},
    { ProgramMsgID.COMMENT, "説明"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "プログラム引数を次に示します。"},
    { ProgramMsgID.ADD_ARGUMENT, "行の追加"},
    { ProgramMsgID.INVALID_ORDER, "無効な順序"},
    { ProgramMsgID.INVALID_NAME, "無効な名前"},
    { ProgramMsgID.FORCE_DROP, "削除の強制"},
    { ProgramMsgID.EXECUTABLE_NAME, "実行可能な名前"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "プロシージャのソースの取得に失敗しました。"},
    { ProgramMsgID.VIEW_DETAIL, "詳細を表示"},
    { ProgramMsgID.INVALID_PROC_NAME, "プロシージャ名が無効です。"},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "選択したプロシージャの引数のロードに失敗しました。"},
    { ProgramMsgID.LOAD_PROC_ARG, "プロシージャの引数のロード"},
    { ProgramMsgID.NO_ARG, "引数が定義されていません。"},
    { ProgramMsgID.IN_OUT, "イン/アウト"},
    { ProgramMsgID.SELECT_PROC, "プロシージャの選択"},
    { ProgramMsgID.VIEW_PROC, "プロシージャの表示"},
    { ProgramMsgID.NO_PROC_ARG, "(選択したプロシージャには引数がありません)"},
    { ProgramMsgID.INC_FULL_PATH, "フルパスを含む"},
    { ProgramMsgID.IN, "イン"},
    { ProgramMsgID.OUT, "アウト"},
    { ProgramMsgID.DEL_QUES, "プログラム{0}を削除しますか。\n\n次のジョブはこのプログラムに依存しています:"},
    { ProgramMsgID.DEL_MSG, "プログラムを削除すると、それらのジョブは機能しなくなります。"},
  };
}
