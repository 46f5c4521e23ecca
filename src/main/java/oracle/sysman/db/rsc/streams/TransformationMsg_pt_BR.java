/*
 * Supplies the Brazilian Portuguese text for the transformation screens as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class when asked for base name TransformationMsg in this
 * package with locale pt_BR, calls getContents once and caches the pairs in a map. Callers then
 * fetch strings by key. A key missing here is looked up in the parent bundle chain, and
 * MissingResourceException follows if no bundle has it.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor (the implicit one serves),
 * because ResourceBundle.getBundle creates it by reflection from its name.
 */
public class TransformationMsg_pt_BR extends ListResourceBundle
{
	/*
	** Get table of item contents.
	*/
	public Object[][]   getContents (   )
	{
		// Returns the shared static table itself, not a copy; the base class reads it once to
		// build its lookup map, so later changes to the array do not alter lookups already cached.
		return contents;
	}

	static final Object[][] contents = { { "TRANSFORMATION", "Transformação" },
			{ "TRANSFORMATIONS", "Transformações" },
			{ "ATTRIBUTE_NUM", "Número do Atributo" },
			{ "FROM_TYPE", "Do Tipo" }, { "SCHEMA", "Esquema" },
			{ "TO_TYPE", "Para Tipo" },
			{ "TRANSFORMATION_EXPRESSION", "Expressão de Transformação" },
			{ "ATTRIBUTE_EXPRESSION", "Expressão do Atributo" },
			{
					"TRANSFORMATION_MESSAGE",
					"A transformação é um mapeamento de um tipo de dados Oracle para outro, representado por uma fun\u00e7\u00e3o SQL que pega o tipo de dados de origem como entrada e retorna um objeto do tipo de dados de destino. Se uma transforma\u00e7\u00e3o for especificada com um consumidor remoto, a mensagem ser\u00e1 transformada antes de propag\u00e1-la para a fila de destino." },
			{
					"TRANSFORMATION_SEARCH_INSTR",
					"Informe um nome de esquema para filtrar a lista de transforma\u00e7\u00f5es exibidas na tabela." },
			{ "TRANSFORMATION_NAME", "Nome da Transformação" },
			{ "NO_TRANSFORMATIONS_FOUND",
					"Nenhuma Transformação Foi Encontrada" },
			{ "TRANSFORMATION_NAME_MSG", "Nome da transformação" },
			{ "TRANSFORM_FROM", "Transformar De" },
			{ "TRANSFORM_FROM_MSG", "Tipo de objeto a ser transformado de" },
			{ "TRANSFORM_TO", "Transformar Para" },
			{ "TRANSFORM_TO_MSG", "Tipo de objeto a ser transformado para" },
			{ "ANONYMOUS", "ANONYMOUS" }, { "SCHEMA_NAME_MSG",
					"Esquema da transformação" },
			{ "CREATE_TRANSFORMATION", "Criar Transformação" },
			{ "ATTRIBUTE_NAME", "Nome do Atributo" },
			{ "SET_EXPRESSION", "Definir Expressão" },
			{ "SPECIFY_TRANSFORMATION", "Especificar Expressão de Transformação" },
			{
					"TRANSFORMATION_ENTIRE_OBJECT",
					"Especificar Transformação para o Tipo de Objeto Inteiro" },
			{
					"TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",
					"Especificar Transformação para Atributos Individuais" },
			{
					"TRANSFORMATION_ENTIRE_OBJECT_MSG",
					"Especifique uma function definida pelo usu\u00e1rio ou uma express\u00e3o SQL que executar\u00e1 a transforma\u00e7\u00e3o." },
			{ "USER_DEFINED_FUNCTION", "Função Definida pelo Usuário" },
			{ "FUNCTION", "Function" },
			{ "FUNCTION_MSG", "Função que efetuará a transformação" },
			{ "SQL_EXPRESSION", "Expressão SQL" },
			{
					"SQL_EXPRESSION_MSG",
					"Express\u00e3o do tipo de destino, com refer\u00eancia ao tipo de origem. Todas as refer\u00eancias ao tipo de origem devem ser da forma source.user_data" },
			{ "FINISH", "Finalizar" },
			{
					"TRANSFORMATION_EXPRESSION_MSG",
					"A transforma\u00e7\u00e3o pode ser uma \u00fanica express\u00e3o do tipo de destino ou tamb\u00e9m pode ser definida como uma express\u00e3o separada para cada atributo do tipo de destino. Se a express\u00e3o de transforma\u00e7\u00e3o n\u00e3o for especificada em alguns dos atributos do tipo de destino, eles ser\u00e3o avaliados como nulos quando a transforma\u00e7\u00e3o for aplicada." },
			{ "ERR_TRANSFORMATION_NAME",
					"O Nome da Transformação não pode ficar em branco" },
			{ "ERR_SCHEMA_NAME", "O Nome do Esquema não pode ficar em branco" },
			{ "ERR_TRANSFORMATION_FROM",
					"A Transformação De não pode ficar em branco" },
			{ "ERR_TRANSFORMATION_TO",
					"A Transformação Para não pode ficar em branco" },
			{
					"ERR_INDIVIDUAL_ATTRIBUTES",
					"Para prosseguir, selecione 'Especificar Transformação para Atributos Individuais'." },
			{ "TRANSFORMATION_LIST_TABLE", "Tabela de Lista de Transformações" },
			{ "ATTRIBUTE_TABLE", "Tabela de Lista de Atributos" } };
}
