/*
 * Supplies Brazilian Portuguese display text for the chain topology labels and the missing-graphID
 * error. ResourceBundle reads the key/value pairs returned by getContents into its lookup map on
 * first use.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_pt_BR extends ListResourceBundle
{
    public ChainTopoMsg_pt_BR()
    {
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Only EVENT_SCHEDULE carries a trailing space in this table. Lookups return each string
     * exactly as written, with spaces and case included, so the keys must match the other locale
     * tables character for character.
     */
    static final Object contents[][] =
		{
		{"GRAPHID_NOT_FOUND"    ,"O parâmetro graphID é obrigatório, mas não foi encontrado na solicitação."},
		{"PROGRAM"      		,"Programa" }, 
		{"EVENT_SCHEDULE" 		,"Programação de Evento " }, 
		{"SUBCHAIN"     		,"Subcadeia"},
		{"CONDITION"   			 ,"Condição"},
		{"ACTION"		   		,"Ação"}, 
		{"BEGIN"        		,"começar"},
    	{"END"					,"Terminar"},
		{"CHAIN"	    		,"Cadeia"}, 
		{"COND_BEGIN"			,"Condição"}, 		
    	{"RULE"	        		,"Regra"},
		{"EXPAND_ALL"			,"Expandir Tudo"},
		{"COLLAPSE_ALL"			,"Contrair Tudo"},		
		};	
}
