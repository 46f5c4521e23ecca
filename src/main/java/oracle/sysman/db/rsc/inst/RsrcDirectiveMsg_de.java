/*
 * Holds the German text for the resource group directive keys as a ListResourceBundle that
 * ResourceBundle.getBundle picks for German locales. It extends ListResourceBundle rather than
 * RsrcDirectiveMsg, so it inherits none of the English rows itself. Fallback for a missing key
 * comes from getBundle setting the base RsrcDirectiveMsg bundle as its parent. Every key defined
 * in RsrcDirectiveMsgID has a row here, so none of those keys needs that fallback.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The German version of externalized strings for resource group directives
 */
public class RsrcDirectiveMsg_de extends ListResourceBundle
{
  /**
   * Invoked once per bundle instance by ListResourceBundle to build its lookup map; returns this
   * class's own static table, not the base class's.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance of this bundle reads from one shared
    // table.
    return contents;
  }

  /**
   * Rows pair each RsrcDirectiveMsgID key with its German text. Row order does not affect lookup,
   * which goes through a hash map, but a duplicated key keeps only its last value. Units stay in
   * the labels as Min and s, matching the English minutes and seconds. Several rows keep the
   * English text unchanged, as the base and Spanish tables do: the session pool methods, EMPHASIS,
   * PRIORITY, UNLIMITED, TERMINATE, NULL and HOME. IDLE_BLOCKER_TIME_PROMPT also stays in English
   * apart from its unit.
   */
  static final Object[][] contents =
  {
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_MGMT, "Verwaltung von Ressourcen-Gruppenanweisung" },
    { RsrcDirectiveMsgID.GENERAL, "Allgemein" },
    { RsrcDirectiveMsgID.SESSION_LIMITS, "Session-Grenzwerte" },
    { RsrcDirectiveMsgID.DIRECTIVE_NAME, "Name von Gruppenanweisung" },
    { RsrcDirectiveMsgID.DIRECTIVE_PROMPT, "Gruppenanweisung" },
    { RsrcDirectiveMsgID.DESCRIPTION_PROMPT, "Beschreibung" },
    { RsrcDirectiveMsgID.GROUP_DIRECTIVE, "Gruppenanweisung" },
    { RsrcDirectiveMsgID.GROUP_MAX_SESSIONS_PROMPT, "Max. Gruppen-Sessions" },
    { RsrcDirectiveMsgID.PARALLEL_DEGREE_LIMIT_PROMPT, "Grenzwert für Parallelitätsgrad" },
    { RsrcDirectiveMsgID.SWITCH_TIME_PROMPT, "Zeit von Wechsel" },
    { RsrcDirectiveMsgID.CONNECT_TIME_PROMPT, "Verbindungsdauer (Min)" },
    { RsrcDirectiveMsgID.IDLE_TIME_IN_GROUP_PROMPT, "Leerlaufzeit in Gruppe (s)" },
    { RsrcDirectiveMsgID.IDLE_TIME_SWITCH_PROMPT, "Wechsel von Leerlaufzeit (Idle Time)" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_CALL_PROMPT, "Aktive Zeit in Aufruf (s)" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_GROUP_PROMPT, "Aktive Zeit in Gruppe (s)" },
    { RsrcDirectiveMsgID.GROUP_MEMORY_QUOTA_PROMPT, "Gruppen-Speicherquota" },
    { RsrcDirectiveMsgID.TARGET_UNDO_QUOTA_PROMPT, "Ziel-Undo-Quota" },
    { RsrcDirectiveMsgID.SWITCH_PROMPT, "Wechsel" },
    { RsrcDirectiveMsgID.END_CALL_SWITCH_PROMPT, "Endaufruf-Wechsel" },
    { RsrcDirectiveMsgID.USE_ACTIVE_TIME_ESTIMATE_PROMPT, "Aktive Zeitschätzung verwenden" },
    { RsrcDirectiveMsgID.IDLE_BLOCKER_TIME_PROMPT, "Idle Blocker Time (s)" },
    { RsrcDirectiveMsgID.UNDO_QUOTA_PROMPT, "Undo-Quota (%)" },
    { RsrcDirectiveMsgID.TEMP_QUOTA_PROMPT, "Temp. Quota (%)" },
    { RsrcDirectiveMsgID.CPU_METHOD_PROMPT, "CPU-Methode" },
    { RsrcDirectiveMsgID.ACTIVE_SESS_POOL_MTH_PROMPT, "Aktive Session-Pool-Methode" },
    { RsrcDirectiveMsgID.ACTIVE_SESSION_LIMIT_PROMPT, "Grenzwert für Aktive Session" },
    { RsrcDirectiveMsgID.PRIVATE_MEMORY_TARGET_PROMPT, "Ziel Privater Speicher (%)" },
    { RsrcDirectiveMsgID.GROUP_PRIVATE_MEMORY_TARGET_PROMPT, "Gruppe Ziel Privater Speicher (%)"},
    { RsrcDirectiveMsgID.LENIENT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_LENIENT" },
    { RsrcDirectiveMsgID.STRICT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_STRICT" },
    { RsrcDirectiveMsgID.EMPHASIS, "EMPHASIS" },
    { RsrcDirectiveMsgID.PRIORITY, "PRIORITY" },
    { RsrcDirectiveMsgID.UNLIMITED, "UNLIMITED" },
    { RsrcDirectiveMsgID.TERMINATE, "TERMINATE" },
    { RsrcDirectiveMsgID.NULL, "NULL" },
    { RsrcDirectiveMsgID.SIXTY_SECS, "60 Sek" },
    { RsrcDirectiveMsgID.HOME, "HOME" },
    { RsrcDirectiveMsgID.MIDTIER_HDR,  "Mittlere Netzwerkebene (Middle Tier)" },
    { RsrcDirectiveMsgID.CLIENT_SERVER_HDR,  "Client-Server" },
    { RsrcDirectiveMsgID.MIDTIER_CLIENT_SERVER_HDR,  "Middle-Tier- und Client-Server" },
    { RsrcDirectiveMsgID.NAME_ERROR, "Der Name einer Gruppenanweisung muss angegeben werden." },
    { RsrcDirectiveMsgID.NAME_SPACE_ERROR, "Der Name der Gruppenanweisung darf keine Leerzeichen enthalten." },
    { RsrcDirectiveMsgID.DUP_NAME_ERROR, "Eine Gruppenanweisung mit diesem Namen ist schon vorhanden." },
    { RsrcDirectiveMsgID.DIRECTIVE_DELETE_ERROR, "Eine Gruppenanweisung, deren Eigentümer ein Plan ist, kann nicht gelöscht werden." },
    { RsrcDirectiveMsgID.DIRECTIVE_MODIFIED_MSG, "Die Ressourcen-Gruppenanweisung wurde erfolgreich geändert." },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_TITLE, "Oracle Enterprise Manager - Ressourcen-Gruppenanweisung" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_GENERAL_TITLE, "Oracle Enterprise Manager - Ressourcen-Gruppenanweisung Allgemein" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_SESSION_LIMITS_TITLE, "Oracle Enterprise Manager - Session-Grenzwerte für Ressourcen-Gruppenanweisung" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_VIEW_TITLE, "Oracle Enterprise Manager - Ansicht Ressourcen-Gruppenanweisung" },
  };
}
