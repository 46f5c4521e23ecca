package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * The _ko suffix is what ties this class to Korean locales. Renaming the class breaks that match,
 * and Korean lookups then go to the parent bundle instead.
 */
public class MeasfldrMsg_ko extends ListResourceBundle
{
  /**
   * Returns the static table without copying it. ListResourceBundle reads the table into its own
   * map on the first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Here ERR_MEASFLDR_INIT puts {0} inside the sentence rather than after a colon. Because
   * MessageFormat fills markers by index, the caller still passes the same single argument as for
   * the other locales. The deletion question still takes schema, cube and measure as {0}, {1} and
   * {2}. Each key must match the other bundles exactly. A misspelt key here is simply an unused
   * entry, and lookups of the real key fall back to the parent bundle.
   */
  static final Object[][] contents =
  {
    {"CREATE_MEASFLDR", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uc0dd\uc131"},
    {"EDIT_MEASFLDR", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \ud3b8\uc9d1: {0}"},
    {"VIEW_MEASFLDR", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \ubcf4\uae30: {0}"},
    {"TITLE_GENERAL", "Oracle Enterprise Manager - \uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uc77c\ubc18 \uc0ac\ud56d"},
    {"TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - \uce21\uc815 \ub2e8\uc704 \uc218\uc815"},
    {"TITLE_VIEW", "Oracle Enterprise Manager - \uce21\uc815 \ub2e8\uc704 \ud3f4\ub354"},
    {"MODIFY_MEASURES", "\uce21\uc815 \ub2e8\uc704 \uc218\uc815"},
    {"SELECTED_MEASURES", "\uc120\ud0dd\ub41c \uce21\uc815 \ub2e8\uc704"},
    {"AVAILABLE_MEASURES", "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uce21\uc815 \ub2e8\uc704"},
    {"ROOT", "<\ub8e8\ud2b8>"},
    {"ADD_MEASURES", "\uce21\uc815 \ub2e8\uc704 \ucd94\uac00"},
    {"DELETE_MEASURE", "\uce21\uc815 \ub2e8\uc704 \uc0ad\uc81c"},
    {"HEADER_SQL", "SQL"},
    {"MESSAGE_TYPE_CONFIRMATION", "\ud655\uc778"},
    {"MESSAGE_TYPE_ERROR", "\uc624\ub958"},
    {"MESSAGE_TYPE_INFORMATION", "\uc815\ubcf4"},
    {"MESSAGE_TYPE_WARNING", "\uacbd\uace0"},
    {"MESSAGE_TYPE_VALIDATION_ERROR", "\uac80\uc99d \uc624\ub958"},
    {"MESSAGE_TYPE_EXCEPTION_ERROR", "\uc608\uc678 \uc0ac\ud56d \uc624\ub958"},
    {"BUTTON_ADD", "\ucd94\uac00"},
    {"BUTTON_CANCEL", "\ucde8\uc18c"},
    {"BUTTON_DELETE", "\uc0ad\uc81c"},
    {"BUTTON_GO", "\uc2e4\ud589"},
    {"BUTTON_NO", "\uc544\ub2c8\uc624"},
    {"BUTTON_OK", "\ud655\uc778"},
    {"BUTTON_SELECT", "\uc120\ud0dd"},
    {"BUTTON_YES", "\uc608"},
    {"COL_HEADER_CUBE_NAME", "\ud050\ube0c \uc774\ub984"},
    {"COL_HEADER_MEASURE_NAME", "\uce21\uc815 \ub2e8\uc704 \uc774\ub984"},
    {"COL_HEADER_SCHEMA", "\uc2a4\ud0a4\ub9c8"},
    {"COL_HEADER_STATE", "\uc0c1\ud0dc"},
    {"LABEL_DESCRIPTION", "\uc124\uba85"},
    {"LABEL_DESCRIPTION_LONG", "\uc790\uc138\ud55c \uc124\uba85"},
    {"LABEL_DESCRIPTION_SHORT", "\uac04\ub2e8\ud55c \uc124\uba85"},
    {"LABEL_MEASURE", "\uce21\uc815 \ub2e8\uc704"},
    {"LABEL_NAME", "\uc774\ub984"},
    {"LABEL_PARENT_FOLDER", "\uc0c1\uc704 \ud3f4\ub354"},
    {"LABEL_SEARCH", "\uac80\uc0c9"},
    {"ERROR_MSG_CORRECT_ERROR", "\uc218\uc815\ud574\uc57c \ud560 \uc624\ub958:"},
    {"ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
    {"ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "\ub3d9\uc77c\ud55c \uc0c1\uc704 \ud3f4\ub354\uc5d0 \uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uc774\ub984\uc774 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
    {"MSG_DELETE_CONFIRMATION_MEASURE_BODY", "\uce21\uc815 \ub2e8\uc704\ub97c \uc0ad\uc81c\ud558\uba74 \uc774 \ud3f4\ub354\uc5d0\uc11c \uce21\uc815 \ub2e8\uc704\uac00 \uc81c\uac70\ub429\ub2c8\ub2e4."},
    {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "\uce21\uc815 \ub2e8\uc704(\uc2a4\ud0a4\ub9c8: {0}, \ud050\ube0c: {1}, \uce21\uc815 \ub2e8\uc704: {2})\ub97c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
    {"MSG_NO_OBJECT_FOUND", "\uac1d\uccb4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"MSG_STATE_NEW", "\uc0c8\ub85c \ub9cc\ub4e4\uae30"},
    {"MSG_TEXT_CONFIRM_TIP", "\uc774 \uc791\uc5c5\uc5d0 \ub300\ud55c SQL\uc744 \uc0dd\uc131\ud569\ub2c8\ub2e4. SQL\uc740 \uc18d\uc131 \ud398\uc774\uc9c0\uc5d0\uc11c \"\uc801\uc6a9\" \ub2e8\ucd94\ub97c \ub20c\ub7ec\uc57c \uc2e4\ud589\ub429\ub2c8\ub2e4."},
    {"MSG_TEXT_SEARCH_ITEM", "\ud56d\ubaa9\uc744 \ucc3e\uc73c\ub824\uba74 \ud14d\uc2a4\ud2b8 \ud544\ub4dc\uc5d0 \ub2e8\uc5b4\ub97c \uc785\ub825\ud55c \ub2e4\uc74c \"\uc2e4\ud589\" \ub2e8\ucd94\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \ubaa8\ub4e0 \ud56d\ubaa9 \ubaa9\ub85d\uc744 \ubcf4\ub824\uba74 \ubaa8\ub4e0 \uac80\uc0c9 \uc0c1\uc790\ub97c \uc9c0\uc6b0\uace0 \"\uc2e4\ud589\" \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},
    {"MSG_TEXT_SUCCESSFUL_MODIFIED", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 {0}\uc774(\uac00) \uc131\uacf5\uc801\uc73c\ub85c \uc218\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
    {"MSG_TEXT_SUCCESSFUL_SQL", "PL/SQL \ud504\ub85c\uc2dc\uc800\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
   {"ERR_MEASFLDR_INIT", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uac1d\uccb4 {0}\uc758 \ucd08\uae30\ud654\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
    {"ERR_CLIENT_LOCALE", "\uc624\ub958 - NLSUtil.getClientLocale()\uc5d0 \ub300\ud574 \ub110\uc774 \ubc18\ud658\ub428"},
    {"ERR_GENERAL", "\uce21\uc815 \ub2e8\uc704 \ud3f4\ub354 \uac1d\uccb4\ub97c \ucc98\ub9ac\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
  };
}
