package code;

import java.util.HashSet;

import javax.swing.text.MutableAttributeSet;

/** A class inheriting from {@link CodeDocument} with highlighting
 * abilities. User's variables and procedures are coloured in this class .
 *
 */
public class CommandLineDoc extends
		CodeDocument
{
//------------------------------FIELDS------------------------------//

	private static final long serialVersionUID=-3333627499854185649L;
//									Keywords appearing in the document, defined by the user.
	protected HashSet<String> variables;
//								Procedure keywords defined by the user.
	protected HashSet<String> procedures;

//									Styles for the document
	protected static MutableAttributeSet variable=SyntaxStyles.variable;
	protected static MutableAttributeSet procedure=SyntaxStyles.procedure;

//------------------------------CONSTRUCTORS------------------------------//

	public CommandLineDoc()
	{
		super();
		variables=new HashSet<String>();
		procedures=new HashSet<String>();
	}

//------------------------------METHODS------------------------------//

//	Colours user's procedures and variables, other tokens are left to the superclass.
	protected void paintToken(String token,int startOffset,int tokenLength)
	{
		// Procedures take priority when a token is both a procedure and a variable.
		if(procedures.contains(token))
			setCharacterAttributes(startOffset,tokenLength,procedure,false);
		else if(variables.contains(token))
			setCharacterAttributes(startOffset,tokenLength,variable,false);
		else
			super.paintToken(token,startOffset,tokenLength);
	}

	public void addVariableKeyword(String keyword) {variables.add(keyword);}

	public void removeVariableKeyword(String keyword) {variables.remove(keyword);}

}
