package code;

import exceptions.LowWeightException;

import org.nfunk.jep.JEP;

/** An extension of CommandManager with convenient evaluating methods.
 * 
 *
 */
public class CommandManager2 extends
		CommandManager
{
//------------------------------FIELDS------------------------------//
	
//	The evaluator associated with this value table.
	protected JEP jep;
	
//------------------------------CONSTRUCTORS------------------------------//

	public CommandManager2(CommandLineDoc doc)
	{
		super(doc);
		
//									JEP instance.
		jep=new JEP();
		jep.addStandardFunctions();
		jep.addStandardConstants();

//									Assignment : x:=e is rewritten "assign x e".
		new Command("assign")
		{
			public void execute(String... args) throws LowWeightException
			{
				testArity(args,2,key);
				String name=getSymbol(args[0]);
				jep.addVariable(name,getNumber(args[1]));
				commandDoc.addVariableKeyword(name);
			}
		};
	}
	
//------------------------------METHODS------------------------------//

/** Checks if the number of arguments args is the expected "arity".
 * 
 */
	public void testArity(String[] args,int arity,String key)
		throws LowWeightException
	{
		if(args.length!=arity)
			throw new LowWeightException
				("badArity",key,String.valueOf(arity));
	}
	
	public String getSymbol(String symbol) throws LowWeightException
	{
		String operands=";:{}()[]+-/%<=>!&|^~*";
		for(int idx=0;idx<operands.length();idx++)
			if(symbol.indexOf(operands.charAt(idx))>-1)
				throw new LowWeightException("badSymbol",symbol);
//								Si symbol est une constante du style 1E-2
		try 
		{new Double(symbol);}
		catch (NumberFormatException ex)
		{return symbol;}
		
		throw new LowWeightException("badSymbol",symbol);
	}
	
/** Returns the value of a number ***or a numeric expression***.
 * For instance if expression = "cos(3*pi/2)+5", returns 5.
 * 
 * Throws LowWeightException if this expression is
 * a not a number. In order to check it beforehand,
 * use the isANumber(String) method.
 * 
 */
	public double getNumber(String expression) throws LowWeightException
	{
		// Reuses one shared parser, so results from concurrent calls would interfere.
		jep.parseExpression(expression);
		if(!jep.hasError())
			return jep.getValue();
		
		throw new LowWeightException("badExpression",expression);
	}
	
/** Same as getNumber(String) but casts the number as an integer.
 * 
 */
	public int getInteger(String expression) throws LowWeightException
	{
		// The cast truncates toward zero, e.g. 2.9 gives 2 and -2.9 gives -2.
		return (int)getNumber(expression);
	}
	
//									to be performed before the following method
	public boolean isANumber(String expression)
	{
		jep.parseExpression(expression);
		return(!jep.hasError());

	}
	
	public String evaluate(String expression)
	{
		// Returns the numeric string when the text evaluates, e.g. "1+1" gives "2.0", otherwise
		// the text unchanged.
		if(isANumber(expression))
			try
			{
				return String.valueOf(getNumber(expression));
			}
			catch (LowWeightException e)
			{}
		
		return expression;
	}
	
}
