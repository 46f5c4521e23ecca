/*
 * Supplies the Brazilian Portuguese display strings for scheduling screens through Java's
 * ListResourceBundle mechanism. getBundle picks this class only when the requested locale has both
 * language "pt" and country "BR". A locale with only "pt" does not select it, because the
 * candidate search goes from more specific suffixes to less specific ones, never the other way.
 * Once chosen, getContents supplies the pairs, ListResourceBundle caches them, and later lookups
 * by key read the cache.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class name's suffix must match the locale exactly, including case ("pt_BR"), or getBundle
 * will not find it.
 */
public class ScheduleMsg_pt_BR extends ListResourceBundle {
	/**
	 * Called by ListResourceBundle when the lookup table is first needed. Each call returns the
	 * shared static array.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Rows are key then value. Keys must be unique and non-null, because ListResourceBundle loads
	 * them into a map and throws NullPointerException on a null key or value. Accented characters
	 * such as "ç", "ã" and "ü" need the source compiled with an encoding that matches the file.
	 */
	static final Object[][] contents = {
		{"IMMEDIATELY","Imediatamente"},
		{"LATER","Posteriormente"},
		{"START_HEADER", "Iniciar"},
		{"START_DATE", "Data"},
		{"START_TIME", "Horário"},
		{"AM_LABEL", "AM"},
		{"PM_LABEL", "PM"},
		{"TIME_ZONE", "Fuso Horário"},
		{"REPEAT_HEADER", "Repetir"},
		{"ONE_TIME_ONLY", "Apenas Uma Vez"},
		{"INTERVAL", "Intervalo"},
		{"FREQUENCY", "Freqüência"},
		{"SECONDS", "segundos"},
		{"MINUTES", "minutos"},
		{"HOURS", "horas"},
		{"DAYS", "dias"},
		{"WEEKS", "semanas"},
		{"MONTHS", "meses"},
		{"YEARS", "anos"},
		{"REPEAT_UNTIL_HEADER", "Repetir Até"},
		{"INDEFINITE_LABEL", "Indefinido"},
		{"CUSTOM_LABEL", "Personalizado"},
		{"REPEAT_UNTIL_DATE", "Data"},
		{"REPEAT_UNTIL_TIME", "Horário"},
		{"DATE_INPUT_TIP","(exemplo: 12-Dez-2002)"},
		{"END_TIME_IGNORE_TIP","(Ignorado exceto quando há repetição por minutos ou horas.)"},
		{"END_TIMEZONE_DESC","Igual ao fuso horário inicial"},
		{"BY_SECONDS","Por Segundos"},
		{"BY_MONTHS","Por Meses"},
		{"BY_YEARS", "Por Anos"},
		{"INTERVAL_SECONDS","Intervalo (Segundos)"},
		{"INTERVAL_MINUTES","Intervalo (Minutos)"},
		{"INTERVAL_HOURS","Intervalo (Horas)"},
		{"INTERVAL_DAYS","Intervalo (Dias)"},
		{"INTERVAL_WEEKS","Intervalo (Semanas)"},
		{"INTERVAL_MONTHS","Intervalo (Meses)"},
		{"INTERVAL_YEARS","Intervalo (Anos)"},
		{"AVAIL_START","Disponível para Começar"},
		{"NOT_AVAIL_AFTER","Não Disponível Após"},
		{"REPEAT_TIME","Tempo de Repetição"},
		{"HOUR","Hora"},
		{"MINUTE","Minuto"},
		{"SECOND","Segundo"},
		{"DB_TIME_ZONE","Fuso Horário do Banco de Dados"},
		{"CHANGE_TIMEZONE","Alterar Fuso Horário"},
		{"SELECT_TIME_ZONE","Pesquisar e Selecionar: Fuso Horário do Scheduler"},
		{"SEARCH_TIME_ZONE","Procurar Fuso Horário"},
		{"SEL_TIME_ZONE_REG","Selecione um fuso horário baseado em região (jobs repetitivos seguirão os ajustes de horários de verão)"},
		{"SEL_TIME_ZONE_OFF","Selecione um fuso horário fixo (jobs repetitivos não seguirão os ajustes de horários de verão)"},
		{"SEARCH_HINT","Por default, a pesquisa retorna todas os valores correspondentes que começam com a string informada. Para executar uma correspondência exata ou com distinção entre maiúsculas e minúsculas, coloque a string de pesquisa entre aspas duplas. Você pode usar o símbolo curinga (%) em uma string entre aspas duplas."},
		{"CAL_EXPRESSION","Expressão de Calendário"},
		{"NEXT_FIVE_DATES","5 Próximas Datas Programadas"},
		{"REFRESH","Atualizar"},
		{"DATE_COL","Data"},
		{"NO_SCHED_DATES","Nenhuma data programada"},
		{"SEARCH_SEL_AGENT","Pesquisar e Selecionar: Agente"},
		{"NO_AGENT_FOUND","Não foram encontrados agentes"},
		{"SEARCH_AGENT","Procurar Agente"}
	};
}
