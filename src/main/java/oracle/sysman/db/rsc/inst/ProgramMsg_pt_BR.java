/*
 * Supplies Brazilian Portuguese text for the message keys. ResourceBundle.getBundle selects it for
 * the pt_BR locale from the class-name suffix, and ListResourceBundle reads the table below once,
 * through getContents, into its key-to-text map.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Renaming the class or its package breaks lookup, since getBundle builds the class name from the
 * base name ProgramMsg plus the locale suffix.
 */
public class ProgramMsg_pt_BR extends ListResourceBundle
{
public Object[][] getContents()
{
return contents;
}
/**
 * IN, OUT and IN_OUT map to the same text as their keys. Accented letters are written as Unicode
 * escapes, which the Java compiler turns into the same characters whatever the source file
 * encoding.
 */
static  final Object[][] contents = {
{"PROGRAMS", "Programas do Scheduler"},
{"PROGRAM_TEXT", "A seguir, est\u00E3o os programas que definem o que deve ser executado nos jobs."},
{"NO_PROGRAM", "Nenhum programa p\u00F4de ser encontrado."},
{"RELATED_LINK", "Link Relacionado:"},
{"JOBS", "Jobs"},
{"ARGUMENTS", "Argumentos"},
{"PLSQL_PROC", "Procedure PL/SQL"},
{"NO_ACTION_ERROR", "A\u00E7\u00E3o deve ser especificada"},
{"COMMENT", "Descri\u00E7\u00E3o"},
{"PROGRAM_ARG_TEXT", "A seguir, apresentamos os argumentos do programa."},
{"ADD_ARGUMENT", "Adicionar Outra Linha"},
{"INVALID_ORDER", "Ordem inv\u00E1lida"},
{"INVALID_NAME", "Nome inv\u00E1lido"},
{"FORCE_DROP", "Impor Elimina\u00E7\u00E3o"},
{"EXECUTABLE_NAME", "Nome do Execut\u00E1vel"},
{"FAILED_TO_GET_PROC_SOURCE", "Falha ao obter a origem do procedure."},
{"VIEW_DETAIL", "Exibir Detalhe"},
{"INVALID_PROC_NAME", "Nome do procedure inv\u00E1lido."},
{"FAILED_TO_LOAD_PROC_ARG", "Falha ao carregar os argumentos do procedure selecionado."},
{"LOAD_PROC_ARG", "Carregar Argumentos do Procedure"},
{"NO_ARG", "Nenhum argumento foi definido."},
{"IN_OUT", "IN/OUT"},
{"SELECT_PROC", "Selecionar Procedure"},
{"VIEW_PROC", "Exibir Procedure"},
{"NO_PROC_ARG", "(Nenhum argumento para procedure selecionado)"},
{"INC_FULL_PATH", "Incluir caminho completo"},
{"IN", "IN"},
{"OUT", "OUT"},
{"DEL_QUES", "Tem certeza de que deseja deletar o programa {0}?\n\nOs jobs a seguir dependem deste programa:"},
{"DEL_MSG", "A dele\u00E7\u00E3o do programa far\u00E1 com que esses jobs parem de trabalhar."},
};
}
