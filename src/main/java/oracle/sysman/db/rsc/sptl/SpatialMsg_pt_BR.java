/*
 * Supplies the Brazilian Portuguese display text for the same spatial column screens: labels for
 * dimensions, bounds, tolerance and spatial reference IDs, coordinate system search prompts,
 * validation messages, and help paragraphs for spatial index parameters. ResourceBundle.getBundle
 * selects this class for the pt_BR locale from its suffix and loads the pairs through getContents.
 * A key missing here falls back first to a pt bundle and then to the base bundle if those exist.
 * Keys must match the other language bundles exactly, because the lookup uses only the key and
 * never the English text.
 */
package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * The class is never constructed directly: the ResourceBundle machinery finds it by name and uses
 * the implicit no-argument constructor.
 */
public class SpatialMsg_pt_BR extends ListResourceBundle
{
    /**
     * The first getString or getObject call on the bundle triggers this method, and the pairs are
     * then cached in a map inside ListResourceBundle.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call; because the map is built once, changing
        // rows later would not alter lookups already loaded.
        return contents;
    }

    /**
     * Every value is a String, so callers can use getString as well as getObject. The {0} and {1}
     * slots are pattern placeholders: in phrases like "Dimensão {0}, denominada \"{1}\"" the first
     * takes the dimension's position and the second its name, shown in literal double quotes.
     * Limits quoted in the text, such as the 0.05 geodetic tolerance floor or the free slot range
     * of 0 to 50, are only wording here and nothing in this class checks them. Changing such a
     * limit therefore means editing the matching message in every language bundle.
     */
    static final Object[][] contents =
        {

            { "DIM_NAME",                       "Nome" },                        /* LOC_UI_CE */
            { "DIM_DESC",                       "Descrição" },                       /* LOC_UI_CE */
            { "LOWER_BOUND",                    "Limite Inferior" },                       /* LOC_UI_CE */  
            { "UPPER_BOUND",                    "Limite Superior" },                       /* LOC_UI_CE */
                                    
            { "REMOVE",                         "Remover" },                       /* LOC_UI_CE */
            { "NO_ITEMS_FOUND",                      "Nenhum item encontrado" },                   /* LOC_UI_CE */
            { "INSTR_NUM_DIMS_TO_IDX",              "Especifica o número de dimensões a serem indexadas. Por exemplo, um valor de 2 faz com que as duas primeiras dimensões sejam indexadas. Deve ser menor que ou igual ao número de dimensões existentes (número de instâncias SDO_DIM_ELEMENT no array dimensional que descreve os objetos geométricos da coluna). Se o valor for 3 ou mais, o único operador Espacial que poderá ser usado nas geometrias indexadas será SDO_FILTER; os outros operadores ESPACIAIS não poderão ser usados." },                   /* LOC_UI_CE */
            { "INSTR_GEOMETRY_TYPE",                "Este parâmetro é utilizado para garantir que todas as geometrias sejam de determinado tipo. Além disso, a especificação de 'POINT', por exemplo, permite um processamento otimizado dos dados pontuais." },                   /* LOC_UI_CE */
            { "INSTR_FREE_SLOTS_IN_IDX",            "Especifica o percentual mínimo de slots em cada nó da árvore de índices que deverá permanecer vazio quando o índice for criado. Os slots que forem deixados vazios poderão ser preenchidos posteriormente quando novos dados forem inseridos na tabela. O valor pode variar de 0 a 50." },                   /* LOC_UI_CE */
            { "INSTR_WORK_TABLESPACE_IDX",          "Especifica o tablespace para tabelas temporárias usadas na criação do índice (aplica-se apenas a índices em árvore R). Como os dados espaciais podem ser muito grandes, sugerimos especificar um tablespace de trabalho." },                   /* LOC_UI_CE */

            { "DELETE",                             "Deletar" },                     /* LOC_UI_CE */
            { "TOLERANCE",                          "Tolerância" },                       /* LOC_UI_CE */

            { "TOLERANCE_EMPTY",             "A Tolerância não pode ficar vazia" },              /* LOC_UI_CE */
            { "TOLERANCE_NUMBER",            "A Tolerância deve ser um número" },              /* LOC_UI_CE */
            { "TOLERANCE_RANGE_GEODETIC",    "A Tolerância Geodética não deve ser inferior a 0.05" },  /* LOC_UI_CE */
            { "TOLERANCE_RANGE",             "O valor da tolerância deve ser um número positivo superior a zero." }, /* LOC_UI_CE */
            
            { "DIMENSION",                          "Dimensões" },                 /* LOC_UI_CE */
            { "DIMENSION_EMPTY",             "Dimensão {0}, o Nome da Dimensão não pode estar vazio" }, /* LOC_UI_CE */
            
            { "LOWER_BOUND_EMPTY",           "Dimensão {0}, denominada \"{1}\", o Limite Inferior não pode estar vazio" },  /* LOC_UI_CE */
            { "LOWER_BOUND_NUMBER",          "Dimensão {0}, denominada \"{1}\", o Limite Inferior deve ser um número" },  /* LOC_UI_CE */
            
            { "UPPER_BOUND_EMPTY",           "Dimensão {0}, denominada \"{1}\", o Limite Superior não deve estar vazio" },  /* LOC_UI_CE */
            { "UPPER_BOUND_NUMBER",          "Dimensão {0}, denominada \"{1}\", o Limite Superior deve ser um número" },  /* LOC_UI_CE */
            { "BOUNDS",                             "Bounds" },                   /* LOC_UI_CE */
            { "BOUNDS_ORDER",                "Dimensão {0}, denominada \"{1}\", o Limite Superior deve ser igual ou superior ao Limite Inferior" },  /* LOC_UI_CE */
            { "SRID",                               "SRID" },                      /* LOC_UI_CE */
            { "SRID_NUMBER",                 "O ID de Referência Espacial deve ser um número" }, /* LOC_UI_CE */
            { "COORDINATE_SYSTEM",                  "Sistema Coordenado" },        /* LOC_UI_CE */
            { "SPATIAL_REFERENCE_ID",               "ID de Referência Espacial" },             /* LOC_UI_CE */
            { "SPATIAL_TABLE_NAME",                 "Nome da Tabela Espacial" },             /* LOC_UI_CE */
            { "ADD_ANOTHER_ROW",                    "Adicionar Outra Linha" },             /* LOC_UI_CE */
            { "SEARCH",                             "Pesquisar" },                    /* LOC_UI_CE */
            { "DESCRIPTION",                        "Descrição" },                  /* LOC_UI_CE */
            { "SEARCH_COORDINATE_SYSTEM",           "SRID e Sistema de Coordenadas" },          /* LOC_UI_CE */
            { "SEARCH_SRID_INSTRUCTION",            "A Pesquisa pode se basear no ID de Referência Espacial (SRID) ou no Sistema de Coordenadas" },                    /* LOC_UI_CE */
            { "SEARCH_SELECT_COORDINATE_SYSTEM",    "Pesquisar e Selecionar: Sistema Coordenado" },             /* LOC_UI_CE */
            { "SEARCH_SELECT_SRID",                 "Pesquisar e Selecionar: ID de Referência Espacial" },              /* LOC_UI_CE */

            { "SPATIAL_INSTRUCTION",                "Especifique os atributos espaciais para esta coluna. Primeiramente, escolha um ID de Referência Espacial que corresponda aos dados desta coluna. Para um determinado ID de Referência Espacial, alguns atributos são somente para leitura ou restritos a uma faixa de valores." },
        };
}
