/*
 * Supplies Brazilian Portuguese display text for the scheduler-schedule screens as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for the pt_BR locale
 * because of the _pt_BR suffix on the class name. getContents hands the static key/text table to
 * the base class, which builds its key lookup from it the first time a string is requested. Keys
 * are locale-independent identifiers, so each one must match, case included, the key that callers
 * and the other language tables use.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class SchedulesMsg_pt_BR extends ListResourceBundle
{


   /**
    * Returns the shared static array itself, not a copy, so every bundle instance of this class
    * reads the same rows.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a two-element {key, text} pair, and a null in either place makes the base class
    * throw NullPointerException while it builds its lookup. SCHEDULE is listed twice with the same
    * text, and the later row replaces the earlier one in the lookup, so editing only the first has
    * no effect.
    */
   static final Object[][] contents = {

      { "SCHEDULES"      , "Programações do Scheduler" },
      { "SCHEDULE"       , "Programação" },
      { "CREATE_SCHEDULE", "Criar Programação" },
      { "VIEW"           , "Exibir" },
      { "EDIT"           , "Editar" },
      { "DELETE"         , "Deletar" },
      { "CREATE_LIKE"    , "Criar Como"},
      { "NAME"           , "Nome"},
      { "OWNER"          , "Proprietário"},
      { "COMMENT"        , "Descrição"},
      { "REF_DATE"       , "Data Inicial" },
      { "END_DATE"       , "Data Final" },
      { "EDIT_SCHEDULE"  , "Editar Programação: "},
      { "VIEW_SCHEDULE"  , "Exibir Programação: "},
      { "GENERAL"        , "Geral"},
      { "SCHEDULE"       , "Programação"},
      { "OPTIONS"        , "Opções"},
      { "ERROR"          , "ERROR"},
      { "NO_ITEM_FOUND"  , "Nenhum item foi encontrado."},
      { "NAME_SPECIFY"   , "O nome deve ser especificado"},
      { "OWNER_SPECIFY"  , "Proprietário deve ser especificado"},
      { "RELATED_LINK"   , "Link Relacionado: "},
      { "JOBS"           , "Jobs"},
      { "FORCE_DROP"     , "Impor Eliminação"},
      { "NO_SCHEDULES_FOUND", "Nenhuma programação encontrada"},
      { "SEL_OWNER_DESC",  "Clique para selecionar proprietário"},
      { "SEL_QUEUE_DESC",  "Clique para selecionar a fila. Para uma fila segura, o nome do agente é obrigatório."},
      { "CREATE",          "Criar"},
      { "FORCE_YES",       "Se você eliminar a programação, todos os objetos dependentes serão desativados."},
      { "FORCE_NO",        "Se houver objetos dependentes, ela não será eliminada."},
      { "SCHEDULE_TYPE",   "Tipo de Programação"},
      { "QUEUE_NAME",      "Nome da Fila"},
      { "QUEUE",           "Fila"},
      { "AGENT_NAME",      "Nome do Agente"},
      { "CONDITION",       "Condição"},

      { "STANDARD",        "Padrão"},
      { "USE_EVENT",       "Evento"},
      { "CALENDAR",        "Calendário (obsoleto)"},
      { "ICAL",            "Calendário"},
      { "SEARCH_AND_SELECT_QUEUE",  "Pesquisa e Seleção: Fila"},
      { "SEARCH_FOR_QUEUE", "Procurar Fila"},
      { "HIDDEN" ,         "Oculto"},
      { "CALENDAR_NOT_SUPPORTED" , "Tipo de Programação do Calendário não suportado no momento"},
      { "QUEUE_LOV",         "Alterar Fila"},
      { "EVENT_PARAMETERS",  "Parâmetros de Evento"}

   };

}
