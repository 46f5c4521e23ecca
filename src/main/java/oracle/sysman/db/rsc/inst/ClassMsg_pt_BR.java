/*
 * Supplies the Brazilian Portuguese text for the scheduler job class pages as a
 * java.util.ListResourceBundle. A static initializer fills one key/value table, and getContents
 * hands that table to the base class, which builds its lookup map from it on first access.
 * ResourceBundle.getBundle picks this class for the pt_BR locale. A key missing here is looked up
 * in the parent bundle, and a MissingResourceException follows if no bundle has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ClassMsg_pt_BR extends ListResourceBundle
{

  /**
   * Each row holds a key and then its text. A row shorter than two elements, or a null key or
   * value, makes ListResourceBundle fail while it builds its map. A repeated key keeps the text of
   * the later row.
   */
  static final Object[][] contents;

  /**
   * Returns the same static array on every call; the base class reads it to fill its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static
  {
    // The rows use the same 35 keys in the same order as ClassMsg_zh_CN and ClassMsg_zh_TW, so a
    // key added to one file needs a row in the others too. Accented letters are written as octal
    // escapes such as \347, and each escape compiles to a single character.
    contents = (new Object[][] {
      {
        "JOB_CLASSES", "Classes de Job do Scheduler"
      }, {
        "JOB_CLASS", "Classe do Job"
      }, {
        "CREATE_JOB_CLASS", "Criar Classe de Job"
      }, {
        "VIEW", "Exibir"
      }, {
        "EDIT", "Editar"
      }, {
        "DELETE", "Deletar"
      }, {
        "CREATE_LIKE", "Criar Como"
      }, {
        "NAME", "Nome"
      }, {
        "RSC_CON_GRP", "Grupo de Consumidores de Recursos"
      }, {
        "SERVICE", "Nome do Servi\347o"
      }, {
        "COMMENTS", "Coment\341rios"
      }, {
        "EDIT_JOB_CLASS", "Editar Classe de Job:"
      }, {
        "VIEW_JOB_CLASS", "Exibir Classe de Job:"
      }, {
        "RELATED_LINK", "Link Relacionado: "
      }, {
        "JOBS", "Jobs"
      }, {
        "GENERAL", "Geral"
      }, {
        "ERROR", "ERROR"
      }, {
        "NO_ITEM_FOUND", "Nenhum item foi encontrado."
      }, {
        "NAME_SPECIFY", "O nome deve ser especificado"
      }, {
        "CLASS_DESC", "Uma classe de job define o grupo de consumidores de recursos em que um job ser\341 executado. Usando um plano de recursos em uma janela, um DBA pode alocar recursos entre diferentes grupos de recursos e classes de job."
      }, {
        "SEARCH_SEL_RSCGRP", "Pesquisar e Selecionar: Grupo de Consumidores de Recursos"
      }, {
        "FORCE_DROP", "Impor Elimina\347\343o"
      }, {
        "NO_CLASSES_FOUND", "Nenhuma classe foi encontrada"
      }, {
        "SEL_RCG_DESC", "Clique para selecionar grupo de consumidores de recursos"
      }, {
        "CREATE", "Criar"
      }, {
        "DESCRIPTION", "Descri\347\343o"
      }, {
        "LOGGING_LEVEL", "N\355vel de Log"
      }, {
        "OFF", "Sem efetuar login (OFF)"
      }, {
        "RUNS", "O log do job \351 somente execu\347\343o (RUNS)"
      }, {
        "FULL", "Log tudo (FULL)"
      }, {
        "FORCE_YES", "Elimine a classe e todos os objetos dependentes ser\343o desativados."
      }, {
        "FORCE_NO", "Se houver objetos dependentes, ela n\343o ser\341 eliminada."
      }, {
        "LOG_HISTORY", "Per\355odo de Reten\347\343o do Log (Dias)"
      }, {
        "SEARCH_SEL_SERVICE", "Pesquisar e Selecionar: Servi\347o"
      }, {
        "SEL_SERVICE_DESC", "Clique para selecionar o servi\347o"
      }
    });
  }
}
